/*
 * Runs the patrol task list screen for one task type taken from the launching intent. It loads and
 * sorts tasks off the main thread, counts all four tabs, marks the selected tab and posts the
 * results back to the view. Scanning takes two steps: onScanQrCode checks the chosen task and
 * stores its id, then the scanned code arrives in onScanSpace, which matches it against that
 * task's space id before registration opens. Completion, download and upload each check local
 * model state (time window, scan state, equipment results, pending offline tasks) first. The
 * fields type, spaceId and isScan hold the current filter that every reload reuses.
 */
package tw.pelrolio.android.ui.Equipment.Presenter.Impl;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentPatrolPresenter;
import tw.pelrolio.android.ui.Equipment.View.EquipmentPatrolView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * <p>Title:EquipmentPatrolPresenterImpl </p>
 * <p>Description:设备巡检业务逻辑层实现类 </p>
 */

public class EquipmentPatrolPresenterImpl implements
        EquipmentPatrolPresenter {
    private String taskId;

    private boolean taskState;
    /**
     * The current tab filter, 1 to 4, which starts on tab 3. It decides the background colours,
     * the list query, and whether the list is shown in the tab-4 mode.
     */
    private int type = 3;
    private String spaceId;
    /**
     * With spaceId, narrows the list query. It is set only through setSpaceId.
     */
    private boolean isScan = false;
    /**
     * The list index of the last task acted on; setScanList uses it to mark that entry as scanned.
     */
    private int position;
    /**
     * Replaced by each background load, and read by setScanList and by the posted UI update.
     */
    private List<EquipmentTaskBean> list;
    private UserDao mUserModel;
    private LineReportModel mLineReportModel;
    private String mTaskType = "";


    private final EquipmentPatrolView mView;
    private final EquipmentTaskBeanModel mEquipmentModel;

    public EquipmentPatrolPresenterImpl(EquipmentPatrolView view) {
        super();
        mView = view;
        mEquipmentModel = new EquipmentTaskBeanModel();
        mUserModel= tw.pelrolio.android.model.impl.UserDaoImpl.getInstance();
        mLineReportModel=new LineReportModel();
    }


    /**
     * The task type is required: without it the screen shows an error and closes after one second,
     * and no view setup runs.
     */
    @Override
    public void init(Intent intent) {
        mTaskType = intent.getStringExtra("taskType");
        if (AppUtils.isBlank(mTaskType)) {
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.showMsg("参数错误");
                    mView.exit();
                }
            }, 1000L);
        } else {

            // 初始化界面
            mView.initActionBar(mTaskType);
            mView.initRecyclerView(mTaskType);
            mView.initListener();
            mView.initTabLayout();
        }

    }


    /**
     * Stores the tab first, because the no-argument reload reads the field to pick the query and
     * the colours.
     */
    @Override
    public void initWorkList(int type) {
        this.type = type;
        initWorkList();
    }

    @Override
    public void openScan(int position) {
        mView.toScanView(position);
    }

    /**
     * Stores the filter and, when scanning, marks the space's points through the model, whose
     * returned count is shown. It then reloads the list with the new filter.
     */
    @Override
    public void setSpaceId(String spaceId, boolean isScan) {
        this.spaceId = spaceId;
        this.isScan = isScan;
        mView.setSpaceId(spaceId);
        if (isScan) {
            long count = mEquipmentModel.onKeyUpdatePoint(mTaskType, spaceId);
            mView.showMsg("一键扫描了" + count + "个点位");
        }
        initWorkList();
    }

    @Override
    public void initWorkList() {


        // The spinner is turned on here on the calling thread and is turned off only inside the
        // posted UI update below.
        mView.setProgressVisible(true);
        // White marks the selected tab and transparent the others. An unknown type leaves all
        // backgrounds as they were.
        switch (type) {
            case 1:
                mView.setDayBg(Color.WHITE);
                mView.setWeekBg(Color.TRANSPARENT);
                mView.setMoreBg(Color.TRANSPARENT);
                mView.setOtherBg(Color.TRANSPARENT);
                break;
            case 2:
                mView.setDayBg(Color.TRANSPARENT);
                mView.setWeekBg(Color.WHITE);
                mView.setMoreBg(Color.TRANSPARENT);
                mView.setOtherBg(Color.TRANSPARENT);
                break;
            case 3:
                mView.setDayBg(Color.TRANSPARENT);
                mView.setWeekBg(Color.TRANSPARENT);
                mView.setMoreBg(Color.WHITE);
                mView.setOtherBg(Color.TRANSPARENT);
                break;
            case 4:

                mView.setDayBg(Color.TRANSPARENT);
                mView.setWeekBg(Color.TRANSPARENT);
                mView.setMoreBg(Color.TRANSPARENT);
                mView.setOtherBg(Color.WHITE);
                break;
            default:
                break;
        }


        // The query, the sort and the four tab counts run in the view's run callback. The counts
        // always cover all four tabs, whatever the filter.
        mView.run(new Runnable() {
            @Override
            public void run() {
                list = mEquipmentModel.getEquipmentTaskList(mTaskType, type, spaceId, isScan);
                list = sort(list);
                final long day = mEquipmentModel.getEquipmentTaskCount(mTaskType, 1);
                final long week = mEquipmentModel.getEquipmentTaskCount(mTaskType, 2);
                final long more = mEquipmentModel.getEquipmentTaskCount(mTaskType, 3);
                final long other = mEquipmentModel.getEquipmentTaskCount(mTaskType, 4);
                // View updates are posted back through the view; the empty-state view is shown
                // only when the loaded list is empty.
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.setNoContentVisible(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
                        mView.setList(list, type == 4);
                        mView.initWorkCount(String.valueOf(day), String.valueOf(week), String.valueOf(more), String.valueOf(other));
                        mView.setProgressVisible(false);
                    }
                });
            }
        });
    }

    @Override
    public boolean getTaskState() {
        return taskState;
    }

    /**
     * Returns true when the current time is outside the task's begin and end window. For example,
     * with begin 08:00 and end 18:00 on the same day, 07:59 or 18:01 gives true and 12:00 gives
     * false. An id with no matching task gives false.
     */
    @Override
    public boolean verifyDate(String taskId) {
        EquipmentTaskBean bean = mEquipmentModel.getEquipmentTask(mTaskType, taskId);
        if (null != bean) {
            long startTime = DateUtils.parseToMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
            // The end time can come in two formats; a "-" in it selects the dashed seconds
            // pattern, otherwise the slashed minutes pattern is used.
            long endTime = bean.getTaskEndTime().contains("-")
                    ? DateUtils.parseToMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss")
                    : DateUtils.parseToMillis(bean.getTaskEndTime(), "yyyy/MM/dd HH:mm");
            long currTime = System.currentTimeMillis();
            return currTime < startTime || currTime > endTime;
        }
        // 没有此id对应的任务，跳过时间验证
        return false;
    }


    /**
     * First step of the room scan. It stores the position and the task id, then refuses tasks that
     * are outside their time window or whose space is already scanned before opening the scanner.
     */
    @Override
    public void onScanQrCode(EquipmentTaskBean bean, int position) {
        this.position = position;

        if (null == bean)
            mView.showMsg("数据异常");
        else {
            // onScanSpace reads this stored id later, so this must run before the scan result
            // arrives.
            taskId = bean.getTaskId();
            // 判断是否过期
            if (verifyDate(taskId)) {
                mView.showMsg("该任务已过期");
                return;
            }
            // 判断此任务下的空间是否被扫描
            if (mEquipmentModel.getEquipmentTaskSpaceState(mTaskType, taskId))
            {
                mView.showMsg("已经扫描过这个机房了,请登记");
                return;
            }
            // The argument 2 is passed to toScanView as a plain number here, while openScan passes
            // a list position in the same place.
            mView.toScanView(2);
        }
    }

    @Override
    public void toScreeningActivity() {
        mView.toScreeningActivity(type,taskState,mTaskType);
    }


    /**
     * Second step of the room scan, using the taskId stored by onScanQrCode. The checks run in
     * order: a blank code, a missing task, a code different from the task's space id, then the
     * time window.
     */
    @Override
    public void onScanSpace(String qrCode) {


        // 验证二维码是否为空
        if (AppUtils.isBlank(qrCode)) {
            mView.showMsg("你扫描的似乎不是机房的二维码哦");
            return;
        }

        EquipmentTaskBean bean = mEquipmentModel.getEquipmentTask(mTaskType, taskId);

        if (bean == null) {
            mView.showMsg("数据异常");
            return;
        }
        // 验证机房id
        if (!bean.getSpaceId().equals(qrCode)) {
            mView.showMsg("请检查是否到达对应的机房");
            return;
        }

        if (verifyDate(taskId)) {
            mView.showMsg(x.app().getString(R.string.work_time_out));
            return;
        }

        //更新任务状态
        if (mEquipmentModel.updateEquipmentTaskScanState(mTaskType,
                bean.getTaskId(), qrCode)) {
            // Reached when the scan-state update returns true, which this method treats as
            // failure; a false result goes on to open registration.
            mView.showMsg("扫描失败,请重试");
            return;
        }
        mView.showMsg("已到达" + bean.getSpaceName() + ",现在可以开始登记了");
        mView.toEquipmentActivity(taskId,mTaskType);

    }

    @Override
    public void toEquipmentActivity(EquipmentTaskBean bean,int position) {

        this.position = position;

        if (null == bean)
            mView.showMsg("数据异常");
        else
        mView.toEquipmentActivity(bean.getTaskId(),mTaskType);
    }

    /**
     * Marks the scanned entry in memory and redraws without reloading. It needs list to be loaded
     * and position to be a valid index in it.
     */
    @Override
    public void setScanList() {
        if (list != null) {
            list.get(position).setIsScan(true);
            mView.setList(list,type == 4);
        }
    }

    @Override
    public void showToolDialog() {
        mView.showToolDialog(mTaskType);
    }

    /**
     * Downloading new tasks is blocked while the model still returns offline tasks waiting to be
     * uploaded. The title maps type "1" and "3" to their patrol names, and any other type to
     * maintenance.
     */
    @Override
    public void getDownloadTask() {
        if (!AppUtils.isListEmpty(mEquipmentModel.updateEquipmentTaskBeanList(mTaskType)))
            mView.showMsg("存在需要上传的离线任务,请先上传");
        else {
            String title = mTaskType.equals("1") ? "设备巡检" : mTaskType.equals("3") ? "消防巡检" : "设备维保";
            mView.toDownloadNewActivity(title);
        }
    }

    @Override
    public void totoUpload() {

        // check是否上传巡检任务
        String title = mTaskType.equals("1") ? "设备巡检" : mTaskType.equals("3") ? "消防巡检" : "设备维保";
        // A positive report state for this title shows the upload dialog and skips the check
        // below.
        if (mLineReportModel.getState(title)>0)
            mView.showUpDialog(title);
        else {

            // Ends true when some task with status 1 or below is ready to complete: inside its
            // time window, every equipment entry has a result, its scan rule is met and its space
            // registration is done. The loop stops at the first such task, and that case shows the
            // completion notice instead of opening upload.
            boolean uncompleted = false;

            List<EquipmentTaskBean> list = mEquipmentModel.getEquipmentTaskList(mTaskType, type, spaceId, isScan);
            if (!AppUtils.isListEmpty(list)) {

                for (EquipmentTaskBean bean : list)
                {

                    if (bean.getTaskStatue() <= 1) {

                        // 设备未完成
                        List<EquipmentBean> equipmentList = mEquipmentModel.getEquipmentBeanList(bean.getTaskId());

                        if (equipmentList == null)
                            equipmentList = new ArrayList<>();
                        // Set true when at least one equipment entry still has a blank result.
                        boolean compled = false;
                        for (EquipmentBean equipmentBean : equipmentList) {
                            if (equipmentBean != null && AppUtils.isBlank(equipmentBean.getResult())) {
                                compled = true;
                                break;
                            }
                        }
                        // 判断是否过期
                        uncompleted = !verifyDate(bean.getTaskId())
                                // 设备是否巡检完全
                                && !compled &&
                                // 空间是否扫描过二维码
                                (!mEquipmentModel.isShouldScan(mTaskType, bean.getTaskId())
                                        || mEquipmentModel.getEquipmentTaskSpaceState(mTaskType, bean.getTaskId()))
                                // 空间登记是否完成
                                && (bean.getSpaceLineCount() == 0 || !AppUtils.isBlank(bean.getSpaceResult()));
                        if (uncompleted)
                            break;
                    }
                }
            }
            if (uncompleted)
                mView.showCompleteNoticeDialog(title);
            else
            mView.toUploadNewActivity(title);

        }

    }

    /**
     * The checks run in order: time window, room scan, space registration, equipment results,
     * login, then clock order. The first failure shows its message and stops, so the task is not
     * changed.
     */
    @Override
    public void toCompleteTask(EquipmentTaskBean bean, int position) {

        // 判断是否过期
        if (verifyDate(bean.getTaskId())) {
            mView.showMsg("该任务已过期，不允许完成");
            return;

        } else if (!mEquipmentModel.isShouldScan(mTaskType, bean.getTaskId())) {
            // Both branches need the space state to be set and differ only in the message shown
            // when it is not.
            if (!mEquipmentModel.getEquipmentTaskSpaceState(mTaskType, bean.getTaskId())) {
                mView.showMsg("任务未执行");
                return;
            }

        } else if (!mEquipmentModel.getEquipmentTaskSpaceState(mTaskType, bean.getTaskId())) {
            mView.showMsg("请先扫描机房二维码再执行操作");
            return;
        }

        // 判断空间登记是否完成
        if (bean.getSpaceLineCount() != 0 && AppUtils.isBlank(bean.getSpaceResult())) {
            mView.showMsg("还有设备空间没有巡检完成，不能完成任务");
            return;
        }

        // 判断是否登记
        List<EquipmentBean> list = mEquipmentModel.getEquipmentBeanList(bean.getTaskId());
        if (list == null)
            list = new ArrayList<>();
        for (EquipmentBean equipmentBean : list) {
            if (equipmentBean != null && AppUtils.isBlank(equipmentBean.getResult())) {
                mView.showMsg("还有设备没有巡检,不能完成任务");
                return;
            }
        }
        // 判断账户异常
        if (mUserModel.getUserInfo() == null) {
            mView.showMsg("身份认证失败,请重新登录");
            return;
        }
        // 验证离线任务开始时间
        String taskStar = bean.getExecuteBeginTime();

        // 系统时间
        String common=DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");

        // 当前系统时间
        long c = DateUtils.parseToMillis(common, "yyyy-MM-dd HH:mm:ss");

        // 提交任务的开始时间
        long l = DateUtils.parseToMillis(taskStar, "yyyy-MM-dd HH:mm:ss");

        // If the recorded execute begin time is not earlier than now (for example, begun at 10:05
        // with the device clock at 10:00), a dialog shows both times and the task stays open.
        if (l >= c) {
            mView.showTimeDialog(taskStar, common);
            return;
        }


        // A true result from the state update is treated as failure here.
        if (mEquipmentModel.updateEquipmentTaskState(mTaskType, bean.getTaskId())) {
            mView.showMsg("完成失败,请重试");
            return;
        }

        //完成
        mEquipmentModel.isUpdateTaskBean(bean.getTaskId(), mTaskType);

        // Completion is saved only on the device; the message asks the user to sync later.
        mView.showMsg("任务完成,请在网络条件良好的情况下同步数据到服务器");

        // Reloads with the current filter so the new status and the tab counts appear.
        initWorkList();

    }





    /**
     * Orders the list by status, highest first, with equal statuses ordered by their end-time
     * strings. Lists that are null or have one element come back unchanged.
     */
    private List<EquipmentTaskBean> sort(List<EquipmentTaskBean> list) {
        if (list != null && list.size() > 1) {
            // The first pass orders by end-time text with a Chinese-locale collator.
            // Collections.sort is stable, so this order survives among equal statuses after the
            // second pass.
            Collections.sort(list, new Comparator<EquipmentTaskBean>() {
                @Override
                public int compare(EquipmentTaskBean object1,
                                   EquipmentTaskBean object2) {
                    String dateTime = object1.getTaskEndTime();
                    String dateTime1 = object2.getTaskEndTime();

                    int result = Collator.getInstance(Locale.CHINA).compare(
                            dateTime, dateTime1);
                    return result;
                }
            });
            // The second pass gives the final order. For example, statuses 1, 2, 0 come out as 2,
            // 1, 0.
            Collections.sort(list, new Comparator<EquipmentTaskBean>() {
                @Override
                public int compare(EquipmentTaskBean o1, EquipmentTaskBean o2) {
                    int status1 = o1.getTaskStatue();
                    return o2.getTaskStatue() - status1;
                }
            });
        }
        return list;

    }




}
