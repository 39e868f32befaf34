package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;

public interface EquipmentSearchNewView {

    void initActionBar();
    void initRecyclerView();
    void initMaterialRefresh();
    void toScanView(int code);
    void setEtScanResultText(String resultText);
    void search(String etEquipmentName, String etEquipmentCode, int indexPage, int indexLine);
    void setEquipmentSearchList(List<NewEquipmentSearchBean> equipmentSearchList);
    void addEquipmentSearchList(List<NewEquipmentSearchBean> datas);
    void showMsg(String msg);
}
