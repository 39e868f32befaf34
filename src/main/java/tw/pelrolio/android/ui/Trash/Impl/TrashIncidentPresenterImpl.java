/*
 * Lists and creates incident reports for one inspection point of a trash task. init loads the
 * point from the bundle and its task from the model. initData merges line-report incidents of the
 * 垃圾清运 category with the incidents stored locally. toReportPublicActivity gathers the point's
 * photos and failed standards and opens the report screen. saveIncident then stores the returned
 * incident and refreshes the list. planFile is the state shared between the two
 * toReportPublicActivity overloads.
 */
package tw.pelrolio.android.ui.Trash.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.Contract.TrashIncidentContract;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashIncidentPresenterImpl implements TrashIncidentContract.TrashIncidentPresenter {
    private TrashIncidentContract.TrashIncidentView mView;
    private TrashBeanModel mTrashBeanModel;
    private boolean mIsScan;
    private TrashBean mTrashBean;
    private TrashPoint mPointBean;
    /**
     * Comma-joined photo paths built by the no-argument toReportPublicActivity and read by the
     * overload that takes a remark. Calling that overload directly reuses whatever was built last,
     * or null if nothing was built.
     */
    private String planFile;
    private LineReportModel mLineReportModel;
    public TrashIncidentPresenterImpl(TrashIncidentContract.TrashIncidentView mView) {
        this.mView = mView;
        mTrashBeanModel = new TrashBeanModel();
        mLineReportModel=new LineReportModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        //获取数据
        mPointBean = (TrashPoint) bundle.getSerializable(TrashObjectActivity.mTrashPointBean);
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            mTrashBean = mTrashBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            mIsScan = mPointBean.isScan()||!mTrashBeanModel.isScan(mPointBean.getTaskId());
        }
    }

    @Override
    public void initData() {
        if (mPointBean != null) {
            List<TrashIncident> lineIncidentList=mLineReportModel.getTrashIncident("垃圾清运",mPointBean.getTaskId(),mPointBean.getPointId());
            List<TrashIncident> incidentBeanList=mTrashBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(),mPointBean.getPointId());
            if (incidentBeanList == null) {
                incidentBeanList = new ArrayList<>();
            }
            // Line-report incidents go before the local ones. For example, 2 line entries and 3
            // local entries give a list of 5 with the line entries at positions 0 and 1.
            incidentBeanList.addAll(0,lineIncidentList);
            mView.setNoContentVisible(incidentBeanList.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(incidentBeanList);
        }
    }

    @Override
    public void toReportPublicActivity() {
        if (mPointBean != null) {
            if (!mPointBean.isScan() && mTrashBeanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描二维码");
            } else if (!mPointBean.isScan() && mTrashBeanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描点位后才能进行操作");
            } else {
                // Only paths ending in "jpg" are joined. The trailing comma is cut off afterwards,
                // so "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                planFile = "";
                List<TrashFile> inspectionPlanFileBeans = mTrashBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
                if (inspectionPlanFileBeans != null) {
                    for (TrashFile fileBean : inspectionPlanFileBeans) {
                        String filePath = fileBean.getFilePath();
                        if (!AppUtils.isBlank(filePath) && filePath.endsWith("jpg")) {
                            planFile += filePath + ",";
                        }
                    }
                }
                if (!AppUtils.isBlank(planFile)) {
                    planFile = planFile.substring(0, planFile.length() - 1);
                }

                int index = 0;
                StringBuilder fail = new StringBuilder();
                List<TrashStandard> standardBeen = mTrashBeanModel.loadStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
                // Only standards whose result is 不合格 are counted. Up to five are listed, each as a
                // numbered line such as "1、object-standard".
                for (TrashStandard standard : standardBeen) {
                    if (standard != null) {
                        if ("不合格".equals(standard.getTaskResult())) {
                            index++;
                            // A sixth failed standard shows the dialog and returns without opening
                            // the report screen.
                            if (index > 5) {
                                mView.showDialog();
                                return;
                            } else {
                                fail.append(index).append("、").append(standard.getObjName())
                                        .append("-").append(standard.getCheckStandard())
                                        .append("\n");
                            }
                        }
                    }
                }

                // With no failures the remark is empty. Otherwise the last newline is removed and
                // the list is placed under a heading line.
                if (AppUtils.isBlank(fail.toString())) {
                    toReportPublicActivity("");
                } else {
                    fail = new StringBuilder(fail.substring(0, fail.length() - 1));
                    toReportPublicActivity("公区巡查不合格项:\n" + fail.toString());
                }
            }
        }
    }

    @Override
    public void toReportPublicActivity(String remark) {
        mView.toReportPublicActivity(mPointBean, planFile, remark, "垃圾清运");
    }

    @Override
    public void saveIncident(PointIncident incidentBean) {
        if (incidentBean != null) {
            // The task and point ids are written onto the incident before it is converted, so the
            // saved record always belongs to this point whatever the caller set.
            incidentBean.setTaskId(mPointBean.getTaskId());
            incidentBean.setPointId(mPointBean.getPointId());
            mTrashBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(incidentBean));
            // As in the camera screen, the first saved incident moves a not-started plan (state 0)
            // to state 1 and stamps its start time.
            if (mTrashBean.getPlanState() == 0) {
                mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 1);
                mTrashBeanModel.updateInspectionPlanStartTime(mTrashBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            initData();
        }
    }

    @Override
    public void toLineReportActivity(TrashIncident lineIncident) {
        // The line report is looked up again by the incident's database id, and the full record is
        // passed on rather than the list entry.
        LinePublicBean lineReportBean = mLineReportModel.getLinePublicBean(lineIncident.getDbId());
        mView.toLineReportActivity(lineReportBean);
    }

    /**
     * Copies each listed field into a new TrashIncident; drClass is turned into a string through
     * String.valueOf. A null input gives an empty TrashIncident rather than null.
     */
    private TrashIncident getPubLicIncident(PointIncident incidentBean) {
        TrashIncident pointIncidentBean = new TrashIncident();
        if (incidentBean != null) {
            pointIncidentBean.setTaskId(incidentBean.getTaskId());
            pointIncidentBean.setPointId(incidentBean.getPointId());
            pointIncidentBean.setIncidentID(incidentBean.getIncidentID());
            pointIncidentBean.setIncidentNum(incidentBean.getIncidentNum());
            pointIncidentBean.setIncidentContent(incidentBean.getIncidentContent());
            pointIncidentBean.setEmergencyDegree(incidentBean.getEmergencyDegree());
            pointIncidentBean.setRegionalName(incidentBean.getRegionalName());
            pointIncidentBean.setTypeName(incidentBean.getTypeName());
            pointIncidentBean.setPhone(incidentBean.getPhone());
            pointIncidentBean.setTiId(incidentBean.getTiId());
            pointIncidentBean.setReportType(incidentBean.getReportType());
            pointIncidentBean.setIncidentPlace(incidentBean.getIncidentPlace());
            pointIncidentBean.setDrClass(String.valueOf(incidentBean.getDrClass()));
        }
        return pointIncidentBean;
    }
}
