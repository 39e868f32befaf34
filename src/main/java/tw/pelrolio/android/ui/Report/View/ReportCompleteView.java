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
     * @param commId
     * @param incidentId
     * @param content
     */
    void complete(String commId, String incidentId, String content);

    /**
     * Closes the screen.
     */
    void exit();
}
