package tw.pelrolio.android.ui.MeterReader.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

/**
 * Describe:公区抄表数据业务交互接口
 */

public interface MeterAreaPresenter {

    /**
     * 初始化设置
     */
    void init();//初始化界面

    /**
     * 初始化页面
     */
    void initData();

    /**
     * 设置表列表
     *
     * @param list
     */
    void showMeter(List<MeterAreaBean> list);

    /**
     * 获取公区抄表历史数据
     *
     * @param meterAreaBean
     */
    void getMeterHistory(MeterAreaBean meterAreaBean);

    /**
     * 设置结果
     *
     * @param list
     */
    void setResult(List<MeterReaderRoomBean> list);//返回抄表历史数据

    /**
     * 去抄表界面
     */
    void toTableRoomActivity();

    /**
     * 选择表
     */
    void change();
}
