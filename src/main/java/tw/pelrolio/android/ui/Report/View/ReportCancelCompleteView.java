package tw.pelrolio.android.ui.Report.View;

/**
 * View for returning a completed report, with an item and a content text.
 */
public interface ReportCancelCompleteView {
    void initActionBar();
    void setOnclicLisner();
    void showMsg(String s);
    void getRetreat(String commId, String item, String content);
}
