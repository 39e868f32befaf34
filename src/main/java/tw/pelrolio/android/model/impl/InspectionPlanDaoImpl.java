/*
 * Keeps inspection plans in the local database through a single shared instance. Plans are read
 * back whole, by TaskId, or filtered to those whose IsUpdate column is 1. deleteAll walks the
 * loaded plans to remove each plan's point and object-standard lists, then clears the plans and
 * finally the whole file and incident tables. Query failures are printed and turned into null or
 * an empty list rather than thrown.
 */
package tw.pelrolio.android.model.impl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanFileBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 巡检任务本地持久类
 */

public class InspectionPlanDaoImpl implements tw.pelrolio.android.model.InspectionPlanDao {
    /**
     * The instance field is written only inside the synchronized block; the first check skips
     * locking once it is set.
     */
    private static InspectionPlanDaoImpl instance;
    /**
     * Guards the creation of the instance in getInstance.
     */
    private static final Object lock = new Object();

    private InspectionPlanDaoImpl() {
    }

    /**
     * 双重锁模式
     */
    public static InspectionPlanDaoImpl getInstance() {
        // The lock is taken only while the instance is still null. The second check inside it
        // stops a thread that waited on the lock from creating a second instance.
        if (instance == null) {// 这里多个线程进来，但是排着队 进
            synchronized (lock) {
                if (instance == null) {
                    instance = new InspectionPlanDaoImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteAll() {
        try {
            // findAllPlans turns a failed query into an empty list, not null. In that case no plan
            // rows are removed, but the file and incident tables below are still cleared.
            List<InspectionPlanBean> plans = findAllPlans();
            // When findAllPlans returns null, no table is cleared at all, including the file and
            // incident tables below.
            if (plans != null) {
                for (InspectionPlanBean plan : plans) {
                    // Each plan's point list and object-standard list are deleted before the plan
                    // rows themselves.
                    DatabaseHelper.getInstance().getDb().delete(plan.loadInspectionPlanPointList());
                    DatabaseHelper.getInstance().getDb().delete(plan.loadInspectionPlanObjectStandardList());
                }
                DatabaseHelper.getInstance().getDb().delete(plans);
                // File and incident rows are cleared for the whole table, not per plan.
                DatabaseHelper.getInstance().getDb().delete(InspectionPlanFileBean.class);
                DatabaseHelper.getInstance().getDb().delete(InspectionPlanIncidentBean.class);
            }
        } catch (DbException e) {
            // A failure part way leaves earlier deletes in place; the exception is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public List<InspectionPlanBean> findAllPlans() {
        List<InspectionPlanBean> list;
        try {
            list = DatabaseHelper.getInstance().getDb().findAll(InspectionPlanBean.class);
        } catch (DbException e) {
            e.printStackTrace();
            // Only a failed query becomes an empty list; a successful result is returned as the
            // library gives it.
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public InspectionPlanBean findPlan(String taskId) {
        InspectionPlanBean plan = null;
        try {
            // Returns null when no row has this TaskId or when the query fails.
            plan = DatabaseHelper.getInstance().getDb().selector(InspectionPlanBean.class).where("TaskId", "=", taskId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return plan;
    }

    @Override
    public List<InspectionPlanBean> findActivePlans() {
        List<InspectionPlanBean> plans;
        try {
            // Active means IsUpdate equals 1. A failure gives an empty list without logging.
            plans = DatabaseHelper.getInstance().getDb().selector(InspectionPlanBean.class).where("IsUpdate", "=", 1).findAll();
        } catch (DbException e) {
            plans = new ArrayList<>();
        }
        return plans;
    }
}
