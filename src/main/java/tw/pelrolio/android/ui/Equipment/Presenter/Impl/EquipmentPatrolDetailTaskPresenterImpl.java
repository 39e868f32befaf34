/*
 * Shows the details of one patrol task: init stores the task id and the task type, and
 * initTaskDetail then looks the task up through the equipment model and pushes one display string
 * per field to the view. When no task is found, every field shows the placeholder; otherwise blank
 * fields fall back to it, or to a status word or a pending label.
 */
package tw.pelrolio.android.ui.Equipment.Presenter.Impl;

import android.os.Bundle;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentPatrolDetailTaskPresenter;
import tw.pelrolio.android.ui.Equipment.View.EquipmentPatrolDetailTaskView;
import tw.pelrolio.android.util.AppUtils;

/**
 * <p>Title:EquipmentPatrolDetailTaskPresenterImpl </p>
 * <p>Description:显示设备巡检任务详情业务逻辑层实现类 </p>
 */

public class EquipmentPatrolDetailTaskPresenterImpl implements
        EquipmentPatrolDetailTaskPresenter {
    private EquipmentPatrolDetailTaskView mView;
    private EquipmentTaskBeanModel mEquipmentModel;
    private UserDao mUserModel;
    /**
     * Set only in init, so init must run before initTaskDetail.
     */
    private String taskId;
    /**
     * Read from the bundle's "taskType" entry and passed with the task id to every model lookup.
     */
    private String mTaskType ;

    public EquipmentPatrolDetailTaskPresenterImpl(
            EquipmentPatrolDetailTaskView mView) {
        super();
        this.mView = mView;
        mEquipmentModel = new EquipmentTaskBeanModel();
        mUserModel=UserDaoImpl.getInstance();
    }

    /**
     * Only stores the values; nothing is loaded or shown until initTaskDetail is called.
     */
    @Override
    public void init(String taskId,Bundle bundle) {
        this.taskId = taskId;
        this.mTaskType = bundle.getString("taskType");
    }

    @Override
    public void initTaskDetail() {


        String taskNoStr =  "";
        // Filled only in the not-found branch, so for a found task the view gets an empty string
        // here.
        String systemStr =  "";
        String statusStr =  "";
        String taskCommStr =  "";
        String taskSpaceStr =  "";
        String taskContentStr = "";
        String beginTimeStr = "";
        String endTimeStr = "";
        String rolenameStr = "";
        String remarkStr = "";
        String taskStr = "";
        String execuTeTime = "";

        // The placeholder for missing values, used for every field when the task is not found.
        String nullStr="无";

        EquipmentTaskBean bean =mEquipmentModel.getEquipmentTask(mTaskType,taskId);
        if (bean==null){


            taskNoStr += nullStr;
            systemStr += nullStr;
            statusStr += nullStr;
            taskCommStr += nullStr;
            taskSpaceStr += nullStr;
            taskContentStr += nullStr;
            beginTimeStr += nullStr;
            endTimeStr += nullStr;
            rolenameStr += nullStr;
            remarkStr += nullStr;
            taskStr += nullStr;
            execuTeTime += nullStr;

        }else {

            taskNoStr += (AppUtils.isBlank(bean.getTaskNO()) ? nullStr : bean.getTaskNO() );
            // Three cases: no execute begin time gives "not started"; otherwise a status above 1
            // gives "completed" and 1 or below gives "in progress". For example, status 2 with a
            // begin time set shows "completed".
            statusStr += (AppUtils.isBlank(bean.getExecuteBeginTime())?"未开始":(bean.getTaskStatue() > 1 ? "已完成" : "执行中"));
            taskCommStr += (AppUtils.isBlank(bean.getCommName()) ? nullStr : bean.getCommName());
            taskSpaceStr += (AppUtils.isBlank(bean.getSpaceName()) ? nullStr : bean.getSpaceName());
            taskContentStr += (AppUtils.isBlank(bean.getTaskContent()) ? nullStr : bean.getTaskContent());
            // The begin and end times are copied without a blank check, unlike the fields around
            // them.
            beginTimeStr +=  bean.getTaskBeginTime();
            endTimeStr += bean.getTaskEndTime();
            rolenameStr += (AppUtils.isBlank(bean.getTaskRoleName()) ? nullStr : bean.getTaskRoleName());
            remarkStr +=( AppUtils.isBlank(bean.getRemark()) ? nullStr : bean.getRemark());
            // The executor shown is the logged-in user from the user store, not a value stored on
            // the task.
            UserInfo u = mUserModel.getUserInfo();
            taskStr +=   u != null ? u.getUserName() : nullStr;
            // A blank execute begin time shows the "awaiting patrol" label instead of a time.
            execuTeTime +=  (AppUtils.isBlank(bean.getExecuteBeginTime()) ? "待巡检" : bean.getExecuteBeginTime());

        }

        mView.setTvNumberText(taskNoStr);
        mView.setSystemText(systemStr);
        mView.setTvTaskStatusText(statusStr);
        mView.setTvTaskCommNameText(taskCommStr);
        mView.setTvTaskMacroNameText(taskSpaceStr);
        mView.setTvTaskPatrolContentText(taskContentStr);
        mView.setTvTaskBeginTimeText(beginTimeStr);
        mView.setTvTaskEndTimeText(endTimeStr);
        mView.setTvTaskRoleNameText(rolenameStr);
        mView.setTvTaskRemark(remarkStr);
        mView.setTvTaskUsernameText(taskStr);
        // The task type goes along with the patrol time so the view can vary how it shows it.
        mView.setTvTaskPatrolTimeText(execuTeTime,mTaskType);
    }



}
