package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean;

/**
 * Screen contract for creating a temporary inspection task. saveTask takes the task type and
 * level ids, the user and role codes, the rate, four yes-or-no choices and the task name, in
 * that order. The task level and check role lists each arrive with a second snapshot list.
 */
public interface AddInspectionView {

    //初始化toolbar
    void initActionBar();

    //初始化监听
    void initListener();

    //显示提示信息
    void showMsg(String msg);

    //设置选择的项目名称
    void setTextProjectName(String text);

    //设置选择的责任人名称
    void setTextLiableUserName(String text);

    //显示概率编辑输入框
    void showRateEditDialog();

    //去选择责任人界面
    void toLiableUserQUeryActivity();

    //获取任务等级列表
    void getTaskLevel(String taskTypeName);

    //显示任务等级列表
    void setTaskLevelList(List<TaskLevelInfoBean> taskLevelInfoBeanList,
            List<TaskLevelInfoBean> snapshotTaskLevelInfoBeanList);

    //显示任务等级
    void setTvTaskLevelText(String text);

    //显示检查所需人员列表
    void setCheckRolesList(List<TaskLevelInfoBean.CheckRolesBean> checkRolesBeanList,
            List<TaskLevelInfoBean.CheckRolesBean> snapshotCheckRolesBeanList);

    //显示检查所需人员
    void setTvCheckRoleText(String text);

    //设置概率
    void setTvRateText(String text);

    //保存任务
    void saveTask(String taskTypeId, String levelId, String liableUserCodes,
            String roleCodes, String rate, String isScan,
            String isTaskPic, String isMatterPic, String isIncident,
            String taskName);
}
