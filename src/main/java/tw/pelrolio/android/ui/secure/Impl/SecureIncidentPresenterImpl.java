/*
 * Lists and creates incident reports for one inspection point in a security patrol task. init
 * reads the point from the bundle and loads its plan. initData merges the incidents held by the
 * line report model with the plan's own incidents and shows them. toReportPublicActivity checks
 * the scan rule and gathers the point's photo paths and failing standards. It then opens the
 * report screen with them. saveIncident converts the report returned to it into a plan incident,
 * stores it, and may mark the plan as started.
 */
package tw.pelrolio.android.ui.secure.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.Contract.SecureIncidentContract;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class SecureIncidentPresenterImpl implements SecureIncidentContract.SecureIncidentPresenter {

    private SecureIncidentContract.SecureIncidentView mView;
    private SecureBeanModel mSecureBeanModel;
    private LineReportModel mLineReportModel;

    private SecurePoint mPointBean;
    private SecureBean mSecureBean;
    private boolean mIsScan;
    /**
     * Comma-joined photo paths built by toReportPublicActivity() and passed on by the one-argument
     * overload, so that overload expects the no-argument one to have run first.
     */
    private String planFile;

    public SecureIncidentPresenterImpl(SecureIncidentContract.SecureIncidentView view) {
        this.mView = view;
        this.mSecureBeanModel = new SecureBeanModel();
        this.mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Bundle ex) {
        mView.initRecyclerView();
        mView.initListener();

        mPointBean = (SecurePoint) ex.getSerializable(SecureObjectActivity.mSecurePointBean);
        if (mPointBean != null) {
            mSecureBean = mSecureBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            mIsScan = mPointBean.isScan() || !mSecureBeanModel.isScan(mPointBean.getTaskId());
        }

        if (null == mPointBean) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void initData() {
        if (null != mPointBean) {
            // Incidents from the line report model are fetched under a fixed report category
            // together with this point's task and point ids.
            List<SecureIncident> lineBeanIncidents = mLineReportModel.getSecureIncident("安全巡更",
                    mPointBean.getTaskId(), mPointBean.getPointId());
            List<SecureIncident> incidents = mSecureBeanModel.loadInspectionPlanIncidentList(
                    mPointBean.getTaskId(), mPointBean.getPointId());
            if (null == incidents) {
                incidents = new ArrayList<>();
            }
            // Line report incidents are inserted at index 0, so they appear ahead of the plan's
            // own incidents.
            incidents.addAll(0, lineBeanIncidents);
            mView.setNoContentVisible(incidents.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(incidents);
        }
    }

    @Override
    public void toReportPublicActivity() {
        if (null != mPointBean) {
            // When the task requires a scan, an unscanned point only gets a prompt.
            if (!mPointBean.isScan() && mSecureBeanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描二维码");
            } else if (mPointBean.isScan() || !mSecureBeanModel.isScan(mPointBean.getTaskId())) {
                // Reset on each call so paths from an earlier call are not repeated.
                planFile = "";
                List<SecureFile> beans = mSecureBeanModel.loadPointFileList(mPointBean.getTaskId(),
                        mPointBean.getPointId());
                if (beans != null) {
                    for (SecureFile bean : beans) {
                        String filename = bean.getFilePath();
                        if (!AppUtils.isBlank(filename)) {
                            if (filename.endsWith("jpg")) {
                                planFile += filename + ",";
                            }
                        }
                    }
                }

                // Removes the trailing comma: "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                if (!AppUtils.isBlank(planFile)) {
                    planFile = planFile.substring(0, planFile.length() - 1);
                }

                StringBuilder builder = new StringBuilder();
                int num = 0;

                List<SecureStandard> standardList = mSecureBeanModel.loadStandardList(
                        mPointBean.getTaskId(), mPointBean.getPointId());

                // Only standards whose result equals the fixed failing-result text are counted,
                // and each is numbered as "n、object-standard" on its own line.
                for (SecureStandard bean : standardList) {
                    if (null != bean) {
                        if ("不合格".equals(bean.getTaskResult())) {
                            num++;
                            // A sixth failing standard opens a dialog instead of the report
                            // screen; planFile is already built by then.
                            if (num > 5) {
                                mView.showDialog();
                                return;
                            }
                            builder.append(num).append("、").append(bean.getObjName()).append("-")
                                    .append(bean.getCheckStandard()).append("\n");
                        }
                    }
                }

                if (AppUtils.isBlank(builder.toString())) {
                    toReportPublicActivity("");
                } else {
                    // Removes the last newline before the text is prefixed with its heading.
                    toReportPublicActivity("公区巡查不合格项:\n" + builder.substring(0, builder.length() - 1));
                }
            } else {
                mView.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void toReportPublicActivity(String desc) {
        mView.toReportPublicActivity(mPointBean, planFile, desc, "安全巡更");
    }

    @Override
    public void saveIncident(PointIncident incident) {
        if (incident != null) {
            // The task and point ids of the current point replace any values the incoming incident
            // carried.
            incident.setTaskId(mPointBean.getTaskId());
            incident.setPointId(mPointBean.getPointId());
            mSecureBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(incident));

            // The first saved incident on a plan in state 0 moves it to state 1 and stamps the
            // start time, as the first stored file does on the camera screen.
            if (mSecureBean.getPlanState() == 0) {
                mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 1);
                mSecureBeanModel.updateInspectionPlanStartTime(mSecureBean.getTaskId(),
                        DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }

            initData();
        }
    }

    @Override
    public void toLineReportActivity(SecureIncident incident) {
        LinePublicBean bean = mLineReportModel.getLinePublicBean(incident.getDbId());
        mView.toLineReportActivity(bean);
    }

    /**
     * Copies the fields field by field into a new plan incident; a null input yields an empty
     * incident rather than null.
     */
    private SecureIncident getPubLicIncident(PointIncident incident) {
        SecureIncident pubLicIncident = new SecureIncident();
        if (null != incident) {
            pubLicIncident.setTaskId(incident.getTaskId());
            pubLicIncident.setPointId(incident.getPointId());
            pubLicIncident.setIncidentID(incident.getIncidentID());
            pubLicIncident.setIncidentNum(incident.getIncidentNum());
            pubLicIncident.setIncidentContent(incident.getIncidentContent());
            pubLicIncident.setEmergencyDegree(incident.getEmergencyDegree());
            pubLicIncident.setRegionalName(incident.getRegionalName());
            pubLicIncident.setTypeName(incident.getTypeName());
            pubLicIncident.setPhone(incident.getPhone());
            pubLicIncident.setTiId(incident.getTiId());
            pubLicIncident.setReportType(incident.getReportType());
            pubLicIncident.setIncidentPlace(incident.getIncidentPlace());
            // The class value is stored as text via String.valueOf.
            pubLicIncident.setDrClass(String.valueOf(incident.getDrClass()));
        }
        return pubLicIncident;
    }
}
