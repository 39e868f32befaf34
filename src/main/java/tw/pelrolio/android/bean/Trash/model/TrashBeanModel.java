/*
 * Keeps inspection plans (TrashBean), their points, standards, photo files and incidents in local
 * greenDAO tables, and turns pending point changes into JSON for upload. Downloaded lists are
 * inserted by the save methods. Screens then read plan-level flags and point/standard lists by
 * plan id, and write back state through the update methods. All methods share five DAOs taken once
 * from the same DatabaseManager session. The expected upload order is: complete() sets
 * PointState=1 and IsUpdate=1 on a point; UploadTaskPointList finds flagged points;
 * UploadTaskPoint serializes them together with their standards, files and incidents;
 * updatePointList then clears IsUpdate.
 */
package tw.pelrolio.android.bean.Trash.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.greendao.TrashBeanDao;
import tw.pelrolio.android.greendao.TrashFileDao;
import tw.pelrolio.android.greendao.TrashIncidentDao;
import tw.pelrolio.android.greendao.TrashPointDao;
import tw.pelrolio.android.greendao.TrashStandardDao;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashBeanModel {

    /**
     * The five DAOs below are set once in the constructor and never reassigned, so every query in
     * a model instance goes through the same session.
     */
    private TrashBeanDao mTrashBeanDao;
    private TrashPointDao mTrashPointDao;
    private TrashStandardDao mTrashStandardDao;
    private TrashFileDao mTrashFileDao;
    private TrashIncidentDao mTrashIncidentDao;

    public TrashBeanModel() {
        // Each DAO is read from DatabaseManager for the application context, so
        // App.getApplication() must already be available when a model is constructed.
        mTrashBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getTrashBeanDao();
        mTrashPointDao = DatabaseManager.getInstance(App.getApplication()).getSession().getTrashPointDao();
        mTrashStandardDao = DatabaseManager.getInstance(App.getApplication()).getSession().getTrashStandardDao();
        mTrashFileDao = DatabaseManager.getInstance(App.getApplication()).getSession().getTrashFileDao();
        mTrashIncidentDao = DatabaseManager.getInstance(App.getApplication()).getSession().getTrashIncidentDao();

    }

    /**
     * 删除所有的bean
     */
    public void deleteAll() {
        // Clears all five tables with five separate calls, plans first, so every locally stored
        // plan, point, standard, file and incident is removed.
        this.mTrashBeanDao.deleteAll();
        this.mTrashPointDao.deleteAll();
        this.mTrashStandardDao.deleteAll();
        this.mTrashFileDao.deleteAll();
        this.mTrashIncidentDao.deleteAll();
    }

    /**
     * 保存作业计划列表
     */
    public void saveInspectionPlanList(List<TrashBean> list) {
        // A null list is a no-op; each bean goes to insert as it is, and any insert exception
        // reaches the caller.
        if (list != null){
            for (TrashBean bean : list) {
                mTrashBeanDao.insert(bean);
            }
        }
    }

    /**
     * 保存作业点
     */
    public void savePointList(List<TrashPoint> list) {
        // A null list or a null element is skipped; exceptions from insert propagate.
        if (list != null) {
            for (TrashPoint point : list) {
                if (point != null){
                    mTrashPointDao.insert(point);
                }
            }
        }
    }

    /**
     * 保存巡查标准
     */
    public void saveTaskStandard(List<TrashStandard> list) {
        // Same guards as savePointList: a null list or a null standard is skipped.
        if (list != null) {
            for (TrashStandard standard : list) {
                if (standard != null){
                    mTrashStandardDao.insert(standard);
                }
            }
        }
    }

    /**
     * 本地化的作业计划列表
     */
    public List<TrashBean> loadInspectionPlanList() {
        return mTrashBeanDao.loadAll();
    }

    /**
     * 统计作业计划下已完成的必巡查点数量
     */
    public long getCompleteMustCheckPointCount(String planId) {
        // Chained where() conditions are ANDed: plan match, IsMustCheck=1, and PointState=1, which
        // is the state complete() sets.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.IsMustCheck.eq(1)).where(TrashPointDao.Properties.PointState.eq(1)).count();
    }

    public long getCompleteOtherCheckPointCount(String planId) {
        // Same count as above but for IsMustCheck=0 points; together the two give all completed
        // points of the plan.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.IsMustCheck.eq(0)).where(TrashPointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * 判断是否打分
     */
    public boolean isScore(String planId) {
        // unique() returns null when no plan has this TaskId, giving false; greenDAO's unique()
        // throws if more than one row matches.
        TrashBean bean = mTrashBeanDao.queryBuilder().where(TrashBeanDao.Properties.TaskId.eq(planId)).unique();
        return bean != null && bean.getIsScore() == 1;
    }

    /**
     * 判断作业点是否需要扫描
     */
    public boolean isScan(String planId) {
        // True only for an existing plan whose TaskPointIsScan flag equals exactly 1; any other
        // value counts as false.
        TrashBean bean = mTrashBeanDao.queryBuilder().where(TrashBeanDao.Properties.TaskId.eq(planId)).unique();
        return bean != null && bean.getTaskPointIsScan() == 1;
    }

    /**
     * Plan-level TaskPointIsPhotograph flag, read with the same null-safe pattern as isScore.
     */
    public boolean isTaskPhotograph(String planId) {
        TrashBean bean = mTrashBeanDao.queryBuilder().where(TrashBeanDao.Properties.TaskId.eq(planId)).unique();
        return bean != null && bean.getTaskPointIsPhotograph() == 1;
    }

    /**
     * Reads the plan's ProblemPointIsIncident flag; the two-argument isIncident overload instead
     * checks for stored incident rows of a point.
     */
    public boolean isIncident(String planId) {
        TrashBean bean = mTrashBeanDao.queryBuilder().where(TrashBeanDao.Properties.TaskId.eq(planId)).unique();
        return bean != null && bean.getProblemPointIsIncident() == 1;
    }

    /**
     * 问题点是否需要拍照
     */
    public boolean isPointPhotograph(String planId) {
        TrashBean bean = mTrashBeanDao.queryBuilder().where(TrashBeanDao.Properties.TaskId.eq(planId)).unique();
        return bean != null && bean.getProblemPointIsPhotograph() == 1;
    }

    /**
     * 通过planId 查询作业计划
     */
    public TrashBean getInspectionPlanBean(String planId) {
        // Returns null for an unknown plan; the update and getPlanState methods below dereference
        // the result, so the plan must exist before they are called.
        return mTrashBeanDao.queryBuilder().where(TrashBeanDao.Properties.TaskId.eq(planId)).unique();
    }

    /**
     * 通过计划Id，点id 找到点
     *
     * @param planId  　作业计划　
     * @param pointId 　作业点
     */
    public TrashPoint getTaskPoint(String planId, String pointId) {
        // Null when the plan has no point with this id; complete() relies on the point existing.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.PointId.eq(pointId)).unique();
    }

    /**
     * 通过计划ID 查询非必巡查点
     */
    public List<TrashPoint> getTaskPointList(String planId) {
        // Only IsMustCheck=0 points; loadTaskPointList returns the IsMustCheck=1 counterpart.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.IsMustCheck.eq(0)).list();
    }

    /**
     * 获取系统点的总数
     */
    public long getSysPointNum(String planId, String sysId) {
        // Counts the plan's non-mandatory points that belong to one SysPointId.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.IsMustCheck.eq(0)).where(TrashPointDao.Properties.SysPointId.eq(sysId)).count();
    }

    /**
     * Non-mandatory points in this plan and system that have the given PointState.
     */
    public long getSysPointNumByState(String planId, String sysId, int mPointState) {
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.IsMustCheck.eq(0)).where(TrashPointDao.Properties.SysPointId.eq(sysId)).where(TrashPointDao.Properties.PointState.eq(mPointState)).count();
    }

    /**
     * 通过计划ID 查询必巡查点
     *
     * @param planId  计划　
     */
    public List<TrashPoint> loadTaskPointList(String planId) {
        // Must-check (IsMustCheck=1) points of the plan, in any state.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.IsMustCheck.eq(1)).list();
    }

    /**
     * Completed points (PointState=1) of the plan, whether must-check or not.
     */
    public List<TrashPoint> loadPlanPointList(String planId) {
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.PointState.eq(1)).list();
    }

    /**
     * 按核查结果加载巡查标准
     */
    public List<TrashStandard> loadUnStandardList(String planId, String pointId, String taskResult) {
        List<TrashStandard> standards = mTrashStandardDao.queryBuilder().where(TrashStandardDao.Properties.TaskId.eq(planId)).where(TrashStandardDao.Properties.PointId.eq(pointId)).where(TrashStandardDao.Properties.TaskResult.eq(taskResult)).list();
        // An empty list stands in for a null or empty query result, so callers can iterate without
        // a check.
        return AppUtils.isListEmpty(standards) ? new ArrayList<TrashStandard>() : standards;
    }

    /**
     * 获取该作业计划下所有点的信息
     * status true 完成 false 未完成
     *
     * @param planId 作业计划Id
     */
    public List<TrashPoint> loadInspectionPlanPointList(String planId, boolean status) {
        // status true selects PointState=1 and false selects 0; a point with any other state
        // appears in neither list.
        List<TrashPoint> points = mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.PointState.eq(status ? 1 : 0)).list();
        return AppUtils.isListEmpty(points) ? new ArrayList<TrashPoint>() : points;
    }

    /**
     * 获取该作业计划下　该问题点下所有点的信息
     * status true 已完成  false 未完成
     *
     * @param planId  作业计划Id
     * @param pointId 问题点id
     */
    public List<TrashPoint> loadScanPointList(String planId, String pointId, boolean status) {
        // Unlike loadInspectionPlanPointList, the query result is returned without replacing null
        // or empty.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.PointId.eq(pointId)).where(TrashPointDao.Properties.PointState.eq(status ? 1 : 0)).list();
    }

    /**
     * 更新作业计划状态　进行中 已完成
     *
     * @param planId    计划
     */
    public boolean updateInspectionPlanState(String planId, int planState) {
        // Requires an existing plan; returns whatever updateTaskBean reports.
        TrashBean bean = getInspectionPlanBean(planId);
        bean.setPlanState(planState);
        return updateTaskBean(bean);
    }

    /**
     * Requires an existing plan; no default state is returned for an unknown id.
     */
    public int getPlanState(String planId) {
        TrashBean bean = getInspectionPlanBean(planId);
        return bean.getPlanState();
    }

    /**
     * 更新作业计划　计划开始时间
     *
     * @param planId    计划id
     * @param beginTime 开始时间
     */
    public boolean updateInspectionPlanStartTime(String planId, String beginTime) {
        TrashBean bean = getInspectionPlanBean(planId);
        bean.setDidBeginTime(beginTime);
        return updateTaskBean(bean);
    }

    /**
     * 更新作业计划状态　进行中 已完成
     *
     * @param planId       计划id
     * @param planState    计划状态
     * @param didEndTime   结束时间
     */
    public boolean updateInspectionPlanState(String planId, int planState, String didEndTime) {
        // State and finish time are written in the same single update call.
        TrashBean bean = getInspectionPlanBean(planId);
        bean.setPlanState(planState);
        bean.setFinishTime(didEndTime);

        return updateTaskBean(bean);

    }

    /**
     * IsUpdate=1 makes this plan show up in updateInspectionPlanList; whether the update succeeded
     * is not returned.
     */
    public void isUpdatePlanBean(String planId) {
        TrashBean mTaskBean = getInspectionPlanBean(planId);
        mTaskBean.setIsUpdate(1);
        updateTaskBean(mTaskBean);
    }

    /**
     * 　更新TaskBean
     */
    private boolean updateTaskBean(TrashBean bean) {
        // Any exception from update is swallowed without logging and reported only as false.
        boolean isUpdate = false;
        try {
            mTrashBeanDao.update(bean);
            isUpdate = true;
        } catch (Exception e) {
        }
        return isUpdate;
    }

    /**
     * 更新作业点
     */
    public boolean updateTaskPoint(TrashPoint point) {
        // Same pattern as updateTaskBean: true only when update returns without throwing.
        boolean isUpdate = false;
        try {
            mTrashPointDao.update(point);
            isUpdate = true;
        } catch (Exception ignored) {
        }
        return isUpdate;
    }

    /**
     * 更新巡查标准
     */
    public boolean updateTaskStandard(TrashStandard standard) {
        // Same swallow-and-report-false pattern, for a standard row.
        boolean isUpdate = false;
        try {
            mTrashStandardDao.update(standard);
            isUpdate = true;
        } catch (Exception ignored) {
        }
        return isUpdate;
    }

    /**
     * 获取该作业计划下需要更新的点
     *
     * @param planId 作业计划Id
     */
    private List<TrashPoint> updateInspectionPlanPointList(String planId) {
        // Points of the plan flagged IsUpdate=1, the same rows UploadTaskPointList returns.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.IsUpdate.eq(1)).list();
    }


    /**
     * 获取该作业计划下所有点的信息  需要扫描，未扫描
     *
     * @param planId 作业计划Id
     */
    public List<TrashPoint> updateInspectionPlanPointScanList(String planId) {
        List<TrashPoint> scanPoint = new ArrayList<>();
        List<TrashPoint> points = updateInspectionPlanPointList(planId);//所有需要更新的点
        for (TrashPoint point : points) {
            // Keeps flagged points that need scanning and are still at PointState 0; e.g. a
            // flagged scan point already completed (state 1) is dropped.
            if (point.isScan() && point.getPointState() == 0) {
                scanPoint.add(point);
            }
        }
        return scanPoint;
    }

    /**
     * 判断当前点是否存在照片
     *
     * @param planId  作业计划
     * @param pointId 巡查点
     */
    public boolean hasFile(String planId, String pointId) {
        // loadPointFileList already replaces null with an empty list, so the result is true
        // exactly when at least one file row exists.
        List<TrashFile> files = loadPointFileList(planId, pointId);
        if (files == null) {
            files = new ArrayList<>();
        }
        return files.size() > 0;
    }

    /**
     * 判断该点是否有问题照片
     */
    public boolean hasErrorFile(String planId, String pointId) {
        List<TrashFile> files = new ArrayList<>();
        List<TrashFile> tempFiles = loadPointFileList(planId, pointId);
        if (tempFiles == null) {
            tempFiles = new ArrayList<>();
        }
        for (TrashFile file : tempFiles) {
            // Counts only files whose type text contains the problem marker, which is the
            // phototype passed to addInspectionPlanFile; a file with a null type throws here.
            if (file != null && file.getType().contains("问题")) {
                files.add(file);
            }
        }
        return files.size() > 0;
    }

    /**
     * 获取该点下所有图片
     *
     * @param planId  作业计划
     * @param pointId 巡查点
     */
    public List<TrashFile> loadPointFileList(String planId, String pointId) {
        // A query exception as well as a null or empty result yields a new empty list, so callers
        // never receive null.
        try {
            List<TrashFile> fileList = mTrashFileDao.queryBuilder().where(TrashFileDao.Properties.TaskId.eq(planId)).where(TrashFileDao.Properties.PointId.eq(pointId)).list();
            if (AppUtils.isListEmpty(fileList)) {
                fileList = new ArrayList();
            }
            return fileList;
        } catch (Exception e) {
            return new ArrayList();
        }

    }

    /**
     * 获取该点下所有作业计划事故信息
     *
     * @param planId  作业计划
     * @param pointId 巡查点
     */
    private List<TrashIncident> loadPointIncidentList(String planId, String pointId) {
        return mTrashIncidentDao.queryBuilder().where(TrashIncidentDao.Properties.TaskId.eq(planId)).where(TrashIncidentDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 判断该点是否录入完全
     */
    public boolean isRegist(String planId, String pointId) {
        // True only when the point has at least one standard and each one is non-null with a
        // non-blank TaskResult; e.g. three standards with one blank result give false, and zero
        // standards give false.
        List<TrashStandard> standards = loadStandardList(planId, pointId);
        if (standards == null || standards.size() == 0) {
            return false;
        }
        for (TrashStandard standard : standards) {
            if (standard == null || AppUtils.isBlank(standard.getTaskResult())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取所有的巡查标准
     *
     * @param planId  作业计划
     * @param pointId 巡查点
     */
    public List<TrashStandard> loadPointStandardList(String planId, String pointId) {
        // Same query as loadStandardList; returns all standards of the point regardless of result.
        return mTrashStandardDao.queryBuilder().where(TrashStandardDao.Properties.TaskId.eq(planId)).where(TrashStandardDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 按专业名称模糊匹配获取巡查标准
     *
     * @param planId  作业计划
     * @param pointId 巡查点
     */
    public List<TrashStandard> loadPointStandardListByProfessionalName(String planId, String pointId, String professionalName) {
        // The name is wrapped in % on both sides for an SQL LIKE, so % or _ inside it act as
        // wildcards, and a null name becomes the text "null".
        return mTrashStandardDao.queryBuilder().where(TrashStandardDao.Properties.TaskId.eq(planId)).where(TrashStandardDao.Properties.PointId.eq(pointId)).where(TrashStandardDao.Properties.ProfessionalName.like("%" + professionalName + "%")).list();
    }

    /**
     * 获取该作业计划下面　所有点的所有巡查标准
     * status true 已完成  false 未完成
     *
     * @param planId 作业计划
     */
    public List<TrashStandard> loadTaskStandardList(String planId, boolean status) {
        // Concatenates the standards of every point in the chosen state, in the order the point
        // query returns them.
        List<TrashStandard> list = new ArrayList<>();
        List<TrashPoint> pointList = loadInspectionPlanPointList(planId, status);
        if (AppUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<TrashPoint>();
        }
        for (TrashPoint point : pointList) {
            if (point != null) {
                list.addAll(loadStandardList(planId, point.getPointId()));//获取该点下所有巡查标准
            }
        }
        return list;
    }

    /**
     * 获取当前点下所有巡查标准(重点巡查点 必巡查点所有标准)
     */
    public List<TrashStandard> loadStandardList(String planId, String pointId) {

        return mTrashStandardDao.queryBuilder().where(TrashStandardDao.Properties.TaskId.eq(planId)).where(TrashStandardDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 按标准Id和标准名称获取该巡检点的巡检标准
     */
    public TrashStandard loadStandard(String planId, String pointId, String tsId, String standardName) {
        // Matches on both TsId and the exact CheckStandard text; null when either differs.
        return mTrashStandardDao.queryBuilder().where(TrashStandardDao.Properties.TaskId.eq(planId)).where(TrashStandardDao.Properties.PointId.eq(pointId)).where(TrashStandardDao.Properties.TsId.eq(tsId)).where(TrashStandardDao.Properties.CheckStandard.eq(standardName)).unique();
    }

    private TrashFile loadPointFile(String planId, String pointId, String filePath) {
        // Looks a file up by plan, point and exact stored path; null when no row has that path.
        return mTrashFileDao.queryBuilder().where(TrashFileDao.Properties.TaskId.eq(planId)).where(TrashFileDao.Properties.PointId.eq(pointId)).where(TrashFileDao.Properties.FilePath.eq(filePath)).unique();
    }

    private boolean deletePointFile(TrashFile file) {
        // Any exception from delete, including for a lookup that found nothing, is reported as
        // false.
        boolean isDelete = false;
        try {
            mTrashFileDao.delete(file);
            isDelete = true;
        } catch (Exception ignored) {
        }
        return isDelete;
    }

    /**
     * 更新问题照片信息
     */
    public boolean updatePointFile(TrashFile file) {
        // Returns false instead of throwing when update fails.
        boolean isUpdate = false;
        try {
            mTrashFileDao.update(file);
            isUpdate = true;
        } catch (Exception ignored) {
        }
        return isUpdate;
    }


    /**
     * 判断是否存在不合格项
     *
     * @param planId  计划　
     * @param pointId 　作业点
     */
    public boolean hasUnQualified(String planId, String pointId) {
        // True as soon as one standard's result equals the unqualified text; a null list, an empty
        // list or no such result gives false.
        List<TrashStandard> standards = loadPointStandardList(planId, pointId);
        if (null != standards) {
            for (TrashStandard standard : standards) {
                if ("不合格".equals(standard.getTaskResult())) {
                    return true;
                }
            }
        } else {
            return false;
        }

        return false;
    }


    /**
     * 判断该点是否存在事故信息
     */
    public boolean isIncident(String planId, String pointId) {
        // True when at least one incident row exists for this plan and point.
        List<TrashIncident> incidents = mTrashIncidentDao.queryBuilder().where(TrashIncidentDao.Properties.TaskId.eq(planId)).where(TrashIncidentDao.Properties.PointId.eq(pointId)).list();
        return incidents != null && incidents.size() != 0;
    }


    /**
     * 获取该点下所有事故信息
     *
     * @param planId  作业计划
     * @param pointId 巡查点
     */
    public List<TrashIncident> loadInspectionPlanIncidentList(String planId, String pointId) {
        // Returns the raw query result, with no empty-list substitution.
        return mTrashIncidentDao.queryBuilder().where(TrashIncidentDao.Properties.TaskId.eq(planId)).where(TrashIncidentDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 更新作业点完成信息
     *
     * @param planId 作业计划
     */
    public boolean updateInspectionPlanPointScan(String planId, String pointId, String didTime, String userCode, String mDidAddress) {
        // Requires the point to exist; only the time and user code are written, and the point's
        // state and IsUpdate flag are left unchanged.
        TrashPoint point = mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.PointId.eq(pointId)).unique();
        point.setDidTime(didTime);
        point.setDidUserCode(userCode);
        return updateTaskPoint(point);
    }

    /**
     * 保存问题照片
     *
     * @param phototype 类型 照片,问题
     * @param planId    计划id
     * @param pointId   点id
     * @param filePath  图片路径
     * @param photoTime 拍照时间
     */
    public boolean addInspectionPlanFile(String phototype, String planId, String pointId, String filePath, String photoTime) {
        // Builds a new file row from the arguments; an insert exception is swallowed and returns
        // false.
        boolean isSave = false;
        try {
            TrashFile file = new TrashFile();
            file.setType(phototype);
            file.setTaskId(planId);
            file.setPointId(pointId);
            file.setFilePath(filePath);
            file.setPhotoTime(photoTime);
            mTrashFileDao.insert(file);
            isSave = true;
        } catch (Exception e) {
        }
        return isSave;
    }

    /**
     * 将该点标记为已完成并待上传
     */
    public void complete(String planCode, String pointId) {
        // Requires the point to exist. PointState=1 puts it in the completed queries, IsUpdate=1
        // queues it for UploadTaskPointList, and DidTime is overwritten with the current time.
        TrashPoint point = getTaskPoint(planCode, pointId);
        point.setPointState(1);
        point.setIsUpdate(1);
        point.setDidTime(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        updateTaskPoint(point);
    }

    /**
     * 保存事故信息
     */
    public void saveInspectionPlanIncidentBean(TrashIncident incident) {
        // Inserts without a guard, so a null or failing insert throws to the caller.
        mTrashIncidentDao.insert(incident);
    }

    /**
     * 删除该问题照片
     */
    public boolean delInspectionPlanFile(String planId, String pointId, String filePath) {
        // Deletes the single file row matching the path; returns false when the row is missing or
        // delete fails.
        TrashFile file = loadPointFile(planId, pointId, filePath);
        return deletePointFile(file);
    }

    public List<TrashBean> updateInspectionPlanList() {
        // Plans flagged through isUpdatePlanBean, across all plans.
        return mTrashBeanDao.queryBuilder().where(TrashBeanDao.Properties.IsUpdate.eq(1)).list();
    }


    /**
     * 根据计划ID查询需要更新点列表
     *
     * @param planId 计划ID
     */
    public List<TrashPoint> UploadTaskPointList(String planId) {
        // Points queued by complete(), in query order, used as the input for UploadTaskPoint.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(planId)).where(TrashPointDao.Properties.IsUpdate.eq(1)).list();
    }

    public List<TrashPoint> UploadTaskPointList(String mTaskId, int offset, int size) {
        // subList treats size as an exclusive end index, not a count: offset 10, size 20 returns
        // items 10 to 19. An end beyond the list length throws IndexOutOfBoundsException. The full
        // list is loaded before slicing.
        return mTrashPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(mTaskId)).where(TrashPointDao.Properties.IsUpdate.eq(1)).list().subList(offset, size);
    }

    /**
     * 上传完成后，根据ID修改点为不需要更新
     */
    public void updatePointList(List<Object> list) {
        // Each non-null element is cast to TrashPoint, so other types throw ClassCastException;
        // clearing IsUpdate drops the point from later upload queries.
        List<Object> points = AppUtils.isListEmpty(list) ? new ArrayList<>() : list;
        for (Object pointList : points) {
            if (pointList != null) {
                TrashPoint point = (TrashPoint) pointList;
                point.setIsUpdate(0);
                updateTaskPoint(point);
            }
        }
    }

    /**
     * 返回需要更新的数据
     */
    public JSONArray UploadTaskPoint(List<Object> points, boolean isEmpty) {
        // One JSON object per non-null point. isEmpty sends empty Standards and Incidents arrays,
        // but Files is always filled. Any exception, including a failed cast, ends the loop and
        // returns the objects built so far.
        JSONArray json = new JSONArray();
        JSONObject obj;
        List<Object> pointList = AppUtils.isListEmpty(points) ? new ArrayList<>() : points;
        try {
            for (Object list : pointList) {
                if (list != null) {
                    TrashPoint point = (TrashPoint) list;
                    obj = new JSONObject();
                    obj.put("TpId", point.getTpId());
                    obj.put("PointId", point.getPointId());
                    obj.put("PointState", point.getPointState());
                    obj.put("DidTime", point.getDidTime());
                    obj.put("Standards", isEmpty ? new JSONArray() : UploadStandard(point.getTaskId(), point.getPointId()));
                    obj.put("Files", UploadFile(point.getTaskId(), point.getPointId()));
                    obj.put("Incidents", isEmpty ? new JSONArray() : UploadIncident(point.getTaskId(), point.getPointId()));
                    json.put(obj);
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return json;
    }

    /**
     * 　获取需要更新的标准
     *
     * @param planId  计划id
     * @param pointId 点id
     */
    private JSONArray UploadStandard(String planId, String pointId) {
        JSONArray json = new JSONArray();
        JSONObject obj;
        try {
            List<TrashStandard> standards = loadStandardList(planId, pointId);
            List<TrashStandard> standardList = AppUtils.isListEmpty(standards) ? new ArrayList() : standards;
            for (TrashStandard s : standardList) {
                if (s != null) {
                    obj = new JSONObject();
                    obj.put("TsId", s.getTsId());
                    // StandardResult is 1 only when TaskResult equals the qualified text; a blank,
                    // null or unqualified result is sent as 0.
                    obj.put("StandardResult", "合格".equals(s.getTaskResult()) ? 1 : 0);
                    // A blank risk level is sent as an empty string rather than null.
                    obj.put("RiskLevel", AppUtils.isBlank(s.getRiskLevel()) ? "" : s.getRiskLevel());
                    json.put(obj);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return json;
    }


    /**
     * 　获取需要更新的照片
     *
     * @param planId  计划
     * @param pointId 点
     */
    private JSONArray UploadFile(String planId, String pointId) {
        JSONArray json = new JSONArray();
        JSONObject obj;
        List<TrashFile> files = loadPointFileList(planId, pointId);
        List<TrashFile> pointFiles = AppUtils.isListEmpty(files) ? new ArrayList() : files;
        try {
            for (TrashFile f : pointFiles) {
                if (f != null) {
                    // Only files whose stored path contains "http" are sent; other paths are
                    // skipped, and a null path throws, which ends the loop.
                    if (f.getFilePath().contains("http")) {
                        obj = new JSONObject();
                        obj.put("Type", f.getType());
                        obj.put("FilePath", f.getFilePath());
                        obj.put("ShootingTime", f.getPhotoTime());
                        json.put(obj);
                    }
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return json;
    }

    /**
     * 　获取需要更新的事故
     *
     * @param planId  计划
     * @param pointId 点
     */
    private JSONArray UploadIncident(String planId, String pointId) {
        JSONArray json = new JSONArray();
        JSONObject obj;
        List<TrashIncident> incidents = loadPointIncidentList(planId, pointId);
        List<TrashIncident> incidentList = AppUtils.isListEmpty(incidents) ? new ArrayList() : incidents;
        try {
            for (TrashIncident i : incidentList) {
                if (i != null) {
                    obj = new JSONObject();
                    // Only the incident id is sent for each incident.
                    obj.put("IncidentId", i.getIncidentID());
                    json.put(obj);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return json;
    }


}
