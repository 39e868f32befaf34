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
     * isOffLine is passed on, so the linked screens know whether this is offline data.
     */
    void toMaterialActivity(String commID, ReportDealDetailBean reportDealDetailBean, boolean isOffLine);

    void toRetreatCloseActivity(String commID, ReportDealDetailBean reportDealDetailBean,boolean isOffLine);

    void toRetreatVisitActivity(String commID, ReportDealDetailBean reportDealDetailBean, boolean isOffLine);

    /**
     * Passes the detail bean together with the indoor and offline flags.
     */
    void setReportDealDetailBean(String commID, ReportDealDetailBean reportDealDetailBean, boolean isIndoor, boolean isOffLine);

    void exit();

    void setTvDealInfoTextColor(@ColorRes int resId);

    void setTvDealForwordTextColor(@ColorRes int resId);

    void setTvDealFollowUpTextColor(@ColorRes int resId);

    void setTvServiceFeeTextColor(@ColorRes int resId);

    /**
     * Four flags, the origin and the warning bean decide which actions are offered.
     */
    void setReportCanDealPermission(boolean canDeal, boolean isIndoor, boolean isAll, String activityFrom, ReportWarningBean reportWarningBean, boolean isOffLine);
}
