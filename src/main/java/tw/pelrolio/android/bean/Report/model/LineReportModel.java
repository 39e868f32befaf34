/*
 * Stores and reads locally kept line reports in two greenDAO tables, an indoor one and a public
 * one, through DAOs fetched once from the shared DatabaseManager session in the constructor.
 * Indoor rows only get plain insert, load, update and delete. Public rows also get counting
 * queries keyed by title, task id and point or equipment id. Seven typed readers query public rows
 * by title, task id and point id and turn each row into an incident object for one inspection
 * category. All seven readers share one private mapper that picks the incident class from the
 * row's title, so the title passed in decides whether the reader's cast succeeds.
 */
package tw.pelrolio.android.bean.Report.model;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.greendao.LineIndoorBeanDao;
import tw.pelrolio.android.greendao.LinePublicBeanDao;
import tw.pelrolio.android.util.AppUtils;

public class LineReportModel {
    //室内
    private LineIndoorBeanDao mLineIndoorBeanDao;
    //公共
    private LinePublicBeanDao mLinePublicBeanDao;

    /**
     * Both DAOs come from the same DatabaseManager instance and session, so writes through either
     * one land in the same database.
     */
    public LineReportModel() {
        mLineIndoorBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getLineIndoorBeanDao();
        mLinePublicBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getLinePublicBeanDao();
    }

    public void deleteAll() {
        // Clears both tables with no filter, so every indoor and every public row is removed, not
        // only those of one task.
        mLineIndoorBeanDao.deleteAll();
        mLinePublicBeanDao.deleteAll();
    }

    /**
     * 室内部分操作
     */
    public void saveLineIndoorBean(LineIndoorBean bean) {
        // Plain insert, not insertOrReplace, so each call adds a row; to change a stored row use
        // updateLineIndoorBean instead.
        mLineIndoorBeanDao.insert(bean);
    }

    public List<LineIndoorBean> loadLineIndoorList() {
        // Returns every indoor row, with no filter by task or point.
        return mLineIndoorBeanDao.loadAll();
    }

    public LineIndoorBean loadLineIndoorBean(long dbId) {
        // greenDAO's unique() yields null when no row has this dbId and throws DaoException when
        // more than one does, so callers must handle a null result.
        return mLineIndoorBeanDao.queryBuilder().where(LineIndoorBeanDao.Properties.DbId.eq(dbId)).unique();
    }

    public void updateLineIndoorBean(LineIndoorBean bean) {
        // update matches the row by the entity key, so the bean should come from a load call or an
        // earlier insert that set that key.
        mLineIndoorBeanDao.update(bean);
    }

    public void deleteLineIndoorBean(LineIndoorBean bean) {
        // Deletes by the bean's key, so only that one row is removed.
        mLineIndoorBeanDao.delete(bean);
    }

    /**
     * 公共部分操作
     */
    public void saveLinePublicBean(LinePublicBean bean) {
        // Same insert rule as the indoor save: saving the same report twice yields two rows and
        // raises the counts returned by getState and getEqState.
        mLinePublicBeanDao.insert(bean);
    }

    public List<LinePublicBean> loadLinePublicList() {
        // Returns public rows of every title and task together.
        return mLinePublicBeanDao.loadAll();
    }

