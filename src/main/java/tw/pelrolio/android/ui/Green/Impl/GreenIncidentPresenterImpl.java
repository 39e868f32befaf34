/*
 * Presenter for the incidents recorded at one inspection point: it lists them, builds the data for
 * a new public report, and stores incidents that come back from that report. init loads the point
 * and plan and must run first, because the other methods read mPointBean or mGreenBean. The list
 * shown by initData puts incidents from the line-report model ahead of those stored locally for
 * the point. The no-argument toReportPublicActivity gathers the point's photo paths and failed
 * standards, then calls the one-argument overload, which passes them on to the view.
 */
package tw.pelrolio.android.ui.Green.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Green.Contract.GreenIncidentContract;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 功能模块
 */
public class GreenIncidentPresenterImpl implements GreenIncidentContract.GreenIncidentPresenter{
    
    private GreenIncidentContract.GreenIncidentView mView;
    private GreenBeanModel mGreenBeanModel;
    private LineReportModel mLineReportModel;

    private GreenPoint mPointBean;
    private boolean mIsScan;
    /**
     * Comma-joined photo paths; only the no-argument toReportPublicActivity sets it, and the
     * one-argument overload sends whatever value it holds, null if none was built.
     */
    private String planFile;//附件

    private GreenBean mGreenBean;

    public GreenIncidentPresenterImpl(GreenIncidentContract.GreenIncidentView view) {
        mView = view;
        mGreenBeanModel = new GreenBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mPointBean = (GreenPoint) bundle.getSerializable(GreenObjectActivity.mGreenPointBean);
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        mGreenBean = mGreenBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // Same scan rule as the camera presenter: the point was scanned, or the model's isScan is
        // false for the task.
        mIsScan = mPointBean.isScan() || !mGreenBeanModel.isScan(mPointBean.getTaskId());
    }

    @Override
    public void initData() {
        if (mPointBean != null) {
            // Report-side incidents are fetched under the "绿化养护" category for this task and point.
            List<GreenIncident> publicBeanList = mLineReportModel.getGreenIncident("绿化养护", mPointBean.getTaskId(), mPointBean.getPointId());
            List<GreenIncident> listIncident = mGreenBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (listIncident == null) {
                listIncident = new ArrayList<>();
            }
            // Inserting at index 0 puts the report-side incidents first, ahead of the local ones;
            // the local list is replaced by an empty one if null, so the merge always has a
            // target.
            listIncident.addAll(0, publicBeanList);
            mView.setNoContentVisible(listIncident.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(listIncident);
        }
    }

    @Override
    public void toReportPublicActivity() {
        if (mPointBean != null) {
            // Blocks reporting with a message when the point is unscanned and the task requires a
            // scan; otherwise the report data is built.
            if (!mPointBean.isScan() && mGreenBeanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描二维码");
            } else if (mPointBean.isScan() || !mGreenBeanModel.isScan(mPointBean.getTaskId())) {
                // Reset on each call, then filled with jpg paths only; files a.jpg, b.mp4 and
                // c.jpg give "a.jpg,c.jpg" once the trailing comma is cut.
                planFile = "";
                List<GreenFile> fileList = mGreenBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
                if(fileList != null)
                {
                    for (GreenFile localFile : fileList)
                    {
                        String path = localFile.getFilePath();
                        if(!AppUtils.isBlank(path))
                        {
                            if(path.endsWith("jpg"))
                            {
                                planFile += path + ",";
                            }
                        }
                    }
                }
                if(!AppUtils.isBlank(planFile))
                {
                    planFile = planFile.substring(0, planFile.length() - 1);
                }

                StringBuilder sb = new StringBuilder();
                List<GreenStandard> standardList = mGreenBeanModel.loadStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
                // Counts only standards whose result is "不合格"; null entries are skipped.
                int i = 0;
                for (GreenStandard standard : standardList)
                {
                    if(standard != null
                            && "不合格".equals(standard.getTaskResult()))
                    {
                        i++;//用来计数 若计数超过5 则提示
                        // A sixth failed standard stops the build, shows the dialog and returns
                        // without opening the report.
                        if(i > 5)
                        {
                            mView.showDialog();
                            return;
                        }
                        sb.append(i).append("、").append(standard.getObjName()).append("-")
                                .append(standard.getCheckStandard()).append("\n");
                    }
                }
                // With no failed standards the report opens with an empty message; otherwise the
                // last newline is cut and a heading is added, e.g. "1、Lawn-No weeds".
                if(AppUtils.isBlank(sb.toString()))
                {
                    toReportPublicActivity("");
                }
                else
                {
                    String msg = sb.substring(0, sb.length() - 1);
                    toReportPublicActivity("公区巡查不合格项:\n" + msg);
                }
            } else {
                mView.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void toReportPublicActivity(String msg) {
        // Passes the point, the current planFile, the message and the fixed "绿化养护" category to the
        // view.
        mView.toReportPublicActivity(mPointBean, planFile, msg, "绿化养护");
    }

    @Override
    public void saveIncident(PointIncident incident) {
        if (incident != null) {
            // The incoming incident is tagged with this point's task and point ids before it is
            // copied and saved.
            incident.setTaskId(mPointBean.getTaskId());
            incident.setPointId(mPointBean.getPointId());
            GreenIncident pubLicIncident = getPubLicIncident(incident);
            mGreenBeanModel.saveInspectionPlanIncidentBean(pubLicIncident);
            // As with attachments, the first saved incident moves a plan in state 0 to state 1 and
            // stamps its start time.
            if (mGreenBean.getPlanState() == 0) {
                mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 1);
                mGreenBeanModel.updateInspectionPlanStartTime(mGreenBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloads the merged list so the new incident shows at once.
            initData();
        }
    }

    @Override
    public void toLineReportActivity(GreenIncident incident) {
        // The report bean is looked up by the incident's database id and passed to the view as is.
        LinePublicBean linePublicBean = mLineReportModel.getLinePublicBean(incident.getDbId());
        mView.toLineReportActivity(linePublicBean);
    }

    private GreenIncident getPubLicIncident(PointIncident incident)
    {
        GreenIncident publicIncident = new GreenIncident();
        if(incident != null)
        {
            publicIncident.setTaskId(incident.getTaskId());
            publicIncident.setPointId(incident.getPointId());
            publicIncident.setIncidentID(incident.getIncidentID());
            publicIncident.setIncidentNum(incident.getIncidentNum());
            publicIncident.setIncidentContent(incident.getIncidentContent());
            publicIncident.setEmergencyDegree(incident.getEmergencyDegree());
            publicIncident.setRegionalName(incident.getRegionalName());
            publicIncident.setTypeName(incident.getTypeName());
            publicIncident.setPhone(incident.getPhone());
            publicIncident.setTiId(incident.getTiId());
            publicIncident.setReportType(incident.getReportType());
            publicIncident.setIncidentPlace(incident.getIncidentPlace());
            publicIncident.setDrClass(String.valueOf(incident.getDrClass()));
        }
        return publicIncident;
    }

}
