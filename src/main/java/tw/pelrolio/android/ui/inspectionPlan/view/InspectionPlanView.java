package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Screen contract for the inspection plan list. setInspectionPlanList replaces the list and
 * addInspectionList appends a page. toInspectionPlanDetail receives the mode value with the
 * chosen TaskBean. getHistoryTask takes startTime before endTime, so callers must keep that order.
 */
public interface InspectionPlanView extends BaseView {

    //初始化actionBar
    void initActionBar();

    //初始化RecyclerView
    void initRecyclerView();

    //初始化刷新控制器
    void initMaterialRefresh();

    //去下载页面
    void toDownloadNewActivity();

    //去上传页面
    void toUploadActivity();

    //初始化任务列表
    void setInspectionPlanList(List<TaskBean> taskList, int mode);

    //给上拉加载赋值
    void addInspectionList(List<TaskBean> taskList, int mode);

    //设置无内容显示值
    void setRlNoContentText(String string);

    //根据模式给无内容img赋值
    void setRlNoContentVisible(int rlNoContentVisible);

    //给选择日期栏赋值
    void setLLChooseDateVisible(int llChooseDateVisible);

    //根据模式设置标题栏右侧值
    void setTvRightText(String actionBarRight);

    //初始化TabLayout
    void initTabLayout();

    //初始化监听
    void initListener();

    //选择周期的弹出框
    void showToolDialog();

    //去巡检计划详情
    void toInspectionPlanDetail(String taskId, int mode, TaskBean bean);

    //获取下载界面数据
    void getDownloadTask(String planId);

    //获取临时计划
    void getTemporaryTask(String taskType, String taskSource);

    //获取历史查询任务
    void getHistoryTask(String taskType, String startTime, String endTime, int pageIndex, int pageSize);

    //显示运行必选提示框
    void showUpDialog();

    //设置可否下拉刷新
    void setRefreshEnable(boolean refreshAble);

    //设置可否上啦加载
    void setCanLoadMore(boolean loadMore);

     //去创建临时任务界面
    void toAddInspectionActivity();

    //删除临时计划任务
    void delTemporaryTask(String taskId);

    //暂存完成
    void temporaryTaskComplete(String s);

    //显示卡片提示框
    void showCompleteNoticeDialog();
}
