/*
 * Declares a patrol task list presenter's operations. These are setup from an Intent, loading the
 * work list with or without an int state, tool dialog and screening navigation, space selection,
 * totoUpload, and opening or scanning a task with a state. The rest are downloads, completing a
 * task, and two boolean queries, verifyDate per task id and getTaskState.
 */
package tw.pelrolio.android.ui.Equipment.Presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;

public interface EquipmentPatrolPresenter {
    void init(Intent intent);

    void initWorkList();

    void initWorkList(int state);

    void showToolDialog();

    void toScreeningActivity();

    void setSpaceId(String spaceId, boolean isChecked);

    void totoUpload();

    void toEquipmentActivity(EquipmentTaskBean bean, int state);

    void onScanQrCode(EquipmentTaskBean bean, int state);

    void openScan(int type);

    void onScanSpace(String mContents);

    void getDownloadTask();

    void toCompleteTask(EquipmentTaskBean bean, int isDown);

    boolean verifyDate(String taskId);

    boolean getTaskState();

    void setScanList();
}
