package tw.pelrolio.android.ui.Search.View;

public interface EquipmentSearchDetailView {

    void initActionBar();
    void initTab(String equipmentId);
    void exit();
    void toEquipmentInspectionRecordsActivity(String equipmentId);
    void toEquipmentMaintenanceRecordsActivity(String equipmentId);
    void toEquipmentRepairRecordsActivity(String equipmentId);
    void initDialog();
    void showMsg(String msg);
}
