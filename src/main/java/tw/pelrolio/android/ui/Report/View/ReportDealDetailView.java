package tw.pelrolio.android.ui.Report.View;

import android.support.annotation.ColorRes;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * View for a report's detail, made of pages for deal info, forwarding, follow-up and service fee.
 */
public interface ReportDealDetailView {

    void initActionBar();

    void initViewPager();

    void initCursorPos();

    void switchView(int position);

    /**
     * 初始化服务费View
     */
    void initServiceFeeView();

    /**
     * 显示添加服务费
     */
    void addServiceFeeView();

    void initListener();

    void getReportDetail(String commId, String incidentId);

    /**
     * 显示Dialog
     * @param list
     */
    void showDialog(List<ReportPublicAreaBean> list);

    void showMsg(String msg);

    /**
     * canDeal is passed on, so the linked screens get the same permission as this one.
     */
    void toMaterialActivity(String commID, ReportDealDetailBean reportDealDetailBean, boolean canDeal);

    void toRetreatCloseActivity(String commID, ReportDealDetailBean reportDealDetailBean,boolean canDeal);

    void toRetreatVisitActivity(String commID, ReportDealDetailBean reportDealDetailBean, boolean canDeal);

    /**
     * Passes the detail bean together with the deal and edit permissions.
     */
    void setReportDealDetailBean(String commID, ReportDealDetailBean reportDealDetailBean, boolean canDeal, boolean canEdit);

    void exit();

    void setTvDealInfoTextColor(@ColorRes int resId);

    void setTvDealForwordTextColor(@ColorRes int resId);

    void setTvDealFollowUpTextColor(@ColorRes int resId);

    void setTvServiceFeeTextColor(@ColorRes int resId);

    /**
     * Six flags decide which actions are offered. taskType is a String here, while other views
     * take an int.
     */
    void setReportCanDealPermission(boolean canDeal, boolean canForward, boolean canFollowUp, String taskType, ReportWarningBean reportWarningBean, boolean canAddServiceFee);
}
