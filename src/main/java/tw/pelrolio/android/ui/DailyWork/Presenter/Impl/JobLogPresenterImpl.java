/*
 * Presenter for the job-log screen. It runs the view's setup and keeps an integer state that picks
 * both the right-hand toolbar text and which screen the toolbar action opens. State 0 means log
 * settings.
 */
package tw.pelrolio.android.ui.DailyWork.Presenter.Impl;

import tw.pelrolio.android.ui.DailyWork.Presenter.JobLogPresenter;
import tw.pelrolio.android.ui.DailyWork.View.JobLogView;

public class JobLogPresenterImpl implements JobLogPresenter {
    private JobLogView mView;
    private int mState;

    public JobLogPresenterImpl(JobLogView view) {
        mView = view;
        mState = 0;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initTabLayout();
        mView.initListener();
    }

    @Override
    public void setState(int i) {
        mState = i;
        mView.setTvRightText(mState == 0 ? "日志设置" : "筛选");
    }

    @Override
    public void showDialog() {
        // Any non-zero state, not only 1, falls through to the filter branch.
        if (mState == 0) {      //日志设置
            mView.toReportTargetActivity();
        } else {    //筛选
            mView.toSectionActivity();
        }
    }

    @Override
    public void getIntetReport() {

    }
}
