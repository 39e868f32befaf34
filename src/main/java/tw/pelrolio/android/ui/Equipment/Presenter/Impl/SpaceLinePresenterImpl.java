/*
 * Presenter for the space process-line inspection screen. It loads one task from
 * EquipmentTaskBeanModel, pushes its lines, result and note to SpaceLineView, checks and stores
 * the values entered for each line, manages photo and video attachments, and builds a report text
 * from the lines that fail. init must run first, because it sets taskType and mTaskBean, which
 * nearly every other method reads. onEditer caches the edited lines in mList and sets isErr, and
 * save and toReport reuse both. save checks and writes the line values and then calls showState.
 * conServe persists the overall result with the note that save recorded.
 */
package tw.pelrolio.android.ui.Equipment.Presenter.Impl;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Equipment.Presenter.SpaceLinePresenter;
import tw.pelrolio.android.ui.Equipment.View.SpaceLineView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 空间工艺线路界面
 */

public class SpaceLinePresenterImpl implements SpaceLinePresenter
{
    private SpaceLineView    mView;
    private EquipmentTaskBeanModel mEquipmentModel;
    private EquipmentTaskBean      mTaskBean;
    /**
     * True when the task already has lines and a stored space result, or when a scan is required
     * and execution has not begun. While true, the screen is read-only, and exit passes false to
     * the view.
     */
    private boolean      isDone = false;
    private String        result;//维保结果
    private String        mMaintenanceNote;//备注信息
    private String        incidentId;//报修编号
    /**
     * Category chosen in setPicType before a capture. addFile stores it with each file, and any
     * category containing "问题" sets isErrorFile.
     */
    private String        picType        = "";
    private String        taskType;
    private String        mStatus;//状态
    /**
     * Set by onEditer when a pass/fail line or a numeric line fails. save then demands an incident
     * id and a problem photo.
     */
    private boolean       isErr;
    /**
     * Lines last handed over by onEditer. It is null until then, so save and toReport reload the
     * lines from the model.
     */
    private List<SpaceLineBean> mList;

    /**
     * The defaults mean save passes the "choose a result" check unless setResult later clears
     * result.
     */
    public SpaceLinePresenterImpl(SpaceLineView mView)
    {
        this.mView = mView;
        mEquipmentModel = new EquipmentTaskBeanModel();
        result = "正常";
        mStatus = "正常中";
        isErr = false;
        isErrorFile = false;
    }

    @Override
    public void init(String instanceId, Bundle params)
    {
        // taskType selects which task table the model reads. The same value is passed on to every
        // later model call.
        taskType = params.getString("taskType");
        mTaskBean = mEquipmentModel.getEquipmentTask(taskType, instanceId);
        if (mTaskBean == null) {
            mView.showMsg("数据异常");
            // The method returns here, so initSpaceLine never runs without a loaded task.
            mView.exit(false);
            return;
        }
        initSpaceLine();
    }

