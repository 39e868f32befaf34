/*
 * Stores and queries the local records of inspection plans, their points, per-point standard
 * items, attached files and reported incidents, each in its own greenDAO table, and turns point
 * data into JSON for upload. Plans are tied to points, and points to standards, files and
 * incidents, by TaskId and PointId string columns, not by object relations. A point's cycle runs
 * this way: complete sets PointState 1 and IsUpdate 1, UploadTaskPointList picks the IsUpdate
 * rows, UploadTaskPoint builds the payload from them, and updatePointList sets IsUpdate back to 0.
 * Flag columns are ints where 1 means yes, and the update wrappers report failure by returning
 * false instead of throwing.
 */
package tw.pelrolio.android.bean.Ambient.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.greendao.AmbientBeanDao;
import tw.pelrolio.android.greendao.AmbientFileDao;
import tw.pelrolio.android.greendao.AmbientIncidentDao;
import tw.pelrolio.android.greendao.AmbientPointDao;
import tw.pelrolio.android.greendao.AmbientStandardDao;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * @description 设备巡检数据库 交互工具
 */

public class AmbientBeanModel {
    /**
     * DAOs for the five tables, set once in the constructor and never reassigned, so one instance
     * serves any number of queries.
     */
    private AmbientBeanDao mAmbientBeanDao;
    private AmbientPointDao mAmbientPointDao;
    private AmbientStandardDao mAmbientStandardDao;
    private AmbientFileDao mAmbientFileDao;
    private AmbientIncidentDao mAmbientIncidentDao;

    public AmbientBeanModel() {
        // Every DAO comes from the session of the same DatabaseManager singleton, so all five work
        // on one database.
        mAmbientBeanDao = DatabaseManager.getInstance(App.getApplication())
                .getSession().getAmbientBeanDao();
        mAmbientPointDao = DatabaseManager.getInstance(App.getApplication())
                .getSession().getAmbientPointDao();
        mAmbientStandardDao = DatabaseManager.getInstance(App.getApplication())
                .getSession().getAmbientStandardDao();
        mAmbientFileDao = DatabaseManager.getInstance(App.getApplication())
                .getSession().getAmbientFileDao();
        mAmbientIncidentDao = DatabaseManager.getInstance(App.getApplication())
                .getSession().getAmbientIncidentDao();
    }

    /**
     * 删除数据集合
     */
    public void deleteAll() {
        // Clears all five tables one after another. Afterwards no plan, point, standard, file or
        // incident row is left.
        mAmbientBeanDao.deleteAll();
        mAmbientPointDao.deleteAll();
        mAmbientStandardDao.deleteAll();
        mAmbientFileDao.deleteAll();
        mAmbientIncidentDao.deleteAll();
    }

    /**
     * 保存 设备巡检计划
     *
     * @param list
     */
    public void saveInspectionPlanList(List<AmbientBean> list) {
        // A null list is ignored. Its elements go to insert without a check, so every entry must
        // be a non-null bean.
        if (list != null) {
            for (AmbientBean bean : list) {
                mAmbientBeanDao.insert(bean);
            }

        }
    }

    /**
     * 保存 计划点位信息
     *
     * @param list
     */
    public void savePointList(List<AmbientPoint> list) {
        if (list != null) {
            for (AmbientPoint po : list) {
                // Null entries are skipped, so a list such as [p1, null, p2] inserts two rows.
                if (po != null) {
                    mAmbientPointDao.insert(po);
                }
            }
        }
    }

    /**
     * 保存 任务计划标准
     *
     * @param list
     */
    public void saveTaskStandard(List<AmbientStandard> list) {
        if (list != null) {
            for (AmbientStandard ts : list) {
                // Same rule as savePointList: null entries are skipped and a null list inserts
                // nothing.
                if (ts != null) {
                    mAmbientStandardDao.insert(ts);
                }
            }

        }
    }

    /**
     * @return 获取全部设备巡检计划集合
     */
    public List<AmbientBean> loadInspectionPlanList() {
        // Returns every plan row, whatever its PlanState or IsUpdate value.
        return mAmbientBeanDao.loadAll();
    }

