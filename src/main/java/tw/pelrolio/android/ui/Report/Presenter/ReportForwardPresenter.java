/*
 * Declares report forwarding: an Intent-based init, category and dispatch-user selection with
 * matching setters, and toRelay taking the form as Strings.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface ReportForwardPresenter {
    void init(Intent intent);

    /**
     * Three Strings in order: reportCategory, responsible, relayReason. A swap still compiles.
     */
    void toRelay(String reportCategory, String responsible, String relayReason);

    void toSelectReportCategory();

    void toSelectDispatchUser();

    /**
     * selectDealUsers and setDealUserList take the same list type, so only the name tells them
     * apart.
     */
    void selectDealUsers(List<ReportDealUserBean> dealUserBeanList);

    void setReportCategory(JhReportTypeBean reportCategory);

    void setDealUserList(List<ReportDealUserBean> dealUserList);

    void setDuty(String text);
}