    @Override
    public void initSpaceLine()
    {
        // Example: a task with 3 lines and a space result of "正常" is done. A task with 0 lines, a
        // required scan and no execute-begin time is also done. Any other case is editable.
        isDone = (mTaskBean.getSpaceLineCount() != 0 && !AppUtils.isBlank(mTaskBean.getSpaceResult()))
                || (mEquipmentModel.isShouldScan(taskType,mTaskBean.getTaskId()) && AppUtils.isBlank
                (mTaskBean
                .getExecuteBeginTime()));
        //初始化点击事件
        mView.initListener();
        //初始化工具栏
        mView.initMenuTools();
        //初始化工艺线路
        mView.initRecyclerView();
        //设置空间编号
        String spaceNo = AppUtils.isBlank(mTaskBean.getSpaceNo()) ? "" : mTaskBean.getSpaceNo();
        mView.setTvEquipmentNumText("空间编号：" + spaceNo);
        //设置工艺线路 数据
        List<SpaceLineBean> equipmentLines;
        // Lines are looked up by the pair of task id and tsId. save and toReport use the same pair
        // when mList is null.
        equipmentLines = mEquipmentModel.getSpaceLines(mTaskBean.getTaskId(), mTaskBean.getTsId());
        if(AppUtils.isListEmpty(equipmentLines)){
            mView.showMsg("没有任何工艺线路");
            mView.exit(false);
        }
        // isDone is passed along so the list can render read-only.
        mView.setEquipmentLineList(equipmentLines, isDone);
        // 设置备注说明
        if (!AppUtils.isBlank(mTaskBean.getSpaceResultDescribe()))
            mView.setEtNoteText(mTaskBean.getSpaceResultDescribe());
        // The radio buttons change only when a result is stored. A stored value other than "正常" or
        // "不正常" clears both buttons.
        if (!AppUtils.isBlank(mTaskBean.getSpaceResult())) {
            if("正常".equals(mTaskBean.getSpaceResult())){
                mView.setRbTrueSelected(true);
                mView.setRbFalseSelected(false);
            } //正常
            else if("不正常".equals(mTaskBean.getSpaceResult())){
                mView.setRbTrueSelected(false);
                mView.setRbFalseSelected(true);
            }//不正常
            else {
                mView.setRbTrueSelected(false);
                mView.setRbFalseSelected(false);
            }
        }
        // Hides the action menu and locks the note field once the inspection is done. Otherwise it
        // reopens them.
        if (isDone) {//已点检
            mView.setLlMenuVisible(View.GONE);
            mView.setEtNoteEnable(false);
        } else {
            mView.setLlMenuVisible(View.VISIBLE);
            mView.setEtNoteEnable(true);
        }
    }

    /**
     * Rebuilds the attachment groups from the model. The picture group always comes first and the
     * video group second, and both are sent even when empty. It runs after each add, delete and
     * successful save.
     */
    @Override
    public void initFileList()
    {
        List<FileTypeBean> fileTypeBeanList = new ArrayList<>();
        FileTypeBean       pictureType      = new FileTypeBean();
        pictureType.color = R.mipmap.picture_file;
        pictureType.typeName = "图片附件";
        pictureType.files = new ArrayList<>();
        FileTypeBean videoType = new FileTypeBean();
        videoType.color = R.mipmap.camera_file;
        videoType.typeName = "视频附件";
        videoType.files = new ArrayList<>();
        List<SpaceFileBean> files =  mEquipmentModel.getSpaceFiles(mTaskBean.getTaskId(), mTaskBean.getTsId());
        if(files != null){
            for (SpaceFileBean bean : files) {
                String filePath = bean.getFilePath();
                if (!AppUtils.isBlank(filePath)) {
                    // The suffix test is case-sensitive and has no dot. "a.jpg" matches, "A.JPG"
                    // is dropped, and files with any other ending appear in neither group.
                    if (filePath.endsWith("jpg")) {
                        pictureType.files.add(filePath);
                    } else if (filePath.endsWith("mp4")) {
                        videoType.files.add(filePath);
                    }
                }
            }
        }
        fileTypeBeanList.add(pictureType);
        fileTypeBeanList.add(videoType);
        mView.setFileList(fileTypeBeanList, isDone);
    }

