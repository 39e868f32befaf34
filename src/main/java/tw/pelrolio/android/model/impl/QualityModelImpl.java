/*
 * Keeps quality checks and quality improvements in the local xUtils database through one shared
 * instance. saveChecks and saveImprovements store downloads by first removing any stored copy with
 * the same id, then tagging the child rows with that id. Scans fill a point's AddPId and AddTime,
 * which isScanned reads back both for counting and for the coverage test in deleteCheck. Checks
 * marked IsChange and improvements with TaskRegisterState true are what findAllChecks and
 * findAllImprovements return for upload. Each DbException goes through report, and callers get
 * false, 0, null or an empty list.
 */
package tw.pelrolio.android.model.impl;

import android.support.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.DataFile;
import tw.pelrolio.android.bean.Quality.QualityApproved;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckFileBean;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.Quality.QualityImprovementFiles;
import tw.pelrolio.android.bean.Quality.ToDayScanPoint;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.android.util.DateUtils;

/**
 * 品质核查、品质整改本地存储（xUtils）。
 * 列表类型：7 当前可执行任务，8 三天内到期任务；5 整改，6 验收。
 */
public class QualityModelImpl implements QualityDao {
    /**
     * Created lazily in getInstance; the lock is held only while this is still null.
     */
    private static QualityModelImpl instance;
    private static final Object lock = new Object();

    /**
     * Pattern for parsing a check's begin and end dates in matchesDateType.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * Pattern for scan and submit times. Its date part matches the yyyy/MM/dd LIKE prefix used in
     * findTodayScanPoints, so scans stored with it are found as today's.
     */
    private static final String SCAN_TIME_PATTERN = "yyyy/MM/dd HH:mm:ss";

    private QualityModelImpl() {
    }

    public static QualityModelImpl getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new QualityModelImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the manager from DatabaseHelper on every call rather than holding it.
     */
    private DbManager db() {
        return DatabaseHelper.getInstance().getDb();
    }

    /**
     * Prints the exception and posts it to Bugly without rethrowing.
     */
    private void report(DbException e) {
        e.printStackTrace();
        CrashReport.postCatchedException(e);
    }

    /**
     * 7: now is between begin and end; 8: the end is less than three days away; other types pass.
     */
    private boolean matchesDateType(String beginDate, String endDate, int type) {
        long now = System.currentTimeMillis();
        long begin = DateUtils.parseToMillis(beginDate, DATE_PATTERN);
        long end = DateUtils.parseToMillis(endDate, DATE_PATTERN);
        // Both bounds are strict for type 7, so a check whose begin equals now is not yet current.
        // Type 8 allows 3*24*60*60*1000 = 259,200,000 ms: an end 50 hours away passes, while an
        // end already past fails because now < end is false.
        switch (type) {
            case 7:
                return now > begin && now < end;
            case 8:
                return now < end && end - now <= 3 * 24 * 60 * 60 * 1000L;
            default:
                return true;
        }
    }

    private static boolean isScanned(QualityDetailPoint point) {
        // A point counts as scanned only when both the scanner code and the scan time are
        // non-blank; a point with only one of them set counts as unscanned.
        return !AppUtils.isBlank(point.getAddPId()) && !AppUtils.isBlank(point.getAddTime());
    }

    @Override
    public long countChecks(int type, boolean isComplete, String keyword) {
        // Builds the whole filtered list and takes its size, so the count always equals what
        // findChecksByPageAndKeyword returns for the same arguments.
        return findChecksByPageAndKeyword(isComplete, type, keyword).size();
    }

    /**
     * With isComplete true the scanned points of the task are counted, otherwise the unscanned.
     */
    @Override
    public long countChecksByOwner(String taskId, boolean isComplete) {
        long count = 0;
        // findDetailPointsByCheck returns an empty list on failure, so the count is then 0.
        for (QualityDetailPoint point : findDetailPointsByCheck(taskId)) {
            if (isScanned(point) == isComplete) {
                count++;
            }
        }
        return count;
    }

    @Override
    public List<QualityCheck> findChecksByPage(boolean isComplete, int type) {
        return findChecksByPageAndKeyword(isComplete, type, null);
    }

