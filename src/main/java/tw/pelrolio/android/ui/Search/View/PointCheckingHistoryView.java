package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;

public interface PointCheckingHistoryView {

    void initRecyclerView();
    void getHistoryList(String pointID, int mode, int item);
    void setDataList(List<PointCheckingHistoryBean> list);
    void addDataList(List<PointCheckingHistoryBean> list);
    void setNoContentVisible(int isVisible);
    void initMaterialRefresh();
    void showMsg(String msg);
}
