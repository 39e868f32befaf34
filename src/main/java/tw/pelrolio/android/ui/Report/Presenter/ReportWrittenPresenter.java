package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface ReportWrittenPresenter {

    void init(Intent intent);

    void setReportType(JhReportTypeBean select);

    void toSelectReportCategory();

    void toSelectDispatchUser();

    void setDealUserList(List<ReportDealUserBean> jhUserList);

    void setReportResponsible(String username);

    void selectDealUsers(List<ReportDealUserBean> selects);

    /**
     * takeUserId is a single id string, while selectDealUsers takes a list of users.
     */
    void toRelay(String takeUserId, String leaveMsg);


}
