package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;

public interface EquipmentChronicleView {

    void initMaterialRefresh();
    void initRecyclerView();
    void getChronicleList(String id);
    void setDataList(List<EquipmentChronicleBean> chronicleList);
    void setNoContentVisible(int visible);
    void showMsg(String msg);
}
