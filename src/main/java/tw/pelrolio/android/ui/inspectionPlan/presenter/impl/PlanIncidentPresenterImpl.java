/*
 * Drives the incident screen for one inspection point, which is either a planned point read from
 * the local plan model or a temporary point that the view loads and saves through its own calls.
 * setTemporaryData must run before init, because init and every later method branch on isTemporary
 * and, for temporary points, use temporaryPoint. For planned points, incidents and standards are
 * read from the two models, and each saved incident also marks the plan as started. For temporary
 * points, the view fetches the list and hands it back through setIncidents.
 * toReportPublicActivity() builds the failing-item text and the photo list, then passes them to
 * the view.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanIncidentPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanIncidentView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡检计划
 * 巡检计划presenter实现类
 */
public class PlanIncidentPresenterImpl implements PlanIncidentPresenter {

    /**
     * Picks which of the two point fields is used: mPointBean when false, temporaryPoint when
     * true.
     */
    private boolean isTemporary = false; //是否临时点位
    /**
     * Read only on the temporary branch; planned points take their scan state from the point
     * itself.
     */
    private boolean isScan = false; // 临时点是否已经扫描二维码

    private PlanIncidentView mView; //view
    private InspectionPlanModel mInspectionPlanModel; //巡检计划model
    private LineReportModel mLineReportModel; //线路巡检model

    private TaskPoint mPointBean; // 点位
    private TaskPoint temporaryPoint; // 临时点位
    /**
     * Comma-joined jpg paths, rebuilt on each toReportPublicActivity() call and sent to the view
     * only for planned points.
     */
    private String planFile; // 巡检点位图片

    public PlanIncidentPresenterImpl(PlanIncidentView view) {

        this.mView = view;
        this.mInspectionPlanModel = new InspectionPlanModel();
        this.mLineReportModel = new LineReportModel();

    }

    @Override
    public void init(TaskPoint pointBean) {

        mView.initRecyclerView();
        mView.initListener();

        // In temporary mode pointBean is ignored and mPointBean stays unset, so the check relies
        // on setTemporaryData having run first.
        if (!isTemporary) {
            this.mPointBean = pointBean;
            if (mPointBean == null) {
                // On bad data the message is shown and the view is told to leave after 1000 ms.
                mView.showMsg("数据异常");
                mView.delayExit(1000);
            }
        } else {
            if (temporaryPoint == null) {
                mView.showMsg("数据异常");
                mView.delayExit(1000);
            }
        }

    }

    @Override
    public void toReportPublicActivity() {

        if (!isTemporary) { //不是临时点位
            // Reporting is allowed when the point is already scanned or when the model says the
            // task needs no scan; otherwise the user is asked to scan first.
            if (mPointBean.isScan() || !mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                //已经扫描二维码不用限制   ||  巡检任务未配二维码不用限制

                if (mPointBean != null) {

                    //获取点位巡检照片
                    planFile = "";
                    List<PointFile> pointFiles = mInspectionPlanModel.loadPointFileList(
                            mPointBean.getTaskId(), mPointBean.getPointId());
                    if (pointFiles != null) {
                        for (PointFile pointFile : pointFiles) {
                            String filePath = pointFile.getFilePath();
                            // Only non-blank paths ending in "jpg" are kept, so for "a.jpg",
                            // "b.mp4", "c.jpg" planFile becomes "a.jpg,c.jpg," before the trim
                            // below.
                            if (!AppUtils.isBlank(filePath) && filePath.endsWith("jpg")) {
                                planFile += filePath + ",";
                            }
                        }
                    }
                    if (!AppUtils.isBlank(planFile)) {
                        // Drops the trailing comma that the loop always leaves after the last
                        // path.
                        planFile = planFile.substring(0, planFile.length() - 1);
                    }

                    //获取点位不合规巡检项
                    StringBuilder error = new StringBuilder();
                    int size = 0;
                    List<TaskStandard> baseStandardBeen = mInspectionPlanModel
                            .loadStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
                    // Counts standards whose result is "不正常"; the sixth one shows the dialog and
                    // returns without reporting, so the text never holds more than five items,
                    // each like "1、name-standard -不合格".
                    for (TaskStandard baseStandardBean : baseStandardBeen) {
                        if (!AppUtils.isBlank(baseStandardBean.getTaskResult()) && baseStandardBean.getTaskResult()
                                .equals("不正常")) {
                            size++;
                            if (size > 5) {
                                mView.showDialog();
                                return;
                            }
                            error.append(size).append("、").append(baseStandardBean.getObjName())
                                    .append("-").append(baseStandardBean.getCheckStandard())
                                    .append(" -不合格").append("\n");
                        }
                    }

                    //上报
                    if (AppUtils.isBlank(error.toString())) {
                        // No failing items means the report goes out with an empty error text.
                        toReportPublicActivity("");
                    } else {
                        error = new StringBuilder(error.substring(0, error.length()));
                        toReportPublicActivity("品质核查不合格点位：" + mPointBean.getPointName() + "\n不合格项:\n" + error);
                    }
                }
            } else {
                mView.showMsg("请先扫描二维码");
            }
        } else {  //是临时点位
            if (isScan) { //已经扫描二维码
                // For temporary points the failing-item text comes from AppConfig, where
                // PlanObjectPresenterImpl stores either a numbered list or the marker "超过5项".
                String errorResult = AppConfig.getInstance().getUnQualifiedString();
                if (!AppUtils.isBlank(errorResult) && errorResult.equals("超过5项")) {
                    mView.showDialog();
                } else {
                    toReportPublicActivity("品质巡查项:" + "\n" + errorResult + "\n" + "巡查结果:不合格");
                }
            } else {
                mView.showMsg("请先扫描二维码");
            }
        }
    }

