/*
 * Drives the screen for one patrol point. init reads the point and the scan flag from the Intent,
 * sets the title and passes both to the fragments. onCompleteClick runs a chain of checks in a
 * fixed order, stops at the first one that fails with a message, and shows the confirm dialog only
 * when all pass. complete then marks the plan started if needed and records the point as completed
 * through SecureBeanModel. complete reads mPointBean without a null check, so it relies on init
 * having found a point.
 */
package tw.pelrolio.android.ui.secure.Impl;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.Contract.SecureObjectContract;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 功能描述: 安全巡更项目主界面功能实现类
 */

public class SecureObjectPresenterImpl implements SecureObjectContract.SecureObjectPresenter {

    private final SecureObjectContract.SecureObjectView mView;
    private final SecureBeanModel mSecureBeanModel;
    /**
     * Used only to ask whether an incident report for this point is already recorded under "安全巡更".
     */
    private final LineReportModel mLineReportModel;
    private SecurePoint mPointBean;

    public SecureObjectPresenterImpl(SecureObjectContract.SecureObjectView mView) {
        this.mView = mView;
        this.mSecureBeanModel = new SecureBeanModel();
        this.mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();
        mPointBean = (SecurePoint) intent.getSerializableExtra(SecureObjectActivity.mSecurePointBean);
        boolean isScan = intent.getBooleanExtra(SecureObjectActivity.mIsScan, false);
        if (mPointBean == null) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            // Returning here keeps the title and fragments from being set up without a point.
            return;
        }
        mView.setTvToolbarTitleText(mPointBean.getPointName());
        mView.setFragmentData(mPointBean, isScan);
    }

    /**
     * Check order: scan, then every standard checked, then end time, then photos, then incident
     * report. Only the first failing check is reported.
     */
    @Override
    public void onCompleteClick() {
        if (mPointBean == null) return;
        //先扫码，再签到
        if (!mPointBean.isScan() && mSecureBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showMsg("请先扫描点位后才能进行操作");
        } else if (!mSecureBeanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId())) {
            mView.showMsg("还有对象标准未核查");
        } else if (AppUtils.compareDateTime(mSecureBeanModel.getInspectionPlanBean(mPointBean.getTaskId()).getEndTime()
                , DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm")) == -1) {
            mView.showMsg("任务已过期");
        } else {
            boolean isPortal = mSecureBeanModel.hasQualified(mPointBean.getTaskId(), mPointBean.getPointId());
            // A point that needs a photograph must also have a qualified record from hasQualified
            // before completion.
            if (mPointBean.getNeedPhotograph() == 1 && !isPortal) {
                mView.showMsg("该点位需要拍照，请拍摄一张正常照片");
            } else {
                //无核查照片时，按版本判断是否必须拍照
                boolean isTaskPhotograph = !mSecureBeanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId())
                        && (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli") ?
                        mPointBean.getNeedPhotograph() == 1 : mSecureBeanModel.isTaskPhotograph(mPointBean.getTaskId()));
                if (isTaskPhotograph) {
                    mView.showMsg("未发现核查照片，请拍照");
                } else if (!mSecureBeanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId())
                        && mSecureBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())
                        && mSecureBeanModel.isPointPhotograph(mPointBean.getTaskId())) {
                    mView.showMsg("有不合格项，请拍照");
                } else {
                    List<SecureIncident> incidentList = mSecureBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
                    // An incident is demanded only if there are unqualified items, no incidents
                    // are stored for the point, the task uses incidents, and no report state above
                    // 0 exists.
                    if (mSecureBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())
                            && (incidentList == null || incidentList.size() <= 0)
                            && mSecureBeanModel.isIncident(mPointBean.getTaskId())
                            && mLineReportModel.getState("安全巡更", mPointBean.getTaskId(), mPointBean.getPointId()) <= 0) {
                        mView.showMsg("有不合格项，请报事");
                    } else {
                        mView.showDialog(mPointBean.getPointName());
                    }
                }
            }
        }
    }

    @Override
    public void complete() {
        // The checks of onCompleteClick are not repeated here.
        SecureBean inspectionPlanBean = mSecureBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // A plan still in state 0 moves to state 1 and gets a start time before the point is
        // marked complete.
        if (inspectionPlanBean.getPlanState() == 0) {
            mSecureBeanModel.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 1);
            mSecureBeanModel.updateInspectionPlanStartTime(inspectionPlanBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
        mSecureBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
        mSecureBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
    }
}
