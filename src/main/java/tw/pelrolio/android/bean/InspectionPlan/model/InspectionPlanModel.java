/*
 * Keeps inspection tasks, their points, check standards, point photos and point incidents in five
 * greenDAO tables, and opens every DAO from the shared database session when the model is built.
 * Tasks, points and standards are inserted from lists, then queried by task id and filtered on the
 * must-check flag, on point state (0 not yet done, 1 done) and on tp or point id. Completing a
 * point or marking a task sets its IsUpdate flag to 1. The upload methods pick rows with that flag
 * and turn each point, with its standards, http photos and incidents, into JSON. updatePointList
 * clears the flag again once an upload has succeeded.
 */
package tw.pelrolio.android.bean.InspectionPlan.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.greendao.PointFileDao;
import tw.pelrolio.android.greendao.PointIncidentDao;
import tw.pelrolio.android.greendao.TaskBeanDao;
import tw.pelrolio.android.greendao.TaskPointDao;
import tw.pelrolio.android.greendao.TaskStandardDao;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡检计划
 */
public class InspectionPlanModel {

    /**
     * Each DAO is taken from the same session in the constructor and never reassigned, so every
     * method reads and writes through one shared session.
     */
    private final TaskBeanDao mTaskBeanDao;
    private final TaskPointDao mTaskPointDao;
    private final TaskStandardDao mTaskStandardDao;
    private final PointFileDao mPointFileDao;
    private final PointIncidentDao mPointIncidentDao;
    private LineReportModel mLineReportModel;

    public InspectionPlanModel() {
        // DatabaseManager is reached through the application context, so the model can be created
        // anywhere without passing a Context in.
        mTaskBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getTaskBeanDao();
        mTaskPointDao = DatabaseManager.getInstance(App.getApplication()).getSession().getTaskPointDao();
        mTaskStandardDao = DatabaseManager.getInstance(App.getApplication()).getSession().getTaskStandardDao();
        mPointFileDao = DatabaseManager.getInstance(App.getApplication()).getSession().getPointFileDao();
        mPointIncidentDao = DatabaseManager.getInstance(App.getApplication()).getSession().getPointIncidentDao();
        mLineReportModel = new LineReportModel();
    }

    /**
     * 清空所有表
     */
    public void deleteAll() {
        // Each table is cleared by its own call, so an exception part way through leaves the
        // earlier tables empty and the later ones untouched; cleanState can then report the mixed
        // state.
        mTaskBeanDao.deleteAll();
        mTaskPointDao.deleteAll();
        mTaskStandardDao.deleteAll();
        mPointFileDao.deleteAll();
        mPointIncidentDao.deleteAll();
    }

    public boolean cleanState() {
        // Each table is loaded in full just to count its rows, and the result is true only when
        // all five counts are zero; a single leftover photo row makes it false.
        int size1 = mTaskBeanDao.loadAll().size();
        int size2 = mTaskPointDao.loadAll().size();
        int size3 = mTaskStandardDao.loadAll().size();
        int size4 = mPointFileDao.loadAll().size();
        int size5 = mPointIncidentDao.loadAll().size();
        boolean isClean = size1 == 0 && size2 == 0 && size3 == 0 && size4 == 0 && size5 == 0;
        return isClean;
    }

    /**
     * 保存taskbean
     *
     * @param taskBeans 巡检计划列表
     */
    public void saveInspectionPlanList(List<TaskBean> taskBeans) {
        // A null list is ignored and each task is inserted one row at a time.
        if (taskBeans != null) {
            for (TaskBean taskBean : taskBeans) {
                mTaskBeanDao.insert(taskBean);
            }
        }
    }

    /**
     * 保存点位实体
     *
     * @param taskPointList 点位列表
     */
    public void saveTaskPointList(List<TaskPoint> taskPointList) {
        if (taskPointList != null) {
            for (TaskPoint taskPoint : taskPointList) {
                // Null entries are skipped so that one missing element does not stop the rest of
                // the list from being saved.
                if (taskPoint != null) {
                    mTaskPointDao.insert(taskPoint);
                }
            }
        }
    }

    /**
     * 巡检记录详情，批量保存标准
     *
     * @param taskStandards 标准
     */
    public void saveTaskStandard(List<TaskStandard> taskStandards) {
        if (taskStandards != null) {
            for (TaskStandard taskStandard : taskStandards) {
                // Null standards are skipped for the same reason as in saveTaskPointList.
                if (taskStandard != null) {
                    mTaskStandardDao.insert(taskStandard);
                }
            }
        }
    }

    /**
     * 获取数据库所有TaskBean
     *
     * @return List<TaskBean>
     */
    public List<TaskBean> loadInspectionPlanList() {
        return mTaskBeanDao.loadAll();
    }

