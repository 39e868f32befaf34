/*
 * Pages through a point's scan history. The view requests page pageIndex with pageSize 10 and
 * hands the JSON reply back to seList, which parses it and either replaces or appends the shown
 * list. onRefresh goes back to page 1, and onRefreshLoadMore moves to the next page and flags the
 * reply for appending. setTemporaryData must run before init so the right point is used.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanVisitorPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanVisitorView;

/**
 * 巡检计划
 * 巡查者列表  presenter实现类
 */
public class PlanVisitorPresenterImpl implements PlanVisitorPresenter {

    private boolean isTemporary = false; //是否临时点位

    private PlanVisitorView mView;

    private int pageIndex; //页码
    private int pageSize; //条数
    /**
     * Set by the last refresh or load-more call; tells seList whether to append or replace.
     */
    private boolean isLoadMore;

    private TaskPoint mPointBean; //点位
    private TaskPoint temporaryPoint; // 临时添加的点位

    public PlanVisitorPresenterImpl(PlanVisitorView view) {
        this.mView = view;
        pageIndex = 1;
        pageSize = 10;
        isLoadMore = false;
    }

    @Override
    public void init(TaskPoint pointBean) {
        mView.initRecycleView();
        mView.initRefresh();

        if (!isTemporary) {
            this.mPointBean = pointBean;
            if (mPointBean == null) {
                mView.showMsg("数据异常");
                mView.delayExit(1000);
            }
        } else {
            if (temporaryPoint == null) {
                mView.showMsg("数据异常");
                mView.delayExit(1000);
            }
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        isLoadMore = false;
        initDate();
    }

    @Override
    public void onRefreshLoadMore() {
        // The page is advanced before the request is made.
        pageIndex++;
        isLoadMore = true;
        initDate();
    }

    @Override
    public void initDate() {

        if (!isTemporary) {//不是临时点位
            if (mPointBean != null) {
                mView.pointScanHistory(mPointBean.getPointId(), pageIndex, pageSize);
            }
        } else {  //临时点位
            if (temporaryPoint != null) {
                // Temporary points are queried by their own pointId.
                mView.pointScanHistory(temporaryPoint.getPointId(), pageIndex, pageSize);
            }
        }
    }

    @Override
    public void seList(String data) {
        // Parses a JSON array into PlanVisitorBean objects; a null result is treated as an empty
        // page.
        List<PlanVisitorBean> list = new Gson().fromJson(data, new TypeToken<List<PlanVisitorBean>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        // The empty hint appears only for an empty first page; an empty extra page just adds
        // nothing.
        if (list.size() == 0 && !isLoadMore) {
            mView.setNoContentVisible(View.VISIBLE);
        } else {
            mView.setNoContentVisible(View.GONE);
        }
        if (isLoadMore) {
            mView.addList(list);
        } else {
            mView.setList(list);
        }
    }

    @Override
    public void setTemporaryData(TaskPoint point, boolean isTemporary) {
        this.temporaryPoint = point;
        this.isTemporary = isTemporary;
    }


}
