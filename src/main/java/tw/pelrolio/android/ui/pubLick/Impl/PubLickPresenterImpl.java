/*
 * Drives the inspection plan list screen. It loads plans from PubLickBeanModel, shows an
 * empty-state hint, and opens plan details. It also gates task download and upload, and completes
 * a whole plan. totoUpload decides between the upload screen and a reminder dialog by looking for
 * a plan that could still be completed, using getSysPointFact for per-subsystem coverage.
 * onComplete checks a spot-check quota, marks the plan state 2 with an end time, and reloads the
 * list through initData.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.pubLick.Contract.PubLickContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PubLickPresenterImpl implements PubLickContract.PubLickPresenter {

    private PubLickContract.PubLickView mView;
    private PubLickBeanModel mPubLickBeanModel;
    private LineReportModel mLineReportModel;

    public PubLickPresenterImpl(PubLickContract.PubLickView view) {
        mView = view;
        mPubLickBeanModel = new PubLickBeanModel();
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
        List<PubLickBean> pubLickBeanList = mPubLickBeanModel.loadInspectionPlanList();
        setPubLickPlanList(pubLickBeanList);
    }

    @Override
    public void setPubLickPlanList(List<PubLickBean> pubLickBeanList) {
        // A null or empty list shows the download hint. The list, even an empty or null one, is
        // still passed to the view, so the adapter is refreshed in both branches.
        if (AppUtils.isListEmpty(pubLickBeanList) || pubLickBeanList.size() == 0) {
            mView.setRlNoContentText("请点击右上角下载任务");
            mView.setNoContentVisible(View.VISIBLE);
        } else {
            mView.setNoContentVisible(View.GONE);
        }
        mView.setPlanList(pubLickBeanList);
    }

    @Override
    public void toPublicDetailActivity(PubLickBean pubLickBean) {
        if (pubLickBean != null) {
            mView.toPublicDetailActivity(pubLickBean);
        }
    }

    @Override
    public void showToolDialog() {
        mView.showToolDialog();
    }

    @Override
    public void getDownloadTask() {
        // Download is allowed only when updateInspectionPlanList returns an empty list. Any entry
        // it returns blocks the download screen with a prompt to upload first.
        boolean b = AppUtils.isListEmpty(mPubLickBeanModel.updateInspectionPlanList());
        if (b) {
            mView.toDownloadNewActivity();
        } else {
            mView.showMsg("存在需要上传的离线任务,请先上传");
        }
    }

    @Override
    public void totoUpload() {
        //获取状态
        long reportState = mLineReportModel.getState("公区巡查");
        // A report state above 0 from LineReportModel sends the user straight to the upload dialog
        // without scanning plans.
        if (reportState <= 0) {
            //计划列表
            List<PubLickBean> list = mPubLickBeanModel.loadInspectionPlanList();
            //是否有可完成但未完成的计划
            boolean hasCompletable = false;
            if (list == null) {
                list = new ArrayList<>();
            }
            // Stops at the first plan judged completable, so one such plan is enough to show the
            // completion reminder instead of the upload screen.
            for (PubLickBean pubLickBean : list) {
                List<PublicPointBean> pubLickBeenList = mPubLickBeanModel.loadInspectionPlanPointList(pubLickBean.getTaskId(), false);
                boolean isMustCheck = false;
                //是否有必查点
                if (!AppUtils.isListEmpty(pubLickBeenList)) {
                    for (PublicPointBean pointBean : pubLickBeenList) {
                        // Reassigned each pass and the loop breaks on the first 1, so after the
                        // loop it is true exactly when any point has IsMustCheck equal to 1.
                        isMustCheck = 1 == pointBean.getIsMustCheck();
                        if (isMustCheck) {
                            break;
                        }
                    }
                    // A plan with points counts as completable only when it has a begin time, no
                    // must-check point, state other than 2, full subsystem coverage, and an end
                    // time that compareDateTime does not rate -1 against now.
                    if (!AppUtils.isBlank(pubLickBean.getDidBeginTime()) && !isMustCheck && pubLickBean.getPlanState() != 2) {
                        //点位覆盖率判断
                        if (getSysPointFact(mPubLickBeanModel.getTaskPointList(pubLickBean.getTaskId()))) {
                            //任务是否过期
                            if (-1 != AppUtils.compareDateTime(pubLickBean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
                                hasCompletable = true;
                                break;
                            }
                        }
                    }
                } else if (pubLickBean.getPlanState() != 2) {
                    //任务是否过期
                    if (-1 != AppUtils.compareDateTime(pubLickBean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
                        // A plan with no points skips the begin-time and coverage rules and needs
                        // only a state other than 2 and an unexpired end time.
                        hasCompletable = true;
                        break;
                    }
                }
            }
            if (hasCompletable) {
                mView.showCompleteNoticeDialog();
            } else {
                mView.toUploadActivity();
            }
        } else {
            mView.showUpDialog();
        }
    }

    /**
     * 子系统点位 覆盖
     */
    private boolean getSysPointFact(List<PublicPointBean> taskPointList) {
        //子系统点位sys_point_id List
        List<PublicPointBean> pointBeanList = new ArrayList<>();
        //HashSet不能添加重复的值
        Set<Object> set = new HashSet<>();
        // Keeps the first point seen for each distinct sysPointId, with a null id counted once as
        // well, so each subsystem is checked a single time. An empty or null list leaves nothing
        // to check, and the method returns true.
        if (!AppUtils.isListEmpty(taskPointList)) {
            for (PublicPointBean pointBean : taskPointList) {
                if (pointBean != null) {
                    if (set.add(pointBean.getSysPointId())) {
                        pointBeanList.add(pointBean);
                    }
                }
            }
        }
        for (PublicPointBean pointBean : pointBeanList) {
            //子系统应建点位数
            long sysPointCount = mPubLickBeanModel.getSysPointNum(pointBean.getTaskId(), pointBean.getSysPointId());
            //子系统实建点位
            long donePointNum = mPubLickBeanModel.getSysPointNumByState(pointBean.getTaskId(), pointBean.getSysPointId(), 1);
            //子系统（实建点位数/应建点位数）*100%
            int scale = 4;
            // The ratio is taken at scale 4 and then multiplied by 100 to get a percentage. For
            // example, 3 done of 4 gives 0.75, which becomes 75, and that fails a subsystem
            // percentage of 80.
            float r = 100 * AppUtils.divideWithScale(donePointNum, sysPointCount, scale);
            if (r < pointBean.getSysPointPercentage()) {//子系统覆盖率
                return false;
            }
        }
        return true;
    }

    @Override
    public void onComplete(PubLickBean mPubLickBean) {
        //完成任务
        int neiBuFact = mPubLickBean.selective();
        long taskAdjustQuantity = mPubLickBeanModel.getCompleteOtherCheckPointCount(mPubLickBean.getTaskId());
        // Integer.parseInt throws NumberFormatException when shouldCheck is not a decimal integer.
        // That happens before any state is written.
        int completeFact = Integer.parseInt(mPubLickBean.getShouldCheck());
        // Above 10 points, blocks while fewer than shouldCheck, and at least 10, are done. For
        // example, 12, 8 and 5 or 12, 10 and 5 block the task, while 12, 8 and 10 let it proceed.
        if (neiBuFact > 10 && taskAdjustQuantity < (completeFact < 10 ? 10 : completeFact)) {
            mView.showMsg("抽查点位覆盖率未达标，无法完成", true);
            return;
        }
        String endTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        // State 2 is written together with the finish time to the second. It is followed by
        // isUpdatePlanBean, and then by initData so the list shows the new state.
        mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 2, endTime);
        mPubLickBeanModel.isUpdatePlanBean(mPubLickBean.getTaskId());
        mView.showMsg("计划已完成，请及时上传");
        initData();
    }
}
