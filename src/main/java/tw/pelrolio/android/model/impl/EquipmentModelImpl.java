/*
 * Stores and queries equipment patrol and maintenance tasks in the local xUtils database through
 * one shared instance. Downloaded tasks come in through savePatrols and saveMaintenances, which
 * write each task row and pass its equipment list to saveEquipments. There every equipment, and
 * each of its JSON-encoded key points, is tagged with the task id. The find methods build on
 * selector, which splits records by whether PollingDate is set and can narrow them to a date
 * range; most also add an exact SpaceId match. Every database failure is printed and posted to
 * Bugly, and the caller gets null, 0 or false instead of an exception.
 */
package tw.pelrolio.android.model.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.model.EquipmentDao;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.android.util.DateUtils;

/**
 * 设备巡检、维保本地存储持久服务
 * fuzzySearch 为 true 时只查已巡检(有巡检日期)的记录，false 时只查未巡检的记录；
 * page 为日期类型：1 今天，2 本周，其他不限日期。
 */
public class EquipmentModelImpl implements EquipmentDao {
    /**
     * Created lazily by getInstance; the lock is taken only while this is still null, so later
     * calls return it without synchronizing.
     */
    private static EquipmentModelImpl instance;
    private static final Object lock = new Object();

    private EquipmentModelImpl() {
    }

