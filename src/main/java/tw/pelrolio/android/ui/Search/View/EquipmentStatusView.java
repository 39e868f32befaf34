package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentStatusBean;

public interface EquipmentStatusView {

    void initMaterialRefresh();
    void initRecyclerView();
    void getStatusList(String equipmentID);
    void setDataList(List<EquipmentStatusBean> list);
    void setNoContentVisible(int visibility);
    void toEquipmentAddStatusActivity(String equipmentID);
    void showMsg(String msg);
}
