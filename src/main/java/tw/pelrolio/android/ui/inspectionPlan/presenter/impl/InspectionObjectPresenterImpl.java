/*
 * Drives the screen for one inspection point and decides whether the point may be completed. init
 * reads the task id, the point id and flags from the Intent. A normal point is loaded from
 * InspectionPlanModel, while a temporary (临检) point arrives serialized in the Intent; if neither
 * is found, the screen exits after a delay. onCompleteClick runs a chain of checks on scanning,
 * checked standards, expiry, photos and incident reports, and it ends in either a message or a
 * confirmation dialog. completeFinish runs a shorter chain and completes the point directly
 * through complete, which also marks the task started.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionObjectPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionObjectView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class InspectionObjectPresenterImpl implements InspectionObjectPresenter {
    private final InspectionObjectView mView;
    private final InspectionPlanModel mInspectionPlanModel;
    private final LineReportModel mLineReportModel;

    private String taskId;
    /**
     * Set only for non-temporary points, and null for temporary ones.
     */
    private TaskPoint mPointBean;
    /**
     * Set from the Intent and used only when isTemporary is true.
     */
    private TaskPoint temporaryPoint;
    private boolean isTemporary = false;
    /**
     * Read only in the temporary-point paths.
     */
    private boolean isScan = false;
    private boolean isScore;


    public InspectionObjectPresenterImpl(InspectionObjectView view) {
        mView = view;
        mInspectionPlanModel = new InspectionPlanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra(InspectionObjectActivity.param_inspection_plan_task_id);
        String pointId = intent.getStringExtra(InspectionObjectActivity.param_inspection_plan_point_id);
        //是否临检任务
        isTemporary = intent.getBooleanExtra(InspectionObjectActivity.param_inspection_plan_is_temporary, false);
        //临检任务是否扫描过
        isScan = intent.getBooleanExtra(InspectionObjectActivity.param_inspection_plan_is_scan, false);
        temporaryPoint = (TaskPoint) intent.getSerializableExtra(InspectionObjectActivity.param_inspection_plan_point);
        //是否计分点位
        isScore = intent.getBooleanExtra(InspectionObjectActivity.IsScore, false);
        mView.initActionBar();
        mView.initTabLayoutBar();

        mView.initListener();
        if (!isTemporary) {
            mPointBean = mInspectionPlanModel.getTaskPoint(taskId, pointId);
            if (mPointBean == null) {
                mView.showMsg("没有找到该任务");
                mView.delayExit(1000);
                // Returning here skips initUiData, so the view gets no point data before it exits.
                return;
            }
        } else {

            if (temporaryPoint == null) {
                mView.showMsg("没有找到该任务");
                mView.delayExit(1000);
                return;
            }
        }
        initUiData();


    }

    @Override
    public void initUiData() {
        // The point shown is chosen by the flag alone, so a temporary screen never falls back to
        // mPointBean.
        TaskPoint shownPoint = isTemporary ? temporaryPoint : mPointBean;
        mView.setFragment(shownPoint);
        // A point state of 1 switches the tab view on here, and the same state makes showFinish
        // exit instead of showing the finish view.
        if (shownPoint != null && shownPoint.getPointState() == 1) {
            mView.setTabView();
        }
        if (!isTemporary) {
            if (mPointBean != null) {
                mView.setTvToolbarTitleText(mPointBean.getPointName());
            }
        } else {
            if (temporaryPoint != null) {
                // Only temporary points pass their own data and the isTemporary and isScan flags
                // to the fragment.
                mView.setFragmentData(temporaryPoint,isTemporary,isScan);
                mView.setTvToolbarTitleText(temporaryPoint.getPointName());
            }
        }
    }

    @Override
    public TaskPoint getInspectionPlanPointBean() {
        // Returns null for temporary points, because init never loads mPointBean for them.
        return mPointBean;
    }

    @Override
    public boolean getIsScore() {
        return isScore;
    }

    @Override
    public void onCompleteClick() {
        if (!isTemporary) {
            if (mPointBean != null) {

                // Scanning is demanded only when the task requires it (model isScan on the task
                // id) and this point has not yet been scanned.
                if (!mPointBean.isScan() && mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                    mView.showMsg("请先扫描点位后才能进行操作");
                    return;
                }
                if (!mInspectionPlanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId())) {
                    mView.showMsg("还有对象标准未核查");
                    return;
                }
                TaskBean inspectionPlanBean = mInspectionPlanModel.getInspectionPlanBean(mPointBean.getTaskId());
                // The current time is formatted to the minute for the comparison with the task end
                // time.
                String Date = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm");
                //任务截止时间早于当前时间则提示已过期
                boolean isLater = AppUtils.compareDateTime(inspectionPlanBean.getEndTime(), Date) == -1;
                if (isLater) {
                    mView.showMsg("任务已过期");
                    return;
                }
                // When isThrow holds, all of the photo and incident checks below are skipped and
                // the confirmation dialog is shown at once.
                if (mInspectionPlanModel.isThrow(mPointBean.getTaskId(), mPointBean.getPointId())) {
                    mView.showDialog(mPointBean.getPointName());
                } else {
                    boolean hasQualified = mInspectionPlanModel.hasQualified(mPointBean.getTaskId(), mPointBean.getPointId());
                    // A point with needPhotograph equal to 1 also needs hasQualified to be true,
                    // which the message asks for as a normal photo.
                    if (mPointBean.getNeedPhotograph() == 1 && !hasQualified) {
                        mView.showMsg("该点位需要拍照，请拍摄一张正常照片");
                    } else {
                        //部分版本只按点位是否需要拍照判断，其他版本按任务设置判断
                        boolean is_have_file, is_task_have_photo = false;
                        // When a file already exists, is_task_have_photo stays false and the photo
                        // check below passes.
                        is_have_file=mInspectionPlanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId());
                        if (!is_have_file) {
                            if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")){
                                is_task_have_photo=mPointBean.getNeedPhotograph()==1;
                            }else{
                                is_task_have_photo=mInspectionPlanModel.isTaskPhotograph(mPointBean.getTaskId());
                            }
                        }
                        // Blocks only when there is no file and the rule chosen above requires a
                        // photo.
                        if (!is_have_file && (is_task_have_photo)) {
                            mView.showMsg("未发现核查照片，请拍照");
                        } else {
                            boolean hasError = mInspectionPlanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId());
                            // With unqualified items and the task's point-photograph setting on,
                            // an error photo is needed; any existing error file lets this step
                            // pass.
                            if (!hasError && mInspectionPlanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId()) && mInspectionPlanModel.isPointPhotograph(mPointBean.getTaskId())) {
                                mView.showMsg("有不合格项，请拍照");
                            } else {
                                List<PointIncident> list = mInspectionPlanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
                                boolean hasUnqualifiedData = mInspectionPlanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId());
                                // A report is needed when there are unqualified items, no
                                // PointIncident records and the task's incident setting is on. A
                                // line report state for "品质核查" above zero then counts as reported:
                                // a state of 0 shows the message, while 3 shows the dialog.
                                if (hasUnqualifiedData && (list == null || list.size() <= 0) && mInspectionPlanModel.isIncident(mPointBean.getTaskId())) {
                                    long l = mLineReportModel.getState("品质核查", mPointBean.getTaskId(), mPointBean.getPointId());
                                    if (l <= 0) {
                                        mView.showMsg("有不合格项，请报事");
                                    } else {
                                        mView.showDialog(mPointBean.getPointName());
                                    }
                                } else {
                                    mView.showDialog(mPointBean.getPointName());
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (temporaryPoint != null) {
                if (isScan) {
                    // Temporary points skip the model checks, and completion is handed to the view
                    // with the task id, point id and tpId once the point has been scanned.
                    mView.toComplelePoint(taskId, temporaryPoint.getPointId(), temporaryPoint.getTpId());
                } else {
                    mView.showMsg("请先扫描点位后才能进行操作");
                }
            }
        }
    }

    /**
     * @描述: 完成点位操作
     **/
    @Override
    public void complete() {
        // Uses mPointBean, which init sets only for non-temporary points.
        TaskBean inspectionPlanBean = mInspectionPlanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // A plan state of 0 moves the task to 1 and stamps its start time to the second, so the
        // first completed point starts the task; later calls leave the start time as it is.
        if (inspectionPlanBean.getPlanState() == 0) {
            mInspectionPlanModel.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 1);
            mInspectionPlanModel.updateInspectionPlanStartTime(inspectionPlanBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        mInspectionPlanModel.isUpdatePlanBean(mPointBean.getTaskId());
        mInspectionPlanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
    }

    @Override
    public void showFinish() {
        if (!isTemporary) {
            // The finish view appears only when all standards are checked and the point state is
            // not 1; otherwise the screen, like every temporary one, exits after 10 ms.
            if (mInspectionPlanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId()) && mPointBean.getPointState() != 1) {
                mView.showFinish();
            } else {
                mView.delayExit(10);
            }
        } else {
            mView.delayExit(10);
        }
    }

    @Override
    public void completeFinish() {
        // Repeats onCompleteClick's checks except the expiry, isThrow and needPhotograph ones, and
        // on success completes the point and exits instead of showing the dialog; when mPointBean
        // is null, as for temporary points, nothing happens.
        if (mPointBean != null) {

            if (!mPointBean.isScan() && mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            if (!mInspectionPlanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId())) {
                mView.showMsg("还有对象标准未核查");
                return;
            }
            //部分版本只按点位是否需要拍照判断，其他版本按任务设置判断
            boolean is_have_file, is_task_have_photo = false;
            is_have_file=mInspectionPlanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId());
            if (!is_have_file) {
                if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")){
                    is_task_have_photo=mPointBean.getNeedPhotograph()==1;
                }else{
                    is_task_have_photo=mInspectionPlanModel.isTaskPhotograph(mPointBean.getTaskId());
                }
            }
            if (!is_have_file && (is_task_have_photo)) {
                mView.showMsg("未发现核查照片，请拍照");
            } else {
                boolean hasError = mInspectionPlanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId());
                if (!hasError && mInspectionPlanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId()) && mInspectionPlanModel.isPointPhotograph(mPointBean.getTaskId())) {
                    mView.showMsg("有不合格项，请拍照");
                } else {
                    List<PointIncident> list = mInspectionPlanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
                    boolean hasUnqualifiedData = mInspectionPlanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId());
                    if (hasUnqualifiedData && (list == null || list.size() <= 0) && mInspectionPlanModel.isIncident(mPointBean.getTaskId())) {
                        long l = mLineReportModel.getState("品质核查", mPointBean.getTaskId(), mPointBean.getPointId());
                        if (l <= 0) {
                            mView.showMsg("有不合格项，请报事");
                        } else {
                            // The point is completed before the delayed exit, so the stored state
                            // is updated while the screen is still open.
                            complete();
                            mView.delayExit(10);
                        }
                    } else {
                        complete();
                        mView.delayExit(10);
                    }

                }
            }
        }
    }
}
