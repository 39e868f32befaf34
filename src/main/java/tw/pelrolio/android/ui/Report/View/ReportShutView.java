package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * 报修关闭VIew
 */

public interface ReportShutView {

    /**
     * Returns a boolean directly, so the check completes before the caller continues.
     */
    boolean checkPermission(String uuid);

    void initOnclick();

    void setBtnCloseText(String text);

    /**
     * Fills the cause text box; getUnnormalClose and getReportClose take the remark separately.
     */
    void setEdCauseText(String s);

    /**
     * Takes an incident id, while the close calls use task id and report number.
     */
    void getCloseCause(String incidentId);

    void initRecycleview();
    /**
     * 显示关闭原因选择对话框
     * @param item_onerreasons   超期原因
     */
    void showCloseCauseSelectDialog(List<ReportOverDueReasonBean> item_onerreasons);



    void setFileList(List<FileTypeBean> file_list);

    /**
     * 获取非正常关闭
     * @param reportId      报修id
     * @param causeId       原因
     */
    void getUnnormalClose(String reportId, String causeId, String remark);

    /**
     * 跳转至报修关闭界面
     * @param taskid    工单id
     * @param reportNum 报修编辑
     * @param mDeal_id_str      数据
     */
    void toApplyActivity(String taskid, String reportNum, ReportDealDetailBean mDeal_id_str);

    /**
     * 获取报修关闭的详情
     * @param  taskid    工单id
     * @param  reportNum 报修编辑
     * @param  causeId    原因id
     * @param  remark    备注
     */
    void getReportClose(String taskid, String reportNum, String causeId,int positioncode,int closeType,String remark);

    /**
     * 显示消息
     * @param msg
     */
    void showMsg(String msg);

    /**
     * 显示选择相机弹窗
     */
    void showSelectCamera();


    void initActionBar();

    /**
     * 跳转相机
     * @param requestCode  请求码
     */
    void toCameraView(int requestCode);

    /**
     * Request code for the selection screen, kept distinct from the camera's code so results do
     * not mix.
     */
    void toSelectView(int requestCode);

    /**
     * 跳转涂鸦
     * @param photoPath   照片路径
     */
    void toPictureEditerView(String photoPath);


    /**
     * 上传图片
     */
    void uploadImage(String[] path,String closeCauseId, String taskid, String reportNum);

    /**
     * 跳转至查看大图
     * @param path  照片路径
     */
    void toPictureView(String path);

    /**
     * Request code for the abnormal-close cause screen.
     */
    void toShowCloseCause(int requestCode);
}
