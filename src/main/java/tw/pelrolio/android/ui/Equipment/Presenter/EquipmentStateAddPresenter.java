package tw.pelrolio.android.ui.Equipment.Presenter;

import android.content.Intent;

/**
 * Presenter for adding an equipment state. getCommit takes start time, state and remark as strings.
 */
public interface EquipmentStateAddPresenter {
    void init(Intent intent);

    void getCommit(String taskStartTime, String taskStatus, String taskRemark);
}
