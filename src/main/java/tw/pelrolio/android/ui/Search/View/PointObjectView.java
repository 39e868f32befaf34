package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointObjectBean;

public interface PointObjectView {

    void initRecyclerView();
    void getObjectList(String sysPointID);
    void setDataList(List<PointObjectBean> list);
    void setNoContentVisible(int isVisible);
    void initMaterialRefresh();
    void showMsg(String msg);
}
