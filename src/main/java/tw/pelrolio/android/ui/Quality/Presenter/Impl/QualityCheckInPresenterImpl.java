/*
 * Registers a quality-check result for one task. The data flows into a single QualityCheckIn held
 * by the presenter. init must run first, because it reads the task and point ids from the Intent
 * and loads the QualityCheck that every later method uses. The view's selection callbacks write
 * the problem, points and persons into that record. The no-argument checkIn looks at the stored
 * records to decide how to ask for confirmation. The five-argument checkIn validates the input,
 * prunes stored records, saves, marks the check changed and its detail task "执行中", then exits.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckInPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckInView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 质检点登记具体操作
 */
public class QualityCheckInPresenterImpl implements QualityCheckInPresenter {

    private QualityDao mQualityModel;

    private QualityCheckInView mView;

    /**
     * Loaded by init from taskId and used later with no null check, so every other method relies
     * on init having run.
     */
    private QualityCheck mQualityCheck;

    private String taskId;

    /**
     * Created once in the constructor and filled in place by each selection call, so values chosen
     * earlier stay on it until checkIn overwrites or clears them.
     */
    private QualityCheckIn mQualityCheckIn;

    /**
     * Current point selection; it is handed back to the point list so earlier picks show as
     * selected, and selectPoints replaces it with whatever list it gets, including null.
     */
    private List<QualityDetailPoint> mSelectPointList;

    private UserDao mUserModel;

