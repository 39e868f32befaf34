/*
 * Drives the visit task detail screen. init reads the task ID from the Intent, builds the action
 * bar, tabs and listeners, and hands the ID to the view's fragments. initData asks the view to
 * load the task's execution figures, and setDetailBean shows the unvisited, booked and visited
 * counts plus the planned and actual coverage rates. save asks the view to mark the task complete.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.content.Intent;

import tw.pelrolio.android.bean.Visit.VisitDetailBean;
import tw.pelrolio.android.ui.Visit.Contract.VisitDetailContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * description：拜访任务明细Presenter实现类
 */

public class VisitDetailPresenterImpl implements VisitDetailContract.VisitDetailPresenter {
    /**
     * mView
     */
    private VisitDetailContract.VisitDetailView mView;

    /**
     * mTaskId
     */
    private String mTaskId;

    /**
     * VisitDetailPresenterImpl
     *
     * @param view VisitDetailContract.VisitDetailView
     */
    public VisitDetailPresenterImpl(VisitDetailContract.VisitDetailView view) {
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        mTaskId = intent.getStringExtra("TaskId");

        // A blank ID shows an error at once and schedules an exit one second later; the setup
        // below still runs in the meantime with the blank ID.
        if (AppUtils.isBlank(mTaskId)) {
            mView.showMsg("参数错误");

            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
        }

        mView.initActionBar();
        mView.initView();
        mView.initTabLayout();
        mView.initListener();

        mView.setFragment(mTaskId);
    }

    @Override
    public void initData() {
        mView.getTaskExecutionInfo(mTaskId);
    }

    @Override
    public void setDetailBean(VisitDetailBean detailBean) {
        mView.setTvUnSumText(detailBean.getUnvisitCount());
        mView.setTvBespeakSumText(detailBean.getAppointmentCount());
        mView.setTvFinishSumText(detailBean.getVisitedCount());

        // Each rate is formatted and shown after a fixed label, followed by a percent sign.
        mView.setTvPlanRateText("计划覆盖率：" + AppUtils.formatNumberString(detailBean.getPlanCoverageRate()) + "%");
        mView.setTvRealRateText("实际覆盖率：" + AppUtils.formatNumberString(detailBean.getRealCoverageRate()) + "%");
    }

    @Override
    public void save() {
        mView.getTaskComplete(mTaskId);
    }
}
