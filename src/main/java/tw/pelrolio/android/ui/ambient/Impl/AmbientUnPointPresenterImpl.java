/*
 * Drives a screen that lists the inspection points of one environment-inspection task and gates
 * each action on a point: scan, photo, issue report and completion. initData must run first; it
 * loads the task bean, the scan requirement and the user, and initUiData then fills the list. Each
 * click handler stores the chosen point in mPointBean, which later callbacks (scan result,
 * picture, file, incident, report, complete) read, so a click must come before its callback. Most
 * write paths reject work when the model reports plan state 2, and the first recorded work moves a
 * plan from state 0 to 1 with a start time.
 */
package tw.pelrolio.android.ui.ambient.Impl;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientUnPointContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientUnPointPresenterImpl implements AmbientUnPointContract.AmbientUnPointPresenter {
    private AmbientUnPointContract.AmbientUnPointView mView;
    private AmbientBean mAmbientBean;
    /**
     * Point chosen by the most recent click handler; the scan, picture, file, incident, report and
     * complete steps all act on it.
     */
    private AmbientPoint mPointBean;
    private UserDao mUserModel;
    private UserInfo mUserInfo;
    private String mTaskId;
    /**
     * Model result of isScan for the task, read once in initData; when true, a point needs a
     * recorded scan before it can be opened.
     */
    private boolean mIsScan;
    /**
     * Picture category set by setPicType before the camera opens; it becomes part of the editor
     * title and is stored with each added file.
     */
    private String picType = "";
    /**
     * Comma-joined jpg paths of the selected point, built by onIncidentClick and sent by
     * toReportPublicActivity.
     */
    private String planFile;
    private AmbientBeanModel mAmbientBeanModel;
    private LineReportModel mLineReportModel;

    public AmbientUnPointPresenterImpl(AmbientUnPointContract.AmbientUnPointView mView) {
        this.mView = mView;
        this.mUserModel = tw.pelrolio.android.model.impl.UserDaoImpl.getInstance();
        mAmbientBeanModel = new AmbientBeanModel();
        mLineReportModel=new LineReportModel();
    }

    @Override
    public void initData(Bundle mBundle) {
        // The view is prepared before any data loads, so it exists even when the load below fails
        // and the screen closes.
        mView.initRecyclerView();
        mView.initListener();
        mTaskId = mBundle.getString(AmbientDetailActivity.mTaskId);
        mIsScan = mAmbientBeanModel.isScan(mTaskId);
        mAmbientBean = mAmbientBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();
        // On a missing task or user, a message shows and the screen exits after 1000 ms; the
        // fields stay null.
        if (mAmbientBean == null || mUserInfo == null) {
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
        if (mAmbientBean != null) {
            List<AmbientPoint> mPoints = mAmbientBeanModel.loadInspectionPlanPointList(mAmbientBean.getTaskId(), false);
            // With zero or one point there is nothing to order, so both sorts are skipped.
            if (mPoints.size() > 1) {
                // Order by sort value, then put must-check points first
                Collections.sort(mPoints, new Comparator<AmbientPoint>() {
                    @Override
                    public int compare(AmbientPoint pPoint, AmbientPoint pPoint2) {
                        return pPoint == null ? -1 : pPoint2 == null ? 1 :
                                pPoint.getSort() - pPoint2.getSort();
                    }
                });
                // Collections.sort is stable, so this second pass keeps the sort-value order
                // inside each must-check group. Example: A(sort 3, must 0), B(sort 1, must 1),
                // C(sort 2, must 0) become B, C, A after the first pass and stay B, C, A, because
                // B has the larger must-check value and C keeps its place before A.
                Collections.sort(mPoints, new Comparator<AmbientPoint>() {
                    @Override
                    public int compare(AmbientPoint pPoint, AmbientPoint pPoint2) {
                        return pPoint == null ? -1 : pPoint2 == null ? 1 :
                                pPoint2.getIsMustCheck() - pPoint.getIsMustCheck();
                    }
                });
            }
            // The empty-content view shows only when the loaded list is empty.
            mView.setRlNoContentVisible(AppUtils.isListEmpty(mPoints) ? View.VISIBLE :
                    View.GONE);
            mView.setList(mPoints);
        }
    }

    @Override
    public void onPointClick(AmbientPoint pPoint) {
        if (pPoint != null) {
            mPointBean = pPoint;
            // Opening is allowed when the task needs no scan, or when the point already has a scan
            // time. Example: mIsScan true and a blank scan time give false, and only the message
            // shows.
            boolean isScan = !mIsScan || !AppUtils.isBlank(pPoint.getDidTime());
            if (!isScan) {
                mView.showMsg("请先扫描点位后才能进行操作");
            } else {
                mView.toIPubLickObjectActivity(pPoint.getTaskId(), pPoint.getPointId(), pPoint,
                        isScan);
            }
        }
    }

    @Override
    public void onScanClick(AmbientPoint pPoint) {
        if (pPoint != null) {
            mPointBean = pPoint;
            // The plan state comes from the model on each call, not from the cached bean.
            if (2 == mAmbientBeanModel.getPlanState(pPoint.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }
            boolean isScan = pPoint.isScan();
            if (isScan) {
                mView.showMsg("该点位已经扫描过,无需再次扫描");
            } else {
                // The scanner result later reaches onScanPoint, which compares it with the point
                // stored above.
                mView.openScan(2);
            }
        }
    }

    @Override
    public void setPointId(String pPointId, boolean isDelay) {
        // Handles a scanned point code without a prior point selection: it checks the plan state,
        // then the due date, then looks the code up among the task's points.
        if (2 == mAmbientBeanModel.getPlanState(mAmbientBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        // Both sides are parsed at day precision, so a task that ends today still passes; only an
        // end date before today is rejected.
        if (DateUtils.parseToMillis(mAmbientBean.getEndTime(),
                "yyyy-MM-dd") < DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern
                ("yyyy-MM-dd"), "yyyy-MM-dd")) {
            mView.showMsg("已逾期，请获取有效任务");
            return;
        }
        List<AmbientPoint> pointList = mAmbientBeanModel.loadScanPointList(mAmbientBean
                .getTaskId(), pPointId, false);
        // Only the first match is used; a point already scanned opens directly without writing a
        // second scan.
        if (pointList != null && pointList.size() > 0) {
            if (pointList.get(0).isScan()) {
                mView.toIPubLickObjectActivity(pointList.get(0).getTaskId(),
                        pointList.get(0).getPointId(), pointList.get(0),
                        pointList.get(0).isScan());
            } else {
                // Records the scan time and the current user's code and name on the point; on
                // failure nothing else changes.
                boolean isSuccess = mAmbientBeanModel.updateInspectionPlanPointScan
                        (pointList.get(0).getTaskId(),
                                pointList.get(0).getPointId(),
                                DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"),
                                mUserInfo.getUserCode(),
                                mUserInfo.getUserName());
                if (!isSuccess) {
                    mView.showMsg("扫描失败,请重试");
                    return;
                } else {
                    // Reads the state of the bean loaded in initData; the change from 0 to 1 and
                    // the start time are written only through the model.
                    if (mAmbientBean.getPlanState() == 0) {
                        mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(),
                                1);
                        mAmbientBeanModel.updateInspectionPlanStartTime(mAmbientBean
                                        .getTaskId(),
                                DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                }
                mView.showMsg("扫描成功");
                mView.toIPubLickObjectActivity(pointList.get(0).getTaskId(),
                        pointList.get(0).getPointId(), pointList.get(0),
                        pointList.get(0).isScan());
            }
        } else {
            // Second lookup with the flag true; a match there is reported as the point's task
            // already being done, and no match as a wrong place or an overdue task.
            List<AmbientPoint> pointList2 = mAmbientBeanModel.loadScanPointList
                    (mAmbientBean
                                    .getTaskId(),
                            pPointId, true);
            if (pointList2 != null && pointList2.size() > 0) {
                mView.showMsg("扫描失败,该点位任务已完成");
            } else {
                mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void onScanPoint(String pPointId) {
        // Needs a point stored by a prior click, usually onScanClick, since the scanned code is
        // checked against it.
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            return;
        }

        if (2 == mAmbientBeanModel.getPlanState(mAmbientBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        List<AmbientPoint> pointList = mAmbientBeanModel.loadScanPointList(mPointBean
                .getTaskId(), pPointId, false);
        if (pointList != null && pointList.size() > 0) {
            if (pointList.get(0).isScan()) {
                mView.toIPubLickObjectActivity(pointList.get(0).getTaskId(),
                        pointList.get(0).getPointId(), pointList.get(0),
                        pointList.get(0).isScan());
            } else {
                // The due-date check applies only to points not yet scanned; a scanned point opens
                // even when the task is overdue.
                if (DateUtils.parseToMillis(mAmbientBean.getEndTime(),
                        "yyyy-MM-dd") < DateUtils.parseToMillis
                        (DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd")) {
                    mView.showMsg("已逾期，请获取有效任务");
                    return;
                }

                // The scanned code must equal the stored point's id; a code from a different point
                // of the same task is refused.
                if (!mPointBean.getPointId().equals(pPointId)) {
                    mView.showMsg("扫描失败,点位二维码不匹配");
                    return;
                } else {
                    boolean isSuccess = mAmbientBeanModel.updateInspectionPlanPointScan
                            (mPointBean.getTaskId(),
                                    mPointBean.getPointId(),
                                    DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"),
                                    mUserInfo.getUserCode(),
                                    mUserInfo.getUserName());
                    if (!isSuccess) {
                        mView.showMsg("扫描失败,请重试");
                        return;
                    }
                    if (mAmbientBean.getPlanState() == 0) {
                        mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(),
                                1);
                        mAmbientBeanModel.updateInspectionPlanStartTime(mAmbientBean
                                        .getTaskId(),
                                DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    mView.showMsg("扫描成功");
                    mView.toIPubLickObjectActivity(pointList.get(0).getTaskId(),
                            pointList.get(0).getPointId(), pointList.get(0),
                            pointList.get(0).isScan());
                }
            }
        } else {

            List<AmbientPoint> pointList2 = mAmbientBeanModel
                    .loadScanPointList(mAmbientBean
                                    .getTaskId(),
                            pPointId, true);
            if (pointList2 != null && pointList2.size() > 0) {
                mView.showMsg("扫描失败,该点位任务已完成");
            } else {
                mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void toPictureEditerView(String pPath) {
        if (AppUtils.isBlank(pPath)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            File mFile = new File(pPath);
            if (mFile.exists()) {
                // The editor title is the point name followed by the picture category in
                // full-width parentheses, e.g. a name and category give "name （category）".
                mView.toPictureEditerView(pPath, mPointBean.getPointName() + " （" + picType + "）");
            } else {
                mView.showMsg("图片保存失败,请重试");
            }
        }
    }

    /**
     * Saves an edited picture as a file of the stored point under the current picType; the path
     * must be non-blank and exist on disk.
     */
    @Override
    public void addFile(String pPath, String pDescription) {
        if (AppUtils.isBlank(pPath)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File mFile = new File(pPath);
            if (mFile.exists()) {
                boolean isOk = mAmbientBeanModel.addInspectionPlanFile(picType, mPointBean
                        .getTaskId(), mPointBean.getPointId(), pPath, pDescription);
                if (!isOk) {
                    mView.showMsg("添加失败,请重试");
                } else {
                    // A successful first file counts as starting work, so the plan moves from
                    // state 0 to 1 with a start time.
                    if (mAmbientBean.getPlanState() == 0) {
                        mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(),
                                1);
                        mAmbientBeanModel.updateInspectionPlanStartTime(mAmbientBean
                                        .getTaskId(),
                                DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    mView.showMsg("添加成功");
                }
            } else {
                mView.showMsg("添加失败,图片不存在");
            }
        }
    }

    @Override
    public void saveIncident(PointIncident pPointIncident) {
        if (pPointIncident != null) {
            // The incident's task and point ids are overwritten with the stored point's before
            // conversion, whatever the caller set.
            pPointIncident.setTaskId(mPointBean.getTaskId());
            pPointIncident.setPointId(mPointBean.getPointId());
            mAmbientBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident
                    (pPointIncident));
            if (mAmbientBean.getPlanState() == 0) {
                mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(),
                        1);
                mAmbientBeanModel.updateInspectionPlanStartTime(mAmbientBean
                                .getTaskId(),
                        DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloads and re-sorts the point list so the view shows the saved incident.
            initUiData();
        }
    }

    @Override
    public void toScanView(int requestCode) {
        if (2 == mAmbientBeanModel.getPlanState(mAmbientBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
        } else {
            mView.openScan(requestCode);
        }
    }

    @Override
    public void onCameraClick(AmbientPoint pPoint) {
        // The point is stored before the null check, so a null click clears the previous
        // selection.
        mPointBean = pPoint;
        if (pPoint != null) {
            // Checks run in order: camera permission, then plan state, then the scan requirement;
            // the first failure shows its message and stops.
            if (!mView.checkPermission(Manifest.permission.CAMERA)) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
                return;
            }
            if (2 == mAmbientBeanModel.getPlanState(pPoint.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }
            if (!pPoint.isScan() && mAmbientBeanModel.isScan(pPoint.getTaskId())) {
                mView.showMsg("请先扫描点位后才能进行操作");
            } else {
                mView.showSelectDialog();
            }
        }
    }

    @Override
    public void setPicType(String pPicType) {
        picType = pPicType;
        // Opens the camera with request code 3 after the category is set, so the later picture
        // callbacks read the right picType.
        mView.toCameraView(3);
    }

    @Override
    public void onIncidentClick(AmbientPoint pPoint) {
        mPointBean = pPoint;
        if (pPoint != null) {
            if (2 == mAmbientBeanModel.getPlanState(pPoint.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }
            // Proceeds when the point is scanned or the task needs no scan.
            if (pPoint.isScan() || !mAmbientBeanModel.isScan(pPoint.getTaskId())) {
                planFile = "";
                List<AmbientFile> mFiles = mAmbientBeanModel.loadPointFileList(pPoint.getTaskId(),
                        pPoint.getPointId());
                if (mFiles != null) {
                    // The loop variable hides the field of the same name, so the field is written
                    // through this.planFile.
                    for (AmbientFile planFile : mFiles) {
                        String filePath = planFile.getFilePath();
                        // Only paths ending in jpg are kept. Example: a.jpg, b.png and c.jpg give
                        // "a.jpg,c.jpg," and the trailing comma is cut below.
                        if (!AppUtils.isBlank(filePath) && filePath.endsWith("jpg")) {
                            this.planFile += filePath + ",";
                        }
                    }
                }
                if (!AppUtils.isBlank(planFile)) {
                    planFile = planFile.substring(0, planFile.length() - 1);
                }
                List<AmbientStandard> mAmbientStandard = mAmbientBeanModel.loadStandardList
                        (pPoint.getTaskId(), pPoint.getPointId());
                StringBuilder mUnStandard = new StringBuilder();
                int i = 0;
                // Collects standards whose result is the failing value as numbered lines
                // "n、object-standard"; a null list from the model is not guarded.
                for (int j = 0; j < mAmbientStandard.size(); j++) {
                    AmbientStandard mAmbientStandard1 = mAmbientStandard.get(j);
                    if (mAmbientStandard1 != null) {
                        if ("不合格".equals(mAmbientStandard1
                                .getTaskResult())) {
                            i++;
                            // On a sixth failing standard a dialog shows and no report opens, so
                            // the text never holds more than five lines.
                            if (i > 5) {
                                mView.showDialog();
                                return;
                            }
                            mUnStandard.append(i + "、" + mAmbientStandard1.getObjName() + "-" +
                                    mAmbientStandard1
                                            .getCheckStandard() + "\n");
                        }
                    }
                }
                if (AppUtils.isBlank(mUnStandard.toString())) {
                    toReportPublicActivity("");
                } else {
                    // The trailing newline is cut and a fixed heading is put in front; with no
                    // failing standards the report opens with an empty message.
                    toReportPublicActivity("公区巡查不合格项:\n" + new StringBuilder(mUnStandard.substring(0, mUnStandard.length() - 1)).toString());
                }
            } else {
                mView.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void toReportPublicActivity(String pMessage) {
        // Uses planFile from the last onIncidentClick; the regional id is passed as its string
        // form.
        mView.toReportPublicActivity(String.valueOf(mPointBean.getRegionalID()), mPointBean
                .getRegionalPlace(), planFile, pMessage, mPointBean
                .getTaskId(), mPointBean.getPointId(), mPointBean.getSpaceId());
    }

    /**
     * Runs the completion checks in a fixed order (plan state, scan, expiry, photos, standards,
     * incidents), shows the first failure and returns; if all pass it only asks for confirmation,
     * and complete() does the work.
     */
    @Override
    public void onCompleteClick(AmbientPoint pPoint) {
        mPointBean = pPoint;
        if (2 == mAmbientBeanModel.getPlanState(pPoint.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        if (!mPointBean.isScan() && mAmbientBeanModel.isScan(mPointBean
                .getTaskId())) {
            mView.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        // The task is read fresh from the model here; the end time is compared at minute
        // precision, and a result of -1 from compareDateTime is reported as expired.
        AmbientBean ambientBean=mAmbientBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        boolean b = AppUtils.compareDateTime(ambientBean.getEndTime(), DateUtils
                .formatCurrentTime("yyyy-MM-dd HH:mm")) == -1;
        if (b) {
            mView.showMsg("任务已过期");
            return;
        }
        if (!mAmbientBeanModel.hasFile(mPointBean.getTaskId(), mPointBean
                .getPointId())) {
            // When the point has no file, a VERSION_TYPE resource starting with "baoli" makes the
            // point's own NeedPhotograph flag (value 1) decide; any other value uses the
            // task-level photo flag.
            boolean isPhotograph = App.getApplication().getString(R.string.VERSION_TYPE)
                    .startsWith("baoli")
                    ? mPointBean.getNeedPhotograph() == 1 : mAmbientBeanModel
                    .isTaskPhotograph(mPointBean.getTaskId());

            if (isPhotograph) {
                mView.showMsg("未发现核查照片，请拍照");
                return;
            }
        }
        // With no error file, a point that has failing standards on a task requiring point photos
        // is refused until one is taken.
        if (!mAmbientBeanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
            if (mAmbientBeanModel.hasUnQualified(mPointBean.getTaskId(),
                    mPointBean.getPointId()) && mAmbientBeanModel.isPointPhotograph(mPointBean
                    .getTaskId())) {
                mView.showMsg("有不合格项，请拍照");
                return;
            }
        }
        // Every object standard of the point must be checked before it can complete.
        if (!mAmbientBeanModel.isRegist(pPoint.getTaskId(), pPoint.getPointId())) {
            mView.showMsg("还有对象标准未核查");
            return;
        }

        List<AmbientIncident> mIncidents = mAmbientBeanModel.loadInspectionPlanIncidentList
                (mPointBean
                        .getTaskId(), mPointBean.getPointId());

        // A point with failing standards and no saved incident is refused only when the task
        // requires incidents and the line report state for it is 0 or less.
        if (mAmbientBeanModel.hasUnQualified(mPointBean.getTaskId(),
                mPointBean.getPointId()) && (mIncidents == null || mIncidents
                .size() <= 0)) {
            if (mAmbientBeanModel.isIncident(mPointBean.getTaskId())) {
                if ( mLineReportModel.getState(
                         "环境保洁",
                         mPointBean.getTaskId(),mPointBean.getPointId()) <= 0) {
                    mView.showMsg( "有不合格项，请报事");
                    return;
                }
            }
        }

        // Shows a confirmation with the point name; complete() is expected to follow it.
        mView.showDialog(mPointBean.getPointName());
    }

    @Override
    public void complete() {
        // Completion also counts as starting work, so a plan still in state 0 is moved to 1 with a
        // start time first.
        if (mAmbientBean.getPlanState() == 0) {
            mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(),
                    1);
            mAmbientBeanModel.updateInspectionPlanStartTime(mAmbientBean
                            .getTaskId(),
                    DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        // The point is marked done before the list reloads, so initUiData shows its new state; the
        // model then updates the plan bean and the view refreshes.
        mAmbientBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
        initUiData();

        mAmbientBeanModel.isUpdatePlanBean(mPointBean.getTaskId());

        mView.onRefresh();
    }

    /**
     * Copies ten fields of the picked incident into a new AmbientIncident; a null input gives an
     * empty bean.
     */
    private AmbientIncident getPubLicIncident(PointIncident pPointIncident) {
        AmbientIncident mInspectionPlanIncidentBean = new AmbientIncident();
        if (pPointIncident != null) {
            mInspectionPlanIncidentBean.setTaskId(pPointIncident.getTaskId());
            mInspectionPlanIncidentBean.setPointId(pPointIncident.getPointId());
            mInspectionPlanIncidentBean.setIncidentID(pPointIncident.getIncidentID());
            mInspectionPlanIncidentBean.setIncidentNum(pPointIncident.getIncidentNum());
            mInspectionPlanIncidentBean.setIncidentContent(pPointIncident.getIncidentContent());
            mInspectionPlanIncidentBean.setEmergencyDegree(pPointIncident.getEmergencyDegree());
            mInspectionPlanIncidentBean.setRegionalName(pPointIncident.getRegionalName());
            mInspectionPlanIncidentBean.setTypeName(pPointIncident.getTypeName());
            mInspectionPlanIncidentBean.setPhone(pPointIncident.getPhone());
            mInspectionPlanIncidentBean.setTiId(pPointIncident.getTiId());
        }
        return mInspectionPlanIncidentBean;
    }
}
