package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;

/**
 * Presenter for customer search. search and loadMore each take four flags, one per category (owe,
 * report, complaints, decorate), plus the query value. loadMore receives them again instead of
 * reusing them, so they should match the search it continues. setExactType sets the match
 * precision as an int. Each field has a picker: setCustList, setTelephone, setPlate or setRoosmign
 * fills it, and a select method takes the choice. The room-sign select method is named
 * SelectRoomSign.
 */
public interface CustomerSearchPresenter {
    /**
     * 是否可刷新
     *
     * @return
     */
    boolean canRefresh();

    /**
     * 拨打电话
     *
     * @param tel
     */
    void callContact(String tel);

    /**
     * 初始化
     */
    void init();

    /**
     * 是否可加载更多数据
     *
     * @return
     */
    boolean canLoadMore();

    /**
     * 加载更多
     *
     * @param cbOweChecked
     * @param cbReportChecked
     * @param cbComplaintsChecked
     * @param cbDecorateChecked
     * @param value
     */
    void loadMore(boolean cbOweChecked, boolean cbReportChecked, boolean cbComplaintsChecked, boolean cbDecorateChecked, String value);

    /**
     * 填充客户名称弹框
     *
     * @param custInfoList
     */
    void setCustList(List<CustInfoBean> custInfoList);

    /**
     * 点击左侧View
     *
     * @param position
     */
    void switchView(int position);

    /**
     * 选择客户名字
     *
     * @param bean
     */
    void onSelectCust(CustInfoBean bean);

    /**
     * 选择车牌号
     *
     * @param bean
     */
    void onSelectPlate(PlateBean bean);

    /**
     * 选择电话号码
     *
     * @param bean
     */
    void onSelectTelephone(TelephoneBean bean);

    /**
     * 选择房产信息
     *
     * @param bean
     */
    void SelectRoomSign(RoomSignBean bean);

    /**
     * 客户搜索
     *
     * @param cbOweChecked
     * @param cbReportChecked
     * @param cbComplaintsChecked
     * @param cbDecorateChecked
     * @param value
     */
    void search(boolean cbOweChecked, boolean cbReportChecked, boolean cbComplaintsChecked, boolean cbDecorateChecked, String value);

    /**
     * 查询精准度
     *
     * @param type
     */
    void setExactType(int type);

    /**
     * 显示弹框
     */
    void showDialog();

    /**
     * 跳转到弹框
     *
     * @param value
     */
    void toSelect(String value);

    /**
     * 跳转到客户信息
     *
     * @param bean
     */
    void toCustomerDetail(CustomerSearchBean bean);

    /**
     * 填充房产弹框列表
     *
     * @param roomSignList
     */
    void setRoosmign(List<RoomSignBean> roomSignList);

    /**
     * 填充电话弹框列表
     *
     * @param telephoneList
     */
    void setTelephone(List<TelephoneBean> telephoneList);

    /**
     * 填充车牌弹框列表
     *
     * @param plateList
     */
    void setPlate(List<PlateBean> plateList);

    /**
     * 显示结果
     *
     * @param result
     */
    void setResult(String result);

    /**
     * 填充客户列表
     *
     * @param customerList
     */
    void setCustomerList(List<CustomerSearchBean> customerList);
}
