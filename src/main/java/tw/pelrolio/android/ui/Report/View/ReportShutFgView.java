/*
 * Contract for a report-closing detail screen. The caller fills many detail text fields and sets
 * the background and enabled state of the close, follow and cancel buttons. It supplies file,
 * signature and schedule data, and asks the screen to fetch close causes, open the close, follow
 * or cancel screens, place or offer calls, and exit. getAppName is the only member that returns a
 * value; all others are void.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;

/**
 * 报修关闭View
 */

public interface ReportShutFgView {

    void exit();

    /**
     * The one call through which a caller reads a String back from the screen.
     */
    String getAppName();

    /**
     * Takes one number. showPhoneDialog takes several as an array and showCallDialog is a separate
     * entry point, so which one runs is the caller's choice.
     */
    void callPhone(String mTel_str);

    void setLLScheduleVisible(int i);

    void initRecycleview();

    /**
     * Background and enabled state are set by separate calls that this interface does not keep in
     * step. A caller disabling the button sets both, and the same holds for the follow and cancel
     * buttons.
     */
    void setBtnCloseBackground(int i);

    void setBtnCloseEnable(boolean b);

    void setImSignUserVisible(int i);

    /**
     * Takes a path string; setImSignUserVisible above controls whether the image shows at all.
     */
    void setImSignUser(String path);

    void setTvArriveDataText(String arrive_time_str);

    void setTvAllotText(String dispatch_time_str);

    void setTvtvReceivingdateText(String receiving_time_str);

    void setTvEndDataText(String finish_date_str);

    void setTvDispDataText(String deal_toljsj_str);

    /**
     * Differs from setTvIncidentDateText below by one letter; they set different fields, so pick
     * by the exact name.
     */
    void setTvIncidentDataText(String i_finishtime_str);

    void setTvIncidentDateText(String incident_date_str);

    void setTvSouceText(String jhSource_str);

    void setTvCloseSituationText(String i_shut_casue_str);

    void setOnclic();

    void setBtnFollowBackground(int i);

    void setBtnFollowEnable(boolean b);

    void setBtnCancelBackground(int i);

    void setBtnCancelEnable(boolean b);

    void setTvCloseTypeText(String type_str);

    void setTvnumberText(String i_num_str);

    void setTvBigtypeNameText(String tw_jhtype_str);

    void setTvroomsignAreaText(String tw_position_str);

    void setTvPhoneText(String phone_str);

    void setTvRoomNameText(String tw_area_position_str);

    void setTvcomplainText(String complain_str);

    void setTvAssistantManText(String deal_assistant_man_str);

    void setTvIncidentManText(String i_emp_id_str);

    void setTvDeviceText(String dev_name_str);

    void setTvOverdueText(String  dealoverReason_str);

    void setTvDeallimitText(String deal_limit_str);

    void setTvdealmanText(String dealMan);

    void setTvFineText(String jhfine_str);

    void setTvdutyText(String i_duty_str);

    void setTvCloseTimeText(String i_endtime_str);

    void setTvroomsignText(String j_roomsign_position_str);

    void setTvDealSituationText(String dealSituation);

    void setTvcontentText(String i_content_str);

    void setTvCloseUserText(String i_close_man_str);



    /**
     * 获取报修关闭的详情
     * @param  commId    小区id
     */
    void getCloseCause(String commId);

    /**
     * @param commId     小区id
     * @param incidentId 报修id
     */
    void getReportCancelCompleteActivity(String commId, String incidentId);

    /**
     * 跳转至报修关闭界面
     * @param commId     小区id
     * @param incidentId 报修id
     * @param detailBean 数据
     */
    void toReportShutActivity(String commId, String incidentId, ReportDealDetailBean detailBean);

    /**
     * 显示电话申请
     * @param phone   电话
     */
    void showPhoneDialog(String[] phone);

    /**
     * 跳转至报修跟进界面
     * @param commId     小区id
     * @param incidentId 报修id
     */
    void toReportFollowActivity(String commId, String incidentId);




    void setFileList(List<FileTypeBean> file_list);

    void setSignVisible(int i);




    void toPictureView(String path);

    /**
     * 跳转至异常报修关闭
     * @param requestCode 请求码
     */
    void toShowCloseCause(int requestCode);

    /**
     * Receives the close-cause string directly rather than an id.
     */
    void hintDialog(String i_shut_casue_str);

    void showMsg(String msg);

    void showCallDialog(String tel);

    /**
     * Pairs with setLLScheduleVisible above, which sets whether the schedule area is shown.
     */
    void setScheduleList(List<ScheduleBean> schedulebeanList);


    void setLlAreaVisible(int i);

    void setLlDeviceVisible(int i);
}
