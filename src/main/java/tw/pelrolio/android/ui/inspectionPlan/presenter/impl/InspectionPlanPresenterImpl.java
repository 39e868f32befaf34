/*
 * Drives the inspection task list screen, where the mode field selects pending, temporary or
 * history tasks. setStatus switches the mode and the header button, and initUiData fills the list
 * for that mode: pending tasks from the local model, temporary tasks by asking the view to fetch
 * them, and history tasks from a cached list kept across pages. Download is blocked while offline
 * tasks await upload, and upload first looks for unfinished tasks that could still be completed.
 * getHistoryTask asks the view for a page and setHistoryTaskList takes the results, with the page
 * counter and the load-more flag tying the two together.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionPlanPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionPlanView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡查任务页面Presenter实现
 */
public class InspectionPlanPresenterImpl implements InspectionPlanPresenter {
    private final InspectionPlanView mView;
    private final InspectionPlanModel mInspectionPlanModel;
    private final BaseInfoBeanModel mBaseInfoBeanModel;
    private final LineReportModel mLineReportModel;
    /**
     * 任务界面状态
     * 0 为待办任务，1为临时任务,2为巡查记录
     */
    private int mStatus;

    /**
     * Set once a downloaded list has been saved; an empty pending list then reads 暂无任务 instead of
     * the prompt to download.
     */
    private boolean isDownload;
    //页码
    private int page;
    //每页条数
    private final int size;
    //是否加载更多
    private boolean isLoadMore;
    //历史任务列表
    private List<TaskBean> historyList;

    /**
     * These hold the last date range asked for and are reused by loadMore; both are null until
     * getHistoryTask first runs.
     */
    private String startTime;
    private String endTime;

    /**
     * 构造方法
     *
     * @param mView 巡查任务页面View
     */
    public InspectionPlanPresenterImpl(InspectionPlanView mView) {
        this.mView = mView;
        mInspectionPlanModel = new InspectionPlanModel();
        mBaseInfoBeanModel = new BaseInfoBeanModel();
        mLineReportModel = new LineReportModel();
        mStatus = 0;
        isDownload = false;


        page = 1;
        size = 10;
        isLoadMore = false;
        historyList = new ArrayList<>();
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        mView.initActionBar();
        mView.initTabLayout();
        mView.initRecyclerView();
        mView.initListener();
        mView.initMaterialRefresh();
        // Refresh starts off because the initial mode is pending tasks, matching setStatus(0).
        mView.setRefreshEnable(false);
        setLLChooseDateVisible();
    }

