package tw.pelrolio.android.ui.MeterReader.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * Describe:房间表数据业务交互接口
 */
public interface MeterReaderRoomPresenter {


    /**
     * 初始化
     *
     * @param intent
     */
    void init(Intent intent);//初始化界面

    /**
     * 初始化页面
     */
    void initData();

    /**
     * 查询扫码
     *
     * @param roomSign
     */
    void getRoomSign(String roomSign);


    /**
     * 选择房间
     *
     * @param roomSignBean
     */
    void onSelectRoom(RoomSignBean roomSignBean);

    /**
     * 设置房间列表
     *
     * @param list
     */
    void setRoomList(List<RoomSignBean> list);

    /**
     * 设置结果
     *
     * @param list
     */
    void setResult(List<MeterReaderRoomBean> list);//返回抄表历史数据

    /**
     * 切换表
     */
    void chang();//选择表

    /**
     * 去选择房间界面
     */
    void toSelectRoom();

    /**
     * 去抄表界面
     */
    void toTableRoomActivity();

    /**
     * 设置房间
     *
     * @param mRoomSignBean
     */
    void setRoomSignBean(RoomSignBean mRoomSignBean);

    /**
     * 初始化设置
     *
     * @param roomBean
     */
    void initParameter(MeterReaderRoomBean roomBean);
}
