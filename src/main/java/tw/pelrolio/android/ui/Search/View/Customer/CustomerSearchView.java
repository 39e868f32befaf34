package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;

/**
 * Screen contract for exact and classified customer search, plus the customer, room, phone and
 * plate pickers.
 */
public interface CustomerSearchView {

    /** 切换搜索图标
     * @param next 索引
     */
    void switchView(int next);

    /**
     * 精确搜索
     * @param visibility
     */
    void setLlSearchExactVisible(int visibility);

    /**
     * 分类搜索
     */
    void setLlSearchClassifyVisible(int visibility);

    /**
     * Takes a color int whatever the parameter name says; each search tab's text is colored
     * separately.
     */
    void setTvSearchExactTextColor(int red);

    void setTvSearchClassifyTextColor(int red);


    /**
     * 显示
     * @param customerList
     */
    void setCustomerList(List<CustomerSearchBean> customerList);

    /**
     * 更新分类搜索结果
     * @param type
     * @param searchKey
     */
    void exactSearch( int type, String searchKey);

    /**
     * 清空搜索内容
     */
    void setTvClean();

    /**
     * The room, phone, plate and customer lists each feed their own picker.
     */
    void setRoosmign(List<RoomSignBean> roomSignBeanList);

    void setTelephone(List<TelephoneBean> telephoneBeanList);

    void setPlate(List<PlateBean> plateBeanList);

    /**
     * The customer picker is loaded from the typed keyword, as the other pickers are.
     */
    void setCustList(List<CustInfoBean> custInfoBeanList);
    void initAdapter();

    void initMaterialRefresh();

    void addCustomerList(List<CustomerSearchBean> customerList);

    void initActionBar();

    void custfinish();
    void initListener();

    /**
     * 分类搜索
     */
    void search(boolean isOwe, boolean isReport, boolean isComplaints, boolean isDecorate, int pageIndex);
    /**
     * Every filter is passed as a string, including the four category flags ("1" or "").
     */
    void getCustomerList(int pageIndex, String isOwe, String isReport, String isComplaints, String isDecorate, String custID, String roomID, String mobilePhone, String parkID);

    void initCursorPos();
    void toCustomerDetail(CustomerSearchBean customerSearchBean);

    /**
     * 统计页面的搜索，和获取列表页面的搜索不一样
     *
     * @param isOwe
     * @param isReport
     * @param isComplaints
     * @param isDecorate
     * @param page
     */
    void searchSum(boolean isOwe, boolean isReport, boolean isComplaints, boolean isDecorate, int page);

    void toSelectCust();

    void toSelectRoomSign();

    void toSelectTelephone();

    void toSelectPlate();

    /**
     * 设置顶修改搜索条件的文字
     * @param text
     */
    void setTvContentText(String text);

    /**
     * 设置修改搜索条件的hint文字
     * @param text
     */
    void setTvSelectContentHintText(String text);

    /**
     * 获取personid和身份证号
     * @param type
     * @param keyword
     */
    void getSelectCustList(int type, String keyword);
    /**
     * 获取房间信息
     * @param type
     */
    void getSelectRoomSign(int type, String search);
    /**
     * 获取车牌信息
     * @param type
     */
    void getSelectPlate(int type, String search);
    /**
     * 获取手机号码信息
     * @param type
     */
    void getSelectTelephone(int type,String search);

    /**
     * 设置结果
     * @param results
     */
    void setResuleText(String results);

    /**
     * 设置测试数据
     * @param data
     */
    void setTestData(List<CustomerSearchBean> data);


    void initRecyclerView();

    void showCallDialog(String customerPhone);

    void initEdContent();

    void showMsg(String msg);
}
