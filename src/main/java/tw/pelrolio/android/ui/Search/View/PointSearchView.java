package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.NewPointSearchBean;

public interface PointSearchView {

    void initActionBar();
    void initRecyclerView();
    void initMaterialRefresh();
    void toScanView(int requestCode);
    void setEtScanResultText(String s);
    void search(String pointNum, String pointName, int pageIndex, int pageSize);
    void setPointSearchList(List<NewPointSearchBean> data);
    void addPointSearchList(List<NewPointSearchBean> data);
    void showMsg(String msg);
}
