/*
 * Declares setup from a task type and Bundle, then loading the task detail.
 */
package tw.pelrolio.android.ui.Equipment.Presenter;

import android.os.Bundle;

public interface EquipmentPatrolDetailTaskPresenter {

    void init(String taskType,Bundle bundle);

    void initTaskDetail();
}
