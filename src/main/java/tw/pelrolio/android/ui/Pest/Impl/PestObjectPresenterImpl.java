/*
 * Drives the screen for one inspection point. init reads the point and scan flag from the intent,
 * then sets the title and passes both to the fragments. onCompleteClick runs an ordered chain of
 * checks: scan, expiry, photos, all standards checked, and incidents or reports for failed items.
 * It stops at the first failing check with a message, and opens the confirmation dialog only when
 * every check passes. complete then does the writes and relies on the point that init stored.
 */
package tw.pelrolio.android.ui.Pest.Impl;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Pest.Contract.PestObjectContract;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Description: 虫害巡查Pest对象业务实现
 */

public class PestObjectPresenterImpl implements PestObjectContract.PestObjectPresenter {

    private final PestObjectContract.PestObjectView mView;
    //虫害巡查列表业务操作实现
    private final PestBeanModel   mPestBeanModel;
    //报修业务操作实现
    private final LineReportModel mLineReportModel;


    //传递过来的巡查点业务实现对象
    private PestPoint             mPointBean;


    public PestObjectPresenterImpl(PestObjectContract.PestObjectView view) {
        this.mView = view;
        mPestBeanModel = new PestBeanModel();
        mLineReportModel = new LineReportModel();
    }


    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();
        mPointBean = (PestPoint) intent.getSerializableExtra(PestObjectActivity.mPestPointBean);
        // The scan flag defaults to false when the extra is absent.
        boolean mIsScan = intent.getBooleanExtra(PestObjectActivity.mIsScan, false);
        // With no point, the method shows a message, exits after 1000 ms and returns before any
        // title or fragment data is set.
        if (mPointBean == null) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        mView.setTvToolbarTitleText(mPointBean.getPointName());
        mView.setFragmentData(mPointBean, mIsScan);
    }

    @Override
    public void onCompleteClick() {
        if (mPointBean == null) {
            //直接退出
        } else {
            // Blocks completion while the task requires scanning and this point has not been
            // scanned.
            if (!mPointBean.isScan() && mPestBeanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描点位后才能进行操作");
            } else if (getTaskIsOverTime()) {
                mView.showMsg("任务已过期");
            } else {
                // The photo requirement is per point (getNeedPhotograph equal to 1) when the
                // VERSION_TYPE resource starts with "baoli", and per task (isTaskPhotograph)
                // otherwise; a point with no file fails only when that requirement holds.
                if (!mPestBeanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId()) &&
                        (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli") ? 1 == mPointBean.getNeedPhotograph() :
                                mPestBeanModel.isTaskPhotograph(mPointBean.getTaskId()))) {
                    // 没有照片
                    mView.showMsg("未发现核查照片，请拍照");
                } else if (mPestBeanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId()) ||
                        !(mPestBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId()) &&
                                mPestBeanModel.isPointPhotograph(mPointBean.getTaskId()))) {
                    // 验证巡查对象没有填写完全
                    if (!mPestBeanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId())) {
                        // This branch is reached when an error photo exists, or when the task does
                        // not require photos of failed items or the point has none. isRegist false
                        // means some standards still have no result.
                        mView.showMsg("还有对象标准未核查");
                    } else {
                        // 检测数据
                        List<PestIncident> mList = mPestBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
                        // The dialog opens when nothing failed, incidents are recorded, the task
                        // needs no incidents, or a 四害消杀 report exists for this point; otherwise
                        // failed items must be reported first.
                        if ((!mPestBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId()) || (mList != null && mList.size() > 0)) ||
                                !mPestBeanModel.isIncident(mPointBean.getTaskId()) ||
                                mLineReportModel.getState("四害消杀", mPointBean.getTaskId(), mPointBean.getPointId()) > 0) {
                            mView.showDialog(mPointBean.getPointName());
                        } else {
                            // 不合格项，未填写事件或未报事
                            mView.showMsg("有不合格项，请报事");
                        }
                    }
                } else {
                    // 有不合格项但没有照片
                    mView.showMsg("有不合格项，请拍照");
                }
            }
        }
    }

    /**
     * 完成任务
     */
    @Override
    public void complete() {
        // A plan still in state 0 is first moved to state 1 with a start time, so that a plan
        // completed without earlier results still gets a start time.
        PestBean planBean = mPestBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        if (planBean.getPlanState() == 0) {
            mPestBeanModel.updateInspectionPlanState(planBean.getTaskId(), 1);
            // 保存开始巡查时间
            mPestBeanModel.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
        // The plan is refreshed before this point is marked complete.
        mPestBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
        mPestBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
    }



    /**
     * 查询任务是否过期
     *
     * @return 任务的结束时间是否小于当前时间
     */
    private boolean getTaskIsOverTime() {
        // The comparison is made at minute precision, and only -1 (end time before now) counts as
        // expired. Example: end 10:00 and now 10:01 is expired; end and now both 10:00 is not.
        boolean isOverTime = false;
        PestBean bean = mPestBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        String mTimes = bean.getEndTime();
        String mCurrentTimes = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm");
        int i = AppUtils.compareDateTime(mTimes, mCurrentTimes);
        if (-1 == i) {
            isOverTime = true;
        }
        return isOverTime;
    }


}
