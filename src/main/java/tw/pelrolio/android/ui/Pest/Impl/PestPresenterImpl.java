/*
 * Runs the pest-inspection plan list screen. initData loads all plans and switches the empty hint.
 * getDownloadTask refuses to download while plans wait for upload. totoUpload first sends the user
 * to upload pending 四害消杀 reports, then looks for any plan that can still be completed before
 * allowing the upload screen. onComplete marks a plan finished and reloads the list, so each
 * action that changes data ends by refreshing from the model.
 */
package tw.pelrolio.android.ui.Pest.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Pest.Contract.PestContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Description: 虫害巡查业务实现
 */

public class PestPresenterImpl implements PestContract.PestPresenter {

    private PestContract.PestView mView;

    private BaseInfoBeanModel        mInfoBeanModel;     //基础信息业务实现类
    private PestBeanModel            mPestBeanModel;     //虫害巡查业务实现类
    private LineReportModel          mLineReportModel;   //报事报修业务实现类


    public PestPresenterImpl(PestContract.PestView view) {
        this.mView = view;
        mInfoBeanModel = new BaseInfoBeanModel();
        mPestBeanModel = new PestBeanModel();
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
        // 虫害巡查计划
        setPubLickPlanList(mPestBeanModel.loadInspectionPlanList());
    }

    /**
     * 虫害巡查计划列表
     *
     * @param mItemList
     */
    private void setPubLickPlanList(List<PestBean> mItemList) {
        // The empty hint points the user to the download action in the toolbar.
        if (AppUtils.isListEmpty(mItemList) || mItemList.size() == 0) {
            mView.setRlNoContentText("请点击右上角下载任务");
            mView.setNoContentVisible(View.VISIBLE);
        } else {
            mView.setNoContentVisible(View.GONE);
        }
        // The list is passed even when empty, so the adapter always reflects the latest load.
        mView.setPlanList(mItemList);
    }

    @Override
    public void showToolDialog() {
        mView.showToolDialog();
    }

    @Override
    public void getDownloadTask() {
        // A non-empty result is treated as offline work awaiting upload and stops a new download.
        List<PestBean> mUpladBeans = mPestBeanModel.updateInspectionPlanList();
        if (!AppUtils.isListEmpty(mUpladBeans)) {
            mView.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            mView.toDownloadNewActivity();
        }
    }

    @Override
    public void totoUpload() {
        // Any pending "四害消杀" report sends the user to upload those first, before plans are
        // checked.
        long mFourReportCount = mLineReportModel.getState("四害消杀");
        if (mFourReportCount <= 0) {
            // This stays true unless some plan not in state 2 could still be completed in time;
            // one such plan is enough to stop the loop.
            boolean isComplete = true;
            List<PestBean> mBeanList = mPestBeanModel.loadInspectionPlanList();
            if (mBeanList == null) {
                mBeanList = new ArrayList<>();
            }
            for (PestBean bean : mBeanList) {
                List<PestPoint> mPointList = mPestBeanModel.loadInspectionPlanPointList(bean.getTaskId(), false);
                if (!AppUtils.isListEmpty(mPointList)) {
                    // 巡查点完成
                    boolean isPointComplete = true;
                    // Any point with isMustCheck equal to 1 means the plan's mandatory points are
                    // not all done.
                    for (PestPoint pointBean : mPointList) {
                        if (1 == pointBean.getIsMustCheck()) {
                            isPointComplete = false;
                            break;
                        }
                    }
                    // A plan with points blocks the upload only when all of these hold: it was
                    // started, it has no must-check points left, it is not in state 2, every point
                    // group meets its percentage, and its end time has not passed.
                    if (!AppUtils.isBlank(bean.getDidBeginTime()) && isPointComplete) {
                        if (bean.getPlanState() != 2) {
                            // 验证点位百分比
                            if (getSysPointFact(mPestBeanModel.getTaskPointList(bean.getTaskId())) &&
                                    -1 != AppUtils.compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm"))) {
                                isComplete = false;
                                break;
                            }
                        }
                    }
                } else {
                    // A plan without points blocks the upload whenever it is not in state 2 and
                    // its end time has not passed.
                    if (bean.getPlanState() != 2) {
                        if (-1 != AppUtils.compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm"))) {
                            isComplete = false;
                            break;
                        }
                    }
                }
            }
            // Any such plan brings up the completion notice instead of the upload screen.
            if (!isComplete) {
                mView.showCompleteNoticeDialog();
            } else {
                mView.toUploadActivity();
            }
        } else {
            // 有事件报修需要上传
            mView.showUpDialog();
        }
    }


    /**
     * 判断各点位完成百分比是否达标
     */
    private boolean getSysPointFact(List<PestPoint> mList) {
        // Points are grouped by sysPointId, keeping the first of each id. Null entries are
        // dropped, and a null or empty list returns true.
        List<PestPoint> mIsPointList = new ArrayList<>();
        Set<String> mIsPointId = new HashSet<>();
        //该循环目的是去除巡查点中重复的
        if (!AppUtils.isListEmpty(mList)) {
            for (PestPoint pestPoint : mList) {
                if (pestPoint != null) {
                    if (mIsPointId.add(pestPoint.getSysPointId())) {
                        mIsPointList.add(pestPoint);
                    }
                }
            }
        }
        boolean isOver = true;
        for (PestPoint pestPoint : mIsPointList) {
            // Ratio is the count of points in state 1 over all points of the group, to 4 decimals,
            // then scaled to a percentage. Example: 3 of 4 done gives 0.75, so 75, which fails a
            // required 80.
            long mSysPointCount = mPestBeanModel.getSysPointNum(pestPoint.getTaskId(), pestPoint.getSysPointId());
            float mSysPointRatio = AppUtils.divideWithScale(mPestBeanModel.getSysPointNumByState(pestPoint.getTaskId(), pestPoint.getSysPointId(), 1), mSysPointCount, 4);
            float mThis = mSysPointRatio * 100;
            float mTotal = pestPoint.getSysPointPercentage();
            if (mThis < mTotal) {
                isOver = false;
                break;
            }
        }
        return isOver;
    }


    @Override
    public void toPestDetailActivity(PestBean item) {
        // A null item is ignored rather than opening the detail screen.
        if (item != null) {
            mView.toPestDetailActivity(item);
        }
    }

    @Override
    public void onComplete(PestBean item) {
        String mCurrentTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        // State 2 marks the plan finished and records the completion time; initData then reloads
        // the list to show it.
        mPestBeanModel.updateInspectionPlanState(item.getTaskId(), 2, mCurrentTime);
        mPestBeanModel.isUpdatePlanBean(item.getTaskId());
        mView.showMsg("计划已完成，请及时上传");
        initData();
    }

}
