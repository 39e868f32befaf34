package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentDeedsView {

    void initRecyclerView();
    void setEquipmentSearchEventList(List<EquipmentSearchBean.EquipmentSearchEventBean> list);
}
