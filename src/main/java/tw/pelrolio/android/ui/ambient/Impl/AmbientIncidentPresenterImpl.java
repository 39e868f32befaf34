/*
 * Manages the incident list for one point. init reads the point and its plan as the camera page
 * does. initData merges incidents from the report model ahead of those stored with the plan.
 * toReportPublicActivity prefills a report with the point's photo paths and up to five failed
 * standards. saveIncident converts and stores a returned PointIncident, starts the plan if needed
 * and reloads. planFile is shared between the two toReportPublicActivity overloads; the
 * one-argument form sends whatever the last no-argument call built, or null before any.
 */
package tw.pelrolio.android.ui.ambient.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientIncidentContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 环境保洁事件
 */
public class AmbientIncidentPresenterImpl implements AmbientIncidentContract.AmbientIncidentPresenter {
    private AmbientIncidentContract.AmbientIncidentView mView;

    private boolean mIsScan;
    private AmbientBean mAmbientBean;
    private AmbientPoint mPointBean;

    private String planFile;//计划图片地址
    private AmbientBeanModel mAmbientBeanModel;
    private LineReportModel mLineReportModel;

    public AmbientIncidentPresenterImpl(AmbientIncidentContract.AmbientIncidentView view) {
        mView = view;
        mAmbientBeanModel = new AmbientBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mPointBean = (AmbientPoint) bundle.getSerializable(AmbientObjectActivity.mAmbientPointBean);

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

        mAmbientBean = mAmbientBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        mIsScan = mPointBean.isScan() || !mAmbientBeanModel.isScan(mPointBean.getTaskId());
    }

    @Override
    public void initData() {
        if (mPointBean != null) {
            String taskType = "环境保洁";
            List<AmbientIncident> pubLicList = mLineReportModel.getAmbientIncident(taskType, mPointBean.getTaskId(), mPointBean.getPointId());

            List<AmbientIncident> list = mAmbientBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (list == null) {
                list = new ArrayList<>();
            }
            // Incidents from the report model are inserted at index 0, so they come before locally
            // saved ones; pubLicList must be non-null, since addAll rejects null.
            list.addAll(0, pubLicList);

            mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(list);
        }
    }

    @Override
    public void toReportPublicActivity() {
        if (mPointBean != null) {
            // Blocks only when the point is unscanned and the task requires scanning, the same
            // gate the camera page uses.
            if (!mPointBean.isScan() && mAmbientBeanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描二维码");
                return;
            } else if (mPointBean.isScan() || !mAmbientBeanModel.isScan(mPointBean.getTaskId())) {
                // planFile is reset on each call so paths from an earlier call do not accumulate.
                planFile = "";
                List<AmbientFile> list = mAmbientBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
                if (list != null) {
                    for (AmbientFile bean : list) {
                        String filePath = bean.getFilePath();
                        if (!AppUtils.isBlank(filePath)) {
                            if (filePath.endsWith("jpg")) {
                                // Builds "a.jpg,b.jpg," with a trailing comma, which the next
                                // block strips to "a.jpg,b.jpg"; with no photos it stays empty.
                                planFile += filePath + ",";
                            }
                        }
                    }
                }

                if (!AppUtils.isBlank(planFile)) {
                    planFile = planFile.substring(0, planFile.length() - 1);
                }

                StringBuilder content = new StringBuilder();
                int count = 0;

                // The standard list is iterated without a null check, so the model must return a
                // list.
                List<AmbientStandard> standardList = mAmbientBeanModel.loadStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
                for (AmbientStandard bean : standardList) {
                    if (bean != null) {
                        if ("不合格".equals(bean.getTaskResult())) {
                            count += 1;
                            // A sixth failing standard shows the dialog and returns before
                            // anything is sent to the report page.
                            if (count > 5) {
                                mView.showDialog();
                                return;
                            } else {
                                // Each line has the form "n、object-standard\n", numbered from 1 in
                                // list order.
                                content.append(count + "、"+bean.getObjName()+"-" + bean.getCheckStandard() + "\n");
                            }
                        }
                    }
                }
                if (!AppUtils.isBlank(content.toString())) {
                    // The substring drops the final newline; with no failures the report opens
                    // with empty content.
                    toReportPublicActivity("公区巡查不合格项:\n" + content.substring(0, content.length() - 1));
                } else {
                    toReportPublicActivity("");
                }
            } else {
                mView.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void toReportPublicActivity(String content) {
        mView.toReportPublicActivity(mPointBean, planFile, content, "环境保洁");
    }

    @Override
    public void saveIncident(PointIncident bean) {
        if (bean != null) {
            // The task and point ids are overwritten from the current point before conversion, so
            // the incoming bean's ids are ignored. A null bean is ignored entirely.
            bean.setTaskId(mPointBean.getTaskId());
            bean.setPointId(mPointBean.getPointId());
            mAmbientBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(bean));
            // As in the camera page, the first saved incident on a plan in state 0 moves it to
            // state 1 and stamps its start time.
            if (mAmbientBean.getPlanState() == 0) {
                mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(), 1);
                mAmbientBeanModel.updateInspectionPlanStartTime(mAmbientBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            initData();
        }
    }

    @Override
    public void toLineReportActivity(AmbientIncident bean) {
        // Looks up the full report record by the incident's database id and passes it to the view
        // unchanged.
        LinePublicBean lineReport = mLineReportModel.getLinePublicBean(bean.getDbId());
        mView.toLineReportActivity(lineReport);
    }

    /**
     * 封装实体类
     */
    private AmbientIncident getPubLicIncident(PointIncident bean) {
        AmbientIncident pub = new AmbientIncident();
        if (bean != null) {
            pub.setTaskId(bean.getTaskId());
            pub.setPointId(bean.getPointId());
            pub.setIncidentID(bean.getIncidentID());
            pub.setIncidentNum(bean.getIncidentNum());
            pub.setIncidentContent(bean.getIncidentContent());
            pub.setEmergencyDegree(bean.getEmergencyDegree());
            pub.setRegionalName(bean.getRegionalName());
            pub.setTypeName(bean.getTypeName());
            pub.setPhone(bean.getPhone());
            pub.setTiId(bean.getTiId());
            pub.setReportType(bean.getReportType());
            pub.setIncidentPlace(bean.getIncidentPlace());
            pub.setDrClass(bean.getDrClass() + "");
        }
        return pub;
    }
}
