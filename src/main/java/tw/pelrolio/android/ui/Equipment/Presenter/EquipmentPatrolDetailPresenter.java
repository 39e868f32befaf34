/*
 * Contract for EquipmentPatrolDetailPresenterImpl: tab switching and counts, space scanning, task
 * id access and task completion.
 */
package tw.pelrolio.android.ui.Equipment.Presenter;

import android.content.Intent;

public interface EquipmentPatrolDetailPresenter {
    void init(Intent intent);

    void initCount();

    void switchView(String tabName);

    String getTaskId();

    void onScanQrCode();

    void complete();

    void onScanSpace(String mContents);
}
