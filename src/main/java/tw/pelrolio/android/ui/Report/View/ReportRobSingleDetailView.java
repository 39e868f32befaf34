package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * 抢单详情
 */

public interface ReportRobSingleDetailView {
    /**
     * Same signature as showCallDialog on the order pool and rob-single list views.
     */
    void showCallDialog(String tel);
    void setRgReportCompliantVisible(int i);

    void setRbReportComplaints1Checked(boolean b);

    void setRbReportComplaints2Checked(boolean b);

    void setRbReportResponsible1Checked(boolean b);

    void setRbReportResponsible2Checked(boolean b);

    void setTvIncidentDateText(String text);

    /**
     * Visibility, enabled state and background of the delete button are three separate calls. Set
     * all that apply, or the look and the behaviour can disagree.
     */
    void setBtDelVisible(int i);

    void setBtDelEnable(boolean b);

    /**
     * The background is given as an int, set apart from the enabled state.
     */
    void setBtDelBackground(int i);

    void setEtReportContentText(String content_str);

    /**
     * 显示消息
     * @param msg  消息
     */
    void showMsg(String msg);

    /**
     * The int is a visibility value, as with the other *Visible setters here.
     */
    void setLlAreaVisible(int i);

    void setLlRobSingleVisible(int i);

    void setEquipmentVisible(int i);

    void setTvAreaText(String area_str);

    void setTvEquipmentText(String equip_name_str);

    /**
     * Visibility for the room-sign row; its text comes from setTvReportRoomSignText.
     */
    void setTvRoomSignVisible(int i);

    void setTvReportRoomSignText(String roonsign_str);

    /**
     * Takes the reserve time under a parameter named for arrive time. Go by the method name.
     */
    void setTvReserveTimeText(String arrive_time_str);

    void setTvReportCategoryText(String str);

    void setTvReportNumText(String i_num_str);

    void setTvReportUserNameText(String jh_applicant_str);

    void setTvReportContactText(String jh_applicant_tel_str);

    void setTvComplaintText(String tw_jhcomplain_str);

    void setTvReportRoomNameText(String report_position_str);

    void setTvSourceText(String jhSource_str);

    /**
     * 获取该单信息
     * @param taskid    工单id
     * @param reportNum 报修编号
     */
    void getReportDetail(String taskid, String reportNum);

    /**
     * 初始化RecycleView
     */
    void initRecyclerView();

    /**
     * 设置接单类型图片列表
     * @param file_list  图片集合
     */
    void setFileList(List<FileTypeBean> file_list);

    /**
     * 跳转至报修抢单
     * @param commId         小区id
     * @param incidentId     报修id
     * @param content        操作备注
     * @param duty           责任
     * @param corpTypeId     报事类别id
     * @param userNames      处理人名
     * @param userIds        处理人id
     * @param type           类型
     * @param regionalId     区域id
     */
    void robSingle(String commId, String incidentId, String content, String duty,
                              String corpTypeId, String userNames, String userIds,int type,String regionalId);

    /**
     * 获取完成撤销权限
     * @param commId    小区id
     * @param type      状态
     */
    void gteCanAbandon(String commId,int type);

    /**
     * 获取抢单权限
     * @param type  状态
     */
    void getCanRobSinglePermission(int type);

    /**
     * 查看工单大图
     * @param path     路径
     */
    void toPictureView(String path);
    /**
     * 获取设备区域名称
     */
    void getAreaName();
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
     * 显示区域选择
     */
    void showSelectArea(List<ReportPublicAreaBean> areaList);
    /**
     * 选择抢单的报修类型
     * @param place    报事区域
     * @param type     类型
     */
    void toSelectReportCategory(String place, int type,String commId,String duty);

    /**
     * 跳转至报修作废界面
     * @param taskid    工单id
     * @param reportNum 报修编号
     */
    void toReportDelActivity(String taskid, String reportNum);
}
