/*
 * Display contract for the task detail screen, which has four titles (task, position, file,
 * record) whose colors are set separately and a view switched by index. It also declares
 * permission checks, scan, camera, record and picture-edit launches that take request codes, and
 * messages with an optional warning flag.
 */
package tw.pelrolio.android.ui.Quality.View;

/**
 * 质检任务详情
 */

public interface QualityCheckDetailView {

    boolean checkPermission(String permission);

    void setTvTaskTextColor(int color);

    void setTvPositionTextColor(int color);

    void setTvFileTextColor(int color);

    void setTvRecordTextColor(int color);

    void initTask();

    void initCursorPos();

    void initViewPager();

    void toScanView(int requestCode);

    void showTools();

    void showConfirmComplete();

    void toRecordView(int requestCode);

    void toCameraView(int requestCode);

    void toPictureEditerView(String filePath);

    void showMsg(String msg);

    void showMsg(String msg, boolean isWarning);

    void exit();

    void toCheckInActivity(String pointId);

    void initActionBar();

    void initMenuTools();

    void switchView(int index);
}
