/*
 * Drives the point list screen for one inspection task. initData loads the task, whether it needs
 * scanning, and the current user; initUiData then fills the view with the task's points. Each
 * click handler for a point checks the plan state and the scan rule, stores the chosen point in
 * mPointBean, and routes to the scanner, camera, incident report or completion. Later photo, file
 * and incident calls read mPointBean and picType, so they rely on an earlier click having set
 * them. Successful scans, added files, saved incidents and completions each move a task from plan
 * state 0 to 1 and stamp its start time.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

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
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.pubLick.Contract.PublicUnPointContract;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PublicUnPointPresenterImpl implements PublicUnPointContract.PublicUnPointPresenter {

    private PublicUnPointContract.PublicUnPointView mView;
    private UserDao mUserModel;
    private LineReportModel mLineReportModel;
    private PubLickBeanModel mPubLickBeanModel;
    private String mTaskId;//任务编码
    private PubLickBean mPubLickBean;
    private PublicPointBean mPointBean;
    private UserInfo mUserInfo;
    /**
     * Set once in initData. Only onPointClick reads this cached value; the other handlers ask the
     * model again each time.
     */
    private boolean mIsScan;
    /**
     * Photo category from the select dialog. It starts empty and is set by setPicType. addFile and
     * the editor title both read it, so an empty value passes through if no type was picked.
     */
    private String picType = "";
    /**
     * Comma-joined jpg paths for the selected point. onIncidentClick rebuilds it and
     * toReportPublicActivity passes it on; it stays null until the first incident click.
     */
    private String planFile;

    public PublicUnPointPresenterImpl(PublicUnPointContract.PublicUnPointView view) {
        mView = view;
        mUserModel = tw.pelrolio.android.model.impl.UserDaoImpl.getInstance();
        mPubLickBeanModel = new PubLickBeanModel();
        mLineReportModel =new LineReportModel();
    }

    @Override
    public void initData(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mTaskId = bundle.getString(PubLickDetailActivity.mTaskId);

        mIsScan = mPubLickBeanModel.isScan(mTaskId);
        mPubLickBean = mPubLickBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();
        if (mPubLickBean == null || mUserInfo == null) {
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
        // Does nothing when initData found no task.
        if (mPubLickBean != null) {
            List<PublicPointBean> list = mPubLickBeanModel.loadInspectionPlanPointList(mPubLickBean.getTaskId()
                    , false);
            // The two sorts run in sequence, and Collections.sort is stable. The second sort puts
            // higher getIsMustCheck values first and keeps the getSort order inside each group.
            // For example, sort values 3,1,2 with must-check 0,1,0 end as sort 1, then 2, then 3.
            // Lists of zero or one item are left as loaded.
            if (list.size() > 1) {
                Collections.sort(list, new Comparator<PublicPointBean>() {
                    @Override
                    public int compare(PublicPointBean o1, PublicPointBean o2) {
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        return o1.getSort() - o2.getSort();
                    }
                });
                Collections.sort(list, new Comparator<PublicPointBean>() {
                    @Override
                    public int compare(PublicPointBean o1, PublicPointBean o2) {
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

            // An empty list shows the no-content layout. The list is handed to the view in both
            // cases.
            mView.setRlNoContentVisible(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            mView.setList(list);

        }
    }

    @Override
    public void onPointClick(PublicPointBean pointBean) {
        if (pointBean != null) {
            mPointBean = pointBean;
            boolean b = true;
            if (mIsScan && AppUtils.isBlank(pointBean.getDidTime())) {
                b = false;

            }
            if(!b){
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            mView.toIPubLickObjectActivity(pointBean.getTaskId(), pointBean.getPointId(), pointBean, b);
        }

    }

    @Override
    public void onScanClick(PublicPointBean pointBean) {
        // Rejects a plan in state 2 (reported as completed) and a point already scanned. Otherwise
        // it opens the scanner with request code 2.
        if (pointBean != null) {
            mPointBean = pointBean;
            int state = mPubLickBeanModel.getPlanState(mPointBean.getTaskId());
            if (2 == state) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }
            if (pointBean.isScan()) {
                mView.showMsg("该点位已经扫描过,无需再次扫描");
                return;
            }
            mView.openScan(2);
        }
    }

    @Override
    public void setPointId(String pointId, boolean isScan) {
        // Handles a scanned code with no preselected point. The code is looked up across the whole
        // task, and the first match is used.
        int state = mPubLickBeanModel.getPlanState(mPubLickBean.getTaskId());
        if (2 == state) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        // Both values are parsed at day precision. An end date of today therefore still passes,
        // and only an end date before today is rejected as overdue.
        long end = DateUtils.parseToMillis(mPubLickBean.getEndTime(), "yyyy-MM-dd");
        long now = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd");
        if (end < now) {
            mView.showMsg("已逾期，请获取有效任务");
            return;
        }
        // A hit in the false-flag lookup means a matching point exists. A point already scanned
        // opens directly; an unscanned one is first stamped with the current time and the user
        // loaded in initData.
        List<PublicPointBean> list = mPubLickBeanModel.loadScanPointList(mPubLickBean.getTaskId(), pointId, false);
        if (list != null && list.size() > 0) {
            if (list.get(0).isScan()) {
                mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
            } else {
                boolean b = mPubLickBeanModel.updateInspectionPlanPointScan(list.get(0).getTaskId(), list.get(0).getPointId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), mUserInfo.getUserCode(), mUserInfo.getUserName());
                if (!b) {
                    mView.showMsg("扫描失败,请重试");
                } else {
                    // Reads the plan state held in mPubLickBean since initData, not the fresh
                    // getPlanState value.
                    if (mPubLickBean.getPlanState() == 0) {
                        mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 1);
                        mPubLickBeanModel.updateInspectionPlanStartTime(mPubLickBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    mView.showMsg("扫描成功");
                    mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
                }
            }

        } else {
            // With no hit, a second lookup with the flag set to true separates a point whose task
            // is already done from a code that matches nothing, and picks the failure message to
            // match.
            list = mPubLickBeanModel.loadScanPointList(mPubLickBean.getTaskId(), pointId, true);
            if (list != null && list.size() > 0) {
                mView.showMsg("扫描失败,该点位任务已完成");
            } else {
                mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void onScanPoint(String pointId) {
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            return;
        }
        int state = mPubLickBeanModel.getPlanState(mPubLickBean.getTaskId());
        if (2 == state) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        List<PublicPointBean> list = mPubLickBeanModel.loadScanPointList(mPointBean.getTaskId(), pointId, false);
        if (list != null && list.size() > 0) {
            if (list.get(0).isScan()) {
                mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
            } else {
                long end = DateUtils.parseToMillis(mPubLickBean.getEndTime(), "yyyy-MM-dd");
                long now = DateUtils.parseToMillis(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd"), "yyyy-MM-dd");
                if (end < now) {
                    mView.showMsg("已逾期，请获取有效任务");
                    return;
                }
                // The task lookup accepted the code, but a code belonging to a different point
                // than the one tapped is still refused before anything is written.
                if (!mPointBean.getPointId().equals(pointId)) {
                    mView.showMsg("扫描失败,点位二维码不匹配");
                    return;
                }
                // On success the point is marked scanned with the current time and the user's code
                // and name. The plan start is then stamped if still at state 0.
                boolean b = mPubLickBeanModel.updateInspectionPlanPointScan(mPointBean.getTaskId(), mPointBean.getPointId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"), mUserInfo.getUserCode(), mUserInfo.getUserName());
                if (!b) {
                    mView.showMsg("扫描失败,请重试");
                    return;
                }
                if (mPubLickBean.getPlanState() == 0) {
                    mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 1);
                    mPubLickBeanModel.updateInspectionPlanStartTime(mPubLickBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                }
                mView.showMsg("扫描成功");
                mView.toIPubLickObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());

            }

        } else {
            list = mPubLickBeanModel.loadScanPointList(mPubLickBean.getTaskId(), pointId, true);
            if (list != null && list.size() > 0) {
                mView.showMsg("扫描失败,该点位任务已完成");
            } else {
                mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }


    @Override
    public void toPictureEditerView(String path) {
        if (!AppUtils.isBlank(path)) {
            if (new File(path).exists()) {
                mView.toPictureEditerView(path, mPointBean.getPointName() + " （" + picType + "）");
            } else {
                mView.showMsg("图片保存失败,请重试");
            }
        } else {
            mView.showMsg("图片保存失败,请重试");
        }
    }

    @Override
    public void addFile(String filepath, String fileName) {
        if (AppUtils.isBlank(filepath)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        if (!new File(filepath).exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        if (!mPubLickBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), filepath, fileName)) {
            mView.showMsg("添加失败,请重试");
        } else {
            if (mPubLickBean.getPlanState() == 0) {
                mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 1);
                mPubLickBeanModel.updateInspectionPlanStartTime(mPubLickBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            mView.showMsg("添加成功");
        }
    }

    @Override
    public void saveIncident(PointIncident pointIncident) {
        if (pointIncident != null) {
            pointIncident.setTaskId(mPointBean.getTaskId());
            pointIncident.setPointId(mPointBean.getPointId());
            mPubLickBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(pointIncident));
            if (mPubLickBean.getPlanState() == 0) {
                mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 1);
                mPubLickBeanModel.updateInspectionPlanStartTime(mPubLickBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            initUiData();
        }
    }

    @Override
    public void toScanView(int requestCode) {
        int state = mPubLickBeanModel.getPlanState(mPubLickBean.getTaskId());
        if (2 == state) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        mView.openScan(requestCode);

    }

    @Override
    public void onCameraClick(PublicPointBean bean) {
        // mPointBean is overwritten before the null check, so a null bean clears the selection.
        // The checks run in order: camera permission, completed plan, then the scan rule. When all
        // pass, the type dialog opens; setPicType then records the type and opens the camera with
        // request code 3.
        mPointBean = bean;
        if (null != bean) {
            boolean b = mView.checkPermission(Manifest.permission.CAMERA);
            if (!b) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
                return;
            }
            int state = mPubLickBeanModel.getPlanState(bean.getTaskId());
            if (2 == state) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }

            // Blocks only when the task requires scanning and this point is not scanned yet.
            if (!bean.isScan() && mPubLickBeanModel.isScan(bean.getTaskId())) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }

            mView.showSelectDialog();
        }
    }


    @Override
    public void setPicType(String type) {
        picType = type;
        mView.toCameraView(3);

    }

    @Override
    public void onIncidentClick(PublicPointBean bean) {
        // Uses the same completed-plan and scan-rule guards as the camera click, then builds the
        // attachment list and the description for the report screen.
        mPointBean = bean;
        if (null != bean) {
            int state = mPubLickBeanModel.getPlanState(bean.getTaskId());
            if (2 == state) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }

            if (!bean.isScan() && mPubLickBeanModel.isScan(bean.getTaskId())) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }


            // planFile is reset on every incident click, so paths from a previously selected point
            // never carry over. Only paths ending in jpg are joined. For files a.jpg, b.png, c.jpg
            // the loop builds "a.jpg,c.jpg," and the trailing comma is cut below.
            planFile = "";
            List<PublicFile> fileList = mPubLickBeanModel.loadPointFileList(bean.getTaskId(), bean.getPointId());
            if (fileList != null) {
                for (PublicFile publicFile : fileList) {
                    String path = publicFile.getFilePath();
                    if (!AppUtils.isBlank(path) && path.endsWith("jpg")) {
                        planFile = planFile + path + ",";
                    }
                }
            }
            if (!AppUtils.isBlank(planFile)) {
                planFile = planFile.substring(0, planFile.length() - 1);
            }


            // Unqualified standards become numbered lines of the form "n、object-standard". The
            // sixth unqualified item makes the view show a dialog and return, so the report screen
            // never opens with more than five items.
            StringBuilder sb = new StringBuilder();
            List<PublicStandard> beanList = mPubLickBeanModel.loadStandardList(bean.getTaskId(), bean.getPointId());
            int count = 0;
            for (PublicStandard standard : beanList) {
                if (standard != null) {
                    if ("不合格".equals(standard.getTaskResult())) {
                        count++;
                        if (count > 5) {

                            mView.showDialog();
                            return;
                        }
                        sb.append(count).append("、").append(standard.getObjName()).append("-").append(standard.getCheckStandard()).append("\n");
                    }
                }
            }
            String desc = "";
            if (!AppUtils.isBlank(sb.toString())) {
                // Drops the final newline and adds a heading. With no unqualified items, desc
                // stays empty.
                desc = "公区巡查不合格项:\n" + new StringBuilder(sb.substring(0, sb.length() - 1)).toString();
            }
            toReportPublicActivity(desc);
        }
    }

    @Override
    public void toReportPublicActivity(String desc) {
        mView.toReportPublicActivity(String.valueOf(mPointBean.getRegionalID()) // 区域ID
                , mPointBean.getRegionalPlace() // 区域名称
                , planFile    // 附件全路径
                , desc   // 不合格项描述
                , mPointBean.getTaskId() // 任务ID
                , mPointBean.getPointId() // 点位ID
                , mPointBean.getSpaceId()); // 空间ID
    }

    @Override
    public void onCompleteClick(PublicPointBean bean) {
        mPointBean = bean;


        int state = mPubLickBeanModel.getPlanState(mPointBean.getTaskId());
        if (2 == state) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }

        if (!mPointBean.isScan() && mPubLickBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showMsg("请先扫描点位后才能进行操作");
            return;
        }

        PubLickBean planLickBean = mPubLickBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // Compares the plan's end time with the current time at minute precision. A result of -1
        // counts as expired.
        boolean flag = AppUtils.compareDateTime(planLickBean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm")) == -1;
        if (flag) {
            mView.showMsg("任务已过期");
            return;
        }

        // When the point has no file at all, the photo rule depends on the build. If the
        // VERSION_TYPE string starts with the given prefix, the point's needPhotograph flag
        // decides, with 1 meaning required. Otherwise the task-level isTaskPhotograph setting
        // decides.
        if (!mPubLickBeanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) {
                if (mPointBean.getNeedPhotograph() == 1 ? true : false) {
                    mView.showMsg("未发现核查照片，请拍照");
                    return;
                }
            } else if (mPubLickBeanModel.isTaskPhotograph(mPointBean.getTaskId())) {
                mView.showMsg("未发现核查照片，请拍照");
                return;
            }
        }

        // Completion waits for a photo only when the point has unqualified items, no error photo,
        // and isPointPhotograph is set for the task.
        if (!mPubLickBeanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
            if (mPubLickBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())) {
                if (mPubLickBeanModel.isPointPhotograph(mPointBean.getTaskId())) {
                    mView.showMsg("有不合格项，请拍照");
                    return;
                }
            }
        }
        if (!mPubLickBeanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId())) {
            mView.showMsg("还有对象标准未核查");
            return;
        }


        List<PublicIncident> incidentList = mPubLickBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId()
                , mPointBean.getPointId());
        // An unqualified point with no saved incident still passes in two cases. The task may not
        // require incidents, or the line report model may hold a positive start time under the
        // public-area inspection label for this task and point.
        if (mPubLickBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())) {
            if (incidentList == null || incidentList.size() <= 0) {
                if (mPubLickBeanModel.isIncident(mPointBean.getTaskId())) {
                    long startTime = mLineReportModel.getState("公区巡查", mPointBean.getTaskId(), mPointBean.getPointId());
                    if (startTime <= 0) {
                        mView.showMsg("有不合格项，请报事");
                        return;
                    }
                }
            }
        }

        // After the point is marked complete, the list is reloaded and the view refreshes.
        // isUpdatePlanBean runs last on the task.
        if (mPubLickBean.getPlanState() == 0) {
            mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 1);
            mPubLickBeanModel.updateInspectionPlanStartTime(mPubLickBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
        mPubLickBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
        initUiData();
        mView.initActivityResume();
        mPubLickBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
    }

    /**
     * 将 PointIncident 转为 PublicIncident
     */
    private PublicIncident getPubLicIncident(PointIncident incident) {
        // Copies the fields one by one. A null input yields an empty PublicIncident rather than
        // null.
        PublicIncident pubLicIncident = new PublicIncident();
        if (incident != null) {
            pubLicIncident.setTaskId(incident.getTaskId());
            pubLicIncident.setPointId(incident.getPointId());
            pubLicIncident.setIncidentID(incident.getIncidentID());
            pubLicIncident.setIncidentNum(incident.getIncidentNum());
            pubLicIncident.setIncidentContent(incident.getIncidentContent());
            pubLicIncident.setEmergencyDegree(incident.getEmergencyDegree());
            pubLicIncident.setRegionalName(incident.getRegionalName());
            pubLicIncident.setTypeName(incident.getTypeName());
            pubLicIncident.setPhone(incident.getPhone());
            pubLicIncident.setTiId(incident.getTiId());
        }
        return pubLicIncident;
    }

}
