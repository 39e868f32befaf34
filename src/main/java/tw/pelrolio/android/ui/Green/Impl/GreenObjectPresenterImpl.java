/*
 * Drives the point detail screen. init reads the point and the scan flag from the intent, sets the
 * title and passes both to the fragments; if the point is missing, it closes the screen after a
 * delay. onCompleteClick runs a fixed series of checks: scan, expiry, check photos, photos of
 * failed items, all standards checked, and a report for failed items. It shows the confirmation
 * dialog only when all of them pass and returns at the first that fails. complete then saves the
 * finished point.
 */
package tw.pelrolio.android.ui.Green.Impl;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Green.Contract.GreenObjectContract;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 绿化养护工作处理逻辑类
 */

public class GreenObjectPresenterImpl implements GreenObjectContract.GreenObjectPresenter {

    private final GreenObjectContract.GreenObjectView mView;
    private final GreenBeanModel mGreenBeanModel;
    private final LineReportModel mLineReportModel;
    private GreenPoint mPointBean;

    public GreenObjectPresenterImpl(GreenObjectContract.GreenObjectView view) {
        mView = view;
        mGreenBeanModel = new GreenBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();
        mPointBean = (GreenPoint) intent.getSerializableExtra(GreenObjectActivity.mGreenPointBean);
        // The scan flag defaults to false when the intent does not carry it, and it is only
        // forwarded to the fragments.
        boolean mIsScan = intent.getBooleanExtra(GreenObjectActivity.mIsScan, false);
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
            return;
        }
        // 未扫码不能进行操作
        if (!mPointBean.isScan() && mGreenBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        // 判断任务是否已过期
        GreenBean inspectionPlanBean = mGreenBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // Compares the task's end time with the current time at minute precision; a result of -1
        // is treated as expired.
        int time = AppUtils.compareDateTime(inspectionPlanBean.getEndTime(),
                DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"));
        if (time == -1) {
            mView.showMsg("任务已过期");
            return;
        }
        // 判断是否有照片
        if (!mGreenBeanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
            // With no check photo on file, whether one is required depends on the build. When the
            // VERSION_TYPE string begins with the prefix tested below, the point's own
            // needPhotograph flag must equal 1; otherwise the task-level photo setting decides.
            boolean isCommit = false;
            String companyCode = App.getApplication().getString(R.string.VERSION_TYPE);
            // 按版本类型判断是否需要拍照
            if (companyCode.startsWith("baoli")) {
                if (mPointBean.getNeedPhotograph() == 1) {
                    isCommit = true;
                }
            } else {
                isCommit = mGreenBeanModel.isTaskPhotograph(mPointBean.getTaskId());
            }
            if (isCommit) {
                mView.showMsg("未发现核查照片，请拍照");
                return;
            }
        }
        // 判断不合格项是否有照片
        if (!mGreenBeanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId()) && mGreenBeanModel
                .hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId()) && mGreenBeanModel
                .isPointPhotograph(mPointBean.getTaskId())) {
            mView.showMsg("有不合格项，请拍照");
            return;
        }
        // 判断画勾是否全部完成
        if (!mGreenBeanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId())) {
            mView.showMsg("还有对象标准未核查");
            return;
        }
        // 判断不合格项是否有事件
        List<GreenIncident> incidentList = mGreenBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(),
                mPointBean.getPointId());
        // A report is required only when there are failed items, no incident is stored for the
        // point, and the task requires incidents. Even then, a line-report state above 0 for this
        // task and point counts as reported.
        if (mGreenBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId()) && (incidentList == null ||
                incidentList.size() <= 0) && mGreenBeanModel.isIncident(mPointBean.getTaskId())) {
            long state = mLineReportModel.getState("绿化养护", mPointBean.getTaskId(), mPointBean.getPointId());
            if (state <= 0) {
                mView.showMsg("有不合格项，请报事");
                return;
            }
        }
        //弹出是否操作完成
        mView.showDialog(mPointBean.getPointName());
    }

    @Override
    public void complete() {
        // Expects init to have found a point. The task is moved from state 0 to state 1 with a
        // start time before the point itself is marked complete.
        GreenBean inspectionPlanBean = mGreenBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        if (inspectionPlanBean.getPlanState() == 0) {
            // 更新任务状态
            mGreenBeanModel.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 1);
            // 保存巡查任务开始时间
            mGreenBeanModel.updateInspectionPlanStartTime(inspectionPlanBean.getTaskId(), DateUtils
                    .formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
        mGreenBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
        mGreenBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
    }
}
