package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;

public interface EquipmentInspectionRecordsView {

    void initActionBar();
    void initRecyclerView();
    void setNoContentVisible(int visibility);
    void initMaterialRefresh();
    void exit();
    void getRecordsList(String equipmentId, int currentPage, int pageRecords);
    void addRecordsList(List<EquipmentInspectionRecordsBean> mList);
    void setRecordsList(List<EquipmentInspectionRecordsBean> mList);
    void showMsg(String msg);
}
