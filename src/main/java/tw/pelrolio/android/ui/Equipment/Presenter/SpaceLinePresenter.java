/*
 * Declares the presenter operations for a space line screen, matching EquipmentLinePresenter
 * except in three places. Setup takes a task id and Bundle instead of an Intent, initSpaceLine
 * stands where getLocalState does, and onEditer receives SpaceLineBean items. The shared members
 * cover files by path, camera and video dialogs, picture typing, state lists, saving a result,
 * report id, conServe and exit.
 */
package tw.pelrolio.android.ui.Equipment.Presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;

public interface SpaceLinePresenter {
    void init(String taskId, Bundle bundle);

    void initSpaceLine();

    void setTvStatusText(String text);

    void initFileList();

    void addFile(String name, String filePath);

    void onDelFile(String filePath);

    void onOpenFile(String filePath);

    void toCameraView(int type);

    void showCameraDialog();

    void showVideoDialog();

    void showDialog();

    void toPictureEditerView(String picPath);

    void setPicType(String oldFileName, int which, boolean reset);

    void getState(List<EqimentStateBean> list);

    void save(String result);

    void onEditer(List<SpaceLineBean> list);

    void toReport();

    void setReportId(@Nullable String reportId);

    void setResult(String path);

    void conServe();

    void exit();
}
