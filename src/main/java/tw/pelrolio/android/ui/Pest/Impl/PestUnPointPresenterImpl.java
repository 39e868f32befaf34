/*
 * Presenter for a screen that lists the check points of one pest-control inspection task and turns
 * taps, scan results, photos and incident reports into model updates and view calls. initData must
 * run first: it loads the task bean and the user that later methods read. Click handlers store the
 * tapped point in mPointBean. The callbacks that follow (picture editing, file adding, incident
 * saving, report opening, completion) act on that stored point. Most actions that record work
 * first move a task whose cached plan state is 0 to state 1 and stamp its start time.
 */
package tw.pelrolio.android.ui.Pest.Impl;

import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Pest.Contract.PestUnPointContract;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PestUnPointPresenterImpl implements PestUnPointContract.PestUnPointPresenter {

    private UserInfo mUserInfo;
    private PestUnPointContract.PestUnPointView mView;
    private UserDao mUserModel;
    private PestBean mPestBean;
    private PestBeanModel mPestBeanModel;
    /**
     * Point most recently passed to a click or scan handler. Later callbacks read it without
     * checking it, so they depend on a handler having set it first.
     */
    private PestPoint mPointBean;
    private String mTaskId;

    /**
     * Comma-joined list of the point's jpg file paths. onIncidentClick rebuilds it, and
     * toReportPublicActivity passes it to the report screen.
     */
    private String planFile;
    /**
     * Whether the task requires scanning, read once in initData. Only onPointClick uses this
     * cached flag; the other handlers ask the model again on each call.
     */
    private boolean mIsScan;
    /**
     * Photo category chosen through setPicType. It labels the picture editor title and is stored
     * as the type of each added file. It starts empty until the first choice.
     */
    private String picType = "";

    private LineReportModel mLineReportModel;

    /**
     * The model objects are built here, but no data is loaded until initData runs.
     */
    public PestUnPointPresenterImpl(PestUnPointContract.PestUnPointView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();
        mPestBeanModel = new PestBeanModel();
        mLineReportModel = new LineReportModel();
    }


    @Override
    public void initData(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        // The task id comes from the extras under the key the detail activity defines; the task
        // bean, the scan flag and the point list are all keyed by it.
        mTaskId = bundle.getString(PestDetailActivity.mTaskId);
        mIsScan = mPestBeanModel.isScan(mTaskId);
        mPestBean = mPestBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();
        // When the task or user cannot be loaded, a data-error message is shown and the view exits
        // 1000 ms later. The method returns at once, so the fields stay null until then;
        // initUiData checks mPestBean before using it.
        if (mPestBean == null || mUserInfo == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
        }

    }

    @Override
    public void initUiData() {
        if (mPestBean != null) {
            // Sorting is skipped for zero or one point, since there is nothing to order.
            List<PestPoint> list = mPestBeanModel.loadInspectionPlanPointList(mPestBean.getTaskId(), false);
            if (list.size() > 1) {
                // First sort by ascending sort value. The second, stable sort by must-check flag
                // then groups must-check points first and keeps this order inside each group.
                Collections.sort(list, new Comparator<PestPoint>() {
                    @Override
                    public int compare(PestPoint o1, PestPoint o2) {
                        return o1 == null ? -1 : o2 == null ? 1 : (o1.getSort() - o2.getSort());
                    }
                });
                // Descending isMustCheck. For example, (sort 1, must 0), (sort 2, must 1), (sort
                // 3, must 0) end up ordered as sort 2, sort 1, sort 3.
                Collections.sort(list, new Comparator<PestPoint>() {
                    @Override
                    public int compare(PestPoint o1, PestPoint o2) {
                        return o1 == null ? -1 : o2 == null ? 1 : (o2.getIsMustCheck() - o1.getIsMustCheck());
                    }
                });
            }
            // The empty-state view shows only for an empty list.
            mView.setRlNoContentVisible(!AppUtils.isListEmpty(list) ? View.GONE : View.VISIBLE);
            mView.setList(list);
        }

    }

    @Override
    public void onPointClick(PestPoint item) {
        if (item != null) {
            mPointBean = item;
            // A point can be opened unless the task requires scanning and the point has no
            // recorded did-time yet.
            boolean isOperate;
            // 是否可以进行操作
            if (mIsScan && AppUtils.isBlank(item.getDidTime())) {
                isOperate = false;
            } else {
                isOperate = true;
            }

            if (!isOperate) {
                mView.showMsg("请先扫描点位后才能进行操作");
            } else {
                // When the point may be opened, the last argument is always true here; the scan
                // paths pass the point's own scan flag instead.
                mView.toIPubLickObjectActivity(item.getTaskId(), item.getPointId(), item, true);
            }

        }

    }

    @Override
    public void onScanClick(PestPoint item) {
        if (item != null) {

            mPointBean = item;
            // Plan state is read from the model on every click, so a task finished after initData
            // is still blocked; state 2 gets the plan-completed message.
            if (2 == mPestBeanModel.getPlanState(item.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
            } else if (item.isScan()) {
                mView.showMsg("该点位已经扫描过,无需再次扫描");
            } else {
                // The scanner opens only for a point not yet scanned; its result comes back
                // through onScanPoint.
                mView.openScan(2);
            }
        }
    }

    @Override
    public void setPointId(String result, boolean isNoDb) {
        // Handles a scan not tied to a tapped point. Checks run in order: plan state 2, then an
        // end date earlier than today (both sides parsed with the day pattern), then a lookup of
        // points matching the scanned text.
        if (2 == mPestBeanModel.getPlanState(mPestBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
        } else if (DateUtils.parseToMillis(mPestBean.getEndTime(), "yyyy-MM-dd") < DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd")) {
            mView.showMsg("已逾期，请获取有效任务");
        } else {
            List<PestPoint> inspectionPlanPointList = mPestBeanModel.loadScanPointList(mPestBean.getTaskId(), result, false);
            if (inspectionPlanPointList == null || inspectionPlanPointList.size() <= 0) {
                // On a miss in the first lookup, the same query with the flag set to true
                // separates a point that exists but is already finished from a code that matches
                // nothing.
                inspectionPlanPointList = mPestBeanModel.loadScanPointList(mPestBean.getTaskId(), result, true);
                if (inspectionPlanPointList != null && inspectionPlanPointList.size() > 0) {
                    mView.showMsg("扫描失败,该点位任务已完成");
                } else {
                    mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                }
            } else {
                // A point already scanned opens straight away. Otherwise the scan time and user
                // are stored first, and the point opens only if that write succeeds.
                if (inspectionPlanPointList.get(0).isScan()) {
                    mView.toIPubLickObjectActivity(inspectionPlanPointList.get(0).getTaskId(), inspectionPlanPointList.get(0).getPointId(), inspectionPlanPointList.get(0), inspectionPlanPointList.get(0).isScan());
                } else {
                    if (!mPestBeanModel.updateInspectionPlanPointScan(inspectionPlanPointList.get(0).getTaskId(), inspectionPlanPointList.get(0).getPointId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), mUserInfo.getUserCode(), mUserInfo.getUserName())) {
                        mView.showMsg("扫描失败,请重试");
                    } else {
                        // The plan-state test uses the bean cached in initData, not a fresh model
                        // query, and only state 0 is advanced to 1 with a start time.
                        if (mPestBean.getPlanState() == 0) {
                            mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 1);
                            mPestBeanModel.updateInspectionPlanStartTime(mPestBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                        }
                        mView.showMsg("扫描成功");
                        mView.toIPubLickObjectActivity(inspectionPlanPointList.get(0).getTaskId(), inspectionPlanPointList.get(0).getPointId(), inspectionPlanPointList.get(0), inspectionPlanPointList.get(0).isScan());
                    }

                }

            }
        }
    }

    @Override
    public void onScanPoint(String result) {
        // Checks the result of a scan started from a tapped point. The first lookup uses the
        // tapped point's task id and the fallback uses the cached task's id.
        if (mPointBean == null) {
            mView.showMsg("数据异常");
        } else {
            if (2 == mPestBeanModel.getPlanState(mPestBean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
            } else {
                List<PestPoint> inspectionPlanPointList = mPestBeanModel.loadScanPointList(mPointBean.getTaskId(), result, false);
                if (inspectionPlanPointList == null || inspectionPlanPointList.size() <= 0) {
                    inspectionPlanPointList = mPestBeanModel.loadScanPointList(mPestBean.getTaskId(), result, true);
                    if (inspectionPlanPointList != null && inspectionPlanPointList.size() > 0) {
                        mView.showMsg("扫描失败,该点位任务已完成");
                    } else {
                        mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                    }

                } else {
                    if (inspectionPlanPointList.get(0).isScan()) {
                        mView.toIPubLickObjectActivity(inspectionPlanPointList.get(0).getTaskId(), inspectionPlanPointList.get(0).getPointId(), inspectionPlanPointList.get(0), inspectionPlanPointList.get(0).isScan());
                    } else {
                        // Unlike setPointId, the overdue test here applies only to points not yet
                        // scanned, so an already scanned point still opens after the end date.
                        if (DateUtils.parseToMillis(mPestBean.getEndTime(), "yyyy-MM-dd") < DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd")) {
                            mView.showMsg("已逾期，请获取有效任务");
                        } else {
                            // The scanned text must equal the tapped point's id exactly; a valid
                            // code for another point of the same task is still rejected.
                            if (!mPointBean.getPointId().equals(result)) {
                                mView.showMsg("扫描失败,点位二维码不匹配");
                            } else {

                                if (!mPestBeanModel.updateInspectionPlanPointScan(mPointBean.getTaskId(), mPointBean.getPointId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), mUserInfo.getUserCode(), mUserInfo.getUserName())) {
                                    mView.showMsg("扫描失败,请重试");
                                    // Returning here leaves the plan state alone when the scan
                                    // record could not be written.
                                    return;
                                }
                                if (mPestBean.getPlanState() == 0) {
                                    mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 1);
                                    mPestBeanModel.updateInspectionPlanStartTime(mPestBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                                }
                                mView.showMsg("扫描成功");
                            }

                        }

                    }
                }
            }
        }
    }

    @Override
    public void toPictureEditerView(String filePath) {
        // A blank path and a missing file get the same save-failed message.
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                // The title is the point name followed by the photo category in full-width
                // parentheses, e.g. category "X" gives "Name （X）".
                String picTypes = " （" + picType + "）";
                mView.toPictureEditerView(filePath,mPointBean.getPointName() + picTypes);
            }
        }
    }

    @Override
    public void addFile(String filePath, String content) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                // The file is stored under the current category and point. The plan is advanced
                // only after the store succeeds.
                if (!mPestBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), filePath, content)) {
                    mView.showMsg("添加失败,请重试");
                } else {
                    if (mPestBean.getPlanState() == 0) {
                        mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 1);
                        mPestBeanModel.updateInspectionPlanStartTime(mPestBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    mView.showMsg("添加成功");
                }

            }

        }
    }

    @Override
    public void saveIncident(PointIncident pubLicIncident) {

        if (pubLicIncident != null) {
            // The incoming incident is stamped with the stored point's task and point ids, copied
            // into a PestIncident and saved. The list is then reloaded so the point's status
            // refreshes.
            pubLicIncident.setTaskId(mPointBean.getTaskId());
            pubLicIncident.setPointId(mPointBean.getPointId());
            mPestBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(pubLicIncident));
            if (mPestBean.getPlanState() == 0) {
                mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 1);
                mPestBeanModel.updateInspectionPlanStartTime(mPestBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            initUiData();
        }

    }


    /**
     * 打开扫描
     *
     * @param position 扫描请求类型
     */
    @Override
    public void toScanView(int position) {
        // Plan state 2 blocks scanning; otherwise the request code is passed through unchanged.
        if (2 == mPestBeanModel.getPlanState(mPestBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
        } else {
            mView.openScan(position);
        }
    }

    /**
     * 打开相机
     *
     * @param item
     */
    @Override
    public void onCameraClick(PestPoint item) {
        // The stored point is replaced even when item is null. Checks run in order: camera
        // permission, plan state, then the scan requirement; the category dialog appears only if
        // all pass.
        mPointBean = item;
        if (item != null) {
            if (!mView.checkPermission("android.permission.CAMERA")) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
            } else {

                if (2 == mPestBeanModel.getPlanState(item.getTaskId())) {
                    mView.showMsg("计划已完成，无法进行操作");
                } else if (!item.isScan() && mPestBeanModel.isScan(item.getTaskId())) {
                    mView.showMsg("请先扫描点位后才能进行操作");
                } else {
                    mView.showSelectDialog();
                }
            }


        }

    }

    @Override
    public void setPicType(String picType) {
        // The category must be stored before the camera opens, because the later picture and file
        // callbacks read it.
        this.picType = picType;
        mView.toCameraView(3);
    }

    @Override
    public void onIncidentClick(PestPoint item) {
        mPointBean = item;
        if (item != null) {

            if (2 == mPestBeanModel.getPlanState(item.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
            } else if (item.isScan() || !mPestBeanModel.isScan(item.getTaskId())) {
                // Reset on every call so paths from an earlier point never carry over.
                planFile = "";
                List<PestFile> inspectionPlanFileList = mPestBeanModel.loadPointFileList(item.getTaskId(), item.getPointId());
                if (inspectionPlanFileList != null) {
                    for (PestFile pointFile : inspectionPlanFileList) {
                        String filePath = pointFile.getFilePath();
                        // Only paths ending in "jpg" are kept; other files of the point are
                        // skipped.
                        if (!AppUtils.isBlank(filePath) && filePath.endsWith("jpg")) {
                            planFile = planFile + filePath + ",";
                        }
                    }

                }

                if (!AppUtils.isBlank(planFile)) {
                    // Drops the trailing comma, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                    planFile = planFile.substring(0, planFile.length() - 1);
                }
                // Counts standards whose result is the unqualified text, building lines such as
                // "1、object-standard". A sixth failure shows a dialog and returns without opening
                // the report screen.
                int count = 0;
                StringBuilder builder = new StringBuilder();
                List<PestStandard> standardBeanList = mPestBeanModel.loadStandardList(item.getTaskId(), item.getPointId());
                for (PestStandard inspectionPlanStandardBean : standardBeanList) {
                    if (inspectionPlanStandardBean != null) {
                        if ("不合格".equals(inspectionPlanStandardBean.getTaskResult())) {
                            count = count + 1;
                            if (count > 5) {
                                mView.showDialog();
                                return;
                            } else {
                                builder.append(count).append("、").append(inspectionPlanStandardBean.getObjName()).append("-").append(inspectionPlanStandardBean.getCheckStandard()).append("\n");
                            }
                        }
                    }
                }
                // With no failures the report opens with an empty standard. Otherwise the last
                // newline is cut and a heading line is put in front.
                if (AppUtils.isBlank(builder.toString())) {
                    toReportPublicActivity("");
                } else {
                    String standard = "公区巡查不合格项:\n" + new StringBuilder(builder.substring(0, builder.length() - 1)).toString();
                    toReportPublicActivity(standard);
                }
            } else {
                mView.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void toReportPublicActivity(String standard) {
        // The regional id is converted to text, and planFile is passed as last built by
        // onIncidentClick.
        mView.toReportPublicActivity(String.valueOf(mPointBean.getRegionalID()), mPointBean.getRegionalPlace(), planFile, standard, mPointBean.getTaskId(), mPointBean.getPointId(), mPointBean.getSpaceId());
    }

    @Override
    public void onCompleteClick(PestPoint item) {
        boolean isNeedPhoto = true;
        mPointBean = item;
        // Completion gates run in order: plan state, scan requirement, expiry, photo presence,
        // photo of failures, unchecked standards, required incident; the first that fails shows
        // its message.
        if (2 == mPestBeanModel.getPlanState(item.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
        } else if (!mPointBean.isScan() && mPestBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showMsg("请先扫描点位后才能进行操作");
        } else {
            PestBean inspectionPlanBean = mPestBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            // Expiry compares the end time with the current time to the minute and treats a result
            // of -1 as expired, unlike the day-level checks in the scan paths.
            boolean isExpire = -1 == AppUtils.compareDateTime(inspectionPlanBean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"));

            if (isExpire) {
                mView.showMsg("任务已过期");
                return;
            }
            // The photo rule applies only when the point has no file. Builds whose version-type
            // resource starts with the literal prefix require a photo only if the point's
            // needPhotograph is 1; other builds follow the task setting.
            if (!mPestBeanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
                // 是否必须拍照
                if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) {
                    if (mPointBean.getNeedPhotograph() != 1) {
                        isNeedPhoto = false;
                    }
                } else {
                    isNeedPhoto = mPestBeanModel.isTaskPhotograph(mPointBean.getTaskId());
                }
                if (isNeedPhoto) {
                    mView.showMsg("未发现核查照片，请拍照");
                    return;
                }
            }
            // A photo of the failure is demanded when the point has unqualified items, no error
            // file and the task requires point photos.
            if (!mPestBeanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId())
                    && mPestBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())
                    && mPestBeanModel.isPointPhotograph(mPointBean.getTaskId())) {
                mView.showMsg("有不合格项，请拍照");
            } else if (!mPestBeanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId())) {
                mView.showMsg("还有对象标准未核查");
            } else {
                List<PestIncident> pubLicIncidentList = mPestBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
                // An incident is required only when there are unqualified items, no saved
                // incident, the task demands incidents, and the line report state for this point
                // is zero or less.
                if (mPestBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())
                        && (pubLicIncidentList == null || pubLicIncidentList.size() <= 0)
                        && mPestBeanModel.isIncident(mPointBean.getTaskId())
                        && mLineReportModel.getState("四害消杀", mPointBean.getTaskId(), mPointBean.getPointId()) <= 0L) {
                    mView.showMsg("有不合格项，请报事");
                } else {
                    mView.showDialog(mPointBean.getPointName());
                }
            }
        }

    }

    @Override
    public void complete() {
        // Marking the point complete also starts an unstarted plan. The list is reloaded before
        // the model re-evaluates the plan bean, and then the main screen is told to refresh.
        if (mPestBean.getPlanState() == 0) {
            mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 1);
            mPestBeanModel.updateInspectionPlanStartTime(mPestBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
        mPestBeanModel.complete(mPointBean.getTaskId(),mPointBean.getPointId());
        initUiData();
        mPestBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
        // 更新 主界面
        mView.onRefresh();
    }


    /**
     * Copies ten fields into a new PestIncident; a null argument yields an empty incident rather
     * than null.
     */
    private PestIncident getPubLicIncident(PointIncident pubLicIncident) {
        PestIncident incident = new PestIncident();

        if (pubLicIncident != null) {
            incident.setTaskId(pubLicIncident.getTaskId());
            incident.setPointId(pubLicIncident.getPointId());
            incident.setIncidentID(pubLicIncident.getIncidentID());
            incident.setIncidentNum(pubLicIncident.getIncidentNum());
            incident.setIncidentContent(pubLicIncident.getIncidentContent());
            incident.setEmergencyDegree(pubLicIncident.getEmergencyDegree());
            incident.setRegionalName(pubLicIncident.getRegionalName());
            incident.setTypeName(pubLicIncident.getTypeName());
            incident.setPhone(pubLicIncident.getPhone());
            incident.setTiId(pubLicIncident.getTiId());
        }
        return incident;
    }

}
