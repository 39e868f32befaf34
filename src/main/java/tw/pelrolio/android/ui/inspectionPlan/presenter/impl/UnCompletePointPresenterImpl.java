/*
 * Presenter for the screen that lists a task's unfinished inspection points and gates each action
 * on them: scanning, taking photos, reporting incidents and completing a point. In a regular plan,
 * points, scans, files and state live in InspectionPlanModel. In a temporary task, the point list
 * is handed in through setTemporaryPoints, and scan confirmation, uploads, incident saving and
 * completion are all passed to the view. setIsTemporaryTask must run before init, and init before
 * initUiData, because they read the mode and taskId. Each click handler stores the tapped point in
 * mPointBean, and the later photo, upload and incident callbacks read that point.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.Manifest;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.presenter.UnCompletePointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.UnCompletePointView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 功能描述:任务：未完成点位页面presenter
 * <p>
 */
public class UnCompletePointPresenterImpl implements UnCompletePointPresenter {

    /**
     * Receives every message, navigation and list update; the presenter itself holds no Android
     * widgets.
     */
    private final UnCompletePointView mView;
    private final InspectionPlanModel mInspectionPlanModel;//巡检计划数据库操作
    private final LineReportModel mLineReportModel;//报事数据操作
    private final UserDao mUserModel;//用户model
    private final BaseInfoBeanModel mBaseInfoModel;//基础信息model
    //是否是临时任务
    private boolean isTemporaryTask = false;
    /**
     * Only read in temporary mode: checked in init, sent to the view to fetch points and used for
     * completion and deletion.
     */
    private String taskId = "";
    //点位信息
    private TaskPoint mPointBean;
    //巡检计划信息
    private TaskBean mInspectionPlanBean;
    //临时任务点位集合
    private List<TaskPoint> temporaryPoints = new ArrayList<>();
    //判断临时任务点位巡检之前是否需要扫描
    private boolean shouldScan = false;
    //选择图片后添加的时点
    private String fileTime = "";
    //选择的照片的类型：现场照还是规范照
    private String picType = "";

    /**
     * Current category label used to filter the point list; it stays empty until initView picks a
     * default or getChooseList sets one, and "全部" means no filtering.
     */
    private String moRen = "";

    //扫描到的点位
    private TaskPoint scanPoint;
    private String mPointId;
    /**
     * Not used for any decision here; it is only passed along to the inspection-object screen on
     * every navigation.
     */
    private boolean isScore;
    /**
     * Comma-separated jpg paths collected in onIncidentClick; toReportPublicActivity passes it to
     * the report screen in regular mode only.
     */
    private String planFile;
    /**
     * Loaded in init; its user code and name are written into each scan record, which only happens
     * in regular mode.
     */
    private UserInfo mUserInfo;
    /**
     * Replaced in getChooseList with the list the model returns for the task.
     */
    private List<TaskPoint> mScanList;


    /**
     * 功能描述:构造函数
     *
     * @param view View
     */
    public UnCompletePointPresenterImpl(UnCompletePointView view) {
        // The user DAO is a shared instance, while each presenter creates its own model objects.
        this.mView = view;
        mInspectionPlanModel = new InspectionPlanModel();
        mLineReportModel = new LineReportModel();
        mUserModel = UserDaoImpl.getInstance();
        mBaseInfoModel = new BaseInfoBeanModel();
        mScanList = new ArrayList<>();
    }

    /**
     * 功能描述：初始化
     *
     * @param inspectionPlanBean TaskBean
     * @param isScore            是否需要打分
     */
    @Override
    public void init(TaskBean inspectionPlanBean, boolean isScore) {
        this.mInspectionPlanBean = inspectionPlanBean;
        this.isScore = isScore;
        // The list and listeners are set up before validation, so they exist even when the data
        // check fails and the screen closes.
        mView.initRecyclerView();
        mView.initListener();
        mUserInfo = mUserModel.getUserInfo();
        // Regular mode needs both the plan and the logged-in user, while temporary mode needs only
        // a non-blank taskId. This is why mUserInfo may be null in temporary mode, where it is
        // never read.
        if (!isTemporaryTask) {
            if (mInspectionPlanBean == null || mUserInfo == null) {
                mView.showMsg("数据异常");
                mView.delayExit(1000);
                return;
            }
        } else {
            if (AppUtils.isBlank(taskId)) {
                mView.showMsg("数据异常");
                mView.delayExit(1000);
                return;
            }
        }

        initView();
    }