    public LinePublicBean loadLinePublicBean(Long dbId) {
        // Same lookup as getLinePublicBean but takes a boxed Long; both return null when nothing
        // matches.
        return mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.DbId.eq(dbId)).unique();
    }

    public void updateLinePublicBean(LinePublicBean bean) {
        // Matches the stored row by the bean's key, as in the indoor update.
        mLinePublicBeanDao.update(bean);
    }

    public void deleteLinePublicBean(LinePublicBean bean) {
        // Removes only the row with this bean's key.
        mLinePublicBeanDao.delete(bean);
    }

    /**
     * 获取的本地报事状态
     */
    public long getState(String title) {
        // Counts public rows whose title equals the given one, across all tasks and points; two
        // rows with this title, one for task A at point P and one for task B, give 2.
        long mTitle = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(title))
                .count();
        return mTitle;
    }

    public long getState(String title, String taskId, String pointId) {
        // Chained where calls are joined with AND, so a row counts only if title, task id and
        // point id all match; with the two rows above, the title with A and P gives 1, and a
        // result above zero shows a local report exists for that point.
        long mTitle = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(title))
                .where(LinePublicBeanDao.Properties.TaskId.eq(taskId))
                .where(LinePublicBeanDao.Properties.PointId.eq(pointId))
                .count();
        return mTitle;
    }

    public long getEqState(String title, String taskId, String eqPointId) {
        // Same AND count, but the third key is the equipment id column instead of the point id, so
        // a row saved with an equipment id is counted here and not by getState.
        long mTitle = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(title))
                .where(LinePublicBeanDao.Properties.TaskId.eq(taskId))
                .where(LinePublicBeanDao.Properties.EquipmentId.eq(eqPointId))
                .count();
        return mTitle;
    }

    public LinePublicBean getLinePublicBean(long dbId) {
        // Same query as loadLinePublicBean but with a primitive long, so it cannot be called with
        // null.
        return mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.DbId.eq(dbId)).unique();
    }

    /**
     * 获取对应类型下的品质核查报事
     */
    @SuppressWarnings("unchecked")
    public List<PointIncident> getPointIncident(String taskCode, String planId, String planPointId) {
        // The result list is new on each call, so callers may change it without touching the
        // table.
        List<PointIncident> incidents = new ArrayList<>();
        // taskCode is matched against the Title column, so it must be the same title string the
        // private mapper switches on; a row is returned only when title, task id and point id all
        // match.
        List<LinePublicBean> linePublicBeans = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(taskCode))
                .where(LinePublicBeanDao.Properties.TaskId.eq(planId))
                .where(LinePublicBeanDao.Properties.PointId.eq(planPointId))
                .list();
        // A null or empty query result is swapped for an empty list, so the loop runs zero times
        // and an empty list, not null, is returned.
        for (LinePublicBean linePublicBean : AppUtils.isListEmpty(linePublicBeans) ? new ArrayList<LinePublicBean>() : linePublicBeans) {
            // Null rows are skipped instead of being passed to the mapper.
            if (linePublicBean != null) {
                Object pointIncident = getPointIncident(linePublicBean);
                // The cast holds because every row here has Title equal to taskCode: passing
                // "品质核查" makes the mapper build PointIncident objects, another listed title makes
                // the cast throw ClassCastException, and an unlisted title makes the mapper return
                // null, which is added as a null entry.
                incidents.add((PointIncident) pointIncident);
            }
        }
        return incidents;
    }

    /**
     * 获取对应类型下的公区巡查
     */
    @SuppressWarnings("unchecked")
    public List<PublicIncident> getPublicIncident(String taskCode, String planId, String planPointId) {
        // Same steps as getPointIncident; the mapper builds PublicIncident only for the title
        // "公区巡查", so taskCode must be that title.
        List<PublicIncident> incidents = new ArrayList<>();
        List<LinePublicBean> linePublicBeans = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(taskCode))
                .where(LinePublicBeanDao.Properties.TaskId.eq(planId))
                .where(LinePublicBeanDao.Properties.PointId.eq(planPointId))
                .list();
        for (LinePublicBean linePublicBean : AppUtils.isListEmpty(linePublicBeans) ? new ArrayList<LinePublicBean>() : linePublicBeans) {
            if (linePublicBean != null) {
                Object pointIncident = getPointIncident(linePublicBean);
                incidents.add((PublicIncident) pointIncident);
            }
        }
        return incidents;
    }

    /**
     * 获取对应类型下的安全巡更
     */
    @SuppressWarnings("unchecked")
    public List<SecureIncident> getSecureIncident(String taskCode, String planId, String planPointId) {
        // Same steps as getPointIncident; SecureIncident is built only for the title "安全巡更", so
        // taskCode must be that title.
        List<SecureIncident> incidents = new ArrayList<>();
        List<LinePublicBean> linePublicBeans = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(taskCode))
                .where(LinePublicBeanDao.Properties.TaskId.eq(planId))
                .where(LinePublicBeanDao.Properties.PointId.eq(planPointId))
                .list();
        for (LinePublicBean linePublicBean : AppUtils.isListEmpty(linePublicBeans) ? new ArrayList<LinePublicBean>() : linePublicBeans) {
            if (linePublicBean != null) {
                Object pointIncident = getPointIncident(linePublicBean);
                incidents.add((SecureIncident) pointIncident);
            }
        }
        return incidents;
    }

    /**
     * 获取对应类型下的环境保洁
     */
    @SuppressWarnings("unchecked")
    public List<AmbientIncident> getAmbientIncident(String taskCode, String planId, String planPointId) {
        // Same steps as getPointIncident; AmbientIncident is built only for the title "环境保洁", so
        // taskCode must be that title.
        List<AmbientIncident> incidents = new ArrayList<>();
        List<LinePublicBean> linePublicBeans = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(taskCode))
                .where(LinePublicBeanDao.Properties.TaskId.eq(planId))
                .where(LinePublicBeanDao.Properties.PointId.eq(planPointId))
                .list();
        for (LinePublicBean linePublicBean : AppUtils.isListEmpty(linePublicBeans) ? new ArrayList<LinePublicBean>() : linePublicBeans) {
            if (linePublicBean != null) {
                Object pointIncident = getPointIncident(linePublicBean);
                incidents.add((AmbientIncident) pointIncident);
            }
        }
        return incidents;
    }

    /**
     * 获取对应类型下的绿化养护
     */
    @SuppressWarnings("unchecked")
    public List<GreenIncident> getGreenIncident(String taskCode, String planId, String planPointId) {
        // Same steps as getPointIncident; GreenIncident is built only for the title "绿化养护", so
        // taskCode must be that title.
        List<GreenIncident> incidents = new ArrayList<>();
        List<LinePublicBean> linePublicBeans = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(taskCode))
                .where(LinePublicBeanDao.Properties.TaskId.eq(planId))
                .where(LinePublicBeanDao.Properties.PointId.eq(planPointId))
                .list();
        for (LinePublicBean linePublicBean : AppUtils.isListEmpty(linePublicBeans) ? new ArrayList<LinePublicBean>() : linePublicBeans) {
            if (linePublicBean != null) {
                Object pointIncident = getPointIncident(linePublicBean);
                incidents.add((GreenIncident) pointIncident);
            }
        }
        return incidents;
    }

    /**
     * 获取对应类型下的四害消杀
     */
    @SuppressWarnings("unchecked")
    public List<PestIncident> getPestIncident(String taskCode, String planId, String planPointId) {
        // Same steps as getPointIncident; PestIncident is built only for the title "四害消杀", so
        // taskCode must be that title.
        List<PestIncident> incidents = new ArrayList<>();
        List<LinePublicBean> linePublicBeans = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(taskCode))
                .where(LinePublicBeanDao.Properties.TaskId.eq(planId))
                .where(LinePublicBeanDao.Properties.PointId.eq(planPointId))
                .list();
        for (LinePublicBean linePublicBean : AppUtils.isListEmpty(linePublicBeans) ? new ArrayList<LinePublicBean>() : linePublicBeans) {
            if (linePublicBean != null) {
                Object pointIncident = getPointIncident(linePublicBean);
                incidents.add((PestIncident) pointIncident);
            }
        }
        return incidents;
    }

    /**
     * 获取对应类型下的垃圾清运
     */
    @SuppressWarnings("unchecked")
    public List<TrashIncident> getTrashIncident(String taskCode, String planId, String planPointId) {
        // Same steps as getPointIncident; TrashIncident is built only for the title "垃圾清运", so
        // taskCode must be that title.
        List<TrashIncident> incidents = new ArrayList<>();
        List<LinePublicBean> linePublicBeans = mLinePublicBeanDao.queryBuilder().where(LinePublicBeanDao.Properties.Title.eq(taskCode))
                .where(LinePublicBeanDao.Properties.TaskId.eq(planId))
                .where(LinePublicBeanDao.Properties.PointId.eq(planPointId))
                .list();
        for (LinePublicBean linePublicBean : AppUtils.isListEmpty(linePublicBeans) ? new ArrayList<LinePublicBean>() : linePublicBeans) {
            if (linePublicBean != null) {
                Object pointIncident = getPointIncident(linePublicBean);
                incidents.add((TrashIncident) pointIncident);
            }
        }
        return incidents;
    }


    /**
     * Builds one incident from a public row by switching on its title; each case fills the same
     * fields from the same getters and differs only in the class it creates. It returns Object so
     * the seven typed readers can share it and each cast to its own type.
     */
    private Object getPointIncident(LinePublicBean linePublicBean) {
        // A switch on a String calls hashCode on it, so a row with a null title throws
        // NullPointerException here.
        switch (linePublicBean.getTitle()) {
            case "品质核查": {
                PointIncident pointIncident = new PointIncident();
                // Copies the local row's id so the incident still refers to the row it came from.
                pointIncident.setDbId(linePublicBean.getDbId());//数据库id
                pointIncident.setTaskId(linePublicBean.getTaskId());
                pointIncident.setPointId(linePublicBean.getPointId());
                // A fixed placeholder string, the same for every local incident, in place of a
                // real order number.
                pointIncident.setIncidentNum("报事提交后自动生成");//工单编号
                // The numeric type becomes a label: 1 gives "书面报事", and every other value, such as
                // 0 or 2, gives "口派报事".
                pointIncident.setReportType(1 == linePublicBean.getReportType() ? "书面报事" : "口派报事");//报事类型
                pointIncident.setRegionalName(linePublicBean.getRegionalPlace());//区域位置
                pointIncident.setTypeName(linePublicBean.getTypeName());//报事类型
                // Emergency degree is fixed at 1 for every local incident, whatever the row holds.
                pointIncident.setEmergencyDegree(1);//紧急程度
                pointIncident.setIncidentContent(linePublicBean.getContent());//内容
                // The handler name is set to an empty string rather than left null.
                pointIncident.setDealManUserName("");//处理人
                return pointIncident;
            }
            // Same field mapping as the first case, creating a SecureIncident.
            case "安全巡更": {
                SecureIncident secureIncident = new SecureIncident();
                secureIncident.setDbId(linePublicBean.getDbId());//数据库id
                secureIncident.setTaskId(linePublicBean.getTaskId());
                secureIncident.setPointId(linePublicBean.getPointId());
                secureIncident.setIncidentNum("报事提交后自动生成");//工单编号
                secureIncident.setReportType(1 == linePublicBean.getReportType() ? "书面报事" : "口派报事");//报事类型
                secureIncident.setRegionalName(linePublicBean.getRegionalPlace());//区域位置
                secureIncident.setTypeName(linePublicBean.getTypeName());//报事类型
                secureIncident.setEmergencyDegree(1);//紧急程度
                secureIncident.setIncidentContent(linePublicBean.getContent());//内容
                secureIncident.setDealManUserName("");//处理人
                return secureIncident;
            }
            // Same field mapping, creating a PublicIncident.
            case "公区巡查": {
                PublicIncident publicIncident = new PublicIncident();
                publicIncident.setDbId(linePublicBean.getDbId());//数据库id
                publicIncident.setTaskId(linePublicBean.getTaskId());
                publicIncident.setPointId(linePublicBean.getPointId());
                publicIncident.setIncidentNum("报事提交后自动生成");//工单编号
                publicIncident.setReportType(1 == linePublicBean.getReportType() ? "书面报事" : "口派报事");//报事类型
                publicIncident.setRegionalName(linePublicBean.getRegionalPlace());//区域位置
                publicIncident.setTypeName(linePublicBean.getTypeName());//报事类型
                publicIncident.setEmergencyDegree(1);//紧急程度
                publicIncident.setIncidentContent(linePublicBean.getContent());//内容
                publicIncident.setDealManUserName("");//处理人
                return publicIncident;
            }
            // Same field mapping, creating a TrashIncident.
            case "垃圾清运": {
                TrashIncident trashIncident = new TrashIncident();
                trashIncident.setDbId(linePublicBean.getDbId());//数据库id
                trashIncident.setTaskId(linePublicBean.getTaskId());
                trashIncident.setPointId(linePublicBean.getPointId());
                trashIncident.setIncidentNum("报事提交后自动生成");//工单编号
                trashIncident.setReportType(1 == linePublicBean.getReportType() ? "书面报事" : "口派报事");//报事类型
                trashIncident.setRegionalName(linePublicBean.getRegionalPlace());//区域位置
                trashIncident.setTypeName(linePublicBean.getTypeName());//报事类型
                trashIncident.setEmergencyDegree(1);//紧急程度
                trashIncident.setIncidentContent(linePublicBean.getContent());//内容
                trashIncident.setDealManUserName("");//处理人
                return trashIncident;
            }
            // Same field mapping, creating a PestIncident.
            case "四害消杀": {
                PestIncident pestIncident = new PestIncident();
                pestIncident.setDbId(linePublicBean.getDbId());//数据库id
                pestIncident.setTaskId(linePublicBean.getTaskId());
                pestIncident.setPointId(linePublicBean.getPointId());
                pestIncident.setIncidentNum("报事提交后自动生成");//工单编号
                pestIncident.setReportType(1 == linePublicBean.getReportType() ? "书面报事" : "口派报事");//报事类型
                pestIncident.setRegionalName(linePublicBean.getRegionalPlace());//区域位置
                pestIncident.setTypeName(linePublicBean.getTypeName());//报事类型
                pestIncident.setEmergencyDegree(1);//紧急程度
                pestIncident.setIncidentContent(linePublicBean.getContent());//内容
                pestIncident.setDealManUserName("");//处理人
                return pestIncident;
            }
            // Same field mapping, creating an AmbientIncident.
            case "环境保洁": {
                AmbientIncident ambientIncident = new AmbientIncident();
                ambientIncident.setDbId(linePublicBean.getDbId());//数据库id
                ambientIncident.setTaskId(linePublicBean.getTaskId());
                ambientIncident.setPointId(linePublicBean.getPointId());
                ambientIncident.setIncidentNum("报事提交后自动生成");//工单编号
                ambientIncident.setReportType(1 == linePublicBean.getReportType() ? "书面报事" : "口派报事");//报事类型
                ambientIncident.setRegionalName(linePublicBean.getRegionalPlace());//区域位置
                ambientIncident.setTypeName(linePublicBean.getTypeName());//报事类型
                ambientIncident.setEmergencyDegree(1);//紧急程度
                ambientIncident.setIncidentContent(linePublicBean.getContent());//内容
                ambientIncident.setDealManUserName("");//处理人
                return ambientIncident;
            }
            // Same field mapping, creating a GreenIncident.
            case "绿化养护": {
                GreenIncident greenIncident = new GreenIncident();
                greenIncident.setDbId(linePublicBean.getDbId());//数据库id
                greenIncident.setTaskId(linePublicBean.getTaskId());
                greenIncident.setPointId(linePublicBean.getPointId());
                greenIncident.setIncidentNum("报事提交后自动生成");//工单编号
                greenIncident.setReportType(1 == linePublicBean.getReportType() ? "书面报事" : "口派报事");//报事类型
                greenIncident.setRegionalName(linePublicBean.getRegionalPlace());//区域位置
                greenIncident.setTypeName(linePublicBean.getTypeName());//报事类型
                greenIncident.setEmergencyDegree(1);//紧急程度
                greenIncident.setIncidentContent(linePublicBean.getContent());//内容
                greenIncident.setDealManUserName("");//处理人
                return greenIncident;
            }
            // Any title not listed above, including an empty one, yields null, which the typed
            // readers then add to their list as a null entry.
            default:
                return null;
        }

    }
}
