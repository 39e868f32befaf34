/*
 * Keeps inspection tasks on the device with greenDAO DAOs. It saves downloaded tasks, equipment,
 * parameter lines, files and incidents, and answers list and count queries for the task tabs. It
 * also records scan, result and completion state, then reads those results back as nested JSON
 * arrays for upload. Most tables carry a TaskType, so one type can be cleared from all eight
 * tables at once. TaskStatue moves from scan (1) to finish (2), and a separate IsUpload flag marks
 * finished tasks for upload. Equipment results are keyed by TaskId and TeId, and space-point
 * results by TaskId and TsId.
 */
package tw.pelrolio.android.bean.NewEquipment.model;

import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.greendao.EquipmentBeanDao;
import tw.pelrolio.android.greendao.EquipmentFileBeanDao;
import tw.pelrolio.android.greendao.EquipmentIncidentBeanDao;
import tw.pelrolio.android.greendao.EquipmentLineBeanDao;
import tw.pelrolio.android.greendao.EquipmentTaskBeanDao;
import tw.pelrolio.android.greendao.SpaceFileBeanDao;
import tw.pelrolio.android.greendao.SpaceIncidentBeanDao;
import tw.pelrolio.android.greendao.SpaceLineBeanDao;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds no state besides the eight DAO references. Every field asks DatabaseManager.getInstance
 * with the application context for its session, so the methods below all read and write the same
 * tables no matter which instance calls them.
 */
public class EquipmentTaskBeanModel {
    /**
     * Task rows also hold the space-point result (SpaceResult and SpaceResultDescribe, written by
     * updateSpaceResult). There is no separate space table here; the task row found by TaskId and
     * TsId carries that result.
     */
    private EquipmentTaskBeanDao taskBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getEquipmentTaskBeanDao();
    private EquipmentBeanDao equipmentBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getEquipmentBeanDao();
    private EquipmentLineBeanDao lineBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getEquipmentLineBeanDao();
    private EquipmentFileBeanDao fileBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getEquipmentFileBeanDao();

    /**
     * The space-side DAOs hold parameter lines, incidents and files for patrol points, keyed by
     * TaskId and TsId instead of TaskId and equipment id.
     */
    private EquipmentIncidentBeanDao incidentBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getEquipmentIncidentBeanDao();
    private SpaceLineBeanDao spaceLineBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getSpaceLineBeanDao();
    private SpaceIncidentBeanDao spaceIncidentBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getSpaceIncidentBeanDao();
    private SpaceFileBeanDao spaceFileBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getSpaceFileBeanDao();

    /**
     * Returns every equipment line row across all task types and tasks, without a filter.
     */
    public List<EquipmentLineBean> getlineBeanDao() {
        return lineBeanDao.queryBuilder().list();
    }

