package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * toReportClose takes content, phone and contact name together, while submitContent takes only the
 * content.
 */
public interface ReportShutPresenter {

    void init(Intent intent);
    /**
     * @param type
     * @function 选择 文件
     */
    void toSelectView(int type);


    /**
     * onSelectCloseCause takes one ReportOverDueReasonBean, the same type as the entries listed
     * here.
     */
    void showCloseCauseSelectDialog(List<ReportOverDueReasonBean> overDueReasonBeen);

    /**
     * ReportShutFgPresenter declares the same boolean setter.
     */
    void setIsCloseType(boolean isCloseType);

    /**
     * 移除文件
     * @param savePath
     */
    void onDelFile(String savePath);

    /**
     * 打开文件
     * @param savePath
     */
    void onOpenFile(String savePath);

    /**
     * @function 拍照
     */
    void showSelectCamera();

    /**
     * @param index
     * @function 拍照完毕
     */
    void toCameraView(int index);


    /**
     * @function 添加 删除按钮
     */
    void addFile(String fileName);

    /**
     * 附加 查看图片界面
     */
    void toPictureEditerView(String filePath);

    /**
     * 提交闭单内容
     * @param situation 闭单情况
     * @param improper 不当闭单说明
     * @param btnClose 闭单按钮文字
     */
    void toReportClose(String situation, String improper, String btnClose);

    /**
     * 提交关闭类型
     * @param overDueReason 关闭类型
     */
    void onSelectCloseCause(ReportOverDueReasonBean overDueReason);

    /**
     * 选择关闭类型
     */
    void selectCloseCause();

    /**
     * 提交报示内容
     * @param content
     */
    void submitContent(String content);
}
