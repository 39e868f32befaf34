/*
 * Contract implemented by EquipmentPatrolDetailEquipmentPresenterImpl: load one task's equipment,
 * filter it by name, open a detail, and confirm a chosen equipment by scanning.
 */
package tw.pelrolio.android.ui.Equipment.Presenter;

import android.os.Bundle;

import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;

public interface EquipmentPatrolDetailEquipmentPresenter {
    void init(String taskId,Bundle bundle);

    void initEquipmentList();

    void toDetail(EquipmentBean equipment,boolean isBool);

    void toScan(EquipmentBean equipment);

    void searchEquipment(String name);

    void onScanSpace(String mContents);
}
