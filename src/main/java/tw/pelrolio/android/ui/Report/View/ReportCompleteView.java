package tw.pelrolio.android.ui.Report.View;

/**
 * View for suspending or completing a report task.
 */
public interface ReportCompleteView {

    /**
     * 初始化ActionBar
     */
    void initActionBar();

    /**
     * 初始化监听
     */
    void initListener();

    /**
     * 显示Msg
     * @param msg
     */
    void showMsg(String msg);

    /**
     * 挂起或完成
     * @param commCode
     * @param incidentTaskId
     * @param reportType
     */
    void complete(String commCode, String incidentTaskId, String reportType);

    /**
     * Closes the screen.
     */
    void exit();
}