    /**
     * 设置任务界面状态
     */
    @Override
    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
        // Pending tasks (0) use the header button for download/upload and have no pull-to-refresh,
        // and temporary tasks (1) use it to create tasks. Any other value is treated as history.
        if (mStatus == 0) {
            mView.setTvRightText("下载/上传");
            mView.setRefreshEnable(false);
        } else if (mStatus == 1) {
            mView.setTvRightText("创建任务");
            mView.setRefreshEnable(true);
        } else {
            mView.setTvRightText("");
            mView.setRefreshEnable(true);
        }
        setLLChooseDateVisible();
    }

    /**
     * 功能选择
     *
     * @param function 功能
     */
    @Override
    public void selectFunction(String function) {
        // Matched on the button text set in setStatus, so any other text does nothing.
        if (function.equals("下载/上传")) {
            mView.showToolDialog();
        }
        if (function.equals("创建任务")) {
            mView.toAddInspectionActivity();
        }
    }

    private void setLLChooseDateVisible() {
        // The date picker and load-more exist only in history mode.
        if (mStatus == 2) {
            mView.setLLChooseDateVisible(View.VISIBLE);
            mView.setCanLoadMore(true);
        } else {
            mView.setLLChooseDateVisible(View.GONE);
            mView.setCanLoadMore(false);
        }
    }

    /**
     * 初始化界面数据
     */
    @Override
    public void initUiData() {
        if (mStatus == 0) {
            List<TaskBean> mInspectionPlanList = mInspectionPlanModel.loadInspectionPlanList();
            if (mInspectionPlanList == null) {
                mInspectionPlanList = new ArrayList<>();
            }
            if (AppUtils.isListEmpty(mInspectionPlanList)) {
                mView.setRlNoContentText(isDownload ? "暂无任务" : "请点击右上角下载任务");
                mView.setRlNoContentVisible(View.VISIBLE);
            } else {
                mView.setRlNoContentVisible(View.GONE);
            }
            mView.setInspectionPlanList(mInspectionPlanList, mStatus);
        } else if (mStatus == 1) {//临时点位界面
            mView.setRlNoContentText("暂无任务");
            // Temporary tasks are requested under the type name of the 品质核查 dictionary entry; if
            // that entry is missing, nothing is requested and the list stays as it was.
            BaseDic baseDic = mBaseInfoBeanModel.getBaseDic("品质核查");
            if (baseDic != null) {
                mView.getTemporaryTask(baseDic.getTypeName(), "临时任务");
            }
        } else {//巡查历史记录
            // History mode redisplays the cached list; with isLoadMore false this replaces the
            // shown list rather than appending to it.
            setHistoryTaskList(historyList);
        }
    }

    /**
     * 巡查任务列表中Item项点击事件处理
     *
     * @param mTaskBean 巡查任务对象
     */
    @Override
    public void onInspectionPlanItemClick(TaskBean mTaskBean) {
        if (mTaskBean != null) {
            mView.toInspectionPlanDetail(mTaskBean.getTaskId(), mStatus, mTaskBean);
        }
    }

    /**
     * 获取下载列表
     */
    @Override
    public void getDownloadTask() {
        // Any task still waiting for upload blocks a new download.
        if (!AppUtils.isListEmpty(mInspectionPlanModel.updateInspectionPlanList())) {
            mView.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            mView.toDownloadNewActivity();
        }
    }

    /**
     * 下载列表
     *
     * @param taskBeans taskList
     */
    @Override
    public void setTaskList(List<TaskBean> taskBeans) {
        isDownload = true;
        // Downloaded tasks are saved locally first, then the pending list is rebuilt from storage.
        mInspectionPlanModel.saveInspectionPlanList(taskBeans);
        initUiData();
    }

    @Override
    public void setTemporaryTaskList(List<TaskBean> mTaskBeans) {
        mView.setRlNoContentVisible(AppUtils.isListEmpty(mTaskBeans) ? View.VISIBLE : View.GONE);
        mView.setInspectionPlanList(mTaskBeans, 1);
    }

    @Override
    public void totoUpload(){
        // The scan runs only when the 品质核查 state is zero or below; otherwise the view's upload
        // dialog is shown.
        if (mLineReportModel.getState("品质核查") <= 0) {
            List<TaskBean> mInspectionPlanList = mInspectionPlanModel.loadInspectionPlanList();
            if (null == mInspectionPlanList) {
                mInspectionPlanList = new ArrayList<>();
            }
            boolean completeLabel = false;
            for (TaskBean task : mInspectionPlanList) {
                boolean containsMustCheckPoint = false;
                // The false point list decides which test applies. With points in it, only a
                // started task (non-blank begin time) with none of them must-check can count, and
                // only if every system point group meets its rate. With none, only state and end
                // time matter.
                List<TaskPoint> mInspectionPlanPointBeanList = mInspectionPlanModel.loadInspectionPlanPointList(task.getTaskId(), false);
                if (!AppUtils.isListEmpty(mInspectionPlanPointBeanList)) {
                    for (TaskPoint bean : mInspectionPlanPointBeanList) {
                        if (1 != bean.getIsMustCheck()) {
                            continue;
                        }
                        //必查点位
                        containsMustCheckPoint = true;
                        break;
                    }

                    if (!AppUtils.isBlank(task.getDidBeginTime()) && !containsMustCheckPoint) {
                        // A task counts when it is not in state 2 and compareDateTime of its end
                        // time against the current minute is not -1. The first such task stops the
                        // scan, and the notice dialog is shown instead of going to upload.
                        if (task.getPlanState() != 2 && getSysPointFact(mInspectionPlanModel.getTaskPointList(task.getTaskId())) && !(-1 == AppUtils.compareDateTime(task.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm")))) {
                            completeLabel = true;
                            break;
                        }
                    }

                } else {
                    if (task.getPlanState() != 2) {
                        if (!(-1 == AppUtils.compareDateTime(task.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm")))) {
                            completeLabel = true;
                            break;
                        }
                    }
                }
            }
            if (completeLabel) {
                mView.showCompleteNoticeDialog();
                return;
            }
            mView.toUploadActivity();
        } else {
            mView.showUpDialog();
        }
    }


    /**
     * 判断抽查点位的完成率
     */
    private boolean getSysPointFact(List<TaskPoint> inspectionPlanPoints) {
        // An empty or null list has no groups to fail, so it returns true.
        boolean needComplete = true;
        List<TaskPoint> mSysPoints = new ArrayList<>();
        Set<String> sysPointIds = new HashSet<>();
        if (!AppUtils.isListEmpty(inspectionPlanPoints)) {
            for (TaskPoint bean : inspectionPlanPoints) {
                if (null == bean) {
                    continue;
                }
                // Points are grouped by sysPointId, keeping the first point of each group as its
                // representative, because the rate is read per group.
                if (sysPointIds.add(bean.getSysPointId())) {
                    mSysPoints.add(bean);
                }
            }
        }

        for (TaskPoint bean : mSysPoints) {
            long mSysPointNumCount = mInspectionPlanModel.getSysPointNum(bean.getTaskId(), bean.getSysPointId());
            // A group's rate is its count in state 1 over the group total with scale 4, times 100.
            // For example, 3 of 8 gives 37.5, which fails a 40 requirement and ends the loop.
            float completeOtherCheckPointCountPercentage = AppUtils.divideWithScale(mInspectionPlanModel.getSysPointNumByState(bean.getTaskId(), bean.getSysPointId(), 1), mSysPointNumCount, 4) * 100;
            if (completeOtherCheckPointCountPercentage < bean.getSysPointPercentage()) {
                needComplete = false;
                break;
            }
        }
        return needComplete;
    }

    @Override
    public void delTemporaryTask(String taskId) {//删除临时计划
        if (!AppUtils.isBlank(taskId)) {
            mView.delTemporaryTask(taskId);
        }
    }

    @Override
    public void loadMore() {
        // The flag makes getHistoryTask advance the page and setHistoryTaskList append instead of
        // replace; it stays set until results arrive.
        isLoadMore = true;
        getHistoryTask(startTime, endTime);
    }

    @Override
    public void setHistoryTaskList(List<TaskBean> taskBeans) {
        if (taskBeans == null) {
            taskBeans = new ArrayList<>();
        }
        // Load-more results are appended to both the cache and the view. A fresh result replaces
        // the cache with a copy and toggles the empty-state view.
        if (isLoadMore) {
            isLoadMore = false;
            historyList.addAll(taskBeans);
            mView.addInspectionList(taskBeans, 2);
        } else {
            historyList = new ArrayList<>(taskBeans);
            mView.setRlNoContentVisible(AppUtils.isListEmpty(historyList) ? View.VISIBLE : View.GONE);
            mView.setInspectionPlanList(taskBeans, 2);
        }
        // More pages are assumed while every page so far came back full: page 2 with size 10 needs
        // 20 cached tasks, so 17 disables load-more.
        mView.setCanLoadMore(historyList.size() >= size * page);
    }

    /**
     * 巡查完成
     */
    @Override
    public void onComplete(TaskBean taskBean, boolean isTemp){
        //临时计划
        if (isTemp) {
            // Temporary tasks are completed by the view with just the task id.
            mView.temporaryTaskComplete(taskBean.getTaskId());
        } else {
            // Completion is refused when there are more than 10 spot-check points and fewer than
            // the required count, and at least 10, are done. For example, 30 points, 5 required
            // and 9 done is refused, while 10 done passes.
            int shouldCheck = taskBean.selective();
            long otherCheckPoint = mInspectionPlanModel.getCompleteOtherCheckPointCount(taskBean.getTaskId());
            // Integer.parseInt throws NumberFormatException if the stored should-check value is
            // not an integer string.
            int bshouldCheck=Integer.parseInt(taskBean.getShouldCheck());
            if (shouldCheck > 10 && otherCheckPoint < (bshouldCheck < 10 ? 10 : bshouldCheck)) {
                mView.showMsg("抽查点位覆盖率未达标，无法完成", true);
            } else {
                // On success the task is written as state 2 with a timestamp, and the list is
                // rebuilt for the current mode.
                String completeTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
                mInspectionPlanModel.updateInspectionPlanState(taskBean.getTaskId(), 2, completeTime);
                mInspectionPlanModel.isUpdatePlanBean(taskBean.getTaskId());
                mView.showMsg("计划已完成，请及时上传");
                initUiData();
            }
        }
    }

    @Override
    public void getHistoryTask(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Any new query resets to page 1; only load-more moves the page forward.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        mView.getHistoryTask("品质核查", startTime, endTime, page, size);
    }

    private void deleteAll() {
        mInspectionPlanModel.deleteAll();
    }
}
