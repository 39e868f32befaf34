/*
 * Declares the contract a presenter for adding an inspection task must meet, with no state or
 * method bodies, so behaviour and call order rest with the implementing class. No-argument calls
 * such as getTaskLevel and getUserPost sit beside setters that take a List of TaskLevelInfoBean or
 * LiableUserBean. Each selection field has its own callback taking a single String.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean;

public interface AddInspectionPresenter {
    void init();

    void initData();

    void getTaskLevel();

    void setTaskLevelList(List<TaskLevelInfoBean> list);

    void showRateEditDialog();

    void setTvRateText(String text);

    void onMatterSelect(String text);

    void setLiableUserList(List<LiableUserBean> list);

    /**
     * 现场扫描
     * @param text
     */
    void onScanSelect(String text);

    /**
     * 照片要求
     * @param text
     */
    void onPictureSelect(String text);

    /**
     * 上报事件
     * @param text
     */
    void onIncidentSelect(String text);

    /**
     * Takes the nested CheckRolesBean list of a TaskLevelInfoBean rather than whole levels, unlike
     * onTaskLevelSelect below.
     */
    void onCheckRoleSelect(List<TaskLevelInfoBean.CheckRolesBean> list);

    void onTaskLevelSelect(List<TaskLevelInfoBean> list);

    void cleartaskRole();

    void cleartaskLiable();

    void getUserPost();

    /**
     * 跳转到人员查询页面
     */
    void toLiableUserQUeryActivity();

    /**
     * 保存任务
     */
    void saveTask(String type);
}
