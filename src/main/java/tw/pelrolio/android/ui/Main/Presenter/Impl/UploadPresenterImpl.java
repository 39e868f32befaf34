/*
 * Builds the list of pending offline work, grouped by category, for the view to upload, and reacts
 * to upload results and exit requests. init picks between auto-upload items passed in the intent
 * and a list that initWorkList assembles from local stores. For each stored record, initWorkList
 * prepares one main request, built from hand-concatenated JSON or Gson output, plus one request
 * per attached file that still exists. The view performs the uploads and reports back: onUploaded
 * removes finished quality records, and onAutoUploaded sets a flag that exit reads. Whether
 * mAutoUploadList is empty decides which mode init and exit follow.
 */
package tw.pelrolio.android.ui.Main.Presenter.Impl;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xutils.x;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadFileBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.model.EquipmentDao;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.impl.EquipmentModelImpl;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.service.ServiceRequests;
import tw.pelrolio.android.ui.Main.Presenter.UploadPresenter;
import tw.pelrolio.android.ui.Main.View.UploadView;
import tw.pelrolio.android.util.AppUtils;

public class UploadPresenterImpl implements UploadPresenter {
    
    private UploadView mView;
    private QualityDao mQualityModel;
    private EquipmentDao mEquipmentModel;
    /**
     * Unlike the other two models, this one is created per presenter rather than taken from a
     * shared instance.
     */
    private InspectionPlanModel mInspectionPlanModel;
    /**
     * Null or empty means manual mode; init and exit both branch on this.
     */
    private ArrayList<AutoUploadBean> mAutoUploadList;
    /**
     * Set only by onAutoUploaded and never cleared here. In auto mode, exit shows the auto-exit
     * dialog only while this is still false.
     */
    private boolean autoUploaded;  // 是否自动上传过
    
    public UploadPresenterImpl(UploadView view) {
        this.mView = view;
        this.mQualityModel = QualityModelImpl.getInstance();
        this.mEquipmentModel = EquipmentModelImpl.getInstance();
        this.mInspectionPlanModel = new InspectionPlanModel();
    }
    
    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        // getParcelableArrayListExtra returns null when the "UploadList" extra is absent. The view
        // is then told whether auto mode applies, and only manual mode scans the local stores.
        this.mAutoUploadList = intent.getParcelableArrayListExtra("UploadList");
        this.mView.initRecyclerView(!AppUtils.isListEmpty(this.mAutoUploadList));
        if (AppUtils.isListEmpty(this.mAutoUploadList)) {
            initWorkList();
        } else {
            this.mView.setAutoUploadList(this.mAutoUploadList);
        }
    }
    
