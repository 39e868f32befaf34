/*
 * Presenter for one public-area inspection point, driving the view from the point and plan data
 * stored for it. init must run first: it reads the point from the bundle and loads its plan, or
 * shows a message and closes the screen when the point is missing. initData places report-derived
 * incidents ahead of locally saved ones and hands the list to the view. toReportPublicActivity
 * gathers the point's jpg paths into planFile and up to five failed standards into a text before
 * the view opens the report screen. saveIncident converts and stores a PointIncident and marks a
 * not-started plan as started.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.pubLick.Contract.PublicIncidentContract;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 公区巡查
 */
public class PublicIncidentPresenterImpl implements PublicIncidentContract.PublicIncidentPresenter {
    private PublicIncidentContract.PublicIncidentView mView;
    private PublicPointBean mPointBean;
    private PubLickBean mPubLickBean;
    private PubLickBeanModel mPubLickBeanModel;
    private LineReportModel mLineReportModel;
    private boolean mIsScan;
    /**
     * Comma-joined jpg paths. Only the no-argument toReportPublicActivity builds it; the
     * one-argument overload reads it, so calling that overload first passes null.
     */
    private String planFile;

    public PublicIncidentPresenterImpl(PublicIncidentContract.PublicIncidentView view) {
        mView = view;
        mPubLickBeanModel = new PubLickBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        // The bundle must be non-null; if the key is absent, mPointBean stays null and the method
        // shows a message and closes the screen.
        mPointBean = (PublicPointBean) bundle.getSerializable(PubLickObjectActivity.mPublicPointBean);
        if (mPointBean != null) {
            mPubLickBean = mPubLickBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            // True when the point is already scanned or when the plan does not require scanning.
            mIsScan = mPointBean.isScan() || !mPubLickBeanModel.isScan(mPointBean.getTaskId());
        }
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            // The 1000 ms delay lets the message show before exit; the other methods guard on
            // mPointBean meanwhile.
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
        if (mPointBean != null) {
            List<PublicIncident> incidents = mLineReportModel.getPublicIncident("公区巡查", mPointBean.getTaskId(), mPointBean.getPointId());
            List<PublicIncident> points = mPubLickBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (points == null) {
                points = new ArrayList<>();
            }
            // Inserting at index 0 puts report incidents before locally saved ones, e.g. 2 report
            // plus 3 saved gives 5 rows with the report rows first.
            points.addAll(0, incidents);
            // An empty merged list shows the no-content view; otherwise it is hidden.
            mView.setNoContentVisible(points.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(points);
        }
    }

    @Override
    public void toReportPublicActivity() {
        if (mPointBean != null) {
            // The plan requires scanning and this point is not scanned yet, so the user is
            // prompted and nothing opens.
            if (!mPointBean.isScan() && mPubLickBeanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描二维码");
                return;
            }
            if (mPointBean.isScan() || !mPubLickBeanModel.isScan(mPointBean.getTaskId())) {
                // Reset on each call so paths from an earlier call do not pile up.
                planFile = "";
                List<PublicFile> files = mPubLickBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
                if (files != null) {
                    for (PublicFile file : files) {
                        String path = file.getFilePath();
                        // Only paths ending in lowercase "jpg" are kept, so ".JPG" or ".jpeg"
                        // files are skipped.
                        if (!AppUtils.isBlank(path) && path.endsWith("jpg")) {
                            planFile += path + ",";
                        }
                    }
                }
                if (!AppUtils.isBlank(planFile)) {
                    // Removes the trailing comma, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                    planFile = planFile.substring(0, planFile.length() - 1);
                }
                StringBuilder builder = new StringBuilder();
                int count = 0;
                List<PublicStandard> list = mPubLickBeanModel.loadStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
                for (PublicStandard standard : list) {
                    if (standard != null) {
                        String taskResult = standard.getTaskResult();
                        if ("不合格".equals(taskResult)) {
                            // Counts failed standards. A sixth failure shows a dialog and returns
                            // without opening the report, so the text never holds more than five
                            // numbered lines.
                            count++;
                            if (count > 5) {
                                mView.showDialog();
                                return;
                            }
                            // Each failure adds a line such as "1、objName-checkStandard\n".
                            builder.append(count).append("、").append(standard.getObjName()).append("-").append(standard.getCheckStandard()).append("\n");
                        }
                    }
                }
                if (AppUtils.isBlank(builder.toString())) {
                    toReportPublicActivity("");
                } else {
                    String s = "公区巡查不合格项:\n";
                    // Drops the final newline and adds the heading, e.g. two failures give the
                    // heading, then "1、A-x\n2、B-y".
                    s += new StringBuilder(builder.substring(0, builder.length() - 1));
                    toReportPublicActivity(s);
                }

            } else {
                mView.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void toReportPublicActivity(String content) {
        // Passes the fixed category label along with the point, the photo paths and the text.
        mView.toReportPublicActivity(mPointBean, planFile, content, "公区巡查");
    }


    @Override
    public void saveIncident(PointIncident incident) {
        if (incident != null) {
            // Stamps the incident with the current task and point ids before it is converted and
            // saved.
            incident.setTaskId(mPointBean.getTaskId());
            incident.setPointId(mPointBean.getPointId());
            mPubLickBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(incident));
            // A plan in state 0 moves to state 1 and records its start time as "yyyy-MM-dd
            // HH:mm:ss" when the first incident is saved.
            if (mPubLickBean.getPlanState() == 0) {
                mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 1);
                mPubLickBeanModel.updateInspectionPlanStartTime(mPubLickBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloads the list so the new incident appears.
            initData();
        }
    }

    @Override
    public void toLineReportActivity(PublicIncident incident) {
        // Looks up the report bean by the incident's database id before handing it to the view.
        LinePublicBean bean = mLineReportModel.getLinePublicBean(incident.getDbId());
        mView.toLineReportActivity(bean);
    }

    /**
     * Copies the fields one by one. A null input returns an empty PublicIncident, and drClass is
     * turned into a String with String.valueOf.
     */
    private PublicIncident getPubLicIncident(PointIncident pointIncident) {
        PublicIncident incident = new PublicIncident();
        if (pointIncident != null) {
            incident.setTaskId(pointIncident.getTaskId());
            incident.setPointId(pointIncident.getPointId());
            incident.setIncidentID(pointIncident.getIncidentID());
            incident.setIncidentNum(pointIncident.getIncidentNum());
            incident.setIncidentContent(pointIncident.getIncidentContent());
            incident.setEmergencyDegree(pointIncident.getEmergencyDegree());
            incident.setRegionalName(pointIncident.getRegionalName());
            incident.setTypeName(pointIncident.getTypeName());
            incident.setPhone(pointIncident.getPhone());
            incident.setTiId(pointIncident.getTiId());
            incident.setReportType(pointIncident.getReportType());
            incident.setIncidentPlace(pointIncident.getIncidentPlace());
            incident.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return incident;
    }

}