    /**
     * Checks run in this order: scan, expiry, result and description, every line filled, incident
     * for failing lines, at least one file, problem photo. showState is called only when every
     * check passes.
     */
    @Override
    public void save(String mStr)
    {
        if (!mTaskBean.isScan() && mEquipmentModel
                .isShouldScan(taskType, mTaskBean.getTaskId())) {
            mView.showMsg("请先扫描机房二维码,再进行操作");
        } else {
            boolean isEnd;//任务结束时间早于当前时间即为已过期
            // Both times are compared at minute precision. A result of -1 is read as the task end
            // time being earlier than the current minute.
            isEnd = AppUtils.compareDateTime(mTaskBean.getTaskEndTime(),
                    DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm")) == -1;

            if (isEnd) mView.showMsg("任务已过期");
            else {
                // A "不正常" result needs a description. A blank result skips this branch and gets
                // the "选择维保结果" message instead.
                if ("不正常".equals(result) && AppUtils.isBlank(mStr)) {
                    mView.showMsg("请填写检查描述信息");
                } else if (AppUtils.isBlank(result)) {
                    mView.showMsg("请选择维保结果");
                } else {
                    mMaintenanceNote = mStr;
                    // Edited lines from onEditer take priority. Otherwise the stored lines are
                    // reloaded from the model.
                    mList = mList == null ? mEquipmentModel.getSpaceLines(mTaskBean.getTaskId(),
                            mTaskBean.getTsId()) : mList;
                    if (mList != null) {
                        // This first pass rejects any blank value before anything is written, so a
                        // partly filled list leaves the model untouched.
                        for (SpaceLineBean bean : mList) {
                            String value = bean.getValue();
                            if (AppUtils.isBlank(value)) {
                                mView.showMsg("还有工艺线路没有填写结果");
                                return;
                            }
                        }

                        // The second pass writes each value to the model as it goes. A later
                        // return, on this loop or on the file checks, leaves the earlier values
                        // already stored.
                        for (SpaceLineBean bean : mList) {
                            if (bean != null) {
                                String value = bean.getValue();
                                String tslId = bean.getTslId();
                                boolean flag = false;
                                // flag marks a failing line. Type 1 fails on a negative choice
                                // word, type 2 when checkValue grades it "不合格", type 3 when blank,
                                // and type 4 on "否". Any other type never fails.
                                switch(bean.getInputType()){
                                    case 1:flag ="不合格".equals(value) || "异常".equals(value) || "不正常".equals
                                          (value) ||"否".equals(value) || "未完成".equals(value ) ;break;
                                    case 2:{
                                        Log.e("value", "value:"+value);
                                        // A blank reading is graded as 0.0. A non-numeric value
                                        // makes Double.parseDouble throw NumberFormatException,
                                        // which is not caught here.
                                        double v1 = 0.0;
                                        if(!AppUtils.isBlank(bean.getValue())){
                                            v1 = Double.parseDouble(bean.getValue());
                                        }
                                        flag = "不合格".equals(checkValue(v1,bean));
                                    }
                                    break;
                                    case 3:flag = AppUtils.isBlank(value);break;
                                    case 4:flag = "否".equals(value);break;
                                }
                                // Blocks saving only when no incident id is set yet, this line
                                // fails, the line requires an incident on malfunction, and
                                // onEditer found an error. Lines before this one have already been
                                // written.
                                if (AppUtils.isBlank(incidentId) && flag && bean.getMustIncidentOnMalfunction() == 1 && isErr) {
                                    mView.showMsg("有工艺线路异常(需要报修),请先报修");
                                    return;
                                }
                                mEquipmentModel.updateSpaceLineValue(mTaskBean.getTaskId(),
                                        mTaskBean.getTsId(), tslId, value);
                            }
                        }
                        // Task type "3" is exempt from the rule that at least one file must exist.
                        if (!mEquipmentModel.getIsFile(mTaskBean.getTaskId()) && !taskType.equals
                                ("3")) {
                            mView.showMsg("任务要求必须拍一张");
                            return;
                        }
                        // The model decides whether this task needs a problem photo. isErrorFile
                        // records whether one was added through this presenter.
                        if (!isErrorFile && mEquipmentModel
                                .isErrorFile(mTaskBean.getTaskId()) && isErr) {
                            mView.showMsg("问题设备必须拍照");
                            return;
                        }
                        // Keeps only the text before the first "|". For example, "A12|x" becomes
                        // "A12".
                        if (!AppUtils.isBlank(incidentId) && incidentId.contains("|"))
                            incidentId = incidentId.split("\\|")[0];
                        // Nothing about the overall result is stored yet. conServe writes it using
                        // mMaintenanceNote, result, incidentId and mStatus.
                        mView.showState();
                    } else {
                        mView.showMsg("还有工艺线路没有填写结果");
                    }
                }
            }
        }
    }

    @Override
    public void conServe()
    {
        // On success it refreshes the task through isUpdateTaskBean and reloads both the screen
        // and the file list.
        boolean flag = mEquipmentModel
                .updateSpaceResult(taskType,mTaskBean.getTaskId(), mTaskBean
                        .getTsId(), mMaintenanceNote, result, incidentId,mStatus);
        if (!flag) {
            mView.showMsg("保存失败,请重试");
        } else {
            mEquipmentModel.isUpdateTaskBean(mTaskBean.getTaskId(),taskType);
            mView.showMsg("保存成功");
            initSpaceLine();
            initFileList();
        }
        // Runs whether or not the save succeeded. The task is read again, and the begin time and
        // status 1 are set only if execution has not begun.
        EquipmentTaskBean bean = mEquipmentModel.getEquipmentTask(taskType,mTaskBean.getTaskId());
        if (AppUtils.isBlank(bean.getExecuteBeginTime())) {//第一次执行
            // This stamp has seconds precision. addFile instead uses the capture time it was
            // given.
            String time = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
            bean.setTaskStatue(1);
            bean.setExecuteBeginTime(time);
            mEquipmentModel.updateEquipmentTask(bean);
        }
    }

    /**
     * Set once a file whose type contains "问题" is added. Nothing in this class resets it.
     */
    private boolean isErrorFile;
    @Override
    public void exit()
    {
        // An unfinished inspection exits with true and a finished one with false.
        mView.exit(!isDone);
    }

    /**
     * 显示拍照
     */
    @Override
    public void showCameraDialog()
    {
        // The camera permission is the only one checked, both here and for video recording.
        boolean checkPermission = mView.checkPermission(Manifest.permission.CAMERA);
        if (!checkPermission) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.showSelectDialog();
        }
    }

