/*
 * Declares presenter operations whose init takes an android.content.Intent. Three argument-free
 * calls sit alongside it, named for moving to inspection, maintenance and repair records.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import android.content.Intent;

public interface EquipmentSearchDetailPresenter {

    /**
     * 初始化
     *
     * @param intent
     */
    void init(Intent intent);

    /**
     * 跳转到设备检测记录
     */
    void toEquipmentInspectionRecordsActivity();

    /**
     * 跳转到设备保养记录
     */
    void toEquipmentMaintenanceRecordsActivity();

    /**
     * 跳转到设备维修记录
     */
    void toEquipmentRepairRecordsActivity();
}
