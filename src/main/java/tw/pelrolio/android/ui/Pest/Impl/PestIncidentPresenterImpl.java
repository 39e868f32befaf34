/*
 * Handles issue reports for one pest-control point. init reads the point and its plan, and
 * initData lists the point's public reports from LineReportModel ahead of the locally cached ones.
 * toReportPublicActivity gathers the point's photos into the planFile field and its unqualified
 * standards into the report text, then opens the report screen. saveIncident stores a returned
 * report and refreshes the list. The one-argument toReportPublicActivity reads planFile, so it
 * sends whatever the no-argument version last built.
 */
package tw.pelrolio.android.ui.Pest.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Pest.Contract.PestIncidentContract;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PestIncidentPresenterImpl implements PestIncidentContract.PestIncidentPresenter {
    //数据bean
    private PestPoint mPointBean;
    //视图
    private PestIncidentContract.PestIncidentView mView;
    //model操作类
    private PestBeanModel mPestBeanModel;
    //公共报事Model
    private LineReportModel mLineReportModel;
    //是否扫码
    private boolean mIsScan;
    //计划附件
    private String planFile;
    //数据bean
    private PestBean mPestBean;

    public PestIncidentPresenterImpl(PestIncidentContract.PestIncidentView mView) {
        this.mView = mView;
        //初始化model
        mPestBeanModel = new PestBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Bundle bundle) {
        //初始化recyclerview
        mView.initRecyclerView();
        //初始化监听
        mView.initListener();
        //获取数据
        mPointBean = (PestPoint) bundle.getSerializable(PestObjectActivity.mPestPointBean);
        //如果数据异常
        if (mPointBean == null) {
            //显示数据异常
            mView.showMsg("数据异常");
            //退出
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        mPestBean = mPestBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        mIsScan = mPointBean.isScan() || !mPestBeanModel.isScan(mPointBean.getTaskId());
    }

    @Override
    public void initData() {
        //如果数据bean不是空
        if (mPointBean != null) {
            //查询计划报事数据
            List<PestIncident> incidents = mLineReportModel.
                    getPestIncident("四害消杀", mPointBean.getTaskId(), mPointBean.getPointId());
            //获取本地数据库缓存中报事
            List<PestIncident> beans = mPestBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
            //如果数据是空的
            if (beans == null) {
                // A missing local list is replaced by an empty one, so the public reports can
                // still be inserted at index 0 ahead of the local ones.
                beans = new ArrayList<>();
            }
            //添加公共报事
            beans.addAll(0, incidents);
            mView.setNoContentVisible(beans.size() == 0 ? View.VISIBLE : View.GONE);
            //添加数据
            mView.setList(beans);
        }
    }

    @Override
    public void toReportPublicActivity() {
        //如果数据不是空
        if (mPointBean != null) {
            //如果没有扫描
            if (!mPointBean.isScan() && mPestBeanModel.isScan(mPointBean.getTaskId())) {
                //显示请扫描二维码
                mView.showMsg("请先扫描二维码");
            } else if (mPointBean.isScan() || !mPestBeanModel.isScan(mPointBean.getTaskId())) {
                //初始化计划的附件照片
                planFile = "";
                //获取点位附件数据
                List<PestFile> beans = mPestBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
                //如果数据不是空的
                if (beans != null) {
                    // Only non-blank paths ending in jpg are kept, each followed by a comma that
                    // is cut after the loop, e.g. a.jpg, b.mp4 and c.jpg give "a.jpg,c.jpg".
                    for (PestFile bean : beans) {
                        //获取路径
                        String url = bean.getFilePath();
                        //如果路径不空
                        if (!AppUtils.isBlank(url) && url.endsWith("jpg")) {
                            planFile += url + ",";
                        }
                    }
                }
                //如果附件路径不是空,去掉末尾的逗号
                if (!AppUtils.isBlank(planFile)) {
                    planFile = planFile.substring(0, planFile.length() - 1);
                }
                //不合格标准
                StringBuilder sb = new StringBuilder();
                // i numbers the unqualified standards. A sixth one shows the dialog and returns
                // without opening the report screen, so at most five lines are ever sent.
                int i = 0;
                List<PestStandard> standards = mPestBeanModel.loadStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
                for (PestStandard standard : standards) {
                    if (standard == null) {
                        continue;
                    }
                    if ("不合格".equals(standard.getTaskResult())) {
                        i++;
                        if (i > 5) {
                            mView.showDialog();
                            return;
                        }
                        // Each line reads "n、object-standard" and ends with a newline. The last
                        // newline is cut before the header is added.
                        sb.append(i).append("、").append(standard.getObjName()).append("-").append(standard.getCheckStandard()).append("\n");
                    }
                }
                // With no unqualified items, the report screen opens with empty content.
                if (AppUtils.isBlank(sb.toString())) {
                    toReportPublicActivity("");
                } else {
                    toReportPublicActivity("公区巡查不合格项:\n" + new StringBuilder(sb.substring(0, sb.length() - 1)).toString());
                }
            } else {
                mView.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void toReportPublicActivity(String content) {
        //跳转到公共报事的界面
        mView.toReportPublicActivity(mPointBean, planFile, content, "四害消杀");
    }

    @Override
    public void saveIncident(PointIncident incidentBean) {
        //如果incident不是空
        if (incidentBean != null) {
            // The task and point ids are taken from the current point before the report is copied
            // into a PestIncident and saved.
            incidentBean.setTaskId(mPointBean.getTaskId());
            incidentBean.setPointId(mPointBean.getPointId());
            //将incident数据放入数据库
            mPestBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(incidentBean));
            //如果计划是未开始
            if (mPestBean.getPlanState() == 0) {
                //修改计划的状态
                mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 1);
                // As on the camera screen, a plan in state 0 is moved to state 1, with the current
                // time as its start time, once a report is saved.
                mPestBeanModel.updateInspectionPlanStartTime(mPestBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            //刷新数据
            initData();
        }
    }

    /**
     * Looks up the full public report by the item's dbId and opens its detail screen.
     */
    @Override
    public void toLineReportActivity(PestIncident inspectionPlanIncident) {
        //获取bean
        LinePublicBean bean = mLineReportModel.getLinePublicBean(inspectionPlanIncident.getDbId());
        //跳转到详情界面
        mView.toLineReportActivity(bean);
    }

    /**
     * Copies the report's fields into a new PestIncident, converting drClass with String.valueOf.
     * A null input yields an empty PestIncident.
     */
    private PestIncident getPubLicIncident(PointIncident incident) {
        //初始化结果对象
        PestIncident result = new PestIncident();
        if (incident != null) {
            result.setTaskId(incident.getTaskId());
            result.setPointId(incident.getPointId());
            result.setIncidentID(incident.getIncidentID());
            result.setIncidentNum(incident.getIncidentNum());
            result.setIncidentContent(incident.getIncidentContent());
            result.setEmergencyDegree(incident.getEmergencyDegree());
            result.setRegionalName(incident.getRegionalName());
            result.setTypeName(incident.getTypeName());
            result.setPhone(incident.getPhone());
            result.setTiId(incident.getTiId());
            result.setReportType(incident.getReportType());
            result.setIncidentPlace(incident.getIncidentPlace());
            result.setDrClass(String.valueOf(incident.getDrClass()));
        }
        return result;
    }
}