    /**
     * Checks in the given state and list type; a non-blank point id keeps only the checks that
     * hold that point.
     */
    @Override
    public List<QualityCheck> findChecksByPageAndKeyword(boolean isComplete, int type, String pointId) {
        // The result starts empty and is returned even when the query fails, so callers never get
        // null.
        List<QualityCheck> result = new ArrayList<>();
        try {
            // TaskRegisterState is compared with the boolean isComplete in the query; the
            // date-type and point filters then run in memory.
            List<QualityCheck> checks = db().selector(QualityCheck.class)
                    .where("TaskRegisterState", "=", isComplete).findAll();
            if (checks != null) {
                for (QualityCheck check : checks) {
                    if (!matchesDateType(check.getBeginDate(), check.getEndDate(), type)) {
                        continue;
                    }
                    // The point filter runs one findDetailPoint query per remaining check; a
                    // lookup that fails returns null and so drops the check.
                    if (!AppUtils.isBlank(pointId) && findDetailPoint(check.getTaskId(), pointId) == null) {
                        continue;
                    }
                    result.add(check);
                }
            }
        } catch (DbException e) {
            report(e);
        }
        return result;
    }

    @Override
    public QualityCheck findCheckById(String taskId) {
        try {
            return db().selector(QualityCheck.class).where("TaskId", "=", taskId).findFirst();
        } catch (DbException e) {
            report(e);
        }
        return null;
    }

    @Override
    public QualityDetailPoint findDetailPoint(String taskId, String pointId) {
        try {
            return db().selector(QualityDetailPoint.class).where("TaskId", "=", taskId)
                    .and("PointId", "=", pointId).findFirst();
        } catch (DbException e) {
            report(e);
        }
        return null;
    }

