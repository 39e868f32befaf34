/*
 * Keeps report handling records (ReportDealBean) and their follow-up records (ReportFollowBean) in
 * two greenDAO tables. Both DAOs are taken from the shared database session when the model is
 * built. Each update first looks its record up through getReportDealBean or loadFollowBean,
 * changes fields in memory and writes the record back. The methods that return a boolean turn any
 * exception, including a missing record, into false.
 */
package tw.pelrolio.android.bean.Report.model;

import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.greendao.DatabaseManager;
import tw.pelrolio.android.greendao.ReportDealBeanDao;
import tw.pelrolio.android.greendao.ReportFollowBeanDao;

/**
 * 事件上报受理model
 */
public class ReportDealModel {

    private ReportDealBeanDao reportDealBeanDao;
    private ReportFollowBeanDao followBeanDao;

    /**
     * Both DAOs come from the same DatabaseManager session, so the two tables live in one
     * database.
     */
    public ReportDealModel() {
        reportDealBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getReportDealBeanDao();
        followBeanDao = DatabaseManager.getInstance(App.getApplication()).getSession().getReportFollowBeanDao();
    }

    /**
     * Clears both tables, unlike delAllDealList, which leaves follow-up records in place.
     */
    public void deleteAll() {
        reportDealBeanDao.deleteAll();
        followBeanDao.deleteAll();
    }

    /**
     * A null list is ignored. insertOrReplace overwrites a stored row that has the same primary
     * key, so saving the same list twice leaves one copy of each entry.
     */
    public void saveReportDealList(List<ReportDealBean> reportDealList) {
        if (reportDealList != null) {
            for (ReportDealBean entity : reportDealList) {
                reportDealBeanDao.insertOrReplace(entity);
            }
        }
    }

    // 删除所有
    public void delAllDealList() {
        reportDealBeanDao.deleteAll();
    }

    /**
     * Finds the row by incident id first and then deletes that object.
     */
    public void delSingleDeal(String incidentId) {
        reportDealBeanDao.delete(getReportDealBean(incidentId));
    }

    //加载所有
    public List<ReportDealBean> getReportDealList() {
        return reportDealBeanDao.loadAll();
    }

    /**
     * 查询 单个对象
     */
    public ReportDealBean getReportDealBean(String incidentId) {
        // greenDAO's unique returns null when no row matches and throws when more than one row
        // does.
        return reportDealBeanDao.queryBuilder().where(ReportDealBeanDao.Properties.IncidentID.eq(incidentId)).unique();
    }

    /**
     * 接收时间
     */
    public boolean updateReceiveDate(String incidentId, String receiveDate) {
        boolean isSuccess = false;
        try {
            // With no matching row, dealBean is null and the setter throws; the catch turns that
            // into a false result.
            ReportDealBean dealBean = getReportDealBean(incidentId);
            dealBean.setReceivingDate(receiveDate);
            reportDealBeanDao.update(dealBean);
            isSuccess = true;
        } catch (Exception e) {

        }
        return isSuccess;
    }

    /**
     * 到达时间
     */
    public boolean updateArriveDate(String incidentId, String arriveDate) {
        boolean isSuccess = false;
        try {
            ReportDealBean dealBean = getReportDealBean(incidentId);
            dealBean.setArriveData(arriveDate);
            reportDealBeanDao.update(dealBean);
            isSuccess = true;
        } catch (Exception e) {

        }
        return isSuccess;
    }

    /**
     * 上报人确认照片
     */
    public void updateSignatoryConfirmImg(String incidentId, String imgPath) {
        // This method has no try block, so an exception from a missing row or a failed write
        // reaches the caller.
        ReportDealBean dealBean = getReportDealBean(incidentId);
        dealBean.setSignatoryConfirmImg(imgPath);
        reportDealBeanDao.update(dealBean);
    }

    // 完成信息,文件路径  超期信息,   回执
    public boolean updateAccomplishData(String incidentId, String accomplishFilePath, JhReportTypeBean reportType, String dealInfo, String overDue, String signUserPath) {
        boolean isSuccess = false;
        try {
            // All four fields are set before a single update, so on an exception nothing is
            // written and false is returned.
            ReportDealBean dealBean = getReportDealBean(incidentId);
            dealBean.setAccomplishFilePath(accomplishFilePath);
            dealBean.setDealInfo(dealInfo);
            dealBean.setOverDue(overDue);
            dealBean.setSignUserPath(signUserPath);
            reportDealBeanDao.update(dealBean);
            isSuccess = true;
        } catch (Exception e) {

        }
        return isSuccess;
    }

    /**
     * 更新、保存跟进信息
     */
    public boolean updateFollowBean(String commId, String incidentId, String followFilePath, String followFileName, String followInfo, String overdueReason, String followType) {
        boolean isSuccess = false;
        try {
            // Reuses the stored follow-up for this commId and incidentId pair when one exists and
            // starts a new one otherwise. insertOrReplace then writes it, so a repeated call for
            // the same pair updates the record it found.
            ReportFollowBean followBean = loadFollowBean(commId, incidentId);
            if (followBean == null) {
                followBean = new ReportFollowBean();
            }
            followBean.setCommID(commId);
            followBean.setIncidentID(incidentId);
            followBean.setAdjunctName(followFileName);
            followBean.setFilePath(followFilePath);
            followBean.setFollowInfo(followInfo);
            followBean.setOverdueReason(overdueReason);
            followBean.setFollowType(followType);
            followBeanDao.insertOrReplace(followBean);
            isSuccess = true;
        } catch (Exception ae) {

        }
        return isSuccess;
    }

    /**
     * 按条件查询跟进信息
     */
    public ReportFollowBean loadFollowBean(String commId, String incidentId) {
        // Both where clauses must match. unique returns null when none does, which
        // updateFollowBean treats as a new record.
        return followBeanDao.queryBuilder()
                .where(ReportFollowBeanDao.Properties.CommId.eq(commId))
                .where(ReportFollowBeanDao.Properties.IncidentId.eq(incidentId))
                .unique();
    }

    /**
     * 删除跟进信息
     */
    public void delFollow(String commId, String incidentId) {
        // Deletes the record that loadFollowBean finds for this pair.
        followBeanDao.delete(loadFollowBean(commId, incidentId));
    }

}
