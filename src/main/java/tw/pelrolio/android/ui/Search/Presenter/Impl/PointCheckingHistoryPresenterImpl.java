/*
 * Pages through the history records of one inspection point. init stores the point id and loads
 * page 1, and loadMore asks for the next page of 10. setHistoryList then appends the returned page
 * or replaces the list, depending on which of the two made the request.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.ui.Search.Presenter.PointCheckingHistoryPresenter;
import tw.pelrolio.android.ui.Search.View.PointCheckingHistoryView;

/**
 *
 * 功    能：点巡检查询-查看历史记录页面 逻辑实现类
 */

public class PointCheckingHistoryPresenterImpl implements PointCheckingHistoryPresenter{

    private PointCheckingHistoryView mView;

    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set by the latest request, so setHistoryList knows whether the returned page is appended or
     * replaces the list.
     */
    private boolean isLoadMore = false;
    private String mPointId;


    public PointCheckingHistoryPresenterImpl(PointCheckingHistoryView view) {
        this.mView = view;
    }

    @Override
    public void init(String pointId) {
        // With a null id only a message is shown; the refresh, the list and the first fetch are
        // skipped.
        if (pointId == null){
            mView.showMsg("参数异常");
        }else {
            mPointId = pointId;
            mView.initMaterialRefresh();
            mView.initRecyclerView();
            getHistoryList();
        }
    }

    @Override
    public void getHistoryList() {
        pageIndex = 1;
        isLoadMore = false;
        mView.getHistoryList(mPointId, pageIndex, pageSize);
    }

    @Override
    public void setHistoryList(List<PointCheckingHistoryBean> list) {
        if (list == null)
            list = new ArrayList<>();

        if (isLoadMore){
            mView.addDataList(list);
        }else {
            // Only a fresh first page updates the empty-state view; an empty appended page leaves
            // it as it was.
            mView.setNoContentVisible(list.size() == 0? View.VISIBLE: View.GONE);
            mView.setDataList(list);
        }
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, so the first loadMore asks for page 2.
        pageIndex++;
        isLoadMore = true;
        mView.getHistoryList(mPointId, pageIndex, pageSize);
    }
}
