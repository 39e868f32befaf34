/*
 * Presenter for the list of report targets. init only sets up the view; loading starts when
 * initData is called, and the view returns the list through setObjectsList. getRemove passes a
 * target's id to the view for deletion, and filter navigation goes straight to the view.
 */
package tw.pelrolio.android.ui.DailyWork.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.DailyWork.TargetBean;
import tw.pelrolio.android.ui.DailyWork.Contract.ReportTargetContract;
import tw.pelrolio.android.util.AppUtils;

public class ReportTargetPresenterImpl implements ReportTargetContract.ReportTargetPresenter {
    private ReportTargetContract.ReportTargetView mView;

    public ReportTargetPresenterImpl(ReportTargetContract.ReportTargetView view) {
        mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
        mView.initFresh();
    }

    /**
     * Loading is kept separate from init, so the list is fetched only when initData is called.
     */
    @Override
    public void initData() {
        mView.getObjects();
    }

    @Override
    public void setObjectsList(List<TargetBean> list) {
        // A null or empty result becomes an empty list, so the view never receives null.
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        mView.setList(list);
    }

    @Override
    public void toFilterActivity() {
        mView.toFilterActivity();
    }

    @Override
    public void getRemove(TargetBean targetBean) {
        // A null target is ignored, so no removal request is made for it.
        if (targetBean != null) {
            mView.getRemove(targetBean.getId());
        }
    }
}
