package tw.pelrolio.android.ui.Equipment.Presenter;

import android.content.Intent;

/**
 * Presenter for adding an equipment state. getCommit takes name, state and ids as strings.
 */
public interface EquipmentStateAddPresenter {
    void init(Intent intent);

    void getCommit(String name, String state, String ids);
}
