/*
 * Stores and queries local security-inspection data through greenDAO: plans (SecureBean), their
 * groups, points, standards (check items), files and incidents. Plans are keyed by a task id, and
 * the rows below a plan are also keyed by a point id. Downloaded data enters through the save
 * methods, inspection work then updates rows in place, and complete marks a point done and sets
 * IsUpdate = 1. The upload side selects rows with IsUpdate = 1, UploadTaskPoint turns points into
 * JSON with their standards, files and incidents, and updatePointList clears the flag afterwards.
 * PointState 1 and 0 are queried as completed and not completed, and IsMustCheck 1 and 0 separate
 * key points from other points.
 */
package tw.pelrolio.android.bean.Secure.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecureGroupBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.greendao.SecureBeanDao;
import tw.pelrolio.android.greendao.SecureFileDao;
import tw.pelrolio.android.greendao.SecureGroupBeanDao;
import tw.pelrolio.android.greendao.SecureIncidentDao;
import tw.pelrolio.android.greendao.SecurePointDao;
import tw.pelrolio.android.greendao.SecureStandardDao;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class SecureBeanModel {

    /**
     * All six DAOs come from the DatabaseManager session while the model is being constructed, so
     * App.getApplication() must already return the application at that point.
     */
    private final SecureBeanDao mSecureBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getSecureBeanDao();

    private final SecurePointDao mSecurePointDao = DatabaseManager.getInstance(App.getApplication()).getSession().getSecurePointDao();

    private final SecureStandardDao mSecureStandardDao = DatabaseManager.getInstance(App.getApplication()).getSession().getSecureStandardDao();

    private final SecureFileDao mSecureFileDao = DatabaseManager.getInstance(App.getApplication()).getSession().getSecureFileDao();

    private final SecureIncidentDao mSecureIncidentDao = DatabaseManager.getInstance(App.getApplication()).getSession().getSecureIncidentDao();

    private final SecureGroupBeanDao mSecureGroupBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getSecureGroupBeanDao();

    /**
     * 删除所有数据
     */
    public void deleteAll() {
        // Clears every table this model writes, plans, points, standards, files, incidents and
        // groups, so a new download can be saved without meeting rows from an earlier task.
        mSecureBeanDao.deleteAll();
        mSecurePointDao.deleteAll();
        mSecureStandardDao.deleteAll();
        mSecureFileDao.deleteAll();
        mSecureIncidentDao.deleteAll();
        mSecureGroupBeanDao.deleteAll();
    }

    /**
     * Inserts each plan, then stores the group list carried inside that plan under the plan's task
     * id through saveGroups. A null list is ignored, but the elements are not null-checked here.
     */
    public void saveInspectionPlanList(List<SecureBean> securePlanList) {
        if (securePlanList != null) {
            for (SecureBean secureBean : securePlanList) {
                mSecureBeanDao.insert(secureBean);
                // Groups are stored in their own table and tagged with the owning task id, which
                // is how loadGroupList and loadGroupBean find them again.
                saveGroups(secureBean.getTaskId(), secureBean.getGroup());
            }
        }
    }

    /**
     * Inserts every non-null point. Null entries are skipped, and a null list does nothing.
     */
    public void savePointList(List<SecurePoint> securePointList) {
        if (securePointList != null) {
            for (SecurePoint point : securePointList) {
                if (point != null) {
                    mSecurePointDao.insert(point);
                }
            }
        }
    }

    /**
     * 保存安防 信息
     */
    public void saveTaskStandard(List<SecureStandard> secureStandardList) {
        // Null standards are skipped one by one, so a partly null list still saves its valid
        // entries.
        if (secureStandardList != null) {
            for (SecureStandard standard : secureStandardList) {
                if (standard != null) {
                    mSecureStandardDao.insert(standard);
                }
            }
        }
    }

    /**
     * 保存组
     */
    public void saveGroups(String taskId, List<SecureGroupBean> groupList) {
        // Returns at once for a null or empty list. The extra size check adds nothing once
        // isListEmpty has passed.
        if (AppUtils.isListEmpty(groupList) || groupList.size() == 0) {
            return;
        }
        for (SecureGroupBean e : groupList) {

            if (e == null)
                continue;

            // The task id from the parameter overwrites whatever task id the group already held,
            // so the group belongs to the plan it was saved with.
            e.setTaskId(taskId);
            // insertOrReplace is used, so saving a group whose key already exists replaces the
            // stored row instead of failing.
            mSecureGroupBeanDao.insertOrReplace(e);
        }
    }

    /**
     * 加载安防 信息列表
     */
    public List<SecureBean> loadInspectionPlanList() {
        return mSecureBeanDao.loadAll();
    }

    /**
     * 加载组List
     */
    public List<SecureGroupBean> loadGroupList(String taskId) {
        // Returns every group tagged with this task id by saveGroups, or an empty list when none
        // match.
        return mSecureGroupBeanDao.queryBuilder()
                .where(SecureGroupBeanDao.Properties.TaskId.eq(taskId))
                .list();
    }

    /**
     * 加载组
     */
    public SecureGroupBean loadGroupBean(String taskId, String groupId) {
        // greenDAO unique() returns null when no group has both this task id and this group id.
        return mSecureGroupBeanDao.queryBuilder()
                .where(SecureGroupBeanDao.Properties.TaskId.eq(taskId))
                .where(SecureGroupBeanDao.Properties.GroupId.eq(groupId))
                .unique();
    }

    /**
     * 完成的关键点个数
     *
     * @param taskId 计划Id
     * @return 完成的关键点数
     */
    public long getCompleteMustCheckPointCount(String taskId) {
        // Counts points of the task that are key points (IsMustCheck = 1) and completed
        // (PointState = 1). For example, five key points with two of them completed gives 2.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.IsMustCheck.eq(1))
                .where(SecurePointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * 完成的其他点个数
     */
    public long getCompleteOtherCheckPointCount(String taskId) {
        // Same count as for key points, but over the other points (IsMustCheck = 0).
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.IsMustCheck.eq(0))
                .where(SecurePointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * 安防任务是否检查评分
     *
     * @param taskId 计划Id
     * @return 是否检查评分
     */
    public boolean isScore(String taskId) {
        // The plan row is looked up by task id. When no row matches, unique() gives null and the
        // method answers false.
        SecureBean bean = mSecureBeanDao
                .queryBuilder()
                .where(SecureBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        // Only a stored value of exactly 1 counts as enabled, so 0 or any other number reads as
        // disabled.
        return bean != null && bean.getIsScore() == 1;
    }

    /**
     * 安防任务是否巡检扫描
     *
     * @param taskId 计划Id
     * @return 是否巡检扫描
     */
    public boolean isScan(String taskId) {
        SecureBean bean = mSecureBeanDao
                .queryBuilder()
                .where(SecureBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        // Reads the plan's TaskPointIsScan flag, using the same null and value-1 rule as isScore.
        return bean != null && bean.getTaskPointIsScan() == 1;
    }

    /**
     * 安防任务是否巡检拍照
     *
     * @param taskId 计划Id
     * @return 是否巡检拍照
     */
    public boolean isTaskPhotograph(String taskId) {
        SecureBean bean = mSecureBeanDao
                .queryBuilder()
                .where(SecureBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        // Reads the plan's TaskPointIsPhotograph flag, using the same rule as the other plan
        // flags.
        return bean != null && bean.getTaskPointIsPhotograph() == 1;
    }

    /**
     * 问题点是否需要输入巡检信息
     *
     * @param taskId 计划Id
     * @return 是否需要输入巡检信息
     */
    public boolean isIncident(String taskId) {
        SecureBean bean = mSecureBeanDao
                .queryBuilder()
                .where(SecureBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        // Reads the plan's ProblemPointIsIncident flag. This one-argument form answers a
        // plan-level question, while the two-argument isIncident checks stored incidents of a
        // point.
        return bean != null && bean.getProblemPointIsIncident() == 1;
    }

    /**
     * 问题点 问题点照片是否为必填
     *
     * @param taskId 计划Id
     * @return 问题点照片是否为必填
     */
    public boolean isPointPhotograph(String taskId) {
        SecureBean bean = mSecureBeanDao
                .queryBuilder()
                .where(SecureBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        // Reads the plan's ProblemPointIsPhotograph flag, and gives false when no plan row exists.
        return bean != null && bean.getProblemPointIsPhotograph() == 1;
    }

    /**
     * 获取安防计划
     *
     * @param taskId 计划Id
     * @return 安防计划Bean
     */
    public SecureBean getInspectionPlanBean(String taskId) {
        // Shared lookup behind the update and state methods below. It returns null when the task
        // id has no stored plan.
        return mSecureBeanDao.queryBuilder()
                .where(SecureBeanDao.Properties.TaskId.eq(taskId))
                .unique();
    }

    /**
     * 获取任务点
     *
     * @param taskId  计划Id
     * @param pointId 点id
     */
    public SecurePoint getTaskPoint(String taskId, String pointId) {
        // Finds one point by task id and point id. It returns null when none matches, and complete
        // relies on a match being present.
        return mSecurePointDao
                .queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.PointId.eq(pointId))
                .unique();
    }

    /**
     * 加载安防 信息List
     */
    public List<SecurePoint> getTaskPointList(String taskId) {
        // Despite its name, this returns only the non-key points (IsMustCheck = 0) of the task.
        // Key points come from loadTaskPointList.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.IsMustCheck.eq(0))
                .list();
    }

    /**
     * 加载组，完成的点个数，不合格的点的个数
     */
    public long getTaskGroupPoints(String taskId, String groupId, int pointState) {
        // Counts points of one group of a task that are in the given state, for example pointState
        // 1 for completed points of that group.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.GroupId.eq(groupId))
                .where(SecurePointDao.Properties.PointState.eq(pointState))
                .count();
    }

    /**
     * 加载组，是否是必巡点个数，不合格的点的个数
     */
    public long getTaskGroupPointsByIsMustCheck(String taskId, String groupId, int isMustCheck) {
        // Counts points of one group by their key-point flag: pass 1 for key points or 0 for the
        // others, whatever their state.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.GroupId.eq(groupId))
                .where(SecurePointDao.Properties.IsMustCheck.eq(isMustCheck))
                .count();
    }

    /**
     * 加载    各系统的点个数
     */
    public long getSysPointNum(String planId, String sysPointId) {
        // Counts non-must-check points of the task whose SysPointId equals the given value.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(planId))
                .where(SecurePointDao.Properties.IsMustCheck.eq(0))
                .where(SecurePointDao.Properties.SysPointId.eq(sysPointId))
                .count();
    }

    /**
     * 加载各系统指定状态的点个数
     */
    public long getSysPointNumByState(String planId, String sysPointId, int state) {
        // Narrows the getSysPointNum count to one PointState, so the state-1 count divided by
        // getSysPointNum gives that system's completed share of its non-key points.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(planId))
                .where(SecurePointDao.Properties.IsMustCheck.eq(0))
                .where(SecurePointDao.Properties.SysPointId.eq(sysPointId))
                .where(SecurePointDao.Properties.PointState.eq(state))
                .count();
    }

    /**
     * 加载计划 安防 关键点 信息列表
     */
    public List<SecurePoint> loadTaskPointList(String taskId) {
        // Returns only the key points (IsMustCheck = 1) of the task, in any state.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.IsMustCheck.eq(1))
                .list();
    }

    /**
     * 加载计划 安防 已完成点 信息列表
     */
    public List<SecurePoint> loadPlanPointList(String taskId) {
        // Returns all completed points of the task (PointState = 1), key points and others alike.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.PointState.eq(1))
                .list();
    }

    /**
     * 安防任务不合格项列表
     *
     * @param taskId           计划Id
     * @param pointId          点id
     * @param standardTestType 标准 不合格
     */
    public List<SecureStandard> loadUnStandardList(String taskId, String pointId, String standardTestType) {
        // Filters by the exact TaskResult text passed as standardTestType. The value 不合格 is the
        // one loadErroSum and hasUnQualified treat as failed.
        List<SecureStandard> list = mSecureStandardDao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq(taskId))
                .where(SecureStandardDao.Properties.PointId.eq(pointId))
                .where(SecureStandardDao.Properties.TaskResult.eq(standardTestType))
                .list();
        // An empty result is replaced by a new list, so callers can iterate the result without a
        // null check.
        if (AppUtils.isListEmpty(list)){
            return new ArrayList<>();
        }else{
            return list;
        }
    }

    /**
     * 加载 计划任务 已完成/未完成点 信息列表
     */
    public List<SecurePoint> loadInspectionPlanPointList(String taskId, boolean isMustCheck) {
        // The boolean selects PointState, not IsMustCheck: true returns completed points (state 1)
        // and false returns not-completed points (state 0).
        List<SecurePoint> list =mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.PointState.eq(isMustCheck ? 1 : 0))
                .list();
        // Replacing an empty result keeps loadTaskStandardList, which loops over this list, free
        // of null handling.
        if (AppUtils.isListEmpty(list)){
            return new ArrayList<>();
        }else{
            return list;
        }
    }

    /**
     * 加载 计划任务 指定点的已完成/未完成 信息列表
     */
    public List<SecurePoint> loadScanPointList(String taskId, String stationCode, boolean isMustCheck) {
        // Here stationCode is matched against PointId, and the boolean again selects PointState 1
        // or 0. A point id that is not stored for the task gives an empty list.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.PointId.eq(stationCode))
                .where(SecurePointDao.Properties.PointState.eq(isMustCheck ? 1 : 0))
                .list();
    }

    /**
     * 更改巡检执行状态
     */
    public boolean updateInspectionPlanState(String taskId, int state) {
        // A plan row for taskId must already exist, because the loaded bean is used directly
        // before the save.
        SecureBean temp = getInspectionPlanBean(taskId);
        temp.setPlanState(state);
        // The result is updateTaskBean's: true after the update, false if the DAO threw.
        return updateTaskBean(temp);
    }

    /**
     * 获取巡检执行状态
     */
    public int getPlanState(String taskId) {
        // Reads the plan state straight off the loaded bean, so a task id without a stored plan
        // cannot be answered here.
        return getInspectionPlanBean(taskId).getPlanState();
    }

    /**
     * 更改安防检查开始时间
     */
    public boolean updateInspectionPlanStartTime(String taskId, String beginTime) {
        // Only DidBeginTime changes. The state and the other fields are written back as they were
        // loaded.
        SecureBean temp = getInspectionPlanBean(taskId);
        temp.setDidBeginTime(beginTime);
        return updateTaskBean(temp);
    }

    /**
     * 更改巡检执行状态
     */
    public boolean updateInspectionPlanState(String taskId, int state, String finishTime) {
        // Sets the state and the finish time on the same bean and saves both in a single update.
        SecureBean temp = getInspectionPlanBean(taskId);
        temp.setPlanState(state);
        temp.setFinishTime(finishTime);
        return updateTaskBean(temp);
    }

    /**
     * 设置安防检查计划为待同步数据
     */
    public void isUpdatePlanBean(String taskId) {
        // IsUpdate = 1 is the flag that updateInspectionPlanList selects when gathering plans to
        // upload. The update's success result is discarded here.
        SecureBean bean = getInspectionPlanBean(taskId);
        bean.setIsUpdate(1);
        updateTaskBean(bean);
    }

    /**
     * 更新安防检查项类
     */
    private boolean updateTaskBean(SecureBean bean) {
        // greenDAO update writes the row matching the bean's key. Any exception is turned into
        // false, so callers see only success or failure.
        try {
            mSecureBeanDao.update(bean);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 更新巡检项类
     */
    public boolean updateTaskPoint(SecurePoint task) {
        // Same catch-all pattern as updateTaskBean, used by complete, updatePointList and
        // updateInspectionPlanPointScan.
        try {
            mSecurePointDao.update(task);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 更新安防检查标准类
     */
    public boolean updateTaskStandard(SecureStandard standard) {
        // Writes an edited standard back by key and returns false instead of throwing on failure.
        try {
            mSecureStandardDao.update(standard);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 根据计划ID拿到待同步的点
     */
    private List<SecurePoint> updateInspectionPlanPointList(String taskId) {
        // Points of the task still flagged for sync (IsUpdate = 1). The same query also backs
        // UploadTaskPointList.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * 待同步点中已扫描且未完成的点
     */
    public List<SecurePoint> updateInspectionPlanPointScanList(String taskId) {
        // Keeps only the to-sync points that were scanned but are still in state 0. For example,
        // of three flagged points with one scanned and open, one scanned and completed, and one
        // not scanned, only the first is returned.
        List<SecurePoint> temp = new ArrayList<>();
        List<SecurePoint> points = updateInspectionPlanPointList(taskId);
        // The list is iterated without a null check because greenDAO's list() returns a list even
        // when nothing matches.
        for (SecurePoint bean : points) {
            if (bean.isScan() && bean.getPointState() == 0) {
                temp.add(bean);
            }
        }
        return temp;
    }

    /**
     * 检查点是否拍照
     */
    public boolean hasFile(String taskId, String pointId) {
        // loadPointFileList already turns failures and empty results into an empty list, so this
        // is true exactly when the point has at least one stored file.
        List<SecureFile> fileList = loadPointFileList(taskId, pointId);
        return fileList != null ? fileList.size() > 0 : new ArrayList<SecureFile>().size() > 0;
    }

    /**
     * 判断文件类型是否有问题
     */
    public boolean hasErrorFile(String taskId, String pointId) {
        List<SecureFile> temp = new ArrayList<>();
        List<SecureFile> myLitFile = loadPointFileList(taskId, pointId);
        List<SecureFile> list = myLitFile != null ? myLitFile : new ArrayList<SecureFile>();
        for (SecureFile file : list) {
            if (file != null) {
                // A file counts as a problem photo when its Type text contains 问题 anywhere. A null
                // Type on a non-null file would throw here.
                if (file.getType().contains("问题")) {
                    temp.add(file);
                }
            }
        }
        return temp.size() > 0;
    }

    /**
     * 判断文件类型是否有正常图片
     */
    public boolean hasQualified(String taskId, String pointId) {
        // like() is given no % wildcards, so this matches Type values equal to 正常图片 in full,
        // unlike the substring test in hasErrorFile.
        List<SecureFile> temp = mSecureFileDao.queryBuilder()
                .where(SecureFileDao.Properties.TaskId.eq(taskId))
                .where(SecureFileDao.Properties.PointId.eq(pointId))
                .where(SecureFileDao.Properties.Type.like("正常图片"))
                .list();
        return temp.size() > 0;
    }

    /**
     * 获取点文件List
     */
    public List<SecureFile> loadPointFileList(String taskId, String pointId) {
        // Every failure path gives an empty list, never null, which hasFile, hasErrorFile and
        // UploadFile rely on.
        try {
            List<SecureFile> files = mSecureFileDao.queryBuilder()
                    .where(SecureFileDao.Properties.TaskId.eq(taskId))
                    .where(SecureFileDao.Properties.PointId.eq(pointId))
                    .list();
            return AppUtils.isListEmpty(files) ? new ArrayList<SecureFile>() : files;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * 判断 点的不合格项的个数
     */
    public long loadErroSum(String taskId, String pointId) {
        // Counts the point's standards whose TaskResult is exactly 不合格. Blank or other results are
        // not counted.
        return mSecureStandardDao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq(taskId))
                .where(SecureStandardDao.Properties.PointId.eq(pointId))
                .where(SecureStandardDao.Properties.TaskResult.eq("不合格"))
                .count();
    }

    /**
     * 加载点的巡检信息列表
     */
    private List<SecureIncident> loadPointIncidentList(String taskId, String pointId) {
        // Private copy of loadInspectionPlanIncidentList, used only by UploadIncident.
        return mSecureIncidentDao.queryBuilder()
                .where(SecureIncidentDao.Properties.TaskId.eq(taskId))
                .where(SecureIncidentDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * 判断巡检项是否 注册
     */
    public boolean isRegist(String taskId, String pointId) {
        // A point counts as registered only when it has at least one standard and every standard
        // has a non-blank result. For example, three standards with one blank result give false,
        // and a point with no standards also gives false.
        List<SecureStandard> tempList = loadStandardList(taskId, pointId);
        if (tempList != null && tempList.size() != 0) {
            for (SecureStandard standard : tempList) {
                if (standard == null || AppUtils.isBlank(standard.getTaskResult())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 加载安防 项 信息列表
     */
    public List<SecureStandard> loadPointStandardList(String taskId, String pointId) {
        // Same query as loadStandardList: all standards of one point of a task.
        return mSecureStandardDao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq(taskId))
                .where(SecureStandardDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * 加载安防 项 信息
     */
    public List<SecureStandard> loadPointStandardListByProfessionalName(String taskId, String pointId, String professionalName) {
        // The name is wrapped in % on both sides, so any ProfessionalName containing it matches. A
        // % or _ inside the argument also acts as a LIKE wildcard.
        return mSecureStandardDao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq(taskId))
                .where(SecureStandardDao.Properties.PointId.eq(pointId))
                .where(SecureStandardDao.Properties.ProfessionalName.like("%" + professionalName + "%"))
                .list();
    }

    /**
     * 加载任务安防项 信息列表
     */
    public List<SecureStandard> loadTaskStandardList(String taskId, boolean isMustCheck) {
        // Collects standards for every point in the chosen state (see
        // loadInspectionPlanPointList), running one standards query per point, so the cost grows
        // with the number of points.
        List<SecureStandard> temp = new ArrayList<>();
        List<SecurePoint> pointList = loadInspectionPlanPointList(taskId, isMustCheck);
        // loadInspectionPlanPointList already returns an empty list rather than null, so this
        // reset changes nothing for lists from that method.
        if (AppUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<>();
        }
        for (SecurePoint point : pointList) {
            if (point != null) {
                temp.addAll(loadStandardList(taskId, point.getPointId()));
            }
        }
        return temp;
    }

    /**
     * 加载计划安防项信息列表
     */
    public List<SecureStandard> loadStandardList(String taskId, String pointId) {
        return mSecureStandardDao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq(taskId))
                .where(SecureStandardDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * 加载计划安防项信息
     */
    public SecureStandard loadStandard(String taskId, String pointId, String tsId, String groupName) {
        // groupName is compared with the ObjName column. unique() gives null when nothing matches
        // all four keys.
        return mSecureStandardDao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq(taskId))
                .where(SecureStandardDao.Properties.PointId.eq(pointId))
                .where(SecureStandardDao.Properties.TsId.eq(tsId))
                .where(SecureStandardDao.Properties.ObjName.eq(groupName))
                .unique();
    }

    /**
     * 加载点文件
     */
    private SecureFile loadPointFile(String taskId, String pointId, String filePath) {
        // Looks up a file row by its exact path within the point. It returns null when no such row
        // exists.
        return mSecureFileDao.queryBuilder()
                .where(SecureFileDao.Properties.TaskId.eq(taskId))
                .where(SecureFileDao.Properties.PointId.eq(pointId))
                .where(SecureFileDao.Properties.FilePath.eq(filePath))
                .unique();
    }

    /**
     * 删除点文件类
     */
    private boolean deletePointFile(SecureFile task) {
        // Deletes by the entity's key, and turns any exception into false.
        try {
            mSecureFileDao.delete(task);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 更新点文件类
     */
    public boolean updatePointFile(SecureFile task) {
        // Writes an edited file row back and returns false on any DAO exception.
        try {
            mSecureFileDao.update(task);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断巡检项是否 不合格
     */
    public boolean hasUnQualified(String taskId, String pointId) {
        // True as soon as one standard of the point has the result 不合格. It is false for no
        // standards or none failed, matching loadErroSum > 0.
        List<SecureStandard> tempList = loadPointStandardList(taskId, pointId);
        if (tempList != null) {
            for (SecureStandard standard : tempList) {
                if ("不合格".equals(standard.getTaskResult())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 判断巡检信息 是否 输入
     */
    public boolean isIncident(String taskId, String pointId) {
        // Checks stored incident rows of one point, unlike the one-argument isIncident, which
        // reads a plan setting.
        List<SecureIncident> incidentList = mSecureIncidentDao.queryBuilder()
                .where(SecureIncidentDao.Properties.TaskId.eq(taskId))
                .where(SecureIncidentDao.Properties.PointId.eq(pointId))
                .list();
        return incidentList != null && incidentList.size() != 0;
    }

    /**
     * 加载点的巡检信息列表
     */
    public List<SecureIncident> loadInspectionPlanIncidentList(String taskId, String pointId) {
        return mSecureIncidentDao.queryBuilder()
                .where(SecureIncidentDao.Properties.TaskId.eq(taskId))
                .where(SecureIncidentDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * 更新检查计划点
     */
    public boolean updateInspectionPlanPointScan(String taskId, String stationCode, String scanTime, String userCode, String xy) {
        // stationCode is matched against PointId, and a point with that id must exist for the
        // task, since the result is changed directly.
        SecurePoint temp = mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.PointId.eq(stationCode))
                .unique();
        // Records who scanned and when, but leaves PointState and IsUpdate unchanged. Completing
        // the point is done separately through complete.
        temp.setDidTime(scanTime);
        temp.setDidUserCode(userCode);
        return updateTaskPoint(temp);
    }

    /**
     * 添加安防检查文件
     */
    public boolean addInspectionPlanFile(String type, String taskId, String pointId, String path, String photoTime) {
        // Each call inserts a new row, so adding the same path twice gives two rows.
        // loadPointFile's unique() lookup then expects a single row per path.
        try {
            SecureFile file = new SecureFile();
            file.setType(type);
            file.setTaskId(taskId);
            file.setPointId(pointId);
            file.setFilePath(path);
            file.setPhotoTime(photoTime);
            mSecureFileDao.insert(file);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 点完成 调用
     */
    public void complete(String taskId, String pointId) {
        // A stored point is required here. Marking it completed and setting IsUpdate = 1 is what
        // places it in the UploadTaskPointList query.
        SecurePoint temp = getTaskPoint(taskId, pointId);
        temp.setPointState(1);
        temp.setIsUpdate(1);
        // DidTime is overwritten with the current time as text in the yyyy-MM-dd HH:mm:ss pattern,
        // replacing any earlier scan time.
        temp.setDidTime(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        updateTaskPoint(temp);
    }

    /**
     * 保存巡检信息
     */
    public void saveInspectionPlanIncidentBean(SecureIncident incidentBean) {
        mSecureIncidentDao.insert(incidentBean);
    }

    /**
     * 删除安防检查文件
     */
    public boolean delInspectionPlanFile(String taskId, String pointId, String path) {
        // Finds the row by exact path and deletes it. The result is false when the delete throws.
        SecureFile temp = loadPointFile(taskId, pointId, path);
        return deletePointFile(temp);
    }

    /**
     * 加载待上报的安防计划
     */
    public List<SecureBean> updateInspectionPlanList() {
        // Plans flagged by isUpdatePlanBean. Rows never flagged are not returned.
        return mSecureBeanDao.queryBuilder().where(SecureBeanDao.Properties.IsUpdate.eq(1)).list();
    }

    public List<SecurePoint> UploadTaskPointList(String taskId) {
        // All points of the task waiting to be uploaded (IsUpdate = 1), usually passed to
        // UploadTaskPoint and then to updatePointList.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
        .where(SecurePointDao.Properties.IsUpdate.eq(1)).list();
    }
    public List<SecurePoint> UploadTaskPointList(String taskId, int pageSize, int page) {
        List<SecurePoint> list = mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.IsUpdate.eq(1)).list();
        // subList takes a start index and an end index, so the first argument is the start and the
        // second the exclusive end. For example, (10, 20) on 25 flagged points returns the 11th to
        // 20th. The result is a view of the query list, and an end beyond the size or a start
        // above the end throws IndexOutOfBoundsException.
        return list.subList(pageSize,page);
    }

    /**
     * 将已上报的点标记为无需同步
     */
    public void updatePointList(List<Object> securePlanList) {
        // Intended to run after a successful upload. Every non-null entry must be a SecurePoint,
        // or the cast below throws.
        List<Object> list = (AppUtils.isListEmpty(securePlanList) ? new ArrayList<Object>() : securePlanList);
        for (Object item : list) {
            if (item != null) {
                SecurePoint point = (SecurePoint) item;
                // Clearing IsUpdate removes the point from UploadTaskPointList, so it is not sent
                // again until complete flags it once more.
                point.setIsUpdate(0);
                updateTaskPoint(point);
            }
        }
    }

    /**
     * Builds one JSON object per point with its id fields, state, time and the nested arrays for
     * standards, files and incidents. Entries must be SecurePoint objects.
     */
    public JSONArray UploadTaskPoint(List<Object> list, boolean isFalg) {
        JSONArray jsonArray = new JSONArray();
        // An empty or null input gives an empty JSONArray, not an error.
        list = AppUtils.isListEmpty(list) ? new ArrayList<Object>() : list;
        try {
            // The try surrounds the whole loop, so an exception on one point stops the loop and
            // returns only the points built before it.
            for (Object o : list) {
                if (o != null) {
                    SecurePoint securebean = (SecurePoint) o;

                    JSONObject item = new JSONObject();
                    item.put("TpId", securebean.getTpId());
                    item.put("PointId", securebean.getPointId());
                    item.put("PointState", securebean.getPointState());
                    item.put("DidTime", securebean.getDidTime());
                    // When isFalg is true, Standards and Incidents are sent as empty arrays while
                    // Files is still filled. This allows a lighter payload that carries photos
                    // only.
                    item.put("Standards", isFalg ? new JSONArray() : UploadStandard(securebean.getTaskId(), securebean.getPointId()));
                    item.put("Files", UploadFile(securebean.getTaskId(), securebean.getPointId()));
                    item.put("Incidents", isFalg ? new JSONArray() : UploadIncident(securebean.getTaskId(), securebean.getPointId()));
                    jsonArray.put(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 上报每个点的项数据
     */
    private JSONArray UploadStandard(String taskId, String pointId) {

        // Reports the standards of one point. Each entry holds TsId, a 0 or 1 result and the risk
        // level.
        JSONArray jsonArray = new JSONArray();
        try {
            List<SecureStandard> standards = loadStandardList(taskId, pointId);
            standards = AppUtils.isListEmpty(standards) ? new ArrayList<SecureStandard>() : standards;

            // Null entries are skipped, so they neither break the loop nor add empty items.
            for (SecureStandard standard : standards) {
                if (standard == null) {
                    continue;
                }

                // 只上报不合格项
                if("合格".equals(standard.getTaskResult())) {
                    // Standards with the result 合格 are left out. Failed, blank and null results
                    // all continue to the JSON item.
                    continue;
                }

                JSONObject item = new JSONObject();
                item.put("TsId", standard.getTsId());
                // Because results equal to 合格 were skipped above, this evaluates to 0 for every
                // item that reaches it.
                item.put("StandardResult", "合格".equals(standard.getTaskResult()) ? 1 : 0);
                // A blank or null risk level is sent as an empty string rather than JSON null.
                item.put("RiskLevel", AppUtils.isBlank(standard.getRiskLevel()) ? "" : standard.getRiskLevel());
                jsonArray.put(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 上报每个点的文件数据
     */
    private JSONArray UploadFile(String taskId, String pointId) {
        // Reports the files of one point. Only paths containing http are included.
        JSONArray jsonArray = new JSONArray();
        List<SecureFile> temp = loadPointFileList(taskId, pointId);
        temp = AppUtils.isListEmpty(temp) ? new ArrayList<SecureFile>() : temp;
        try {
            for (SecureFile file : temp) {
                // A path without the text http, such as a local file path, is skipped. For
                // example, a file stored on the device is left out, while one whose path is a web
                // URL is included.
                if (file == null || !file.getFilePath().contains("http")) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("Type", file.getType());
                item.put("FilePath", file.getFilePath());
                // The stored PhotoTime is sent under the key ShootingTime.
                item.put("ShootingTime", file.getPhotoTime());
                jsonArray.put(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 上报每个点的巡检信息数据
     */
    private JSONArray UploadIncident(String taskId, String pointId) {
        // Reports only the incident ids of one point, not the incident contents.
        JSONArray jsonArray = new JSONArray();
        List<SecureIncident> temp = loadPointIncidentList(taskId, pointId);
        temp = AppUtils.isListEmpty(temp) ? new ArrayList<SecureIncident>() : temp;
        try {
            // Same pattern as the other upload helpers: null rows are skipped, and an exception
            // ends the loop with the items built so far.
            for (SecureIncident incident : temp) {
                if (incident == null) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("IncidentId", incident.getIncidentID());
                jsonArray.put(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