    /**
     * 功能描述：页面加载初始化
     */
    private void initView() {
        // Only regular plans have category tabs; in temporary mode this method does nothing and
        // initUiData hides the tab group.
        int cat = 0;
        if (!isTemporaryTask) {

            if (mInspectionPlanBean != null) {
                // Each has* flag equal to 1 shows the matching tab. Any other value hides it.
                boolean hasBasics = mInspectionPlanBean.getHasBasics() == 1;
                boolean hasProject = mInspectionPlanBean.getHasProject() == 1;
                boolean hasService = mInspectionPlanBean.getHasService() == 1;
                boolean hasOrder = mInspectionPlanBean.getHasOrder() == 1;
                boolean hasAmbient = mInspectionPlanBean.getHasAmbient() == 1;

                mView.setRbt2Visible(hasBasics ? View.VISIBLE : View.GONE);
                mView.setRbt3Visible(hasProject ? View.VISIBLE : View.GONE);
                mView.setRbt4Visible(hasService ? View.VISIBLE : View.GONE);
                mView.setRbt5Visible(hasOrder ? View.VISIBLE : View.GONE);
                mView.setRbt6Visible(hasAmbient ? View.VISIBLE : View.GONE);

                // A category that is already set is kept. Otherwise the first enabled flag wins,
                // in the order basics, project, service, order, ambient. Example: hasBasics 0 and
                // hasProject 1 gives "工程类".
                if (AppUtils.isBlank(moRen)) {
                    if (hasBasics) {
                        moRen = "基础类";
                    }
                    if (AppUtils.isBlank(moRen)) {
                        if (hasProject) {
                            moRen = "工程类";
                        }
                        if (AppUtils.isBlank(moRen)) {
                            if (hasService) {
                                moRen = "客服类";
                            }
                            if (AppUtils.isBlank(moRen)) {
                                if (hasOrder) {
                                    moRen = "秩序类";
                                }

                                if (AppUtils.isBlank(moRen)) {
                                    if (hasAmbient) {
                                        moRen = "环境类";
                                    }
                                }
                            }
                        }
                    }
                }

                // The label is mapped to a tab index, and that tab is checked. An empty label or
                // "全部" maps to -1, which checks no tab. Example: "工程类" becomes cat 1, which checks
                // tab 3.
                switch (moRen) {
                    case "基础类":
                        cat = 0;
                        break;
                    case "工程类":
                        cat = 1;
                        break;
                    case "客服类":
                        cat = 2;
                        break;
                    case "秩序类":
                        cat = 3;
                        break;
                    case "环境类":
                        cat = 4;
                        break;
                    default:
                        cat = -1;
                        break;
                }

                switch (cat) {
                    case 0:
                        mView.setRbt2Check(true);
                        break;

                    case 1:
                        mView.setRbt3Check(true);
                        break;
                    case 2:
                        mView.setRbt4Check(true);
                        break;
                    case 3:
                        mView.setRbt5Check(true);
                        break;
                    case 4:
                        mView.setRbt6Check(true);
                        break;
                }
            }
        }
    }

    /**
     * 功能描述：初始化ui相关数据
     */
    @Override
    public void initUiData() {
        // A regular plan reloads its points for the current category. A temporary task asks the
        // view to fetch points for taskId; setTemporaryPoints is the method that stores and shows
        // such a list.
        if (!isTemporaryTask) {
            if (mInspectionPlanBean == null) return;
            //设置数据
            getChooseList(moRen);
        } else {
            mView.getTemporaryPoints(taskId);
            mView.setRgTypeVisible(View.GONE);
        }
    }


    /**
     * 功能描述：设置是否是临时任务
     *
     * @param isTemporaryTask 是否是临时点位
     * @param taskId          临时点位的taskid
     * @param shouldScan      开始巡检前是否需要扫描二维码
     */
    @Override
    public void setIsTemporaryTask(boolean isTemporaryTask, String taskId, boolean shouldScan) {
        // Must be called before init, which reads the mode and taskId to validate.
        this.isTemporaryTask = isTemporaryTask;
        this.taskId = taskId;
        this.shouldScan = shouldScan;
    }

