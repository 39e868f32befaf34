/*
 * Contract for a public-area report form, on top of BaseView. The caller fills text fields and
 * sets radio buttons, with their checked and enabled states set separately. It also sets clickable
 * and visibility flags. It then asks the screen to pick area, room sign, equipment, report types,
 * photos and time, and to upload images before the whole form goes out through uploadContent. All
 * members return void; result(String) and setPlanResult are the calls that carry values into the
 * screen.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 公区报修view
 */

public interface ReportPublicView extends BaseView {



    void setTvEquipmentText(String equipment_str);

    void setImCleanVisible(int i);

    void initListener();

    void setEtReportPersonText(String reportperson_str);

    void setEtReportPhoneText(String reportphone_str);

    void setRbReportResponsible1Checked(boolean b);

    /**
     * Sits next to setRbReportFrom2Checked below, which takes the same boolean but has its own
     * name, so the two are separate entry points.
     */
    void setRbreportfrom2(boolean b);

    void setTvRoomSignText(String roomsign_str);

    void setTvAreaNameText(String area_str);

    void setEdContentText(String content_str);

    void setRbReportComplaints1Checked(boolean b);

    void setRbReportComplaints2Checked(boolean b);

    void setTvReportBigTypeText(String reporttype1);

    void setTvReportSmallTypeText(String reporttype2);

    /**
     * The two report-type switches are separate booleans; nothing here stops both being true at
     * once.
     */
    void setReportType1(boolean b);

    void setReportType2(boolean b);

    /**
     * Checked state and enabled state are set by separate calls, so a caller that locks a choice
     * sets both, e.g. checked true and enable false.
     */
    void setRbReportFrom1Checked(boolean b);

    void setRbReportFrom1Enable(boolean b);

    void setRbReportFrom2Checked(boolean b);

    void setRbReportFrom2Enable(boolean b);

    void setRbReportResponsible2Checked(boolean b);

    /**
     * Clickable on the device field and enabled on the area field are different flags, each set
     * only through its own setter.
     */
    void setTvDeviceClickable(boolean b);

    void setTvAreaNameEnable(boolean b);

    void setLlDeviceVisible(int i);

    void setLlRoomSignVisible(int i);

    void setLlAreaNameVisible(int i);

    void setDealTimeText(String plantime);

    /**
     * Equipment lookup is scoped by comm id, space id and regional id, all passed as strings.
     */
    void getEquipmentNameActivity(String commid, String mSpaceId, String regionalId);

    /**
     * 设置文件列表
     *
     * @param file_list
     */
    void setFileList(List<FileTypeBean> file_list);

    /**
     * 初始化RecyclerView
     */
    void initRecyclerView();

    /**
     * 获取设备区域名称
     */
    void getAreaName();

    /**
     * 显示选择相机弹窗
     */
    void showSelectCamera();

    /**
     * 选择公区公区类型
     *
     * @param requestCode
     */
    void toSelectView(int requestCode);

    /**
     * 选择房间标记
     */
    void toSelectRoom();

    /**
     * 显示选择区域
     *
     * @param datas         集合
     */
    void showSelectArea(List<ReportPublicAreaBean> datas);

    /**
     * 跳转至相机界面
     *
     * @param requestCode   请求码
     */
    void toCameraView(int requestCode);

    /**
     * 上传图片
     *
     * @param string_result
     *
     */
    void uploadImage(String[] string_result);

    /**
     * 上传图片的结果
     * @param result
     */
    void result(String result);

    /**
     * 图片涂鸦
     * @param s
     */
    void toPictureEditerView(String s);

    /**
     * Hands a PointIncident to the screen as a whole object rather than as separate fields.
     */
    void setPlanResult(PointIncident planResult);


    /**
     * Incident id, title, task id and tp id are all strings. Keep the argument order, since a swap still
     * compiles.
     */
    void saveTaskIncident(String incidentId, String title, String taskId, String tpId);


    void setTvTimeText(String time);

    void toPictureView(String path);

    void showTime();

    void setTvTitle(String abn_lable_name);


    /**
     * Eighteen positional parameters, all String except three ints at positions nine, eleven and
     * twelve (rb_result, complaint, responsible). Ids sit before their display names, e.g.
     * jhAreaId then i_area_str. Adjacent Strings can be swapped without a compile error, so keep
     * this order.
     */
    void uploadContent(String jhAreaId, String i_area_str, String jhRoomSignId, String i_location_str, String equip_id, String equip_name_str, String report_big_type_str, String reporttype2Id, int rb_result, String reportperson_str, int      complaint, int responsible, String reportphone_str, String content_str, String timeStr, String planId, String deviceRoomId, String plan_name);

    void setLlReportSmallTypeVisible(int i);



    /**
     * Takes a String, a request code and a name; the small-type call below also needs the selected
     * id and an int type.
     */
    void toSelectReportType(String str, int requestCode,String name);

    void toSelectReportSmallType(String str, int requestCode, String reportsmalltype, String strId, int type);

    /**
     * Takes no arguments, so anything the target needs must come from elsewhere.
     */
    void toReportLineActivity();

    /**
     * Receives a count as an int, with no range fixed by this type.
     */
    void setLineSum(int i);

    /**
     * 初始化标题
     */
    void initActionBar();

    /**
     * 退出界面
     */
    void exit();

}