    @Override
    public void initData() {

        if (!isTemporary) { //不是临时点位
            if (mPointBean != null) {
                // Incidents of type "品质核查" from the line report model are put in front of the
                // plan's own incidents in one merged list.
                List<PointIncident> incidents1 = mLineReportModel
                        .getPointIncident("品质核查", mPointBean.getTaskId(), mPointBean.getPointId());
                List<PointIncident> incidents = mInspectionPlanModel.loadInspectionPlanIncidentList(
                        mPointBean.getTaskId(), mPointBean.getPointId());
                if (incidents == null) {
                    incidents = new ArrayList<>();
                }
                incidents.addAll(0, incidents1);
                // The empty hint is shown only when the merged list has no entries.
                mView.setNoContentVisible(incidents.size() != 0 ? View.GONE : View.VISIBLE);
                mView.setList(incidents, isTemporary);
            }
        } else {  //临时点位
            // The view loads the temporary point's incidents itself and returns them through
            // setIncidents.
            mView.getTaskPointIncidents(temporaryPoint.getTpId());
        }

    }

    @Override
    public void saveIncident(PointIncident incident) {

        if (incident != null) {
            if (!isTemporary) { //不是临时点位
                // 在数据库插入事件信息
                incident.setTaskId(mPointBean.getTaskId());
                incident.setPointId(mPointBean.getPointId());
                mInspectionPlanModel.saveInspectionPlanIncidentBean(incident);
                // 更新计划状态和开始时间
                TaskBean inspectionPlanBean = mInspectionPlanModel
                        .getInspectionPlanBean(mPointBean.getTaskId());
                // Only a plan still in state 0 is moved to state 1 and given the current time as
                // start time, so later incidents keep the first start time.
                if (inspectionPlanBean.getPlanState() == 0) {
                    mInspectionPlanModel
                            .updateInspectionPlanState(inspectionPlanBean.getTaskId(), 1);
                    mInspectionPlanModel.updateInspectionPlanStartTime(
                            inspectionPlanBean.getTaskId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
            } else {  //临时点位
                // For temporary points the view saves the link between the point's tpId and the
                // incident id.
                mView.getSavePointIncident(temporaryPoint.getTpId(), incident.getIncidentID());

            }

        }
    }


    @Override
    public void toReportPublicActivity(String error) {
        if (!isTemporary) { //不是临时点位
            mView.toReportPublicActivity(mPointBean, planFile, error, "品质核查");
        } else {  //是临时点位
            mView.toReportPublicActivity(temporaryPoint, "", error, "");
        }
    }

    @Override
    public void setTemporaryData(TaskPoint point, boolean isTemporary, boolean isScan) {
        // Must be called before init so that init checks the right point.
        this.temporaryPoint = point;
        this.isTemporary = isTemporary;
        this.isScan = isScan;
    }

    @Override
    public void setIncidents(List<PointIncident> beans) {
        // Callback for the temporary point's incidents; null is shown as an empty list.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        mView.setNoContentVisible(beans.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setList(beans, isTemporary);
    }

    @Override
    public void toLineReportActivity(PointIncident incident) {
        // Looks up the stored line report record by the incident's database id and opens it.
        LinePublicBean linePublicBean = mLineReportModel
                .getLinePublicBean(incident.getDbId());
        mView.toLineReportActivity(linePublicBean);
    }
}
