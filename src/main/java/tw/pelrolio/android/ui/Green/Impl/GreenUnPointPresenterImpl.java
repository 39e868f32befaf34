/*
 * Drives the screen that lists the points of one green-maintenance task. It loads the task and the
 * user once, then handles point clicks, scan results, photos, incidents and completion: it checks
 * each action against the task's rules through GreenBeanModel and tells the view what to show or
 * open. initData must run first, because it sets mTaskId, mGreenBean, mIsScan and mUserInfo, which
 * the other handlers read. Click handlers store the chosen point in mPointBean, and later calls
 * such as toPictureEditerView, addFile, saveIncident, toReportPublicActivity and complete act on
 * that stored point.
 */
package tw.pelrolio.android.ui.Green.Impl;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Green.Contract.GreenUnPointContract;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 类描述： 绿化养护
 */
public class GreenUnPointPresenterImpl implements GreenUnPointContract.GreenUnPointPresenter {

    private GreenUnPointContract.GreenUnPointView mView;
    private UserDao mUserModel;
    private UserInfo mUserInfo;
    private String mTaskId;
    /**
     * Point most recently chosen by a click handler or scan. The photo, incident, report and
     * completion steps read it, so one of those handlers must have set it first.
     */
    private GreenPoint mPointBean;
    /**
     * Comma-joined jpg paths of the chosen point, rebuilt on each onIncidentClick and passed on by
     * toReportPublicActivity.
     */
    private String planFile;
    private GreenBean mGreenBean;
    /**
     * Whether the task requires scanning a point before it can be worked on, read once in initData
     * for the loaded task.
     */
    private boolean mIsScan;
    private GreenBeanModel mGreenBeanModel;
    private LineReportModel mLineReportModel;

    /**
     * Photo category picked in the select dialog. setPicType sets it before the camera opens, and
     * it labels the picture editor title and the stored file record.
     */
    private String picType = "";