    /**
     * 获取指定计划下已完成的必检点位数目
     *
     * @param taskId
     * @return
     */
    public long getCompleteMustCheckPointCount(String taskId) {
        // The three where clauses are joined with AND. The point must belong to taskId, be a
        // must-check point (IsMustCheck 1) and be finished (PointState 1). Points still at state 0
        // are not counted.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsMustCheck.eq(1))
                .where(AmbientPointDao.Properties.PointState.eq(1))
                .count();
    }

    /**
     * 获取指定计划下已完成的普通点位数目
     *
     * @param taskId
     * @return
     */
    public long getCompleteOtherCheckPointCount(String taskId) {
        // Same filter as the must-check count but with IsMustCheck 0. Adding both counts gives all
        // finished points of the plan whose flag is 0 or 1.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsMustCheck.eq(0))
                .where(AmbientPointDao.Properties.PointState.eq(1))
                .count();
    }

    /**
     * 获取指定计划是否为评分计划
     *
     * @param taskId
     * @return
     */
    public boolean isScore(String taskId) {
        // unique() returns null when no plan has this TaskId, and greenDAO throws when more than
        // one does. TaskId is therefore expected to be unique among plans.
        AmbientBean bean = mAmbientBeanDao.queryBuilder()
                .where(AmbientBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        // Only the exact value 1 counts as true. A missing plan, or a value such as 0 or 2, yields
        // false. The flag methods below follow the same pattern on other columns.
        if (bean != null && bean.getIsScore() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 获取指定计划是否需扫码
     *
     * @param taskId
     * @return
     */
    public boolean isScan(String taskId) {
        // Same lookup as isScore, but it tests the TaskPointIsScan column.
        AmbientBean bean = mAmbientBeanDao.queryBuilder()
                .where(AmbientBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        if (bean != null && bean.getTaskPointIsScan() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 获取指定计划 是否需要巡检拍照
     *
     * @param taskId
     * @return
     */
    public boolean isTaskPhotograph(String taskId) {
        // Same lookup, testing TaskPointIsPhotograph.
        AmbientBean bean = mAmbientBeanDao.queryBuilder()
                .where(AmbientBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        if (bean != null && bean.getTaskPointIsPhotograph() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 获取指定计划 是否需要故障报修
     *
     * @param taskId
     * @return
     */
    public boolean isIncident(String taskId) {
        // Same lookup, testing ProblemPointIsIncident. The two-argument isIncident further down
        // queries incident rows instead.
        AmbientBean bean = mAmbientBeanDao.queryBuilder()
                .where(AmbientBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        if (bean != null && bean.getProblemPointIsIncident() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 获取指定计划 是否需要不合格拍照
     *
     * @param taskId
     * @return
     */
    public boolean isPointPhotograph(String taskId) {
        // Same lookup, testing ProblemPointIsPhotograph.
        AmbientBean bean = mAmbientBeanDao.queryBuilder()
                .where(AmbientBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        if (bean != null && bean.getProblemPointIsPhotograph() == 1) {
            return true;
        }
        return false;
    }

    /**
     * 获取指定计划
     *
     * @param taskId
     * @return
     */
    public AmbientBean getInspectionPlanBean(String taskId) {
        // Shared lookup used by the update methods below. It returns null when no plan has the
        // taskId.
        return mAmbientBeanDao.queryBuilder()
                .where(AmbientBeanDao.Properties.TaskId.eq(taskId))
                .unique();
    }

    /**
     * 获取指定计划下指定的点位信息
     *
     * @param taskId
     * @param pointId
     * @return
     */
    public AmbientPoint getTaskPoint(String taskId, String pointId) {
        // A point is identified by the pair (taskId, pointId). The same PointId may appear under
        // several plans, and unique() expects at most one match per pair.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.PointId.eq(pointId))
                .unique();
    }

    /**
     * 获取指定计划下的点位信息集合
     * 只返回普通点位集合
     * @return
     */
    public List<AmbientPoint> getTaskPointList(String taskId) {
        // Returns only ordinary points (IsMustCheck 0), in any state. loadTaskPointList returns
        // the must-check ones, so the two lists split a plan's points by this flag.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsMustCheck.eq(0))
                .list();
    }

    /**
     * 根据系统ID,获取指定巡检任务中的指定系统巡检点数量
     * @param taskId
     * @param pointId
     * @return
     */
    public long getSysPointNum(String taskId, String pointId) {
        // pointId is compared with SysPointId, not PointId, so this counts the ordinary points of
        // one system.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsMustCheck.eq(0))
                .where(AmbientPointDao.Properties.SysPointId.eq(pointId))
                .count();

    }

    /**
     * 根据系统ID,获取指定巡检任务中的指定系统、指定状态的巡检点数量
     * @param taskId
     * @param pointId
     * @return
     */
    public long getSysPointNumByState (String taskId, String pointId,int state) {
        // Adds a PointState filter to the system count above. Passing state 1 counts the finished
        // ordinary points of one system and 0 counts the unfinished ones, so results of 3 here and
        // 5 without the state filter mean 3 of 5 are done.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsMustCheck.eq(0))
                .where(AmbientPointDao.Properties.SysPointId.eq(pointId))
                .where(AmbientPointDao.Properties.PointState.eq(state))
                .count();
    }

    /**
     * 获取指定计划下的点位信息集合
     * 只返回必检点位集合
     *
     * @return
     */
    public List<AmbientPoint> loadTaskPointList(String taskId) {
        // Returns must-check points only (IsMustCheck 1), in any state.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsMustCheck.eq(1))
                .list();
    }

    /**
     * 获取指定计划下已完成的点位信息集合
     *
     * @param taskId
     * @return
     */
    public List<AmbientPoint> loadPlanPointList(String taskId) {
        // Returns finished points (PointState 1) of both kinds, must-check and ordinary.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.PointState.eq(1))
                .list();
    }

    /**
     * 加载未验收的标准项
     *
     * @param taskId
     * @param pointId
     * @param score
     * @return
     */
    public List<AmbientStandard> loadUnStandardList(String taskId, String pointId, String score) {
        // Score is compared as a string with eq, so "5" and "5.0" are different values.
        List<AmbientStandard> listRes = mAmbientStandardDao.queryBuilder()
                .where(AmbientStandardDao.Properties.TaskId.eq(taskId))
                .where(AmbientStandardDao.Properties.PointId.eq(pointId))
                .where(AmbientStandardDao.Properties.Score.eq(score))
                .list();
        // An empty result is replaced by a fresh list, so callers can iterate without a null
        // check.
        listRes = AppUtils.isListEmpty(listRes) ? new ArrayList<>() : listRes;
        return listRes;
    }


    /**
     * 获取指定计划下指定状态的点位信息集合
     * pointState
     *
     * @return
     */
    public List<AmbientPoint> loadInspectionPlanPointList(String taskId,
                                                          boolean pointState) {
        // The boolean maps to the stored int: true selects PointState 1 and false selects 0.
        // Points with any other state value are never returned.
        List<AmbientPoint> pointList = mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.PointState.eq(pointState ? 1 : 0))
                .list();
        return AppUtils.isListEmpty(pointList) ? new ArrayList<>() : pointList;
    }

    /**
     * 获取指定计划下指定点位、指定状态的点位集合
     *
     * @param taskId
     * @param rangeId
     * @param pointState
     * @return
     */
    public List<AmbientPoint> loadScanPointList(String taskId,
                                                String rangeId, boolean pointState) {
        // rangeId is matched against the PointId column. The state filter maps true to 1 and false
        // to 0, as in loadInspectionPlanPointList.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.PointId.eq(rangeId))
                .where(AmbientPointDao.Properties.PointState.eq(pointState ? 1 : 0))
                .list();
    }


    /**
     * 更新计划的状态
     *
     * @param taskId
     * @return
     */
    public boolean updateInspectionPlanState(String taskId, int i) {
        // The plan must exist. getInspectionPlanBean returns null for an unknown taskId, and the
        // setter call then throws a NullPointerException instead of returning false.
        AmbientBean taskBean = getInspectionPlanBean(taskId);
        taskBean.setPlanState(i);
        return updateTaskBean(taskBean);
    }

    /**
     * Reads the PlanState of a plan that must exist, under the same null rule as the update
     * methods.
     */
    public int getPlanState(String taskId) {
        return getInspectionPlanBean(taskId).getPlanState();
    }

    /**
     * 更新计划的开始时间
     *
     * @param taskId
     * @return
     */
    public boolean updateInspectionPlanStartTime(String taskId, String time) {
        AmbientBean taskBean = getInspectionPlanBean(taskId);
        // Only DidBeginTime is changed, but update writes the whole bean back with its other
        // fields as loaded.
        taskBean.setDidBeginTime(time);
        return updateTaskBean(taskBean);
    }

    /**
     * 更新计划的状态
     *
     * @param taskId
     * @return
     */
    public boolean updateInspectionPlanState(String taskId, int state,
                                             String finishTime) {
        // Sets state and finish time on the same bean, so a single update writes both.
        AmbientBean taskBean = getInspectionPlanBean(taskId);
        taskBean.setPlanState(state);
        taskBean.setFinishTime(finishTime);
        return updateTaskBean(taskBean);
    }

    /**
     * Marks the plan with IsUpdate 1 so that updateInspectionPlanList returns it. The boolean from
     * updateTaskBean is not passed on, and the method returns nothing.
     */
    public void isUpdatePlanBean(String taskId) {
        AmbientBean bean = getInspectionPlanBean(taskId);
        bean.setIsUpdate(1);
        updateTaskBean(bean);
    }

    /**
     * 根据{@link AmbientBean}更新指定的计划信息
     *
     * @param bean
     * @return
     */
    private boolean updateTaskBean(AmbientBean bean) {
        // greenDAO update finds the row by the bean's primary key, so the bean must carry the key
        // of a stored plan. Any exception is caught and turned into false.
        boolean isSuccess = false;
        try {
            mAmbientBeanDao.update(bean);
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }

    /**
     * 根据{@link AmbientPoint}更新指定的计划点位
     *
     * @return
     */
    public boolean updateTaskPoint(AmbientPoint point) {
        // Same wrapper for points: the row is found by the bean's key, and any exception becomes
        // false.
        boolean isSuccess = false;
        try {
            mAmbientPointDao.update(point);
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }

    /**
     * 根据 单个 {@link AmbientStandard}更新标准项
     *
     * @param standard
     * @return
     */
    public boolean updateTaskStandard(AmbientStandard standard) {
        // Same wrapper for a single standard item.
        boolean isSuccess = false;
        try {
            mAmbientStandardDao.update(standard);
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }


    /**
     * 查询指定计划下，所有未提交的巡检点位
     *
     * @return
     */
    private List<AmbientPoint> updateInspectionPlanPointList(String taskId) {
        // IsUpdate 1 marks points changed locally and not yet reset by updatePointList. This
        // private query feeds the scan filter below.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * 查询指定计划下，所有未提交的扫描点位
     *
     * @param taskId
     * @return
     */
    public List<AmbientPoint> updateInspectionPlanPointScanList(String taskId) {
        List<AmbientPoint> pointList = new ArrayList<>();
        List<AmbientPoint> list = updateInspectionPlanPointList(taskId);
        for (AmbientPoint point : list) {
            // Keeps points that are flagged for upload, need scanning (isScan true) and are still
            // unfinished (PointState 0). A scan point already passed through complete has state 1
            // and is left out.
            if (point.isScan() && point.getPointState() == 0)
                pointList.add(point);
        }
        return pointList;
    }

    /**
     * 查询指定点位是否有附件
     *
     * @param taskId
     * @return
     */
    public boolean hasFile(String taskId, String pointId) {
        // Any file row for the point counts, whatever its Type.
        List<AmbientFile> list = loadPointFileList(taskId, pointId);
        list = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
        return list.size() > 0 ? true : false;
    }

    /**
     * 查询指定点位是否有问题图片
     *
     * @param taskId
     * @return
     */
    public boolean hasErrorFile(String taskId, String pointId) {
        List<AmbientFile> files = new ArrayList<>();
        List<AmbientFile> list = loadPointFileList(taskId, pointId);
        list = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
        for (AmbientFile file : list) {
            // Type is matched by substring, so any type text containing "问题" counts. Every file of
            // the point must have a non-null Type, because contains is called on it outside any
            // try.
            if (null != file && file.getType().contains("问题")) {
                files.add(file);
            }
        }
        return files.size() > 0 ? true : false;
    }

    /**
     * 查询指定点位是否有正常图片
     *
     * @param taskId
     * @return
     */
    public boolean hasQualified(String taskId, String pointId) {
        // like with no % or _ wildcards matches only the whole value "正常图片", so unlike
        // hasErrorFile this is not a substring test.
        List<AmbientFile> list = mAmbientFileDao.queryBuilder()
                .where(AmbientFileDao.Properties.TaskId.eq(taskId))
                .where(AmbientFileDao.Properties.PointId.eq(pointId))
                .where(AmbientFileDao.Properties.Type.like("正常图片"))
                .list();

        return list.size() > 0 ? true : false;
    }

    /**
     * 加载点位附件
     *
     * @return
     */
    public List<AmbientFile> loadPointFileList(String taskId, String pointId) {
        List<AmbientFile> list = null;
        try {
            // Any exception from the query is caught and yields an empty list. Callers therefore
            // get an empty list, never null, both when nothing matches and when the query fails.
            list = mAmbientFileDao.queryBuilder()
                    .where(AmbientFileDao.Properties.TaskId.eq(taskId))
                    .where(AmbientFileDao.Properties.PointId.eq(pointId))
                    .list();
            list = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 加载点位故障信息
     *
     * @return
     */
    private List<AmbientIncident> loadPointIncidentList(String taskId, String
            pointId) {
        // Same filter as loadInspectionPlanIncidentList, kept private for UploadIncident.
        return mAmbientIncidentDao.queryBuilder()
                .where(AmbientIncidentDao.Properties.TaskId.eq(taskId))
                .where(AmbientIncidentDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * 指定点位，标准项是否已填写全
     *
     * @param taskId
     * @param pointId
     * @return
     */
    public boolean isRegist(String taskId, String pointId) {
        // A point with no standard items counts as not filled in. A false result therefore does
        // not always mean some item is blank.
        List<AmbientStandard> list = loadStandardList(taskId, pointId);
        if (null == list || list.size() == 0) {
            return false;
        }
        for (AmbientStandard standard : list) {
            // One null entry, or one item for which AppUtils.isBlank holds on its TaskResult, is
            // enough to return false. For example, three answered items and one empty one give
            // false.
            if (null == standard || AppUtils.isBlank(standard.getTaskResult())) {
                return false;
            }
        }
        return true;
    }


    /**
     * 加载点位的标准项信息列表
     *
     * @param taskId
     * @param pointId
     * @return
     */
    public List<AmbientStandard> loadPointStandardList(String taskId,
                                                         String pointId) {
        return mAmbientStandardDao.queryBuilder()
                .where(AmbientStandardDao.Properties.TaskId.eq(taskId))
                .where(AmbientStandardDao.Properties.PointId.eq(pointId))
                .list();
    }


    /**
     * 加载点位的标准项信息列表
     *
     * @param taskId
     * @param pointId
     * @return
     */
    public List<AmbientStandard> loadPointStandardListByProfessionalName(String taskId,
                                                       String pointId,String professionalName) {
        // professionalName is wrapped in % on both sides, so it matches as a substring. An empty
        // name matches every non-null ProfessionalName, and a % or _ inside the name acts as a
        // wildcard.
        return mAmbientStandardDao.queryBuilder()
                .where(AmbientStandardDao.Properties.TaskId.eq(taskId))
                .where(AmbientStandardDao.Properties.PointId.eq(pointId))
                .where(AmbientStandardDao.Properties.ProfessionalName.like("%" + professionalName + "%"))
                .list();
    }

    /**
     * 加载计划的标准项信息列表
     *
     * @param taskId
     * @return
     */
    public List<AmbientStandard> loadTaskStandardList(String taskId,
                                                        boolean isComplete) {
        List<AmbientStandard> list = new ArrayList<>();
        // Filters the plan's points by PointState (true for 1, false for 0), then appends each
        // point's standard items in point order. A pointId that appeared twice in the plan would
        // have its items added twice.
        List<AmbientPoint> pointList = loadInspectionPlanPointList(taskId, isComplete);
        pointList = AppUtils.isListEmpty(pointList) ? new ArrayList<>() : pointList;
        for (AmbientPoint point : pointList) {
            if (null != point) {
                list.addAll(loadStandardList(taskId, point.getPointId()));
            }
        }
        return list;
    }

    /**
     * 加载标准项
     *
     * @param taskId
     * @param pointId
     * @return
     */
    public List<AmbientStandard> loadStandardList(String taskId, String
            pointId) {
        return mAmbientStandardDao.queryBuilder()
                .where(AmbientStandardDao.Properties.TaskId.eq(taskId))
                .where(AmbientStandardDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * 加载指定的标准项
     *
     * @return
     */
    public AmbientStandard loadStandard(String taskId, String pointId,
                                          String inspectionItemId, String optionId) {
        // inspectionItemId is matched against ObjId and optionId against StandardId. All four
        // columns together are expected to select at most one row, or unique() throws.
        return mAmbientStandardDao.queryBuilder()
                .where(AmbientStandardDao.Properties.TaskId.eq(taskId))
                .where(AmbientStandardDao.Properties.PointId.eq(pointId))
                .where(AmbientStandardDao.Properties.ObjId.eq(inspectionItemId))
                .where(AmbientStandardDao.Properties.StandardId.eq(optionId))
                .unique();
    }

    /**
     * 加载点位指定路径的 {@link AmbientFile}
     *
     * @return
     */
    private AmbientFile loadPointFile(String taskId, String pointId, String
            filePath) {
        // FilePath is part of the match here, so two rows with the same path under one point would
        // make unique() throw.
        return mAmbientFileDao.queryBuilder()
                .where(AmbientFileDao.Properties.TaskId.eq(taskId))
                .where(AmbientFileDao.Properties.PointId.eq(pointId))
                .where(AmbientFileDao.Properties.FilePath.eq(filePath))//文件路径
                .unique();
    }

    /**
     * @param file
     * @return
     */
    private boolean deletePointFile(AmbientFile file) {
        boolean isSuccess = false;
        try {
            // A failed delete is caught and reported as false.
            mAmbientFileDao.delete(file);
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }

    /**
     * 根据{@link AmbientFile} 更新文件
     *
     * @return
     */

    public boolean updatePointFile(AmbientFile file) {
        boolean isSuccess = false;
        try {
            // Same pattern as the other update wrappers: the row is found by the bean's key, and
            // any exception becomes false.
            mAmbientFileDao.update(file);
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }


    /**
     * 指定点位，是否有不合格项
     *
     * @param taskId
     * @param pointId
     * @return
     */
    public boolean hasUnQualified(String taskId, String pointId) {
        List<AmbientStandard> standardList = loadPointStandardList(taskId, pointId);
        if (standardList != null) {
            for (AmbientStandard standard : standardList) {
                // Only an exact "不合格" result counts. A point with no standard items returns false.
                if ("不合格".equals(standard.getTaskResult())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查询点位是否报修
     *
     * @param taskId
     * @param pointId
     * @return
     */
    public boolean isIncident(String taskId, String pointId) {
        List<AmbientIncident> list = mAmbientIncidentDao.queryBuilder()
                .where(AmbientIncidentDao.Properties.TaskId.eq(taskId))
                .where(AmbientIncidentDao.Properties.PointId.eq(pointId))
                .list();
        // Returns true as soon as one incident row exists for the task and point pair.
        return list != null && list.size() != 0;
    }

    /**
     * 获取签到信息的报修
     *
     * @param taskId
     * @param pointId
     * @return
     */
    public List<AmbientIncident> loadInspectionPlanIncidentList(String taskId,
                                                                  String pointId) {
        return mAmbientIncidentDao.queryBuilder()
                .where(AmbientIncidentDao.Properties.TaskId.eq(taskId))
                .where(AmbientIncidentDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * 更新完成扫描信息
     *
     * @return
     */
    public boolean updateInspectionPlanPointScan(String taskId, String pointId,
                                                 String time, String code, String tx) {

        // The point must exist, or setDidTime throws. Only DidTime and DidUserCode are written.
        // PointState and IsUpdate keep their values, so this call alone does not mark the point
        // for upload.
        AmbientPoint point = mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.PointId.eq(pointId))
                .unique();
        point.setDidTime(time);
        point.setDidUserCode(code);

        return updateTaskPoint(point);
    }

    /**
     * 添加计划附件
     *
     * @return
     */
    public boolean addInspectionPlanFile(String type, String taskId, String
            pointId, String id, String time) {
        boolean isSuccess = false;
        try {
            // Builds a new row from the arguments and stores id as FilePath. UploadFile later
            // sends only FilePath values containing "http". An insert failure returns false.
            AmbientFile planFile = new AmbientFile();
            planFile.setType(type);
            planFile.setTaskId(taskId);
            planFile.setPointId(pointId);
            planFile.setFilePath(id);
            planFile.setPhotoTime(time);
            mAmbientFileDao.insert(planFile);
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }

    /**
     * 更新点位的计划状态
     */
    public void complete(String taskId, String pointId) {
        // The point must exist. It is marked finished (PointState 1) and flagged for upload
        // (IsUpdate 1), and DidTime gets the current time as yyyy-MM-dd HH:mm:ss. The result of
        // updateTaskPoint is not returned.
        AmbientPoint point = getTaskPoint(taskId, pointId);
        point.setPointState(1);
        point.setIsUpdate(1);
        point.setDidTime(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        updateTaskPoint(point);
    }

    /**
     * 保存计划故障信息
     *
     * @param bean
     */
    public void saveInspectionPlanIncidentBean(AmbientIncident bean) {
        // Inserted as given, with no check. Once the row is stored, isIncident(taskId, pointId)
        // returns true for its pair.
        mAmbientIncidentDao.insert(bean);
    }

    /**
     * 删除点位指定路径的文件
     *
     * @return
     */
    public boolean delInspectionPlanFile(String taskId, String pointId, String
            filePath) {
        // Looks up the row by task, point and path, then deletes it. False means the DAO delete
        // threw.
        return deletePointFile(loadPointFile(taskId, pointId, filePath));
    }


    /**
     * @return 获取待更新的全部计划
     */
    public List<AmbientBean> updateInspectionPlanList() {
        // Returns plans whose IsUpdate is 1, as set by isUpdatePlanBean.
        return mAmbientBeanDao.queryBuilder()
                .where(AmbientBeanDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * 巡检提交需要新 传输的数据信息
     *
     * @return
     */
    public List<AmbientPoint> UploadTaskPointList(String taskId) {
        // Returns points waiting for upload. A point appears here from the moment complete sets
        // IsUpdate 1 until updatePointList resets it to 0.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * 巡检提交需要新 传输的数据信息
     *
     * @return
     */
    public List<AmbientPoint> UploadTaskPointList(String taskId,
                                                    int firstResult, int maxResults) {
        // subList takes a start index that is inclusive and an end index that is exclusive, so
        // maxResults works as an end index, not a count. Arguments (10, 20) return the eleventh to
        // twentieth rows. The end must not exceed the row count, or subList throws
        // IndexOutOfBoundsException.
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsUpdate.eq(1))
                .list().subList(firstResult, maxResults);
    }

    /**
     * 更新当前集合下的更新状态
     */
    public void updatePointList(List<Object> list) {
        // Each element is cast to AmbientPoint, so the list must hold only points. Setting
        // IsUpdate to 0 drops them from UploadTaskPointList on its next call. Null elements are
        // skipped and update results are ignored.
        list = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
        for (Object obj : list) {
            if (null != obj) {
                AmbientPoint point = (AmbientPoint) obj;
                point.setIsUpdate(0);
                updateTaskPoint(point);
            }
        }
    }

    /**
     * DeviceTransmission[{
     * 　　TpId: 计划点管理ID(主表ID),
     * 　　PointId: 点位ID,
     * 　　PointState: 点位状态(是否全部验收),
     * 　　DidTime: 完成时间,
     * 　　Incidents:[{
     * 　　　　IncidentId: 问题ID,
     * },{.....}],
     * Standards: [{
     * 　　　　TsId: 标准项管理ID(计划点项ID),
     * 　　　　StandardResult: 标准项此次验收结果,
     * RiskLevel: 问题点项风险等级
     * },{.....}],
     * Files: [{
     * 　　　　Type: 此次验收类型,
     * 　　　　FilePath: 文件地址ID,
     * ShootingTime:拍照时间(上传时获取)
     * },{.....}]
     * }]
     *
     * @param list
     * @return
     */
    public JSONArray UploadTaskPoint(List<Object> list, boolean _24) {
        // Each non-null point becomes one JSON object with TpId, PointId, PointState and DidTime,
        // plus nested Standards, Files and Incidents arrays.
        JSONArray array = new JSONArray();
        list = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
        // One try covers the whole loop. An exception on any point, such as a failed put or a
        // non-point element in the cast, stops the loop and returns the objects built so far.
        try {
            for (Object obj : list) {
                if (null != obj) {
                    AmbientPoint point = (AmbientPoint) obj;
                    JSONObject object = new JSONObject();
                    object.put("TpId", point.getTpId());  //计划点位管理ID
                    object.put("PointId", point.getPointId()); //点位ID
                    object.put("PointState", point.getPointState());  //点位状态
                    object.put("DidTime", point.getDidTime()); //验收时间
                    // When _24 is true, Standards and Incidents are sent as empty arrays while
                    // Files is still filled. A point with two standards and one incident then
                    // carries [] for both.
                    object.put("Standards", _24 ? new JSONArray() : UploadStandard(point.getTaskId(), point.getPointId())); //标准项信息
                    object.put("Files", UploadFile(point.getTaskId(), point.getPointId())); //文件集合
                    object.put("Incidents", _24 ? new JSONArray() : UploadIncident(point.getTaskId(), point
                            .getPointId())); //故障信息集合
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * 获取点位标准项信息
     *
     * @param taskId
     * @param pointId
     * @return
     */
    private JSONArray UploadStandard(String taskId, String pointId) {
        JSONArray array = new JSONArray();
        try {
            // The standard items are read per point, and an empty result is turned into a fresh
            // list so the loop simply adds nothing.
            List<AmbientStandard> list = loadStandardList(taskId, pointId);
            list = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
            for (AmbientStandard standard : list) {
                if (null != standard) {
                    JSONObject object = new JSONObject();
                    object.put("TsId", standard.getTsId());
                    // The text result becomes a number: exactly "合格" maps to 1, and anything else,
                    // including "不合格", a blank or null, maps to 0.
                    object.put("StandardResult", "合格".equals(standard
                            .getTaskResult()) ? 1 : 0);
                    // A blank risk level is sent as an empty string instead of being left out of
                    // the object.
                    object.put("RiskLevel", AppUtils.isBlank(standard
                            .getRiskLevel()) ? "" : standard.getRiskLevel());
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * 获取点位附件信息
     *
     * @param taskId
     * @param pointId
     * @return
     */
    private JSONArray UploadFile(String taskId, String pointId) {
        JSONArray array = new JSONArray();
        List<AmbientFile> list = loadPointFileList(taskId, pointId);
        list = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
        try {
            // Files whose FilePath does not contain "http" are skipped; for example, a FilePath
            // holding a bare id stays out. A null FilePath throws inside the try, which ends the
            // loop and returns the entries built so far.
            for (AmbientFile file : list) {
                //只存在网络路径
                if (null != file && file.getFilePath().contains("http")) {
                    JSONObject object = new JSONObject();
                    object.put("Type", file.getType());
                    object.put("FilePath", file.getFilePath());//文件Id
                    object.put("ShootingTime", file.getPhotoTime());
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }


    /**
     * 获取点位故障信息
     *
     * @param taskId
     * @param pointId
     * @return
     */
    private JSONArray UploadIncident(String taskId, String pointId) {
        JSONArray array = new JSONArray();
        List<AmbientIncident> list = loadPointIncidentList(taskId, pointId);
        list = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
        try {
            // The loop variable holds incidents, not standards. Only the IncidentID is sent, one
            // object per incident row of the point.
            for (AmbientIncident standard : list) {
                if (null != standard) {
                    JSONObject object = new JSONObject();
                    object.put("IncidentId", standard.getIncidentID());
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

}
