/*
 * Drives the screen that hosts one point's standards. init reads the TrashPoint and scan flag from
 * the intent, sets the title and passes both to the fragment. If the point is missing, it shows an
 * error and closes after one second. onCompleteClick runs a fixed chain of checks: scan, plan
 * expiry, required photo, photos for failed items, all standards inspected, and incident reported.
 * It shows the message of the first check that fails and opens the confirmation dialog only when
 * all of them pass. complete then records the plan state and marks the point done through
 * TrashBeanModel.
 */
package tw.pelrolio.android.ui.Trash.Impl;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.Contract.TrashObjectContract;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashObjectPresenterImpl implements TrashObjectContract.TrashObjectPresenter {

    private final TrashObjectContract.TrashObjectView mView;
    private TrashPoint mPointBean;
    private final TrashBeanModel mTrashBeanModel;
    private final LineReportModel mLineReportModel;


    public TrashObjectPresenterImpl(TrashObjectContract.TrashObjectView view) {
        this.mView = view;
        mTrashBeanModel = new TrashBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();
        mPointBean = (TrashPoint) intent.getSerializableExtra(TrashObjectActivity.mTrashPointBean);
        // Defaults to false when the intent has no such extra.
        boolean isScan = intent.getBooleanExtra(TrashObjectActivity.mIsScan,false);
        if (mPointBean == null) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            // Returns before the title and fragment data are set, so the fragment never receives a
            // null point from here.
            return;
        }
        mView.setTvToolbarTitleText(mPointBean.getPointName());
        mView.setFragmentData(mPointBean,isScan);
    }

    @Override
    public void onCompleteClick() {
        // Does nothing when init found no point.
        if(mPointBean!=null){
            // Same rule as the fragment presenter: the point was scanned, or its plan does not
            // require scanning.
            if(mPointBean.isScan()||!mTrashBeanModel.isScan(mPointBean.getTaskId())){
                //判断当前计划是否已经过期
                TrashBean bean = mTrashBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
                String endTime = bean.getEndTime();
                //当前的时间
                String time = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm");
                boolean isExpired = false;
                // Only a result of -1 from comparing the plan end time with the current minute
                // counts as expired; any other result lets the checks go on.
                if(-1==AppUtils.compareDateTime(endTime,time)) isExpired = true;
                if(!isExpired){
                    //判断是否需要拍照  未拍照的情况下不允许完成
                    boolean isPhotograph = mTrashBeanModel.hasFile(mPointBean.getTaskId(),mPointBean.getPointId());
                    //按版本类型判断是否需要拍照
                    boolean uupPhotograph = false;
                    // The photo requirement is looked up only when no photo exists yet. Depending
                    // on the version-type string's prefix, it comes from the point's own flag
                    // (required when it equals 1) or from the plan-level setting.
                    if(!isPhotograph){
                        if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")){
                            uupPhotograph = mPointBean.getNeedPhotograph()==1;
                        }else {
                            uupPhotograph = mTrashBeanModel.isTaskPhotograph(mPointBean.getTaskId());
                        }
                    }
                    if(!isPhotograph&&uupPhotograph){
                        mView.showMsg("未发现核查照片，请拍照");
                    }else {
                        //是否已有不合格项的照片
                        boolean isErrorRegister = mTrashBeanModel.hasErrorFile(mPointBean.getTaskId(),mPointBean.getPointId());
                        // 如果有未拍照的不合格项
                        if (!isErrorRegister && mTrashBeanModel.hasUnQualified(mPointBean.getTaskId(),mPointBean.getPointId()) && mTrashBeanModel.isPointPhotograph(mPointBean.getTaskId())) {
                            mView.showMsg("有不合格项，请拍照");
                        }else {
                            //是否都已经检查了
                            boolean isAllInspect = mTrashBeanModel.isRegist(mPointBean.getTaskId(),mPointBean.getPointId());
                            if(!isAllInspect){
                                //如果有未检查的对象：给出提示
                                mView.showMsg("还有对象标准未核查");
                            }else {
                                //判断是否报事
                                List<TrashIncident> incidentList = mTrashBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(),mPointBean.getPointId());
                                // An incident is demanded only when all four hold: the point has
                                // failed standards, no incident is stored for it, the plan
                                // requires incidents, and the line-report state for this category,
                                // task and point is 0 or below.
                                boolean isIncident = mTrashBeanModel.hasUnQualified(mPointBean.getTaskId(),mPointBean.getPointId())&& (incidentList == null || incidentList.size() <= 0) && mTrashBeanModel.isIncident(mPointBean.getTaskId())&&mLineReportModel.getState("垃圾清运",mPointBean.getTaskId(),mPointBean.getPointId()) <= 0;
                                if(isIncident){
                                    mView.showMsg("有不合格项，请报事");
                                }else {
                                    mView.showDialog(mPointBean.getPointName());
                                }
                            }
                        }
                    }
                }else {
                    mView.showMsg("任务已过期");
                }
            }else {
                mView.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void complete() {
        // Expects init to have found a point, since mPointBean is read without a null check.
        TrashBean bean = mTrashBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        if (bean.getPlanState() == 0) {
            // 如果此计划第一次被完成,更新计划状态,并记录巡查开始时间
            mTrashBeanModel.updateInspectionPlanState(bean.getTaskId(), 1);
            mTrashBeanModel.updateInspectionPlanStartTime(bean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
        //检查是否需要更新计划状态
        mTrashBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
        //再保存当前的点位状态为完成
        mTrashBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
    }

}
