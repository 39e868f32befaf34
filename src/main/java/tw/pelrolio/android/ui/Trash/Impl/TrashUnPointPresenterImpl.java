/*
 * Drives a view that lists a task's not-yet-finished inspection points and gates every action on
 * them: scanning a point's code, taking photos, reporting an incident and completing the point.
 * initData must run first because it loads the task bean and user that almost every other method
 * dereferences. Click handlers store the chosen point in mPointBean, and later callbacks from the
 * view (scan result, photo path, incident save, completion confirm) act on that stored point. A
 * plan state of 2 blocks all actions, and the first successful action on a plan still in state 0
 * moves it to state 1 and records a start time.
 */
package tw.pelrolio.android.ui.Trash.Impl;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Trash.Contract.TrashUnPointContract;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashUnPointPresenterImpl implements TrashUnPointContract.TrashUnPointPresenter {
    private TrashUnPointContract.TrashUnPointView mView;
    private UserDao mUserModel;
    private TrashBeanModel mTrashBeanModel;
    private LineReportModel mLineReportModel;
    private TrashBean mTrashBean;
    /**
     * Point the user last acted on; set by the click handlers and read by onScanPoint, the photo,
     * incident and report callbacks, and complete, so those callbacks act on whichever point was
     * clicked most recently.
     */
    private TrashPoint mPointBean;
    private UserInfo mUserInfo;
    private String mTaskId;
    /**
     * Photo category chosen in setPicType; stays empty until then and is used both in the editor
     * caption and as the stored file type in addFile.
     */
    private String picType = "";
    /**
     * Comma-joined jpg paths of the current point, rebuilt in onIncidentClick and read by
     * toReportPublicActivity, so a report opened without that click reuses the previous value.
     */
    private String planFile;
    /**
     * Whether the task requires scanning before work, cached at init; only onPointClick reads it,
     * while the other handlers query the model again.
     */
    private boolean mIsScan;


    public TrashUnPointPresenterImpl(TrashUnPointContract.TrashUnPointView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();
        mTrashBeanModel = new TrashBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void initData(Bundle args) {
        // The view's list and listeners are set up before the arguments are read, so they exist
        // even when the data check below exits the screen.
        mView.initRecyclerView();
        mView.initListener();
        mTaskId = args.getString(TrashDetailActivity.mTaskId);
        mIsScan = mTrashBeanModel.isScan(mTaskId);
        mTrashBean = mTrashBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();
        // Missing task or user data shows a message and closes the view after 1000 ms; the other
        // methods assume both fields are non-null.
        if (mTrashBean == null || mUserInfo == null) {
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
        if (mTrashBean != null) {
            // The false flag selects the points still to be done for this task; the result is
            // sorted in place before being handed to the view.
            List<TrashPoint> mDatas = mTrashBeanModel.loadInspectionPlanPointList(mTrashBean.getTaskId(), false);
            if (mDatas.size() > 1) {
                // Orders by sort value ascending; a null element sorts before any other. The
                // subtraction assumes sort values are small enough not to overflow.
                Collections.sort(mDatas, new Comparator<TrashPoint>() {
                    @Override
                    public int compare(TrashPoint o1, TrashPoint o2) {
                        if (o1 == null) {
                            return -1;
                        } else if (o2 == null) {
                            return 1;
                        } else {
                            return o1.getSort() - o2.getSort();
                        }
                    }
                });
                // Collections.sort is stable, so this second pass by must-check flag descending
                // keeps the sort-value order inside each group. Example: (sort 3, must 1), (sort
                // 1, must 0), (sort 2, must 1) becomes 1,2,3 after the first pass and 2,3,1 after
                // this one.
                Collections.sort(mDatas, new Comparator<TrashPoint>() {
                    @Override
                    public int compare(TrashPoint o1, TrashPoint o2) {
                        if (o1 == null) {
                            return -1;
                        } else if (o2 == null) {
                            return 1;
                        } else {
                            return o2.getIsMustCheck() - o1.getIsMustCheck();
                        }
                    }
                });
            }
            // The empty placeholder is hidden when there are points and shown when the list is
            // empty.
            mView.setRlNoContentVisible(!AppUtils.isListEmpty(mDatas) ? View.GONE : View.VISIBLE);
            mView.setList(mDatas);
        }
    }

    @Override
    public void onPointClick(TrashPoint trashPoint) {
        if (trashPoint != null) {
            mPointBean = trashPoint;
            boolean scan = true;
            // A point is blocked only when the task requires scanning and the point has no scan
            // time recorded; if scanning is not required, any point opens.
            if (mIsScan) {
                if (AppUtils.isBlank(trashPoint.getDidTime())) {
                    scan = false;
                }
            }
            if (!scan) {
                mView.showMsg("请先扫描点位后才能进行操作");
            } else {
                // This branch is reached only with scan true, so the detail view always receives
                // true here.
                mView.toIPubLickObjectActivity(trashPoint.getTaskId(), trashPoint.getPointId(), trashPoint, scan);
            }
        }
    }

    @Override
    public void onScanClick(TrashPoint trashPoint) {
        if (trashPoint != null) {
            mPointBean = trashPoint;
            // The plan state is read from the model rather than the cached bean, so a plan
            // finished elsewhere is caught here.
            if (2 == mTrashBeanModel.getPlanState(trashPoint.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
            } else {
                if (trashPoint.isScan()) {
                    mView.showMsg("该点位已经扫描过,无需再次扫描");
                } else {
                    // A point that is not yet scanned opens the scanner with argument 2; the
                    // scanned code later arrives in onScanPoint, which compares it against
                    // mPointBean.
                    mView.openScan(2);
                }
            }
        }
    }

    @Override
    public void setPointId(String pointId, boolean isQrs) {
        // Scan result handled without a preselected point: the code alone picks the point, so
        // mPointBean is neither read nor set here.
        if (2 == mTrashBeanModel.getPlanState(mTrashBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
        } else if (DateUtils.parseToMillis(mTrashBean.getEndTime(), "yyyy-MM-dd") < DateUtils.parseToMillis(
                DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd")) {
            // Deadline is compared by calendar day, so a task ending today still passes and one
            // that ended yesterday is rejected.
            mView.showMsg("已逾期，请获取有效任务");
        } else {
            // Looks up a pending point of this task matching the scanned id; an already-scanned
            // match opens directly without writing anything.
            List<TrashPoint> list = mTrashBeanModel.loadScanPointList(mTrashBean.getTaskId(), pointId, false);
            if (list != null && list.size() > 0) {
                if (list.get(0).isScan()) {
                    mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
                } else {
                    // Records the scan time, user code and name for the point; only if that write
                    // succeeds is the plan started and the point opened.
                    if (!mTrashBeanModel.updateInspectionPlanPointScan(list.get(0).getTaskId(), list.get(0).getPointId(),
                            DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), mUserInfo.getUserCode(), mUserInfo.getUserName())) {
                        mView.showMsg("扫描失败,请重试");
                    } else {
                        // Checks the state on the bean cached in initData, while the state-2
                        // guards query the model afresh.
                        if (mTrashBean.getPlanState() == 0) {
                            mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 1);
                            mTrashBeanModel.updateInspectionPlanStartTime(mTrashBean.getTaskId(),
                                    DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                        }
                        mView.showMsg("扫描成功");
                        mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
                    }
                }
            } else {
                // No pending match: a lookup with the flag set to true tells a finished point
                // apart from a code that belongs to none of this task's points.
                List<TrashPoint> temp = mTrashBeanModel.loadScanPointList(mTrashBean.getTaskId(), pointId, true);
                if (temp != null && temp.size() > 0) {
                    mView.showMsg("扫描失败,该点位任务已完成");
                } else {
                    mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                }
            }

        }
    }

    @Override
    public void onScanPoint(String pointId) {
        // Requires a point chosen through onScanClick, since the scanned code must match that
        // point.
        if (mPointBean == null) {
            mView.showMsg("数据异常");
        } else {
            if (2 == mTrashBeanModel.getPlanState(mTrashBean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
            } else {
                List<TrashPoint> list = mTrashBeanModel.loadScanPointList(mPointBean.getTaskId(), pointId, false);
                if (list != null && list.size() > 0) {
                    TrashPoint trashPoint = list.get(0);
                    // An already-scanned point opens immediately; the overdue and match checks
                    // below apply only to points still needing a scan.
                    if (trashPoint.isScan()) {
                        mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
                    } else {
                        if (DateUtils.parseToMillis(mTrashBean.getEndTime(), "yyyy-MM-dd") < DateUtils.parseToMillis(
                                DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd")) {
                            mView.showMsg("已逾期，请获取有效任务");
                        } else {
                            // The code must equal the selected point's id; a code for a different
                            // pending point of the same task is rejected rather than redirected.
                            if (!mPointBean.getPointId().equals(pointId)) {
                                mView.showMsg("扫描失败,点位二维码不匹配");
                            } else {
                                if (!mTrashBeanModel.updateInspectionPlanPointScan(mPointBean.getTaskId(), mPointBean.getPointId(),
                                        DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), mUserInfo.getUserCode(), mUserInfo.getUserName())) {
                                    mView.showMsg("扫描失败,请重试");
                                    // Returning here skips the plan start and navigation when the
                                    // scan record could not be written.
                                    return;
                                }
                                if (mTrashBean.getPlanState() == 0) {
                                    mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 1);
                                    mTrashBeanModel.updateInspectionPlanStartTime(mTrashBean.getTaskId(),
                                            DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                                }
                                mView.showMsg("扫描成功");
                                mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
                            }
                        }
                    }
                } else {
                    // No pending match for the code; a lookup with the flag set to true tells an
                    // already finished point apart from an unknown or overdue one.
                    List<TrashPoint> temp = mTrashBeanModel.loadScanPointList(mTrashBean.getTaskId(), pointId, true);
                    if (temp != null && temp.size() > 0) {
                        mView.showMsg("扫描失败,该点位任务已完成");
                    } else {
                        mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                    }
                }
            }
        }
    }


    @Override
    public void toPictureEditerView(String picturePath) {
        // Both a blank path and a path with no file on disk get the same failure message.
        if (AppUtils.isBlank(picturePath)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            if (!new File(picturePath).exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                // Caption is the point name followed by the photo type in full-width brackets,
                // e.g. name "P1" and type "T" give "P1 （T）".
                mView.toPictureEditerView(picturePath, mPointBean.getPointName() + " （" + picType + "）");
            }
        }
    }

    @Override
    public void addFile(String filePath, String desc) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            if (!new File(filePath).exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                // The file is stored under the current picType for the stored point, so setPicType
                // and a point click must come before it.
                if (!mTrashBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), filePath, desc)) {
                    mView.showMsg("添加失败,请重试");
                } else {
                    // A plan still in state 0 is started by the first added photo, as with scans.
                    if (mTrashBean.getPlanState() == 0) {
                        mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 1);
                        mTrashBeanModel.updateInspectionPlanStartTime(mTrashBean.getTaskId(),
                                DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    mView.showMsg("添加成功");
                }
            }

        }

    }


    @Override
    public void saveIncident(PointIncident bean) {
        if (bean != null) {
            // Task and point ids are overwritten with the stored point's ids before conversion,
            // whatever the view filled in.
            bean.setTaskId(mPointBean.getTaskId());
            bean.setPointId(mPointBean.getPointId());
            mTrashBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(bean));
            if (mTrashBean.getPlanState() == 0) {
                mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 1);
                mTrashBeanModel.updateInspectionPlanStartTime(mTrashBean.getTaskId(),
                        DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // The list is reloaded so the point's row reflects the saved incident.
            initUiData();

        }
    }

    @Override
    public void toScanView(int position) {
        // The position is passed straight to openScan; only a finished plan blocks it.
        if (2 == mTrashBeanModel.getPlanState(mTrashBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
        } else {
            mView.openScan(position);
        }
    }

    @Override
    public void onCameraClick(TrashPoint trashPoint) {
        // The point is stored before the null check, so a null click also clears the previously
        // selected point.
        mPointBean = trashPoint;
        if (trashPoint != null) {
            // Camera permission is checked before plan state, so a denied permission is reported
            // even for a finished plan.
            if (!mView.checkPermission(Manifest.permission.CAMERA)) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                if (2 == mTrashBeanModel.getPlanState(trashPoint.getTaskId())) {
                    mView.showMsg("计划已完成，无法进行操作");
                } else {
                    boolean isScan = true;
                    // Scanning is required only when this point is unscanned and the task demands
                    // scans; a scanned point or a no-scan task opens the dialog.
                    if (!trashPoint.isScan()) {
                        if (mTrashBeanModel.isScan(trashPoint.getTaskId())) {
                            isScan = false;
                        }
                    }
                    if (!isScan) {
                        mView.showMsg("请先扫描点位后才能进行操作");
                    } else {
                        mView.showSelectDialog();
                    }
                }
            }
        }
    }

    /**
     * 设置图片类型并打开相机
     */
    @Override
    public void setPicType(String type) {
        picType = type;
        // Opens the camera with argument 3; the resulting path comes back through
        // toPictureEditerView and addFile, which use this picType.
        mView.toCameraView(3);
    }

    @Override
    public void onIncidentClick(TrashPoint trashPoint) {
        mPointBean = trashPoint;
        if (trashPoint != null) {
            if (2 == mTrashBeanModel.getPlanState(trashPoint.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
            } else {
                boolean isScan = true;
                if (!trashPoint.isScan()) {
                    if (mTrashBeanModel.isScan(trashPoint.getTaskId())) {
                        isScan = false;
                    }
                }
                if (!isScan) {
                    mView.showMsg("请先扫描点位后才能进行操作");
                } else {
                    // Reset first so paths from a previously clicked point do not carry over.
                    planFile = "";
                    List<TrashFile> picList = mTrashBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
                    String picName;
                    if (picList != null) {
                        for (TrashFile picBean : picList) {
                            picName = picBean.getFilePath();
                            if (!AppUtils.isBlank(picName)) {
                                // Only paths ending in "jpg" are included. Example: a.jpg, b.png,
                                // c.jpg gives "a.jpg,c.jpg" after the trailing comma is cut below.
                                if (picName.endsWith("jpg")) {
                                    planFile += picName + ",";
                                }
                            }
                        }
                    }
                    if (!AppUtils.isBlank(planFile)) {
                        planFile = planFile.substring(0, planFile.length() - 1);
                    }
                    boolean isAlert = false;
                    StringBuilder filesName = new StringBuilder();
                    int index = 0;
                    // Builds a numbered list of failed standards as "n、object-standard", one per
                    // line, using the result literal compared below.
                    List<TrashStandard> mList = mTrashBeanModel.loadStandardList(trashPoint.getTaskId(), trashPoint.getPointId());
                    for (TrashStandard item : mList) {
                        if (item != null) {
                            isAlert = "不合格".equals(item.getTaskResult());
                            if (isAlert) {
                                index++;
                                // A sixth failed standard shows the dialog and returns without
                                // opening the report, so at most five items ever appear in the
                                // message.
                                if (index > 5) {
                                    mView.showDialog();
                                    return;
                                } else {
                                    filesName.append(index).append("、").append(item.getObjName()).append("-").append(item.getCheckStandard()).append("\n");
                                }
                            }
                        }
                    }
                    // No failed standards gives an empty message; otherwise the last newline is
                    // removed and a heading line is prefixed.
                    if (AppUtils.isBlank(filesName.toString())) {
                        toReportPublicActivity("");
                    } else {
                        StringBuffer buffer = new StringBuffer(filesName.substring(0, filesName.length() - 1));
                        toReportPublicActivity("公区巡查不合格项:\n" + buffer.toString());
                    }

                }
            }
        }

    }

    @Override
    public void toReportPublicActivity(String msg) {
        // Uses the stored point and planFile, so it depends on onIncidentClick having run for the
        // same point.
        mView.toReportPublicActivity(String.valueOf(mPointBean.getRegionalID()),
                mPointBean.getRegionalPlace(), planFile, msg, mPointBean.getTaskId(), mPointBean.getPointId(), mPointBean.getSpaceId());
    }

    @Override
    public void onCompleteClick(TrashPoint trashPoint) {
        mPointBean = trashPoint;
        // Unlike the other click handlers there is no null check, so a null point reaches
        // getTaskId directly.
        if (2 == mTrashBeanModel.getPlanState(mPointBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
        } else {
            boolean isScan = true;
            if (!mPointBean.isScan()) {
                if (mTrashBeanModel.isScan(mPointBean.getTaskId())) {
                    isScan = false;
                }
            }
            if (!isScan) {
                mView.showMsg("请先扫描点位后才能进行操作");
            } else {
                TrashBean trashBean = mTrashBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
                // Expiry here uses the full end time at minute precision, unlike the day-level
                // check used when scanning.
                boolean isTimeOut = -1 == AppUtils.compareDateTime(trashBean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"));
                if (isTimeOut) {
                    mView.showMsg("任务已过期");
                } else {
                    // With no photo on the point, the photo requirement comes from the point's own
                    // flag when the VERSION_TYPE resource has a specific prefix, otherwise from a
                    // task-wide setting.
                    if (!mTrashBeanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
                        boolean isPhoto;
                        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) {
                            if (mPointBean.getNeedPhotograph() == 1) {
                                isPhoto = true;
                            } else {
                                isPhoto = false;
                            }
                        } else {
                            isPhoto = mTrashBeanModel.isTaskPhotograph(mPointBean.getTaskId());
                        }
                        if (isPhoto) {
                            mView.showMsg("未发现核查照片，请拍照");
                            return;
                        }
                    }


                    // Unqualified items need a separate error photo when the task's
                    // point-photograph setting is on.
                    if (!mTrashBeanModel.hasErrorFile(mPointBean.getTaskId(),
                            mPointBean.getPointId()) && mTrashBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId()) && mTrashBeanModel.isPointPhotograph(mPointBean.getTaskId())) {
                        mView.showMsg("有不合格项，请拍照");
                        return;
                    }
                    // Every object standard of the point must have a recorded result before it can
                    // be completed.
                    if (!mTrashBeanModel.isRegist(trashPoint.getTaskId(), trashPoint.getPointId())) {
                        mView.showMsg("还有对象标准未核查");
                        return;
                    }
                    List<TrashIncident> list = mTrashBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(),
                            mPointBean.getPointId());
                    // Unqualified items need an incident only when none is saved for the point,
                    // the task requires incidents, and the line report state for this point is not
                    // above zero.
                    if (mTrashBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())) {
                        if ((list == null || list.size() <= 0) && mTrashBeanModel.isIncident(mPointBean.getTaskId())) {
                            if (mLineReportModel.getState("垃圾清运", mPointBean.getTaskId(), mPointBean.getPointId()) <= 0)
                                if (list == null || list.size() <= 0) {
                                    mView.showMsg("有不合格项，请报事");
                                    return;
                                }
                        }
                    }
                    // Passing all checks only asks for confirmation; the actual completion happens
                    // in complete.
                    mView.showDialog(mPointBean.getPointName());
                }
            }
        }
    }

    @Override
    public void complete() {
        // Starts the plan first if still in state 0, then marks the stored point complete.
        if (mTrashBean.getPlanState() == 0) {
            mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 1);
            mTrashBeanModel.updateInspectionPlanStartTime(mTrashBean.getTaskId(),
                    DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
        mTrashBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
        // The list is reloaded after the point is marked complete, then the model re-evaluates the
        // plan bean and the view refreshes.
        initUiData();
        mTrashBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
        mView.onRefresh();
    }


    /**
     * 将PointIncident的数据填充到TrashIncident
     */
    private TrashIncident getPubLicIncident(PointIncident idx) {
        // A null input returns an empty incident rather than null, so the save call always
        // receives an object.
        TrashIncident sx = new TrashIncident();
        if (idx != null) {
            sx.setTaskId(idx.getTaskId());
            sx.setPointId(idx.getPointId());
            sx.setIncidentID(idx.getIncidentID());
            sx.setIncidentNum(idx.getIncidentNum());
            sx.setIncidentContent(idx.getIncidentContent());
            sx.setEmergencyDegree(idx.getEmergencyDegree());
            sx.setRegionalName(idx.getRegionalName());
            sx.setTypeName(idx.getTypeName());
            sx.setPhone(idx.getPhone());
            sx.setTiId(idx.getTiId());
        }
        return sx;
    }


}
