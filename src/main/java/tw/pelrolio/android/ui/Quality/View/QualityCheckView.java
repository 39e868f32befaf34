/*
 * Display contract for the check task list screen. Two labels, executable work and work due to
 * expire, each take text and a background resource. It also covers the list, empty-state
 * visibility, progress, the floating button state, scan, camera, record and editor launches that
 * take request codes, and navigation by point id.
 */
package tw.pelrolio.android.ui.Quality.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityCheck;

/**
 * 质检任务
 */

public interface QualityCheckView {

    boolean checkPermission(String permission);

    void initActionBar();

    void initRecyclerView();

    void initEtScanResult();

    void setTvExecutableWorkText(String text);

    void setTvDueExpireWorkText(String text);

    void setTvExecutableWorkBg(int bg);

    void setTvDueExpireWorkBg(int bg);

    void setNoContentVisible(int visible);

    void setPointId(String pointId);

    void toScanView(int requestCode);

    void showCameraOption();

    void toRecordView(int requestCode);

    void toCameraView(int requestCode);

    void toPictureEditerView(String filePath);

    void setProgressVisible(boolean visible);

    void showConfirmComplete();

    void showMsg(String msg);

    void showMsg(String msg, boolean isWarning);

    void setList(List<QualityCheck> list);

    void setFabSrc(int status);

    void toScreeningActivity(int index, boolean multiScan);

    void toQualityDetailActivity(String pointId);

    void toQualityCheckInActivity(String pointId, String pointName);
}
