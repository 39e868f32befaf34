/*
 * Drives a paged list of appointment entries for one task. The view is asked for a page, hands the
 * loaded list back through setList, and the presenter either replaces or appends it depending on
 * whether the request was a refresh or a load-more. init must run first, because it reads the task
 * id that every fetch and navigation call forwards.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.ui.Visit.Contract.BespeakVisitContract;
import tw.pelrolio.android.util.AppUtils;

public class BespeakVisitPresenterImpl implements BespeakVisitContract.BespeakVisitPresenter {

    private BespeakVisitContract.BespeakVisitView mView;

    private String mTaskId;
    //页数
    private int page, size;
    //是否加载更多
    private boolean isLoadMore;

    public BespeakVisitPresenterImpl(BespeakVisitContract.BespeakVisitView view) {
        mView = view;
        isLoadMore = false;
        page = 1;
        size = 10;
    }

    @Override
    public void init(Bundle bundle) {
        mTaskId = bundle.getString("TaskId");
        mView.initRecycleView();
        mView.initListener();
        mView.initRefresh();
    }

    @Override
    public void onFresh() {
        isLoadMore = false;
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        page += 1;
        initData();
    }

    @Override
    public void initData() {
        mView.getAppointmentsList(mTaskId, page, size);
    }

    @Override
    public void setList(List<BespeakVisitBean> list) {
        // Null or empty input is turned into an empty list so the size() call below cannot fail.
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        // On refresh an empty result shows the no-content view. On load-more an empty page appends
        // nothing and leaves that view as it was.
        if (!isLoadMore) {
            //非加载更多界面
            mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(list);
        } else {
            //加载更多数据
            mView.addList(list);
        }
    }

    @Override
    public void toVisitUserRegisterActivity(BespeakVisitBean bean) {
        // The numeric room and customer ids are converted to strings for the view; the other
        // fields pass through unchanged.
        mView.toVisitUserRegisterActivity(
                mTaskId,
                String.valueOf(bean.getRoomID()),
                bean.getRoomName(),
                String.valueOf(bean.getCustID()),
                bean.getCustName(),
                bean.getIID(),
                bean.getMobile(),
                bean.getVisitWayID(),
                bean.getVisitWay()
        );
    }

    @Override
    public void toVisitRegisterActivity(BespeakVisitBean bean) {
        mView.toVisitRegisterActivity(mTaskId, bean);
    }

    @Override
    public void getRemove(BespeakVisitBean bean) {
        mView.getRemove(bean.getIID());
    }
}