    /**
     * Removes every row of the given type from each of the eight tables.
     * executeDeleteWithoutDetachingEntities runs a plain SQL delete and leaves entities already
     * loaded in the greenDAO identity scope as they are. Any bean objects still held in memory may
     * therefore outlive their deleted rows.
     */
    public void deleteAll(String taskType) {
        taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType)).buildDelete().executeDeleteWithoutDetachingEntities();
        equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties.TaskType.eq(taskType)).buildDelete().executeDeleteWithoutDetachingEntities();
        lineBeanDao.queryBuilder().where(EquipmentLineBeanDao.Properties.TaskType.eq(taskType)).buildDelete().executeDeleteWithoutDetachingEntities();
        fileBeanDao.queryBuilder().where(EquipmentFileBeanDao.Properties.TaskType.eq(taskType)).buildDelete().executeDeleteWithoutDetachingEntities();
        incidentBeanDao.queryBuilder().where(EquipmentIncidentBeanDao.Properties.TaskType.eq(taskType)).buildDelete().executeDeleteWithoutDetachingEntities();
        spaceLineBeanDao.queryBuilder().where(SpaceLineBeanDao.Properties.TaskType.eq(taskType)).buildDelete().executeDeleteWithoutDetachingEntities();
        spaceIncidentBeanDao.queryBuilder().where(SpaceIncidentBeanDao.Properties.TaskType.eq(taskType)).buildDelete().executeDeleteWithoutDetachingEntities();
        spaceFileBeanDao.queryBuilder().where(SpaceFileBeanDao.Properties.TaskType.eq(taskType)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /*获取本章对应的所有任务点*/
    public List<EquipmentTaskBean> getJiFangList(String spId) {
        // The argument is matched against the TaskType column, so this returns all tasks of that
        // type across every space.
        return taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(spId)).list();
    }

    /**
     * A null list saves nothing, and null elements are skipped. insertOrReplace overwrites a row
     * whose key already exists, so saving the same tasks again does not add duplicates.
     */
    public void saveEquipmentTaskList(List<EquipmentTaskBean> list) {
        for (int i = 0; list != null && i < list.size(); ++i) {
            if (list.get(i) == null)
                continue;
            taskBeanDao.insertOrReplace(list.get(i));
        }
    }

    /**
     * Stamps taskType onto each passed bean before saving, which changes the caller's objects.
     * This stamp is what lets deleteAll(taskType) find these rows later.
     */
    public void saveEquipment(List<EquipmentBean> list, String taskType) {
        for (int i = 0; list != null && i < list.size(); ++i) {
            if (list.get(i) == null)
                continue;
            list.get(i).setTaskType(taskType);
            equipmentBeanDao.insertOrReplace(list.get(i));
        }
    }

    /*保存工艺线路*/
    public void saveEquipmentLine(List<EquipmentLineBean> list, String taskType) {
        for (int i = 0; list != null && i < list.size(); ++i) {
            if (list.get(i) == null)
                continue;
            list.get(i).setTaskType(taskType);
            lineBeanDao.insertOrReplace(list.get(i));
        }
    }

    /*保存巡查线路点*/
    public void saveSpaceLine(List<SpaceLineBean> list, String tasktype) {
        for (int i = 0; list != null && i < list.size(); ++i) {
            if (list.get(i) == null)
                continue;
            list.get(i).setTaskType(tasktype);
            // The default from getValue replaces whatever Value the bean came with. For example,
            // inputType 2 with NumType "1,20" stores "20.1".
            list.get(i).setValue(getValue(list.get(i).getInputType(),list.get(i).getNumType()));
            // Despite its name, getSpaceLineBean deletes the matching rows. It must run before
            // insertOrReplace, or the delete would remove the row just written.
            getSpaceLineBean(tasktype, list.get(i).getTaskId(), list.get(i).getTslId());
            spaceLineBeanDao.insertOrReplace(list.get(i));
        }
    }

    /**
     * 获取巡检任务列表
     *
     * @param taskType        任务类型
     * @param currentPosition 在Tab中所处的选项卡
     * @param tsId            区域Id
     * @return
     */
    public List<EquipmentTaskBean> getEquipmentTaskList(String taskType, int currentPosition, String tsId, boolean isSelect) {
        // Two query paths exist. With a blank tsId, the tab is filtered in SQL only and isSelect
        // is ignored. With a tsId, the query is also limited to SpaceId, and isSelect decides
        // whether the result is cut down to tasks whose time window contains the current moment.
        List<EquipmentTaskBean> sub_tasks = null;
        //表示未根据楼宇ID进行分类
        if (AppUtils.isBlank(tsId)) {
            // Positions 1 to 3 keep only tasks with TaskStatue below 2. Position 1 bounds
            // TaskEndTime by getDateRangeByType(2) and position 2 by getDateRangeByType(4);
            // position 3 has no date limit. The le comparison works on the stored text, and for
            // the fixed-width yyyy-MM-dd HH:mm:ss form used in this class, text order matches time
            // order.
            switch (currentPosition) {
                case 1:
                    sub_tasks = taskBeanDao.queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRangeByType(2)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    break;
                case 2:
                    sub_tasks = taskBeanDao.queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRangeByType(4)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    break;
                case 3:
                    sub_tasks = taskBeanDao.queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    break;

                // Covers position 0 and any value other than 1 to 3. It lists only tasks whose
                // TaskStatue is exactly 2, the value updateEquipmentTaskState writes when a task
                // is finished.
                default:
                    sub_tasks = taskBeanDao.queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.eq(2))
                            .list();
                    break;
            }
            //表示根据楼宇id进行分类
        } else {
            // The clock is read once, so every task in the loop is checked against the same
            // instant and a slow loop cannot move the boundary partway through.
            long millis = System.currentTimeMillis();
            switch (currentPosition) {
                case 1:

                    // sub_tasks collects only tasks whose window strictly contains now. With begin
                    // 08:00:00 and end 10:00:00, a check at 09:30 includes the task, but a check
                    // at exactly 10:00:00.000 leaves it out.
                    sub_tasks = new ArrayList<>();
                    List<EquipmentTaskBean> allTask = taskBeanDao.queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(tsId))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRangeByType(2)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    // Whatever isListEmpty flags is replaced with a fresh empty list, so the loop
                    // and the size() call in the log below always have a list to work on.
                    if (AppUtils.isListEmpty(allTask)) {
                        allTask = new ArrayList<>();
                    }
                    for (EquipmentTaskBean bean : allTask) {
                        long timeStart = DateUtils.parseToMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long timeOver = DateUtils.parseToMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                        if (millis > timeStart && millis < timeOver) {
                            sub_tasks.add(bean);
                        }
                    }
                    // Logs at error level the isSelect flag, the query size, the in-window size
                    // and the clock value used.
                    Log.e("设备巡检进入了天数", isSelect + ":" + allTask.size() + ":" + sub_tasks.size() + ":" + millis + ":");
                    // When isSelect is false, the window filtering is thrown away and every row
                    // from the query is returned. The loop above still runs in that case.
                    if (!isSelect) {
                        sub_tasks = allTask;
                    }
                    break;
                case 2:
                    sub_tasks = new ArrayList<>();
                    // Position 2 with a space id adds a lower bound, TaskBeginTime at or after
                    // getDateRangeByType(3), on top of the end-time bound used without a space id.
                    allTask = taskBeanDao.queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(tsId))
                            .where(EquipmentTaskBeanDao.Properties.TaskBeginTime.ge(DateUtils.getDateRangeByType(3)))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRangeByType(4)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    if (AppUtils.isListEmpty(allTask)) {
                        allTask = new ArrayList<>();
                    }
                    for (EquipmentTaskBean bean : allTask) {
                        long timeStart = DateUtils.parseToMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long timeOver = DateUtils.parseToMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");

                        if (millis > timeStart && millis < timeOver) {
                            sub_tasks.add(bean);
                        }

                    }
                    if (!isSelect) {
                        sub_tasks = allTask;
                    }
                    break;
                case 3:
                    sub_tasks = new ArrayList<>();
                    // Position 3 with a space id has no date bound in SQL. Only the isSelect
                    // window check can narrow it.
                    allTask = taskBeanDao.queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(tsId))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    if (AppUtils.isListEmpty(allTask)) {
                        allTask = new ArrayList<>();
                    }
                    for (EquipmentTaskBean bean : allTask) {
                        long timeStart = DateUtils.parseToMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long timeOver = DateUtils.parseToMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");

                        if (millis > timeStart && millis < timeOver) {
                            sub_tasks.add(bean);
                        }
                    }
                    if (!isSelect) {
                        sub_tasks = allTask;
                    }
                    break;

                default:
                    sub_tasks = new ArrayList<>();
                    // Finished tasks (status 2) at the space. With isSelect true, only those whose
                    // window still contains now are kept, so one finished after its window closed
                    // drops out of this tab.
                    allTask = taskBeanDao.queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(tsId))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.eq(2))
                            .list();
                    if (AppUtils.isListEmpty(allTask)) {
                        allTask = new ArrayList<>();
                    }
                    for (EquipmentTaskBean bean : allTask) {
                        long timeStart = DateUtils.parseToMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long timeOver = DateUtils.parseToMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");

                        if (millis > timeStart && millis < timeOver) {
                            sub_tasks.add(bean);
                        }
                    }
                    if (!isSelect) {
                        sub_tasks = allTask;
                    }
                    break;
            }
        }
        return sub_tasks;
    }

    /**
     * 获取待完成任务数量
     *
     * @param taskType        任务类型
     * @param currentPosition 在Tab中所处的选项卡
     * @return
     */
    public long getEquipmentTaskCount(String taskType, int currentPosition) {
        // Mirrors the blank-tsId branch of getEquipmentTaskList, with count() instead of list().
        // It filters neither by space nor by time window, so when the list is built with a tsId or
        // with isSelect, its size can be smaller than this count.
        long sub_tasks = 0;
        switch (currentPosition) {
            case 1:
                sub_tasks = taskBeanDao.queryBuilder()
                        .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                        .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRangeByType(2)))
                        .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                        .count();
                break;
            case 2:
                sub_tasks = taskBeanDao.queryBuilder()
                        .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                        .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRangeByType(4)))
                        .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                        .count();
                break;
            case 3:
                sub_tasks = taskBeanDao.queryBuilder()
                        .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                        .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                        .count();
                break;

            default:
                sub_tasks = taskBeanDao.queryBuilder()
                        .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                        .where(EquipmentTaskBeanDao.Properties.TaskStatue.eq(2))
                        .count();
                break;
        }
        return sub_tasks;
    }

    /**
     * 未完成任务扫码时，更新任务扫码状态
     *
     * @param taskType 任务类型
     * @param tsId     楼宇ID
     */
    public long onKeyUpdatePoint(String taskType, String tsId) {
        // Marks every task of this type at the space whose window contains now. Each gets IsScan
        // true and TaskStatue 1, and ExecuteBeginTime only if it is still blank, so a rescan keeps
        // the first start time. The query has no status filter, so the status of any in-window
        // task becomes 1. The return value counts updated tasks: three tasks at the space with two
        // current give 2, and 0 means none is current.
        long count = 0;
        List<EquipmentTaskBean> tasks = taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(tsId))
                .list();
        if (!AppUtils.isListEmpty(tasks)) {

            long millis = System.currentTimeMillis();
            for (EquipmentTaskBean bean : tasks) {
                long timeStart = DateUtils.parseToMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                long timeOver = DateUtils.parseToMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");

                if (millis > timeStart && millis < timeOver) {
                    ++count;
                    if (AppUtils.isBlank(bean.getExecuteBeginTime()))
                        bean.setExecuteBeginTime(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    bean.setIsScan(true);
                    bean.setTaskStatue(1);
                    updateEquipmentTaskBean(bean);
                }
            }
        }

        return count;
    }

    /**
     * Shared write for the scan and state-change methods. An exception from update stops here and
     * does not reach those callers.
     */
    private void updateEquipmentTaskBean(EquipmentTaskBean bean) {
        try {
            taskBeanDao.update(bean);
        } catch (Exception ex) {
        }
    }

    /**
     * greenDAO's unique() returns null when no row matches and throws when more than one row
     * matches. The pair TaskType and TaskId is expected to identify at most one task, and the
     * callers below depend on that.
     */
    public EquipmentTaskBean getEquipmentTask(String taskType, String taskId) {
        return taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType)).where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId)).unique();
    }

    /**
     * Unlike updateEquipmentTaskBean, this lets DAO exceptions reach the caller.
     */
    public void updateEquipmentTask(EquipmentTaskBean mEquipmentTaskBean) {
        taskBeanDao.update(mEquipmentTaskBean);
    }

    /**
     * A task counts as started once ExecuteBeginTime is non-blank. That field is first written by
     * onKeyUpdatePoint, updateEquipmentTaskScanState or updateEquipmentScanTime.
     */
    public boolean getEquipmentTaskSpaceState(String taskType, String taskId) {
        EquipmentTaskBean task = getEquipmentTask(taskType, taskId);
        if (task == null || AppUtils.isBlank(task.getExecuteBeginTime())) {
            return false;
        }
        return true;
    }

    /**
     * 是否需要进行区域巡查扫码
     *
     * @param taskType
     * @param taskId
     * @return
     */
    public boolean isShouldScan(String taskType, String taskId) {
        // Only a SpaceIsScan value of exactly 1 requires a space scan. A missing task or any other
        // value returns false.
        EquipmentTaskBean task = getEquipmentTask(taskType, taskId);
        if (task == null || task.getSpaceIsScan() != 1) {
            return false;
        }
        return true;
    }

    /**
     * 是否需要进行设备扫码
     *
     * @param taskType
     * @param taskId
     * @return
     */
    public boolean isEquipmentShouldScan(String taskType, String taskId) {
        // Same rule as isShouldScan, applied to the EquipmentIsScan flag.
        EquipmentTaskBean task = getEquipmentTask(taskType, taskId);
        if (task == null || task.getEquipmentIsScan() != 1) {
            return false;
        }
        return true;
    }

    /**
     * 是否应该拍照
     *
     * @return
     */
    public boolean isShouldPhoto(String taskId) {
        // Looks the task up by TaskId alone, without TaskType. It needs that id to appear in only
        // one task row across all types, or unique() throws. The task requires a photo only when
        // EquipmentIsPhotograph is 1.
        EquipmentTaskBean task = taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        if (task == null || task.getEquipmentIsPhotograph() != 1) {
            return false;
        }
        return true;
    }

    public boolean isErrorFile(String taskId) {
        // Same lookup as isShouldPhoto, but it reads ProblemEquipmentIsPhotograph. A value of 1
        // means photos are asked for on problem equipment.
        EquipmentTaskBean task = taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        if (task == null || task.getProblemEquipmentIsPhotograph() != 1) {
            return false;
        }
        return true;
    }

    /**
     * 第一次执行任务更新执行状态
     *
     * @param taskType
     * @param taskId
     * @param tsId
     * @return
     */
    public boolean updateEquipmentTaskScanState(String taskType, String taskId, String tsId) {
        // The return value is reversed from what the name suggests. It returns true only when no
        // task matches the type, space and id. If a task matches, it returns false whether or not
        // the task was inside its window. The task is marked scanned with status 1 only when now
        // lies strictly between begin and end.
        EquipmentTaskBean task = taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(tsId))
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        if (task == null) {
            return true;
        } else {
            long millis = System.currentTimeMillis();
            long timeStart = DateUtils.parseToMillis(task.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
            long timeOver = DateUtils.parseToMillis(task.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");

            if (millis > timeStart && millis < timeOver) {
                // Only the first scan sets the start time; later scans keep it.
                if (AppUtils.isBlank(task.getExecuteBeginTime()))
                    task.setExecuteBeginTime(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                task.setIsScan(true);
                task.setTaskStatue(1);
                updateEquipmentTaskBean(task);
            }
            return false;
        }
    }

    /**
     * 根据区域ID和任务类型获取任务点
     *
     * @param tsId
     * @param taskType
     * @return
     */
    public List<EquipmentTaskBean> getTaskBeanList(String tsId, String taskType) {
        // Plain filter by SpaceId and TaskType, with no status or time limits, unlike
        // getEquipmentTaskList.
        return taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(tsId))
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .list();
    }

    /**
     * Stamps the equipment scan time. If the owning task has not started yet, the same timestamp
     * becomes the task's ExecuteBeginTime, so the two agree to the second. It needs a task row for
     * the bean's TaskType and TaskId, because the result of getEquipmentTask is used without a
     * null check. It returns false only for a null bean.
     */
    public Boolean updateEquipmentScanTime(EquipmentBean bean) {
        if (bean != null) {
            String time = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");

            bean.setScanTime(time);
            equipmentBeanDao.update(bean);
            EquipmentTaskBean taskBean = getEquipmentTask(bean.getTaskType(), bean.getTaskId());
            if (AppUtils.isBlank(taskBean.getExecuteBeginTime())) {
                taskBean.setExecuteBeginTime(time);
                updateEquipmentTaskBean(taskBean);
            }
            return true;
        }
        return false;
    }

    /**
     * 根据任务类型获取设备列表
     *
     * @param taskType
     * @return
     */
    public List<EquipmentBean> getEquipmentBeanList(String taskType) {
        // The argument is compared with the TaskId column, so callers must pass a task id here
        // despite the parameter name.
        return equipmentBeanDao.queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskType))
                .list();
    }

    /**
     * @param taskType
     * @param isScan   获取已巡检/未巡检设备列表
     * @return
     */
    public List<EquipmentBean> getEquipmentBeanList(String taskType, boolean isScan) {
        // Patrolled means a result is saved. A scanned equipment without a result stays in the
        // not-patrolled list, where it can still be registered.
        if (isScan) {
            // As in the one-argument overload, the argument filters on TaskId.
            List<EquipmentBean> equipmentBeans = equipmentBeanDao.queryBuilder()
                    .where(EquipmentBeanDao.Properties.TaskId.eq(taskType))
                    .where(EquipmentBeanDao.Properties.Result.isNotNull())
                    .list();
            return equipmentBeans;
        } else {
            return equipmentBeanDao.queryBuilder()
                    .where(EquipmentBeanDao.Properties.TaskId.eq(taskType))
                    .where(EquipmentBeanDao.Properties.Result.isNull())
                    .list();
        }

    }

    /**
     * @param taskType
     * @param isScan   获取已巡检/未巡检设备数量
     * @return
     */
    public long getEquipmentCount(String taskType, boolean isScan) {

        // Counts follow the same Result rule as getEquipmentBeanList, so list sizes and counts
        // agree.
        if (isScan) {
            // Same TaskId and Result filters as the list query, with count() instead of list().
            return equipmentBeanDao.queryBuilder()
                    .where(EquipmentBeanDao.Properties.TaskId.eq(taskType))
                    .where(EquipmentBeanDao.Properties.Result.isNotNull())
                    .count();
        } else {
            return equipmentBeanDao.queryBuilder()
                    .where(EquipmentBeanDao.Properties.TaskId.eq(taskType))
                    .where(EquipmentBeanDao.Properties.Result.isNull())
                    .count();
        }
    }

    /**
     * 判断是否验收
     *
     * @param className
     * @return
     */
    public boolean isAcceptance(String taskType, String taskId, Class<?> className) {
        // Only EquipmentMaintenance is checked, and it is checked by exact class equality, so a
        // subclass or any other class gives false. For that class, a task is accepted when its
        // TaskStatue is 2.
        Boolean isAccept = false;
        EquipmentTaskBean task;
        if (className.equals(EquipmentMaintenance.class)) {
            task = getEquipmentTask(taskType, taskId);
            if (task != null && 2 == task.getTaskStatue()) {
                isAccept = true;
            }
        }
        return isAccept;
    }

    ///////////获取参数////////////////////////////////////////////////////////////////////////////

    /**
     * 获取工艺路线
     *
     * @param taskId
     * @param equipmentId
     * @return
     */
    public List<EquipmentLineBean> getLines(String taskId, String equipmentId) {
        // Parameter lines of one piece of equipment within one task. UploadLines passes the
        // equipment TeId as equipmentId.
        return lineBeanDao.queryBuilder()
                .where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentLineBeanDao.Properties.EquipmentId.eq(equipmentId))
                .list();
    }

    public List<SpaceLineBean> getSpaceLines(String taskId, String tsId) {
        // Patrol point lines are matched by TaskId and TsId only; TaskType is not used.
        return spaceLineBeanDao.queryBuilder()
                .where(SpaceLineBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceLineBeanDao.Properties.TsId.eq(tsId))
                .list();
    }

    /**
     * 根据工艺路线更新参数
     *
     * @param taskId
     * @param equipmentId
     * @param telId
     * @param value
     */
    public boolean updateEquipmentLineValue(String taskId, String equipmentId
            , String telId, String value) {
        // One catch covers two failures: unique() throwing because the line appears more than
        // once, and a null bean from a missing line failing at setValue. Both show the same toast
        // and return false. Toast.makeText needs a thread with a Looper, so this method belongs on
        // the main thread.
        try {
            EquipmentLineBean bean = lineBeanDao.queryBuilder()
                    .where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                    .where(EquipmentLineBeanDao.Properties.EquipmentId.eq(equipmentId))
                    .where(EquipmentLineBeanDao.Properties.TelId.eq(telId))
                    .unique();
            bean.setValue(value);
            lineBeanDao.update(bean);
            return true;
        } catch (Exception ex) {
            Toast.makeText(App.getApplication(), "工艺路线重复", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public void updateSpaceLineValue(String taskId, String tsId
            , String tslId, String value) {
        // No try here. A missing point or duplicate points throw straight to the caller.
        SpaceLineBean bean = spaceLineBeanDao.queryBuilder()
                .where(SpaceLineBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceLineBeanDao.Properties.TsId.eq(tsId))
                .where(SpaceLineBeanDao.Properties.TslId.eq(tslId))
                .unique();
        bean.setValue(value);
        spaceLineBeanDao.update(bean);
    }

    /**
     * 更新设备任务结果数據
     *
     * @param taskId
     * @param equipmentId
     * @param result
     * @param describe
     */
    private boolean updateEquipmentResult(String taskId, String equipmentId
            , String result, String describe) {
        // equipmentId is matched against the TeId column. A missing or duplicated equipment row
        // surfaces as an exception, so true is the only value ever returned.
        EquipmentBean bean = equipmentBeanDao.queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.TeId.eq(equipmentId))
                .unique();
        bean.setResult(describe);
        bean.setResultDescribe(result);
        updateEquipment(bean);
        return true;
    }

    private void updateEquipment(EquipmentBean bean) {
        equipmentBeanDao.update(bean);
    }

    /**
     * 更新设备任务结果数據
     *
     * @param taskId
     * @param equipmentId
     * @param result
     * @param describe
     */
    public boolean updateEquipmentResult(String taskType, String taskId, String equipmentId
            , String result, String describe, String incidentId, String incidentContent) {
        // With a blank incidentId only the equipment row is written. Otherwise an incident row is
        // also inserted for the same task and equipment. Both paths report true when nothing
        // throws.
        if (AppUtils.isBlank(incidentId)) {
            return updateEquipmentResult(taskId, equipmentId, result, describe);
        } else {
            updateEquipmentResult(taskId, equipmentId, result, describe);
            upateIncidentResult(taskType, taskId, equipmentId, incidentId, incidentContent);
            return true;
        }
    }

    /**
     * 更新巡查任务的结果
     *
     * @param taskId
     * @param tsId
     * @param result
     * @param describe
     * @return
     */
    public boolean updateSpaceResult(String taskType, String taskId, String tsId
            , String result, String describe, String incidentId, String incidentContent) {
        // The task row is found by TaskId and TsId, not by SpaceId or TaskType. It must exist
        // exactly once, because the result of unique() is used without a null check.
        EquipmentTaskBean task = taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentTaskBeanDao.Properties.TsId.eq(tsId))
                .unique();
        task.setSpaceResult(describe);
        task.setSpaceResultDescribe(result);
        taskBeanDao.update(task);
        // An incident row is added only when an incidentId is given. The result fields above are
        // written either way.
        if (!AppUtils.isBlank(incidentId)) {
            SpaceIncidentBean incidentBean = new SpaceIncidentBean();
            incidentBean.setTaskType(taskType);
            incidentBean.setTaskId(taskId);
            incidentBean.setTsId(tsId);
            incidentBean.setIncidentId(incidentId);
            incidentBean.setIncidentContent(incidentContent);
            spaceIncidentBeanDao.insertOrReplace(incidentBean);
        }
        return true;
    }

    /**
     * 更新异常
     */
    private void upateIncidentResult(String taskType, String taskId, String equipmentId
            , String incidentId, String incidentContent) {
        // Builds a new incident row from the arguments. updateIncident then inserts it, or
        // replaces the row with the same key.
        EquipmentIncidentBean bean = new EquipmentIncidentBean();
        bean.setTaskType(taskType);
        bean.setTaskId(taskId);
        bean.setEquipmentId(equipmentId);
        bean.setIncidentId(incidentId);
        bean.setIncidentContent(incidentContent);
        updateIncident(bean);
    }

    public void saveIncidentResult(String taskType, String taskId, String equipmentId
            , String medId) {
        // Same as upateIncidentResult but with no incident content. The id passed in is stored as
        // IncidentId.
        EquipmentIncidentBean bean = new EquipmentIncidentBean();
        bean.setTaskType(taskType);
        bean.setTaskId(taskId);
        bean.setEquipmentId(equipmentId);
        bean.setIncidentId(medId);
        incidentBeanDao.insertOrReplace(bean);
    }

    public List<EquipmentIncidentBean> getAllIncidents() {
        // Every incident row of every task type, unfiltered.
        return incidentBeanDao.loadAll();
    }

    private void updateIncident(EquipmentIncidentBean bean) {
        incidentBeanDao.insertOrReplace(bean);
    }

    /**
     * 获取准结果信息
     *
     * @return
     */
    public List<EquipmentIncidentBean> getIncidents(String taskId, String equipmentId) {
        // Incidents for one task and equipment, read by UploadIncident for the upload payload.
        return incidentBeanDao.queryBuilder()
                .where(EquipmentIncidentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentIncidentBeanDao.Properties.EquipmentId.eq(equipmentId))
                .list();
    }

    /**
     * 获取巡查点异常信息
     *
     * @return
     */
    private List<SpaceIncidentBean> getSpaceIncidents(String taskId, String tsId) {
        // Used only by UploadSpaceIncident.
        return spaceIncidentBeanDao.queryBuilder()
                .where(SpaceIncidentBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceIncidentBeanDao.Properties.TsId.eq(tsId))
                .list();
    }

    /**
     * 获取设备文件列表
     *
     * @param taskId
     * @param equipmentId
     * @return
     */

    public List<EquipmentFileBean> getFiles(String taskId, String equipmentId) {
        // Files for one task and equipment. UploadFile keeps only the entries whose path contains
        // "http".
        return fileBeanDao.queryBuilder()
                .where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentFileBeanDao.Properties.EquipmentId.eq(equipmentId))
                .list();
    }

    public boolean getIsFile(String taskId) {
        // Equipment files and space files live in separate tables, so each table is counted. The
        // result is true if either holds a row for the task.
        long countEquipment = fileBeanDao.queryBuilder()
                .where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId))
                .count();
        long countSpace = spaceFileBeanDao.queryBuilder()
                .where(SpaceFileBeanDao.Properties.TaskId.eq(taskId))
                .count();
        if (countEquipment > 0 || countSpace > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取巡查点文件列表
     *
     * @param taskId
     * @param tsId
     * @return
     */
    public List<SpaceFileBean> getSpaceFiles(String taskId, String tsId) {
        return spaceFileBeanDao.queryBuilder()
                .where(SpaceFileBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceFileBeanDao.Properties.TsId.eq(tsId))
                .list();
    }

    /**
     * 更新文件列表
     *
     * @param type
     * @param taskId
     * @param equipmentId
     */
    public void updateEquipmentBeanFile(String type, String taskId, String equipmentId
            , String filePath, String photoTime, String taskType) {
        // Always builds a new row and never loads an existing one. insertOrReplace overwrites only
        // when the new row's key collides with a stored one.
        EquipmentFileBean bean = new EquipmentFileBean();
        bean.setTaskType(taskType);
        bean.setTaskId(taskId);
        bean.setEquipmentId(equipmentId);
        bean.setFilePath(filePath);
        bean.setType(type);
        bean.setShootingTime(photoTime);
        fileBeanDao.insertOrReplace(bean);
    }

    /**
     * 更新巡查点文件列表
     *
     * @param type
     * @param taskId
     * @param tsId
     * @param filePath
     * @param photoTime
     */
    public void updateSpaceFile(String type, String taskId, String tsId
            , String filePath, String photoTime, String taskType) {
        // Space-point version of updateEquipmentBeanFile, keyed by TsId instead of equipment id.
        SpaceFileBean bean = new SpaceFileBean();
        bean.setTaskType(taskType);
        bean.setTaskId(taskId);
        bean.setTsId(tsId);
        bean.setFilePath(filePath);
        bean.setType(type);
        bean.setShootingTime(photoTime);
        spaceFileBeanDao.insertOrReplace(bean);
    }

    /**
     * 删除文件
     *
     * @param taskId
     * @param equipmentId
     * @param path
     */
    public boolean delFile(String taskId, String equipmentId, String path) {
        // The lookup sits outside the try, so duplicate matches throw to the caller. Only
        // exceptions from delete are turned into false.
        EquipmentFileBean bean = fileBeanDao.queryBuilder()
                .where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentFileBeanDao.Properties.EquipmentId.eq(equipmentId))
                .where(EquipmentFileBeanDao.Properties.FilePath.eq(path))
                .unique();
        try {
            fileBeanDao.delete(bean);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * 删除巡查点文件
     *
     * @param taskId
     * @param tsId
     * @param path
     * @return
     */
    public boolean delSpaceFile(String taskId, String tsId, String path) {
        // Same split as delFile. A lookup exception propagates, while a delete exception becomes
        // false.
        SpaceFileBean bean = spaceFileBeanDao.queryBuilder()
                .where(SpaceFileBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceFileBeanDao.Properties.TsId.eq(tsId))
                .where(SpaceFileBeanDao.Properties.FilePath.eq(path))
                .unique();
        try {
            spaceFileBeanDao.delete(bean);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }


    /**
     * Writes back a file bean already loaded from the table. Exceptions from update go no further.
     */
    public void updateEquipmentFile(EquipmentFileBean mFileBean) {
        try {
            fileBeanDao.update(mFileBean);
        } catch (Exception ex) {

        }
    }

    public void updateSpaceFile(SpaceFileBean mFileBean) {
        try {
            // Space-file version of updateEquipmentFile.
            spaceFileBeanDao.update(mFileBean);
        } catch (Exception ex) {

        }
    }

    /**
     * 更新本地任务点状态（false表示满足条件，可进行后续的数据封装，true表示后续操作直接return）
     *
     * @param taskType
     * @param taskId
     * @return
     */
    public boolean updateEquipmentTaskState(String taskType, String taskId) {
        // Marks the task finished: it stamps ExecuteEndTime and sets TaskStatue to 2, the value
        // the finished tab and isAcceptance look for. It always returns false. The task must
        // exist, since the result of unique() is used without a check.
        EquipmentTaskBean task;

        task = taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .unique();

        task.setExecuteEndTime(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        task.setTaskStatue(2);
        updateEquipmentTaskBean(task);
        return false;
    }

    public void isUpdateTaskBean(String taskId, String taskType) {
        // Sets IsUpload to 1, the flag updateEquipmentTaskBeanList selects on. The task must
        // exist, and update exceptions propagate.
        EquipmentTaskBean bean = getEquipmentTask(taskType, taskId);
        bean.setIsUpload(1);
        updateEquipmentTask(bean);
    }

    public List<EquipmentTaskBean> updateEquipmentTaskBeanList(String taskType) {
        // Only reads data despite its name: it returns the tasks of this type that
        // isUpdateTaskBean has flagged with IsUpload 1.
        return taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.IsUpload.eq(1))
                .list();
    }

    public List<EquipmentBean> UploadEquipmentBean(String taskId) {
        // Equipment is sent only once it has both a ScanTime and a Result. Scanned equipment
        // without a result stays local.
        return equipmentBeanDao.queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.ScanTime.isNotNull())
                .where(EquipmentBeanDao.Properties.Result.isNotNull())
                .list();
    }

    public List<EquipmentTaskBean> UploadSpaceBean(String taskId) {
        // A space point is sent only when IsScan is non-zero, SpaceResult is set and
        // ExecuteBeginTime is set. greenDAO stores booleans as 1 or 0, so notEq(0) matches rows
        // written with setIsScan(true).
        return taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentTaskBeanDao.Properties.IsScan.notEq(0))
                .where(EquipmentTaskBeanDao.Properties.SpaceResult.isNotNull())
                .where(EquipmentTaskBeanDao.Properties.ExecuteBeginTime.isNotNull())
                .list();
    }


    public List<EquipmentBean> UploadEquipmentBean(String taskId, int subnumber, int size) {
        // subList takes a start index and an exclusive end index, not a count. (10, 20) returns
        // items 10 to 19, and an end beyond the list size throws IndexOutOfBoundsException.
        return equipmentBeanDao.queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.ScanTime.isNotNull())
                .where(EquipmentBeanDao.Properties.Result.isNotNull())
                .list().subList(subnumber, size);
    }

    //任务点接口数据
    public JSONArray UploadTaskPoint(List<Object> equipmentBeans) {
        // Each element is cast to EquipmentBean. Any other type throws ClassCastException, which
        // the catch below reports, and the array is returned with only the objects built so far.
        // org.json drops a key whose value is put as null, so equipment without a ResultDescribe
        // has no such key.
        JSONArray array = new JSONArray();
        JSONObject object;
        List<Object> equipmentBeanList = equipmentBeans;
        if (AppUtils.isListEmpty(equipmentBeanList)) {
            equipmentBeanList = new ArrayList<>();
        }

        try {
            for (Object bean : equipmentBeanList) {
                if (bean == null)
                    continue;
                EquipmentBean eBean = (EquipmentBean) bean;
                object = new JSONObject();
                object.put("TeId", eBean.getTeId());
                object.put("ScanTime", eBean.getScanTime());
                object.put("Result", eBean.getResult());
                object.put("ResultDescribe", eBean.getResultDescribe());
                // The nested arrays are looked up by the bean's TaskId and TeId. A line, file or
                // incident stored under another equipment key does not appear here.
                object.put("Lines", UploadLines(eBean.getTaskId(), eBean.getTeId()));
                object.put("Files", UploadFile(eBean.getTaskId(), eBean.getTeId()));
                object.put("Incidents", UploadIncident(eBean.getTaskId(), eBean.getTeId()));
                array.put(object);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }


    //巡查数据上传数据
    public JSONArray UploadTaskSpace(String taskId) {
        // Builds one object per uploadable space point, chosen by the UploadSpaceBean rules.
        // Lines, files and incidents are looked up under the same taskId and the point's TsId.
        JSONArray array = new JSONArray();
        JSONObject object;
        List<EquipmentTaskBean> taskList = UploadSpaceBean(taskId);
        if (AppUtils.isListEmpty(taskList)) {
            taskList = new ArrayList<>();
        }

        try {
            for (EquipmentTaskBean bean : taskList) {
                if (bean == null)
                    continue;
                object = new JSONObject();
                object.put("TsId", bean.getTsId());
                object.put("Result", bean.getSpaceResult());
                object.put("ResultDescribe", bean.getSpaceResultDescribe());
                object.put("Lines", UploadSpaceLines(taskId, bean.getTsId()));
                object.put("Files", UploadSpaceFile(taskId, bean.getTsId()));
                object.put("Incidents", UploadSpaceIncident(taskId, bean.getTsId()));
                array.put(object);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }

    //工艺路线
    private JSONArray UploadLines(String taskId, String equipmentTeId) {
        // Lines are read for one task and equipment. A blank Value is sent as an empty string, so
        // the key is present even when nothing was entered.
        JSONArray array = new JSONArray();
        JSONObject object;
        List<EquipmentLineBean> lineBeanList = getLines(taskId, equipmentTeId);
        if (AppUtils.isListEmpty(lineBeanList)) {
            lineBeanList = new ArrayList<>();
        }

        try {
            for (EquipmentLineBean bean : lineBeanList) {
                if (bean == null)
                    continue;
                object = new JSONObject();
                object.put("TelId", bean.getTelId());
                object.put("Value", AppUtils.isBlank(bean.getValue()) ? ""
                        : bean.getValue());
                array.put(object);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }

    //巡查点线路
    private JSONArray UploadSpaceLines(String taskId, String tsId) {
        // Value is sent as stored, normally the default from getValue or a value from
        // updateSpaceLineValue. A null Value leaves out the key, because org.json removes null
        // puts.
        JSONArray array = new JSONArray();
        JSONObject object;
        List<SpaceLineBean> lineBeanList = getSpaceLines(taskId, tsId);
        if (AppUtils.isListEmpty(lineBeanList)) {
            lineBeanList = new ArrayList<>();
        }

        try {
            for (SpaceLineBean bean : lineBeanList) {
                if (bean == null)
                    continue;
                object = new JSONObject();
                object.put("TslId", bean.getTslId());
                object.put("Value", bean.getValue());
                array.put(object);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }

    //文件列表
    private JSONArray UploadFile(String taskId, String equipmentId) {
        JSONArray array = new JSONArray();
        JSONObject object;
        // Only files whose path contains "http" are sent; other entries are left out of the
        // payload. A null FilePath throws inside the try, and the files collected up to that point
        // are returned.
        List<EquipmentFileBean> fileBeanList = getFiles(taskId, equipmentId);
        if (AppUtils.isListEmpty(fileBeanList)) {
            fileBeanList = new ArrayList<>();
        }

        try {
            for (EquipmentFileBean bean : fileBeanList) {
                if (bean == null)
                    continue;
                if (bean.getFilePath().contains("http")) {
                    object = new JSONObject();
                    object.put("Type", bean.getType());
                    object.put("FilePath", bean.getFilePath());
                    object.put("ShootingTime", bean.getShootingTime());
                    array.put(object);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }

    private JSONArray UploadSpaceFile(String taskId, String tsId) {
        JSONArray array = new JSONArray();
        JSONObject object;
        // Same "http" path rule as UploadFile, applied to space-point files.
        List<SpaceFileBean> fileBeanList = getSpaceFiles(taskId, tsId);
        if (AppUtils.isListEmpty(fileBeanList)) {
            fileBeanList = new ArrayList<>();
        }

        try {
            for (SpaceFileBean bean : fileBeanList) {
                if (bean == null)
                    continue;
                if (bean.getFilePath().contains("http")) {
                    object = new JSONObject();
                    object.put("Type", bean.getType());
                    object.put("FilePath", bean.getFilePath());
                    object.put("ShootingTime", bean.getShootingTime());
                    array.put(object);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }

    //异常列表
    private JSONArray UploadIncident(String taskId, String equipmentId) {
        JSONArray array = new JSONArray();
        JSONObject object;
        // Only the incident id is sent; IncidentContent is not part of the payload. Rows with a
        // blank IncidentId are skipped, so a row saved without one adds no entry.
        List<EquipmentIncidentBean> incidentBeanList = getIncidents(taskId, equipmentId);
        if (AppUtils.isListEmpty(incidentBeanList)) {
            incidentBeanList = new ArrayList<>();
        }

        try {
            for (EquipmentIncidentBean bean : incidentBeanList) {
                if (bean == null ||
                        AppUtils.isBlank(bean.getIncidentId()))
                    continue;
                object = new JSONObject();
                object.put("IncidentId", bean.getIncidentId());
                array.put(object);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }

    private JSONArray UploadSpaceIncident(String taskId, String tsId) {
        JSONArray array = new JSONArray();
        JSONObject object;
        // Unlike UploadIncident, blank incident ids are not skipped here, and every space incident
        // row is sent.
        List<SpaceIncidentBean> incidentBeanList = getSpaceIncidents(taskId, tsId);
        if (AppUtils.isListEmpty(incidentBeanList)) {
            incidentBeanList = new ArrayList<>();
        }

        try {
            for (SpaceIncidentBean bean : incidentBeanList) {
                if (bean == null)
                    continue;
                object = new JSONObject();
                object.put("IncidentId", bean.getIncidentId());
                array.put(object);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }

    //删除参数id
    private void getLineBean(String taskType, String taskId, String equipmentId, String id) {

        // Deletes equipment lines matching type, task, equipment and TelId. It lists the rows
        // first and deletes only when some exist. Any exception, from either query, is dropped.
        try {
            List<EquipmentLineBean> mList = lineBeanDao.queryBuilder().where(EquipmentLineBeanDao.Properties.TaskType.eq(taskType))
                    .where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                    .where(EquipmentLineBeanDao.Properties.EquipmentId.eq(equipmentId))
                    .where(EquipmentLineBeanDao.Properties.TelId.eq(id))
                    .list();
            if (mList.size() > 0) {
                lineBeanDao.queryBuilder().where(EquipmentLineBeanDao.Properties.TaskType.eq(taskType))
                        .where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                        .where(EquipmentLineBeanDao.Properties.EquipmentId.eq(equipmentId))
                        .where(EquipmentLineBeanDao.Properties.TelId.eq(id))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        } catch (Exception e) {

        }
    }

    private void getSpaceLineBean(String taskType, String taskId, String id) {
        // Deletes space lines with this TaskType, TaskId and TslId. saveSpaceLine calls it so that
        // re-saving a point replaces its row instead of adding a second one.
        try {
            spaceLineBeanDao.queryBuilder().where(SpaceLineBeanDao.Properties.TaskType.eq(taskType))
                    .where(SpaceLineBeanDao.Properties.TaskId.eq(taskId))
                    .where(SpaceLineBeanDao.Properties.TslId.eq(id))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }catch (Exception ex){

        }
    }

    private  String getValue(int inputType,String numType)
    {
        // Builds the default Value for a patrol line. inputType 1 gives a fixed text, inputType 2
        // gives a number derived from NumType, and any other type gives "". For type 2, a blank
        // NumType or one with no comma leaves value at 0, so the result is "0.0".
        double value=0;
        switch (inputType){
            case 1://布尔输入类型
                return "正常";
            case 2://数值输入类型
                if(!AppUtils.isBlank(numType)){
                    // NumType has the form code,number, and only the first two parts are read.
                    // "1,5,8" is handled the same as "1,5".
                    String[] separator=numType.split(",");
                    if(separator.length>=2){
                        switch (separator[0])
                        {
                            case "1":
                                try {
                                    // Code "1": "1,5" gives 5.1. If the number fails to parse,
                                    // value stays 0 and the result is "0.0".
                                    value = (Double.parseDouble(separator[1]) + 0.1);
                                } catch (NumberFormatException e) {

                                }
                                break;
                            case "2":
                                // Code "2" starts from 9999.99, so an unparsable number gives
                                // "9999.99". "2,5" gives 5 - 0.1, stored as "4.9".
                                value=9999.99;
                                try {
                                    value =(Double.parseDouble(separator[1])-0.1);
                                } catch (NumberFormatException e) {

                                }
                                break;
                            case "3":
                                try {
                                    // Codes "3" and "5" store the number unchanged: "3,5" gives
                                    // "5.0". An unparsable number leaves "0.0".
                                    value =(Double.parseDouble(separator[1]));
                                } catch (NumberFormatException e) {

                                }
                                break;
                            case "4":
                                // Code "4" also stores the number unchanged, but an unparsable
                                // number leaves 9999.99 instead of 0.
                                value=9999.99;
                                try {
                                    value =(Double.parseDouble(separator[1]));
                                } catch (NumberFormatException e) {

                                }
                                break;
                            case "5":
                                try {
                                    value =(Double.parseDouble(separator[1]));
                                } catch (NumberFormatException e) {

                                }
                                break;
                            case "6":
                                try {
                                    value =(Double.parseDouble(separator[1]));
                                } catch (NumberFormatException e) {

                                }
                                // Code "6" adds 0.1 after the parse attempt, even when it fails.
                                // "6,5" gives "5.1", and an unparsable number gives "0.1".
                                value=value+0.1;
                                break;
                        }
                    }

                }
                // A code outside "1" to "6" matches no case and returns "0.0". String.valueOf
                // always prints at least one decimal place, so 5 becomes "5.0".
                return String.valueOf(value);
        }
        return "";
    }
}
