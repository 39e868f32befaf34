package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;

/**
 * Selections come back as lists (onResponsibleUserSelect, onReportDealUserSelect, onRoomSelect,
 * onHouseKeeperUserSelect, onPublicSelect, onReportSourceSelect, onReportStatusSelect), so each
 * may carry several entries or none.
 */
public interface ReportSearchPresenter {
    //初始化
    void init(Intent intent);

    /**
     * 设置项目
     * @param jhCommunity
     */
    void selectCommunity(Community jhCommunity);

    /**
     * 设置JhUser List
     * @param jhUserList
     */
    void setJhUserList(List<JhUserBean> jhUserList, int handleType);

    /**
     * 选择管家
     */
    void toSelectHouseKeeperUser();

    /**
     * 搜索
     */
    void search(String incidentNum, String startDate, String endDate, String dealStartDate, String dealEndDate, String dealState);

    /**
     * 设置 搜索码显示
     * @param orderNum
     */
    void setSearchResultList(String orderNum);

    /**
     * 获取 项目
     * @param jhCommunity
     */
    void getVillage(Community jhCommunity);

    /**
     * 选房
     */
    void toSelectRoom();

    /**
     * 选公区
     */
    void toSelectPublic();

    /**
     * 关闭对话框
     */
    void dialogDismiss();

    /**
     * 选责任人
     */
    void toSelectResponsibleUser();

    /**
     * 选处理人
     */
    void toSelectDealUser();

    /**
     * 选类型
     */
    void onReportTypeSelect(int position);

    /**
     * 选接单人
     */
    void onResponsibleUserSelect(List<JhUserBean> userSelect);

    /**
     * 选处理人
     */
    void onReportDealUserSelect(List<JhUserBean> userSelect);

    /**
     * 选择房屋
     */
    void onRoomSelect(List<JhRoomSignBean> roomSelect);

    /**
     * 选择管家
     */
    void onHouseKeeperUserSelect(List<JhUserBean> houseKeeperSelect);

    /**
     * 设置房屋
     * @param roomSignList
     */
    void setJhRoomSignList(List<JhRoomSignBean> roomSignList);

    /**
     * 设置管家
     * @param jhUserList
     */
    void setJhHouseKeeperUserList(List<JhUserBean> jhUserList);

    /**
     * 切换项目
     */
    void switchProject();

    /**
     * 获取返回
     */
    void getBack();

    /**
     * 设置投诉
     * @param isComplaint
     */
    void setIsComplaint(boolean isComplaint);

    /**
     * 设置房屋
     * @param jhRoomSign
     */
    void setRoomSignBean(RoomSignBean jhRoomSign);

    /**
     * 获取 选择列表
     * @param sosCustomerList
     */
    void showProjectList(List<Community> sosCustomerList);

    /**
     * 设置公区
     * @param publicSelect
     */
    void onPublicSelect(List<ReportPublicAreaBean> publicSelect);

    /**
     * 设置公区
     * @param select 请求输入值
     */
    void setReportPublicAreaList(List<ReportPublicAreaBean> select);

    /**
     *选择 工单来源
     */
    void toReportSource();

    /**
     * 工单来源
     */
    void onReportSourceSelect(List<String> reportSourceList);

    /**
     * 选择 工单状态
     */
    void toSelectReportStatus();

    /**
     * 工单状态
     */
    void onReportStatusSelect(List<String> reportStatusList);
}
