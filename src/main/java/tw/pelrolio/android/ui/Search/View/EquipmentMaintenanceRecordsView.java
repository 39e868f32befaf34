package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;

public interface EquipmentMaintenanceRecordsView {

    void initActionBar();
    void initRecyclerView();
    void setNoContentVisible(int visibility);
    void initMaterialRefresh();
    void exit();
    void getRecordsList(String equipmentId, int pageIndex, int pageRecords);
    void addRecordsList(List<EquipmentMaintenanceRecordsBean> mList);
    void setRecordsList(List<EquipmentMaintenanceRecordsBean> mList);
    void showMsg(String msg);
}
