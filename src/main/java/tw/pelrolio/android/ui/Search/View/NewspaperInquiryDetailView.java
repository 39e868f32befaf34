package tw.pelrolio.android.ui.Search.View;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * Detail of one searched incident: a pager of info, follow-up, forward and fee pages.
 */
public interface NewspaperInquiryDetailView {

    void addServiceFeeView();

    void exit();

    void getTaskDetails(String commID, String incidentID);

    void initActionBar();

    void initCursorPos();

    void initListener();

    void initServiceFeeView();

    void initViewPager();

    void setReportDealDetailBean(String commId, ReportDealDetailBean reportDealDetailBean, boolean isServiceFee);

    void setTvDealFollowUpTextColor(int color);

    void setTvDealForwordTextColor(int color);

    void setTvDealInfoTextColor(int color);

    void setTvServiceFeeTextColor(int color);

    void showDialog(List<ReportPublicAreaBean> mAreaBeanList);

    void showMsg(String msg);

    void switchView(int index);

    void toMaterialActivity(String commId, ReportDealDetailBean detailBean);

    void toRetreatCloseActivity(String commId, ReportDealDetailBean detailBean);

    void toRetreatVisitActivity(String commId, ReportDealDetailBean detailBean);
}
