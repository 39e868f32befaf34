/*
 * Hosts one inspection point. init reads the point and scan flag from the intent, sets the toolbar
 * title and passes both to the fragment, or exits after a message if no point came.
 * onCompleteClick runs a fixed series of checks and shows the confirm dialog only when all of them
 * pass. complete then records the finish through the model. Both completion methods rely on
 * mPointBean having been set by init.
 */
package tw.pelrolio.android.ui.ambient.Impl;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientObjectContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientObjectPresenterImpl implements AmbientObjectContract.AmbientObjectPresenter {

    private final AmbientObjectContract.AmbientObjectView mView;
    private final AmbientBeanModel mAmbientBeanModel;
    private final LineReportModel mLineReportModel;
    /**
     * Stays null when the intent carries no point.
     */
    private AmbientPoint mPointBean;

    public AmbientObjectPresenterImpl(AmbientObjectContract.AmbientObjectView ambientObjectView) {
        this.mView = ambientObjectView;
        mAmbientBeanModel = new AmbientBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();

        mPointBean = (AmbientPoint) intent.getSerializableExtra(AmbientObjectActivity.mAmbientPointBean);
        // Defaults to false when the intent has no scan extra.
        boolean isScan = intent.getBooleanExtra(AmbientObjectActivity.mIsScan, false);

        if (mPointBean == null) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            // Returning here skips the title and fragment setup, so nothing reads the null point.
            return;
        }
        mView.setTvToolbarTitleText(mPointBean.getPointName());
        mView.setFragmentData(mPointBean, isScan);
    }

    @Override
    public void onCompleteClick() {
        if (mPointBean != null) {
            // Uses the same rule as the fragment presenter: the point is flagged scanned, or the
            // model's isScan check for the task is false.
            boolean isScan = mPointBean.isScan() || !mAmbientBeanModel.isScan(mPointBean.getTaskId());
            if (!isScan) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            // Each check below shows its message and returns, so only the first unmet condition is
            // reported. The order is: scan, standards checked, deadline, required photo,
            // verification photo, failure photo, incident.
            boolean isRegist = mAmbientBeanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId());
            if (!isRegist) {
                mView.showMsg("还有对象标准未核查");
                return;
            }
            AmbientBean mAmbientBean = mAmbientBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            String curStreamingDate = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm");
            String endTime = mAmbientBean.getEndTime();
            // A result of -1 when comparing the plan end time with the current minute is treated
            // as expired.
            boolean isOvertime = -1 == AppUtils.compareDateTime(endTime, curStreamingDate);
            if (isOvertime) {
                mView.showMsg("任务已过期");
                return;
            }
            //点位是否需要拍摄
            boolean isPhotograph = mPointBean.getNeedPhotograph() == 1;
            //点位下对象标准是否拍摄
            boolean isStandardPhoto = mAmbientBeanModel.hasQualified(mPointBean.getTaskId(), mPointBean.getPointId());
            // When the point requires photos, hasQualified must report a photographed passing
            // standard.
            if (isPhotograph) {
                if (!isStandardPhoto) {
                    mView.showMsg("该点位需要拍照，请拍摄一张正常照片");
                    return;
                }
            }
            boolean hasFile = mAmbientBeanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId());
            // A missing verification photo blocks completion only when photos are required. That
            // comes from the point's own flag if VERSION_TYPE starts with the checked prefix, and
            // from the task setting otherwise.
            if (!hasFile) {
                boolean isPhotView = false;
                if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) {
                    isPhotView = mPointBean.getNeedPhotograph() == 1;
                } else {
                    isPhotView = mAmbientBeanModel.isTaskPhotograph(mPointBean.getTaskId());
                }
                if (isPhotView) {
                    mView.showMsg("未发现核查照片，请拍照");
                    return;
                }
            }

            boolean hasErrorFile = mAmbientBeanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId());
            // With no failure photo, any failed standard blocks completion if the task requires
            // point photos.
            if (!hasErrorFile) {
                boolean hasUnQualified = mAmbientBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId());
                if (hasUnQualified && mAmbientBeanModel.isPointPhotograph(mPointBean.getTaskId())) {
                    mView.showMsg("有不合格项，请拍照");
                    return;
                }
            }

            List<AmbientIncident> incidentList = mAmbientBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
            // A failed standard also needs an incident or a line report. Completion is blocked
            // only when no incident exists, the task requires incidents, and the report state for
            // this point is not above zero.
            if (mAmbientBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())
                    && (incidentList == null || incidentList.size() <= 0)
                    && mAmbientBeanModel.isIncident(mPointBean.getTaskId())
                    && mLineReportModel.getState("环境保洁", mPointBean.getTaskId(), mPointBean.getPointId()) <= 0L) {
                mView.showMsg("有不合格项，请报事");
                return;
            }
            mView.showDialog(mPointBean.getPointName());
        }
    }

    /**
     * 完成
     */
    @Override
    public void complete() {
        // Plan state 0 becomes 1 with a start time here too, so completing a point also starts its
        // plan.
        AmbientBean inspectionPlanBean = mAmbientBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        if (inspectionPlanBean.getPlanState() == 0) {
            mAmbientBeanModel.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 1);
            mAmbientBeanModel.updateInspectionPlanStartTime(inspectionPlanBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        mAmbientBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
        mAmbientBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
    }
}
