/*
 * Display contract for the improvement detail screen. A read-only part is fed as ready text. Two
 * editable remark fields, one for rectification and one for acceptance, each have hint, enabled
 * and background setters, so a caller can lock one stage while the other stays open. Visibility
 * ints control the conclusion choice, the acceptance result and the approval notice. It also
 * carries the attached file list and the camera, recorder, picture and video launches.
 */
package tw.pelrolio.android.ui.Quality.View;

import android.graphics.drawable.Drawable;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * 问题改善详情
 */

public interface QualityImprovementDetailView {

    boolean checkPermission(String permission);

    void exit();

    void initActionBar();

    void initMenuTools();

    void initRecyclerView();

    void toPictureEditerView(String picPath);

    void toCameraView(int requestCode);

    void toRecordView(int requestCode);

    void toPictureView(String picName);

    void toVideoView(String videoPath);

    void setFileList(List<FileTypeBean> list);

    void setDelFileEnable(boolean delFileEnable);

    void setTvTaskNoText(String text);

    void setTvReducePointText(String text);

    void setTvReduceNameText(String text);

    void setTvProblemTypeText(String text);

    void setTvPointsText(String text);

    void setTvConclusionText(String text);

    void setTvRectificationPeriodText(String text);

    void setTvRectificationTimeText(String text);

    void setTvRectificationNoteText(String text);

    void setTvAbarNameText(String text);

    void setTvCheckNoteText(String text);

    void setTvCheckResult(String text);

    void setTvCheckRemark(String text);

    void setEtReduceResultText(String text);

    void setEtReduceCheckResultText(String text);

    void setEtReduceRemarkHint(String hint);

    /**
     * Enabled state and background are separate calls, so a caller must change both to keep the
     * field's look in line with whether it can be edited.
     */
    void setEtReduceRemarkEnable(boolean flag);

    void setEtReduceRemarkBg(Drawable bg);

    void setEtAcceptanceRemarkHint(String hint);

    void setEtAcceptanceRemarkEnable(boolean flag);

    void setEtAcceptanceRemarkBg(Drawable bg);

    void setRgConclusionVisible(int visible);

    void setRlAcceptanceResultVisible(int visible);

    void setTvApprovedVisible(int visible);

    void setTvApprovedInfoText(String text);

    void showMsg(String msg);

    void showPersonList(List<Person> list, Person tag);
}
