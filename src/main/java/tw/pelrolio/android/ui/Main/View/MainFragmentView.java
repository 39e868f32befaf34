/*
 * Declares the home-screen contract that a presenter drives. It covers set-up calls for the action
 * bar, list, pager, listeners and refresh, and setters for the title, date, notice, pending-task
 * count and organisation list. It also has a long set of navigation calls that each open one
 * function screen. Bottom-navigation state is pushed through separate color and drawable setters
 * for the home and user tabs, paired with switchView to change the visible page. Background duties
 * such as update checks, phone-time checks, news and statistics loading and the network-state
 * receiver are also routed through this interface.
 */
package tw.pelrolio.android.ui.Main.View;

import android.content.BroadcastReceiver;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Other.Community;

/**
 * 首页（旧版）
 */
public interface MainFragmentView {
    //显示提示消息
    void showMsg(String msg);

    void initActionBar();

    void initRecyclerView();

    void initViewPager();

    void initListener();

    void initRefresh();

    void setTitle(String title);

    void setFinish();

    //底部导航
    void setTvMainHomeTextColor(int color);

    /**
     * Takes a drawable resource id, not a color; the text-color setters beside it take color
     * values.
     */
    void setTvMainHomeDrawable(int rid);

    void setTvMainUserTextColor(int color);

    void setTvMainUserDrawable(int rid);

    void switchView(int index);

    //主页功能入口
    void setMainEntity(List<MainBean> mainEntity);

    void setCurrOrganCode(String organCode);

    void setCurrMonthAndDay(String month, String date);

    void setNoticeText(String text);

    void setNoticeDateText(String date);

    void setWaitTaskCountText(String text);

    //机构选择
    void getProject();

    void setTvFirm(List<Community> firm);

    void showProjectList(List<Community> list);

    void dialogDismiss();

    void getAppModulePermission(boolean isShow);

    void getOnLineSMSList(int type, String code, int OrganCode, int MsgID);

    void loadNews();

    void loadStatic();

    void clearRequest();

    //检查更新
    void checkUpdate();

    //检查手机时间
    void checkTimeDiffenerces();

    //网络状态监听
    void registWifiStatusReceiver(BroadcastReceiver wifiSwitchReceiver);

    /**
     * toLogin and the to* methods below are navigation entries; each opens one screen and returns
     * nothing to the caller.
     */
    void toLogin();

    void toWebView(String url);

    void toMyWebViewActivity(String url);

    void toDownload();

    void toUpload();

    void toAmbientActivity();

    void toArrearsSearchActivity();

    void toBlueToochDeviceListActivity();

    void toCustomerSearchActivity();

    void toDailyWorkActivity();

    void toDecisionSupportActivity();

    void toDecoratePassActivity();

    void toDecorateQueryActivity();

    void toEquipmentMaintenanceActivity();

    void toEquipmentPatrolActivity();

    void toEquipmentSearchActivity();

    void toFirePatrolActivity();

    void toGreenActivity();

    void toInspectionPlanActivity();

    void toInternalInformationActivity();

    void toLinePaymentActivity();

    void toMaterialSearchActivity();

    void toMeterAreaActivity();

    void toMeterReaderRoomActivity();

    void toNewsAtivity();

    /**
     * Unlike most navigation calls, this one, toQualityActivity, toReportAcceptActivity and
     * toReportSearchActivity carry an argument, so callers must supply the flag or task type the
     * target screen needs.
     */
    void toOnDutyActivity(boolean isOnDuty);

    void toOnLineSMSActivity();

    void toParkSearchActivity();

    void toPestActivity();

    void toPointSearchActivity();

    void toPubLickActivity();

    void toQrCodeActivity();

    void toQualityActivity(String taskType);

    void toQualityCheckActivity();

    void toQualityImprovementActivity();

    void toReportAcceptActivity(boolean isIndoor);

    void toReportCloseActivity();

    void toReportDealActivity();

    void toReportDispatchSingleActivity();

    void toReportOrderPoolActivity();

    void toReportRobSingleActivity();

    void toReportSearchActivity(boolean isComplaints);

    void toReportWarningActivity();

    void toSecureActivity();

    void toSelfExaminationActivity();

    void toTrashActivity();

    void toUserCenterActivity();

    void toUserSearchActivity();

    void toVacantActivity();

    void toVisitActivity();
}