    public GreenUnPointPresenterImpl(GreenUnPointContract.GreenUnPointView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();
        mGreenBeanModel = new GreenBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void initData(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        // The task id comes from the bundle under the key GreenDetailActivity.mTaskId. Every model
        // lookup below is keyed by it.
        mTaskId = bundle.getString(GreenDetailActivity.mTaskId);
        mIsScan = mGreenBeanModel.isScan(mTaskId);
        mGreenBean = mGreenBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();
        // If the task or the user is missing, the view shows a message and exits after 1000 ms.
        // The fields stay null in that case, so handlers that read mGreenBean or mUserInfo depend
        // on this path having succeeded.
        if (mGreenBean == null || mUserInfo == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void initUiData() {
        if (mGreenBean != null) {
            // The false flag is passed through to the model unchanged. Point order comes from the
            // two sorts below.
            List<GreenPoint> list = mGreenBeanModel.loadInspectionPlanPointList(mGreenBean.getTaskId(), false);
            if (list.size() > 1) {
                // First sort: ascending by getSort(). A null element compares as smaller, so it
                // moves to the front.
                Collections.sort(list, new Comparator<GreenPoint>() {
                    @Override
                    public int compare(GreenPoint o1, GreenPoint o2) {
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        return o1.getSort() - o2.getSort();
                    }
                });
                // Second sort: descending by getIsMustCheck(). Collections.sort is stable, so
                // points with equal must-check values keep the sort order from the first pass.
                // Example: A(sort 2, must 0), B(sort 1, must 0), C(sort 3, must 1) ends as C, B,
                // A.
                Collections.sort(list, new Comparator<GreenPoint>() {
                    @Override
                    public int compare(GreenPoint o1, GreenPoint o2) {
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        return o2.getIsMustCheck() - o1.getIsMustCheck();
                    }
                });
            }
            // The empty-content layout shows only when the list is empty. The list is handed to
            // the view even then.
            mView.setRlNoContentVisible(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            mView.setList(list);
        }
    }

    @Override
    public void onPointClick(GreenPoint pointBean) {
        if (pointBean == null) {
            return;
        }
        mPointBean = pointBean;
        // An action is blocked only when the task is in scan mode and the point has no scan time.
        // Past this check canOperate is always true.
        boolean canOperate = !(mIsScan && AppUtils.isBlank(pointBean.getDidTime()));
        if (!canOperate) {
            mView.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        mView.toIPubLickObjectActivity(pointBean.getTaskId(), pointBean.getPointId(), pointBean, canOperate);
    }

    @Override
    public void onScanClick(GreenPoint pointBean) {
        if (pointBean == null) {
            return;
        }
        mPointBean = pointBean;
        // The model's plan state 2 blocks every action in this presenter, whichever handler runs.
        if (2 == mGreenBeanModel.getPlanState(pointBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        if (pointBean.isScan()) {
            mView.showMsg("该点位已经扫描过,无需再次扫描");
            return;
        }
        // Opens the scanner with type 2 only for points that have not yet been scanned.
        mView.openScan(2);
    }

    @Override
    public void setPointId(String pointId, boolean isExchange) {
        if (2 == mGreenBeanModel.getPlanState(mGreenBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        // Both values are parsed at day precision, so a task whose end date is today still passes.
        // Only an end date strictly before today is rejected.
        long endTime = DateUtils.parseToMillis(mGreenBean.getEndTime(), "yyyy-MM-dd");
        long nowTime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd");
        if (endTime < nowTime) {
            mView.showMsg("已逾期，请获取有效任务");
            return;
        }
        // Looks the scanned id up within this task with the false flag. An empty result falls
        // through to the second lookup below, which only chooses the message.
        List<GreenPoint> list = mGreenBeanModel.loadScanPointList(mGreenBean.getTaskId(), pointId, false);
        if (list != null && list.size() > 0) {
            // An already scanned point opens directly, and no new scan time is recorded.
            if (list.get(0).isScan()) {
                mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
            } else {
                // Records the scan time and the current user's code and name for the point. The
                // state bump and the navigation happen only if this update reports success.
                if (!mGreenBeanModel.updateInspectionPlanPointScan(list.get(0).getTaskId(), list.get(0).getPointId(),
                        DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), mUserInfo.getUserCode(), mUserInfo.getUserName())) {
                    mView.showMsg("扫描失败,请重试");
                } else {
                    // Reads the state cached in mGreenBean at initData, not the stored value, so
                    // the bump to 1 and the start-time stamp can repeat while the screen stays
                    // open.
                    if (mGreenBean.getPlanState() == 0) {
                        mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 1);
                        mGreenBeanModel.updateInspectionPlanStartTime(mGreenBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    mView.showMsg("扫描成功");
                    mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
                }
            }
        } else {
            // Repeats the lookup with the true flag. A hit there produces the "point already done"
            // message; otherwise a generic "wrong point or overdue" message is shown.
            List<GreenPoint> list1 = mGreenBeanModel.loadScanPointList(mGreenBean.getTaskId(), pointId, true);
            if (list1 != null && list1.size() > 0) {
                mView.showMsg("扫描失败,该点位任务已完成");
            } else {
                mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void onScanPoint(String pointId) {
        // Unlike setPointId, this path needs a point chosen beforehand by onScanClick or another
        // handler, because it compares the scan against that point.
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            return;
        }
        if (2 == mGreenBeanModel.getPlanState(mGreenBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        // The lookup uses the stored point's task id. The fallback lookup below uses mGreenBean's
        // task id.
        List<GreenPoint> list = mGreenBeanModel.loadScanPointList(mPointBean.getTaskId(), pointId, false);
        if (list != null && list.size() > 0) {
            if (list.get(0).isScan()) {
                mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
            } else {
                // The overdue check runs only for points not yet scanned, so an already scanned
                // point still opens after the end date.
                long endTime = DateUtils.parseToMillis(mGreenBean.getEndTime(), "yyyy-MM-dd");
                long nowTime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd");
                if (endTime < nowTime) {
                    mView.showMsg("已逾期，请获取有效任务");
                    return;
                }
                // Rejects a code that belongs to this task but not to the point the user selected.
                if (!mPointBean.getPointId().equals(pointId)) {
                    mView.showMsg("扫描失败,点位二维码不匹配");
                    return;
                }
                if (!mGreenBeanModel.updateInspectionPlanPointScan(mPointBean.getTaskId(), mPointBean.getPointId(),
                        DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), mUserInfo.getUserCode(), mUserInfo.getUserName())) {
                    mView.showMsg("扫描失败,请重试");
                    return;
                }
                // 变更计划状态为：进行中
                if (mGreenBean.getPlanState() == 0) {
                    mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 1);
                    mGreenBeanModel.updateInspectionPlanStartTime(mGreenBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                }
                mView.showMsg("扫描成功");
                mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
            }
        } else {
            List<GreenPoint> list1 = mGreenBeanModel.loadScanPointList(mGreenBean.getTaskId(), pointId, true);
            if (list1 != null && list1.size() > 0) {
                mView.showMsg("扫描失败,该点位任务已完成");
            } else {
                mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void toPictureEditerView(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        if (!new File(filePath).exists()) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        // The editor title is the point name followed by the photo category in parentheses, such
        // as "Lawn （before）" for a picType of "before".
        mView.toPictureEditerView(filePath, mPointBean.getPointName() + " （" + picType + "）");

    }

    @Override
    public void addFile(String filePath, String file) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        if (!new File(filePath).exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        // Stores the file under the current picType and the chosen point. The original path and
        // the extra file argument are passed through unchanged.
        if (!mGreenBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), filePath, file)) {
            mView.showMsg("添加失败,请重试");
        } else {
            // 变更计划状态为：进行中
            if (mGreenBean.getPlanState() == 0) {
                mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 1);
                mGreenBeanModel.updateInspectionPlanStartTime(mGreenBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            mView.showMsg("添加成功");
        }
    }

    @Override
    public void saveIncident(PointIncident pointIncidentBean) {
        if (pointIncidentBean != null) {
            // Task and point ids are written onto the incoming incident before conversion.
            // getPubLicIncident then copies them with the other fields into a GreenIncident.
            pointIncidentBean.setTaskId(mPointBean.getTaskId());
            pointIncidentBean.setPointId(mPointBean.getPointId());
            mGreenBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(pointIncidentBean));
            // 变更计划状态为：进行中
            if (mGreenBean.getPlanState() == 0) {
                mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 1);
                mGreenBeanModel.updateInspectionPlanStartTime(mGreenBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloads the point list so the view reflects the new incident.
            initUiData();
        }
    }

    @Override
    public void toScanView(int type) {
        // Unlike the point handlers, this reads the stored plan state of mGreenBean's task, and
        // type is forwarded to the scanner unchanged.
        if (2 == mGreenBeanModel.getPlanState(mGreenBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        mView.openScan(type);
    }

    @Override
    public void onCameraClick(GreenPoint pointBean) {
        // mPointBean is assigned before the null check, so a null click clears the stored point.
        mPointBean = pointBean;
        if (pointBean == null) {
            return;
        }
        //检查相机权限
        boolean isSwitch = mView.checkPermission(Manifest.permission.CAMERA);
        if (!isSwitch) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        if (2 == mGreenBeanModel.getPlanState(pointBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        // 如果是扫描模式
        if (!pointBean.isScan() && mGreenBeanModel.isScan(pointBean.getTaskId())) {
            mView.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        // The dialog leads to setPicType, which opens the camera with type 3.
        mView.showSelectDialog();
    }

    @Override
    public void setPicType(String picType) {
        this.picType = picType;
        mView.toCameraView(3);
    }

    @Override
    public void onIncidentClick(GreenPoint pointBean) {
        mPointBean = pointBean;
        if (pointBean == null) {
            return;
        }
        if (2 == mGreenBeanModel.getPlanState(pointBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        if (!pointBean.isScan() && mGreenBeanModel.isScan(pointBean.getTaskId())) {
            mView.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        // Reset on each call, so paths from an earlier point never carry over.
        planFile = "";
        List<GreenFile> files = mGreenBeanModel.loadPointFileList(pointBean.getTaskId(), pointBean.getPointId());
        if (files != null) {
            for (GreenFile greenFile : files) {
                String filePath = greenFile.getFilePath();
                if (!AppUtils.isBlank(filePath)) {
                    // Only paths ending in lowercase "jpg" are kept. For a.jpg, b.png and c.jpg
                    // the list becomes "a.jpg,c.jpg,", and the trailing comma is cut below.
                    if (filePath.endsWith("jpg")) {
                        planFile += filePath + ",";
                    }
                }
            }
        }
        if (!AppUtils.isBlank(planFile)) {
            planFile = planFile.substring(0, planFile.length() - 1);
        }
        StringBuilder builder = new StringBuilder();
        int positionIndex = 0;
        List<GreenStandard> greenStandardList = mGreenBeanModel.loadStandardList(pointBean.getTaskId(), pointBean.getPointId());
        // Numbers each standard whose result is the fixed unqualified text as "n、object-standard"
        // on its own line.
        for (GreenStandard greenStandard : greenStandardList) {
            if (greenStandard != null && "不合格".equals(greenStandard.getTaskResult())) {
                positionIndex = positionIndex + 1;
                // When a sixth unqualified item is found, the view's plain showDialog is shown and
                // no report screen opens.
                if (positionIndex > 5) {
                    mView.showDialog();
                    return;
                }
                builder.append(positionIndex).append("、").append(greenStandard.getObjName()).append("-").append(greenStandard.getCheckStandard()).append("\n");

            }
        }
        if (!AppUtils.isBlank(builder.toString())) {
            // Drops the final newline before prefixing the heading, so the prefilled message has
            // no trailing blank line.
            StringBuilder message = new StringBuilder(builder.substring(0, builder.length() - 1));
            toReportPublicActivity("公区巡查不合格项:\n" + message);
            return;
        }
        // With no unqualified items the report screen still opens, with an empty message.
        toReportPublicActivity("");
    }

    @Override
    public void toReportPublicActivity(String message) {
        // Passes the region id as text together with the place, the jpg list from onIncidentClick
        // and the point's task, point and space ids. It reads planFile as last built, so it is
        // normally reached through onIncidentClick.
        mView.toReportPublicActivity(String.valueOf(mPointBean.getRegionalID()), mPointBean.getRegionalPlace(), planFile, message,
                mPointBean.getTaskId(), mPointBean.getPointId(), mPointBean.getSpaceId());
    }

    @Override
    public void onCompleteClick(GreenPoint pointBean) {
        mPointBean = pointBean;
        // pointBean is not null-checked here, unlike the other click handlers.
        if (2 == mGreenBeanModel.getPlanState(pointBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        if (!mPointBean.isScan() && mGreenBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        GreenBean planBean = mGreenBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // The end time is compared at minute precision here, unlike the day-precision checks in
        // the scan handlers. A result of -1 from AppUtils.compareDateTime stops completion.
        if (-1 == AppUtils.compareDateTime(planBean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
            mView.showMsg("任务已过期");
            return;
        }
        boolean requestPhoto = true;
        // A photo is needed only when the point has none on file. Builds whose VERSION_TYPE starts
        // with "baoli" decide this by the point's needPhotograph == 1; other builds use the
        // task-level setting.
        if (!mGreenBeanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) {
                requestPhoto = mPointBean.getNeedPhotograph() == 1;
            } else {
                requestPhoto = mGreenBeanModel.isTaskPhotograph(mPointBean.getTaskId());
            }
            if (requestPhoto) {
                mView.showMsg("未发现核查照片，请拍照");
                return;
            }
        }
        // When unqualified items exist but no error photo is stored, the task's point-photograph
        // setting decides whether an extra photo is required.
        if (!mGreenBeanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId()) && mGreenBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())) {
            if (mGreenBeanModel.isPointPhotograph(mPointBean.getTaskId())) {
                mView.showMsg("有不合格项，请拍照");
                return;
            }
        }
        // Every object standard of the point must be checked before completion.
        if (!mGreenBeanModel.isRegist(pointBean.getTaskId(), pointBean.getPointId())) {
            mView.showMsg("还有对象标准未核查");
            return;
        }
        List<GreenIncident> pointIncidentBeanList = mGreenBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
        // Unqualified items without a saved incident block completion only if the task requires
        // incidents and the line-report model returns no positive id for this point under the
        // green-maintenance type.
        if (mGreenBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId()) && (pointIncidentBeanList == null || pointIncidentBeanList.size() <= 0)) {
            if (mGreenBeanModel.isIncident(mPointBean.getTaskId())) {
                long reportId = mLineReportModel.getState("绿化养护", mPointBean.getTaskId(), mPointBean.getPointId());
                if (reportId <= 0) {
                    mView.showMsg("有不合格项，请报事");
                    return;
                }
            }
        }
        // All checks passed, so a confirmation dialog names the point. complete() performs the
        // actual write.
        mView.showDialog(mPointBean.getPointName());
    }

    @Override
    public void complete() {
        // 变更计划状态为：进行中
        if (mGreenBean.getPlanState() == 0) {
            mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 1);
            mGreenBeanModel.updateInspectionPlanStartTime(mGreenBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
        // Marks the stored point done, reloads the list, then lets the model re-evaluate the plan
        // for this task before the view refreshes.
        mGreenBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
        initUiData();
        mGreenBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
        mView.onRefresh();
    }

    /**
     * Copies ten fields from the input into a new GreenIncident. A null input yields an empty
     * GreenIncident instead of null.
     */
    private GreenIncident getPubLicIncident(PointIncident pointIncidentBean) {
        GreenIncident pubLicIncidentBean = new GreenIncident();
        if (pointIncidentBean != null) {
            pubLicIncidentBean.setTaskId(pointIncidentBean.getTaskId());
            pubLicIncidentBean.setPointId(pointIncidentBean.getPointId());
            pubLicIncidentBean.setIncidentID(pointIncidentBean.getIncidentID());
            pubLicIncidentBean.setIncidentNum(pointIncidentBean.getIncidentNum());
            pubLicIncidentBean.setIncidentContent(pointIncidentBean.getIncidentContent());
            pubLicIncidentBean.setEmergencyDegree(pointIncidentBean.getEmergencyDegree());
            pubLicIncidentBean.setRegionalName(pointIncidentBean.getRegionalName());
            pubLicIncidentBean.setTypeName(pointIncidentBean.getTypeName());
            pubLicIncidentBean.setPhone(pointIncidentBean.getPhone());
            pubLicIncidentBean.setTiId(pointIncidentBean.getTiId());
        }
        return pubLicIncidentBean;
    }
}
