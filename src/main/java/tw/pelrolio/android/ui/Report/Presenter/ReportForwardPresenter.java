package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface ReportForwardPresenter {
    void init(Intent intent);

    /**
     * Three Strings in order: dispatchUserID, dutyTime, remark. A swap still compiles.
     */
    void toRelay(String dispatchUserID, String dutyTime, String remark);

    void toSelectReportCategory();

    void toSelectDispatchUser();

    void selectDealUsers(List<ReportDealUserBean> dealUserBeanList);

    void setReportCategory(JhReportTypeBean reportCategory);

    void setDealUserList(List<ReportDealUserBean> dealUserList);

    void setDuty(String text);
}
