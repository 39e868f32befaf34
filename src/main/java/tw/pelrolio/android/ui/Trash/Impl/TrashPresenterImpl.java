/*
 * Backs the plan list screen. initData loads every stored plan and shows either the list or an
 * empty-state hint. getDownloadTask opens the download screen only when the model's update list
 * comes back empty. totoUpload first checks pending line reports. If there are none, it looks for
 * a plan that could be completed before upload, and either prompts for completion or moves to the
 * upload screen. getSysPointFact checks each focus point's completion percentage against its
 * required percentage. onComplete marks a plan finished with a timestamp, lets the model re-check
 * its upload state, and reloads the list.
 */
package tw.pelrolio.android.ui.Trash.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.Contract.TrashContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashPresenterImpl implements TrashContract.TrashPresenter {

    private TrashContract.TrashView mView;
    private final BaseInfoBeanModel mInfoBeanModel;
    private final TrashBeanModel mTrashBeanModel;
    private final LineReportModel mLineReportModel;

    public TrashPresenterImpl(TrashContract.TrashView view){
        this.mView = view;
        mInfoBeanModel = new BaseInfoBeanModel();
        mTrashBeanModel = new TrashBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
    }

    @Override
    public void initData() {
        //加载数据表中所有的计划
        List<TrashBean> perfectList = mTrashBeanModel.loadInspectionPlanList();

        setPubLickPlanList(perfectList);
    }

    /**
     * 填充计划数据
     */
    private void setPubLickPlanList(List<TrashBean> dataList) {
        // The view receives the list in both branches, even when it is null or empty.
        if (AppUtils.isListEmpty(dataList)||dataList.size()==0) {
            mView.setRlNoContentText("请点击右上角下载任务");
            mView.setNoContentVisible(View.VISIBLE);
        }else {
            mView.setNoContentVisible(View.GONE);
        }
        mView.setPlanList(dataList);
    }

    @Override
    public void showToolDialog() {
        mView.showToolDialog();
    }

    @Override
    public void getDownloadTask() {
        //在下载新任务之前，判断任务是否需要上传，存在需要上传的计划，则不允许在下载
        List<TrashBean> planList = mTrashBeanModel.updateInspectionPlanList();
        // Download opens only when the model's list is null or empty; any entry shows the
        // upload-first message instead.
        if (AppUtils.isListEmpty(planList)) {
            mView.toDownloadNewActivity();
        } else {
            mView.showMsg("存在需要上传的离线任务,请先上传");
        }
    }

    @Override
    public void totoUpload() {
        // A line-report state above 0 for this category goes straight to the upload dialog, and no
        // plan is examined.
        boolean lineState = mLineReportModel.getState("垃圾清运")>0;
        boolean taskState = false;
        if (!lineState) {
            List<TrashBean> perfectPlanBeanList = mTrashBeanModel.loadInspectionPlanList();
            perfectPlanBeanList = perfectPlanBeanList==null?new ArrayList<TrashBean>():perfectPlanBeanList;
            for(TrashBean bean : perfectPlanBeanList){
                //判断计划是否有必检点位
                List<TrashPoint> pointList = mTrashBeanModel.loadInspectionPlanPointList(bean.getTaskId(), false);
                // A plan with no points qualifies when its state is not 2 and comparing its end
                // time with the current minute does not return -1.
                if (AppUtils.isListEmpty(pointList)) {
                    if (bean.getPlanState() != 2 && -1 != AppUtils.compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm"))) {
                        taskState = true;
                        break;
                    }
                } else {
                    boolean mustCheckPoint = false;
                    for (TrashPoint planPointBean : pointList) {
                        // A single point with isMustCheck equal to 1 rules the plan out.
                        if (1 == planPointBean.getIsMustCheck()) {
                            mustCheckPoint = true;
                            break;
                        }
                    }
                    /*
                     *1,计划已有开始时间
                     *2,计划没有必检点位
                     *3,计划的完成状态不为已完成
                     *4,聚焦点位的完成百分比达到要求
                     *5,计划的结束时间未过期
                     */
                    if (!AppUtils.isBlank(bean.getDidBeginTime()) && !mustCheckPoint && bean.getPlanState() != 2) {
                        if (getSysPointFact(mTrashBeanModel.getTaskPointList(bean.getTaskId()))) {
                            // 判断计划的结束时间是否过期
                            String endTime = bean.getEndTime();
                            String time = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm");
                            if (-1 != AppUtils.compareDateTime(endTime, time)) {
                                taskState = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (taskState) {
                mView.showCompleteNoticeDialog();
            } else {
                mView.toUploadActivity();
            }
        } else {
            mView.showUpDialog();
        }

    }

    //判断各聚焦点位的完成百分比是否都达到要求
    private boolean getSysPointFact(List<TrashPoint> dataList) {
        // 去重后的聚焦点位列表
        List<TrashPoint> listFactFocus = new ArrayList<>();
        // 要过滤掉重复的聚焦点位
        Set<String> setSysPointId = new HashSet<>();
        if (!AppUtils.isListEmpty(dataList)) {
            // 遍历全部实施点位
            for (TrashPoint planSysPointBean : dataList) {
                if (planSysPointBean != null) {
                    // Set.add is false for a repeated sysPointId, so only the first point with
                    // each id is kept, and null points are skipped.
                    if (setSysPointId.add(planSysPointBean.getSysPointId())) {
                        listFactFocus.add(planSysPointBean);
                    }
                }
            }
        }
        // 遍历聚焦点位，判断每个聚焦点的完成百分比
        boolean finish = true;// 计划是否完成的标记
        for (TrashPoint pointBean : listFactFocus) {
            // 获取计划中该聚焦点对应点位的总数
            long sysPointNum = mTrashBeanModel.getSysPointNum(pointBean.getTaskId(), pointBean.getSysPointId());
            // 获取该计划下聚焦点的实际完成的聚焦点位
            long donePointNum = mTrashBeanModel.getSysPointNumByState(pointBean.getTaskId(),
                    pointBean.getSysPointId(),1);

            // 聚焦完成百分比
            float factRatio = AppUtils.divideWithScale(donePointNum, sysPointNum, 4) * 100;
            // 如果有一个聚焦点位完成百分比小于要求的百分比,则此计划完成状态为未完成,结束循环
            if (factRatio < pointBean.getSysPointPercentage()) {
                finish = false;
                break;
            }
        }
        return finish;
    }


    /**
     * @param planBean        要查看详情的计划
     */
    @Override
    public void toTrashDetailActivity(TrashBean planBean) {
        // A null plan is ignored and the view is not asked to navigate.
        if (planBean!=null) {
            mView.toTrashDetailActivity(planBean);
        }
    }

    @Override
    public void onComplete(TrashBean bean) {
        //给更改的计划更改狀態并且记录结束时间
        String nowTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        // Sets state 2 and stores the end time to the second before the model re-checks the plan's
        // upload state.
        mTrashBeanModel.updateInspectionPlanState(bean.getTaskId(), 2, nowTime);
        //改完在看下当前状态是否需要改为需要上传
        mTrashBeanModel.isUpdatePlanBean(bean.getTaskId());
        mView.showMsg("计划已完成，请及时上传");
        // Reloads all plans so the list shows the new state.
        initData();
    }

}
