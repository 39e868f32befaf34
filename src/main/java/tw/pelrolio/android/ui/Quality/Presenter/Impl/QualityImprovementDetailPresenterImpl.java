/*
 * Drives the detail screen for one improvement record, whose id comes from the launching Intent in
 * init, so init must run before any other call. Almost every action looks the record up again
 * through the quality model instead of keeping a copy. initUiData fills the labels and puts the
 * form into rectification or acceptance mode; that mode, the conclusion from setCheckResult and
 * the person from selectApprovedPerson are kept in fields until checkIn passes them to
 * submitCheck. Attachments come from the record's data-file list and its comma-joined files
 * string. addFile and onDelFile edit only that string, save the record and rebuild the list
 * through initFileList.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Quality.DataFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Quality.QualityApproved;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityImprovementDetailPresenter;
import tw.pelrolio.android.ui.Quality.QualityImprovementDetailActivity;
import tw.pelrolio.android.ui.Quality.View.QualityImprovementDetailView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class QualityImprovementDetailPresenterImpl implements QualityImprovementDetailPresenter {
    private QualityImprovementDetailView mView;
    private QualityDao mQualityModel;
    private UserDao mUserModel;
    /**
     * Record id read in init; every model lookup here uses it, so it is null until init has run.
     */
    private String abarbeitungId;
    /**
     * Approval history loaded by initUiData; selectApprovedPerson reuses it to rebuild the history
     * text without reloading the record.
     */
    private List<QualityApproved> mQualityApprovedList;
    /**
     * Person picked in selectApprovedPerson, or null if none is picked; it is only stored with the
     * record when checkIn calls submitCheck.
     */
    private Person mApprovedPerson;
    /**
     * Conclusion handed in by setCheckResult; it stays null until the view calls that, and checkIn
     * forwards it unchanged.
     */
    private String result;
    /**
     * True when the record is in the acceptance stage; initUiData sets it and it decides which
     * remark checkIn requires.
     */
    private boolean isAcceptance = false;

    public QualityImprovementDetailPresenterImpl(QualityImprovementDetailView view){
        mView = view;
        mQualityModel = QualityModelImpl.getInstance();
        mUserModel = UserModelImpl.getInstance();
    }

    @Override
    public void init(Intent  intent) {
        abarbeitungId = intent.getStringExtra(QualityImprovementDetailActivity.param);
        mView.initActionBar();
        mView.initRecyclerView();

        mView.initMenuTools();

    }

    @Override
    public void initUiData() {
        QualityImprovement mQualityImprovement = mQualityModel.findImprovementById(abarbeitungId);
        String tvTaskNoText, tvCheckNoteText, tvCheckRemark, tvCheckResult, tvProblemTypeText,
                tvPointsText, tvRectificationNoteText, tvAbarNameText, tvRectificationPeriodText,
                tvReducePointText,tvReduceNameText, tvRectificationTimeText, etReduceResultText, etReduceCheckResultText;
        String tvApprovedInfoText;

        // With no record or no detail, each label gets its prefix plus an error suffix and both
        // editable texts are empty. The mode block is skipped, so isAcceptance keeps its earlier
        // value, which is false on first load.
        if(mQualityImprovement == null || mQualityImprovement.getQualityImprovementDetail() == null){
            tvTaskNoText = TASK_NO+"数据异常";
            tvCheckNoteText = CHECK_NOTE+"数据异常";
            tvCheckRemark = CHECK_REMARK+"数据异常";
            tvCheckResult = CHECK_RESULT+"数据异常";
            tvProblemTypeText = PROBLEM_TYPE+"数据异常";
            tvPointsText = POINTS_TEXT+"数据异常";
            tvRectificationNoteText = RECTIFICATION_NOTE+"数据异常";
            tvAbarNameText = ABAR_NAME+"数据异常";
            tvRectificationPeriodText = RECTIFICATION_PERIOD+"数据异常";
            tvReducePointText = REDUCE_POINT+"数据异常";
            tvReduceNameText = REDUCE_NAME+"数据异常";
            tvRectificationTimeText = RECTIFICATION_TIME+"数据异常";
            etReduceResultText = "";
            etReduceCheckResultText = "";

            tvApprovedInfoText = "暂无指派信息";
        }else{
            QualityImprovementDetail mQualityImprovementDetail = mQualityImprovement.getQualityImprovementDetail();
            tvTaskNoText = TASK_NO + mQualityImprovement.getTaskNO();
            tvCheckNoteText = CHECK_NOTE + mQualityImprovementDetail.getCheckNote();
            tvCheckRemark = CHECK_REMARK + mQualityImprovementDetail.getCheckRemark();
            tvCheckResult = CHECK_RESULT + mQualityImprovementDetail.getCheckResult();
            tvProblemTypeText = PROBLEM_TYPE + mQualityImprovementDetail.getProblemType();
            tvPointsText = POINTS_TEXT + mQualityImprovementDetail.getPointIdsName();
            tvRectificationNoteText = RECTIFICATION_NOTE + mQualityImprovementDetail.getRectificationNote();
            tvAbarNameText = ABAR_NAME + mQualityImprovementDetail.getAbarPIdName();
            tvRectificationPeriodText = RECTIFICATION_PERIOD + mQualityImprovementDetail.getRectificationPeriod()+"小时";
            tvReducePointText = REDUCE_POINT + mQualityImprovementDetail.getReducePoint()+"分";
            tvReduceNameText = REDUCE_NAME + mQualityImprovementDetail.getReducePIdName();
            // A blank reduce time is shown as the current device time rather than as a bare
            // prefix.
            tvRectificationTimeText = RECTIFICATION_TIME
                    + (AppUtils.isBlank(mQualityImprovementDetail.getReduceTime()) ? DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss") : mQualityImprovementDetail.getReduceTime());
            etReduceResultText = mQualityImprovementDetail.getReduceResult();
            etReduceCheckResultText = mQualityImprovementDetail.getReduceCheckResult();

            // A value of "1" means rectification mode: the reduce remark is editable, the
            // acceptance remark is read-only, and the acceptance result row is hidden. Any other
            // value selects acceptance mode, which is the reverse.
            if(mQualityImprovement.getOutAbarbeitung().equals("1")){
                isAcceptance = false;
                mView.setRlAcceptanceResultVisible(View.GONE);
                mView.setEtReduceRemarkEnable(true);
                mView.setEtReduceRemarkBg(ContextCompat.getDrawable(x.app().getApplicationContext(), R.drawable.input_bg));
                mView.setEtAcceptanceRemarkEnable(false);
                mView.setEtAcceptanceRemarkBg(null);
                mView.setEtAcceptanceRemarkHint("");

                UserInfo userInfo = mUserModel.getUserInfo();
                // The approve control is shown only when the logged-in user's code matches the
                // rectifier id; otherwise its visibility is left as it was.
                if(null != userInfo && mQualityImprovementDetail.getAbarPId().equals(userInfo.getUserCode())){
                     mView.setTvApprovedVisible(View.VISIBLE);
                }
            }else{
                isAcceptance = true;
                mView.setRlAcceptanceResultVisible(View.VISIBLE);
                mView.setEtReduceRemarkEnable(false);
                mView.setEtReduceRemarkHint("");
                mView.setEtReduceRemarkBg(null);
                mView.setEtAcceptanceRemarkEnable(true);
                mView.setEtAcceptanceRemarkBg(ContextCompat.getDrawable(x.app().getApplicationContext(), R.drawable.input_bg));
            }

            // A completed task overrides either mode because this block runs after the mode block.
            // Both remarks are locked, the stored conclusion is shown as text, and the choice
            // group is hidden.
            if(mQualityImprovement.isTaskRegisterState()){
                mView.setEtReduceRemarkEnable(false);
                mView.setEtAcceptanceRemarkEnable(false);
                mView.setEtReduceRemarkBg(null);
                mView.setEtAcceptanceRemarkBg(null);
                mView.setTvConclusionText("验收结果："+mQualityImprovement.getCheckResult());
                mView.setRgConclusionVisible(View.GONE);
            }

            mQualityApprovedList = mQualityImprovement.getQualityApprovedList();
            tvApprovedInfoText = initApprovedInfoList(mQualityApprovedList);
        }

        // The view setters run once after both branches, so the fallback values and the real
        // values go through the same path.
        mView.setEtReduceResultText(etReduceResultText);
        mView.setEtReduceCheckResultText(etReduceCheckResultText);
        mView.setTvTaskNoText(tvTaskNoText);
        mView.setTvCheckNoteText(tvCheckNoteText);
        mView.setTvCheckRemark(tvCheckRemark);
        mView.setTvCheckResult(tvCheckResult);
        mView.setTvProblemTypeText(tvProblemTypeText);
        mView.setTvPointsText(tvPointsText);
        mView.setTvRectificationNoteText(tvRectificationNoteText);
        mView.setTvAbarNameText(tvAbarNameText);
        mView.setTvRectificationPeriodText(tvRectificationPeriodText);
        mView.setTvReducePointText(tvReducePointText);
        mView.setTvReduceNameText(tvReduceNameText);
        mView.setTvRectificationTimeText(tvRectificationTimeText);
        mView.setTvApprovedInfoText(tvApprovedInfoText);

        // Attachments are rebuilt on every load so the list matches the record just read.
        initFileList();
    }

    /**
     * Sorts the list in place by add time, oldest first, and renders each entry as "originator ->
     * undertaker (time)". Times are converted from the yyyy/M/dd form to yyyy-MM-dd and entries
     * are joined by newlines. For example, A passing to B before B passes to C gives "A -> B
     * (t1)\nB -> C (t2)". A null or empty list gives a placeholder line instead.
     */
    private String initApprovedInfoList(List<QualityApproved> approvedList){
        if(AppUtils.isListEmpty(approvedList)){
            return "暂无指派信息";
        }

        // The sort changes the caller's list, which is the record's approval list held in
        // mQualityApprovedList.
        Collections.sort(approvedList, new Comparator<QualityApproved>() {
            @Override
            public int compare(QualityApproved o1, QualityApproved o2) {
                long mills1 = DateUtils.parseToMillis(o1.getAddTime(), "yyyy/M/dd HH:mm:ss");
                long mills2 = DateUtils.parseToMillis(o2.getAddTime(), "yyyy/M/dd HH:mm:ss");

                // The comparator compares the two values explicitly; casting the long difference
                // to an int could overflow and flip the order.
                if(mills1 > mills2){
                    return 1;
                }else if(mills1 < mills2){
                    return -1;
                }else{
                    return 0;
                }
            }
        });

        String result = "";
        for (int index = 0; index < approvedList.size(); index++){
            QualityApproved approved = approvedList.get(index);
            // A null entry adds no text, but the separator check below still runs for its
            // position.
            if(null != approved){
                result += approved.getOriginatorIdName()+" -> "
                        + approved.getUndertakingIdName()+" ("
                        + DateUtils.convertDateFormat(approved.getAddTime(), "yyyy/M/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss") + ")";

            }

            // A newline goes after every entry except the last, so the text has no trailing
            // newline.
            if(index != approvedList.size()-1){
                result += "\n";
            }
        }

        return result;
    }

    @Override
    public void setCheckResult(String result) {
        this.result = result;
    }

    @Override
    public void checkIn(String etReduceRemarkText, String etAcceptanceRemarkText) {
        QualityImprovement mQualityImprovement = mQualityModel.findImprovementById(abarbeitungId);
        if(null == mQualityImprovement || mQualityImprovement.isTaskRegisterState()){
            mView.showMsg("已完成任务不允许修改");
            return;
        }

        if(isAcceptance){
            // A blank add time on the record means the rectifier has not submitted yet, so
            // acceptance is refused.
            if(AppUtils.isBlank(mQualityImprovement.getAddTime())){
                mView.showMsg("整改人还未整改,暂不能验收");
                return;
            }

            if(AppUtils.isBlank(etAcceptanceRemarkText)){
                mView.showMsg("请填写验收情况");
                return;
            }

        }else{
            if(AppUtils.isBlank(etReduceRemarkText)){
                mView.showMsg("请填写整改情况");
                return;
            }
        }

        // When submitCheck returns false, the screen stays open with the user's input, so they can
        // retry.
        if(!mQualityModel.submitCheck(abarbeitungId, etReduceRemarkText,
                result, etAcceptanceRemarkText,  isAcceptance, mApprovedPerson)){
            mView.showMsg("完成失败,请重试");
            return;
        }

        mView.exit();
    }

    @Override
    public void initFileList() {
        QualityImprovement mQualityImprovement = mQualityModel.findImprovementById(abarbeitungId);

        List<FileTypeBean> groupData = new ArrayList<>();

        FileTypeBean phoneTypeBean = new FileTypeBean();
        phoneTypeBean.typeName = "图片文件";

        FileTypeBean videoTypeBean = new FileTypeBean();
        videoTypeBean.typeName = "视频文件";

        boolean delFailEnable = false;
        if(null != mQualityImprovement){
            List<DataFile> dataFileList = mQualityImprovement.getDataFileList();
            if(!AppUtils.isListEmpty(dataFileList)){
                for(DataFile dataFile: dataFileList){
                    if(null != dataFile){

                        // The suffix test is case-sensitive, so a path ending in "JPG" falls into
                        // neither group.
                        if(dataFile.getFilePath().endsWith("jpg")){
                            phoneTypeBean.files.add(dataFile.getFilePath());
                        }else if(dataFile.getFilePath().endsWith("mp4")){
                            videoTypeBean.files.add(dataFile.getFilePath());
                        }
                    }
                }
            }

            String fileStr = mQualityImprovement.getFiles();
            if(!AppUtils.isBlank(fileStr)){
                // The files string is comma-joined, e.g. "a.jpg,b.mp4" puts a.jpg in images and
                // b.mp4 in videos.
                String[] files = fileStr.split(",");
                for(String path: files){
                    if(path.endsWith("jpg")){
                        phoneTypeBean.files.add(path);
                    }else if(path.endsWith("mp4")){
                        videoTypeBean.files.add(path);
                    }
                }
            }

            if(!mQualityImprovement.isTaskRegisterState()){
                delFailEnable = true;
            }
        }

        mView.setDelFileEnable(delFailEnable);

        // The view receives the groups in this fixed order: images at index 0, videos at index 1.
        groupData.add(phoneTypeBean);
        groupData.add(videoTypeBean);
        mView.setFileList(groupData);
    }

    @Override
    public void toCameraView(int type) {
        QualityImprovement mQualityImprovement = mQualityModel.findImprovementById(abarbeitungId);
        if(null == mQualityImprovement || mQualityImprovement.isTaskRegisterState()){
            mView.showMsg("已完成任务不允许修改");
            return;
        }

        if (!mView.checkPermission(Manifest.permission.CAMERA)) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        mView.toCameraView(type);
    }

    @Override
    public void toRecordView(int type) {
        QualityImprovement mQualityImprovement = mQualityModel.findImprovementById(abarbeitungId);
        if(null == mQualityImprovement || mQualityImprovement.isTaskRegisterState()){
            mView.showMsg("已完成任务不允许修改");
            return;
        }

        mView.toRecordView(type);
    }

    @Override
    public void toPictureEditerView(String path) {
        if(AppUtils.isBlank(path)){
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        File file = new File(path);
        if(!file.exists()){
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        mView.toPictureEditerView(path);
    }

    @Override
    public void addFile(String path) {
        if(AppUtils.isBlank(path)){
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(path);
        if(!file.exists()){
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        QualityImprovement mQualityImprovement = mQualityModel.findImprovementById(abarbeitungId);
        if(null == mQualityImprovement){
            mView.showMsg("数据异常");
            return;
        }

        String files = mQualityImprovement.getFiles();
        if(AppUtils.isBlank(files)){
            mQualityImprovement.setFiles(path);
        }else{
            files += ("," + path);
            mQualityImprovement.setFiles(files);
        }

        mQualityModel.saveImprovement(mQualityImprovement);

        initFileList();
    }

    @Override
    public void onOpenFile(String path) {
        if(AppUtils.isBlank(path) ){
            mView.showMsg("不存在该文件");
            initFileList();
            return;
        }

        if(path.endsWith("jpg") ){
            mView.toPictureView(path);
        }else if(path.endsWith("mp4")){
            mView.toVideoView(path);
        }else{
            mView.showMsg("文件类型错误");
        }
    }

    @Override
    public void onDelFile(String path) {
        QualityImprovement mQualityImprovement = mQualityModel.findImprovementById(abarbeitungId);
        if(null == mQualityImprovement){
            mView.showMsg("数据异常");
            return;
        }

        if(mQualityImprovement.isTaskRegisterState()){
            mView.showMsg("任务已完成,无法操作");
            return;
        }

        String files = mQualityImprovement.getFiles();
        // contains is only a substring pre-check; the removal below uses exact equality, so a path
        // that only partly matches removes nothing.
        if(AppUtils.isBlank(files) || !files.contains(path)){
            mView.showMsg("不存在该文件");
            initFileList();
            return;
        }

        // Keeps each non-blank entry that does not equal path. For example, "a.jpg,b.jpg,c.mp4"
        // without b.jpg becomes "a.jpg,c.mp4,".
        String[] filePaths = files.split(",");
        String result = "";
        for(String filePath : filePaths){
            if(!filePath.equals(path) && !AppUtils.isBlank(filePath)){
                result += filePath + ",";
            }
        }

        // Removes that trailing comma; if nothing is left, an empty string is saved.
        if(!AppUtils.isBlank(result)){
            result = result.substring(0, result.length()-1);
        }
        mQualityImprovement.setFiles(result);
        mQualityModel.saveImprovement(mQualityImprovement);

        initFileList();
    }

    @Override
    public void showPersonList() {
        UserInfo userInfo = mUserModel.getUserInfo();
        if(null == userInfo){
            mView.showPersonList(mUserModel.findAllPersons(), mApprovedPerson);
        }else{
            mView.showPersonList(mUserModel.findPersonsByKeyword(userInfo.getUserCode()), mApprovedPerson);
        }
    }

    @Override
    public void selectApprovedPerson(Person person) {
        this.mApprovedPerson = person;

        // If the stored history is empty, the base text is the placeholder line and the pending
        // line is added after it.
        String tvApprovedInfoText = initApprovedInfoList(mQualityApprovedList);
        UserInfo userInfo = mUserModel.getUserInfo();
        String userName = "当前用户";

        if(null != userInfo){
            userName = userInfo.getUserName();
        }

        String tvAbarNameText;
        if(null == mApprovedPerson){
            tvAbarNameText = ABAR_NAME + userName;
        }else{
            tvAbarNameText = ABAR_NAME + mApprovedPerson.getUserName();
            String currentApprovedInfo = userName +" -> "+mApprovedPerson.getUserName()+" ("+DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss")+")";
            tvApprovedInfoText += "\n" + currentApprovedInfo;
        }

        mView.setTvAbarNameText(tvAbarNameText);
        mView.setTvApprovedInfoText(tvApprovedInfoText);
    }

    /**
     * Prefixes placed before each value in initUiData and selectApprovedPerson, including the
     * error texts.
     */
    final String TASK_NO = "任务编号:";
    final String CHECK_NOTE = "抽样情况:";
    final String CHECK_REMARK = "核查情况:";
    final String CHECK_RESULT = "核查结论:";
    final String PROBLEM_TYPE = "问题类型:";
    final String POINTS_TEXT = "问题点位:";
    final String RECTIFICATION_NOTE = "整改意见:";
    final String ABAR_NAME = "整改人员:";
    final String RECTIFICATION_PERIOD = "整改期限:";
    final String REDUCE_POINT = "扣罚分数:";
    final String REDUCE_NAME = "被扣罚人:";
    final String RECTIFICATION_TIME = "整改时间:";
}