    /**
     * 功能描述：点击项目条目事件
     *
     * @param pointBean TaskPoint
     */
    @Override
    public void onPointClick(TaskPoint pointBean) {
        // A null point is ignored and leaves mPointBean unchanged.
        if (pointBean == null) return;

        this.mPointBean = pointBean;

        if (!isTemporaryTask) {
            //判断之前是否扫描过
            if (2 == mInspectionPlanModel.getPlanState(mInspectionPlanBean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
            } else if (!mPointBean.isScan() && mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描点位后才能进行操作");
            } else {
                mView.toInspectionObjectActivity(mPointBean.getTaskId(), mPointBean.getPointId(), isTemporaryTask, mPointBean, mPointBean.isScan(), isScore);
            }
        } else {
            boolean isScan;//判断之前是否扫描过
            // A temporary point counts as scanned when the task needs no scan or its didTime is
            // already filled. Example: shouldScan true with an empty didTime gives false, and the
            // user is asked to scan.
            if (!shouldScan || !AppUtils.isBlank(pointBean.getDidTime())) {
                isScan = true;
            } else {
                isScan = false;
            }

            if (!isScan)
                mView.showMsg("请先扫描点位后才能进行操作");
            else
                mView.toInspectionObjectActivity(mPointBean.getTaskId(), mPointBean.getPointId(), isTemporaryTask, mPointBean, isScan, isScore);
        }

    }

    /**
     * 功能描述：打开扫描界面
     *
     * @param pointBean TaskPoint
     */
    @Override
    public void onScanClick(TaskPoint pointBean) {
        // Stores the point so that onScanPoint can compare the scanned code with it afterwards.
        if (pointBean == null) return;
        this.mPointBean = pointBean;
        if (isTemporaryTask) {
            // A temporary point with a didTime was already scanned, and a regular point with
            // isScan true likewise; neither reopens the scanner.
            if (!AppUtils.isBlank(pointBean.getDidTime())) {
                mView.showMsg("该点位已经扫描过,无需再次扫描");
                return;
            }
        } else {
            if (2 == mInspectionPlanModel.getPlanState(mInspectionPlanBean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }

            if (pointBean.isScan()) {
                mView.showMsg("该点位已经扫描过,无需再次扫描");
                return;
            }
        }

        mView.openScan(2);
    }

    /**
     * Handles a scanned point id without needing a tapped point first. In regular mode it looks
     * the id up in the plan; in temporary mode it searches temporaryPoints.
     */
    @Override
    public void setPointId(String id, boolean isTemporary) {
        //扫描结果处理
        if (!isTemporaryTask) {
            //判断计划是否已完成
            if (2 == mInspectionPlanModel.getPlanState(mInspectionPlanBean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }
            //判断任务是否过期
            long endTime = DateUtils.parseToMillis(mInspectionPlanBean.getEndTime(), "yyyy-MM-dd");
            // Today is formatted and parsed back with the same day pattern, so both values are
            // day-precision. An end date of today still passes, and only an end date before today
            // is refused.
            long currentTime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd");

            if (endTime < currentTime) {
                mView.showMsg("已逾期，请获取有效任务");
                return;
            }

            // The false flag looks among unfinished points. If nothing matches, the true lookup
            // among finished points decides which failure message is shown.
            List<TaskPoint> scanList = mInspectionPlanModel.loadScanPointList(mInspectionPlanBean.getTaskId(), id, false);
            if (scanList == null || scanList.size() <= 0) {
                List<TaskPoint> scanList2 = mInspectionPlanModel.loadScanPointList(mInspectionPlanBean.getTaskId(), id, true);
                if (scanList2 == null || scanList2.size() <= 0) {
                    mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                } else {
                    mView.showMsg("扫描失败,该点位任务已完成");
                }
            } else {
                // A point that was already scanned opens directly. Otherwise the scan time and
                // user are stored first, and navigation happens only if that write succeeds.
                if (scanList.get(0).isScan()) {
                    mView.toInspectionObjectActivity(scanList.get(0).getTaskId(), scanList.get(0).getPointId(), isTemporaryTask, scanList.get(0), scanList.get(0).isScan(), isScore);
                } else {
                    boolean isSuccess = mInspectionPlanModel.updateInspectionPlanPointScan(scanList.get(0).getTaskId(),
                            scanList.get(0).getPointId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"),
                            mUserInfo.getUserCode(), mUserInfo.getUserName());
                    if (!isSuccess) {
                        mView.showMsg("扫描失败,请重试");
                    } else {
                        // The first successful scan moves a plan from state 0 to 1 and stamps its
                        // start time. It reads the plan bean cached at init, not a fresh database
                        // value.
                        if (mInspectionPlanBean.getPlanState() == 0) {
                            mInspectionPlanModel.updateInspectionPlanState(mInspectionPlanBean.getTaskId(), 1);
                            mInspectionPlanModel.updateInspectionPlanStartTime(mInspectionPlanBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        }
                        mView.showMsg("扫描成功");
                        mView.toInspectionObjectActivity(scanList.get(0).getTaskId(), scanList.get(0).getPointId(), isTemporaryTask, scanList.get(0), scanList.get(0).isScan(), isScore);
                    }
                }
            }

        } else {
            if (temporaryPoints == null || temporaryPoints.size() <= 0) {
                //扫描失败
                scanPoint = new TaskPoint();
                // The loop replaces the new TaskPoint only when an id matches. The point state of
                // whatever it holds then picks between the "finished" and the generic failure
                // message.
                for (int i = 0; i < temporaryPoints.size(); i++) {
                    if (id.equals(temporaryPoints.get(i).getPointId())) {
                        scanPoint = temporaryPoints.get(i);
                    }
                }
                if (scanPoint.getPointState() == 1) {
                    mView.showMsg("扫描失败,该点位任务已完成");
                } else {
                    mView.showMsg("扫描失败,请检查是否到达对应的点位或是否逾期");
                }
            } else {
                //开始扫描
                boolean isButton = false;
                scanPoint = new TaskPoint();
                // The loop does not break, so if several points share the id, the last match is
                // the one kept.
                for (int i = 0; i < temporaryPoints.size(); i++) {
                    if (id.equals(temporaryPoints.get(i).getPointId())) {
                        isButton = true;
                        scanPoint = temporaryPoints.get(i);
                    }
                }

                if (isButton) {
                    // A point that has not been scanned is confirmed with the server by its tpId.
                    // setTemporaryScanResult later reads scanPoint, so the field must stay set
                    // until that reply arrives.
                    if (AppUtils.isBlank(scanPoint.getDidTime())) {
                        //先向服务器确认信息
                        mView.scanTemporaryPoint(scanPoint.getTpId());
                    } else {
                        //直接跳转到巡检界面
                        boolean isScan;//判断之前是否扫描过
                        if (!shouldScan || !AppUtils.isBlank(scanPoint.getDidTime())) {
                            isScan = true;
                        } else {
                            isScan = false;
                        }

                        mView.toInspectionObjectActivity(scanPoint.getTaskId(), scanPoint.getPointId(), isTemporaryTask, scanPoint, isScan, isScore);
                    }
                } else {
                    //扫描失败
                    mView.showMsg("扫描失败,请重试");
                }
            }
        }

    }

    /**
     * 功能描述：二维码扫描成功
     *
     * @param result 扫描成功后的项目信息
     */
    @Override
    public void onScanPoint(String result) {
        // Handles a scan started from a specific point's scan button. In regular mode mPointBean
        // must have been set by onScanClick.
        boolean isButton = false;
        if (!isTemporaryTask) {
            if (mPointBean == null) {
                mView.showMsg("数据异常");
            } else {
                //判断计划是否已完成
                if (2 == mInspectionPlanModel.getPlanState(mInspectionPlanBean.getTaskId())) {
                    mView.showMsg("计划已完成，无法进行操作");
                } else {
                    //查找扫描到的未完成点位
                    List<TaskPoint> scanList = mInspectionPlanModel.loadScanPointList(mPointBean.getTaskId(), result, false);
                    if (scanList == null || scanList.size() <= 0) {
                        if (temporaryPoints != null && temporaryPoints.size() > 0) {
                            //开始扫描
                            scanPoint = new TaskPoint();
                            for (int i = 0; i < temporaryPoints.size(); i++) {
                                if (result.equals(temporaryPoints.get(i).getPointId())) {
                                    isButton = true;
                                    scanPoint = temporaryPoints.get(i);
                                }
                            }

                            if (isButton) {
                                if (AppUtils.isBlank(scanPoint.getDidTime())) {
                                    //先向服务器确认信息
                                    mView.scanTemporaryPoint(scanPoint.getTpId());
                                } else {
                                    //直接跳转到巡检界面
                                    boolean isScan;//判断之前是否扫描过
                                    if (!shouldScan || !AppUtils.isBlank(scanPoint.getDidTime())) {
                                        isScan = true;
                                    } else {
                                        isScan = false;
                                    }

                                    mView.toInspectionObjectActivity(scanPoint.getTaskId(), scanPoint.getPointId(), isTemporaryTask, scanPoint, isScan, isScore);
                                }
                            } else {
                                //扫描失败
                                mView.showMsg("扫描失败,请重试");
                            }
                        }

                        //查找扫描到的已完成点位
                        List<TaskPoint> scanList2 = mInspectionPlanModel.loadScanPointList(mPointBean.getTaskId(), result, true);
                        if (scanList2 == null || scanList2.size() <= 0) {
                            //扫描失败
                            scanPoint = new TaskPoint();
                            // The loop reads temporaryPoints directly, so this path relies on that
                            // list being non-null; the constructor-time field is an empty list.
                            for (int i = 0; i < temporaryPoints.size(); i++) {
                                if (result.equals(temporaryPoints.get(i).getPointId())) {
                                    scanPoint = temporaryPoints.get(i);
                                }
                            }
                            if (scanPoint.getPointState() == 1) {
                                mView.showMsg("扫描失败,该点位任务已完成");
                            } else {
                                mView.showMsg("扫描失败,请检查是否到达对应的点位或是否逾期");
                            }
                        } else {
                            mView.showMsg("扫描失败,该点位任务已完成");
                        }
                    } else {
                        // An already scanned point opens without rechecking expiry or whether the
                        // code matches the tapped point.
                        if (scanList.get(0).isScan()) {
                            mView.toInspectionObjectActivity(scanList.get(0).getTaskId(), scanList.get(0).getPointId(), isTemporaryTask, scanList.get(0), scanList.get(0).isScan(), isScore);
                        } else {
                            //判断任务是否过期
                            long endTime = DateUtils.parseToMillis(mInspectionPlanBean.getEndTime(), "yyyy-MM-dd");
                            long currentTime = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd");

                            if (endTime < currentTime) {
                                mView.showMsg("已逾期，请获取有效任务");
                            } else {
                                // The scanned code must be the id of the point whose button was
                                // tapped. Example: tapping point A and scanning B's code only
                                // shows the mismatch message and records nothing.
                                if (!mPointBean.getPointId().equals(result)) {
                                    mView.showMsg("该二维码不是点位“" + mPointBean.getPointName() + "”的二维码");
                                } else {
                                    // The scan time and user are written against the tapped point.
                                    // Because of the equality check above, that is the same point
                                    // the navigation below uses.
                                    boolean isSuccess = mInspectionPlanModel.updateInspectionPlanPointScan(mPointBean.getTaskId(), mPointBean.getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), mUserInfo.getUserCode(), mUserInfo.getUserName());
                                    if (!isSuccess) {
                                        mView.showMsg("扫描失败,请重试");
                                        return;
                                    }
                                    if (mInspectionPlanBean.getPlanState() == 0) {
                                        mInspectionPlanModel.updateInspectionPlanState(mInspectionPlanBean.getTaskId(), 1);
                                        mInspectionPlanModel.updateInspectionPlanStartTime(mInspectionPlanBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                    }
                                    mView.showMsg("扫描成功");
                                    mView.toInspectionObjectActivity(scanList.get(0).getTaskId(), scanList.get(0).getPointId(), isTemporaryTask, scanList.get(0), scanList.get(0).isScan(), isScore);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Temporary mode shares the same search as setPointId. An empty or null list produces
            // no message at all here.
            if (temporaryPoints != null && temporaryPoints.size() > 0) {
                //开始扫描
                scanPoint = new TaskPoint();
                for (int i = 0; i < temporaryPoints.size(); i++) {
                    if (result.equals(temporaryPoints.get(i).getPointId())) {
                        isButton = true;
                        scanPoint = temporaryPoints.get(i);
                    }
                }

                if (isButton) {
                    if (AppUtils.isBlank(scanPoint.getDidTime())) {
                        //先向服务器确认信息
                        mView.scanTemporaryPoint(scanPoint.getTpId());
                    } else {
                        //直接跳转到巡检界面
                        boolean isScan;//判断之前是否扫描过
                        if (!shouldScan || !AppUtils.isBlank(scanPoint.getDidTime())) {
                            isScan = true;
                        } else {
                            isScan = false;
                        }

                        mView.toInspectionObjectActivity(scanPoint.getTaskId(), scanPoint.getPointId(), isTemporaryTask, scanPoint, isScan, isScore);
                    }
                } else {
                    //扫描失败
                    mView.showMsg("扫描失败,请重试");
                }
            }
        }

    }

    /**
     * 功能描述：打开相机
     *
     * @param mPointBean TaskPoint
     */
    @Override
    public void onCameraClick(TaskPoint mPointBean) {
        // The field is assigned before the null check, so a null argument clears the previously
        // selected point.
        this.mPointBean = mPointBean;
        if (mPointBean == null) return;
        // The camera permission is checked first. The plan and scan checks only run once the
        // camera can be opened.
        if (mView.checkPermission(Manifest.permission.CAMERA)) {
            if (!isTemporaryTask) {
                //判断计划是否已完成
                if (2 == mInspectionPlanModel.getPlanState(mPointBean.getTaskId())) {
                    mView.showMsg("计划已完成，无法进行操作");
                    return;
                }
                //判断之前是否扫描过
                if (!mPointBean.isScan() && mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                    mView.showMsg("请先扫描点位后才能进行操作");
                    return;
                }
            } else {
                boolean isScan;//判断之前是否扫描过
                // Uses the same rule for temporary points as onPointClick: passable if no scan is
                // required or didTime is set.
                if (!shouldScan || !AppUtils.isBlank(mPointBean.getDidTime())) {
                    isScan = true;
                } else {
                    isScan = false;
                }

                if (!isScan) {
                    mView.showMsg("请先扫描点位后才能进行操作");
                    return;
                }
            }
            // 调用相机功能
            mView.showSelectDialog();
        } else {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        }
    }

    /**
     * 功能描述：键入照片分类后打开相机
     *
     * @param picType 照片分类：现场照片和规范照片
     */
    @Override
    public void setPicType(String picType) {
        // The photo type is kept for the editor title in toPictureEditerView, for addFile and for
        // uploadTemporaryPicData, all of which run after the camera returns.
        this.picType = picType;
        mView.toCameraView(3);//打开相机
    }

    /**
     * 功能描述：获取table列表
     */
    @Override
    public void getChooseList(String reCode) {

        // The label is remembered so that later refreshes through initUiData keep the same filter.
        this.moRen = reCode;
        List<TaskPoint> pointList = new ArrayList<>();
        Set<String> sets = new HashSet<>();//用于添加去重
        // "全部" loads every unfinished point of the plan. Any other label loads the standards of
        // that category and maps each one to its unfinished point.
        if ("全部".equals(reCode)) {
            pointList = mInspectionPlanModel.loadInspectionPlanPointList(mInspectionPlanBean.getTaskId(), false);
        } else {
            List<TaskStandard> taskStandardList = mInspectionPlanModel.loadPointStandardListByKey(mInspectionPlanBean.getTaskId(), reCode);
            if (AppUtils.isListEmpty(taskStandardList)) {
                taskStandardList = new ArrayList<>();
            }
            for (TaskStandard taskStandard : taskStandardList) {
                TaskPoint taskPoint = mInspectionPlanModel.loadInspectionPlanPointByTpID(taskStandard.getTaskId(), taskStandard.getTpId(), false);
                if (taskPoint != null && !AppUtils.isBlank(taskPoint.getPointId())) {
                    // HashSet.add returns false for a point id it has already seen, so each point
                    // appears once. Example: standards on P1, P1 and P2 give [P1, P2]. Points that
                    // are null or have a blank id are skipped.
                    if (sets.add(taskPoint.getPointId())) {
                        pointList.add(taskPoint);
                    }
                }

            }
        }
        // The model's result replaces mScanList on every reload; the displayed list does not use
        // it.
        List<TaskPoint> list = mInspectionPlanModel.updateInspectionPlanPointScanList(mInspectionPlanBean.getTaskId());
        mScanList = list;
        if (pointList.size() > 1) {
            // Collections.sort is stable, so sorting by sort first and then by isMustCheck
            // descending gives mandatory points first, each group still in sort order. Example:
            // (sort 3, must 0), (1, 0), (2, 1) becomes (2, 1), (1, 0), (3, 0).
            Collections.sort(pointList, new Comparator<TaskPoint>() {
                @Override
                public int compare(TaskPoint lhs, TaskPoint rhs) {
                    if (lhs == null) return -1;
                    if (rhs == null) return 1;
                    return lhs.getSort() - rhs.getSort();
                }
            });
            Collections.sort(pointList, new Comparator<TaskPoint>() {
                @Override
                public int compare(TaskPoint lhs, TaskPoint rhs) {
                    if (lhs == null) return -1;
                    if (rhs == null) return 1;
                    return rhs.getIsMustCheck() - lhs.getIsMustCheck();
                }
            });
        }
        // An empty result shows the no-content placeholder instead of the list.
        int emptyViewVisibility = AppUtils.isListEmpty(pointList) ? View.VISIBLE : View.GONE;
        mView.setRlNoContentVisible(emptyViewVisibility);
        mView.setList(pointList, isTemporaryTask);
    }

    /**
     * 功能描述：图片保存成功后跳转到图片编辑页面
     *
     * @param picPath 图片保存路径
     */
    @Override
    public void toPictureEditerView(String picPath) {
        // A blank path and a missing file both count as a failed save. Only an existing file
        // reaches the editor.
        if (AppUtils.isBlank(picPath)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        File file = new File(picPath);
        if (!file.exists()) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        // The title joins the point name with the chosen photo type. Example: point "Gate" and
        // type "现场照" give "Gate （现场照）".
        String title = mPointBean.getPointName() + " （" + picType + "）";
        mView.toPictureEditerView(picPath, title);
    }

    /**
     * 功能描述：图片编辑结束后添加图片到相应的点中
     *
     * @param picPath  图片地址
     * @param fileTime 图片保存时间
     */
    @Override
    public void addFile(String picPath, String fileTime) {
        // fileTime is stored before validation, because uploadTemporaryPicData later reads this
        // field rather than a parameter.
        this.fileTime = fileTime;
        if (AppUtils.isBlank(picPath)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(picPath);
        if (!file.exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        if (!isTemporaryTask) {
            // Regular mode stores the file record locally with the current picType and the
            // selected point's ids.
            boolean isSuccess = mInspectionPlanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), picPath, fileTime);
            if (!isSuccess) {
                mView.showMsg("添加失败,请重试");
            } else {
                mView.showMsg("添加成功");
            }
        } else {
            // Temporary mode hands the single path to the view for upload. The stored fileTime and
            // picType are read again in uploadTemporaryPicData.
            String[] pickList = {picPath};
            //上传服务器
            mView.uploadTemporaryPic(pickList);
        }
    }

    /**
     * 功能描述：事件点击
     *
     * @param mPointBean TaskPoint
     */
    @Override
    public void onIncidentClick(TaskPoint mPointBean) {
        // In regular mode a report is allowed only for an unfinished plan, a point that is scanned
        // or needs no scan, and a point whose objects are all registered.
        this.mPointBean = mPointBean;
        if (!isTemporaryTask) {
            if (mPointBean != null) {
                //判断计划是否已完成
                if (2 == mInspectionPlanModel.getPlanState(mPointBean.getTaskId())) {
                    mView.showMsg("计划已完成，无法进行操作");
                } else if (!mPointBean.isScan() && mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                    mView.showMsg("请先扫描点位后才能进行操作");
                } else {
                    //判断对象是否经过判定
                    boolean isRegist = mInspectionPlanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId());
                    if (isRegist) {
                        //设置巡检点存在的证据
                        planFile = "";
                        // Only paths ending in "jpg" are kept, joined with commas, and the
                        // trailing comma is cut. Example: a.jpg, b.png, c.jpg give "a.jpg,c.jpg".
                        List<PointFile> files = mInspectionPlanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
                        if (files != null) {
                            for (PointFile taskFile : files) {
                                String filePath = taskFile.getFilePath();
                                if (!AppUtils.isBlank(filePath) && filePath.endsWith("jpg")) {
                                    planFile += (filePath + ",");
                                }
                            }
                        }
                        if (!AppUtils.isBlank(planFile)) {
                            planFile = planFile.substring(0, planFile.length() - 1);
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        int t = 0;
                        List<TaskStandard> taskStandards = mInspectionPlanModel.loadStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
                        // Every standard whose result is "不正常" is numbered and listed as
                        // "n、object-standard". The sixth such standard opens the dialog and
                        // returns without going to the report screen.
                        for (TaskStandard taskStandard : taskStandards) {
                            if (!AppUtils.isBlank(taskStandard.getTaskResult())) {
                                if (taskStandard.getTaskResult().equals("不正常")) {
                                    t++;
                                    if (t <= 5) {
                                        stringBuilder.append(t).append("、").append(taskStandard.getObjName())
                                                .append("-").append(taskStandard.getCheckStandard())
                                                .append("\n");
                                    } else {
                                        mView.showDialog();
                                        return;
                                    }

                                }
                            }
                        }

                        // With no abnormal items the report opens with empty content. Otherwise
                        // the list is prefixed with a heading.
                        if (AppUtils.isBlank(stringBuilder.toString())) {
                            toReportPublicActivity("");
                        } else {
                            String title = stringBuilder.substring(0, stringBuilder.length());
                            title = "品质巡查不合格项:\n" + new StringBuilder(title);
                            toReportPublicActivity(title);
                        }
                    } else {
                        mView.showMsg("必须先全部登记完成才能进行报事");
                    }
                }
            }
        } else {
            boolean isScan;//判断之前是否扫描过
            // Temporary points use the same scanned rule. The report content comes from
            // AppConfig's unqualified text instead of a built list.
            if (!shouldScan || !AppUtils.isBlank(mPointBean.getDidTime())) {
                isScan = true;
            } else {
                isScan = false;
            }

            if (!isScan) {
                mView.showMsg("请先扫描二维码");
            } else {
                toReportPublicActivity(AppConfig.getInstance().getUnQualifiedString());
            }

        }
    }

    /**
     * 功能描述：完成事件
     *
     * @param pointBean TaskPoint
     */
    @Override
    public void onCompleteClick(TaskPoint pointBean) {
        // mPointBean is replaced before any check. In regular mode a null point is not guarded
        // against.
        this.mPointBean = pointBean;

        if (!isTemporaryTask) {
            //判断计划是否完成
            if (2 == mInspectionPlanModel.getPlanState(pointBean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }

            //判断之前是否扫描过
            if (!mPointBean.isScan() && mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }

            //判断任务是否过期
            long endTime = AppUtils.compareDateTime(mInspectionPlanModel.getInspectionPlanBean(mPointBean.getTaskId()).getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"));
            boolean isEndTime = (-1 == endTime);
            if (isEndTime) {
                mView.showMsg("任务已过期");
                return;
            } else {
                //判断该点位是否需要拍照
                boolean isPlanLookTask = false;
                // Any stored file satisfies the photo rule. Otherwise builds whose VERSION_TYPE
                // starts with "baoli" use the point's needPhotograph flag (1 requires a photo),
                // and other builds use the task-level setting.
                if (mInspectionPlanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
                    isPlanLookTask = false;
                } else if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) {
                    isPlanLookTask = mPointBean.getNeedPhotograph() == 1 ? true : false;
                } else {
                    isPlanLookTask = mInspectionPlanModel.isTaskPhotograph(mPointBean.getTaskId());
                }
                if (isPlanLookTask) {
                    mView.showMsg("未发现核查照片，请拍照");
                    return;
                }

                //判断现场照片是否存在
                boolean isLookPlanTask = false;
                // An on-site photo is required only when the point has no error file, has
                // unqualified items, and the task's isPointPhotograph setting is on.
                if (mInspectionPlanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
                    isLookPlanTask = false;
                } else if (mInspectionPlanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())) {
                    isLookPlanTask = mInspectionPlanModel.isPointPhotograph(mPointBean.getTaskId());
                }
                if (isLookPlanTask) {
                    mView.showMsg("有不合格项，请拍照");
                    return;
                }
                //判断是否全部登记？
                boolean isRegist = mInspectionPlanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId());
                if (!isRegist) {
                    mView.showMsg("还有对象标准未核查");
                    return;
                } else {
                    //判断不合格项是否已报事
                    List<PointIncident> incidentBeanList = mInspectionPlanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
                    boolean isIncidentPlanLook1 = false;
                    if (mInspectionPlanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())) {
                        if (incidentBeanList == null || incidentBeanList.size() <= 0) {
                            isIncidentPlanLook1 = mInspectionPlanModel.isIncident(mPointBean.getTaskId());
                            if (isIncidentPlanLook1) {
                                long time = mLineReportModel.getState("品质核查", mPointBean.getTaskId(), mPointBean.getPointId());
                                if (time > 0) {
                                    isIncidentPlanLook1 = false;
                                }
                            }
                        }
                    }
                    if (isIncidentPlanLook1) {
                        mView.showMsg("有不合格项，请报事");
                        return;
                    }

                    //修改计划状态及开始日期
                    if (mInspectionPlanBean.getPlanState() == 0) {
                        mInspectionPlanModel.updateInspectionPlanState(mInspectionPlanBean.getTaskId(), 1);
                        mInspectionPlanModel.updateInspectionPlanStartTime(mInspectionPlanBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    //修改点位完成状态
                    mInspectionPlanModel.complete(pointBean.getTaskId(), pointBean.getPointId());
                    //刷新列表
                    initUiData();
                    //刷新上一层页面
                    mView.initActivityResume();
                    //判断计划是否需要更新
                    mInspectionPlanModel.isUpdatePlanBean(pointBean.getTaskId());
                }
            }
        } else {
            if (mPointBean != null) {
                boolean isScan;//判断之前是否扫描过
                // Temporary completion is handed entirely to the view, with the presenter's taskId
                // and the point's ids.
                if (!shouldScan || !AppUtils.isBlank(mPointBean.getDidTime())) {
                    isScan = true;
                } else {
                    isScan = false;
                }

                if (!isScan) {
                    mView.showMsg("请先扫描点位后才能进行操作");
                } else {
                    //跳转到临时点位完成界面
                    mView.toComplelePoint(taskId, mPointBean.getPointId(), mPointBean.getTpId());
                }
            }
        }
    }

    @Override
    public void delTemporaryPoint(String pointId, String tpId) {
        // A blank pointId is ignored. The view receives this presenter's taskId, not one taken from
        // the point.
        if (!AppUtils.isBlank(pointId)) {
            mView.delTemporaryPoint(taskId, pointId, tpId);
        }
    }

    /**
     * 功能描述：打开扫描界面
     */
    @Override
    public void toScanView(int scanType) {
        // Only regular plans check for the finished state. Temporary tasks always open the scanner
        // with the given type.
        if (!isTemporaryTask) {
            //判断计划是否已完成
            if (2 == mInspectionPlanModel.getPlanState(mInspectionPlanBean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }
        }

        mView.openScan(scanType);
    }

    @Override
    public void saveIncident(PointIncident pointIncident) {
        // A null incident is ignored. In regular mode mPointBean must already be set, because its
        // ids are copied into the incident before it is saved.
        if (pointIncident == null) return;
        if (!isTemporaryTask) {
            pointIncident.setTaskId(mPointBean.getTaskId());
            pointIncident.setPointId(mPointBean.getPointId());
            mInspectionPlanModel.saveInspectionPlanIncidentBean(pointIncident);

            //修改计划状态及开始日期
            if (mInspectionPlanBean.getPlanState() == 0) {
                mInspectionPlanModel.updateInspectionPlanState(mInspectionPlanBean.getTaskId(), 1);
                mInspectionPlanModel.updateInspectionPlanStartTime(mInspectionPlanBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            initUiData();
        } else {
            //服务器保存数据
            mView.getSavePointIncident(mPointBean.getTpId(), pointIncident.getIncidentID());
        }

    }

    /**
     * 功能描述：跳转到报事页面
     *
     * @param content String 报事内容
     */
    @Override
    public void toReportPublicActivity(String content) {
        // Temporary reports carry no file list and no type label. Regular reports carry planFile
        // from the last onIncidentClick and the "品质核查" label that onCompleteClick queries.
        if (isTemporaryTask) {
            mView.toReportPublicActivity(mPointBean, "", content, "");
        } else {
            mView.toReportPublicActivity(mPointBean, planFile, content, "品质核查");
        }
    }

    @Override
    public void setTemporaryPoints(List<TaskPoint> list) {
        // A null list leaves the current points and view unchanged.
        if (list != null) {
            List<TaskPoint> temporaryPoints = new ArrayList<>();
            for (TaskPoint taskPoint : list) {
                // Only points with state 0 are kept. The field points to the same list that is
                // sorted next, so it sees the sorted order.
                if (taskPoint.getPointState() == 0) {
                    temporaryPoints.add(taskPoint);
                }
            }
            this.temporaryPoints = temporaryPoints;
            Collections.sort(temporaryPoints, new Comparator<TaskPoint>() {
                @Override
                public int compare(TaskPoint lhs, TaskPoint rhs) {
                    if (lhs == null) return -1;
                    if (rhs == null) return 1;
                    // Temporary points are ordered by ascending sort only, without the isMustCheck
                    // grouping of regular plans.
                    return lhs.getSort() - rhs.getSort();
                }
            });
            int emptyViewVisibility = AppUtils.isListEmpty(temporaryPoints) ? View.VISIBLE : View.GONE;
            mView.setRlNoContentVisible(emptyViewVisibility);
            mView.setList(temporaryPoints, isTemporaryTask);
        }
    }

    /**
     * 功能描述：扫描结果正确
     */
    @Override
    public void setTemporaryScanResult() {
        // Reached after the server accepts a temporary scan. It uses scanPoint from the preceding
        // scan handler and passes scanned as true.
        mView.showMsg("扫描成功");
        mView.toInspectionObjectActivity(scanPoint.getTaskId(), scanPoint.getPointId(), isTemporaryTask, scanPoint, true, isScore);
    }

    @Override
    public void uploadTemporaryPicData(String filePath) {
        // Combines the selected point with the fileTime and picType stored by addFile and
        // setPicType.
        mView.uploadTemporaryPicData(mPointBean.getTaskId(), mPointBean.getPointId(), mPointBean.getTpId(), filePath, fileTime, picType);
    }

    /**
     * 功能描述：判断点位是否不在集合中
     *
     * @param taskPoint          TaskPoint
     * @param inspectionPlanList 巡检点集合
     * @return true：集合中没有该点位 false：集合中有该点位
     */
    private boolean isScanList(TaskPoint taskPoint, List<TaskPoint> inspectionPlanList) {
        // Returns true when no point in the list has the same point id. A null list counts as
        // empty, so the result is true. Example: P3 against [P1, P2] gives true.
        if (inspectionPlanList == null) {
            inspectionPlanList = new ArrayList<>();
        }
        boolean isScan = true;
        for (TaskPoint point : inspectionPlanList) {
            if (point.getPointId().equals(taskPoint.getPointId())) {
                isScan = false;
                break;
            }
        }
        return isScan;
    }

    /**
     * 功能描述：将指定点位置顶
     *
     * @param inspectionPlanPointBean InspectionPlanPointBean
     * @param inspectionPlanBeans     List<InspectionPlanPointBean>
     */
    private List<InspectionPlanPointBean> isTop(InspectionPlanPointBean inspectionPlanPointBean, List<InspectionPlanPointBean> inspectionPlanBeans) {
        // Moves the first bean with a matching point id to the front and keeps the rest in order.
        // Example: target B in [A, B, C] gives [B, A, C]. The match is removed from the passed-in
        // list itself.
        if (inspectionPlanBeans == null) {
            inspectionPlanBeans = new ArrayList<>();
        }
        List<InspectionPlanPointBean> list = new ArrayList<>();

        for (int i = 0; i < inspectionPlanBeans.size(); i++) {
            if (inspectionPlanPointBean.getPointId().equals(inspectionPlanBeans.get(i).getPointId())) {
                list.add(inspectionPlanBeans.get(i));
                inspectionPlanBeans.remove(i);
                break;
            }
        }
        list.addAll(inspectionPlanBeans);
        return list;
    }

}
