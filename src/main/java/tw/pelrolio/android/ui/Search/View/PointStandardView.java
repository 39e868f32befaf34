package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointStandardBean;

public interface PointStandardView {

    void initActionBar();
    void initMaterialRefresh();
    void exit();
    void initRecyclerView();
    void setNoContentVisible(int visibility);
    void getStandardList(String PointID);
    void setDataList(List<PointStandardBean> data);
    void showMsg(String msg);
}