    /**
     * 根据TaskId和系统点位，统计非必检点位数
     *
     * @param taskId  计划id
     * @param pointId 系统点位
     * @return long 点位数
     */
    public long getSysPointNum(String taskId, String pointId) {
        // The three conditions are joined with AND, so only points of this task that are not
        // must-check (IsMustCheck 0) and belong to system point pointId are counted.
        return mTaskPointDao
                .queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(0))
                .where(TaskPointDao.Properties.SysPointId.eq(pointId))
                .count();
    }

    /**
     * 按点位状态统计系统点位个数
     *
     * @param taskId  计划id
     * @param pointId 系统点位
     * @param pointState 点位状态
     * @return long
     */
    public long getSysPointNumByState(String taskId, String pointId, int pointState) {
        // Like getSysPointNum, but restricted to one PointState value. For example, pointState 1
        // gives completed points.
        return mTaskPointDao
                .queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(0))
                .where(TaskPointDao.Properties.SysPointId.eq(pointId))
                .where(TaskPointDao.Properties.PointState.eq(pointState))
                .count();
    }


    /**
     * 获取必须完成的巡检点中的已完成的必检点
     *
     * @return 必检点已完成个数
     */
    public long getCompleteMustCheckPointCount(String taskId) {
        // Counts points with IsMustCheck 1 and PointState 1; set against the size of
        // loadTaskPointList it gives must-check progress, for example 3 done of 8.
        return mTaskPointDao
                .queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(1))
                .where(TaskPointDao.Properties.PointState.eq(1))
                .count();
    }

    /**
     * 获取非必检巡检点中已完成的个数
     *
     * @return 已完成个数
     */
    public long getCompleteOtherCheckPointCount(String taskId) {
        // Counterpart of getCompleteMustCheckPointCount for points with IsMustCheck 0, to be set
        // against the size of getTaskPointList.
        return mTaskPointDao
                .queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(0))
                .where(TaskPointDao.Properties.PointState.eq(1))
                .count();
    }

    /**
     * 是否评分
     *
     * @param taskId 巡检计划Id
     * @return true 评分   false 不评分
     */
    public boolean isScore(String taskId) {
        // greenDAO unique() returns null when no task matches and throws when more than one does.
        // Only a flag value of exactly 1 gives true, so a missing task or any other value gives
        // false.
        TaskBean taskBean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return (taskBean != null && taskBean.getIsScore() == 1);
    }

    /**
     * 是否扫码
     *
     * @param taskId /
     * @return /
     */
    public boolean isScan(String taskId) {
        // Same lookup as isScore, reading the scan flag; a missing task gives false.
        TaskBean taskBean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return (taskBean != null && taskBean.getTaskPointIsScan() == 1);
    }

    /**
     * 是否必须拍照
     *
     * @param taskId 巡检计划Id
     * @return true 拍照   false 不拍照
     */
    public boolean isTaskPhotograph(String taskId) {
        // Same lookup as isScore, reading the task-level photo flag.
        TaskBean taskBean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return (taskBean != null && taskBean.getTaskPointIsPhotograph() == 1);
    }

    /**
     * 是否关联事件
     *
     * @param taskId 巡检计划Id
     * @return 是否关联事件
     */
    public boolean isIncident(String taskId) {
        // Reads the flag for problem points; the two-argument isIncident checks stored incidents
        // instead.
        TaskBean taskBean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return (taskBean != null && taskBean.getProblemPointIsIncident() == 1);
    }

    /**
     * 是否拍照
     */
    public boolean isPointPhotograph(String taskId) {
        // Reads the photo flag for problem points, which is separate from the task-level flag read
        // by isTaskPhotograph.
        TaskBean taskBean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return (taskBean != null && taskBean.getProblemPointIsPhotograph() == 1);
    }

    public boolean isDiscard(String taskId) {
        // Same pattern: true only when the task exists and its discard flag is 1.
        TaskBean taskBean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return (taskBean != null && taskBean.getIsDiscard() == 1);
    }

    /**
     * 根据TaskID获取对应的TaskBean
     *
     * @param taskId 巡检计划Id
     * @return 巡检计划
     */
    public TaskBean getInspectionPlanBean(String taskId) {
        // Returns null when the task id is unknown. The update methods below dereference the
        // result without checking it, so the task must already be saved.
        return mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
    }

    /**
     * 获取巡检点对象
     *
     * @param taskId  巡检计划
     * @param pointId 巡检点Id
     * @return 巡检点
     */
    public TaskPoint getTaskPoint(String taskId, String pointId) {
        // PointId must occur only once within a task; a second row with the same pair makes
        // unique() throw.
        return mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.PointId.eq(pointId)).unique();
    }

    /**
     * 获取非必检巡检点列表
     *
     * @param taskId 巡检计划Id
     * @return 巡检点列表
     */
    public List<TaskPoint> getTaskPointList(String taskId) {
        // IsMustCheck 0 selects the optional points; loadTaskPointList is the IsMustCheck 1
        // counterpart.
        return mTaskPointDao.queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(0)).list();
    }

    /**
     * 获取必检巡检点列表
     *
     * @param taskId 巡检计划Id
     * @return 巡检点列表
     */
    public List<TaskPoint> loadTaskPointList(String taskId) {
        return mTaskPointDao
                .queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(1)).list();
    }

    /**
     * 加载所有已处理完的巡检点
     *
     * @param taskId 巡检计划
     * @return 巡检点列表
     */
    public List<TaskPoint> loadPlanPointList(String taskId) {
        // Filters on state only, so completed points of both kinds are returned; this is the same
        // query as the onlyMustPoint branch of loadInspectionPlanPointList.
        return mTaskPointDao.queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.PointState.eq(1)).list();
    }

    /**
     * 加载未合格的标准项
     *
     * @param taskId  巡检记录
     * @param pointId 巡检点
     * @param tpId    标准结果
     * @return 标准项
     */
    public List<TaskStandard> loadUnStandardList(String taskId, String pointId, String tpId) {
        // The third argument is compared with the TaskResult column, not with TpId. The query
        // result is returned as is unless AppUtils reports it empty, in which case a new empty
        // list is returned.
        List<TaskStandard> taskStandards = mTaskStandardDao
                .queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(pointId))
                .where(TaskStandardDao.Properties.TaskResult.eq(tpId)).list();
        return AppUtils.isListEmpty(taskStandards) ? new ArrayList<>() : taskStandards;
    }

    /**
     * 巡检记录详情页面，加载巡检点位，根据计划bean，点位类型，巡检点对象是否是完成状态，返回巡检点列表
     *
     * @param taskId      巡检记录Id
     * @param onlyMustPoint true（已完成的巡检点） false（按标准类别取未完成的巡检点，按点位去重）
     * @return 巡检点
     */
    public List<TaskPoint> loadInspectionPlanPointList(String taskId, boolean onlyMustPoint) {
        // taskPoints is the returned list in both branches; hashSet records the PointIds already
        // added so that each point appears once.
        List<TaskPoint> taskPoints = new ArrayList<>();
        List<TaskStandard> taskStandards = new ArrayList<>();
        HashSet<String> hashSet = new HashSet<>();
        TaskBean taskBean = getInspectionPlanBean(taskId);
        // The task must exist or this line throws NullPointerException. Each Has flag equal to 1
        // enables one standard category below.
        boolean hasBasic = taskBean.getHasBasics() == 1;
        boolean hasProject = taskBean.getHasProject() == 1;
        boolean hasService = taskBean.getHasService() == 1;
        boolean hasOrder = taskBean.getHasOrder() == 1;
        boolean hasEnv = taskBean.getHasAmbient() == 1;
        // Category lists are appended in a fixed order: basic, engineering, customer service,
        // order, environment. A standard whose ProfessionalName contains two enabled category
        // names is appended twice, and the HashSet below removes the resulting duplicate point.
        if (!onlyMustPoint && hasBasic) {
            // 获取基础类标准项
            taskStandards.addAll(loadPointStandardListByKey(taskId, "基础类"));
        }
        if (!onlyMustPoint && hasProject) {
            // 获取工程类标准项
            taskStandards.addAll(loadPointStandardListByKey(taskId, "工程类"));
        }
        if (!onlyMustPoint && hasService) {
            // 获取客服类标准项
            taskStandards.addAll(loadPointStandardListByKey(taskId, "客服类"));
        }
        if (!onlyMustPoint && hasOrder) {
            // 获取秩序类标准项
            taskStandards.addAll(loadPointStandardListByKey(taskId, "秩序类"));
        }
        if (!onlyMustPoint && hasEnv) {
            // 获取环境类标准项
            taskStandards.addAll(loadPointStandardListByKey(taskId, "环境类"));
        }
        if (onlyMustPoint) {
            // With onlyMustPoint true the category flags and the must-check flag play no part, and
            // every completed point of the task is returned.
            taskPoints = mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                    .where(TaskPointDao.Properties.PointState.eq(1)).list();
        } else {
            // taskPoints1 refers to the same list object as taskPoints, so the points added in
            // this loop are the ones returned.
            List<TaskPoint> taskPoints1 = taskPoints;
            for (TaskStandard taskStandard : taskStandards) {
                // Passing false restricts the lookup to points with state 0, so a standard whose
                // point is already completed yields null and is dropped.
                TaskPoint taskPoint = loadInspectionPlanPointByTpID(taskStandard.getTaskId(),
                        taskStandard.getTpId(), false);
                if (taskPoint != null && !AppUtils.isBlank(taskPoint.getPointId())) {
                    // HashSet.add returns false for a PointId already seen. For example, standards
                    // on tp A and tp B that both resolve to point P1 add P1 only once, in the
                    // order the first one was met.
                    boolean isAddAllType = hashSet.add(taskPoint.getPointId());
                    if (isAddAllType){
                        taskPoints1.add(taskPoint);
                    }
                }
            }
        }
        return taskPoints;
    }

    /**
     * 巡检记录详情页面，根据TPId加载巡检点对象，该巡检点对象的点位，点位状态
     *
     * @return 巡检点
     */
    public TaskPoint loadInspectionPlanPointByTpID(String taskId, String tpId, boolean isCompletePoint) {
        // The boolean maps to state 1 or 0, and task, tpId and state together must match at most
        // one row or unique() throws.
        return mTaskPointDao.queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.TpId.eq(tpId))
                .where(TaskPointDao.Properties.PointState.eq(isCompletePoint ? 1 : 0))
                .unique();
    }

    /**
     * 扫码时，查询当前的巡检点
     *
     * @param taskId       巡检计划
     * @param pointId      巡检点
     * @param isCompleted  0（当前扫描的巡检点有未完成的） 1（当前扫描的巡检点都是完成的）
     * @return
     */
    public List<TaskPoint> loadScanPointList(String taskId, String pointId, boolean isCompleted) {
        // Returns every row for this point with the requested state; true selects state 1 and
        // false selects state 0.
        return mTaskPointDao.queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.PointId.eq(pointId))
                .where(TaskPointDao.Properties.PointState.eq(isCompleted ? 1 : 0))
                .list();
    }

    /**
     * 开始巡检
     *
     * @param taskId   巡检记录主键
     * @param planState 巡检计划状态
     * @return true（更新成功） false（更新失败）
     */
    public boolean updateInspectionPlanState(String taskId, int planState) {
        // Throws if the task does not exist. Otherwise the result is false only when the DAO
        // update throws.
        TaskBean taskBean = getInspectionPlanBean(taskId);
        // 开始巡检改状态
        taskBean.setPlanState(planState);
        return updateTaskBean(taskBean);
    }

    /**
     * 获取巡检状态
     *
     * @param taskId 巡检计划Id
     * @return int
     */
    public int getPlanState(String taskId){
        TaskBean taskBean = getInspectionPlanBean(taskId);
        // A missing task or point makes this and getPointState throw NullPointerException rather
        // than return a default state.
        return taskBean.getPlanState();
    }

    /**
     * 获取点位状态
     *
     * @return int
     */
    public int getPointState(String taskId,String pointId){
        TaskPoint taskPoint = getTaskPoint(taskId, pointId);
        return taskPoint.getPointState();
    }

    /**
     * 保存巡检时间
     *
     * @param taskId   巡检记录
     * @param didBeginTime 开始时间
     * @return true 保存成功，false，保存失败
     */
    public boolean updateInspectionPlanStartTime(String taskId, String didBeginTime) {
        TaskBean taskBean = getInspectionPlanBean(taskId);
        // Only the begin time is changed; the state is left to updateInspectionPlanState.
        taskBean.setDidBeginTime(didBeginTime);
        return updateTaskBean(taskBean);
    }

    /**
     * 完成巡检
     *
     * @param taskId    巡检记录
     * @param planState 必须更新的
     * @param finishTime 完成时间
     * @return true（保存状态成功），false（保存状态失败）
     */
    public boolean updateInspectionPlanState(String taskId, int planState, String finishTime) {
        // Overload of updateInspectionPlanState that also stores the finish time, with both
        // written in a single update.
        TaskBean inspectionPlanBean = getInspectionPlanBean(taskId);
        inspectionPlanBean.setPlanState(planState);
        inspectionPlanBean.setFinishTime(finishTime);
        return updateTaskBean(inspectionPlanBean);
    }

    /**
     * 标记Bean需要上传 (路线巡检)
     *
     * @param taskId 巡检计划Id
     */
    public void isUpdatePlanBean(String taskId) {
        TaskBean taskBean = getInspectionPlanBean(taskId);
        // 计划表标记为需要更新
        taskBean.setIsUpdate(1);
        updateTaskBean(taskBean);
    }

    /**
     * 更新巡检计划表
     *
     * @param taskBean 巡检计划
     * @return boolean
     */
    private boolean updateTaskBean(TaskBean taskBean) {
        // Any exception from the DAO is caught and turned into false. updateTaskPoint and
        // updateTaskStandard follow the same pattern for their tables.
        boolean isUpdate = true;
        try {
            mTaskBeanDao.update(taskBean);
        } catch (Exception e) {
            isUpdate = false;
        }
        return isUpdate;
    }

    /**
     * 更新点位表
     *
     * @param taskPoint 点位
     * @return boolean
     */
    public boolean updateTaskPoint(TaskPoint taskPoint){
        boolean isUpdate = true;
        try{
            mTaskPointDao.update(taskPoint);
        }catch (Exception e){
            isUpdate = false;
        }
        return isUpdate;
    }

    /**
     * 更新标准表
     *
     * @param taskStandard 标准
     * @return boolean
     */
    public boolean updateTaskStandard(TaskStandard taskStandard){
        boolean isUpdate = true;
        try{
            mTaskStandardDao.update(taskStandard);
        }catch (Exception e){
            isUpdate = false;
        }
        return isUpdate;
    }

    /**
     * 筛选有改变的点位，用于更新上传调用
     *
     * @return List<TaskPoint>
     */
    private List<TaskPoint> updateInspectionPlanPointList(String taskId) {
        // Same rows as UploadTaskPointList: points of this task still flagged with IsUpdate 1.
        return mTaskPointDao.queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsUpdate.eq(1)).list();
    }

    /**
     * 筛选巡检计划，扫描，未完成的点位，用于上传
     *
     * @param taskId 巡检计划Id
     * @return List<TaskPoint>
     */
    public List<TaskPoint> updateInspectionPlanPointScanList(String taskId) {
        List<TaskPoint> list = new ArrayList<>();
        for (TaskPoint taskPoint : updateInspectionPlanPointList(taskId)) {
            // Keeps a flagged point only if it was scanned and its state is still 0, so scanned
            // points that were then completed are excluded.
            if (taskPoint.isScan()) {
                if (taskPoint.getPointState() == 0) {//判断是否未完成
                    list.add(taskPoint);
                }
            }
        }
        return list;
    }

    /**
     * 是否有拍照记录
     *
     * @return boolean
     */
    public boolean hasFile(String taskId, String pointId) {
        // loadPointFileList already returns an empty list in place of null, and a photo of any
        // type counts.
        List<PointFile> pointFileList = loadPointFileList(taskId, pointId);
        if (pointFileList == null) {
            pointFileList = new ArrayList<>();
        }
        return pointFileList.size() > 0;
    }

    /**
     * 是否有问题拍照
     *
     * @param taskId  巡检记录
     * @param pointId 巡检点Id
     * @return true 有  false 没有
     */
    public boolean hasErrorFile(String taskId, String pointId) {
        List<PointFile> pointFiles = new ArrayList<>();
        List<PointFile> pointFileList = loadPointFileList(taskId, pointId);
        if (pointFileList == null) {
            pointFileList = new ArrayList<>();
        }
        for (PointFile pointFile : pointFileList) {
            // 不合格拍照的文件
            if (pointFile != null && pointFile.getType().contains("问题")) {
                pointFiles.add(pointFile);
            }
        }
        return pointFiles.size() > 0;
    }

    /**
     * 已完成照片拍照
     *
     * @param taskId  巡检记录
     * @param pointId 巡检点Id
     * @return true 有  false 没有
     */
    public boolean hasQualified(String taskId, String pointId) {
        // Same result as hasFile, but a query exception is not caught here.
        List<PointFile> list = mPointFileDao.queryBuilder()
                .where(PointFileDao.Properties.TaskId.eq(taskId))
                .where(PointFileDao.Properties.PointId.eq(pointId)).list();
        return list.size() > 0;
    }

    /**
     * 判断是否弃检
     *
     * @return true是 false否
     */
    public boolean isThrow(String taskId, String discardResultTip) {
        // whereOr adds (TaskResult 正常 OR TaskResult 不正常) ANDed with the task and point conditions.
        // The method is true when no standard of that point has either result; the point id comes
        // from the parameter discardResultTip.
        List<TaskStandard> taskStandards = mTaskStandardDao
                .queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(discardResultTip))
                .whereOr(TaskStandardDao.Properties.TaskResult.eq("正常"),
                        TaskStandardDao.Properties.TaskResult.eq("不正常")).list();
        taskStandards = AppUtils.isListEmpty(taskStandards) ? new ArrayList<>() : taskStandards;
        return taskStandards.size() == 0;
    }

    /**
     * 获取某巡检点的拍照
     *
     * @param taskId  /
     * @param pointId /
     * @return /
     */
    public List<PointFile> loadPointFileList(String taskId, String pointId) {
        List<PointFile> pointFiles;
        try {
             // A query exception and an empty result both produce a new empty list, so callers
             // such as hasFile and UploadFile never receive null.
             pointFiles = mPointFileDao.queryBuilder()
                    .where(PointFileDao.Properties.TaskId.eq(taskId))
                    .where(PointFileDao.Properties.PointId.eq(pointId)).list();
            if (AppUtils.isListEmpty(pointFiles)) {
                pointFiles = new ArrayList<>();
            }
        } catch (Exception e) {
            pointFiles = new ArrayList<>();
        }
        return pointFiles;
    }

    /**
     * 根据巡检记录Id和巡检点Id加载巡检点问题事件列表
     *
     * @return 事件列表
     */
    private List<PointIncident> loadPointIncidentList(String taskId, String pointId) {
        return mPointIncidentDao.queryBuilder()
                .where(PointIncidentDao.Properties.TaskId.eq(taskId))
                .where(PointIncidentDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 巡检点是否完成
     */
    public boolean isRegist(String taskId, String pointId) {
        // An empty or null standard list counts as complete. The first null standard or standard
        // with a blank result makes the method false, for example results [正常, ""] give false.
        List<TaskStandard> taskStandardList = loadPointStandardList(taskId, pointId);
        if (taskStandardList != null) {
            for (TaskStandard taskStandard : taskStandardList) {
                if (taskStandard != null && !AppUtils.isBlank(taskStandard.getTaskResult())) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 加载标准项
     *
     * @param taskId  巡检记录
     * @param pointId 巡检点
     * @return 标准项
     */
    public List<TaskStandard> loadPointStandardList(String taskId, String pointId) {
        return mTaskStandardDao
                .queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 按标准类别模糊查询标准项
     *
     * @param taskId       巡检记录
     * @param standardName 标准类别
     * @return List<TaskStandard>
     */
    public List<TaskStandard> loadPointStandardListByKey(String taskId, String standardName) {
        // LIKE with % on both sides matches the category name anywhere inside ProfessionalName,
        // for example 工程类 inside a longer name.
        return mTaskStandardDao
                .queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.ProfessionalName.like("%" + standardName + "%")).list();
    }

    /**
     * 加载某个巡检记录下的所有标准项（无论点位是否完成）
     *
     * @param taskId        计划主键
     * @param isCompleteAll 是否查询全部标准项
     * @return List<TaskStandard>
     */
    public List<TaskStandard> loadTaskStandardList(String taskId, boolean isCompleteAll) {
        List<TaskStandard> taskStandards = new ArrayList<>();
        // isCompleteAll is passed as onlyMustPoint. True collects the standards of completed
        // points; false collects those of pending points in the enabled categories.
        List<TaskPoint> taskPoints = loadInspectionPlanPointList(taskId, isCompleteAll);
        taskPoints = AppUtils.isListEmpty(taskPoints) ? new ArrayList<>() : taskPoints;
        for (TaskPoint taskPoint : taskPoints) {
            if (taskPoint != null) {
                // Standards are appended point by point, so the output is grouped by point in the
                // order of the point list.
                List<TaskStandard> taskStandardList = loadStandardList(taskId, taskPoint.getPointId());
                taskStandards.addAll(taskStandardList);
            }
        }
        return taskStandards;
    }

    /**
     * 获取该点位下的所有的标准项
     *
     * @param taskId  巡检记录
     * @param pointId 巡检点
     */
    public List<TaskStandard> loadStandardList(String taskId, String pointId) {
        return mTaskStandardDao
                .queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 加载标准项
     *
     * @param taskId       巡检记录
     * @param pointId      巡检点
     * @param standardType 标准Id
     * @return 标准项
     */
    public List<TaskStandard> loadStandardList(String taskId, String pointId, String standardType) {
        // standardType is compared with the StandardId column.
        return mTaskStandardDao
                .queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(pointId))
                .where(TaskStandardDao.Properties.StandardId.eq(standardType)).list();
    }

    /**
     * 加载标准项
     *
     * @param taskId      巡检记录
     * @param pointId     巡检点
     * @param standardId  标准Id
     * @param standardDid 具体标准
     * @return 标准项
     */
    public TaskStandard loadStandard(String taskId, String pointId, String standardId, String standardDid) {
        // Task, point, standard id and CheckStandard must together identify one row; more than one
        // match makes unique() throws.
        return mTaskStandardDao
                .queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(pointId))
                .where(TaskStandardDao.Properties.StandardId.eq(standardId))
                .where(TaskStandardDao.Properties.CheckStandard.eq(standardDid))
                .unique();
    }

    /**
     * 获取某巡检点的拍照
     *
     * @param taskId /
     * @param pointId /
     * @param type /
     * @return /
     */
    private PointFile loadPointFile(String taskId, String pointId, String type) {
        // At most one photo per task, point and type is expected, since unique() throws on more.
        return mPointFileDao.queryBuilder()
                .where(PointFileDao.Properties.TaskId.eq(taskId))
                .where(PointFileDao.Properties.PointId.eq(pointId))
                .where(PointFileDao.Properties.Type.eq(type)).unique();
    }

    /**
     * 删除某巡检点的拍照
     *
     * @return /
     */
    private boolean deletePointFile(PointFile pointFile) {
        try {
            mPointFileDao.delete(pointFile);
            return true;
        } catch (Exception ignored) {
            return true;
        }
    }

    public void updatePointFile(PointFile pointFile){
        try {
            // Exceptions are swallowed, so the caller gets no sign of whether the photo row
            // changed.
            mPointFileDao.update(pointFile);
        }catch (Exception ignored){}
    }

    /**
     * 巡检点是否有不合格项
     */
    public boolean hasUnQualified(String taskId, String pointId) {
        List<TaskStandard> taskStandardList = loadPointStandardList(taskId, pointId);
        if (taskStandardList != null) {
            for (TaskStandard taskStandard : taskStandardList) {
                // Only the exact text 不正常 counts as unqualified; other results such as 甩项 or a
                // blank do not.
                if ("不正常".equals(taskStandard.getTaskResult())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 巡检点是否有问题事件
     */
    public boolean isIncident(String taskId, String pointId) {
        List<PointIncident> pointIncidentList = mPointIncidentDao
                .queryBuilder()
                .where(PointIncidentDao.Properties.TaskId.eq(taskId))
                .where(PointIncidentDao.Properties.PointId.eq(pointId)).list();
        // Same query as loadInspectionPlanIncidentList, reduced to whether any incident row
        // exists.
        return pointIncidentList != null && pointIncidentList.size() != 0;
    }

    /**
     * 获取出现问题的事件
     *
     * @param taskId  巡检记录
     * @param pointId 巡检点
     * @return 巡检点事件
     */
    public List<PointIncident> loadInspectionPlanIncidentList(String taskId, String pointId) {
        return mPointIncidentDao.queryBuilder()
                .where(PointIncidentDao.Properties.TaskId.eq(taskId))
                .where(PointIncidentDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 更新巡检点Bean
     *
     * @param taskId          巡检计划
     * @param pointId         巡检点id
     * @param pointDidTime    完成巡检点的时间
     * @param pointDidCode    巡检点扫描人code
     * @param pointAllotUserCode 巡检点任务分配人code（未使用）
     * @return 更新成功与否
     */
    public boolean updateInspectionPlanPointScan(String taskId, String pointId, String pointDidTime, String pointDidCode, String pointAllotUserCode) {
        // The point must exist or this throws NullPointerException. Only the time and user code
        // are written; state and IsUpdate stay as they were, and pointAllotUserCode is not stored.
        TaskPoint taskPoint = mTaskPointDao.queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.PointId.eq(pointId)).unique();
        taskPoint.setDidTime(pointDidTime);
        taskPoint.setDidUserCode(pointDidCode);
        return updateTaskPoint(taskPoint);
    }

    /**
     * 巡检点拍照
     *
     * @param type    拍照类型
     * @param taskId  巡检记录
     * @param pointId 巡检点Id
     * @param img     图片路径
     * @return true 文件储存成功  false 文件储存失败
     */
    public boolean addInspectionPlanFile(String type, String taskId, String pointId, String img, String time) {
        // The row is inserted with its fields taken as given. Any exception, including from the
        // insert, makes the method return false.
        boolean isSave = true;
        try {
            PointFile pointFile = new PointFile();
            pointFile.setType(type);
            pointFile.setTaskId(taskId);
            pointFile.setPointId(pointId);
            pointFile.setFilePath(img);
            pointFile.setPhotoTime(time);
            mPointFileDao.insert(pointFile);
            return isSave;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 把扫描到的巡检点设置为已完成
     *
     * @param pointId  当前巡检的巡检点Id
     */
    public void complete(String taskId, String pointId) {
        TaskPoint taskPoint = getTaskPoint(taskId, pointId);
        // State, update flag and time are set on the same object before one write, so upload picks
        // the point up already marked done.
        taskPoint.setPointState(1);
        //标记为需要更新
        taskPoint.setIsUpdate(1);
        // The time is the current time formatted as year-month-day hour:minute:second with a
        // 24-hour clock.
        taskPoint.setDidTime(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        updateTaskPoint(taskPoint);
    }

    /**
     * 巡检点创建问题事件
     */
    public void saveInspectionPlanIncidentBean(PointIncident pointIncidentBean) {
        mPointIncidentDao.insert(pointIncidentBean);
    }

    /**
     * 删除巡检点拍照
     *
     * @param taskId  巡检记录
     * @param pointId 巡检点Id
     * @param type    拍照类型
     * @return /
     */
    public boolean delInspectionPlanFile(String taskId, String pointId, String type) {
        PointFile pointFile = loadPointFile(taskId, pointId, type);
        return deletePointFile(pointFile);
    }

    /**
     * 筛选巡检计划，是否有改变的
     * @return  有更改的计划
     */
    public List<TaskBean> updateInspectionPlanList() {
        // Returns the tasks flagged by isUpdatePlanBean.
        return mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.IsUpdate.eq(1)).list();
    }

    /**
     * 得到巡检计划中,有更新的点位
     *
     * @return java.util.List<tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint>
     */
    public List<TaskPoint> UploadTaskPointList(String taskId) {
        return mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsUpdate.eq(1)).list();
    }

    public List<TaskPoint> UploadTaskPointList(String taskId, int frist, int last) {
        // subList(frist, last) takes indices from frist inclusive to last exclusive of the flagged
        // list. For example, 0 and 20 return the first 20 flagged points, and a last greater than
        // the list size throws IndexOutOfBoundsException.
        return mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsUpdate.eq(1)).list().subList(frist, last);
    }

    /**
     * 更新点位
     *
     * @param list 点位
     */
    public void updatePointList(List<Object> list) {
        // Each element is cast to TaskPoint, so the list must hold only points. Clearing IsUpdate
        // removes them from UploadTaskPointList, and a failed update is ignored, leaving that
        // point flagged.
        for (Object o : AppUtils.isListEmpty(list) ? new ArrayList<>() : list) {
            if (o != null) {
                TaskPoint taskPoint = (TaskPoint) o;
                //点位更新后设置标记,上传成功后调用
                taskPoint.setIsUpdate(0);
                updateTaskPoint(taskPoint);
            }
        }
    }

    /**
     * 上传更新点位神器
     *
     * @param list 点位
     * @return 点位JSON数组
     */
    public JSONArray UploadTaskPoint(List<Object> list, boolean withoutApp) {
        //Point
        JSONArray Points = new JSONArray();
        // The resulting array holds one object per point with TpId, PointId, PointState, DidTime,
        // Standards, Files and Incidents.
        list = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
        try {
            for (Object o : list) {
                if (o != null) {
                    TaskPoint taskPoint = (TaskPoint) o;
                    JSONObject Point = new JSONObject();
                    Point.put("TpId", taskPoint.getTpId());
                    Point.put("PointId", taskPoint.getPointId());
                    Point.put("PointState", taskPoint.getPointState());
                    Point.put("DidTime", taskPoint.getDidTime());
                    //Standard
                    JSONArray Standard;
                    // With withoutApp true, Standards and Incidents are sent as empty arrays, but
                    // Files are still filled from the stored photos.
                    if (withoutApp) {
                        Standard = new JSONArray();
                    } else {
                        Standard = UploadStandard(taskPoint.getTaskId(), taskPoint.getPointId());
                    }
                    Point.put("Standards", Standard);
                    //File
                    JSONArray File = UploadFile(taskPoint.getTaskId(), taskPoint.getPointId());
                    Point.put("Files", File);
                    //Incident
                    JSONArray Incident;
                    if (withoutApp) {
                        Incident = new JSONArray();
                    } else {
                        Incident = UploadIncident(taskPoint.getTaskId(), taskPoint.getPointId());
                    }
                    Point.put("Incidents", Incident);
                    Points.put(Point);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Points;
    }

    /**
     * 巡检项目标准项
     *
     * @return org.json.JSONArray
     */
    private JSONArray UploadStandard(String taskId, String pointId) {
        JSONArray jsonArray = new JSONArray();
        try {
            List<TaskStandard> pointPatrolStandardBeen = loadStandardList(taskId, pointId);
            pointPatrolStandardBeen = AppUtils.isListEmpty(pointPatrolStandardBeen) ?
                    new ArrayList<>() : pointPatrolStandardBeen;
            for (TaskStandard pointPatrolStandardBeanTemporary : pointPatrolStandardBeen) {
                if (pointPatrolStandardBeanTemporary != null) {
                    JSONObject standard = new JSONObject();
                    standard.put("TsId", pointPatrolStandardBeanTemporary.getTsId());
                    // A null result is treated as empty text. 正常 or 合格 maps to 1, 甩项 to -1, and
                    // any other text, blank included, to 0; so 不正常 gives 0.
                    switch (pointPatrolStandardBeanTemporary.getTaskResult() == null ?
                            "" : pointPatrolStandardBeanTemporary.getTaskResult()) {
                        case "正常":
                        case "合格":
                            standard.put("StandardResult", 1);
                            break;
                        case "甩项":
                            standard.put("StandardResult", -1);
                            break;
                        default:
                            standard.put("StandardResult", 0);
                            break;
                    }
                    // A blank risk level is sent as an empty string.
                    standard.put("RiskLevel", AppUtils.isBlank(pointPatrolStandardBeanTemporary.getRiskLevel()) ?
                            "" : pointPatrolStandardBeanTemporary.getRiskLevel());
                    standard.put("StandardScore", pointPatrolStandardBeanTemporary.getOccupiedScore());
                    jsonArray.put(standard);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 巡检项目拍照（只上传已是网络地址的文件）
     *
     * @return org.json.JSONArray
     */
    private JSONArray UploadFile(String taskId, String pointId) {
        JSONArray jsonArray = new JSONArray();
        List<PointFile> pointPatrolImageBeen = loadPointFileList(taskId, pointId);
        pointPatrolImageBeen = AppUtils.isListEmpty(pointPatrolImageBeen) ? new ArrayList<>() : pointPatrolImageBeen;
        try {
            for (PointFile pointFile : pointPatrolImageBeen) {
                // Only paths containing http are sent, so photos still held as local paths are
                // left out of the upload.
                if (pointFile != null && pointFile.getFilePath().contains("http")) {
                    JSONObject image = new JSONObject();
                    image.put("Type", pointFile.getType());
                    image.put("FilePath", pointFile.getFilePath());
                    image.put("ShootingTime", pointFile.getPhotoTime());
                    jsonArray.put(image);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 巡检项目产生的事件
     *
     * @return org.json.JSONArray
     */
    private JSONArray UploadIncident(String taskId, String pointId) {
        JSONArray jsonArray = new JSONArray();
        List<PointIncident> inspectionPlanIncidentList = loadPointIncidentList(taskId, pointId);
        inspectionPlanIncidentList = AppUtils.isListEmpty(inspectionPlanIncidentList) ? new ArrayList<>() : inspectionPlanIncidentList;
        try {
            for (PointIncident pointIncidentBean : inspectionPlanIncidentList) {
                if (pointIncidentBean != null) {
                    JSONObject Incident = new JSONObject();
                    // Only the incident id is sent for each incident; its other fields are not
                    // included in the upload.
                    Incident.put("IncidentId", pointIncidentBean.getIncidentID());
                    jsonArray.put(Incident);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