    public static EquipmentModelImpl getInstance() {

        if (instance == null) {// 这里多个线程进来，但是排着队 进
            synchronized (lock) {
                if (instance == null) {
                    instance = new EquipmentModelImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the shared base query. fuzzySearch picks records whose PollingDate is set (operator
     * !=) or unset (operator =), as the class doc describes. A date range is added only for set
     * dates with page 1 or 2: page 1 uses range types 1 and 2 as lower and upper bounds, and page
     * 2 uses types 3 and 4. Any other page, such as the 0 passed by findPatrols, leaves the dates
     * open.
     */
    private <T> Selector<T> selector(Class<T> clazz, boolean fuzzySearch, int page) throws DbException {
        Selector<T> selector = DatabaseHelper.getInstance().getDb().selector(clazz)
                .where("PollingDate", fuzzySearch ? "!=" : "=", null);
        if (fuzzySearch && (page == 1 || page == 2)) {
            selector.and("PollingDate", ">=", DateUtils.getDateRangeByType(page == 1 ? 1 : 3));
            selector.and("PollingDate", "<=", DateUtils.getDateRangeByType(page == 1 ? 2 : 4));
        }
        return selector;
    }

    /**
     * Adds an exact SpaceId match when keyword is not null, so a partial value finds nothing.
     * Returns null when the query fails, so callers must handle null as well as an empty result.
     */
    private <T> List<T> find(Class<T> clazz, boolean fuzzySearch, int page, String keyword) {
        List<T> list = null;
        try {
            Selector<T> selector = selector(clazz, fuzzySearch, page);
            if (keyword != null) {
                selector.and("SpaceId", "=", keyword);
            }
            list = selector.findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return list;
    }

    /**
     * Every row of the table, with no PollingDate or SpaceId condition; null on failure.
     */
    private <T> List<T> findAll(Class<T> clazz) {
        List<T> list = null;
        try {
            list = DatabaseHelper.getInstance().getDb().selector(clazz).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return list;
    }

    /**
     * A failed count returns 0, which callers cannot tell apart from an empty table.
     */
    private long count(Class<?> clazz) {
        try {
            return DatabaseHelper.getInstance().getDb().selector(clazz).count();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return 0;
        }
    }

    /**
     * 保存任务的设备及设备要点(LineList 为要点列表的JSON)
     */
    private void saveEquipments(String taskId, List<EquipmentBean> equipments) throws DbException {
        // A null or empty list writes nothing.
        if (AppUtils.isListEmpty(equipments)) {
            return;
        }
        for (EquipmentBean equipment : equipments) {
            // The task id is set before saving so the equipment can later be found by its task.
            equipment.setTaskId(taskId);
            DatabaseHelper.getInstance().getDb().saveOrUpdate(equipment);
            // LineList holds the key points as JSON. Each parsed point is tagged with both the
            // task id and its equipment's EquiId before it is saved as its own row, so a blank
            // LineList stores no points.
            if (!AppUtils.isBlank(equipment.getLineList())) {
                List<EquipmentLineBean> lines = new Gson().fromJson(equipment.getLineList(),
                        new TypeToken<List<EquipmentLineBean>>() {
                        }.getType());
                for (EquipmentLineBean line : lines) {
                    line.setTaskId(taskId);
                    line.setEquiId(equipment.getEquiId());
                    DatabaseHelper.getInstance().getDb().saveOrUpdate(line);
                }
            }
        }
    }

    @Override
    public List<EquipmentMaintenance> findMaintenances(boolean fuzzySearch) {
        // Page 0 adds no date range, so this returns every record on the chosen side of the
        // PollingDate split.
        return find(EquipmentMaintenance.class, fuzzySearch, 0, null);
    }

    @Override
    public List<EquipmentMaintenance> findMaintenancesByPage(boolean fuzzySearch, int page) {
        return find(EquipmentMaintenance.class, fuzzySearch, page, null);
    }

    @Override
    public List<EquipmentMaintenance> findMaintenancesByKeyword(boolean fuzzySearch, int page, String keyword) {
        return find(EquipmentMaintenance.class, fuzzySearch, page, keyword);
    }

    @Override
    public List<EquipmentPatrol> findPatrolsByKeyword(boolean fuzzySearch, int page, String keyword, boolean hasCurrent) {
        List<EquipmentPatrol> list = null;
        try {
            // Unlike find, the SpaceId condition is always added here, so a null keyword is still
            // compared rather than skipped.
            Selector<EquipmentPatrol> selector = selector(EquipmentPatrol.class, fuzzySearch, page)
                    .and("SpaceId", "=", keyword);
            // 只要今天的记录
            if (hasCurrent) {
                // This lower bound is combined with any page range, so with page 1 or 2 the result
                // holds only records from the start of today that also fall within that range.
                selector.and("PollingDate", ">=", DateUtils.getDateRangeByType(1));
            }
            list = selector.findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return list;
    }

    /**
     * 清除本地设备巡检、维保记录(含设备及要点)
     */
    @Override
    public boolean hasRecords() {
        // Empties the four tables in this order; a failure stops at that table, leaves the earlier
        // ones already emptied, and returns false.
        try {
            DatabaseHelper.getInstance().getDb().delete(EquipmentMaintenance.class);
            DatabaseHelper.getInstance().getDb().delete(EquipmentPatrol.class);
            DatabaseHelper.getInstance().getDb().delete(EquipmentBean.class);
            DatabaseHelper.getInstance().getDb().delete(EquipmentLineBean.class);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
    }

    @Override
    public boolean savePatrols(List<EquipmentPatrol> patrols) {
        // A null list stores nothing and still returns true. Each patrol is saved first, and its
        // equipment is then stored under the patrol's TaskId. A DbException stops the loop and
        // leaves the patrols written so far in place.
        try {
            if (patrols != null) {
                for (EquipmentPatrol patrol : patrols) {
                    DatabaseHelper.getInstance().getDb().saveOrUpdate(patrol);
                    saveEquipments(patrol.getTaskId(), patrol.getEquipmentList());
                }
            }
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
    }

    @Override
    public long countPatrols() {
        return count(EquipmentPatrol.class);
    }

    @Override
    public List<EquipmentPatrol> findPatrols(boolean fuzzySearch) {
        return find(EquipmentPatrol.class, fuzzySearch, 0, null);
    }

    @Override
    public List<EquipmentPatrol> findPatrolsByPage(boolean fuzzySearch, int page) {
        return find(EquipmentPatrol.class, fuzzySearch, page, null);
    }

    @Override
    public boolean saveMaintenances(List<EquipmentMaintenance> records) {
        // Same flow as savePatrols, with each maintenance record's TaskId tagging its equipment
        // and key points.
        try {
            if (records != null) {
                for (EquipmentMaintenance record : records) {
                    DatabaseHelper.getInstance().getDb().saveOrUpdate(record);
                    saveEquipments(record.getTaskId(), record.getEquipmentList());
                }
            }
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
    }

    @Override
    public long countMaintenances() {
        return count(EquipmentMaintenance.class);
    }

    @Override
    public List<EquipmentMaintenance> findAllMaintenances() {
        return findAll(EquipmentMaintenance.class);
    }

    @Override
    public List<EquipmentPatrol> findAllPatrols() {
        return findAll(EquipmentPatrol.class);
    }
}
