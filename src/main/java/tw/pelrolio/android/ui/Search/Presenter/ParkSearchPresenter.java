package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;

/**
 * Presenter for parking search with three pickers: building (RoomSignBean), parking lot and
 * parking card (both ParkNumBean). Each picker has a to... method, a get... query by typed text, a
 * set...List filler and an onSelect... handler. search takes the three chosen ids as Strings, and
 * the result arrives as one ParkSearchBean.
 */
public interface ParkSearchPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 跳转到选择楼栋页面
     */
    void toSelectRoomSign();

    /**
     * 选择楼栋
     *
     * @param roomSign
     */
    void onSelectRoom(RoomSignBean roomSign);

    /**
     * 填充楼栋下拉列表
     *
     * @param roomList
     */
    void setRoomList(List<RoomSignBean> roomList);

    /**
     * 跳转到选择车场
     */
    void toSelectParkNum();

    /**
     * 选择车场
     *
     * @param parkNum
     */
    void onSelectParkNum(ParkNumBean parkNum);

    /**
     * 填充车场下拉列表
     *
     * @param parkNumList
     */
    void setParkNumList(List<ParkNumBean> parkNumList);

    /**
     * 查询车场
     *
     * @param number
     */
    void getParkNum(String number);

    /**
     * 跳转到选择车卡
     */
    void toSelectParkCardNum();

    /**
     * 选择车卡
     *
     * @param parkCardNum
     */
    void onSelectParkCardNum(ParkNumBean parkCardNum);

    /**
     * 填充车卡下拉列表
     *
     * @param parkCardNumList
     */
    void setParkCardNumList(List<ParkNumBean> parkCardNumList);

    /**
     * 查询车卡
     *
     * @param number
     */
    void getParkCardNum(String number);

    /**
     * 查询楼栋
     *
     * @param value
     */
    void getRoomSign(String value);

    /**
     * 车场查询
     *
     * @param parkNum
     * @param parkCardNum
     * @param roomSign
     */
    void search(String parkNum, String parkCardNum, String roomSign);

    /**
     * 显示查询数据
     *
     * @param parkSearch
     */
    void setParkSearchResult(ParkSearchBean parkSearch);
}
