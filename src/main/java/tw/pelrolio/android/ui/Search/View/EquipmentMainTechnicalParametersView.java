package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;

public interface EquipmentMainTechnicalParametersView {

    void initMaterialRefresh();
    void initRecyclerView();
    void getTechnicalParametersList(String id);
    void setDataList(List<MainTechnicalParametersBean> technicalParametersList);
    void setNoContentVisible(int visible);
    void showMsg(String msg);
}
