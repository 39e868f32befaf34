/*
 * Contract for an order-receiving screen's display layer. A caller pushes each detail field in as
 * a String, toggles radio buttons with booleans and other controls with ints, and asks the screen
 * to load details, open the complete, transcribe, void or picture screens, show a message or a
 * call dialog, or exit. Every member returns void, so the screen reports nothing back through
 * these calls. No shared state or call order is declared here.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;

/**
 * 接单view
 */

public interface ReportMouthView  {


    /**
     * The two responsibility choices have separate setters and this interface does not link them.
     * A caller that wants exactly one checked passes opposite values, e.g. true here and false to
     * the second setter.
     */
    void setRbReportResponsible1Checked(boolean b);

    void setRbReportResponsible2Checked(boolean b);

    void setEtReportContentText(String content_str);

    /**
     * The int is handed to the screen unchanged; this type sets no range for it, and the same
     * applies to the other int-taking visibility setters.
     */
    void setStatusVisible(int i);

    void setLlSignUserPreviewVisible(int i);

    void setBtnCompleteText(String string);

    void setBtDelVisible(int i);

    void setBtnForwardVisble(int i);

    void setTvReportUserNameText(String jh_applicant_str);

    void setTvReportRoomNameText(String i_location_str);

    void setTvReportRoomNameVisible(int i);

    void setTvAreaText(String i_area_str);

    void setTvAreaVisible(int i);

    void setTvReportContactText(String jh_applicant_tel_str);

    void setTvRatedWorkHourText(String dealLimit_str);

    void setTvDispatchTimeText(String dispatch_time_str);

    /**
     * Its parameter has the same name as the one in setTvReserveTimeText below, but the two
     * methods set separate fields.
     */
    void  setTvArriveTimeText(String arrive_time_str);

    void setTvReportNumText(String reportNum);

    void setTvReceivingTimeText(String receiving_time_str);

    void setTvReportRoomSignText(String j_roomsign_position_str);

    void setTvReportCategoryText(String report_category_str);

    void setTvSourceText(String jhSource_str);

    void setTvComplaintText(String complaint_str);

    void setTvDueAmountText(String dueamount_str);

    void  setTvReserveTimeText(String arrive_time_str);

    void setTvOverDueReasonText(String overdue_reason_str);

    void setTvKpiRatioText(String jh_kpi_coefficient_str);

    void setTvDutyText(String duty_str);

    void setTvDealManText(String dealSMan_str);

    void setTvAssistantManText(String assistant_str);

    void setTvDealLimitText(String deallimit_str);

    void setTvDealInfoText(String breakdown_clarification_str);

    /**
     * Receives a path rather than a loaded image, so reading the file is left to the implementer.
     */
    void setIvSignUserPath(String img_path);

    void setRgReportCompliantVisible(int i);

    /**
     * 获取该单信息
     * @param taskid    工单id
     * @param reportNum 报修编号
     */
    void getReportDetail(String taskid, String reportNum);

    /**
     * 初始化RecycleView
     */
    void initRecycleView();

    /**
     * 设置接单类型图片列表
     * @param file_list  图片集合
     */
    void setFileList(List<FileTypeBean> file_list);

    /**
     * 显示消息
     * @param msg  消息
     */
    void showMsg(String msg);


    /**
     * 跳转至报修完成界面
     * @param taskId    工单id
     * @param reportNum 报修编号
     */
    void toReportCompleteActivity(String taskId, String reportNum);

    /**
     * Unlike the other navigation calls, this one takes a whole ReportDealBean instead of an id
     * pair, plus an int request code that is passed along with it.
     */
    void toReportWrittenActivity(ReportDealBean reportDealBean, int requestCode);

    /**
     * 跳转至报修作废界面
     * @param taskid    工单id
     * @param reportNum 报修编号
     */
    void toReportDelActivity(String taskid, String reportNum);

    /**
     * 获取完成撤销权限
     * @param taskId    工单id
     * @param status    状态
     */
    void getCanAbandon(String taskId, int status);

    /**
     * 查看工单大图
     * @param path     路径
     */
    void toPictureView(String path);

    /**
     * 初始化监听器
     */
    void initListener();
    /**
     * 初始化标题
     */
    void initActionBar();
    /**
     * 退出界面
     */
    void exit();
    /**
     * 拨打电话
     * @param tel 电话号码
     */
    void showCallDialog(String tel);


    /**
     * The code arrives as a plain String; the interface places no format on it.
     */
    void onJHOralReceiving(String code);
}
