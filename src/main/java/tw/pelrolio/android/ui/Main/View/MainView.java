/*
 * Declares the main-screen contract a presenter drives. It covers set-up of the list, action bar,
 * pager and listeners, the bottom-navigation color and drawable setters with switchView, and
 * organisation selection. It also has text setters for the notice, date and pending-task count,
 * and navigation calls that open each function screen. Background duties go through the screen as
 * well: run hands work off, and base data, module permissions, news, statistics, update and
 * phone-time checks are requested here.
 */
package tw.pelrolio.android.ui.Main.View;

import android.content.BroadcastReceiver;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Other.Community;

/**
 * 主页
 */
public interface MainView {
    //显示提示消息
    void showMsg(String msg);

    //后台执行
    void run(Runnable work);

    void initRecyclerView();

    void initActionBar();

    void initViewPager();

    void initListener();

    //底部导航
    void setTvMainHomeTextColor(int color);

    void setTvMainHomeDrawable(int rid);

    void setTvMainUserTextColor(int color);

    void setTvMainUserDrawable(int rid);

    //主页功能入口
    void setMainEntity(List<MainBean> mainEntity);

    void setCurrOrganCode(String rightCode);

    //获取机构
    void getProject();

    void setTvFirm(List<Community> firm);

    //机构选择
    void showProjectList(List<Community> list);

    void setTitle(String title);

    void toLogin();

    /**
     * toWebView and toMyWebViewActivity both take a URL string; which web screen opens depends on
     * the method chosen.
     */
    void toWebView(String dynamicUrl);

    void toDownload();

    void toUpload();

    void toEquipmentMaintenaceActivity();

    void toEquipmentPatrolActivity();

    void toReportRobSingleActivity();

    void toReportDispatchSingleActivity();

    void toReportDealActivity();

    void clearRequest();

    void toOnLineSMSActivity();

    void toBlueToochDeviceListActivity();

    void toPointSearchActivity();

    void toEquipmentSearchActivity();

    void toComplainSearchActivity();

    void toReportSearchActivity(boolean isComplaints);

    void toReportAcceptActivity();

    void toReportOrderPoolActivity();

    void toReportCloseActivity();

    //网络状态监听
    void registWifiStatusReceiver(BroadcastReceiver wifiSwitchReceiver);

    void dialogDismiss();

    void toReportWarningActivity();

    void toSelfExaminationActivity();

    void toInspectionPlanActivity();

    void toInspectionReformActivity();

    void toInternalInformationActivity();

    void toDecorateQueryActivity();

    void setNoticeText(String text);

    void toMyWebViewActivity(String dynamic);

    void switchView(int index);

    void setCurrMonthAndDay(String month, String date);

    void setWaitTaskCountText(String text);

    /**
     * Takes a type, a string code and integer organisation and message ids, the same four
     * arguments as the SMS list request on the home fragment screen.
     */
    void getOnLineSMSList(int type, String code, int OrganCode, int MsgID);

    //基础数据
    void getBaseInfo();

    void getMoudulePermissionData();

    void setStatusBarLightMode(boolean isLightMode);

    void loadNews();

    //检查手机时间
    void checkTimeDiffenerces();

    //检查更新
    void checkUpdate();

    void loadStatic();

    void toNewsAtivity();

    void toDailyWorkActivity();

    void toDecisionSupportActivity();

    void toUserCenterActivity();

    void toQualityCheckActivity();

    void toQualityImprovementActivity();
}
