/*
 * Drives the screen that lists the inspection points of one patrol task and gates every action on
 * them. initData must run first: it reads the task id from the extras and caches the plan, the
 * user and the task's scan rule, which later methods use. Click handlers store the chosen point in
 * mPointBean, and later callbacks (scan result, picture, file, incident, report, complete) act on
 * it. Before a scan, file, incident or completion is written, the code checks that the plan state
 * is not 2 and, where the task requires it, that the point was scanned. When the cached plan has
 * state 0, the first such write moves it to state 1 and stamps a start time.
 */
package tw.pelrolio.android.ui.secure.Impl;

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
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.secure.Contract.SecureUnPointContract;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class SecureUnPointPresenterImpl implements SecureUnPointContract.SecureUnPointPresenter {
    private SecureUnPointContract.SecureUnPointView mView;
    private SecureBeanModel mSecureBeanModel;
    private LineReportModel mLineReportModel;
    /**
     * Whether the task requires scanning before a point can be worked on. It is cached once in
     * initData and read only by onPointClick; the other handlers ask the model again.
     */
    private boolean mIsScan;
    private String mTaskId;
    private UserDao mUserModel;
    private SecureBean mSecureBean;
    private UserInfo mUserInfo;
    /**
     * The point the user last acted on. It is null until a click handler runs, and later callbacks
     * read it as their target.
     */
    private SecurePoint mPointBean;
    /**
     * The picture category chosen in setPicType. It is stored with each added file and shown in
     * brackets in the picture editor title; it is empty until a category is chosen.
     */
    private String picType = "";
    /**
     * The comma-joined jpg paths for the current point, rebuilt by onIncidentClick and passed on
     * by toReportPublicActivity.
     */
    private String planFile;

    public SecureUnPointPresenterImpl(SecureUnPointContract.SecureUnPointView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();
        mSecureBeanModel = new SecureBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void initData(Bundle extras) {
        // The view is set up before any data is loaded, so showMsg and exit below have a working
        // screen to act on.
        mView.initRecyclerView();

        mView.initListener();

        mTaskId = extras.getString(SecureDetailActivity.mTaskId);
        mIsScan = mSecureBeanModel.isScan(mTaskId);
        mSecureBean = mSecureBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();
        // If the plan or the user is missing, a message is shown and the screen closes after 1000
        // ms. The fields stay null until then, and the other handlers read them without a null
        // check.
        if (mSecureBean == null || mUserInfo == null) {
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
        if (mSecureBean != null) {
            // Two stable sorts in a row give the order: points that must be checked first, then by
            // sort number within each group. For example, (sort 2, must 0), (sort 1, must 1) and
            // (sort 3, must 1) end up ordered as sort 1, sort 3, sort 2.
            List<SecurePoint> list = mSecureBeanModel.loadInspectionPlanPointList(mSecureBean.getTaskId(), false);
            //根据是否强制检查进行排序
            if (list.size() > 1) {
                //根据序号进行排序
                Collections.sort(list, new Comparator<SecurePoint>() {
                    @Override
                    public int compare(SecurePoint point1, SecurePoint point2) {
                        if (point1 == null) {
                            return -1;
                        }
                        if (point2 == null) {
                            return 1;
                        }
                        return point1.getSort() - point2.getSort();
                    }
                });
                Collections.sort(list, new Comparator<SecurePoint>() {
                    @Override
                    public int compare(SecurePoint point1, SecurePoint point2) {
                        if (point1 == null) {
                            return -1;
                        }
                        if (point2 == null) {
                            return 1;
                        }
                        return point2.getIsMustCheck() - point1.getIsMustCheck();
                    }
                });
            }

            // The empty-content placeholder is visible only when the list is empty.
            mView.setRlNoContentVisible(!AppUtils.isListEmpty(list)? View.GONE : View.VISIBLE);
            mView.setList(list);
        }
    }

    @Override
    public void onPointClick(SecurePoint bean) {
        if (bean != null){
            mPointBean = bean;

            boolean isHasSecureObj = true;
            //如果是扫码并且当前点位未扫码
            if (mIsScan && AppUtils.isBlank(bean.getDidTime())) {
                isHasSecureObj = false;
            }

            if (!isHasSecureObj){
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }

            mView.toSecureObjectActivity(bean.getTaskId(),bean.getPointId(), bean, isHasSecureObj);
        }

    }

    @Override
    public void onScanClick(SecurePoint bean) {
        if (bean != null){
            mPointBean = bean;
            // A plan in state 2 is treated as finished, and nothing more can be done on it.
            if (2 == mSecureBeanModel.getPlanState(bean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }

            if (bean.isScan()){
                mView.showMsg("该点位已经扫描过,无需再次扫描");
                return;
            }
            // Opens the scanner with request code 2. An already scanned point is refused before
            // this step.
            mView.openScan(2);
        }
    }

    @Override
    public void setPointId(String pointId, boolean isScan) {

        if (2 == mSecureBeanModel.getPlanState(mSecureBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }

        String endTime = mSecureBean.getEndTime();
        // Both dates are reduced to whole days, so a plan that ends today still passes. It counts
        // as overdue only from the next day.
        long endTimeStamp = DateUtils.parseToMillis(endTime, "yyyy-MM-dd");
        String nowTimeStr = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd");
        long nowTimeStamp = DateUtils.parseToMillis(nowTimeStr, "yyyy-MM-dd");
        //判断当前系统时间与截至时间,如果当前系统日期大于截至时间
        if (endTimeStamp < nowTimeStamp) {
            mView.showMsg("已逾期，请获取有效任务");
            return;
        }

        // The else branch repeats the lookup with the flag set to true and reports a hit there as
        // a point whose task is already complete. No hit in either lookup gives the general
        // failure message.
        List<SecurePoint> list = mSecureBeanModel.loadScanPointList(mSecureBean.getTaskId(), pointId, false);
        if (list != null && list.size() > 0) {
            if (list.get(0).isScan()){
                mView.toSecureObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
                return;
            }

            // The scan is stored with the current second-precision time and the user's code and
            // name. If this fails, the method returns before the plan state is touched.
            boolean isScanSuccess = mSecureBeanModel.updateInspectionPlanPointScan(list.get(0).getTaskId(), list.get(0).getPointId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"),
                    mUserInfo.getUserCode(), mUserInfo.getUserName());
            if (!isScanSuccess) {
                mView.showMsg("扫描失败,请重试");
                return;
            }

            //修改任务的状态
            if (mSecureBean.getPlanState() == 0) {
                mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 1);
                mSecureBeanModel.updateInspectionPlanStartTime(mSecureBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            mView.showMsg("扫描成功");
            mView.toSecureObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
        }else{
            List<SecurePoint> listComplete = mSecureBeanModel.loadScanPointList(mSecureBean.getTaskId(), pointId, true);
            if (listComplete != null && listComplete.size() > 0) {
                mView.showMsg("扫描失败,该点位任务已完成");
            }else{
                mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void onScanPoint(String result) {
        // 判断点位
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            return;
        }

        if (2 == mSecureBeanModel.getPlanState(mSecureBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }

        List<SecurePoint> list = mSecureBeanModel.loadScanPointList(mPointBean.getTaskId(), result, false);
        if (list != null && list.size() > 0) {
            if (list.get(0).isScan()){
                mView.toSecureObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
                return;
            }
            String endTime = mSecureBean.getEndTime();
            long endTimeStamp = DateUtils.parseToMillis(endTime, "yyyy-MM-dd");
            String nowTimeStr = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd");
            long nowTimeStamp = DateUtils.parseToMillis(nowTimeStr, "yyyy-MM-dd");
            //判断当前系统时间与截至时间,如果当前系统日期大于截至时间
            if (endTimeStamp < nowTimeStamp) {
                mView.showMsg("已逾期，请获取有效任务");
                return;
            }
            // The lookup by the scanned code can match a point other than the one clicked. The
            // scan is accepted only when the code equals the selected point's id.
            if (!mPointBean.getPointId().equals(result)){
                mView.showMsg("扫描失败,点位二维码不匹配");
                return; 
            }

            boolean isScanSuccess = mSecureBeanModel.updateInspectionPlanPointScan(mPointBean.getTaskId(), mPointBean.getPointId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"),
                    mUserInfo.getUserCode(), mUserInfo.getUserName());
            if (!isScanSuccess) {
                mView.showMsg("扫描失败,请重试");
                return;
            }

            //修改任务的状态
            if (mSecureBean.getPlanState() == 0) {
                mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 1);
                mSecureBeanModel.updateInspectionPlanStartTime(mSecureBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }

            mView.showMsg("扫描成功");
            mView.toSecureObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
        }else{
            List<SecurePoint> listComplete = mSecureBeanModel.loadScanPointList(mSecureBean.getTaskId(), result, true);
            if (listComplete != null && listComplete.size() > 0) {
                mView.showMsg("扫描失败,该点位任务已完成");
            }else{
                mView.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }

    }

    @Override
    public void toPictureEditerView(String filePath) {
        if (AppUtils.isBlank(filePath)){
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        mView.toPictureEditerView(filePath, mPointBean.getPointName() + " （" + picType + "）");
    }

    @Override
    public void addFile(String name, String path) {
        // The name argument is the one checked as a file on disk; path is only passed through to
        // the model. The file is stored under the current point with the current picType.
        if (AppUtils.isBlank(name)){
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(name);
        if (!file.exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        boolean isSuccess = mSecureBeanModel.addInspectionPlanFile(picType,mPointBean.getTaskId(), mPointBean.getPointId(), name,path);
        if (!isSuccess){
            mView.showMsg("添加失败,请重试");
            return;
        }

        //修改任务的状态
        if (mSecureBean.getPlanState() == 0) {
            mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 1);
            mSecureBeanModel.updateInspectionPlanStartTime(mSecureBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
        mView.showMsg("添加成功");
    }

    @Override
    public void saveIncident(PointIncident beanEntity) {
        if (beanEntity != null){
            // The incident is tied to the current point's task and point ids before it is
            // converted and saved. The list is reloaded afterwards.
            beanEntity.setTaskId(mPointBean.getTaskId());
            beanEntity.setPointId(mPointBean.getPointId());
            mSecureBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(beanEntity));

            //修改任务的状态
            if (mSecureBean.getPlanState() == 0) {
                mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 1);
                mSecureBeanModel.updateInspectionPlanStartTime(mSecureBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }

            initUiData();
        }
    }


    @Override
    public void toScanView(int requCode) {
        if (2 == mSecureBeanModel.getPlanState(mSecureBean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        // The request code is passed through unchanged once the plan is known not to be finished.
        mView.openScan(requCode);
    }

    @Override
    public void onCameraClick(SecurePoint bean) {
        // mPointBean is replaced even when bean is null. The checks run in order: camera
        // permission, plan state, then the scan requirement.
        mPointBean = bean;
        if(bean != null){

            //判断相机权限
            if (!mView.checkPermission("android.permission.CAMERA")) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
                return;
            }
            if (2 == mSecureBeanModel.getPlanState(bean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }

            if (!bean.isScan() && mSecureBeanModel.isScan(bean.getTaskId())){
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            
            // The category picked in this dialog comes back through setPicType.
            mView.showSelectDialog();
        }
    }

    @Override
    public void setPicType(String type) {
        // The category is stored before the camera opens with request code 3, so the later picture
        // and file callbacks use it.
        picType = type;
        mView.toCameraView(3);
    }

    @Override
    public void onIncidentClick(SecurePoint bean) {
        mPointBean = bean;
        if(bean != null){
            if (2 == mSecureBeanModel.getPlanState(bean.getTaskId())) {
                mView.showMsg("计划已完成，无法进行操作");
                return;
            }

            // The point may be used when it was scanned or when the task does not require
            // scanning.
            if (bean.isScan() || !mSecureBeanModel.isScan(bean.getTaskId())) {
                //拼接图片
                planFile = "";
                List<SecureFile> list = mSecureBeanModel.loadPointFileList(bean.getTaskId(), bean.getPointId());
                if (list != null) {
                    for (SecureFile beanEntity : list) {
                        String filePath = beanEntity.getFilePath();
                        if (!AppUtils.isBlank(filePath) && filePath.endsWith("jpg")) {
                            planFile += filePath + ",";
                        }
                    }
                }
                if (!AppUtils.isBlank(planFile)) {
                    planFile = planFile.substring(0, planFile.length() - 1);
                }

                StringBuilder sb = new StringBuilder();
                List<SecureStandard> list1 = mSecureBeanModel.loadStandardList(bean.getTaskId(),bean.getPointId());
                int index = 0;
                // Each standard whose result is the unqualified label adds a numbered line such as
                // "1、Door-Closed". A sixth such standard shows a dialog instead and stops the
                // report.
                for(SecureStandard beanDB : list1){
                    if (beanDB == null){
                        continue;
                    }
                    String status = beanDB.getTaskResult();
                    if ("不合格".equals(status)){
                        index++;
                        if (index > 5){
                            mView.showDialog();
                            return;
                        }
                        sb.append(index).append("、").append(beanDB.getObjName()).append("-").append(beanDB.getCheckStandard()).append("\n");
                    }
                }

                if (AppUtils.isBlank(sb.toString())){
                    toReportPublicActivity("");
                }else{
                    // The final newline is cut off and a heading is put in front. With no
                    // unqualified items, the report opens with an empty summary.
                    toReportPublicActivity("公区巡查不合格项:\n" + new StringBuilder(sb.substring(0, sb.length() - 1)).toString());
                }
            }else{
                mView.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void toReportPublicActivity(String resumes) {
        // Uses the point and the planFile from the last onIncidentClick. The regional id is turned
        // into text with String.valueOf.
        mView.toReportPublicActivity(String.valueOf(mPointBean.getRegionalID()) , mPointBean.getRegionalPlace(),
                planFile, resumes,
                mPointBean.getTaskId(), mPointBean.getPointId(), mPointBean.getSpaceId());
    }

    @Override
    public void onCompleteClick(SecurePoint bean) {
        mPointBean = bean;


        if (2 == mSecureBeanModel.getPlanState(bean.getTaskId())) {
            mView.showMsg("计划已完成，无法进行操作");
            return;
        }
        if (!bean.isScan() && mSecureBeanModel.isScan(bean.getTaskId())){
            mView.showMsg("请先扫描点位后才能进行操作");
            return;
        }

        // The plan is reloaded here rather than taken from the cache. Its end time is compared
        // with the current time to the minute, and a result of -1 counts as expired.
        int difference = AppUtils.compareDateTime(mSecureBeanModel.getInspectionPlanBean(bean.getTaskId()).getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"));
        
        boolean isExpire = (-1 == difference ? true : false);//true过期 false未过期
        if (isExpire){
            mView.showMsg("任务已过期");
            return;
        }

        //查询点位下是否上传过图片
        boolean isPointUpload = mSecureBeanModel.hasFile(bean.getTaskId(), bean.getPointId());
        if (!isPointUpload) {
            // The photo rule depends on the build's version-type string. With the matching prefix,
            // the point's own flag must equal 1; otherwise the task-level setting decides.
            boolean isBaoLiVersion = App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli");
            boolean isNeedCheck = isBaoLiVersion ?
                                    bean.getNeedPhotograph() == 1 :
                                    mSecureBeanModel.isTaskPhotograph(bean.getTaskId());//普通逻辑
            if (isNeedCheck) {
                mView.showMsg("未发现核查照片，请拍照");
                return;
            }
        }

        //查询字表里面
        boolean isHasErrorMaterFile =  mSecureBeanModel.hasErrorFile(bean.getTaskId(),bean.getPointId());
        if (!isHasErrorMaterFile){
            boolean isHasNotQualifyInput = mSecureBeanModel.hasUnQualified(bean.getTaskId(),bean.getPointId());//是否有不合格项
            //图片不存在 且有不合格项 且该点位需要上传照片
            if (isHasNotQualifyInput && mSecureBeanModel.isPointPhotograph(bean.getTaskId())){
                mView.showMsg("有不合格项，请拍照");
                return;
            }
        }

        boolean isPointAllStandardChecked = mSecureBeanModel.isRegist(bean.getTaskId(), bean.getPointId());
        if (!isPointAllStandardChecked){
            mView.showMsg("还有对象标准未核查");
            return;
        }


        List<SecureIncident> list1 = mSecureBeanModel.loadInspectionPlanIncidentList(bean.getTaskId(),bean.getPointId());
        boolean isHasNotQualifyInput = mSecureBeanModel.hasUnQualified(bean.getTaskId(),bean.getPointId());//是否有不合格项
        boolean isExistReportData = list1 != null && list1.size() > 0;//是否已有事件

        // An incident is demanded only if there are unqualified items, no incident is saved for
        // the point, the task requires incidents, and the line-report state for this task and
        // point is 0 or less.
        if (isHasNotQualifyInput && !isExistReportData && mSecureBeanModel.isIncident(bean.getTaskId()) && mLineReportModel.getState("安全巡更",bean.getTaskId(),bean.getPointId()) <= 0){
            mView.showMsg("有不合格项，请报事");
            return;
        }

        mView.showDialog(bean.getPointName());
    }

    @Override
    public void complete() {
        //修改任务的状态
        if (mSecureBean.getPlanState() == 0) {
            // The plan may still be in state 0 when a point is completed without any earlier scan
            // or file, so it is started here.
            mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 1);
            mSecureBeanModel.updateInspectionPlanStartTime(mSecureBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }


        mSecureBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());
        // The list is refreshed before the model's plan update runs. The result of that update is
        // not used.
        initUiData();
        mSecureBeanModel.isUpdatePlanBean(mPointBean.getTaskId());

        mView.onRefresh();
    }

    /**
     * Copies the incident fields one by one into the bean used for secure storage. A null input
     * gives an empty bean.
     */
    private SecureIncident getPubLicIncident(PointIncident beanEntity){
        SecureIncident pubLicReportBean = new SecureIncident();
        if(beanEntity != null){
            pubLicReportBean.setTaskId(beanEntity.getTaskId());
            pubLicReportBean.setPointId(beanEntity.getPointId());
            pubLicReportBean.setIncidentID(beanEntity.getIncidentID());
            pubLicReportBean.setIncidentNum(beanEntity.getIncidentNum());
            pubLicReportBean.setIncidentContent(beanEntity.getIncidentContent());
            pubLicReportBean.setEmergencyDegree(beanEntity.getEmergencyDegree());
            pubLicReportBean.setRegionalName(beanEntity.getRegionalName());
            pubLicReportBean.setTypeName(beanEntity.getTypeName());
            pubLicReportBean.setPhone(beanEntity.getPhone());
            pubLicReportBean.setTiId(beanEntity.getTiId());
        }
        return pubLicReportBean;
    }

 }