    public QualityCheckInPresenterImpl(QualityCheckInView view){

        this.mView = view;
        this.mQualityCheckIn = new QualityCheckIn();
        this.mQualityModel = QualityModelImpl.getInstance();
        this.mUserModel = UserModelImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {

        taskId = intent.getStringExtra("TaskId");
        // Only created when absent, so a repeated init keeps points that were already selected.
        if(mSelectPointList == null){
            mSelectPointList = new ArrayList<>();
        }
        String pointId = intent.getStringExtra("PointId");
        if(!AppUtils.isBlank(pointId)){

            // A point passed in the Intent is preselected, and its id alone becomes the record's
            // pointIds.
            QualityDetailPoint point = mQualityModel.findDetailPoint(taskId,pointId);
            if(point != null){

                String pointName = point.getPointName();
                mQualityCheckIn.setPointIds(point.getPointId());
                String pintName = AppUtils.isBlank(pointName) ?
                        "" : pointName + "(点击可重新选择)";
                mView.setTvContentPointText(pintName);
                mSelectPointList.add(point);
            }
        }

        mQualityCheckIn.setTaskId(taskId);
        mQualityCheck = mQualityModel.findCheckById(taskId);

        mView.initActionBar();
        String sign = "";
        // An isCoerce value of 1 makes the sample and check notes mandatory; the same "(必填)"
        // suffix is added to both hints and to the penalty hint below.
        if(mQualityCheck.getIsCoerce() == 1){
            sign = "(必填)";
        }
        mView.setEtContentSampleTextHint("请填写抽查情况" + sign);
        mView.setEtContentCheckTextHint("请填写核查情况" + sign);

        mView.setTvContentTypeTextHint("点击选择问题类型(必填)");
        mView.setTvContentPointTextHint("点击选择问题点位");
        mView.setEtContentAdviceTextHint("请填写整改意见");
        mView.setTvContentPersonTextHint("点击选择整改人员(必填)");
        mView.setEtContentTermTextHint("请填写整改期限(单位:小时)(必填)");

        mView.setTvContentPenaltyPersonTextHint("点击选择被扣罚人(必填)");



        // The penalty field defaults to the task's point value, and the hint shows it as the upper
        // bound: a point of "5" gives the text "5" and a hint ending "小于等于5.0". Float.parseFloat
        // throws if that value is not numeric.
        QualityDetailTask qualityDetailTask = mQualityCheck.getDetailTask();
        if(qualityDetailTask == null){
            mView.setEtContentPenaltyText("0");
            mView.setEtContentPenaltyTextHint("扣罚分数应该小于等于0" + sign);
        }else{
            mView.setEtContentPenaltyText(qualityDetailTask.getPoint());
            mView.setEtContentPenaltyTextHint("扣罚分数应该小于等于" + Float.parseFloat(qualityDetailTask.getPoint()) + sign);
        }
    }

    @Override
    public void setCheckResult(String checkResult) {

        mQualityCheckIn.setCheckResult(checkResult);
        // Only "整改" shows the extra rectification fields; every other result hides them.
        if(checkResult.equals("整改")){
            mView.setMoreViewVisible(View.VISIBLE);
        }else{
            mView.setMoreViewVisible(View.GONE);
        }
    }

    @Override
    public void showProblemList() {

        String professionalName = mQualityCheck.getProfessionalName();
        List<Problem> problems = mQualityModel.findProblemsByCheck(professionalName);
        mView.showProblemList(problems);
    }


    @Override
    public void selectProblem(Problem problem) {

        if(problem == null){
            mView.showMsg("数据异常");
            return;
        }
        mQualityCheckIn.setProblemType(problem.getProblemId());
        String problemName = problem.getProblemType() + "(点击可重新选择)";
        mView.setTvContentTypeText(problemName);

        // When the quality config flag is set, the check's rectify hours win over the problem's
        // own period. The value is stored on the record now, so a blank term field at checkIn
        // still leaves a period to validate.
        String rectificationPeriod = AppConfig.getInstance().isQualityConfig() ?
                mQualityCheck.getRectifyHours() : problem.getRectificationPeriod();
        mView.setEtContentTermText(rectificationPeriod);

        mView.setEtContentTermTextHint("默认值:" + rectificationPeriod + ",建议值:" + rectificationPeriod + "(单位:小时)");

        mQualityCheckIn.setRectificationPeriod(rectificationPeriod);

    }

    @Override
    public void showPointList() {

        mView.showPointList(mQualityCheck.getDetailDetailPoints(),mSelectPointList);
    }

    @Override
    public void selectPoints(List<QualityDetailPoint> selectPointList) {

        // Keeps the caller's list reference itself, so showPointList later passes back exactly
        // what was selected.
        mSelectPointList = selectPointList;
        List<QualityDetailPoint> pointList = selectPointList;
        if(pointList == null){
            pointList = new ArrayList<>();
        }
        String selectedPintName = "";
        String selectedPintId = "";
        // Joins names and ids with commas by position: points A (id 1) and B (id 2) give "A,B" and
        // "1,2". Null entries add nothing.
        for(int i = 0; i < pointList.size(); i++){

            QualityDetailPoint point = pointList.get(i);
            if(point == null){
                continue;
            }
            selectedPintName = selectedPintName + point.getPointName();
            selectedPintId = selectedPintId + point.getPointId();

            if(i != pointList.size() - 1){
                selectedPintName = selectedPintName + ",";
                selectedPintId = selectedPintId + ",";
            }
        }
        mQualityCheckIn.setPointIds(selectedPintId);
        selectedPintName = AppUtils.isBlank(selectedPintName) ?
                "" : selectedPintName + "(点击可重新选择)";
        mView.setTvContentPointText(selectedPintName);
    }

    @Override
    public void showPersonList(boolean isReduce) {

        UserInfo me = mUserModel.getUserInfo();
        // The logged-in user's code is used as a search keyword to narrow the person list; with no
        // user info, all persons are offered.
        List<Person> persons = me == null ? mUserModel.findAllPersons() : mUserModel.findPersonsByKeyword(me.getUserCode());
        mView.showPersonList(persons,isReduce);
    }

    @Override
    public void selectPerson(Person person, boolean isReduce) {

        // isReduce picks the slot: false fills the rectification person, true fills the person
        // whose points are deducted.
        if(!isReduce){
            mQualityCheckIn.setAbarPId(person.getUserCode());
            mQualityCheckIn.setAbarPIdName(person.getUserName());
            mView.setTvContentPersonText(person.getUserName() + "(点击可重新选择)");
        }else{
            mQualityCheckIn.setReducePId(person.getUserCode());
            mQualityCheckIn.setReducePIdName(person.getUserName());
            mView.setTvContentPenaltyPersonText(person.getUserName() + "(点击可重新选择)");
        }
    }

    @Override
    public void checkIn(String sampleInfo,String checkInfo, String problemAdvice, String problemTerm, String point) {


        // The notes are written before validation, so a rejected attempt still leaves them on the
        // reused record.
        mQualityCheckIn.setCheckNote(sampleInfo);
        mQualityCheckIn.setCheckRemark(checkInfo);

        if(AppUtils.isBlank(mQualityCheckIn.getCheckResult())){

            mView.showMsg("请选择核查结论");
            return;
        }else if(!mQualityCheckIn.getCheckResult().equals("不涉及") && mQualityCheck.getIsCoerce() == 1){

            if(AppUtils.isBlank(sampleInfo)){
                mView.showMsg("请填写抽查情况");
                return;
            }
            if(AppUtils.isBlank(checkInfo)){
                mView.showMsg("请填写核查情况");
                return;
            }
        }

        if(mQualityCheckIn.getCheckResult().equals("整改")){

            if(AppUtils.isBlank(mQualityCheckIn.getProblemType())){
                mView.showMsg("请选择问题类型");
                return;
            }
            mQualityCheckIn.setRectificationNote(problemAdvice);
            if(AppUtils.isBlank(mQualityCheckIn.getAbarPId())){
                mView.showMsg("请选择整改人");
                return;
            }
            // A typed term overrides the default stored by selectProblem; leaving the field blank
            // keeps that default.
            if(!AppUtils.isBlank(problemTerm)){
                mQualityCheckIn.setRectificationPeriod(problemTerm);
            }
            if(AppUtils.isBlank(mQualityCheckIn.getRectificationPeriod())){
                mView.showMsg("请填写整改期限");
                return;
            }
            try{
                // Must be a whole number above zero: "24" passes, "0" gets the "必须大于0" message,
                // and "1.5" or "abc" gets the format message.
                int period = Integer.parseInt(mQualityCheckIn.getRectificationPeriod());
                if(period <= 0){
                    mView.showMsg("整改期限必须大于0");
                    return;
                }
            }catch (NumberFormatException e){
                mView.showMsg("请填写正确的整改期限(正整数)");
                return;
            }

            // A blank penalty counts as zero deducted points.
            if(AppUtils.isBlank(point)){
                point = "0";
            }

            QualityDetailTask task = mQualityCheck.getDetailTask();

            try{
                // The upper bound is the task's point value, or 0 when there is no detail task.
                // With a task point of "5", "3" is accepted and "6" or "-1" is rejected.
                double pointFloat = task == null ? 0 : Double.parseDouble(task.getPoint());
                double inputFoalt = Double.parseDouble(point);

                if(inputFoalt < 0 || inputFoalt > pointFloat){
                    mView.showMsg("扣罚分数必须大于等于0且小于等于" + pointFloat);
                    return;
                }
            }catch (NumberFormatException e){
                mView.showMsg("请填写正确的整改期限(大于等于0)");
                return;
            }

            mQualityCheckIn.setReducePoint(point);
            // A deducted person is required only when the penalty is above zero, so a penalty of
            // "0" needs no person.
            if(Double.parseDouble(point) > 0){

                if(AppUtils.isBlank(mQualityCheckIn.getReducePId())){
                    mView.showMsg("请选择被扣罚人");
                    return;
                }
            }
        }else{

            // Any non-"整改" result blanks every rectification field, so selections made before the
            // result was switched are not saved.
            mQualityCheckIn.setProblemType("");
            mQualityCheckIn.setPointIds("");
            mQualityCheckIn.setRectificationNote("");
            mQualityCheckIn.setAbarPId("");
            mQualityCheckIn.setAbarPIdName("");
            mQualityCheckIn.setRectificationPeriod("");
            mQualityCheckIn.setReducePoint("");
            mQualityCheckIn.setReducePId("");
            mQualityCheckIn.setReducePIdName("");
        }
        // Existing records for this task are pruned only after every check above has passed, so
        // a check that returns with a message leaves them in place. For a "整改" entry only the
        // non-"整改" records are removed; for any other result deleteCheckByNo runs once per
        // existing record.
        List<QualityCheckIn> checkInList = mQualityModel.findCheckInsByCheck(taskId);
        if(!AppUtils.isListEmpty(checkInList)){

            for(QualityCheckIn checkIn : checkInList){
                if("整改".equals(mQualityCheckIn.getCheckResult())){
                    if(!"整改".equals(checkIn.getCheckResult())){
                        mQualityModel.removeCheckIn(checkIn);
                    }
                }else{
                    mQualityModel.deleteCheckByNo(taskId);
                }
            }
        }
        // On a failed save the method returns before touching the check or task, and the view
        // stays open.
        boolean  success = mQualityModel.saveCheckIn(mQualityCheckIn);
        if(!success){
            mView.showMsg("登记失败,请重试");
            return;
        }
        mView.showMsg("登记完成");

        // Reloads the check so the changed flag is set on stored data; the detail task moves to
        // "执行中" only when saving the check succeeds.
        QualityCheck qualityCheck = mQualityModel.findCheckById(taskId);
        if(qualityCheck!=null){
            qualityCheck.setChange(true);
            if (mQualityModel.saveCheck(qualityCheck)) {
                QualityDetailTask detailTask = qualityCheck.getDetailTask();
                if(detailTask != null){
                    detailTask.setTaskStatus("执行中");
                    mQualityModel.saveDetailTask(detailTask);
                }
            }
        }
        mView.exit(true);
    }

    @Override
    public void checkIn() {

        List<QualityCheckIn> checkInList = mQualityModel.findCheckInsByCheck(taskId);
        if(AppUtils.isListEmpty(checkInList)){

            // With no stored records there is nothing to conflict with, so confirmation is shown
            // with false.
            mView.showConfirmCheckIn(false);
        }else{

            // set once any synced rectification record is found
            boolean isCheck = false;
            for(QualityCheckIn checkIn : checkInList){

                // A record counts only when its result is "整改" and its id is not blank; the "||
                // isCheck" keeps the flag set once any record matches.
                isCheck = ("整改".equals(checkIn.getCheckResult())
                        && !AppUtils.isBlank(checkIn.getId())) || isCheck;
            }
            if(isCheck){

                // Once such a record exists, only another "整改" entry may proceed; the result comes
                // from the current record, which setCheckResult must have filled.
                if("整改".equals(mQualityCheckIn.getCheckResult())){

                    mView.showConfirmCheckIn(false);

                }else{

                    mView.showMsg("服务器存在整改记录,不允许再添加\"合格\"或\"不涉及\"记录");
                }
            }else{

                // Records exist but none is a "整改" record with an id, so confirmation is shown
                // with true.
                mView.showConfirmCheckIn(true);
            }

        }
    }
}
