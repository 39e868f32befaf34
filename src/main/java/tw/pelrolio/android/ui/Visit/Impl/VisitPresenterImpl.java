/*
 * Drives the top-level visit list. init sets up the action bar, list and pull-to-refresh, initData
 * asks the view to load the visits, and setList shows them or an empty-state view. Tapping an item
 * forwards it to the view to open its detail, and the presenter keeps no list of its own.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Visit.VisitBean;
import tw.pelrolio.android.ui.Visit.Contract.VisitContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * description：Presenter接口实现类
 */

public class VisitPresenterImpl implements VisitContract.VisitPresenter {
    /**
     * mView
     */
    private VisitContract.VisitView mView;

    /**
     * mInfoBeanModel
     */
    private BaseInfoBeanModel mInfoBeanModel;

    /**
     * VisitPresenterImpl
     *
     * @param view VisitContract.VisitView
     */
    public VisitPresenterImpl(VisitContract.VisitView view) {
        mView = view;

        mInfoBeanModel = new BaseInfoBeanModel();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initFresh();
    }

    @Override
    public void initData() {
        mView.getVisitList();
    }

    @Override
    public void setList(List<VisitBean> list) {
        // Null or empty input is shown as an empty list with the no-content view visible.
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }

        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setList(list);
    }

    @Override
    public void toVisitDetailActivity(VisitBean item) {
        mView.toVisitDetailActivity(item);
    }
}
