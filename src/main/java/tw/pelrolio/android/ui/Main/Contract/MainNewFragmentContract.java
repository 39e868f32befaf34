/*
 * Declares the contract between the main screen and its presenter as two nested interfaces. The
 * view side builds on BaseView. It takes visibility switches, titles, project lists, desktop cards
 * and badge data, and has one method for each screen it can open. The presenter side holds the
 * calls that drive loading, project switching, badges and statistics. Several operations have the
 * same name on both sides (dialogDismiss, showProjectList, setCardViewPager, getBadge,
 * getAppDesktopStatistic), but getBadge and getAppDesktopStatistic take different arguments on
 * each side.
 */
package tw.pelrolio.android.ui.Main.Contract;

import android.content.BroadcastReceiver;

import java.util.List;

import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Only groups the two nested types and declares no members of its own, so implementers pick
 * MainNewFragmentView or MainNewFragmentPresenter directly.
 */
public interface MainNewFragmentContract {
    interface MainNewFragmentView extends BaseView {
        void setRlReloadVisible(int visible);

        void setScrollViewVisible(int visible);

        void loadNews();

        void setMainEntity(List<MainBean> data);

        void initRefresh();

        void initListener();

        void toDecoratePassActivity();

        void toDecorateQueryActivity();

        void toMeterReaderRoomActivity();

        void toPointSearchActivity();

        void toMaterialSearchActivity();

        void toParkSearchActivity();

        void toEquipmentMaintenanceActivity();

        void toEquipmentPatrolActivity();

        void toEquipmentSearchActivity();

        void toFirePatrolActivity();

        void toTrashActivity();

        void toPestActivity();

        void toAmbientActivity();

        void toPubLickActivity();

        void toVisitActivity();

        void toUserSearchActivity();

        void toCustomerSearchActivity();

        void toArrearsSearchActivity();

        void toJobLogActivity();

        void toQrCodeActivity();

        void toWebView(String url);

        void toReportDealActivity();

        void toReportWarningActivity();

        void toIOTWarningActivity();

        void toReportAcceptActivity(boolean isBox);

        void toReportCloseActivity();

        void toReportDispatchSingleActivity();

        void toInspectionPlanActivity();

        void dialogDismiss();

        void toLogin();

        void toUpload();

        void toLoginWebView(String url);

        void setTitle(String project);

        void setTvFirm(List<Community> communityList);

        void toUserCenterActivity();

        void toOnDutyActivity(boolean isBox);

        void toNewsAtivity();

        void getProject();

        void toMeterAreaActivity();

        void toGreenActivity();

        void toSecureActivity();

        void toVacantActivity();

        /**
         * The view receives the joined module codes to query; the presenter's getBadge() supplies them.
         */
        void getBadge(String codes);

        void showProjectList(List<Community> communityList);

        /**
         * Receives the desktop entries and the ERP message together in one call, so both are
         * available at once when the card pager is filled.
         */
        void setCardViewPager(List<AppDesktopBean> appDesktopBean, ERPMessageBean erpMessageBean);

        void getCanMeterRead(int number);

        void toQualityActivity(String qualityNumber);

        void toReportRobSingleActivity();

        void toReportOrderPoolActivity();

        void toReportMySearchActivity();

        void toReportSearchActivity(boolean isAll);

        void toReportPublicActivity();

        void getAppModulePermission(boolean ishave);

        /**
         * Takes a data string and a count, unlike the presenter's getAppDesktopStatistic, which
         * takes only an int.
         */
        void getAppDesktopStatistic(String data, int num);
    }

    interface MainNewFragmentPresenter {
        void init();

        void dispatchFun(MainInfoBean bean);

        void switchProject();

        void dialogDismiss();

        void getBack();

        /**
         * Only hands out a BroadcastReceiver object; the interface declares no register or
         * unregister step, so that is left to whoever calls it.
         */
        BroadcastReceiver getWifiStatusReceiver();

        void selectCommunity(Community community);

        void getBadge();

        void showProjectList(List<Community> communityList);

        /**
         * Takes AppModuleBean items, whereas both setCardViewPager methods take AppDesktopBean
         * items.
         */
        void setDeskTopList(List<AppModuleBean> appDesktopBean);

        void setErroTopList(String erroTopToken);

        void setNewsList(List<NewsInfoBean> data);

        void setCardViewPager(List<AppDesktopBean> appDesktopBean, ERPMessageBean erpMessageBean);

        void getVillage(Community community);

        void getAppDesktopStatistic(int who);

        /**
         * Takes badge data as one raw JSON string, while the view's getBadge takes the joined
         * codes.
         */
        void setBadge(String json);
    }
}