    /**
     * Records who scanned the point stored under the given row id, and when.
     */
    @Override
    public boolean updateCheckStatus(String pointRowId, String userCode, String scanTime) {
        try {
            // pointRowId is the point's numeric row id as text. A non-numeric value raises
            // NumberFormatException and gives false, and so does an id with no stored row.
            QualityDetailPoint point = db().findById(QualityDetailPoint.class, Integer.parseInt(pointRowId));
            if (point == null) {
                return false;
            }
            point.setAddPId(userCode);
            point.setAddTime(scanTime);
            // Only the two scan columns are written; the rest of the stored point is left as it
            // was.
            db().update(point, "AddPId", "AddTime");
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (DbException e) {
            report(e);
        }
        return false;
    }

    /**
     * Submits an improvement locally: the rectification remark, or for an acceptance its remark and
     * result. A chosen person takes the rectification over and is added to the assignment list.
     * The improvement is then complete and waits for upload.
     */
    @Override
    public boolean submitCheck(String abarbeitungId, String reduceRemark, String result, String acceptanceRemark, boolean isAcceptance, Person person) {
        // Returns false without writing anything when the improvement or its detail is missing.
        QualityImprovement improvement = findImprovementById(abarbeitungId);
        if (improvement == null || improvement.getQualityImprovementDetail() == null) {
            return false;
        }
        QualityImprovementDetail detail = improvement.getQualityImprovementDetail();
        String now = DateUtils.formatCurrentTime(SCAN_TIME_PATTERN);
        try {
            // An acceptance writes acceptanceRemark and result and ignores reduceRemark. A
            // rectification writes reduceRemark with the current time and ignores result and
            // acceptanceRemark.
            if (isAcceptance) {
                detail.setReduceCheckResult(acceptanceRemark);
                detail.setIsOk(result);
                improvement.setCheckResult(result);
            } else {
                detail.setReduceResult(reduceRemark);
                detail.setReduceTime(now);
                improvement.setAddTime(now);
            }
            if (person != null) {
                UserInfo userInfo = UserModelImpl.getInstance().getUserInfo();
                QualityApproved approved = new QualityApproved();
                approved.setAbarbeitungId(abarbeitungId);
                // With no logged-in user, the originator name is stored as an empty string.
                approved.setOriginatorIdName(userInfo == null ? "" : userInfo.getUserName());
                approved.setUndertakingIdName(person.getUserName());
                // This time uses an unpadded month, unlike SCAN_TIME_PATTERN, so month 3 is
                // written as 3, not 03.
                approved.setAddTime(DateUtils.formatCurrentTime("yyyy/M/dd HH:mm:ss"));
                db().save(approved);
                detail.setAbarPId(person.getUserCode());
                detail.setAbarPIdName(person.getUserName());
            }
            // The detail is saved before the improvement is marked complete. If saving the
            // improvement fails, the detail and any assignment are already written while the
            // method returns false.
            db().saveOrUpdate(detail);
            // Setting TaskRegisterState to true moves the improvement into findAllImprovements and
            // out of the countDetailPoints badge count.
            improvement.setTaskRegisterState(true);
            db().saveOrUpdate(improvement);
            return true;
        } catch (DbException e) {
            report(e);
        }
        return false;
    }

    /**
     * Stores each downloaded check with its detail, points and server files, replacing a stored
     * check with the same TaskId.
     */
    @Override
    public boolean saveChecks(List<QualityCheck> checks) {
        // A null or empty list counts as success without writing; null entries inside the list are
        // skipped.
        if (AppUtils.isListEmpty(checks)) return true;
        try {
            for (QualityCheck check : checks) {
                if (check == null) continue;
                String taskId = check.getTaskId();
                // removeCheck deletes by TaskId, so replacing a stored check also drops its local
                // QualityCheckIn records along with the downloaded rows.
                QualityCheck stored = findCheckById(taskId);
                if (stored != null) {
                    removeCheck(stored);
                }
                // Child rows are written after the check and carry the check's TaskId, which is
                // how findDetailPointsByCheck and removeCheck find them later.
                db().save(check);
                QualityDetailTask task = check.getDetailTask();
                if (task != null) {
                    task.setTaskId(taskId);
                    db().save(task);
                }
                List<QualityDetailPoint> points = check.getDetailDetailPoints();
                if (points != null) {
                    for (QualityDetailPoint point : points) {
                        point.setTaskId(taskId);
                        db().save(point);
                    }
                }
                List<QualityCheckFileBean> files = check.getQualityCheckFileBeanList();
                if (files != null) {
                    for (QualityCheckFileBean file : files) {
                        file.setTaskId(taskId);
                        db().save(file);
                    }
                }
            }
            return true;
        } catch (DbException e) {
            // A DbException stops the loop: checks saved before it stay stored, the failing one
            // may be only partly written, and false is returned.
            report(e);
        }
        return false;
    }

    @Override
    public boolean saveCheck(QualityCheck check) {
        return saveOrUpdate(check);
    }

    @Override
    public boolean saveCheckIn(QualityCheckIn checkIn) {
        return saveOrUpdate(checkIn);
    }

    @Override
    public boolean saveDetailTask(QualityDetailTask detail) {
        return saveOrUpdate(detail);
    }

    @Override
    public boolean saveImprovement(QualityImprovement reform) {
        return saveOrUpdate(reform);
    }

    @Override
    public boolean saveScanPoint(ToDayScanPoint point) {
        return saveOrUpdate(point);
    }

    /**
     * Shared by the single-entity save methods: null gives false without touching the database,
     * and saveOrUpdate inserts or updates by the entity's id.
     */
    private boolean saveOrUpdate(Object entity) {
        if (entity == null) return false;
        try {
            db().saveOrUpdate(entity);
            return true;
        } catch (DbException e) {
            report(e);
        }
        return false;
    }

    /**
     * 未完成的品质核查任务数（首页角标）
     */
    @Override
    public long countImprovements() {
        try {
            return db().selector(QualityCheck.class).where("TaskRegisterState", "=", false).count();
        } catch (DbException e) {
            report(e);
        }
        return 0;
    }

    @Override
    public long countImprovementsByFlag(int type, boolean isComplete) {
        // Counts by building the list, so it always matches findImprovementsByPage for the same
        // state and type.
        return findImprovementsByPage(isComplete, type).size();
    }

    /**
     * One scan for every open check: each unscanned point with this id is marked scanned by the
     * user now, its check is marked changed and in progress. Returns how many points were marked.
     */
    @Override
    public long countDetailTasks(String pointId, String userCode) {
        long count = 0;
        String now = DateUtils.formatCurrentTime(SCAN_TIME_PATTERN);
        try {
            List<QualityDetailPoint> points = db().selector(QualityDetailPoint.class)
                    .where("PointId", "=", pointId).findAll();
            // A failed or empty query returns 0 with nothing marked.
            if (points == null) return 0;
            for (QualityDetailPoint point : points) {
                // Skips points where either column is already set, so a second scan of the same
                // point id marks nothing new.
                if (!AppUtils.isBlank(point.getAddPId()) || !AppUtils.isBlank(point.getAddTime())) {
                    continue;
                }
                QualityCheck check = db().selector(QualityCheck.class)
                        .where("TaskId", "=", point.getTaskId()).findFirst();
                // Points whose check is missing or already completed are left unscanned.
                if (check == null || check.isTaskRegisterState()) {
                    continue;
                }
                point.setAddPId(userCode);
                point.setAddTime(now);
                db().update(point, "AddPId", "AddTime");
                // IsChange queues the check for findAllChecks. The detail task's status is set to
                // 执行中 only when a detail task is attached.
                check.setChange(true);
                db().update(check, "IsChange");
                QualityDetailTask task = check.getDetailTask();
                if (task != null) {
                    task.setTaskStatus("执行中");
                    db().update(task, "TaskStatus");
                }
                count++;
            }
            // One ToDayScanPoint is written per scan that marked at least one point; a scan that
            // matched nothing leaves no entry for findTodayScanPoints.
            if (count > 0) {
                ToDayScanPoint scanPoint = new ToDayScanPoint();
                scanPoint.setPointId(pointId);
                scanPoint.setAddTime(now);
                scanPoint.setAddPId(userCode);
                db().save(scanPoint);
            }
        } catch (DbException e) {
            // A failure partway keeps the points and checks already updated and returns the count
            // reached so far.
            report(e);
        }
        return count;
    }

    /**
     * Improvements in the given completed state; isNew true gives those submitted locally.
     */
    @Override
    public List<QualityImprovement> findImprovements(boolean isNew) {
        List<QualityImprovement> list = null;
        try {
            list = db().selector(QualityImprovement.class).where("TaskRegisterState", "=", isNew).findAll();
        } catch (DbException e) {
            report(e);
        }
        // Never null: a failed query, or one that yields null, gives a new empty list.
        return list == null ? new ArrayList<QualityImprovement>() : list;
    }

    /**
     * Type 5 keeps rectifications (OutAbarbeitung "1"), type 6 acceptances.
     */
    @Override
    public List<QualityImprovement> findImprovementsByPage(boolean isComplete, int type) {
        List<QualityImprovement> result = new ArrayList<>();
        for (QualityImprovement item : findImprovements(isComplete)) {
            boolean rectification = "1".equals(item.getOutAbarbeitung());
            // Any type other than 5 or 6 keeps every item. With 3 items of which one is a
            // rectification, type 5 gives 1, type 6 gives 2 and type 0 gives 3.
            if ((type == 5 && rectification) || (type == 6 && !rectification) || (type != 5 && type != 6)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * True when the check has enough scanned points: the required coverage percent of its points
     * rounded up, or every point when no coverage is set.
     */
    @Override
    public boolean deleteCheck(String taskId) {
        QualityCheck check = findCheckById(taskId);
        if (check == null) return false;
        double coverage = 0;
        QualityDetailTask task = check.getDetailTask();
        if (task != null) {
            try {
                // PointCoverage is a percent stored as text; a null or non-numeric value falls
                // back to 0, which means every point is required.
                coverage = Double.parseDouble(task.getPointCoverage());
            } catch (NumberFormatException | NullPointerException e) {
                coverage = 0;
            }
        }
        long total = countScanPoints(taskId);
        long done = countChecksByOwner(taskId, true);
        // Example: coverage 80 with 7 points gives ceil(80*7/100) = ceil(5.6) = 6, so 6 scanned
        // points pass and 5 fail. With no points, or when countScanPoints fails and returns 0, the
        // target is 0 and the check passes.
        long target = coverage == 0 ? total : (long) Math.ceil(coverage * total / 100);
        return done >= target;
    }

    /**
     * Deletes an uploaded check with its detail, points, server files and records.
     */
    @Override
    public boolean removeCheck(QualityCheck check) {
        if (check == null) return false;
        try {
            // The same TaskId condition is reused for every table, and the check row itself is
            // deleted last.
            WhereBuilder byTask = WhereBuilder.b("TaskId", "=", check.getTaskId());
            db().delete(QualityDetailTask.class, byTask);
            db().delete(QualityDetailPoint.class, byTask);
            db().delete(QualityCheckFileBean.class, byTask);
            db().delete(QualityCheckIn.class, byTask);
            db().delete(QualityCheck.class, byTask);
            return true;
        } catch (DbException e) {
            report(e);
        }
        return false;
    }

    @Override
    public boolean removeCheckIn(QualityCheckIn checkIn) {
        if (checkIn == null) return false;
        try {
            db().delete(checkIn);
            return true;
        } catch (DbException e) {
            report(e);
        }
        return false;
    }

    @Override
    public boolean removeImprovement(QualityImprovement reform) {
        if (reform == null) return false;
        try {
            // Child rows go first and the improvement row last, all matched by AbarbeitungId.
            WhereBuilder byId = WhereBuilder.b("AbarbeitungId", "=", reform.getAbarbeitungId());
            db().delete(QualityImprovementDetail.class, byId);
            db().delete(QualityApproved.class, byId);
            db().delete(QualityImprovementFiles.class, byId);
            db().delete(QualityImprovement.class, byId);
            return true;
        } catch (DbException e) {
            report(e);
        }
        return false;
    }

    /**
     * Clears every local quality table (checks, improvements, problem types and today's scans).
     */
    @Override
    public boolean hasPendingChecks() {
        Class<?>[] tables = {QualityCheck.class, QualityDetailTask.class, QualityDetailPoint.class,
                QualityCheckFileBean.class, QualityCheckIn.class, QualityImprovement.class,
                QualityImprovementDetail.class, QualityApproved.class, QualityImprovementFiles.class,
                Problem.class, ToDayScanPoint.class};
        // Every table is tried even after a failure; the result is false if any delete failed.
        boolean result = true;
        for (Class<?> table : tables) {
            try {
                db().delete(table);
            } catch (DbException e) {
                report(e);
                result = false;
            }
        }
        return result;
    }

    /**
     * 任务的点位总数
     */
    @Override
    public long countScanPoints(String taskId) {
        try {
            // Returns 0 on failure, which deleteCheck then treats as a check with no points.
            return db().selector(QualityDetailPoint.class).where("TaskId", "=", taskId).count();
        } catch (DbException e) {
            report(e);
        }
        return 0;
    }

    /**
     * Checks changed locally, waiting for upload.
     */
    @Override
    public List<QualityCheck> findAllChecks() {
        List<QualityCheck> list = null;
        try {
            // IsChange is set by countDetailTasks; the result is null on failure.
            list = db().selector(QualityCheck.class).where("IsChange", "=", true).findAll();
        } catch (DbException e) {
            report(e);
        }
        return list;
    }

    /**
     * Problem types of the given professional; all of them when it is blank.
     */
    @Override
    public List<Problem> findProblemsByCheck(String professionalName) {
        try {
            if (AppUtils.isBlank(professionalName)) {
                // A blank name returns every problem type; null on failure.
                return db().selector(Problem.class).findAll();
            }
            return db().selector(Problem.class).where("ProfessionalName", "=", professionalName).findAll();
        } catch (DbException e) {
            report(e);
        }
        return null;
    }

    @Override
    public Problem findProblemById(String problemId) {
        try {
            return db().selector(Problem.class).where("ProblemId", "=", problemId).findFirst();
        } catch (DbException e) {
            report(e);
        }
        return null;
    }

    @Override
    public boolean saveProblems(List<Problem> problems) {
        // A null or empty list counts as success without writing; otherwise the whole list is
        // saved in one call.
        if (AppUtils.isListEmpty(problems)) return true;
        try {
            db().save(problems);
            return true;
        } catch (DbException e) {
            report(e);
        }
        return false;
    }

    /**
     * Points scanned today (scan time starting with today's date).
     */
    @Override
    public List<ToDayScanPoint> findTodayScanPoints() {
        try {
            // Returns null on failure; an AddTime stored in any other pattern will not match the
            // prefix.
            return db().selector(ToDayScanPoint.class)
                    .where("AddTime", "like", DateUtils.formatCurrentTime("yyyy/MM/dd") + "%").findAll();
        } catch (DbException e) {
            report(e);
        }
        return null;
    }

    @Override
    public List<QualityCheckIn> findCheckInsByCheck(String taskId) {
        try {
            return db().selector(QualityCheckIn.class).where("TaskId", "=", taskId).findAll();
        } catch (DbException e) {
            report(e);
        }
        return null;
    }

    /**
     * Stores each downloaded improvement with its detail, assignments and server files, replacing
     * a stored one with the same AbarbeitungId.
     */
    @Override
    public boolean saveImprovements(List<QualityImprovement> reforms) {
        if (AppUtils.isListEmpty(reforms)) return true;
        try {
            for (QualityImprovement reform : reforms) {
                if (reform == null) continue;
                String id = reform.getAbarbeitungId();
                // removeImprovement deletes the detail, assignments and files by AbarbeitungId.
                // Locally added assignments are therefore lost when the downloaded copy is saved
                // again.
                QualityImprovement stored = findImprovementById(id);
                if (stored != null) {
                    removeImprovement(stored);
                }
                db().save(reform);
                QualityImprovementDetail detail = reform.getQualityImprovementDetail();
                if (detail != null) {
                    detail.setAbarbeitungId(id);
                    db().save(detail);
                }
                List<QualityApproved> approvedList = reform.getQualityApprovedList();
                if (approvedList != null) {
                    for (QualityApproved approved : approvedList) {
                        approved.setAbarbeitungId(id);
                        db().save(approved);
                    }
                }
                List<DataFile> dataFiles = reform.getDataFileList();
                if (dataFiles != null) {
                    // Server files are copied into new QualityImprovementFiles rows that keep only
                    // the path and the improvement id.
                    for (DataFile dataFile : dataFiles) {
                        QualityImprovementFiles file = new QualityImprovementFiles();
                        file.setAbarbeitungId(id);
                        file.setFilePath(dataFile.getFilePath());
                        db().save(file);
                    }
                }
            }
            return true;
        } catch (DbException e) {
            report(e);
        }
        return false;
    }

    /**
     * 未完成的品质整改数（首页角标）
     */
    @Override
    public long countDetailPoints() {
        try {
            return db().selector(QualityImprovement.class).where("TaskRegisterState", "=", false).count();
        } catch (DbException e) {
            report(e);
        }
        return 0;
    }

    @Override
    public List<QualityDetailPoint> findDetailPointsByCheck(String taskId) {
        List<QualityDetailPoint> list = null;
        try {
            list = db().selector(QualityDetailPoint.class).where("TaskId", "=", taskId).findAll();
        } catch (DbException e) {
            report(e);
        }
        // Never null: a failed query gives a new empty list.
        return list == null ? new ArrayList<QualityDetailPoint>() : list;
    }

    /**
     * Improvements submitted locally, waiting for upload.
     */
    @Override
    public List<QualityImprovement> findAllImprovements() {
        return findImprovements(true);
    }

    @Override
    public QualityImprovement findImprovementById(String abarbeitungId) {
        try {
            return db().selector(QualityImprovement.class).where("AbarbeitungId", "=", abarbeitungId).findFirst();
        } catch (DbException e) {
            report(e);
        }
        return null;
    }

    /**
     * Drops null entries; a null list gives an empty one.
     */
    @Override
    public List<QualityCheck> filterChecks(@Nullable List<QualityCheck> filter) {
        List<QualityCheck> result = new ArrayList<>();
        if (filter != null) {
            for (QualityCheck check : filter) {
                if (check != null) {
                    result.add(check);
                }
            }
        }
        return result;
    }

    /**
     * Deletes every record registered for the check.
     */
    @Override
    public boolean deleteCheckByNo(String taskId) {
        try {
            // Removes only QualityCheckIn rows matched by TaskId; the check and its points stay
            // stored.
            db().delete(QualityCheckIn.class, WhereBuilder.b("TaskId", "=", taskId));
            return true;
        } catch (DbException e) {
            report(e);
        }
        return false;
    }

    /**
     * True when the check has at least one photo, taken here or already on the server.
     */
    @Override
    public boolean deleteDetailByNo(String taskId) {
        QualityCheck check = findCheckById(taskId);
        if (check == null) return false;
        // getFiles is a text field and counts when it is non-blank; the server file list counts
        // when it has any entry.
        return !AppUtils.isBlank(check.getFiles()) || !AppUtils.isListEmpty(check.getQualityCheckFileBeanList());
    }
}
