/*
 * Drives the quality check detail screen for one task. init reads the task id from the launching
 * Intent and sets up the four-tab pager, and every later action fetches the QualityCheck again
 * from QualityDao. Actions that change the task first pass a shared guard: a missing check or
 * detail task shows a message and closes the screen, and a task whose status is the completed
 * string is refused. Completing takes two steps: complete runs the checks and asks for
 * confirmation, then confirmComplete marks the check registered and the task completed. Most
 * changes end with initTask so the view reloads.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailView;
import tw.pelrolio.android.util.AppUtils;

public class QualityCheckDetailPresenterImpl implements QualityCheckDetailPresenter {

    private QualityCheckDetailView mView;
    private QualityDao mQualityModel;
    private UserDao mUserModel;
    /**
     * Read from the "TaskId" extra in init. Every lookup in this class uses it, so init must run
     * before them.
     */
    private String taskId;

    public QualityCheckDetailPresenterImpl(QualityCheckDetailView mView) {
        this.mView = mView;
        mQualityModel = QualityModelImpl.getInstance();
        mUserModel = UserModelImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {

        taskId = intent.getStringExtra("TaskId");

        mView.initActionBar();

        mView.initViewPager();

        mView.initCursorPos();

        mView.initMenuTools();
    }

    @Override
    public void switchView(int position) {
        // Positions 0 to 3 highlight the task, position, record and file labels in turn. Any other
        // position keeps the current colors but is still passed on to the view.
        switch (position) {
            case 0: {
                mView.setTvTaskTextColor(R.color.main_bottom_select);
                mView.setTvPositionTextColor(R.color.text_color);
                mView.setTvRecordTextColor(R.color.text_color);
                mView.setTvFileTextColor(R.color.text_color);
                break;
            }
            case 1: {
                mView.setTvTaskTextColor(R.color.text_color);
                mView.setTvPositionTextColor(R.color.main_bottom_select);
                mView.setTvRecordTextColor(R.color.text_color);
                mView.setTvFileTextColor(R.color.text_color);
                break;
            }
            case 2: {
                mView.setTvTaskTextColor(R.color.text_color);
                mView.setTvPositionTextColor(R.color.text_color);
                mView.setTvRecordTextColor(R.color.main_bottom_select);
                mView.setTvFileTextColor(R.color.text_color);
                break;
            }
            case 3: {
                mView.setTvTaskTextColor(R.color.text_color);
                mView.setTvPositionTextColor(R.color.text_color);
                mView.setTvRecordTextColor(R.color.text_color);
                mView.setTvFileTextColor(R.color.main_bottom_select);
                break;
            }
        }

        mView.switchView(position);
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void showTools() {
        QualityCheck mData = mQualityModel.findCheckById(taskId);
        if (mData == null) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }

        QualityDetailTask mDetailData = mData.getDetailTask();
        if (mDetailData == null) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }

        // Only the completed status blocks the tools; any other value, including in progress, lets
        // them open.
        if (mDetailData.getTaskStatus().equals("已完成")) {
            mView.showMsg("任务已完成,无法操作");
            return;
        }

        mView.showTools();
    }

    @Override
    public void toCheckInActivity() {
        QualityCheck mData = mQualityModel.findCheckById(taskId);
        if (mData == null) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }

        QualityDetailTask mDetailData = mData.getDetailTask();
        if (mDetailData == null) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }

        if (mDetailData.getTaskStatus().equals("已完成")) {
            mView.showMsg("任务已完成,无法操作");
            return;
        }

        mView.toCheckInActivity(taskId);
    }

    @Override
    public void synchPoint() {
        QualityCheck mData = mQualityModel.findCheckById(taskId);
        if (mData == null) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }

        QualityDetailTask mDetailData = mData.getDetailTask();
        if (mDetailData == null) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }

        if (mDetailData.getTaskStatus().equals("已完成")) {
            mView.showMsg("任务已完成,无法操作");
            return;
        }

        // The user is fetched only after the guards, and a missing user stops the sync before any
        // point is touched.
        UserInfo userInfo = mUserModel.getUserInfo();

        if (userInfo == null) {
            mView.showMsg("身份认证失败,请重新登录");
            return;
        }
        String userCode = userInfo.getUserCode();// 登录者code

        List<QualityDetailPoint> pointInfoList = mData.getDetailDetailPoints();

        List<ToDayScanPoint> scanInfoList = mQualityModel.findTodayScanPoints();

        // 如果这个任务中有该点位的扫码记录，在这里遍历根据点位Id一对多的去同步扫码记录到这个任务中
        if (!AppUtils.isListEmpty(scanInfoList)
                && !AppUtils.isListEmpty(pointInfoList)) {
            for (QualityDetailPoint point : pointInfoList) {
                // Here a point is skipped only when both addPId and addTime are set, while
                // onScanPoint counts either one alone as already scanned.
                if (!AppUtils.isBlank(point.getAddPId()) && !AppUtils.isBlank(point.getAddTime())) {
                    continue;
                }
                // Each of today's scans with the same point id triggers one updateCheckStatus
                // call, using the point's id as a string, the user code and that scan's time.
                // Several scans of one point therefore give several calls.
                for (ToDayScanPoint scanPoint : scanInfoList) {
                    if (scanPoint.getPointId().equals(point.getPointId())) {
                        mQualityModel
                                .updateCheckStatus(String.valueOf(point.getId()), userCode, scanPoint.getAddTime());
                    }
                }
            }
        }
        // The check is saved with its change flag set whether or not any point matched. The status
        // moves to in progress only when that save reports success.
        mView.showMsg("同步完成");
        mData.setChange(true);
        boolean saveCheckTab = mQualityModel.saveCheck(mData);
        if (saveCheckTab) {
            mDetailData.setTaskStatus("执行中");
            mQualityModel.saveDetailTask(mDetailData);
        }
        mView.initTask();
    }

    @Override
    public void complete() {
        QualityCheck mData = mQualityModel.findCheckById(taskId);
        if (mData == null) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }

        QualityDetailTask mDetailData = mData.getDetailTask();
        if (mDetailData == null) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }

        if (mDetailData.getTaskStatus().equals("已完成")) {
            mView.showMsg("此任务已完成");
            return;
        }

        // A false result from deleteCheck stops completion with the point-coverage message, before
        // any record is added.
        boolean flg = mQualityModel.deleteCheck(taskId);

        if (!flg) {
            mView.showMsg("未达到规定的点位覆盖率,请先扫描点位");
            return;
        }
        List<QualityCheckIn> checkInList = mQualityModel.findCheckInsByCheck(taskId);
        if (checkInList == null) {
            checkInList = new ArrayList<>();
        }
        // With no check-in records, a default record with a pass result and empty fields is saved
        // so that the task has one. If that save fails, completion stops.
        if (checkInList.size() <= 0) {
            QualityCheckIn checkIn = new QualityCheckIn();
            checkIn.setTaskId(taskId);
            checkIn.setCheckResult("合格");
            checkIn.setCheckNote("");
            checkIn.setCheckRemark("");
            checkIn.setProblemType("");
            checkIn.setPointIds("");
            checkIn.setRectificationNote("");
            checkIn.setAbarPId("");
            checkIn.setAbarPIdName("");
            checkIn.setRectificationPeriod("");
            checkIn.setReducePoint("");
            checkIn.setReducePId("");
            checkIn.setReducePIdName("");
            boolean addFlg = mQualityModel.saveCheckIn(checkIn);
            if (!addFlg) {
                mView.showMsg("添加默认合格记录失败,请重试");
                return;
            }
        }
        // 若有检测结果为“不涉及”的记录，则不做照片控制
        boolean isRelation = false;
        for (QualityCheckIn i : checkInList) {
            if (i.getCheckResult().equals("不涉及")) {
                isRelation = true;
            }
        }
        if (!isRelation) {
            boolean fileFlg = mQualityModel.deleteDetailByNo(taskId);
            if (!fileFlg) {
                mView.showMsg("请至少添加一张照片才能完成任务");
                return;
            }
        }

        // Nothing is marked complete here; confirmComplete does that after the user confirms.
        mView.showConfirmComplete();
    }

    @Override
    public void confirmComplete() {
        QualityCheck mData = mQualityModel.findCheckById(taskId);
        if (mData == null) {
            mView.showMsg("完成失败,请重试");
            return;
        }

        // Unlike the other actions, this runs none of the shared guard. A missing check only shows
        // a failure message and does not close the screen.
        if (!mData.isTaskRegisterState()) {
            mData.setTaskRegisterState(true);
        }

        mQualityModel.saveCheck(mData);

        QualityDetailTask mDetailData = mData.getDetailTask();
        if (mDetailData != null) {
            mDetailData.setTaskStatus("已完成");
        }

        // The detail task is saved after the check, with its status set to completed when it
        // exists.
        mQualityModel.saveDetailTask(mDetailData);

        mView.showMsg("任务完成");

        mView.initTask();
    }

    @Override
    public void toCameraView(int type) {
        // Camera permission is checked on each call, and on refusal the camera is not opened.
        if (!mView.checkPermission("android.permission.CAMERA")) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }

        mView.toCameraView(type);
    }

    @Override
    public void toPictureEditerView(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        // The path must be non-blank and must exist on disk before the editor opens. Both failures
        // show the same message.
        if (!new File(filePath).exists()) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        mView.toPictureEditerView(filePath);
    }

    @Override
    public void addFile(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        if (!new File(filePath).exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        QualityCheck mData = mQualityModel.findCheckById(taskId);
        if (mData == null) {
            mView.showMsg("数据异常");
            return;
        }

        // Paths are kept as one comma-separated string. Adding b.jpg to "a.jpg" gives
        // "a.jpg,b.jpg", and adding it to a blank value gives "b.jpg".
        String files = mData.getFiles();
        if (!AppUtils.isBlank(files)) {
            files += "," + filePath;
        } else {
            files = filePath;
        }
        mData.setFiles(files);
        mData.setChange(true);
        // The task moves to in progress only if the save succeeds and a detail task exists; the
        // view reloads in either case.
        boolean flg = mQualityModel.saveCheck(mData);
        if (flg) {
            QualityDetailTask mDetailData = mData.getDetailTask();
            if (mDetailData != null) {
                mDetailData.setTaskStatus("执行中");
                mQualityModel.saveDetailTask(mDetailData);
            }
        }

        mView.initTask();
    }

    @Override
    public void toRecordView(int type) {
        // Passes the type straight to the view with no task-status guard, unlike showTools and
        // toCheckInActivity.
        mView.toRecordView(type);
    }

    @Override
    public void openScan(int type) {
        mView.toScanView(type);
    }

    @Override
    public void onScanPoint(String pointCode) {
        // 判断二维码是否为点位二维码
        if (AppUtils.isBlank(pointCode)) {
            mView.showMsg("你扫描的似乎不是点位的二维码哦");
            return;
        }
        // Lookup is by task id and the scanned code, so a code that is not part of this task stops
        // here.
        QualityDetailPoint point = mQualityModel.findDetailPoint(taskId, pointCode);
        if (point == null) {
            mView.showMsg("当前任务没有这个点位哦");
            return;
        }
        // Having either addPId or addTime set counts as already scanned.
        if (!AppUtils.isBlank(point.getAddPId()) || !AppUtils.isBlank(point.getAddTime())) {
            mView.showMsg("这个点位已经扫描过了哦");

        } else {
            // 查询登录者的Code
            UserInfo userInfo = mUserModel.getUserInfo();
            if (userInfo == null) {
                mView.showMsg("身份认证失败,请重新登录");
                return;
            }
            // countDetailTasks receives the scanned code and the user code, and the count it
            // returns is shown. Nothing here reloads the view.
            long count = mQualityModel.countDetailTasks(pointCode, userInfo.getUserCode());
            mView.showMsg("一键扫描完成了" + count + "个点位");
        }
    }
}
