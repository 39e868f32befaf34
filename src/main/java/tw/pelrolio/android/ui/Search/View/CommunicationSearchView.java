package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;

public interface CommunicationSearchView {

    void initActionBar();
    void initRecyclerView();
    void initListener();
    void search(String search, int num);
    void setCommunicationInfoList(List<CommunicationInfoBean> list);
    void addCommunicationInfoList(List<CommunicationInfoBean> list);
    void initMaterialRefresh();
    void showMsg(String msg);
}