    /**
     * 显示摄像
     */
    @Override
    public void showVideoDialog()
    {
        boolean checkPermission = mView.checkPermission(Manifest.permission.CAMERA);
        if (!checkPermission) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.showSelectVideoDialog();
        }
    }

    @Override
    public void toCameraView(int actionId)
    {
        mView.toCameraView(actionId);
    }

    /**
     * The type is stored before the capture view opens, so the later addFile call can tag the
     * file.
     */
    @Override
    public void setPicType(String type, int actionId, boolean isVideo)
    {
        picType = type;
        if (isVideo) mView.toRecordView(actionId);
        else mView.toCameraView(actionId);
    }

    @Override
    public void toPictureEditerView(String url)
    {
        // A blank path or a missing file produces the same retry message. The editor opens only
        // for a file that exists on disk.
        if (AppUtils.isBlank(url)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(url);
            if (file.exists()) mView.toPictureEditerView(url);
            else mView.showMsg("图片保存失败,请重试");
        }
    }

    /**
     * Stores an existing file under the current picType. The first file of a task also starts it,
     * with status 1 and the capture time as begin time. The list is then refreshed.
     */
    @Override
    public void addFile(String url, String mTime)
    {
        if (AppUtils.isBlank(url)) mView.showMsg("添加失败,图片不存在");
        else {
            File file = new File(url);
            if (file.exists()) {
                // updateSpaceFile takes the same task id and tsId pair as the other file calls,
                // plus picType and taskType.
                mEquipmentModel
                        .updateSpaceFile(picType, mTaskBean.getTaskId(), mTaskBean.getTsId(), url,
                                mTime,taskType);
                if (!isErrorFile && picType.contains("问题")) isErrorFile = true;
                if (AppUtils.isBlank(mTaskBean.getExecuteBeginTime())) {
                    mTaskBean.setTaskStatue(1);
                    mTaskBean.setExecuteBeginTime(mTime);
                    mEquipmentModel.updateEquipmentTask(mTaskBean);
                }
                initFileList();
            } else mView.showMsg("添加失败,图片不存在");
        }
    }

    @Override
    public void onOpenFile(String filePath)
    {
        Log.e("filePath",filePath);
        // A blank path also reloads the file list, so the view drops the stale entry.
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else if (filePath.endsWith("jpg") || filePath.endsWith("mp4")) {
            if (filePath.endsWith("jpg")) mView.toPictureView(filePath);
            else if (filePath.endsWith("mp4")) mView.toVideoView(filePath);
        } else {
            mView.showMsg("文件类型错误");
        }
    }

    @Override
    public void onDelFile(String path)
    {
        // The list is refreshed only when the model reports that the delete succeeded.
        boolean flag =mEquipmentModel.delSpaceFile(mTaskBean.getTaskId(),mTaskBean.getTsId(),path);
        if(!flag){
            mView.showMsg("删除失败,请重试");
        }else{
            mView.showMsg("删除成功");
            initFileList();
        }
    }

    @Override
    public void setResult(String result)
    {
        // No validation happens here. A blank value makes save ask for a result, and "不正常" makes
        // it require a description.
        this.result = result;
    }

    @Override
    public void toReport()
    {
        // Builds a numbered list of failing lines and sends it to the report view with the task's
        // space and region ids.
        if (mTaskBean == null) {
            mView.showMsg("数据异常");
        } else {
            EquipmentTaskBean bean = mEquipmentModel.getEquipmentTask(taskType,mTaskBean.getTaskId());
            if (bean == null)
                mView.showMsg("数据异常");
            else {
                int count = 0;
                String content;
                StringBuilder mSbuilder = new StringBuilder();
                // Uses the edited lines when onEditer has run, so unsaved edits appear in the
                // report.
                List<SpaceLineBean> lines = mList != null ? mList : mEquipmentModel.getSpaceLines(
                        mTaskBean.getTaskId(), mTaskBean.getTsId());
                for (SpaceLineBean info : lines) {
                    String typ = "";
                    // Only input types 1 and 2 can be listed. A type 1 line fails when its value
                    // is set and differs from the positive option of its check type. Example: with
                    // check type "合格/不合格", the value "不合格" is listed and a blank value is not.
                    if (info.getInputType() == 1) {
                        switch (info.getCheckType()) {
                            case "正常/不正常":
                                typ = "正常";
                                break;
                            case "合格/不合格":
                                typ = "合格";
                                break;
                            case "完成/未完成":
                                typ = "完成";
                                break;
                            default:
                                typ = "是";
                                break;
                        }
                        if (!AppUtils.isBlank(info.getValue()) && !typ.equals
                                (info.getValue())) {
                            count++;
                            // Each entry reads as the count, "、", the check content, then the
                            // actual value. For example: "1、<content>，检查实际值为：不合格".
                            mSbuilder.append(count)
                                    .append("、")
                                    .append(info.getCheckContent())
                                    .append("，检查实际值为：")
                                    .append(info.getValue())
                                    .append("\n");
                        }
                    } else {
                        if(info.getInputType() == 2){
                            double v1 = 0.0;
                            if(!AppUtils.isBlank(info.getValue())){
                                v1 = Double.parseDouble(info.getValue());
                            }
                            String temp = checkValue(v1,info);
                            if(!AppUtils.isBlank(temp) && temp.equals("不合格")){
                                count++;
                                mSbuilder.append(count)
                                        .append("、")
                                        .append(info.getCheckContent())
                                        .append("，检查实际值为：")
                                        .append(info.getValue())
                                        .append("\n");
                            }
                        }
                    }
                }
                // With no failing line the content is empty, but the report view still opens.
                if (AppUtils.isBlank(mSbuilder.toString())) {
                    content = "";
                } else {
                    String preStr = "";
                    // Task type "1" gets the inspection prefix and "2" the maintenance prefix. Any
                    // other type gets the fire-inspection prefix.
                    if(taskType.equals("1")){
                        preStr = "设备巡检";
                    }else if(taskType.equals("2")){
                        preStr = "设备维保";
                    }else{
                        preStr = "消防巡检";
                    }
                    content = preStr+"不合格空间：" + mTaskBean.getSpaceName()
                            + "\n异常项：\n" + mSbuilder.toString();
                }
                // The region place and id come from the freshly read task. The space id and name
                // come from mTaskBean.
                mView.toReport(mTaskBean.getTsId(),
                        mTaskBean.getSpaceId(),
                        mTaskBean.getSpaceName(),bean.getRegionalPlace(),String.valueOf(bean.getRegionalID()), content);
            }
        }

    }

    @Override
    public void setReportId(@Nullable String ID)
    {
        // The id is stored only when a task is loaded. save uses it to skip the incident check and
        // trims it at "|".
        if (mTaskBean == null) {
            mView.showMsg("数据异常");
        } else {
            this.incidentId = ID;
        }
    }

    /**
     * Caches the list reference as mList, so later changes to the same list are seen by save and
     * toReport. It also sets isErr and the conclusion radio buttons.
     */
    @Override
    public void onEditer(List<SpaceLineBean> list)
    {
        if (list == null) list = new ArrayList<>();
        mList = list;
        // Holds the positive option for the line's check type, with the same mapping toReport
        // uses. Any unlisted check type expects "是".
        String colse = null;
        for (SpaceLineBean bean : list) {
            if (bean.getInputType() == 1) {
                switch (bean.getCheckType()) {
                    case "正常/不正常":
                        colse = "正常";
                        break;
                    case "合格/不合格":
                        colse = "合格";
                        break;
                    case "完成/未完成":
                        colse = "完成";
                        break;
                    default:
                        colse = "是";
                        break;
                }
                // A blank value does not count as failing. The first failure stops the loop, so
                // isErr stays true.
                if (!AppUtils.isBlank(bean.getValue()) && !colse.equals(bean.getValue())) {
                    isErr = true;
                    break;
                } else isErr = false;
            } else {
                // A passing type 1 or type 2 line resets isErr to false. A list with only other
                // input types leaves the previous isErr unchanged.
                if (bean.getInputType() == 2) {
                    double v1 = 0.0;
                    if (!AppUtils.isBlank(bean.getValue())) {
                        v1 = Double.parseDouble(bean.getValue());
                    }
                    String temp = checkValue(v1, bean);
                    if (!AppUtils.isBlank(temp) && temp.equals("不合格")) {
                        isErr = true;
                        break;
                    } else {
                        isErr = false;
                    }
                }
            }
        }
        // The conclusion radio buttons follow isErr, with false selecting the normal option.
        if (isErr) {
            mView.setRbConclusionFalseChecked(true);
            mView.setRbConclusionTrueChecked(false);
        } else {
            mView.setRbConclusionFalseChecked(false);
            mView.setRbConclusionTrueChecked(true);
        }
    }


    @Override
    public void getState(List<EqimentStateBean> list)
    {
        // The first entry's status becomes mStatus, which conServe later saves. A null first entry
        // changes nothing, and an empty list just shows the current status.
        if (list == null) list = new ArrayList<>();
        EqimentStateBean stateBean;
        if (list.size() > 0) {
            stateBean = list.get(0);
            if (stateBean != null) {
                mStatus = stateBean.getEquipmentStatus();
                mView.tvStatesText(stateBean.getEquipmentStatus());
            }
        } else {
            mView.tvStatesText(mStatus);
        }
    }

    /**
     * 显示对话框
     *
     */
    @Override
    public void showDialog()
    {
        // Six fixed status options are offered. The chosen text comes back through
        // setTvStatusText.
        List<String> mStrings = new ArrayList<>();
        mStrings.add("正常中");
        mStrings.add("维修中");
        mStrings.add("维保中");
        mStrings.add("故障中");
        mStrings.add("正常停机");
        mStrings.add("异常停机");
        mView.showDialog(mStrings);
    }

    @Override
    public void setTvStatusText(String text)
    {
        // Stores the status for conServe and shows it at once.
        mStatus = text;
        mView.tvStatesText(mStatus);
    }

    /**
     * Grades a numeric reading against the line's numType, written as "code,bound" or
     * "code,min,max". Codes 1 to 6 map to cases 0 to 5. An unknown code, a blank numType or fewer
     * than two parts leaves the result "合格". A bound that is missing or fails to parse keeps its
     * default, 0.0 for min and 9999.99 for max.
     */
    private String checkValue(double value, SpaceLineBean mBean){
        // Starts as a pass and becomes "不合格" only in one of the graded cases below.
        String result = "合格";
        double min ;
        double max ;
        String numTypeStr = mBean.getNumType();
        if(!AppUtils.isBlank(numTypeStr)){
            // The text is split on commas. Example: "5,10,20" gives code "5", min 10 and max 20.
            String [] temp = numTypeStr.split(",");
            if(temp.length>=2){
                int type = -1;
                // Example: code "5" maps to case 4, an inclusive range, so 20 passes and 20.5
                // fails against "5,10,20".
                switch (temp[0]){
                    case "1":type = 0;break;
                    case "2":type = 1;break;
                    case "3":type = 2;break;
                    case "4":type = 3;break;
                    case "5":type = 4;break;
                    case "6":type = 5;break;
                }
                switch (type){
                    // The comparison is strict. With "1,10", a reading of 10 fails and 10.1
                    // passes.
                    case 0:min = 0.0;max = 9999.99; //大于某数
                        try{
                            min = Double.parseDouble(temp[1]);
                        }catch(NumberFormatException e){}
                        if(value<= min){
                            result = "不合格";
                        }
                        break;
                    // The comparison is strict. With "2,50", a reading of 50 fails and 49.9
                    // passes.
                    case 1:min = 0.0;max = 9999.99; //小于某数
                        try{
                            max = Double.parseDouble(temp[1]);
                        }catch(NumberFormatException e){}
                        if(value>= max){
                            result = "不合格";
                        }
                        break;
                    // The bound itself passes. With "3,10", a reading of 10 passes and 9.9 fails.
                    case 2:min = 0.0;max = 9999.99; //大于等于某数
                        try{
                            min = Double.parseDouble(temp[1]);
                        }catch(NumberFormatException e){}
                        if(value<min){
                            result = "不合格";
                        }
                        break;
                    // The bound itself passes. With "4,10", a reading of 10 passes and 10.01
                    // fails.
                    case 3:min = 0.0;max = 9999.99; //小于等于某数
                        try{
                            max = Double.parseDouble(temp[1]);
                        }catch(NumberFormatException e){}
                        if(value>max){
                            result = "不合格";
                        }
                        break;
                    // With "5,10" there is no third part, so the index error is caught and the
                    // range becomes 10 to 9999.99.
                    case 4:min = 0.0;max = 9999.99; //介于最小和最大值之间(含边界)
                        try{
                            min = Double.parseDouble(temp[1]);
                        }catch(NumberFormatException e){}
                        try{
                            max = Double.parseDouble(temp[2]);
                        }catch(NumberFormatException | ArrayIndexOutOfBoundsException e){}
                        if(value<min ||value>max){
                            result = "不合格";
                        }
                        break;
                    // Both bounds fail. With "6,0,100", readings of 0 and 100 fail and 50 passes.
                    case 5:min = 0.0;max = 9999.99; //介于最小和最大值之间(不含边界)
                        try{
                            min = Double.parseDouble(temp[1]);
                        }catch(NumberFormatException e){}
                        try{
                            max = Double.parseDouble(temp[2]);
                        }catch(NumberFormatException | ArrayIndexOutOfBoundsException e){}
                        if(value<=min ||value>=max){
                            result = "不合格";
                        }
                        break;
                }
            }
        }
        return result;
    }

}
