package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;

public interface EqimentStateView {

    void initRecycleView();
    void initOnclicLisner();
    void initRefresh();
    void setNoContentVisible(int visibility);
    void setList(List<EqimentStateBean> dataList);
    void toEquipmentStateAddActivity(String id);
    void getState(String id);
    void setAddEquipmentVisible(int visibility);
}
