/*
 * Runs the point search screen, where search takes a point id and a point name, at least one
 * non-blank, and sends them with a page number to the view. A scan result goes through onScanPoint
 * as an id-only search. The view answers through setPointSearchList, which appends or replaces
 * rows depending on isLoadMore and records whether more pages may follow. loadMore and the
 * no-argument search reuse the last stored criteria, and canLoadMore is the check callers make
 * before loading more.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.ui.Search.Presenter.PointSearchPresenter;
import tw.pelrolio.android.ui.Search.View.PointSearchView;
import tw.pelrolio.android.util.AppUtils;

public class PointSearchPresenterImpl implements PointSearchPresenter{

    private PointSearchView mView;

    private String pointId;//点位编号
    private String pointName;//点位名称
    private boolean isCanLoadMore;//是否能加载更多
    private boolean isLoadMore = false;//是否是加载更多

    private int pageIndex = 1;//构造当前跳转页码
    private int pageSize = 10;//每次加载多少条数据

    public PointSearchPresenterImpl(PointSearchView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        //初始化标题栏，RecyclerView和刷新
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initMaterialRefresh();
    }

    @Override
    public void openScan(int type) {
        mView.toScanView(type);
    }

    @Override
    public void onScanPoint(String result) {
        // A blank scan is ignored; otherwise the manual input box is cleared and the scanned text
        // is searched by id alone.
        if (!AppUtils.isBlank(result)){
            mView.setEtScanResultText("");//清空手动输入的点位

            search(result, "");
        }
    }

    @Override
    public void search(String pointId, String pointName) {
        if (AppUtils.isBlank(pointId) && AppUtils.isBlank(pointName)){
            mView.showMsg("请先扫描点位或输入点位名称");
        }else {
            // A load-more request moves on to the next page; any other search starts again at page
            // 1.
            if (isLoadMore)
                pageIndex++;
            else
                pageIndex = 1;

            this.pointId = pointId;
            this.pointName = pointName;
            mView.search(pointId, pointName, pageIndex, pageSize);
        }
    }

    @Override
    public void setPointSearchList(List<NewPointSearchBean> list) {
        if (list == null)
            list = new ArrayList<>();

        // More pages are allowed only when this page held at least five items. For example, 7
        // items enables loading more and 4 disables it.
        if (AppUtils.isListEmpty(list) || list.size() < 5){
            isCanLoadMore = false;
        }else {
            isCanLoadMore = true;
        }

        if (isLoadMore){
            // The flag is reset once the appended page has arrived, so the next plain search
            // starts from page 1 again.
            isLoadMore = false;

            mView.addPointSearchList(list);
        }else {
            mView.setPointSearchList(list);
        }
    }

    @Override
    public void search() {
        search(pointId, pointName);
    }

    @Override
    public boolean canLoadMore() {
        if (!isCanLoadMore)
            mView.showMsg("没有更多内容了");
        return isCanLoadMore;
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        search(pointId, pointName);
    }
}