@Override
public void cleanInspectionPlanBean(InspectionPlanBean inspectionPlanBean) {
	
}

    /**
     * Builds five categories in a fixed order. A category is added whenever its source query
     * returns a non-empty list, even if every record in it is skipped, so a category can reach the
     * view with no entries. Each entry pairs its source record with prepared requests; nothing is
     * sent here.
     */
    private void initWorkList() {
        // Shared by every section and overwritten for each record; null means the record has no
        // file list.
        String[] files;
        List<UploadBean> data = new ArrayList<>();
        
        // 品质核查
        UploadBean mQualityCheckUpload = new UploadBean("品质核查");
        List<QualityCheck> mQualityCheckList = this.mQualityModel.findAllChecks();
        if (!AppUtils.isListEmpty(mQualityCheckList)) {
            for (QualityCheck mCheck : mQualityCheckList) {
                if (mCheck != null && mCheck.getDetailTask() != null) {
                    QualityDetailTask mTask = mCheck.getDetailTask();
                    String taskId = mCheck.getTaskId();
                    String status = mTask.getTaskStatus();
                    // Gson serializes the stored detail points for this task. A blank result is
                    // replaced by "[]" when the payload is assembled.
                    String checkPoints = new Gson().toJson(
                            this.mQualityModel.findDetailPointsByCheck(taskId));
                    List<QualityCheckIn> checkIns = this.mQualityModel.findCheckInsByCheck(taskId);
                    if (!AppUtils.isListEmpty(checkIns)) {
                        for (QualityCheckIn checkIn : checkIns) {
                            // Check-ins without an id get a random UUID on the in-memory objects
                            // before serialization, so every item in "Record" carries an id.
                            if (AppUtils.isBlank(checkIn.getId())) {
                                checkIn.setId(UUID.randomUUID().toString());
                            }
                        }
                    }
                    String records = new Gson().toJson(checkIns);
                    // The payload is built by string concatenation. For example, taskId "T1",
                    // status "2" and empty lists give
                    // {"TaskId":"T1","TaskStatus":"2","Points":[],"Record":[]}.
                    String mData = "{" + "\"TaskId\":\"" + taskId + "\"," + "\"TaskStatus\":\""
                            + status + "\"," + "\"Points\":"
                            + (AppUtils.isBlank(checkPoints) ? "[]" : checkPoints) + "," + "\"Record\":"
                            + (AppUtils.isBlank(records) ? "[]" : records) + "}";
                    // The stored Files value is a comma-separated path list; a blank value yields
                    // null rather than an empty array.
                    files = !AppUtils.isBlank(mCheck.getFiles()) ? mCheck.getFiles().split(",")
                            : null;
                    
                    List<UploadFileBean> mFileList = new ArrayList<>();
                    if (files != null) {
                        for (String file : files) {
                            File mFile = new File(file);
                            // Paths whose file no longer exists get no upload request. However,
                            // files[0], passed below as the preview path, is still the first
                            // listed path whether or not that file exists.
                            if (mFile.exists()) {
                                UploadFileBean mFileBean = new UploadFileBean();
                                // Each existing file gets its own request carrying only that one
                                // path. Quality sections pass 1 as the first argument; equipment
                                // sections pass 2.
                                mFileBean.mRequestParams = ServiceRequests.getInstance()
                                        .saveQualityTaskFiles(1, taskId,
                                                new String[]{file});
                                mFileBean.mFile = file;
                                mFileList.add(mFileBean);
                            }
                        }
                    }
                    
                    // The arguments are: category label, task number, first listed path or "", the
                    // source record (onUploaded uses it to decide what to remove), the main
                    // request, and the per-file requests.
                    mQualityCheckUpload.tagInfoList.add(new UploadInfoBean("品质核查",
                            mTask.getTaskNO(), files == null ? "" : files[0], mCheck,
                            ServiceRequests.getInstance().saveQualityInspect(mData), mFileList));
                    
                }
            }
            data.add(mQualityCheckUpload);
        }
        
        // 品质整改
        UploadBean mQualityImproveUpload = new UploadBean("品质整改");
        // Only improvements that have a detail object are queued, and the whole detail is sent as
        // Gson JSON.
        List<QualityImprovement> mQualityImproveList = this.mQualityModel.findImprovements(true);
        
        if (!AppUtils.isListEmpty(mQualityImproveList)) {
            for (QualityImprovement mImprovement : mQualityImproveList) {
                if (mImprovement != null && mImprovement.getQualityImprovementDetail() != null) {
                    QualityImprovementDetail mDetail = mImprovement.getQualityImprovementDetail();
                    String mData = new Gson().toJson(mDetail);
                    // Falls back to "{}" if serialization comes back blank.
                    if (AppUtils.isBlank(mData)) {
                        mData = "{}";
                    }
                    
                    files = !AppUtils.isBlank(mImprovement.getFiles())
                            ? mImprovement.getFiles().split(",")
                            : null;
                    List<UploadFileBean> mFileList = new ArrayList<>();
                    if (files != null) {
                        for (String file : files) {
                            File mFile = new File(file);
                            if (mFile.exists()) {
                                UploadFileBean mFileBean = new UploadFileBean();
                                mFileBean.mRequestParams = ServiceRequests.getInstance()
                                        .saveQualityTaskFiles(1,
                                                mImprovement.getTaskId(), new String[]{file});
                                mFileBean.mFile = file;
                                mFileList.add(mFileBean);
                            }
                        }
                    }
                    // Same shape as the check entries, but the main request is
                    // saveQualityIsOkApproved and the task number comes from the improvement.
                    mQualityImproveUpload.tagInfoList.add(new UploadInfoBean("品质整改",
                            mImprovement.getTaskNO(), files == null ? "" : files[0], mImprovement,
                            ServiceRequests.getInstance().saveQualityIsOkApproved(mData),
                            mFileList));
                }
            }
            data.add(mQualityImproveUpload);
        }
        // 设备维保
        UploadBean mEquipmentUpload = new UploadBean("设备维保");
        // Maintenance payloads are assembled by hand. Each equipment becomes an object holding its
        // line values, and every equipment's file list is merged into one path string.
        List<EquipmentMaintenance> mEquipmentList = this.mEquipmentModel.findMaintenances(true);
        if (!AppUtils.isListEmpty(mEquipmentList)) {
            for (EquipmentMaintenance mMaintenance : mEquipmentList) {
                if (mMaintenance != null) {
                    String filePaths = "";
                    // Opens the JSON array. Each object is appended with a trailing comma, and the
                    // last comma is trimmed after the loop.
                    String equipments = "[";
                    List<EquipmentBean> equipmentBeans = mMaintenance.getEquipments();
                    if (!AppUtils.isListEmpty(equipmentBeans)) {
                        for (EquipmentBean equipmentBean : equipmentBeans) {
                            // Appends this equipment's paths plus a comma. For example, equipment
                            // files "a.jpg,b.jpg", "" and "c.jpg" give "a.jpg,b.jpg,c.jpg,", and
                            // the trim below removes the final comma.
                            filePaths += AppUtils.isBlank(equipmentBean.getFiles()) ? ""
                                    : equipmentBean.getFiles() + ",";
                            String itemList = "[";
                            List<EquipmentLineBean> mLineList = equipmentBean.getEquipmentLines();
                            if (!AppUtils.isListEmpty(mLineList)) {
                                for (EquipmentLineBean mLineBean : mLineList) {
                                    itemList +=
                                            "{\"TaskLineId\":\"" + mLineBean.getTaskLineId() + "\","
                                                    + "\"Value\":\"" + mLineBean.getValue() + "\"}"
                                                    + ",";
                                }
                                // The trim runs only when at least one line was appended, so an
                                // equipment with no lines gets "LineList":[] instead of losing its
                                // opening bracket.
                                itemList = itemList.substring(0, itemList.length() - 1);
                            }
                            itemList += "]";
                            equipments += "{" + "\"TaskEquiId\":\"" + equipmentBean.getTaskEqId()
                                    + "\"," + "\"PollingNote\":\"" + equipmentBean.getPollingNote()
                                    + "\"," + "\"PollingResult\":\""
                                    + equipmentBean.getPollingResult() + "\"," + "\"IsMend\":\""
                                    + equipmentBean.getIsMend() + "\"," + "\"BSBH\":\""
                                    + equipmentBean.getBSBH() + "\"," + "\"EquipmentStatus\":\""
                                    + equipmentBean.getEquipmentStatus() + "\"," + "\"EquiId\":\""
                                    + equipmentBean.getEquiId() + "\"," + "\"LineList\":" + itemList
                                    + "}" + ",";
                            
                        }
                        // In this branch at least one object was appended, so the last character
                        // is always a comma. With no equipment, the array stays "[" and becomes
                        // "[]" below.
                        equipments = equipments.substring(0, equipments.length() - 1);
                        // The guard stops substring from being called on an empty string when no
                        // equipment had files.
                        if (!AppUtils.isBlank(filePaths)) {
                            filePaths = filePaths.substring(0, filePaths.length() - 1);
                        }
                    }
                    equipments += "]";
                    // A single-element array holding the task header and its equipment list. Key
                    // spellings such as "CheckNoto" and "EquipentList" are part of what is sent,
                    // so renaming them changes the request.
                    String mData = "[{\"TaskId\":\"" + mMaintenance.getTaskId() + "\","
                            + "\"PollingPerson\":\"" + mMaintenance.getPollingPerson() + "\","
                            + "\"PollingDate\":\"" + mMaintenance.getPollingDate() + "\","
                            + "\"CheckNoto\":\"" + mMaintenance.getCheckNoto() + "\","
                            + "\"CheckRusult\":\"" + mMaintenance.getCheckRusult() + "\","
                            + "\"CheckTime\":\"" + mMaintenance.getCheckTime() + "\","
                            + "\"EquipentList\":" + equipments + "}]";
                    // Splits the merged path string back into individual paths for the per-file
                    // requests.
                    files = !AppUtils.isBlank(filePaths) ? filePaths.split(",") : null;
                    List<UploadFileBean> mFileList = new ArrayList<>();
                    if (files != null) {
                        for (String file : files) {
                            File mFile = new File(file);
                            if (mFile.exists()) {
                                UploadFileBean mFileBean = new UploadFileBean();
                                mFileBean.mRequestParams = ServiceRequests.getInstance()
                                        .saveQualityTaskFiles(2,
                                                mMaintenance.getTaskId(), new String[]{file});
                                mFileBean.mFile = file;
                                mFileList.add(mFileBean);
                            }
                        }
                    }
                    // Entries use the maintenance task number, with submitMaintenanceTaskList as
                    // the main request.
                    mEquipmentUpload.tagInfoList.add(new UploadInfoBean("设备维保",
                            mMaintenance.getTaskNO(), files == null ? "" : files[0], mMaintenance,
                            ServiceRequests.getInstance().submitMaintenanceTaskList(mData),
                            mFileList));
                }
            }
            data.add(mEquipmentUpload);
        }
        
        // 设备巡检
        UploadBean mEquipmentPatrolUpload = new UploadBean("设备巡检");
        // Built the same way as maintenance. Only the header fields differ (doTime replaces the
        // check fields), and submitEquipmentTaskList is used as the main request.
        List<EquipmentPatrol> mEquipmentPatrolList = this.mEquipmentModel.findPatrols(true);
        if (!AppUtils.isListEmpty(mEquipmentPatrolList)) {
            for (EquipmentPatrol mPatrol : mEquipmentPatrolList) {
                if (mPatrol != null) {
                    String filePaths = "";
                    String equipments = "[";
                    List<EquipmentBean> equipmentBeans = mPatrol.getEquipments();
                    if (!AppUtils.isListEmpty(equipmentBeans)) {
                        for (EquipmentBean equipmentBean : equipmentBeans) {
                            filePaths += AppUtils.isBlank(equipmentBean.getFiles()) ? ""
                                    : equipmentBean.getFiles() + ",";
                            String itemList = "[";
                            List<EquipmentLineBean> mLineList = equipmentBean.getEquipmentLines();
                            if (!AppUtils.isListEmpty(mLineList)) {
                                for (EquipmentLineBean mLineBean : mLineList) {
                                    itemList +=
                                            "{\"TaskLineId\":\"" + mLineBean.getTaskLineId() + "\","
                                                    + "\"Value\":\"" + mLineBean.getValue() + "\"}"
                                                    + ",";
                                }
                                itemList = itemList.substring(0, itemList.length() - 1);
                            }
                            itemList += "]";
                            equipments += "{" + "\"TaskEquiId\":\"" + equipmentBean.getTaskEqId()
                                    + "\"," + "\"PollingNote\":\"" + equipmentBean.getPollingNote()
                                    + "\"," + "\"PollingResult\":\""
                                    + equipmentBean.getPollingResult() + "\"," + "\"IsMend\":\""
                                    + equipmentBean.getIsMend() + "\"," + "\"BSBH\":\""
                                    + equipmentBean.getBSBH() + "\"," + "\"EquipmentStatus\":\""
                                    + equipmentBean.getEquipmentStatus() + "\"," + "\"EquiId\":\""
                                    + equipmentBean.getEquiId() + "\"," + "\"LineList\":" + itemList
                                    + "}" + ",";
                        }
                        // The same trailing-comma trim as in the maintenance section, reached only
                        // when there is at least one equipment.
                        equipments = equipments.substring(0, equipments.length() - 1);
                        if (!AppUtils.isBlank(filePaths)) {
                            filePaths = filePaths.substring(0, filePaths.length() - 1);
                        }
                    }
                    equipments += "]";
                    // The patrol header holds TaskId, PollingPerson, PollingDate, doTime and
                    // EquipentList, again inside a single-element array.
                    String mData = "[{\"TaskId\":\"" + mPatrol.getTaskId() + "\","
                            + "\"PollingPerson\":\"" + mPatrol.getPollingPerson() + "\","
                            + "\"PollingDate\":\"" + mPatrol.getPollingDate() + "\","
                            + "\"doTime\":\"" + mPatrol.getDoTime() + "\"," + "\"EquipentList\":"
                            + equipments + "}]";
                    files = !AppUtils.isBlank(filePaths) ? filePaths.split(",") : null;
                    List<UploadFileBean> mFileList = new ArrayList<>();
                    if (files != null) {
                        for (String file : files) {
                            File mFile = new File(file);
                            if (mFile.exists()) {
                                UploadFileBean mFileBean = new UploadFileBean();
                                mFileBean.mRequestParams = ServiceRequests.getInstance()
                                        .saveQualityTaskFiles(2,
                                                mPatrol.getTaskId(), new String[]{file});
                                mFileBean.mFile = file;
                                mFileList.add(mFileBean);
                            }
                        }
                    }
                    mEquipmentPatrolUpload.tagInfoList.add(new UploadInfoBean("设备巡检",
                            mPatrol.getTaskNO(), files == null ? "" : files[0], mPatrol,
                            ServiceRequests.getInstance().submitEquipmentTaskList(mData),
                            mFileList));
                }
            }
            data.add(mEquipmentPatrolUpload);
        }
        
        // 巡查计划
        UploadBean mInspectionPlanUpLoad = new UploadBean("巡查计划");
        
        // Inspection plan tasks come from the plan model rather than the DAOs. Each becomes an
        // entry with a four-field JSON body.
        List<TaskBean> mTaskBeans = mInspectionPlanModel.updateInspectionPlanList();
        if (!AppUtils.isListEmpty(mTaskBeans)) {
            for (TaskBean mTaskBean : mTaskBeans) {
                if (mTaskBean != null) {
                    
                    // A single object with TaskId, TaskState taken from the plan state, and begin
                    // and end times, each written as a quoted string.
                    String taskData = "{" + "\"TaskId\":\"" + mTaskBean.getTaskId() + "\","
                            + "\"TaskState\":\"" + mTaskBean.getPlanState() + "\","
                            + "\"DidBeginTime\":\"" + mTaskBean.getDidBeginTime() + "\","
                            + "\"DidEndTime\":\"" + mTaskBean.getEndTime() + "\"" + "}";
                    
                    // Stays empty: plan entries never carry file requests, and their preview path
                    // is "".
                    List<UploadFileBean> mFileList = new ArrayList<>();
                    // Called once per task id before that task's entry is queued.
                    mInspectionPlanModel.UploadTaskPointList(mTaskBean.getTaskId());
                    
                    Log.e("Data", taskData);
                    Log.e("开始结束时间", mTaskBean.getDidBeginTime() + ":" + mTaskBean.getFinishTime());
                    
                    // Inspection entries are labelled with the plan name instead of a task number.
                    mInspectionPlanUpLoad.tagInfoList.add(new UploadInfoBean("巡查计划",
                            mTaskBean.getPlanName(), "", mTaskBean,
                            ServiceRequests.getInstance().uploadTaskData(taskData), mFileList));
                }
                
            }
            data.add(mInspectionPlanUpLoad);
        }
        
        // The view receives only the categories whose source query returned data, in the order
        // built above.
        this.mView.setUploadList(data);
    }
    
    @Override
    public void exit() {
        // Manual mode: leaving after an upload runs the model calls in the background and then
        // closes. Leaving before any upload asks for confirmation through showExitDialog.
        if (AppUtils.isListEmpty(this.mAutoUploadList)) {
            if (this.mView.isUploaded()) {
                this.mView.showMsg("正在清理数据");
                // x.task().run hands the work to the xUtils background executor, so the three
                // model calls don't block the UI; the message is shown before they start.
                x.task().run(new Runnable() {
                    
                    @Override
                    public void run() {
                        UploadPresenterImpl.this.mQualityModel.hasPendingChecks();
                        UploadPresenterImpl.this.mEquipmentModel.hasRecords();
                        UploadPresenterImpl.this.mInspectionPlanModel.deleteAll();

                        // postDelayed runs on the main thread, so view.exit is called about 1000
                        // ms after the model calls finish, not immediately.
                        x.task().postDelayed(new Runnable() {
                            
                            @Override
                            public void run() {
                                UploadPresenterImpl.this.mView.exit();
                            }
                        }, 1000);
                    }
                });
            } else {
                this.mView.showExitDialog();
            }
        } else {
            // Auto mode: the dialog appears only if onAutoUploaded has not yet been called, and
            // exitAutoUpload is called in either case.
            if (!this.autoUploaded) {
                this.mView.showAutoExitDialog();
            }
            this.mView.exitAutoUpload();
        }
    }
    
    @Override
    public void onUploaded(UploadInfoBean info) {
        // Only quality checks and improvements are removed here. Equipment and inspection plan
        // records are left untouched by this method, and a null info or source object does
        // nothing.
        if (info != null && info.mObject != null) {
            if (info.mObject instanceof QualityCheck) {
                this.mQualityModel.removeCheck((QualityCheck) info.mObject);
            } else if (info.mObject instanceof QualityImprovement) {
                this.mQualityModel.removeImprovement((QualityImprovement) info.mObject);
            }
        }
    }
    
    @Override
    public void onAutoUploaded() {
        // Never reset in this class, so once it is set, every later exit in auto mode skips the
        // dialog.
        this.autoUploaded = true;
    }
    
}
