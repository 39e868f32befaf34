/*
 * Declares the operations that an equipment line screen's presenter provides. These are setup from
 * an Intent, reading local state, and a file list handled by path (add, delete, open). They also
 * cover camera, video and picture-type dialogs, picture editing, state lists, saving a result
 * string, editing EquipmentLineBean lists, a nullable report id, conServe and exit.
 * SpaceLinePresenter declares nearly the same set.
 */
package tw.pelrolio.android.ui.Equipment.Presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;

public interface EquipmentLinePresenter {
    void init(Intent intent);

    void setTvStatusText(String text);

    void initFileList();

    void getLocalState();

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

    void onEditer(List<EquipmentLineBean> list);

    void toReport();

    void setReportId(@Nullable String reportId);

    void setResult(String path);

    void conServe();

    void exit();
}
