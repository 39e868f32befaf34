package tw.pelrolio.android.ui.Quality.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityImprovement;

/**
 * 问题改善
 */

public interface QualityImprovementView {

    boolean checkPermission(String permission);

    void initActionBar();

    void initRecyclerView();

    void showCameraOption();

    void toRecordView(int requestCode);

    void toCheckIn(String pointId);

    void toCameraView(int requestCode);

    void toPictureEditerView(String filePath);

    /**
     * Both counts arrive as ready text. The order matters: the rectification count comes
     * first, then the acceptance count.
     */
    void initWorkCount(String rectificationCount, String acceptanceCount);

    void setRectificationBg(int bg);

    void setAcceptanceBg(int bg);

    void setNoContentVisible(int visible);

    void showMsg(String msg);

    void setProgressVisible(boolean visible);

    void setList(List<QualityImprovement> list);

    void setFabSrc(int status);
}
