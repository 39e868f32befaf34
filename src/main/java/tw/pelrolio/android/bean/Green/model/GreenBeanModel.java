/*
 * Keeps a local store of inspection plans (GreenBean) with their points, standards, files and
 * incidents, all keyed by a task id and, below the plan, by a point id, through greenDAO DAOs
 * taken from one DatabaseManager session. Callers load and query plans and points, record results,
 * and then upload them. complete() and isUpdatePlanBean set IsUpdate to 1, and UploadTaskPointList
 * selects those points. UploadTaskPoint turns the points into a JSON array holding each point's
 * standards, remote files and incidents, and updatePointList clears the flag again. Points are
 * split by IsMustCheck (1 or 0) and by PointState, which complete() sets to 1.
 */
package tw.pelrolio.android.bean.Green.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.greendao.GreenBeanDao;
import tw.pelrolio.android.greendao.GreenFileDao;
import tw.pelrolio.android.greendao.GreenIncidentDao;
import tw.pelrolio.android.greendao.GreenPointDao;
import tw.pelrolio.android.greendao.GreenStandardDao;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class GreenBeanModel {

    /**
     * The five DAOs are fetched once in the constructor from the same DatabaseManager session and
     * are never reassigned afterwards.
     */
    private GreenBeanDao mGreenBeanDao;
    private GreenPointDao mGreenPointDao;
    private GreenStandardDao mGreenStandardDao;
    private GreenFileDao mGreenFileDao;
    private GreenIncidentDao mGreenIncidentDao;

    /**
     * App.getApplication() must already return a usable application, because every DAO lookup
     * passes it to DatabaseManager.getInstance.
     */
    public GreenBeanModel() {
        mGreenBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getGreenBeanDao();
        mGreenPointDao = DatabaseManager.getInstance(App.getApplication()).getSession().getGreenPointDao();
        mGreenStandardDao = DatabaseManager.getInstance(App.getApplication()).getSession().getGreenStandardDao();
        mGreenFileDao = DatabaseManager.getInstance(App.getApplication()).getSession().getGreenFileDao();
        mGreenIncidentDao = DatabaseManager.getInstance(App.getApplication()).getSession().getGreenIncidentDao();
    }

    /**
     * Clears the five tables one after another, not inside one transaction, so an exception part
     * way leaves the earlier tables empty and the later ones untouched.
     */
    public void deleteAll() {
        mGreenBeanDao.deleteAll();
        mGreenPointDao.deleteAll();
        mGreenStandardDao.deleteAll();
        mGreenFileDao.deleteAll();
        mGreenIncidentDao.deleteAll();
    }

    /**
     * A null list is a no-op. Each element goes to insert, not to an insert-or-replace, so
     * existing rows are never overwritten.
     */
    public void saveInspectionPlanList(List<GreenBean> greenBeans) {
        if (greenBeans != null) {
            for (GreenBean bean : greenBeans) {
                mGreenBeanDao.insert(bean);
            }
        }
    }

    /**
     * Same as saveInspectionPlanList, except that null elements are skipped instead of inserted.
     */
    public void savePointList(List<GreenPoint> list) {
        if (list != null) {
            for (GreenPoint point : list) {
                if (point != null) {
                    mGreenPointDao.insert(point);
                }
            }
        }
    }

    public void saveTaskStandard(List<GreenStandard> list) {
        if (list != null) {
            for (GreenStandard standard : list) {
                if (standard != null) {
                    mGreenStandardDao.insert(standard);
                }
            }
        }
    }

    public List<GreenBean> loadInspectionPlanList() {
        return mGreenBeanDao.loadAll();
    }

    /**
     * Chained where() calls combine with AND in greenDAO, so this counts the task's points having
     * both IsMustCheck 1 and PointState 1. For example, three must-check points of which two have
     * state 1 give 2.
     */
    public long getCompleteMustCheckPointCount(String StrId) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(StrId))
                .where(GreenPointDao.Properties.IsMustCheck.eq(1))
                .where(GreenPointDao.Properties.PointState.eq(1))
                .count();
    }

    /**
     * Counterpart of getCompleteMustCheckPointCount for points whose IsMustCheck is 0.
     */
    public long getCompleteOtherCheckPointCount(String strId) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(strId))
                .where(GreenPointDao.Properties.IsMustCheck.eq(0))
                .where(GreenPointDao.Properties.PointState.eq(1))
                .count();
    }

    /**
     * Returns false both when no plan has this task id and when the flag is anything other than 1.
     * unique() throws if two plan rows share the id. The four flag checks that follow use the same
     * pattern, each on a different field.
     */
    public boolean isScore(String strId) {
        GreenBean greenBean = mGreenBeanDao.queryBuilder()
                .where(GreenBeanDao.Properties.TaskId.eq(strId))
                .unique();
        if (greenBean != null && greenBean.getIsScore() == 1) {
            return true;
        }
        return false;
    }

    public boolean isScan(String strId) {
        GreenBean taskBean = mGreenBeanDao.queryBuilder()
                .where(GreenBeanDao.Properties.TaskId.eq(strId))
                .unique();
        if (taskBean != null && taskBean.getTaskPointIsScan() == 1) {
            return true;
        }
        return false;
    }

    public boolean isTaskPhotograph(String strId) {
        GreenBean taskBean = mGreenBeanDao.queryBuilder()
                .where(GreenBeanDao.Properties.TaskId.eq(strId))
                .unique();
        if (taskBean != null && taskBean.getTaskPointIsPhotograph() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Reads a plan-level flag. The two-argument overload further down instead checks whether
     * incident rows exist for one point.
     */
    public boolean isIncident(String strId) {
        GreenBean taskBean = mGreenBeanDao.queryBuilder()
                .where(GreenBeanDao.Properties.TaskId.eq(strId))
                .unique();
        if (taskBean != null && taskBean.getProblemPointIsIncident() == 1) {
            return true;
        }
        return false;
    }

    public boolean isPointPhotograph(String strId) {
        GreenBean taskBean = mGreenBeanDao.queryBuilder()
                .where(GreenBeanDao.Properties.TaskId.eq(strId))
                .unique();
        if (taskBean != null && taskBean.getProblemPointIsPhotograph() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when no plan matches. The update methods below dereference the result straight
     * away, so they require that the plan exists.
     */
    public GreenBean getInspectionPlanBean(String StrId) {
        return mGreenBeanDao.queryBuilder()
                .where(GreenBeanDao.Properties.TaskId.eq(StrId))
                .unique();
    }

    /**
     * unique() gives null when no point matches and throws if the same taskId and pointId pair is
     * stored twice.
     */
    public GreenPoint getTaskPoint(String taskId, String pointId) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.PointId.eq(pointId))
                .unique();
    }

    /**
     * Returns the points with IsMustCheck 0, whereas loadTaskPointList returns those with
     * IsMustCheck 1.
     */
    public List<GreenPoint> getTaskPointList(String taskId) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.IsMustCheck.eq(0))
                .list();
    }

    /**
     * Counts the task's IsMustCheck 0 points whose SysPointId equals systemCode.
     * getSysPointNumByState narrows the same count further by PointState.
     */
    public long getSysPointNum(String taskId, String systemCode) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.IsMustCheck.eq(0))
                .where(GreenPointDao.Properties.SysPointId.eq(systemCode))
                .count();
    }

    /**
     * Non-must-check points of one system in the given state.
     */
    public long getSysPointNumByState(String taskId, String systemCode, int state) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.IsMustCheck.eq(0))
                .where(GreenPointDao.Properties.SysPointId.eq(systemCode))
                .where(GreenPointDao.Properties.PointState.eq(state))
                .count();
    }

    /**
     * Must-check points (IsMustCheck 1) of the task, in the order the query returns them.
     */
    public List<GreenPoint> loadTaskPointList(String taskId) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.IsMustCheck.eq(1))
                .list();
    }

    /**
     * Returns every point with PointState 1, regardless of its IsMustCheck value.
     */
    public List<GreenPoint> loadPlanPointList(String taskId) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.PointState.eq(1))
                .list();
    }

    /**
     * Matches TaskResult exactly against standardValue. An empty result is replaced by a fresh
     * ArrayList, so callers always get a list they can add to.
     */
    public List<GreenStandard> loadUnStandardList(String taskId, String pointId, String standardValue) {
        List<GreenStandard> list = mGreenStandardDao.queryBuilder()
                .where(GreenStandardDao.Properties.TaskId.eq(taskId))
                .where(GreenStandardDao.Properties.PointId.eq(pointId))
                .where(GreenStandardDao.Properties.TaskResult.eq(standardValue))
                .list();
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * isComplete selects the state: true queries PointState 1 and false queries 0. Points in any
     * other state are never returned here.
     */
    public List<GreenPoint> loadInspectionPlanPointList(String taskId, boolean isComplete) {
        List<GreenPoint> list = mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.PointState.eq(isComplete ? 1 : 0))
                .list();
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Unlike loadInspectionPlanPointList, the query result is returned as is, without the
     * empty-list substitution.
     */
    public List<GreenPoint> loadScanPointList(String taskId, String pointCode, boolean isComplete) {
        List<GreenPoint> list = mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.PointId.eq(pointCode))
                .where(GreenPointDao.Properties.PointState.eq(isComplete ? 1 : 0))
                .list();
        return list;
    }

    /**
     * Precondition: a plan with taskId exists. The result is false only when the DAO update
     * throws.
     */
    public boolean updateInspectionPlanState(String taskId, int state) {
        GreenBean inspectionPlanBean = getInspectionPlanBean(taskId);
        inspectionPlanBean.setPlanState(state);
        return updateTaskBean(inspectionPlanBean);
    }

    /**
     * Requires an existing plan, because getInspectionPlanBean returns null otherwise.
     */
    public int getPlanState(String strId) {
        GreenBean inspectionPlanBean = getInspectionPlanBean(strId);
        return inspectionPlanBean.getPlanState();
    }

    public boolean updateInspectionPlanStartTime(String strId, String startTime) {
        GreenBean inspectionPlanBean = getInspectionPlanBean(strId);
        inspectionPlanBean.setDidBeginTime(startTime);
        return updateTaskBean(inspectionPlanBean);
    }

    /**
     * Overload that also stores endTime as the finish time within the same single update.
     */
    public boolean updateInspectionPlanState(String taskId, int state, String endTime) {
        GreenBean inspectionPlanBean = getInspectionPlanBean(taskId);
        inspectionPlanBean.setPlanState(state);
        inspectionPlanBean.setFinishTime(endTime);
        return updateTaskBean(inspectionPlanBean);
    }

    /**
     * Sets IsUpdate to 1 so that updateInspectionPlanList picks this plan up. The boolean result
     * of the update is discarded.
     */
    public void isUpdatePlanBean(String strId) {
        GreenBean inspectionPlanBean = getInspectionPlanBean(strId);
        inspectionPlanBean.setIsUpdate(1);
        updateTaskBean(inspectionPlanBean);
    }

    /**
     * Shared by every plan write. Any exception from update is caught and reported only as false.
     */
    private boolean updateTaskBean(GreenBean bean) {
        boolean flag = false;
        try {
            mGreenBeanDao.update(bean);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Returns false instead of throwing when the DAO update fails. complete(), updatePointList and
     * updateInspectionPlanPointScan all write through this method.
     */
    public boolean updateTaskPoint(GreenPoint p) {
        boolean flag = false;
        try {
            mGreenPointDao.update(p);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Same catch-and-report pattern as updateTaskPoint, applied to standard rows.
     */
    public boolean updateTaskStandard(GreenStandard standard) {
        boolean flag = false;
        try {
            mGreenStandardDao.update(standard);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }
    /**
     * Private source for updateInspectionPlanPointScanList. It runs the same query as the
     * one-argument UploadTaskPointList.
     */
    private List<GreenPoint> updateInspectionPlanPointList(String taskId) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * Filters the flagged points in memory, keeping those whose isScan() is true and whose
     * PointState is still 0.
     */
    public List<GreenPoint> updateInspectionPlanPointScanList(String taskId) {
        List<GreenPoint> list = new ArrayList<>();
        for (GreenPoint p : updateInspectionPlanPointList(taskId)) {
            if (p.isScan() && p.getPointState() == 0) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * loadPointFileList never returns null, so the result is simply whether at least one file row
     * exists for this task and point.
     */
    public boolean hasFile(String taskId, String strId) {
        List<GreenFile> files = loadPointFileList(taskId, strId);
        if (files == null) {
            files = new ArrayList<>();
        }
        if (files.size() > 0) {
            return true;
        }
        return false;
    }
    /**
     * Collects the files whose type contains the fixed literal and reports whether any matched. A
     * file with a null type would throw from contains.
     */
    public boolean hasErrorFile(String taskId, String strId) {
        List<GreenFile> files = new ArrayList<>();
        List<GreenFile> attachfiles = loadPointFileList(taskId, strId);
        if (attachfiles == null) {
            attachfiles = new ArrayList<>();
        }
        for(GreenFile file:attachfiles){
            if(file != null && file.getType().contains("问题")){
                files.add(file);
            }
        }
        if (files.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * An empty result and any exception in the query both yield a new empty list, so callers can
     * iterate without null checks.
     */
    public List<GreenFile> loadPointFileList(String taskId, String pointId) {
        List<GreenFile> list;
        try {
            list = mGreenFileDao.queryBuilder()
                    .where(GreenFileDao.Properties.TaskId.eq(taskId))
                    .where(GreenFileDao.Properties.PointId.eq(pointId))
                    .list();
            if (AppUtils.isListEmpty(list)) {
                list = new ArrayList<>();
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    private List<GreenIncident> loadPointIncidentList(String taskId, String strId) {
        return mGreenIncidentDao.queryBuilder()
                .where(GreenIncidentDao.Properties.TaskId.eq(taskId))
                .where(GreenIncidentDao.Properties.PointId.eq(strId))
                .list();
    }

    /**
     * True only when the point has at least one standard and every standard has a non-blank
     * TaskResult. For example, three standards with one blank result give false.
     */
    public boolean isRegist(String taskId, String pointId) {
        List<GreenStandard> allStandard = loadStandardList(taskId, pointId);
        if (allStandard == null || allStandard.size() == 0) {
            return false;
        }
        for (GreenStandard gentry : allStandard) {
            if (gentry == null || AppUtils.isBlank(gentry.getTaskResult())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the same query as loadStandardList and returns its result unchanged.
     */
    public List<GreenStandard> loadPointStandardList(String taskId, String pointId) {
        return mGreenStandardDao.queryBuilder()
                .where(GreenStandardDao.Properties.TaskId.eq(taskId))
                .where(GreenStandardDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * Wraps excerpt in a SQL LIKE pattern, so "pump" becomes "%pump%" and matches any
     * ProfessionalName containing it. A % or _ inside excerpt also acts as a wildcard.
     */
    public List<GreenStandard> loadPointStandardListByProfessionalName(String taskId, String pointId, String excerpt) {
        return mGreenStandardDao.queryBuilder()
                .where(GreenStandardDao.Properties.TaskId.eq(taskId))
                .where(GreenStandardDao.Properties.PointId.eq(pointId))
                .where(GreenStandardDao.Properties.ProfessionalName.like("%" + excerpt + "%"))
                .list();
    }

    /**
     * Gathers the standards of every point in the chosen state with one loadStandardList query per
     * point. The cost therefore grows with the number of points, and the order follows the point
     * list.
     */
    public List<GreenStandard> loadTaskStandardList(String taskId, boolean isComplete) {
        List<GreenStandard> entries = new ArrayList<>();
        List<GreenPoint> points = loadInspectionPlanPointList(taskId, isComplete);
        if (AppUtils.isListEmpty(points)) {
            points = new ArrayList<>();
        }
        for (GreenPoint p : points) {
            if (p != null) {
                entries.addAll(loadStandardList(taskId, p.getPointId()));
            }
        }
        return entries;
    }

    public List<GreenStandard> loadStandardList(String taskId, String strId) {
        return mGreenStandardDao.queryBuilder()
                .where(GreenStandardDao.Properties.TaskId.eq(taskId))
                .where(GreenStandardDao.Properties.PointId.eq(strId))
                .list();
    }

    /**
     * unique() returns null when no standard matches all four fields and throws if several do.
     */
    public GreenStandard loadStandard(String taskId, String strId, String name, String Code) {
        return mGreenStandardDao.queryBuilder()
                .where(GreenStandardDao.Properties.TaskId.eq(taskId))
                .where(GreenStandardDao.Properties.PointId.eq(strId))
                .where(GreenStandardDao.Properties.ObjName.eq(name))
                .where(GreenStandardDao.Properties.StandardCode.eq(Code))
                .unique();
    }

    private GreenFile loadPointFile(String taskId, String strId, String filePath) {
        return mGreenFileDao.queryBuilder()
                .where(GreenFileDao.Properties.TaskId.eq(taskId))
                .where(GreenFileDao.Properties.PointId.eq(strId))
                .where(GreenFileDao.Properties.FilePath.eq(filePath))
                .unique();
    }

    /**
     * A null file, as delInspectionPlanFile passes when no row matches, makes greenDAO's delete
     * throw inside the try, so the result is false.
     */
    private boolean deletePointFile(GreenFile file) {
        boolean flag = false;
        try {
            mGreenFileDao.delete(file);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Returns false instead of throwing when the DAO update fails.
     */
    public boolean updatePointFile(GreenFile file) {
        boolean flag = false;
        try {
            mGreenFileDao.update(file);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Calling equals on the literal keeps a null TaskResult from throwing, but a null element in
     * the list would throw. The first match returns true.
     */
    public boolean hasUnQualified(String taskId, String pointId) {
        List<GreenStandard> list = loadPointStandardList(taskId, pointId);
        if (list == null) {
            return false;
        }
        for (GreenStandard ts : list) {
            if ("不合格".equals(ts.getTaskResult())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Point-level check: true when at least one incident row exists for this taskId and pointId.
     */
    public boolean isIncident(String taskId, String pointId) {
        List<GreenIncident> list = mGreenIncidentDao.queryBuilder()
                .where(GreenIncidentDao.Properties.TaskId.eq(taskId))
                .where(GreenIncidentDao.Properties.PointId.eq(pointId))
                .list();
        if (list == null || list.size() == 0) {
            return false;
        }
        return true;
    }

    public List<GreenIncident> loadInspectionPlanIncidentList(String taskId, String strId) {
        return mGreenIncidentDao.queryBuilder()
                .where(GreenIncidentDao.Properties.TaskId.eq(taskId))
                .where(GreenIncidentDao.Properties.PointId.eq(strId))
                .list();
    }

    /**
     * Requires exactly one matching point. It stores only the time and the user code, leaving
     * PointState and IsUpdate unchanged.
     */
    public boolean updateInspectionPlanPointScan(String taskId, String strId, String curTime, String lUserCode, String administrativeID) {
        GreenPoint point = mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.PointId.eq(strId))
                .unique();
        point.setDidTime(curTime);
        point.setDidUserCode(lUserCode);
        return updateTaskPoint(point);
    }

    /**
     * Builds a new file row from the arguments. Any exception, including a failed insert, gives
     * false.
     */
    public boolean addInspectionPlanFile(String type, String taskId, String strId, String localUrl, String shootingTime) {
        boolean flag = false;
        try {
            GreenFile file = new GreenFile();
            file.setType(type);
            file.setTaskId(taskId);
            file.setPointId(strId);
            file.setFilePath(localUrl);
            file.setPhotoTime(shootingTime);
            mGreenFileDao.insert(file);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Marks the point complete with PointState 1, flags it for upload with IsUpdate 1, and stamps
     * the current time in yyyy-MM-dd HH:mm:ss form. The point must exist, and the update result is
     * discarded.
     */
    public void complete(String taskId, String strId) {
        GreenPoint point = getTaskPoint(taskId, strId);
        point.setPointState(1);
        point.setIsUpdate(1);
        point.setDidTime(DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        updateTaskPoint(point);
    }

    /**
     * Inserts directly. Unlike the catch-wrapped helpers, an exception here propagates to the
     * caller.
     */
    public void saveInspectionPlanIncidentBean(GreenIncident incidentBean) {
        mGreenIncidentDao.insert(incidentBean);
    }

    /**
     * Looks the file up by task, point and exact path. When nothing matches, deletePointFile
     * receives null and returns false.
     */
    public boolean delInspectionPlanFile(String taskId, String strId, String localURL) {
        return deletePointFile(loadPointFile(taskId, strId, localURL));
    }

    /**
     * Plans whose IsUpdate is 1, for example after isUpdatePlanBean, across all tasks.
     */
    public List<GreenBean> updateInspectionPlanList() {
        return mGreenBeanDao.queryBuilder()
                .where(GreenBeanDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * Points flagged with IsUpdate 1, for example by complete(), limited to one task.
     */
    public List<GreenPoint> UploadTaskPointList(String taskId) {
        return mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * Slices the flagged points with List.subList, so 0 <= startIndex <= endIndex <= size must
     * hold or IndexOutOfBoundsException is thrown. For example, 25 points with 0 and 10 yield the
     * first ten. The returned view is backed by the query's list.
     */
    public List<GreenPoint> UploadTaskPointList(String taskId, int startIndex, int endIndex) {
        List<GreenPoint> points = mGreenPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId))
                .where(GreenPointDao.Properties.IsUpdate.eq(1))
                .list();
        return points.subList(startIndex, endIndex);
    }

    /**
     * Clears IsUpdate after an upload. Each non-null element must be a GreenPoint, or the cast
     * throws ClassCastException. Failed updates are ignored.
     */
    public void updatePointList(List<Object> list) {
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        for (Object o : list) {
            if (o != null) {
                GreenPoint temp = (GreenPoint) o;
                temp.setIsUpdate(0);
                updateTaskPoint(temp);
            }
        }
    }

    /**
     * Builds one JSON object per non-null point, and each element must be a GreenPoint. When
     * isSaveLater is true, Standards and Incidents are sent as empty arrays while Files is still
     * filled. An exception ends the loop, and the array built so far is returned.
     */
    public JSONArray UploadTaskPoint(List<Object> list, boolean isSaveLater) {
        JSONArray array = new JSONArray();
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        try {
            for (Object o : list) {
                if (o != null) {
                    GreenPoint point = (GreenPoint) o;
                    JSONObject object = new JSONObject();
                    object.put("TpId", point.getTpId());
                    object.put("PointId", point.getPointId());
                    object.put("PointState", point.getPointState());
                    object.put("DidTime", point.getDidTime());
                    object.put("Standards", isSaveLater ? new JSONArray() : UploadStandard(point.getTaskId(), point.getPointId()));
                    object.put("Files", UploadFile(point.getTaskId(), point.getPointId()));
                    object.put("Incidents", isSaveLater ? new JSONArray() : UploadIncident(point.getTaskId(), point.getPointId()));
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * StandardResult is 1 only when TaskResult equals the fixed literal and 0 otherwise, null
     * included. A blank RiskLevel is sent as an empty string.
     */
    private JSONArray UploadStandard(String taskId, String strId) {
        JSONArray array = new JSONArray();
        try {
            List<GreenStandard> list = loadStandardList(taskId, strId);
            if (AppUtils.isListEmpty(list)) {
                list = new ArrayList<>();
            }
            for (GreenStandard entry : list) {
                if (entry != null) {
                    JSONObject object = new JSONObject();
                    object.put("TsId", entry.getTsId());
                    object.put("StandardResult", "合格".equals(entry.getTaskResult()) ? 1 : 0);
                    object.put("RiskLevel", AppUtils.isBlank(entry.getRiskLevel()) ? "" : entry.getRiskLevel());
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Reads the point's files through loadPointFileList, which never returns null. A file with a
     * null path would throw inside the try, ending the loop with the entries collected so far.
     */
    private JSONArray UploadFile(String taskId, String strId) {
        JSONArray array = new JSONArray();
        List<GreenFile> list = loadPointFileList(taskId, strId);
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        try {
            for (GreenFile file : list) {
                // only files already uploaded to a remote address are reported
                if (file != null && file.getFilePath().contains("http")) {
                    JSONObject object = new JSONObject();
                    object.put("Type", file.getType());
                    object.put("FilePath", file.getFilePath());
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
     * Sends only each incident's IncidentId. The other incident fields are not included in the
     * upload.
     */
    private JSONArray UploadIncident(String taskId, String strId) {
        JSONArray array = new JSONArray();
        List<GreenIncident> list = loadPointIncidentList(taskId, strId);
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        try {
            for (GreenIncident incident : list) {
                if (incident != null) {
                    JSONObject object = new JSONObject();
                    object.put("IncidentId", incident.getIncidentID());
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }
}
