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

    void getCloseCause(String commId);

    void initRecycleview();
    /**
     * 显示关闭原因选择对话框
     * @param item_onerreasons   超期原因
     */
    void showCloseCauseSelectDialog(List<ReportOverDueReasonBean> item_onerreasons);



    void setFileList(List<FileTypeBean> file_list);

    /**
     * 获取非正常关闭
     * @param incidentId    报修id
     * @param commId        小区id
     */
    void getUnnormalClose(String incidentId, String commId, String situation);

    /**
     * 跳转至报修关闭界面
     * @param mTitle    标题
     * @param incidentId 报修id
     * @param bean      数据
     */
    void toApplyActivity(String mTitle, String incidentId, ReportDealDetailBean bean);

    /**
     * 获取报修关闭的详情
     * @param  incidentId    报修id
     * @param  commId    小区id
     * @param  description    关闭情况
     * @param  closeMark    备注
     */
    void getReportClose(String incidentId, String commId, String description,int isProper,int incidentCloseReasonId,String closeMark);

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
    void uploadImage(String[] imgPaths,String incidentId, String commId, String userid);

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
