package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;

public interface EquipmentRepairRecordsView {

    void initActionBar();
    void initRecyclerView();
    void setNoContentVisible(int visibility);
    void initMaterialRefresh();
    void exit();
    void getRecordsList(String equipmentId, int pageIndex, int pageRecords);
    void addRecordsList(List<EquipmentRepairRecordsBean> mList);
    void setRecordsList(List<EquipmentRepairRecordsBean> mList);
    void showMsg(String msg);
}
