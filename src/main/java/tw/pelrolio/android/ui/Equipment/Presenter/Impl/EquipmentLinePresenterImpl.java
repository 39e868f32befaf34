/*
 * Drives the screen where a worker records the results of each process line for one equipment item
 * in an inspection or maintenance task, attaches photos and videos, optionally files a repair
 * report, and saves. init reads the equipment and task flags from the launching Intent and loads
 * the lines. onEditer keeps mList and the field isErr in step with what the user types. save
 * validates everything, writes each line value and then asks the view to show the state. conServe
 * writes the overall result, status and incident id and stamps the start and scan times, using the
 * note that save stored. addFile, onDelFile and initFileList maintain the attachment list and the
 * photograph and mIsErrorFile flags that save checks.
 */
package tw.pelrolio.android.ui.Equipment.Presenter.Impl;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentLinePresenter;
import tw.pelrolio.android.ui.Equipment.View.EquipmentLineView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentLinePresenterImpl implements EquipmentLinePresenter {

    private EquipmentLineView mView;
    private EquipmentTaskBeanModel mEquipmentModel;
    private LineReportModel mLineReportModel;
    private EquipmentBean mEquipmentBean;

    /**
     * Read from the "Type" extra; 1 and 2 pick the prompt wording in save, and any other value
     * gets the generic "数据异常" message.
     */
    private int type = 1;
    /**
     * When true, init hides the menu and locks the note, and exit passes the inverse to the view.
     */
    private boolean isDone = false;
    /**
     * Task kind from the "tskType" extra: "1" and "2" map to inspection and maintenance titles,
     * and anything else maps to fire inspection. It is also the key for every task lookup in the
     * model.
     */
    private String taskType;
    /**
     * Stored by save only after the result and line checks pass, and read by conServe, so conServe
     * depends on save having run first.
     */
    private String mMaintenanceNote;
    /**
     * Set by setPicType and read by toPictureEditerView and addFile. A value containing "问题" marks
     * a problem photo. It starts empty so that contains() is false before any pick.
     */
    private String picType = "";
    private String result;
    /**
     * Equipment status text written by conServe; getState or setTvStatusText replace the default.
     */
    private String mStatus;
    /**
     * True when the attachment list holds no jpg file; recomputed on every initFileList.
     */
    private boolean photograph;
    /**
     * Set by onEditer from the typed line values; save reads it as this.isErr to decide whether a
     * repair report or a problem photo is required.
     */
    private boolean isErr;
    /**
     * Becomes true once a problem photo is added and is never reset by this class.
     */
    private boolean mIsErrorFile;
    /**
     * Repair report id from setReportId; save keeps only the part before the first "|".
     */
    private String incidentId;
    /**
     * The process lines shown on screen: loaded by init, then replaced by each onEditer call.
     */
    private List<EquipmentLineBean> mList;

    public EquipmentLinePresenterImpl(EquipmentLineView view) {
        mView = view;
        mEquipmentModel = new EquipmentTaskBeanModel();
        mLineReportModel = new LineReportModel();
        // Defaults mean that save passes its blank-result check even if the user never touches the
        // result radios.
        result = "正常";
        mStatus = "正常中";
        isErr = false;
        mIsErrorFile = false;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Intent intent) {
        // All extras are read before the null check, so type, isDone and taskType are set even
        // when the screen exits at once.
        mEquipmentBean = (EquipmentBean) intent.getSerializableExtra("EquipmentBean");
        type = intent.getIntExtra("Type", 1);
        isDone = intent.getBooleanExtra("isDone", false);
        taskType = intent.getStringExtra("tskType");
        if (mEquipmentBean == null) {
            mView.showMsg("数据异常");
            mView.exit(false);
            return;
        }
        mView.initActionBar(mEquipmentBean.getEquipmentName());
        mView.initListener();
        mView.initRecyclerView();
        // A blank number is shown as an empty suffix rather than as the raw value.
        String equipmentNo = AppUtils.isBlank(mEquipmentBean.getEquipmentNO()) ? "" : mEquipmentBean.getEquipmentNO();
        mView.setTvEquipmentNumText("设备编号：" + equipmentNo);
        // Lines are looked up by task id together with the equipment-in-task id (teId).
        mList = mEquipmentModel.getLines(mEquipmentBean.getTaskId(), mEquipmentBean.getTeId());
        if (AppUtils.isListEmpty(mList)) {
            mView.showMsg("没有任何工艺线路");
            mView.exit(false);
        }
        mView.setEquipmentLineList(mList, isDone);
        // The scan prompt appears only when the task requires a scan and has not started, meaning
        // its begin time is blank.
        if (mEquipmentModel.isShouldScan(taskType, mEquipmentBean.getTaskId())
                && AppUtils.isBlank(mEquipmentModel.getEquipmentTask(taskType, mEquipmentBean.getTaskId()).getExecuteBeginTime())) {
            mView.showMsg("请先扫描设备机房二维码", true);
        }
        if (!AppUtils.isBlank(mEquipmentBean.getResultDescribe())) {
            mView.setEtNoteText(mEquipmentBean.getResultDescribe());
        }
        // Restores the saved result: "正常" and "不正常" select the matching radio, any other non-blank
        // value clears both, and a blank value leaves them untouched.
        if (!AppUtils.isBlank(mEquipmentBean.getResult())) {
            if ("正常".equals(mEquipmentBean.getResult())) {
                mView.setRbTrueSelected(true);
                mView.setRbFalseSelected(false);
            } else if ("不正常".equals(mEquipmentBean.getResult())) {
                mView.setRbTrueSelected(false);
                mView.setRbFalseSelected(true);
            } else {
                mView.setRbTrueSelected(false);
                mView.setRbFalseSelected(false);
            }
        }
        if (isDone) {
            mView.setLlMenuVisible(View.GONE);
            mView.setEtNoteEnable(false);
        } else {
            mView.setLlMenuVisible(View.VISIBLE);
            mView.setEtNoteEnable(true);
        }
    }

    /**
     * 初始化文件列表
     */
    @Override
    public void initFileList() {
        // This local list shadows the field mList and holds only the two attachment groups, never
        // process lines.
        List<FileTypeBean> mList = new ArrayList<>();

        FileTypeBean bean = new FileTypeBean();
        bean.color = R.mipmap.picture_file;
        bean.typeName = "图片附件";
        bean.files = new ArrayList<>();
        FileTypeBean bean1 = new FileTypeBean();
        bean1.color = R.mipmap.camera_file;
        bean1.typeName = "视频附件";
        bean1.files = new ArrayList<>();
        // Attachments belong to the same task id and teId pair as the lines.
        List<EquipmentFileBean> files = mEquipmentModel.getFiles(mEquipmentBean.getTaskId(), mEquipmentBean.getTeId());
        // 初始化文件列表数据
        if (files != null) {
            for (EquipmentFileBean fileBean : files) {
                String url = fileBean.getFilePath();
                if (!AppUtils.isBlank(url)) {
                    // Files are sorted by suffix alone: "a.jpg" goes to pictures, "b.mp4" goes to
                    // videos, and "c.png" is shown in neither group.
                    if (url.endsWith("jpg")) {
                        bean.files.add(url);
                    } else if (url.endsWith("mp4")) {
                        bean1.files.add(url);
                    }
                }
            }
        }

        // Pictures are always the first group and videos the second.
        mList.add(bean);
        mList.add(bean1);
        // Drives save's "请拍照" check: no picture means a photo may still be required.
        photograph = AppUtils.isListEmpty(bean.files);
        mView.setFileList(mList, isDone);
    }

    /**
     * 保存
     */
    @Override
    public void save(String note) {
        EquipmentTaskBean equipmentTaskBean = mEquipmentModel.getEquipmentTask(taskType, mEquipmentBean.getTaskId());
        // A -1 from comparing the task end time with the current minute is treated as an expired
        // task, and nothing is written.
        if (-1 == AppUtils.compareDateTime(equipmentTaskBean.getTaskEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
            mView.showMsg("任务已过期");
            return;
        }
        // An abnormal overall result needs a description; both type 1 and type 2 use the same
        // prompt here.
        if ("不正常".equals(result) && AppUtils.isBlank(note)) {
            switch (type) {
                case 1:
                case 2:
                    mView.showMsg("请填写检查描述信息");
                    break;
                default:
                    mView.showMsg("数据异常");
                    break;
            }
            return;
        }
        if (AppUtils.isBlank(result)) {
            switch (type) {
                case 1:
                    mView.showMsg("请选择维保结果");
                    break;
                case 2:
                    mView.showMsg("请选择巡检结果");
                    break;
                default:
                    mView.showMsg("数据异常");
                    break;
            }
            return;
        }
        mMaintenanceNote = note;
        // Falls back to the stored lines when onEditer has never supplied a list.
        mList = mList == null ? mEquipmentModel.getLines(mEquipmentBean.getTaskId(), mEquipmentBean.getTeId()) : mList;
        if (mList != null) {
            // A first full pass rejects any blank value before anything is written, so a missing
            // answer never causes a partial write.
            boolean isBlank = false;
            for (EquipmentLineBean bean : mList) {
                if (AppUtils.isBlank(bean.getValue())) {
                    isBlank = true;
                    break;
                }
            }
            if (isBlank) {
                mView.showMsg("还有工艺线路没有填写结果");
                return;
            }
            // The second pass grades and writes each line in order. If a later line blocks the
            // save, the lines before it have already been written.
            for (EquipmentLineBean bean : mList) {
                if (bean != null) {
                    String report = bean.getValue();
                    String lineId = bean.getTelId();
                    boolean isErr = false;
                    // Input types may arrive as "1" or "1.0" and so on, so both spellings are
                    // matched. A type outside the listed ones leaves the local isErr false.
                    switch (bean.getInputType()) {
                        case "1":
                        case "1.0":
                            // Yes/no style lines count as abnormal when the answer is one of these
                            // negative words.
                            if ("不合格".equals(report) || "异常".equals(report) || "不正常".equals(report) ||
                                    "否".equals(report) || "未完成".equals(report)) {
                                isErr = true;
                            }
                            break;
                        case "2":
                        case "2.0":
                            Log.e("value", "value:" + report);
                            double value = 0;
                            if (!AppUtils.isBlank(bean.getValue())) {
                                // Blank values were rejected in the first pass, so a value
                                // reaching this point is parsed, and it must be numeric for
                                // parseDouble to succeed.
                                value = Double.parseDouble(bean.getValue());
                            }
                            String state = checkValue(value, bean);
                            if ("不合格".equals(state)) {
                                isErr = true;
                            }
                            break;
                        case "3":
                        case "3.0":
                            if (AppUtils.isBlank(report)) {
                                isErr = true;
                            }
                            break;
                        case "4":
                        case "4.0":
                            if ("否".equals(report)) {
                                isErr = true;
                            }
                            break;
                    }
                    String reportTitle = "";
                    if (taskType.equals("1")) {
                        reportTitle = "设备巡检";
                    } else if (taskType.equals("2")) {
                        reportTitle = "设备维保";
                    } else {
                        reportTitle = "消防巡检";
                    }

                    // A count above zero of existing repair reports for this equipment under the
                    // matching title means a repair has already been filed.
                    boolean isRepaired = mLineReportModel.getEqState(reportTitle, mEquipmentBean.getTaskId(), mEquipmentBean.getTeId()) > 0;
                    // The save is blocked only when all of these hold: there is no incident id
                    // yet, this line is abnormal, the line demands an incident on malfunction,
                    // onEditer has flagged the equipment as abnormal, and no repair exists. For
                    // example, a line with mustIncidentOnMalfunction 1 and value "不合格" stops the
                    // save until setReportId supplies an id.
                    if (AppUtils.isBlank(incidentId) && isErr && bean.getMustIncidentOnMalfunction() == 1 && this.isErr && !isRepaired) {
                        mView.showMsg("有工艺线路异常(需要报修),请先报修");
                        return;
                    }
                    // The model returns false when the line cannot be written uniquely, which is
                    // reported as duplicate process-line data.
                    if (!mEquipmentModel.updateEquipmentLineValue(mEquipmentBean.getTaskId(),
                            mEquipmentBean.getTeId(),
                            lineId,
                            report)) {
                        mView.showMsg("当前设备工艺路线重复，不允许完成，请下载最新数据", true);
                        return;
                    }
                }
            }
        } else {
            mView.showMsg("还有工艺线路没有填写结果");
            return;
        }
        if (photograph) {
            // The photo is demanded only when no picture is attached and the model says this task
            // requires one.
            if (mEquipmentModel.isShouldPhoto(mEquipmentBean.getTaskId())) {
                mView.showMsg("请拍照");
                return;
            }
        }
        if (!mIsErrorFile) {
            // Abnormal equipment needs a problem photo from this session when the model marks the
            // task as requiring one.
            if (mEquipmentModel.isErrorFile(mEquipmentBean.getTaskId()) && this.isErr) {
                mView.showMsg("问题设备必须拍照");
                return;
            }
        }
        if (!AppUtils.isBlank(incidentId)) {
            if (incidentId.contains("|")) {
                // Keeps the id before the first "|": "A12|x" becomes "A12".
                incidentId = incidentId.split("\\|")[0];
            }
        }
        // Validation ends here; the overall result is written later by conServe.
        mView.showState();
    }

    /**
     * 确认保存
     */
    @Override
    public void conServe() {
        // Uses mMaintenanceNote and the trimmed incidentId prepared by save.
        if (!mEquipmentModel.updateEquipmentResult(taskType, mEquipmentBean.getTaskId(),
                mEquipmentBean.getTeId(), mMaintenanceNote, result, incidentId, mStatus)) {
            mView.showMsg("保存失败,请重试");
            return;
        } else {
            mEquipmentModel.isUpdateTaskBean(mEquipmentBean.getTaskId(), taskType);
        }
        // Includes seconds so that the later comparison with the scan time parses with the same
        // pattern.
        String time = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");

        EquipmentTaskBean equipmentTaskBean = mEquipmentModel.getEquipmentTask(taskType, mEquipmentBean.getTaskId());
        // The first save marks the task as started (status 1) with the current time.
        if (AppUtils.isBlank(equipmentTaskBean.getExecuteBeginTime())) {
            equipmentTaskBean.setTaskStatue(1);
            equipmentTaskBean.setExecuteBeginTime(time);
            mEquipmentModel.updateEquipmentTask(equipmentTaskBean);
        }
        // Updates the in-memory bean as well, so reopening from the same object shows the new
        // result and note.
        mEquipmentBean.setResult(result);
        mEquipmentBean.setResultDescribe(mMaintenanceNote);
        if (AppUtils.isBlank(mEquipmentBean.getScanTime())) {
            mEquipmentBean.setScanTime(time);
        }
        mEquipmentModel.updateEquipmentScanTime(mEquipmentBean);

        // 比较任务开始执行时间与扫码时间
        String operTime = equipmentTaskBean.getExecuteBeginTime();
        String scanTime = mEquipmentBean.getScanTime();
        // A begin time later than the scan time triggers the time dialog: for example, begin
        // 10:05:00 and scan 10:00:00. When both were just stamped with the same time, they are
        // equal and saveOk is called instead.
        if (!AppUtils.isBlank(scanTime)
                && DateUtils.parseToMillis(operTime, "yyyy-MM-dd HH:mm:ss")
                > DateUtils.parseToMillis(scanTime, "yyyy-MM-dd HH:mm:ss")) {
            mView.showTimeDialog(operTime, scanTime);
        } else {
            mView.saveOk();
        }
    }

    /**
     * 退出
     */
    @Override
    public void exit() {
        mView.exit(!isDone);
    }

    /**
     * 展示拍照选择框
     */
    @Override
    public void showCameraDialog() {
        // Tasks the model reports as in acceptance (checked against EquipmentMaintenance) refuse
        // new media before any permission check.
        if (mEquipmentModel.isAcceptance(taskType, mEquipmentBean.getTaskId(), EquipmentMaintenance.class)) {
            mView.showMsg("不允许添加图片");
        } else {
            if (!mView.checkPermission(Manifest.permission.CAMERA)) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                mView.showSelectDialog();
            }
        }
    }

    /**
     * 展示摄像选择框
     */
    @Override
    public void showVideoDialog() {
        // Uses the same acceptance and camera-permission checks as the photo path, only ending in
        // the video picker.
        if (mEquipmentModel.isAcceptance(taskType, mEquipmentBean.getTaskId(), EquipmentMaintenance.class)) {
            mView.showMsg("不允许添加图片");
        } else {
            if (!mView.checkPermission(Manifest.permission.CAMERA)) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                mView.showSelectVideoDialog();
            }
        }
    }

    /**
     * 调用系统相机
     */
    @Override
    public void toCameraView(int code) {
        mView.toCameraView(code);
    }

    /**
     * 设置拍照的位置
     */
    @Override
    public void setPicType(String picAddress, int code, boolean isVideo) {
        // Stored before branching so that the editor and addFile later know which slot the media
        // belongs to.
        this.picType = picAddress;
        if (isVideo) {
            mView.toRecordView(code);
        } else {
            // Problem photos get a camera-or-gallery chooser; other photos open the camera
            // directly.
            if (picType.contains("问题")) {
                mView.showSelectCamera();
            } else {
                mView.toCameraView(code);
            }
        }
    }

    /**
     * 跳转至图片编辑界面
     */
    @Override
    public void toPictureEditerView(String picPath) {
        // Both a blank path and a missing file mean the capture failed.
        if (AppUtils.isBlank(picPath)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(picPath);
        if (!file.exists()) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }
        mView.toPictureEditerView(picPath, picType);
    }

    /**
     * 添加文件
     */
    @Override
    public void addFile(String path, String upLoadId) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        // The file is recorded under the current picType, so setPicType must have been called
        // first.
        mEquipmentModel.updateEquipmentBeanFile(picType, mEquipmentBean.getTaskId(), mEquipmentBean.getTeId(),
                path, upLoadId, taskType);
        if (!mIsErrorFile && picType.contains("问题")) {
            mIsErrorFile = true;
        }
        // Adding the first attachment also marks the task as started when it has no begin time.
        EquipmentTaskBean equipmentTaskBean = mEquipmentModel.getEquipmentTask(taskType, mEquipmentBean.getTaskId());
        if (AppUtils.isBlank(equipmentTaskBean.getExecuteBeginTime())) {
            equipmentTaskBean.setTaskStatue(1);
            equipmentTaskBean.setExecuteBeginTime(upLoadId);
            mEquipmentModel.updateEquipmentTask(equipmentTaskBean);
        }
        // Refreshing also recomputes photograph for save.
        initFileList();
    }

    /**
     * 查看图片或者视频
     */
    @Override
    public void onOpenFile(String filePath) {
        Log.e("filePath", filePath);
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("不存在该文件");
            // A blank path is answered with a refresh of the list in case it is out of date.
            initFileList();
        } else {
            // Only jpg and mp4 can be opened; each suffix goes to its own viewer.
            if (filePath.endsWith("jpg") || filePath.endsWith("mp4")) {
                if (filePath.endsWith("jpg")) {
                    mView.toPictureView(filePath);
                } else if (filePath.endsWith("mp4")) {
                    mView.toVideoView(filePath);
                }
            } else {
                mView.showMsg("文件类型错误");
            }
        }
    }

    /**
     * 删除文件
     */
    @Override
    public void onDelFile(String filePath) {
        // A successful delete refreshes the list, which may turn photograph back to true.
        if (!mEquipmentModel.delFile(mEquipmentBean.getTaskId(), mEquipmentBean.getTeId(), filePath)) {
            mView.showMsg("删除失败,请重试");
        } else {
            mView.showMsg("删除成功");
            initFileList();
        }
    }

    /**
     * 保存维保结果
     */
    @Override
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 跳转至填写报修界面
     */
    @Override
    public void toReport() {
        if (mEquipmentBean == null) {
            mView.showMsg("数据异常");
            return;
        }
        EquipmentTaskBean equipmentTaskBean = mEquipmentModel.getEquipmentTask(taskType, mEquipmentBean.getTaskId());
        if (equipmentTaskBean == null) {
            mView.showMsg("数据异常");
            return;
        }
        String content = "";
        int n = 0;
        StringBuilder sb = new StringBuilder();
        // Builds a numbered list of abnormal lines from mList as last set by init or onEditer.
        // contains("1") matches both "1" and "1.0".
        for (EquipmentLineBean bean : mList) {
            if (bean.getInputType().contains("1")) {
                // The expected answer is derived from checkType and defaults to "是". For example,
                // checkType "合格/不合格" with value "不合格" is listed, while a blank value is skipped.
                String state = "是";
                switch (bean.getCheckType()) {
                    case "正常/不正常":
                        state = "正常";
                        break;
                    case "合格/不合格":
                        state = "合格";
                        break;
                    case "完成/未完成":
                        state = "完成";
                        break;
                }
                if (!AppUtils.isBlank(bean.getValue())) {
                    if (!state.equals(bean.getValue())) {
                        n++;
                        sb.append(n).append("、").
                                append(bean.getCheckContent()).
                                append("，检查实际值为：").
                                append(bean.getValue()).
                                append("\n");
                    }
                }
            } else if (bean.getInputType().contains("2")) {
                // A blank numeric value is graded as 0 by checkValue.
                double value = 0;
                if (!AppUtils.isBlank(bean.getValue())) {
                    value = Double.parseDouble(bean.getValue());
                }
                String state = checkValue(value, bean);
                if (!AppUtils.isBlank(state)) {
                    if (state.equals("不合格")) {
                        n++;
                        sb.append(n).append("、").
                                append(bean.getCheckContent()).
                                append("，检查实际值为：").
                                append(bean.getValue()).
                                append("\n");
                    }
                }
            }
        }
        // When nothing is abnormal, content stays empty and the report opens without a prefilled
        // description.
        if (!AppUtils.isBlank(sb.toString())) {
            String reportTitle = "";
            if (taskType.equals("1")) {
                reportTitle = "设备巡检";
            } else if (taskType.equals("2")) {
                reportTitle = "设备维保";
            } else {
                reportTitle = "消防巡检";
            }
            // Produces text such as "设备巡检不合格设备：<name>", a line "异常项：", and then
            // "1、<content>，检查实际值为：<value>".
            content = reportTitle + "不合格设备：" + mEquipmentBean.getEquipmentName() + "\n" +
                    "异常项：" + "\n" + sb.toString();
        }
        mView.toReport(mEquipmentBean.getTeId(),
                mEquipmentBean.getEquipmentId(), mEquipmentBean.getEquipmentName(),
                equipmentTaskBean.getRegionalPlace(), String.valueOf(equipmentTaskBean.getRegionalID()),
                content, taskType.equals("1") ? "设备巡检" : taskType.equals("2") ? "设备维保" : "消防巡检",
                mEquipmentBean.getTaskId());
    }

    /**
     * 填写报修界面返回后，记录报修单号
     */
    @Override
    public void setReportId(@Nullable String reportId) {
        if (mEquipmentBean == null) {
            mView.showMsg("数据异常");
            return;
        }
        // A null id is accepted and clears any earlier id.
        incidentId = reportId;
    }

    /**
     * 实时监听工艺线路是否有异常
     */
    @Override
    public void onEditer(List<EquipmentLineBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Replacing mList lets save and toReport see the values as typed, not as loaded.
        mList = list;
        // The first abnormal type-1 or type-2 line sets isErr true and stops the loop. Each normal
        // or blank line of those types resets it to false, and lines of other types leave it
        // unchanged.
        for (EquipmentLineBean bean : list) {
            if (bean.getInputType().contains("1")) {
                String state = "是";
                switch (bean.getCheckType()) {
                    case "正常/不正常":
                        state = "正常";
                        break;
                    case "合格/不合格":
                        state = "合格";
                        break;
                    case "完成/未完成":
                        state = "完成";
                        break;
                }
                if (AppUtils.isBlank(bean.getValue()) || state.equals(bean.getValue())) {
                    isErr = false;
                } else {
                    isErr = true;
                    break;
                }
            } else if (bean.getInputType().contains("2")) {
                double value = 0;
                if (!AppUtils.isBlank(bean.getValue())) {
                    value = Double.parseDouble(bean.getValue());
                }
                String state = checkValue(value, bean);
                if (AppUtils.isBlank(state) || !state.equals("不合格")) {
                    isErr = false;
                } else {
                    isErr = true;
                    break;
                }
            }
        }
        // Mirrors the flag into the conclusion radios so the overall result follows the line
        // values.
        if (isErr) {
            mView.setRbConclusionFalseChecked(true);
            mView.setRbConclusionTrueChecked(false);
        } else {
            mView.setRbConclusionFalseChecked(false);
            mView.setRbConclusionTrueChecked(true);
        }
    }

    /**
     * 将设备状态列表中的首个状态显示在界面上
     */
    @Override
    public void getState(List<EqimentStateBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Only the first state is used. A null first entry leaves both mStatus and the text
        // unchanged, and an empty list redisplays the current status.
        if (list.size() > 0) {
            EqimentStateBean eqimentStateBean = list.get(0);
            if (eqimentStateBean != null) {
                mStatus = eqimentStateBean.getEquipmentStatus();
                mView.tvStatesText(eqimentStateBean.getEquipmentStatus());
            }
        } else {
            mView.tvStatesText(mStatus);
        }
    }

    @Override
    public void getLocalState() {

    }

    /**
     * 展示手动更改状态的弹窗
     */
    @Override
    public void showDialog() {
        // The order of this list is the order shown in the dialog.
        List<String> list = new ArrayList<>();
        list.add("正常中");
        list.add("维修中");
        list.add("维保中");
        list.add("故障中");
        list.add("正常停机");
        list.add("异常停机");
        mView.showDialog(list);
    }

    /**
     * 更改界面上状态
     */
    @Override
    public void setTvStatusText(String status) {
        // The chosen status is kept so that conServe saves it.
        mStatus = status;
        mView.tvStatesText(mStatus);
    }

    /**
     * 判断工艺线路合格或不合格
     */
    private String checkValue(double value, EquipmentLineBean bean) {
        // Grades a numeric reading against the line's numType rule "code,limit[,limit2]" and
        // returns "合格" or "不合格". A blank rule, fewer than two parts or an unknown code always
        // pass. A limit that is missing or does not parse falls back to 0.0 for lower bounds and
        // 9999.99 for upper bounds.
        String result = "合格";
        String standard = bean.getNumType();
        if (!AppUtils.isBlank(standard)) {
            // The rule is comma separated: "1,10" gives code 1 with limit 10, and "5,10,20" gives
            // code 5 with limits 10 and 20.
            String[] list = standard.split(",");
            if (list.length >= 2) {
                double max, min, standardValue;
                switch (list[0]) {
                    // Codes 1 and 3 are lower limits: with limit 10, code 1 fails the value 10
                    // itself, while code 3 fails only values below 10.
                    case "1":
                        standardValue = 0.0;
                        try {
                            standardValue = Double.parseDouble(list[1]);
                        } catch (NumberFormatException e) {
                        }
                        if (value <= standardValue) {
                            result = "不合格";
                        }
                        break;
                    // Codes 2 and 4 are upper limits: with limit 50, code 2 fails 50, while code 4
                    // fails only values above 50.
                    case "2":
                        standardValue = 9999.99;
                        try {
                            standardValue = Double.parseDouble(list[1]);
                        } catch (NumberFormatException e) {
                        }
                        if (value >= standardValue) {
                            result = "不合格";
                        }
                        break;
                    case "3":
                        standardValue = 0.0;
                        try {
                            standardValue = Double.parseDouble(list[1]);
                        } catch (NumberFormatException e) {
                        }
                        if (value < standardValue) {
                            result = "不合格";
                        }
                        break;
                    case "4":
                        standardValue = 9999.99;
                        try {
                            standardValue = Double.parseDouble(list[1]);
                        } catch (NumberFormatException e) {
                        }
                        if (value > standardValue) {
                            result = "不合格";
                        }
                        break;
                    // Code 5 is an inclusive range: with "5,10,20", both 10 and 20 pass and 20.1
                    // fails. A rule with no third part keeps the upper default through the caught
                    // index error.
                    case "5":
                        min = 0.0;
                        try {
                            min = Double.parseDouble(list[1]);
                        } catch (NumberFormatException e) {
                        }
                        max = 9999.99;
                        try {
                            max = Double.parseDouble(list[2]);
                        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        }
                        if (value < min || value > max) {
                            result = "不合格";
                        }
                        break;
                    // Code 6 is an exclusive range: with "6,10,20", both 10 and 20 fail while 15
                    // passes.
                    case "6":
                        min = 0.0;
                        try {
                            min = Double.parseDouble(list[1]);
                        } catch (NumberFormatException e) {
                        }
                        max = 9999.99;
                        try {
                            max = Double.parseDouble(list[2]);
                        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        }
                        if (value <= min || value >= max) {
                            result = "不合格";
                        }
                        break;
                }
            }
        }

        return result;
    }
}
