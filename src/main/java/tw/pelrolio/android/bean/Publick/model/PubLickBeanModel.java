/*
 * Keeps patrol plans on the device in five greenDAO tables (plans, points, check items, site files
 * and incidents) and serves the screens that read and change them. saveInspectionPlanList flattens
 * each plan's nested tree of points and their items, files and incidents into those tables. After
 * that, nearly every query and update is keyed by task id and usually a point id. Marking a point
 * done (complete) or a plan changed (isUpdatePlanBean) sets IsUpdate to 1. UploadTaskPointList
 * reads the flagged points, UploadTaskPoint turns them into a JSON array with their items, files
 * and incidents, and updatePointList sets the flag back to 0. All methods share the five DAO
 * fields and cache nothing.
 */
package tw.pelrolio.android.bean.Publick.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.greendao.PubLickBeanDao;
import tw.pelrolio.android.greendao.PublicFileDao;
import tw.pelrolio.android.greendao.PublicIncidentDao;
import tw.pelrolio.android.greendao.PublicPointBeanDao;
import tw.pelrolio.android.greendao.PublicStandardDao;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PubLickBeanModel {
    // 巡更计划对象
    private final PubLickBeanDao mPubLickBeanDao;
    // 巡更计划中巡检点对象
    private final PublicPointBeanDao mPublicPointBeanDao;
    // 巡更计划中检查项目对象
    private final PublicStandardDao mPublicStandardDao;
    // 巡更计划中现场图片
    private final PublicFileDao mPublicFileDao;
    // 巡更计划中问题对象
    private final PublicIncidentDao mPublicIncidentDao;

    /**
     * Each DAO comes from the session returned by DatabaseManager.getInstance for the application
     * context, so every table is reached through that one session object.
     */
    public PubLickBeanModel() {
        mPubLickBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getPubLickBeanDao();
        mPublicPointBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getPublicPointBeanDao();
        mPublicStandardDao = DatabaseManager.getInstance(App.getApplication()).getSession().getPublicStandardDao();
        mPublicFileDao = DatabaseManager.getInstance(App.getApplication()).getSession().getPublicFileDao();
        mPublicIncidentDao = DatabaseManager.getInstance(App.getApplication()).getSession().getPublicIncidentDao();
    }

    /**
     * 删除全部数据
     */
    public void deleteAll() {
        // Deletes every row of all five tables, for all tasks, not just one plan. Each table is
        // cleared by its own call, with no transaction around them.
        mPubLickBeanDao.deleteAll();
        mPublicPointBeanDao.deleteAll();
        mPublicStandardDao.deleteAll();
        mPublicFileDao.deleteAll();
        mPublicIncidentDao.deleteAll();
    }

    /**
     * 保存巡更计划
     */
    public void saveInspectionPlanList(List<PubLickBean> planBeans) {
        // A null list is ignored; an empty list writes nothing.
        if (planBeans == null)
            return;
        for (PubLickBean taskBean : planBeans) {
            List<PublicPointBean> pointBeans = taskBean.getPoints();
            // A plan with no points still gets its own row inserted at the end of the loop.
            if (pointBeans == null)
                pointBeans = new ArrayList<>();
            for (PublicPointBean pointBean : pointBeans) {
                pointBean.setTaskId(taskBean.getTaskId());
                // insert, not insertOrReplace, so a row whose key already exists makes the call
                // throw out of this method. Rows written before that point stay written.
                mPublicPointBeanDao.insert(pointBean);
                List<PublicStandard> standards = pointBean.getStandards();
                if (standards != null) {
                    for (PublicStandard standard : standards) {
                        // Null check items are skipped; a null items list adds none.
                        if (standard != null)
                            mPublicStandardDao.insert(standard);
                    }
                }
                List<PublicIncident> incidents = pointBean.getIncidents();
                if (incidents != null) {
                    for (PublicIncident incident : incidents) {
                        mPublicIncidentDao.insert(incident);
                    }
                }
                List<PublicFile> files = pointBean.getFiles();
                if (files != null) {
                    for (PublicFile file : files) {
                        mPublicFileDao.insert(file);
                    }
                }
            }
            // The plan row goes in last, after all of its points and their children.
            mPubLickBeanDao.insert(taskBean);
        }
    }

    /**
     * Inserts loose check items as they are, skipping a null list and null elements. No TaskId or
     * PointId is filled in here.
     */
    public void saveTaskStandard(List<PublicStandard> standardList) {
        if (standardList != null) {
            for (PublicStandard standard : standardList) {
                if (standard != null) {
                    mPublicStandardDao.insert(standard);
                }
            }
        }
    }

    /**
     * Returns every stored plan, with no filter by task or state.
     */
    public List<PubLickBean> loadInspectionPlanList() {
        return mPubLickBeanDao.loadAll();
    }

    /**
     * 统计已完成的必检巡更点数
     *
     * @param taskId
     * @return
     */
    public long getCompleteMustCheckPointCount(String taskId) {
        // Chained where() calls are combined with AND. Only points of this task with both
        // IsMustCheck = 1 and PointState = 1 are counted.
        return mPublicPointBeanDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(1))
                .where(PublicPointBeanDao.Properties.PointState.eq(1))
                .count();
    }

    /**
     * 统计已完成的其他巡更点数
     *
     * @param taskId
     * @return
     */
    public long getCompleteOtherCheckPointCount(String taskId) {
        // Same as the must-check count but with IsMustCheck = 0. Points with any other IsMustCheck
        // value fall into neither count.
        return mPublicPointBeanDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(0))
                .where(PublicPointBeanDao.Properties.PointState.eq(1))
                .count();
    }

    /**
     * 指定巡更计划是否需要评分
     *
     * @param taskId
     * @return
     */
    public boolean isScore(String taskId) {
        boolean flag = false;
        // unique() returns null when no plan has this TaskId, and that gives false. Only an
        // IsScore of exactly 1 gives true.
        PubLickBean bean = mPubLickBeanDao.queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId)).unique();
        if (bean != null && bean.getIsScore() == 1) {
            flag = true;
        }
        return flag;
    }

    /**
     * 巡更计划是否需要扫码
     *
     * @param taskId
     * @return
     */
    public boolean isScan(String taskId) {
        boolean flag = false;
        // Same lookup as isScore. Only TaskPointIsScan equal to 1 gives true; a missing plan or
        // any other value gives false.
        PubLickBean bean = mPubLickBeanDao.queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId)).unique();
        if (bean != null && bean.getTaskPointIsScan() == 1) {
            flag = true;
        }
        return flag;
    }

    /**
     * 巡更计划是否需要拍照
     *
     * @param taskId
     * @return
     */
    public boolean isTaskPhotograph(String taskId) {
        boolean flag = false;
        // Same pattern, reading TaskPointIsPhotograph.
        PubLickBean bean = mPubLickBeanDao.queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId)).unique();
        if (bean != null && bean.getTaskPointIsPhotograph() == 1) {
            flag = true;
        }
        return flag;
    }

    /**
     * 指定质量巡检计划中巡检点发现问题是否上报问题
     *
     * @param taskId
     * @return
     */
    public boolean isIncident(String taskId) {
        boolean flag = false;
        // Same pattern, reading the plan-level ProblemPointIsIncident flag. The two-argument
        // isIncident below checks stored incident rows for one point instead.
        PubLickBean bean = mPubLickBeanDao.queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId)).unique();
        if (bean != null && bean.getProblemPointIsIncident() == 1) {
            flag = true;
        }
        return flag;
    }


    /**
     * 巡更计划中问题项是否必须上传图片
     *
     * @param taskId
     * @return
     */
    public boolean isPointPhotograph(String taskId) {
        boolean flag = false;
        // Same pattern, reading ProblemPointIsPhotograph.
        PubLickBean bean = mPubLickBeanDao.queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId)).unique();
        if (bean != null && bean.getProblemPointIsPhotograph() == 1) {
            flag = true;
        }
        return flag;
    }

    /**
     * 当前计划是否包含弃检检查项
     *
     * @param taskId
     * @return
     */
    public boolean isDiscard(String taskId) {
        boolean flag = false;
        // Same pattern, reading IsDiscard.
        PubLickBean bean = mPubLickBeanDao.queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId)).unique();
        if (bean != null && bean.getIsDiscard() == 1) {
            flag = true;
        }
        return flag;
    }

    /**
     * 获取指定巡更计划
     *
     * @param planId
     * @return
     */
    public PubLickBean getInspectionPlanBean(String planId) {
        // Returns null when no plan matches. The state and time updaters below call methods on the
        // result directly, so they need the plan to exist.
        return mPubLickBeanDao.queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(planId)).unique();
    }

    /**
     * 获取指定巡检点
     *
     * @param tpId
     * @return
     */
    public PublicPointBean getTaskPoint(String taskId, String tpId) {
        // Finds one point by task and point id, or returns null if there is none.
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.PointId.eq(tpId))
                .unique();
    }

    public List<PublicPointBean> getTaskPointList(String taskId) {
        // Returns only the task's points with IsMustCheck 0, in any state.
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(0))
                .list();
    }

    public long getSysPointNum(String taskId, String pointClassId) {
        // Counts the task's non-must-check points whose SysPointId equals pointClassId.
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(0))
                .where(PublicPointBeanDao.Properties.SysPointId.eq(pointClassId))
                .count();
    }

    /**
     * Same filter as getSysPointNum, narrowed to the given PointState value.
     */
    public long getSysPointNumByState(String taskId, String pointClassId, int isFinish) {
        // With isFinish 1 this counts the finished points of that class. Paired with
        // getSysPointNum it gives progress, e.g. 3 finished of 5 gives "3/5".
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(0))
                .where(PublicPointBeanDao.Properties.SysPointId.eq(pointClassId))
                .where(PublicPointBeanDao.Properties.PointState.eq(isFinish))
                .count();
    }

    public List<PublicPointBean> loadTaskPointList(String taskId) {
        // Returns only the task's must-check points (IsMustCheck 1), finished or not.
        return mPublicPointBeanDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(1))
                .list();
    }

    public List<PublicPointBean> loadPlanPointList(String taskId) {
        // Returns the task's finished points (PointState 1), whatever their IsMustCheck value.
        return mPublicPointBeanDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.PointState.eq(1))
                .list();
    }

    /**
     * 按检查结果加载指定巡更点检查项
     *
     * @param taskId
     * @param pointId
     * @return
     */
    public List<PublicStandard> loadUnStandardList(String taskId, String pointId, String stateCommon) {
        // TaskResult must equal stateCommon exactly. For example, "不合格" returns only the failed
        // items of that point.
        List<PublicStandard> standardList = mPublicStandardDao.queryBuilder()
                .where(PublicStandardDao.Properties.TaskId.eq(taskId))
                .where(PublicStandardDao.Properties.PointId.eq(pointId))
                .where(PublicStandardDao.Properties.TaskResult.eq(stateCommon)).list();
        // Gives callers an empty list instead of null.
        if (AppUtils.isListEmpty(standardList)) {
            standardList = new ArrayList<>();
        }
        return standardList;
    }

    /**
     * 按完成状态加载巡更点
     *
     * @param taskId
     * @return
     */
    public List<PublicPointBean> loadInspectionPlanPointList(String taskId, boolean isFinish) {
        // The boolean is mapped to 1/0 for the PointState column. The result is never null.
        List<PublicPointBean> pointBeans = mPublicPointBeanDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.PointState.eq(isFinish ? 1 : 0)).list();
        if (AppUtils.isListEmpty(pointBeans)) {
            pointBeans = new ArrayList<>();
        }
        return pointBeans;
    }

    /**
     * 加载巡更点列表
     *
     * @param taskId
     * @param pointClassId
     * @param isFinish
     * @return
     */
    public List<PublicPointBean> loadScanPointList(String taskId, String pointClassId, boolean isFinish) {
        // The pointClassId argument is matched against PointId, not SysPointId, and isFinish
        // becomes PointState 1 or 0.
        return mPublicPointBeanDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.PointId.eq(pointClassId))
                .where(PublicPointBeanDao.Properties.PointState.eq(isFinish ? 1 : 0)).list();
    }

    /**
     * 更新巡检计划状态
     *
     * @param taskId
     * @param state
     * @return
     */
    public boolean updateInspectionPlanState(String taskId, int state) {
        // Loads the plan, changes one field and writes the whole row back. The result is false
        // only if the update throws.
        PubLickBean bean = getInspectionPlanBean(taskId);
        bean.setPlanState(state);

        return updateTaskBean(bean);
    }

    /**
     * 获取计划状态
     *
     * @param taskId
     * @return
     */
    public int getPlanState(String taskId) {
        // The plan must exist; the result of getInspectionPlanBean is used without a null check.
        return getInspectionPlanBean(taskId).getPlanState();
    }

    /**
     * 更新计划的开始时间
     *
     * @param planId
     * @param didBeginTime
     * @return
     */
    public boolean updateInspectionPlanStartTime(String planId, String didBeginTime) {
        // Stores the start time as the caller's text, unchanged; the plan must exist.
        PubLickBean bean = getInspectionPlanBean(planId);
        bean.setDidBeginTime(didBeginTime);

        return updateTaskBean(bean);
    }

    /**
     * 更新巡更计划状态
     *
     * @param taskId
     * @param state
     * @return
     */
    public boolean updateInspectionPlanState(String taskId, int state, String finishTime) {
        // Sets state and finish time together in one row update.
        PubLickBean bean = getInspectionPlanBean(taskId);
        bean.setPlanState(state);
        bean.setFinishTime(finishTime);
        return updateTaskBean(bean);
    }

    /**
     * Sets IsUpdate to 1 so updateInspectionPlanList picks up this plan. The result of the write
     * is not checked.
     */
    public void isUpdatePlanBean(String taskId) {
        PubLickBean bean = getInspectionPlanBean(taskId);
        bean.setIsUpdate(1);
        updateTaskBean(bean);
    }

    /**
     * 更新巡检计划
     *
     * @param bean
     * @return
     */
    private boolean updateTaskBean(PubLickBean bean) {
        // Any exception from update is swallowed, and the caller just gets false.
        boolean isSuccess = false;

        try {
            // greenDAO matches the row by the entity's primary key, so the bean must be one that
            // came from this table.
            mPubLickBeanDao.update(bean);

            isSuccess = true;
        } catch (Exception ignored) {

        }

        return isSuccess;
    }

    /**
     * 更新巡检点信息
     *
     * @param bean
     * @return
     */
    public boolean updateTaskPoint(PublicPointBean bean) {
        // Same swallow-and-return-false pattern as updateTaskBean, for point rows.
        boolean isSuccess = false;
        try {
            mPublicPointBeanDao.update(bean);
            isSuccess = true;
        } catch (Exception e) {

        }
        return isSuccess;
    }

    /**
     * 更新检查项
     *
     * @param bean
     * @return
     */
    public boolean updateTaskStandard(PublicStandard bean) {
        // Same pattern for check items.
        boolean isSuccess = false;
        try {
            mPublicStandardDao.update(bean);
            isSuccess = true;
        } catch (Exception e) {

        }
        return isSuccess;
    }

    private List<PublicPointBean> updateInspectionPlanPointList(String taskId) {
        // Points of the task that are waiting for upload, in any state.
        List<PublicPointBean> beans = mPublicPointBeanDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsUpdate.eq(1)).list();
        return beans;
    }

    /**
     * 加载待上传的已扫码且未完成的巡更点
     *
     * @param taskId
     * @return
     */
    public List<PublicPointBean> updateInspectionPlanPointScanList(String taskId) {
        List<PublicPointBean> pointBeans = new ArrayList<>();
        for (PublicPointBean pointBean : updateInspectionPlanPointList(taskId)) {
            // Keeps points that are scanned but still have PointState 0, so finished points are
            // left out.
            if (pointBean.isScan() && pointBean.getPointState() == 0) {
                pointBeans.add(pointBean);
            }
        }
        return pointBeans;
    }

    /**
     * 指定巡更点下是否有图片
     *
     * @param taskId
     * @param tpId
     * @return
     */
    public boolean hasFile(String taskId, String tpId) {
        // loadPointFileList never returns null, so this is true exactly when the point has at
        // least one file row.
        boolean hasFile = false;
        // 指定巡更点是否包含文件
        List<PublicFile> files = loadPointFileList(taskId, tpId);
        if (files == null) {
            files = new ArrayList<>();
        }
        if (files.size() > 0) {
            hasFile = true;
        }
        return hasFile;
    }

    /**
     * 指定巡更点下图片是否包含问题图片
     *
     * @param taskId
     * @param tpId
     * @return
     */
    public boolean hasErrorFile(String taskId, String tpId) {
        List<PublicFile> errorFiles = new ArrayList<>();
        // 指定巡更点是否包含文件
        List<PublicFile> files = loadPointFileList(taskId, tpId);
        if (files == null) {
            files = new ArrayList<>();
        }
        for (PublicFile file : files) {
            // A file counts as a problem image when its Type contains "问题" anywhere. A null file
            // is skipped.
            if (file != null && file.getType().contains("问题")) {
                errorFiles.add(file);
            }
        }
        return errorFiles.size() > 0;
    }

    public boolean hasQualified(String taskId, String tpId) {
        // The LIKE pattern has no % wildcards, so only Type values that equal "正常图片" match. The
        // result is true if one or more rows match.
        List<PublicFile> errorFiles = mPublicFileDao.queryBuilder()
                .where(PublicFileDao.Properties.TaskId.eq(taskId))
                .where(PublicFileDao.Properties.PointId.eq(tpId))
                .where(PublicFileDao.Properties.Type.like("正常图片"))
                .list();
        return errorFiles.size() > 0;
    }

    /**
     * 加载现场图片
     *
     * @param taskId
     * @param tpId
     * @return
     */
    public List<PublicFile> loadPointFileList(String taskId, String tpId) {
        // Never returns null. Both an empty result and any query exception give an empty list.
        List<PublicFile> files;
        try {
            files = mPublicFileDao.queryBuilder()
                    .where(PublicFileDao.Properties.TaskId.eq(taskId))
                    .where(PublicFileDao.Properties.PointId.eq(tpId))
                    .list();
            if (AppUtils.isListEmpty(files)) {
                files = new ArrayList<>();
            }
        } catch (Exception ignored) {
            files = new ArrayList<>();
        }
        return files;
    }

    /**
     * 指定巡更点下问题项个数
     *
     * @param taskId
     * @param tpId
     * @return
     */
    public long loadErroSum(String taskId, String tpId) {
        // Counts items whose TaskResult is exactly "不合格". Items with other results or a null
        // result are not counted.
        return mPublicStandardDao.queryBuilder()
                .where(PublicStandardDao.Properties.TaskId.eq(taskId))
                .where(PublicStandardDao.Properties.PointId.eq(tpId))
                .where(PublicStandardDao.Properties.TaskResult.eq("不合格"))
                .count();
    }

    /**
     * 加载巡更点问题项
     *
     * @param taskId
     * @param tpId
     * @return
     */
    private List<PublicIncident> loadPointIncidentList(String taskId, String tpId) {
        // Used only by UploadIncident to fill a point's Incidents array.
        return mPublicIncidentDao.queryBuilder()
                .where(PublicIncidentDao.Properties.TaskId.eq(taskId))
                .where(PublicIncidentDao.Properties.PointId.eq(tpId))
                .list();
    }

    /**
     * 当前巡更点是否已经完成录入
     *
     * @param taskId
     * @param tpId
     * @return
     */
    public boolean isRegist(String taskId, String tpId) {
        // A point with no check items counts as not entered.
        List<PublicStandard> standardBeans = loadStandardList(taskId, tpId);
        if (standardBeans == null || standardBeans.size() == 0) {
            return false;
        }
        boolean isRegist = true;
        for (PublicStandard standardBean : standardBeans) {
            // Stops at the first null or blank result. For example, 3 items with one blank result
            // give false.
            if (standardBean == null || AppUtils.isBlank(standardBean.getTaskResult())) {
                isRegist = false;
                break;
            }
        }
        return isRegist;
    }

    /**
     * 加载指定巡更点检查项
     *
     * @param taskId
     * @param tpId
     * @return
     */
    public List<PublicStandard> loadPointStandardList(String taskId, String tpId) {
        // Returns the same rows as loadStandardList, with no extra filter.
        List<PublicStandard> standardBeans = mPublicStandardDao.queryBuilder()
                .where(PublicStandardDao.Properties.TaskId.eq(taskId))
                .where(PublicStandardDao.Properties.PointId.eq(tpId))
                .list();
        return standardBeans;
    }

    /**
     * 加载指定巡更点的检查项
     *
     * @param taskId
     * @param tpId
     * @param professionalName
     * @return
     */
    public List<PublicStandard> loadPointStandardListByProfessionalName(String taskId, String tpId, String professionalName) {
        List<PublicStandard> standardBeans = mPublicStandardDao.queryBuilder()
                .where(PublicStandardDao.Properties.TaskId.eq(taskId))
                .where(PublicStandardDao.Properties.PointId.eq(tpId))
                .where(PublicStandardDao.Properties.ProfessionalName.like("%" + professionalName + "%"))
                .list();
        return standardBeans;
    }

    /**
     * 加载指定完成状态巡更点的检查项
     *
     * @param taskId
     * @return
     */
    public List<PublicStandard> loadTaskStandardList(String taskId, boolean isComplete) {
        List<PublicStandard> standardList = new ArrayList<>();
        // Reads only this task's points in the requested completion state; the result is never
        // null.
        List<PublicPointBean> pointBeanList = loadInspectionPlanPointList(taskId, isComplete);
        if (AppUtils.isListEmpty(pointBeanList)) {
            pointBeanList = new ArrayList<>();
        }
        for (PublicPointBean pointBean : pointBeanList) {
            if (pointBean != null) {
                // Concatenates each point's items in point order, so the result can mix items from
                // many points.
                standardList.addAll(loadStandardList(taskId, pointBean.getPointId()));
            }
        }
        return standardList;
    }

    /**
     * 加载检查项
     *
     * @param taskId
     * @param tpId
     * @return
     */
    public List<PublicStandard> loadStandardList(String taskId, String tpId) {
        return mPublicStandardDao.queryBuilder()
                .where(PublicStandardDao.Properties.TaskId.eq(taskId))
                .where(PublicStandardDao.Properties.PointId.eq(tpId))
                .list();
    }

    /**
     * 加载指定巡检点下检查项对象
     *
     * @param taskId
     * @return
     */
    public PublicStandard loadStandard(String taskId, String tpId, String standardId, String tsId) {
        // All four keys must match. More than one matching row makes unique() throw.
        return mPublicStandardDao.queryBuilder()
                .where(PublicStandardDao.Properties.TaskId.eq(taskId))
                .where(PublicStandardDao.Properties.PointId.eq(tpId))
                .where(PublicStandardDao.Properties.StandardId.eq(standardId))
                .where(PublicStandardDao.Properties.TsId.eq(tsId))
                .unique();
    }

    /**
     * 加载指定巡更点现场图片
     *
     * @param taskId
     * @param tpId
     * @param filePath
     * @return
     */
    private PublicFile loadPointFile(String taskId, String tpId, String filePath) {
        // Finds a file by its path within one point; used before a delete.
        return mPublicFileDao.queryBuilder()
                .where(PublicFileDao.Properties.TaskId.eq(taskId))
                .where(PublicFileDao.Properties.PointId.eq(tpId))
                .where(PublicFileDao.Properties.FilePath.eq(filePath))
                .unique();
    }

    /**
     * 从数据库中删除指定图片
     *
     * @param bean
     * @return
     */
    private boolean deletePointFile(PublicFile bean) {
        boolean isSuccess = false;
        try {
            // Deletes by the entity's key. Any exception is swallowed and reported as false.
            mPublicFileDao.delete(bean);
            isSuccess = true;
        } catch (Exception ignored) {

        }
        return isSuccess;
    }

    /**
     * 更新现场图片信息
     *
     * @param bean
     * @return
     */
    public boolean updatePointFile(PublicFile bean) {
        boolean isSuccess = false;
        try {
            // Same pattern as updateTaskPoint, for file rows.
            mPublicFileDao.update(bean);
            isSuccess = true;
        } catch (Exception ignored) {

        }
        return isSuccess;
    }

    /**
     * 指定巡更点是否存在不合格检查项
     *
     * @param taskId
     * @param tpId
     * @return
     */
    public boolean hasUnQualified(String taskId, String tpId) {
        boolean hasUnQualified = false;
        List<PublicStandard> standardBeans = loadPointStandardList(taskId, tpId);
        if (standardBeans != null) {
            for (PublicStandard standard : standardBeans) {
                // Putting the constant first handles a null TaskResult. The loop stops at the
                // first "不合格" item.
                if ("不合格".equals(standard.getTaskResult())) {
                    hasUnQualified = true;
                    break;
                }
            }
        }
        return hasUnQualified;
    }

    /**
     * 指定巡更点是否包含问题
     *
     * @param taskId
     * @param tpId
     * @return
     */
    public boolean isIncident(String taskId, String tpId) {
        // True when the point has at least one stored incident row, whatever the plan-level flag
        // says.
        List<PublicIncident> incidents = mPublicIncidentDao.queryBuilder()
                .where(PublicIncidentDao.Properties.TaskId.eq(taskId))
                .where(PublicIncidentDao.Properties.PointId.eq(tpId))
                .list();
        return incidents != null && incidents.size() != 0;
    }

    public List<PublicIncident> loadInspectionPlanIncidentList(String taskId, String tpId) {
        // Public version of loadPointIncidentList with the same filter.
        return mPublicIncidentDao.queryBuilder()
                .where(PublicIncidentDao.Properties.TaskId.eq(taskId))
                .where(PublicIncidentDao.Properties.PointId.eq(tpId))
                .list();
    }

    /**
     * 巡更点扫码
     *
     * @param taskId
     * @param pointId
     * @param didTime
     * @param didUserCode
     * @param remark
     * @return
     */
    public boolean updateInspectionPlanPointScan(String taskId, String pointId, String didTime, String didUserCode, String remark) {
        // The point must exist, because the result is used without a null check.
        PublicPointBean pointBean = mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.PointId.eq(pointId))
                .unique();
        // Only the time and user are recorded. PointState and IsUpdate stay unchanged, so a
        // scanned point is not yet done or queued for upload.
        pointBean.setDidTime(didTime);
        pointBean.setDidUserCode(didUserCode);
        return updateTaskPoint(pointBean);
    }

    /**
     * 保存质量巡检计划图片信息
     *
     * @param type
     * @param taskId
     * @param pointId
     * @param filePath
     * @param recordTime
     * @return
     */
    public boolean addInspectionPlanFile(String type, String taskId, String pointId, String filePath, String recordTime) {
        boolean isSuccess = false;
        try {
            // Builds a new file row from the arguments. Any insert failure is swallowed and
            // returns false.
            PublicFile fileBean = new PublicFile();
            fileBean.setType(type);
            fileBean.setTaskId(taskId);
            fileBean.setPointId(pointId);
            fileBean.setFilePath(filePath);
            fileBean.setPhotoTime(recordTime);
            mPublicFileDao.insert(fileBean);

            isSuccess = true;
        } catch (Exception ignored) {

        }
        return isSuccess;
    }

    /**
     * 巡更点完成巡更
     *
     * @param taskId
     * @param pointId
     */
    public void complete(String taskId, String pointId) {
        // The point must exist. It is marked finished (1) and queued for upload (IsUpdate 1).
        PublicPointBean pointBean = getTaskPoint(taskId, pointId);
        pointBean.setPointState(1);
        pointBean.setIsUpdate(1);
        // Stamps the current time as text in the same pattern the DidTime field holds; the result
        // of the write is not checked.
        pointBean.setDidTime(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        updateTaskPoint(pointBean);
    }

    /**
     * 添加巡更计划上报问题
     *
     * @param bean
     */
    public void saveInspectionPlanIncidentBean(PublicIncident bean) {
        // Inserted as given; the caller must set TaskId and PointId for the per-point queries to
        // find it.
        mPublicIncidentDao.insert(bean);
    }

    /**
     * 删除巡更点图片
     *
     * @param taskId
     * @param pointId
     * @param filePath
     * @return
     */
    public boolean delInspectionPlanFile(String taskId, String pointId, String filePath) {
        // The file row must match task, point and path exactly before it can be removed.
        PublicFile file = loadPointFile(taskId, pointId, filePath);
        return deletePointFile(file);
    }

    public List<PubLickBean> updateInspectionPlanList() {
        // Plans flagged by isUpdatePlanBean.
        return mPubLickBeanDao.queryBuilder().where(PubLickBeanDao.Properties.IsUpdate.eq(1)).list();
    }


    // 查询待上传的巡更点
    public List<PublicPointBean> UploadTaskPointList(String taskID) {
        // Points flagged by complete(), in the order the database returns them, since no ordering
        // is set.
        List<PublicPointBean> beans = mPublicPointBeanDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskID))
                .where(PublicPointBeanDao.Properties.IsUpdate.eq(1))
                .list();
        return beans;
    }


    // 查询待上传巡更点中指定区间的部分
    public List<PublicPointBean> UploadTaskPointList(String taskID, int start, int end) {
        // subList keeps start and drops end, as a window over the full query result. For example,
        // with 25 pending points, (0, 10) gives the first ten. An end past the size, or a start
        // after the end, throws IndexOutOfBoundsException.
        List<PublicPointBean> beans = mPublicPointBeanDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskID))
                .where(PublicPointBeanDao.Properties.IsUpdate.eq(1))
                .list().subList(start, end);
        return beans;
    }

    /**
     * 重置巡更点的待上传状态
     *
     * @param pointBeanList
     */
    public void updatePointList(List<Object> pointBeanList) {
        // A null or empty list does nothing.
        if (AppUtils.isListEmpty(pointBeanList)) {
            pointBeanList = new ArrayList<>();
        }
        for (Object object : pointBeanList) {
            if (object == null) {
                continue;
            }
            // Each non-null element must be a PublicPointBean, or the cast throws.
            PublicPointBean item = (PublicPointBean) object;
            // Clearing the flag takes the point out of UploadTaskPointList, so this belongs after
            // a successful upload.
            item.setIsUpdate(0);
            updateTaskPoint(item);
        }
    }

    /**
     * 上传巡更点
     *
     * @param points
     * @return
     */
    public JSONArray UploadTaskPoint(List<Object> points, boolean isWifi) {
        JSONArray array = new JSONArray();
        if (AppUtils.isListEmpty(points)) {
            points = new ArrayList<>();
        }
        // One try wraps the whole loop. A failure on any point stops the loop, and the caller gets
        // the objects built up to that point.
        try {
            for (Object object : points) {
                if (object == null) {
                    continue;
                }
                // Each non-null element must be a PublicPointBean for the cast.
                PublicPointBean item = (PublicPointBean) object;
                JSONObject obj = new JSONObject();
                obj.put("TpId", item.getTpId());
                obj.put("PointId", item.getPointId());
                obj.put("PointState", item.getPointState());
                obj.put("DidTime", item.getDidTime());
                // When isWifi is true, Standards and Incidents are sent as empty arrays, while
                // Files is always filled from the database.
                obj.put("Standards", isWifi ? new JSONArray() : UploadStandard(item.getTaskId(), item.getPointId()));
                obj.put("Files", UploadFile(item.getTaskId(), item.getPointId()));
                obj.put("Incidents", isWifi ? new JSONArray() : UploadIncident(item.getTaskId(), item.getPointId()));
                array.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Builds the Standards array for one point. Rows whose result is "合格" are skipped, so only
     * other results are sent. StandardResult maps "正常" to 1 and "甩项" to -1; any other text, such
     * as "不合格", maps to 0, and so does a null result.
     */
    private JSONArray UploadStandard(String taskId, String tpId) {
        JSONArray array = new JSONArray();
        try {
            // Reads all of the point's items; the filter to non-"合格" results happens in the loop.
            List<PublicStandard> standardsForEdit = loadStandardList(taskId, tpId);
            if (AppUtils.isListEmpty(standardsForEdit)) {
                standardsForEdit = new ArrayList<>();
            }
            for (Object object : standardsForEdit) {
                if (object == null) {
                    continue;
                }
                PublicStandard item = (PublicStandard) object;
                if ("合格".equals(item.getTaskResult())) {
                    continue;
                }
                JSONObject obj = new JSONObject();
                obj.put("TsId", item.getTsId());
                // A null result is turned into an empty string so the switch does not throw, and
                // it then falls to default.
                switch (item.getTaskResult() == null ? "" : item.getTaskResult()) {
                    case "正常":
                    case "合格":
                        obj.put("StandardResult", 1);
                        break;
                    case "甩项":
                        obj.put("StandardResult", -1);
                        break;
                    default:
                        obj.put("StandardResult", 0);
                        break;
                }
                // A null or blank risk level is sent as an empty string.
                obj.put("RiskLevel", AppUtils.isBlank(item.getRiskLevel()) ? "" : item.getRiskLevel());
                // The score sent comes from the item's OccupiedScore.
                obj.put("StandardScore", item.getOccupiedScore());
                array.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    private JSONArray UploadFile(String taskId, String tpId) {
        JSONArray array = new JSONArray();
        // Never null, because loadPointFileList returns an empty list on failure.
        List<PublicFile> filesForPost = loadPointFileList(taskId, tpId);
        if (AppUtils.isListEmpty(filesForPost)) {
            filesForPost = new ArrayList<>();
        }
        try {
            for (Object object : filesForPost) {
                if (object == null) {
                    continue;
                }
                PublicFile item = (PublicFile) object;
                // Only files whose path contains "http" are sent. A path on local storage, for
                // example, is left out.
                if (!(item.getFilePath().contains("http"))) {
                    continue;
                }
                JSONObject obj = new JSONObject();
                obj.put("Type", item.getType());
                obj.put("FilePath", item.getFilePath());
                obj.put("ShootingTime", item.getPhotoTime());
                array.put(obj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    private JSONArray UploadIncident(String taskId, String tpId) {
        JSONArray array = new JSONArray();
        // Incidents are read from the incident table by task and point.
        List<PublicIncident> incidentsForPost = loadPointIncidentList(taskId, tpId);
        if (AppUtils.isListEmpty(incidentsForPost)) {
            incidentsForPost = new ArrayList<>();
        }
        try {
            for (Object object : incidentsForPost) {
                if (object == null) {
                    continue;
                }
                PublicIncident item = (PublicIncident) object;
                JSONObject obj = new JSONObject();
                // Only the incident id is sent for each incident.
                obj.put("IncidentId", item.getIncidentID());
                array.put(obj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

}
