/*
 * Presenter for a quality-inspection task screen that sits between a QualityCheckView and the
 * quality and user data models. Every list refresh goes through initWorkList, which queries the
 * quality model on a background task and posts the results back to the view, filtered by the
 * current tab type, the completed-mode flag and the selected point. Action methods such as
 * showCameraOption, toQualityRegister and complete store the task id they act on. addFile,
 * confirmComplete and onScanPoint later reuse that stored id, so one of those action methods must
 * run first. The taskState flag, flipped by switchType, blocks edits to tasks while it is true.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.ToDayScanPoint;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class QualityCheckPresenterImpl implements QualityCheckPresenter {
    private QualityCheckView mView;
    private QualityDao mQualityModel;
    private UserDao mUserModel;
    /**
     * Starts at 7; initWorkList highlights the executable-task tab for 7 and the due-to-expire tab
     * for 8, and leaves both tab backgrounds unchanged for any other value.
     */
    private int type = 7;
    /**
     * Completed-mode flag. It is passed to every list query, and while it is true the action
     * methods refuse to modify a task.
     */
    private boolean taskState;
    /**
     * Point filter for the list queries. It is also the point passed along when opening the
     * check-in screen.
     */
    private String pointId;
    /**
     * Task most recently acted on. addFile, confirmComplete and onScanPoint read it instead of
     * taking an id parameter.
     */
    private String taskId;

    public QualityCheckPresenterImpl(QualityCheckView mView) {
        this.mView = mView;
        mQualityModel = QualityModelImpl.getInstance();
        mUserModel = UserModelImpl.getInstance();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initEtScanResult();
    }

    @Override
    public void initWorkList(int type) {
        // Stores the type before refreshing, because the no-argument initWorkList reads this field
        // to pick the highlighted tab and the query.
        this.type = type;
        initWorkList();
    }

    @Override
    public void openScan(int rc) {
        mView.toScanView(rc);
    }

    @Override
    public void setPointId(String pointId) {
        setPointId(pointId, false);
    }

    @Override
    public void setPointId(String pointId, boolean isScanAfterSetting) {
        this.pointId = pointId;
        mView.setPointId(pointId);
        // The one-key scan summary is shown only when requested and not in completed mode. In both
        // cases the list is still refreshed with the new point filter.
        if (isScanAfterSetting && !taskState) {
            UserInfo userInfo = mUserModel.getUserInfo();
            if (userInfo == null) {
                mView.showMsg("身份认证失败,请重新登录");
                return;
            }
            // The count is scoped to this point and the logged-in user's code.
            long count = mQualityModel.countDetailTasks(this.pointId, userInfo.getUserCode());
            mView.showMsg("一键扫描完成了" + count + "个点位");
        }
        initWorkList();
    }

    @Override
    public boolean getTaskState() {
        return taskState;
    }

    @Override
    public boolean verifyDate(String taskId) {
        boolean state = false;
        QualityCheck qualityCheck = mQualityModel.findCheckById(taskId);
        if (qualityCheck != null) {
            // Both dates must match the millisecond pattern. The bounds are strict, so a current
            // time exactly equal to the begin or end returns false, and a missing check also
            // yields false.
            long beginTime = DateUtils.parseToMillis(qualityCheck.getBeginDate(),
                    "yyyy-MM-dd HH:mm:ss.SSS");
            long endTime = DateUtils.parseToMillis(qualityCheck.getEndDate(),
                    "yyyy-MM-dd HH:mm:ss.SSS");
            long currentTime = System.currentTimeMillis();
            if (currentTime < endTime && currentTime > beginTime) {
                state = true;
            }
        }
        return state;
    }

    @Override
    public void showCameraOption(String taskId) {
        this.taskId = taskId;
        if (getTaskState()) {
            mView.showMsg("任务已完成,无法操作");
        } else {
            mView.showCameraOption();
        }
    }

    @Override
    public void toQualityRegister(String taskId) {
        this.taskId = taskId;
        if (getTaskState()) {
            mView.showMsg("任务已完成,无法操作");
        } else {
            mView.toQualityCheckInActivity(taskId, pointId);
        }
    }

    @Override
    public void complete(String taskId) {
        this.taskId = taskId;
        // Completion is gated by these checks in order: completed mode, the model result, at least
        // one check-in, and then the photo requirement. Passing all of them only asks for
        // confirmation; nothing is saved here.
        if (getTaskState()) {
            mView.showMsg("此任务已完成");
            return;
        }
        boolean result = mQualityModel.deleteCheck(taskId);
        if (!result) {
            mView.showMsg("未达到规定的点位覆盖率,请先扫描点位");
            return;
        }
        List<QualityCheckIn> qualityCheckIns = mQualityModel.findCheckInsByCheck(taskId);
        // A null or empty check-in list both count as size 0.
        long size = AppUtils.isListEmpty(qualityCheckIns) ? 0 : qualityCheckIns.size();
        if (size <= 0) {
            mView.showMsg("还没有登记任何信息,请先登记");
            return;
        }
        boolean irrelevant = false;
        // The loop does not stop early, so one matching check-in anywhere in the list is enough to
        // skip the photo check below.
        for (QualityCheckIn item : qualityCheckIns) {
            if (item.getCheckResult().equals("不涉及")) {
                irrelevant = true;
            }
        }
        if (!irrelevant) {
            result = mQualityModel.deleteDetailByNo(taskId);
            if (!result) {
                mView.showMsg("请至少添加一张照片才能完成任务");
                return;
            }
        }
        mView.showConfirmComplete();
    }

    // 完成任务
    @Override
    public void confirmComplete() {
        // This relies on taskId having been stored by an earlier complete call.
        QualityCheck qualityCheck = mQualityModel.findCheckById(taskId);
        if (qualityCheck == null) {
            mView.showMsg("完成失败,请重试");
            return;
        }
        if (!qualityCheck.isTaskRegisterState()) {
            qualityCheck.setTaskRegisterState(true);
        }
        // The check is saved whether or not its register state had to change. Its detail task is
        // then marked finished, and the list is refreshed so the task can leave the current view.
        mQualityModel.saveCheck(qualityCheck);
        QualityDetailTask qualityDetailTask = qualityCheck.getDetailTask();
        if (qualityDetailTask != null) {
            qualityDetailTask.setTaskStatus("已完成");
        }
        mQualityModel.saveDetailTask(qualityDetailTask);
        mView.showMsg("任务完成");
        initWorkList();
    }

    @Override
    public void addFile(String filePath) {
        // A blank path and a path whose file does not exist produce the same message.
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        QualityCheck qualityCheck = mQualityModel.findCheckById(taskId);
        if (qualityCheck == null) {
            mView.showMsg("数据异常");
            return;
        }
        String files = qualityCheck.getFiles();
        // Paths are stored as one comma-joined string. For example, existing "a.jpg" plus new
        // "b.jpg" gives "a.jpg,b.jpg", and a blank existing value gives just "b.jpg".
        qualityCheck.setFiles(!AppUtils.isBlank(files) ? files + "," + filePath : filePath);
        // The check is flagged as changed before saving. The detail task moves to the in-progress
        // status only when that save succeeds.
        qualityCheck.setChange(true);
        boolean result = mQualityModel.saveCheck(qualityCheck);
        if (result) {
            QualityDetailTask qualityDetailTask = qualityCheck.getDetailTask();
            if (qualityDetailTask != null) {
                qualityDetailTask.setTaskStatus("执行中");
                mQualityModel.saveDetailTask(qualityDetailTask);
            }
        }

    }

    @Override
    public void toRecordView(int requestCode) {
        mView.toRecordView(requestCode);
    }

    @Override
    public void toScreeningActivity() {
        mView.toScreeningActivity(type, taskState);
    }

    @Override
    public void toQualityDetailActivity(String id) {
        mView.toQualityDetailActivity(id);
    }

    @Override
    public void onScanPoint(String result) {
        if (AppUtils.isBlank(result)) {
            mView.showMsg("你扫描的似乎不是点位的二维码哦");
            return;
        }
        // The point is looked up inside the current task, so a code from another task is rejected
        // even if it is otherwise valid.
        QualityDetailPoint qualityDetailPoint = mQualityModel.findDetailPoint(taskId, result);
        if (qualityDetailPoint == null) {
            mView.showMsg("当前任务没有这个点位哦");
            return;
        }
        // A point counts as unscanned only when both the scanner id and the scan time are blank.
        // If either one is set, the scan is reported as a repeat.
        if (AppUtils.isBlank(qualityDetailPoint.getAddPId()) && AppUtils.isBlank(qualityDetailPoint.getAddTime())) {
            UserInfo userInfo = mUserModel.getUserInfo();
            if (userInfo == null) {
                mView.showMsg("身份认证失败,请重新登录");
                return;
            }
            // 记录点位的扫描人和扫描时间
            String pointRowId = String.valueOf(qualityDetailPoint.getId());
            String time = DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss");
            // The row is updated through its numeric id rendered as text. The same time string is
            // reused for the day's scan record, so the two records match exactly.
            boolean updateState = mQualityModel.updateCheckStatus(pointRowId, userInfo.getUserCode(), time);
            if (updateState) {
                ToDayScanPoint todayPoint = new ToDayScanPoint();
                todayPoint.setPointId(qualityDetailPoint.getPointId());
                todayPoint.setAddTime(time);
                todayPoint.setAddPId(userInfo.getUserCode());
                mQualityModel.saveScanPoint(todayPoint);
                String msg = qualityDetailPoint.getPointName() + "扫描完成";
                mView.showMsg(msg);
                // The task is reloaded and flagged as changed so the scan marks it as touched. Its
                // detail task becomes in-progress only if that save succeeds.
                QualityCheck check = mQualityModel.findCheckById(this.taskId);
                if (check != null) {
                    check.setChange(true);
                    if (mQualityModel.saveCheck(check)) {
                        QualityDetailTask detailTask = check.getDetailTask();
                        if (detailTask != null) {
                            detailTask.setTaskStatus("执行中");
                            mQualityModel.saveDetailTask(detailTask);
                        }
                    }
                }
            } else {
                String msg = qualityDetailPoint.getPointName() + "扫描失败,请重试";
                mView.showMsg(msg);
            }
        } else {
            mView.showMsg("这个点位已经扫描过了哦");
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        // The permission check is left to the view. A denial only shows a message and does not
        // open the camera.
        boolean isPermission = mView.checkPermission(Manifest.permission.CAMERA);
        if (!isPermission) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.toCameraView(requestCode);
        }
    }

    @Override
    public void toPictureEditerView(String filePath) {
        // The editor opens only for a non-blank path whose file exists.
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        File f = new File(filePath);
        if (!f.exists()) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        mView.toPictureEditerView(filePath);
    }

    @Override
    public void initWorkList() {
        // The progress indicator is shown, the list is cleared and the loading labels are set
        // synchronously, before the background query runs.
        mView.setProgressVisible(true);
        switch (type) {
            case 7:
                mView.setTvExecutableWorkBg(Color.WHITE);
                mView.setTvDueExpireWorkBg(Color.TRANSPARENT);
                break;
            case 8:
                mView.setTvExecutableWorkBg(Color.TRANSPARENT);
                mView.setTvDueExpireWorkBg(Color.WHITE);
                break;
            default:
                break;
        }
        mView.setList(null);
        mView.setTvExecutableWorkText("当前可执行任务(加载中)");
        mView.setTvDueExpireWorkText("三天内到期任务(加载中)");
        x.task().run(new Runnable() {
            @Override
            public void run() {
                // The type, taskState and pointId fields are read inside the background task, so a
                // change made meanwhile can affect this query.
                List tempList = mQualityModel.findChecksByPageAndKeyword(taskState, type, pointId);
                final List list = mQualityModel.filterChecks(tempList);
                // Both tab counts are computed on every refresh with the fixed types 7 and 8,
                // regardless of which tab is selected.
                final long executableCount = mQualityModel.countChecks(7, taskState, pointId);
                final long expireCount = mQualityModel.countChecks(8, taskState, pointId);
                // The results are applied through post, so the view is updated after the
                // background work has finished.
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        // The empty placeholder is shown when the filtered list is null or empty.
                        mView.setNoContentVisible(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
                        mView.setList(list);
                        mView.setTvExecutableWorkText("当前可执行任务(" + executableCount + ")");
                        mView.setTvDueExpireWorkText("三天内到期任务(" + expireCount + ")");
                        mView.setProgressVisible(false);
                    }
                });
            }
        });
    }

    @Override
    public void switchType() {
        // The floating button icon follows the new mode, and the list is reloaded with it.
        taskState = !taskState;
        if (taskState) {
            mView.setFabSrc(R.mipmap.uncomplete);
        } else {
            mView.setFabSrc(R.mipmap.complete);
        }
        initWorkList();
    }
}
