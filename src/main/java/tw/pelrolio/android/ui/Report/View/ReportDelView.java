/*
 * Declares a delete screen whose del call passes reportId, type, reason and remark, all as String.
 */
package tw.pelrolio.android.ui.Report.View;

public interface ReportDelView {
    void initActionBar();

    void initListener();

    void showMsg(String msg);

    void exit();

    void del(String reportId, String type, String reason, String remark);
}
