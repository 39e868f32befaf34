/*
 * Coordinates one patrol task's detail screen: tab highlighting and counts, scanning the task's
 * space code, and completing the task after a series of checks. The task is read from
 * EquipmentTaskBeanModel by task type and id. init caches it in a field for tab setup, while
 * complete, onScanSpace and verifyDate each read it again so they see current state. init must
 * succeed first, because initCount and switchView read the cached task without a null check. Each
 * failed check ends with a message through the view and no state change.
 */
package tw.pelrolio.android.ui.Equipment.Presenter.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentPatrolDetailPresenter;
import tw.pelrolio.android.ui.Equipment.View.EquipmentPatrolDetailView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentPatrolDetailPresenterImpl implements EquipmentPatrolDetailPresenter {

    private EquipmentPatrolDetailView mView;
    private EquipmentTaskBeanModel mEquipmentModel;
    private String taskId;
    private String mTaskType;
    /**
     * User store singleton; complete uses it only to check that user info exists.
     */
    private UserDao mUserModel;

    /**
     * Task cached by init; it stays null if the model has no task for this type and id.
     */
    private EquipmentTaskBean taskBean;
    public EquipmentPatrolDetailPresenterImpl(EquipmentPatrolDetailView mView) {
        this.mView = mView;
        mEquipmentModel = new EquipmentTaskBeanModel();
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        // These two Intent extras key every model lookup in this class.
        taskId = intent.getStringExtra("TaskId");
        mTaskType = intent.getStringExtra("taskType");
        taskBean = mEquipmentModel.getEquipmentTask(mTaskType,taskId);
        // The action bar is set up even when no task is found, but the tabs, listeners and first
        // tab only when one is.
        mView.initActionBar(mTaskType);
        if (taskBean!=null) {
            // Each flag is true when its count is non-zero, so zero space lines turns the space
            // tab flag false.
            mView.initTabLayout(mTaskType,taskBean.getSpaceLineCount() != 0, taskBean.getEquipmentCount() != 0);
            mView.initListener(taskBean.getSpaceLineCount() != 0, taskBean.getEquipmentCount() != 0);
            switchView("巡检任务");
        }

    }

    @Override
    public void initCount() {
        // The same model call with false and with true gives the two equipment sums passed to the
        // tab view.
        long noEquipmentSum = mEquipmentModel.getEquipmentCount(taskId,false);
        long equipmentSum = mEquipmentModel.getEquipmentCount(taskId,true);
        mView.setTabSumView(noEquipmentSum,equipmentSum,taskBean.getSpaceLineCount()!=0, taskBean.getEquipmentCount()!=0);

    }

    @Override
    public void switchView(String key) {
        // Highlights one of four tabs by its label and dims the other three; an unrecognised label
        // changes nothing. The bottom bar hides only when the task status is 2.
        switch (key) {
            case "巡检任务":
                mView.setTvTaskTextColor(R.color.pager_title_color);
                mView.setTvSpaceTextColor(R.color.text_color);
                mView.setTvEquipmentTextColor(R.color.text_color);
                mView.setTvDoneEquipmentTextColor(R.color.text_color);
                mView.setLLBottomVisible(taskBean.getTaskStatue()!= 2 ? View.VISIBLE:View.GONE);
                break;
            case "巡检空间":
                mView.setTvTaskTextColor(R.color.text_color);
                mView.setTvSpaceTextColor(R.color.pager_title_color);
                mView.setTvEquipmentTextColor(R.color.text_color);
                mView.setTvDoneEquipmentTextColor(R.color.text_color);
                mView.setLLBottomVisible(taskBean.getTaskStatue() != 2 ? View.VISIBLE:View.GONE);
                break;
            case "未巡检设备":
                mView.setTvTaskTextColor(R.color.text_color);
                mView.setTvSpaceTextColor(R.color.text_color);
                mView.setTvEquipmentTextColor(R.color.pager_title_color);
                mView.setTvDoneEquipmentTextColor(R.color.text_color);
                mView.setLLBottomVisible(taskBean.getTaskStatue() != 2 ? View.VISIBLE:View.GONE);
                break;
            case "已巡检设备":
                mView.setTvTaskTextColor(R.color.text_color);
                mView.setTvSpaceTextColor(R.color.text_color);
                mView.setTvEquipmentTextColor(R.color.text_color);
                mView.setTvDoneEquipmentTextColor(R.color.pager_title_color);
                mView.setLLBottomVisible(taskBean.getTaskStatue() != 2 ? View.VISIBLE:View.GONE);
                break;
        }
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void onScanQrCode() {
        // verifyDate returns true when now lies outside the task window, so true blocks scanning.
        if (verifyDate(taskId)){
            mView.showMsg("该任务已过期");
            return;
        }
        mView.toScanView(2);
    }

    @Override
    public void complete() {
        if (verifyDate(taskId)){
            mView.showMsg("该任务已过期，不允许完成");
            return;
        }
        //检查是否需要扫描空间
        if (mEquipmentModel.isShouldScan(mTaskType,taskId)) {
            // Both branches require the same space state to be true; they differ only in the
            // message, which depends on whether the task requires a space scan.
            boolean isEQ = mEquipmentModel.getEquipmentTaskSpaceState(mTaskType,taskId);
            if (!isEQ){
                mView.showMsg("请先扫描机房二维码再执行操作");
                return;
            }
        }else {
            boolean isEQ = mEquipmentModel.getEquipmentTaskSpaceState(mTaskType,taskId);
            if (!isEQ){
                mView.showMsg("任务未执行");
                return;
            }
        }

        // Reloaded instead of reading the field so the checks see results saved since init; this
        // local shadows the field.
        EquipmentTaskBean taskBean = mEquipmentModel.getEquipmentTask(mTaskType,taskId);
        if (taskBean==null){
            mView.showMsg("数据异常");
            return;
        }
        // A task with space lines needs a non-blank space result before any equipment is checked.
        if (taskBean.getSpaceLineCount()!=0){
            if (AppUtils.isBlank(taskBean.getSpaceResult())){
                mView.showMsg("还有设备空间没有巡检完成，不能完成任务");
                return;
            }
        }
        //首先拿到所有的设备
        List<EquipmentBean> list = mEquipmentModel.getEquipmentBeanList(taskBean.getTaskId());
        if (list==null){
            list = new ArrayList<>();
        }
        // Starts true and turns false at the first non-null equipment with a blank result, which
        // also stops the loop; null entries are skipped.
        boolean ishas = true;
        //遍历设备是否都巡检了
        for (EquipmentBean bean : list){
            if (bean==null){
                continue;
            }
            //获取设备下的所有的文件
            List<EquipmentFileBean> l = mEquipmentModel.getFiles(bean.getTaskId(),bean.getTeId());
            if (l==null){
                l = new ArrayList<>();
            }
            // Joins the file paths with commas, for example a.jpg and b.jpg give a.jpg,b.jpg, with
            // no comma after the last.
            StringBuilder merge = new StringBuilder();
            for (int i = 0,len = l.size();i<len;i++) {
                EquipmentFileBean fileBean = l.get(i);
                merge.append(fileBean.getFilePath());
                if (i!=(len-1)){
                    merge.append(",");
                }
            }
            String filePath = merge.toString();
            //逐个查看图片路径，结果不影响能否完成任务
            if (!AppUtils.isBlank(filePath)) {
                String[] files = filePath.split(",");
                for (String fp : files) {
                    if (AppUtils.isBlank(fp)) {
                        break;
                    }
                }
            }
            if (AppUtils.isBlank(bean.getResult())){
                ishas = false;
                break;
            }
        }
        if (!ishas){
            mView.showMsg("还有设备没有巡检,不能完成任务");
            return;
        }
        // This check runs only after every task check has passed, so a missing login is reported
        // last.
        if (mUserModel.getUserInfo()==null){
            mView.showMsg("身份认证失败,请重新登录");
            return;
        }

        //完成设备巡检
        String startTime  = taskBean.getExecuteBeginTime();
        // The current time is formatted and parsed back with the start time's pattern, so both
        // compare at whole seconds. A start of 10:00:05 and a now of 10:00:05 are equal and fail
        // the next check.
        String currentTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        long t = DateUtils.parseToMillis(startTime,"yyyy-MM-dd HH:mm:ss");
        long pt = DateUtils.parseToMillis(currentTime,"yyyy-MM-dd HH:mm:ss");
        // A start time that is not strictly before now opens the time dialog instead of
        // completing.
        if (t>=pt){
            mView.showTimeDialog(startTime,currentTime);
            return;
        }
        // A true return from updateEquipmentTaskState is reported as failure; false leads on to
        // the completion steps.
        boolean update = mEquipmentModel.updateEquipmentTaskState(mTaskType,taskId);
        if (update){
            mView.showMsg("完成失败,请重试");
        }else {
            // After the update, isUpdateTaskBean runs with the task id and type, the completion
            // message shows, and the view reloads the task.
            mEquipmentModel.isUpdateTaskBean(taskId,mTaskType);
            mView.showMsg("任务完成,请在网络条件良好的情况下同步数据到服务器");
            mView.initTask();
            // result(true) reaches the view 1000 ms later through its postDelayed, after initTask
            // has already run.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.result(true);
                }
            },1000);
        }

    }

    @Override
    public void onScanSpace(String mContents) {
        if (AppUtils.isBlank(mContents)){
            mView.showMsg("你扫描的似乎不是机房的二维码哦");
            return;
        }
        EquipmentTaskBean taskBean = mEquipmentModel.getEquipmentTask(mTaskType,taskId);
        if (taskBean==null){
            mView.showMsg("数据异常");
            return;
        }
        // The scanned text must equal the space id exactly. A mismatch is reported before the time
        // window is checked, so a wrong code on an expired task gets the location message.
        if (!taskBean.getSpaceId().equals(mContents)){
            mView.showMsg("请检查是否到达对应的机房");
            return;
        }
        if (verifyDate(taskId)){
            mView.showMsg(x.app().getString(R.string.work_time_out));
            return;
        }
        // Same convention as completion: true means the scan-state update failed, while false
        // reloads the space data.
        boolean update = mEquipmentModel.updateEquipmentTaskScanState(mTaskType,taskBean.getTaskId(),mContents);
        if (update){
            mView.showMsg("扫描失败,请重试");
        }else {
            mView.showMsg("已到达"+taskBean.getSpaceName()+",现在可以开始登记了");
            mView.initSpaceData();

        }
    }

    /**
     * Returns true when now is before the task's begin time or after its end time. A missing task
     * returns false, which lets callers proceed.
     */
    private boolean verifyDate(String taskId){
        EquipmentTaskBean equipmentTaskBean = mEquipmentModel.getEquipmentTask(mTaskType,taskId);
        if (equipmentTaskBean!=null){
            long startTime = DateUtils.parseToMillis(equipmentTaskBean.getTaskBeginTime(),"yyyy-MM-dd HH:mm:ss");
            // End times that contain a dash are parsed with seconds; any other end time is read as
            // slash-separated with hours and minutes only.
            long endTime = equipmentTaskBean.getTaskEndTime().contains("-")
                    ? DateUtils.parseToMillis(equipmentTaskBean.getTaskEndTime(),"yyyy-MM-dd HH:mm:ss")
                    : DateUtils.parseToMillis(equipmentTaskBean.getTaskEndTime(),"yyyy/MM/dd HH:mm");
            long now = System.currentTimeMillis();
            return now < startTime || now > endTime;
        }
        return false;
    }
}
