package tw.pelrolio.android.ui.Report.View;

/**
 * 报修房间选择view
 */

public interface ReportRoomSelectView {
    /**
     * 初始化TextView中的Drawable的大小
     */
    void initTvDrawable();
    /**
     * 初始化标题栏
     */
    void initActionBar();
}
