/*
 * Runs the task list screen for green maintenance. It loads every plan from GreenBeanModel and
 * shows either the list or a prompt to download tasks. Downloading is allowed only when no offline
 * task is waiting to be uploaded. Uploading first checks for pending line reports, then warns when
 * some task could still be completed. onComplete marks a plan as finished with the current time
 * and reloads the list.
 */
package tw.pelrolio.android.ui.Green.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Green.Contract.GreenContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class GreenPresenterImpl implements GreenContract.GreenPresenter {

    private GreenContract.GreenView mView;
    private BaseInfoBeanModel mInfoBeanModel;
    private GreenBeanModel mGreenBeanModel;
    private LineReportModel mLineReportModel;

    public GreenPresenterImpl(GreenContract.GreenView view) {
        mView = view;
        mInfoBeanModel = new BaseInfoBeanModel();
        mGreenBeanModel = new GreenBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
    }

    @Override
    public void initData() {
        List<GreenBean> mGreenProjectPlanList = mGreenBeanModel.loadInspectionPlanList();
        setPubLickPlanList(mGreenProjectPlanList);
    }

    private void setPubLickPlanList(List<GreenBean> mList) {

        // The view receives the list even when it is empty, together with the prompt to download
        // tasks.
        if (AppUtils.isListEmpty(mList) || mList.size() == 0) {
            mView.setRlNoContentText("请点击右上角下载任务");
            mView.setNoContentVisible(View.VISIBLE);
        } else {
            mView.setNoContentVisible(View.GONE);
        }
        mView.setPlanList(mList);
    }

    @Override
    public void showToolDialog() {
        mView.showToolDialog();
    }

    @Override
    public void getDownloadTask() {
        // If any plan is returned as needing upload, downloading is blocked.
        List<GreenBean> updateList = mGreenBeanModel.updateInspectionPlanList();
        if (!AppUtils.isListEmpty(updateList)) {
            mView.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            mView.toDownloadNewActivity();
        }
    }

    @Override
    public void totoUpload() {
        // A line-report state above 0 for "绿化养护" shows the upload dialog instead of going on to
        // the completion check.
        long state = mLineReportModel.getState("绿化养护");
        if (state <= 0) {
            List<GreenBean> list = mGreenBeanModel.loadInspectionPlanList();
            if (list == null) {
                list = new ArrayList<>();
            }
            // 是否存在未完成且可完成的任务
            boolean showNotice = false;
            // Looks for the first task that is not finished (state 2) and not past its end time;
            // finding one shows the completion notice instead of opening the upload screen.
            for (GreenBean bean : list) {
                List<GreenPoint> greenPointList = mGreenBeanModel.loadInspectionPlanPointList(bean.getTaskId(),
                        false);
                if (!AppUtils.isListEmpty(greenPointList)) {
                    int isMustCheck = 0;
                    for (GreenPoint point : greenPointList) {
                        if (1 == point.getIsMustCheck()) {
                            isMustCheck = 1;
                            break;
                        }
                    }
                    // For a task with points, the notice also requires a recorded begin time, no
                    // point with isMustCheck equal to 1, and every system point reaching its
                    // required percentage.
                    if (!AppUtils.isBlank(bean.getDidBeginTime()) && isMustCheck == 0 && bean.getPlanState() != 2 &&
                            getSysPointFact(mGreenBeanModel.getTaskPointList(bean.getTaskId())) && -1 != AppUtils
                            .compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTimeWithPattern
                                    ("yyyy-MM-dd HH:mm"))) {
                        showNotice = true;
                        break;
                    }
                } else {
                    // For a task without points, only the state and the end time are checked.
                    if (bean.getPlanState() != 2 && -1 != AppUtils.compareDateTime(bean.getEndTime(), DateUtils
                            .formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm"))) {
                        showNotice = true;
                        break;
                    }
                }
            }
            if (showNotice) {
                mView.showCompleteNoticeDialog();
                return;
            }
            mView.toUploadActivity();
        } else {
            mView.showUpDialog();
        }
    }

    /**
     * Returns whether each system point in the task has reached its required completion
     * percentage. Points are first reduced to one per sysPointId; then the points in state 1 are
     * divided by all points for that id. Example: 3 of 4 done gives 0.7500 × 100 = 75, which fails
     * a requirement of 80. An empty or null list returns true.
     */
    private boolean getSysPointFact(List<GreenPoint> mPointList) {
        List<GreenPoint> mNewList = new ArrayList<>();
        Set<String> mSysPointIdSet = new HashSet<>();
        if (!AppUtils.isListEmpty(mPointList)) {
            for (GreenPoint bean : mPointList) {
                // Set.add returns false for an id already seen, so only the first point for each
                // sysPointId is kept; null points are skipped.
                if (bean != null && mSysPointIdSet.add(bean.getSysPointId())) {
                    mNewList.add(bean);
                }
            }
        }
        boolean isFact = true;
        for (GreenPoint point : mNewList) {
            long mRecordCount = mGreenBeanModel.getSysPointNum(point.getTaskId(), point.getSysPointId());
            long donePointNum = mGreenBeanModel.getSysPointNumByState(point.getTaskId(), point
                    .getSysPointId(), 1);
            if ((AppUtils.divideWithScale(donePointNum, mRecordCount, 4) * 100) < point
                    .getSysPointPercentage()) {
                isFact = false;
                break;
            }
            isFact = true;
        }
        return isFact;
    }

    @Override
    public void toGreenDetailActivity(GreenBean greenBean) {
        if (greenBean != null) {
            mView.toGreenDetailActivity(greenBean);
        }
    }

    @Override
    public void onComplete(GreenBean greenBean) {
        // 更改巡查任务状态为"已完成（2：已完成）"
        String mEndTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        // Sets state 2 with an end time at second precision, then reloads so the list shows the
        // new state.
        mGreenBeanModel.updateInspectionPlanState(greenBean.getTaskId(), 2, mEndTime);
        // 是否更新巡查任务
        mGreenBeanModel.isUpdatePlanBean(greenBean.getTaskId());
        mView.showMsg("计划已完成，请及时上传");
        initData();
    }


}
