/*
 * Presenter for the main screen: it drives the view, reads the stored user and local task records
 * from the models, and keeps a menu model whose badge counts are changed by the count setters,
 * each of which then pushes the whole menu list back to the view. Choosing an organization works
 * as a drill-down. showProjectList stores the full list and shows the top level, getVillage
 * filters children by organ-code prefix and pushes each level onto backList, and getBack pops a
 * level. A leaf goes to selectCommunity, which clears the database, rewrites the stored user and
 * reloads the home state. Switching or downloading is refused while unsent local records remain;
 * the view is sent to upload after one second instead.
 */
package tw.pelrolio.android.ui.Main.Presenter.Impl;

import android.content.BroadcastReceiver;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.Main.MouduleProfessionPowerBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.model.CommunityDao;
import tw.pelrolio.android.model.EquipmentDao;
import tw.pelrolio.android.model.InspectionPlanDao;
import tw.pelrolio.android.model.MainDao;
import tw.pelrolio.android.model.NewsDao;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.model.impl.EquipmentModelImpl;
import tw.pelrolio.android.model.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.model.impl.MainMenuProvider;
import tw.pelrolio.android.model.impl.NewsDaoImpl;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.service.WifiStatusReceiver;
import tw.pelrolio.android.ui.Main.Presenter.MainPresenter;
import tw.pelrolio.android.ui.Main.View.MainView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 主页面视图逻辑
 */
public class MainPresenterImpl implements MainPresenter {

    private final MainView mView;                               // 视图操作
    private final CommunityDao mCommunityModel;                 // 机构数据操作实现
    private final UserDao mUserModel;                           // 用户数据操作实现
    private final MainDao mMainEntityModel;                     // 首页数据操作实现
    private final QualityDao mQualityModel;
    private final EquipmentDao mEquipmentModel;
    private final NewsDao mNewsModel;                           // 新闻数据操作实现
    private final InspectionPlanDao mInspectionPlanModel;       // 巡更数据操作实现
    private final BaseInfoBeanModel mBaseInfoBeanModel;
    private WifiStatusReceiver mWifiStatusReceiver;
    /**
     * Last non-empty organization list given to showProjectList; getVillage searches only this
     * list. It starts empty, so a getVillage call before any showProjectList finds no children and
     * selects the clicked community directly.
     */
    private List<Community> commListSum = new ArrayList<>();
    /**
     * Stack of the lists shown at each drill-down level, with the last entry being the one on
     * screen. showProjectList and getVillage push onto it, getBack pops it but keeps at least one
     * level, and getVillage clears it once a leaf is selected.
     */
    private final List<List<Community>> backList = new ArrayList<>();

    /**
     * The models come from their getInstance methods, while BaseInfoBeanModel is created new for
     * each presenter.
     */
    public MainPresenterImpl(MainView mainActivity) {
        mView = mainActivity;
        mMainEntityModel = MainMenuProvider.getInstance();
        mCommunityModel = CommunityDaoImpl.getInstance();
        mUserModel = UserDaoImpl.getInstance();
        mQualityModel = QualityModelImpl.getInstance();
        mEquipmentModel = EquipmentModelImpl.getInstance();
        mNewsModel = NewsDaoImpl.getInstance();
        mInspectionPlanModel = InspectionPlanDaoImpl.getInstance();
        mBaseInfoBeanModel = new BaseInfoBeanModel();
    }

    @Override
    public void init() {

        mView.initActionBar();

        mView.initRecyclerView();

        mView.initListener();

        mView.initViewPager();

        UserInfo userInfo;
        // The view is fully set up before the user check, so toLogin or checkUpdate runs on an
        // initialized screen; the update check only happens when a stored user exists.
        if ((userInfo = mUserModel.getUserInfo()) == null) {
            mView.showMsg("身份认证失败,请重新登录");
            mView.toLogin();
        } else {
            mView.checkUpdate();
        }
    }

    @Override
    public void initMainEntity() {
        final UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo == null) {
            mView.showMsg("身份认证失败,请重新登录");
            mView.toLogin();
        } else {
            // Without a stored user nothing is loaded and the view goes to login. Otherwise the
            // menu, organ code, statistics and news are refreshed.
            mView.setMainEntity(mMainEntityModel.findAllMains());               // 显示功能模块列表
            mView.setCurrOrganCode(userInfo.getOrganCode());
            mView.loadStatic();
            mView.loadNews();
            // 新闻
            mView.setNoticeText("");
            // Picks the message query from the organ code length. For 6 or more characters the
            // query uses type 2 with the CommID as the code (for example "010101" with CommID 12
            // gives type 2, code "12"). Exactly 4 characters gives type 1 with the organ code,
            // such as "0101". Any other length keeps type 0 with the organ code. The notice text
            // was just cleared, and setOnLineSMSList later fills it with the first result's title.
            String code = userInfo.getOrganCode();
            int type = 0;
            if (code.length() >= 6) {
                code = String.valueOf(userInfo.getCommID());
                type = 2;
            } else if (code.length() == 4) {
                type = 1;
            }
            mView.getOnLineSMSList(type, code, 1, 1);
        }
    }

    @Override
    public void dispatchFun(MainInfoBean bean) {

        if (bean != null) {

            // Dispatches on the menu entry's display name. A null bean or a name not listed here
            // does nothing. Several entries only show a "not yet released" message instead of
            // opening a page.
            switch (bean.funName) {
                case "日常工作":
                    mView.toDailyWorkActivity();
                    break;
                case "新闻公告":
                    mView.toNewsAtivity();
                    break;
                case "待阅新闻":
                    mView.toNewsAtivity();
                    break;
                case "报事查询":
                    mView.toReportSearchActivity(false);
                    break;
                case "投诉查询":
                    mView.toReportSearchActivity(true);
                    break;
                case "报事受理":
                    mView.toReportAcceptActivity();
                    break;
                case "报事抢单":
                    mView.toReportRobSingleActivity();
                    break;
                case "报事分派":
                    mView.toReportDispatchSingleActivity();
                    break;
                case "报事处理":
                    mView.toReportDealActivity();
                    break;
                case "报事关闭":
                    mView.toReportCloseActivity();
                    break;
                case "报事预警":
                    mView.toReportWarningActivity();
                    break;
                case "工单池":
                    mView.toReportOrderPoolActivity();
                    break;
                case "在线短信":
                    mView.toOnLineSMSActivity();
                    break;
                case "品质检查":
                    mView.toQualityCheckActivity();
                    break;
                case "品质整改":
                    mView.toQualityImprovementActivity();
                    break;
                case "点位查询":
                    mView.toPointSearchActivity();
                    break;
                case "设备巡检":
                    mView.showMsg("暂未发布");
                    break;
                case "设备维保":
                    mView.showMsg("暂未发布");
                    break;
                case "设备查询":
                    mView.showMsg("暂未发布");
                    break;
                case "办公审批":
                    // The approval page address is the SERVICE_WEB_URL string resource followed by
                    // a fixed page path.
                    String OAPath = x.app().getString(R.string.SERVICE_WEB_URL) + "AndroidPhone/OAWorkList.aspx";
                    mView.toWebView(OAPath);
                    break;
                case "业务审批":
                    UserInfo userInfo = mUserModel.getUserInfo();

                    if (userInfo == null) {
                        mView.toLogin();
                    } else {

                        // This page needs the current CommID as a query parameter, so a missing
                        // user sends the view to login instead.
                        String BussPath = x.app().getString(R.string.SERVICE_WEB_URL) + "AndroidPhone/BussCheckList.aspx?" + "CommID=" + userInfo.getCommID();
                        mView.toWebView(BussPath);
                    }
                    break;
                case "个人中心":
                    mView.toUserCenterActivity();
                    break;
                case "决策支撑": {
                    final UserInfo user = mUserModel.getUserInfo();
                    String versionType = x.app().getString(R.string.VERSION_TYPE);
                    // The VERSION_TYPE resource decides the target. The "jh" and "jhtest" builds
                    // open a fixed web page carrying the user's corp organ code and CommID, or ask
                    // the user to switch community when no user is stored. Every other build opens
                    // the decision-support screen.
                    switch (versionType) {
                        case "jh":
                        case "jhtest":
                            if (user == null) {
                                mView.showMsg("请切换小区!");
                            } else {
                                String jhPath = "http://erp.property.example/HM/M_main/Frame/deskNewPhonePage.aspx?OrganCode=" + user.getOrganCorpCode() + "&CommID=" + user.getCommID();
                                mView.toMyWebViewActivity(jhPath);
                            }
                            break;
                        default:
                            mView.toDecisionSupportActivity();
                            break;
                    }
                }
                break;
                case "蓝牙开门":
                    mView.toBlueToochDeviceListActivity();
                    break;
                case "员工自查":
                    mView.toSelfExaminationActivity();
                    break;
                case "品质巡查":
                    mView.showMsg("暂未发布");
                    break;
                case "巡查整改":
                    mView.showMsg("暂未发布");
                    break;
                case "内部信息":
                    mView.toInternalInformationActivity();
                    break;
            }
        }
    }

    @Override
    public void switchProject() {
        // Switching is allowed only when all four local lists are empty. If any record is left, a
        // message is shown and toUpload runs 1000 ms later through the xUtils task scheduler.
        List<QualityCheck> checks = mQualityModel.findAllChecks();
        List<QualityImprovement> improvements = mQualityModel.findAllImprovements();
        List<EquipmentMaintenance> maintenances = mEquipmentModel.findAllMaintenances();
        List<EquipmentPatrol> patrols = mEquipmentModel.findAllPatrols();
        if (AppUtils.isListEmpty(checks) &&
                AppUtils.isListEmpty(improvements) &&
                AppUtils.isListEmpty(maintenances) &&
                AppUtils.isListEmpty(patrols)) {
            mView.getProject();
        } else {
            mView.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.toUpload();
                }
            }, 1000);
        }
    }

    @Override
    public void showProjectList(List<Community> commPkLst) {
        // deleteAll runs before the emptiness check, so a null or empty list still wipes the
        // stored communities as well as showing the message.
        mCommunityModel.deleteAll();
        if (!AppUtils.isListEmpty(commPkLst)) {
            commListSum = commPkLst;

            mCommunityModel.saveAll(commPkLst);
            List<Community> comNextList = new ArrayList<>();
            List<Community> tvFirmList = new ArrayList<>();
            // tvFirmList always gets the 2-character codes. The first level shown is the
            // 4-character codes in normal builds and the 2-character codes in "jh"/"jhtest"
            // builds. Example with codes "01", "0101" and "010101": normal builds show ["0101"],
            // jh builds show ["01"], and tvFirm is ["01"] in both.
            for (Community item :
                    commPkLst) {
                if (item.getOrganCode().length() == 2) {
                    tvFirmList.add(item);
                }

                if (!x.app().getString(R.string.VERSION_TYPE).equals("jh") && !x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                    if (item.getOrganCode().length() == 4)
                        comNextList.add(item);
                } else {
                    if (item.getOrganCode().length() == 2) {
                        comNextList.add(item);
                    }
                }

            }

            mView.setTvFirm(tvFirmList);
            // The first level becomes the bottom of the back stack, which is where getBack stops.
            backList.add(comNextList);
            mView.showProjectList(comNextList);
        } else {
            mView.showMsg("没有机构可以切换");
        }
    }

    @Override
    public void selectCommunity(Community selectItem) {
        // The database is cleared before the user lookup. So even when no user is found and the
        // view goes to login, all tables are already empty.
        if (selectItem == null) {
            mView.showMsg("数据异常");
        } else {
            // 清空数据库
            DatabaseHelper.getInstance().clearAllTables();

            // 保存选中的机构对象
            UserInfo userInfo = mUserModel.getUserInfo();
            if (userInfo == null) {
                mView.showMsg("身份验证出错,请重新登录");
                mView.toLogin();
            } else {
                // InPopedom must be a numeric string because Integer.parseInt throws
                // NumberFormatException otherwise. Both the organ code and the corp organ code are
                // set to the selected organization's code.
                userInfo.setCommID(Integer.parseInt(selectItem.getInPopedom()));
                userInfo.setOrganCode(selectItem.getOrganCode());
                userInfo.setOrganCorpCode(selectItem.getOrganCode());
                mUserModel.saveUserInfo(userInfo);

                // 更新页面机构名称
                String organName = selectItem.getOrganName();
                AppConfig.getInstance().setCommName(organName);

                // 提示信息
                mView.showMsg("切换机构为：" + organName);
                // 更新标题
                mView.setTitle(organName);

                mUserModel.hasUserInfo();
                mQualityModel.hasPendingChecks();
                mEquipmentModel.hasRecords();
                // Stored inspection plans are removed, then initMainEntity rebuilds the home
                // screen from the updated user, including the new message query type.
                mInspectionPlanModel.deleteAll();
                initMainEntity();                                       // 初始化首页状态
            }
        }
    }

    @Override
    public void toDownload() {
        // Same guard as switchProject, but it also requires the inspection plan list to be empty
        // before allowing a download.
        List<QualityCheck> checks = mQualityModel.findAllChecks();
        List<QualityImprovement> improvements = mQualityModel.findAllImprovements();
        List<EquipmentMaintenance> maintenances = mEquipmentModel.findAllMaintenances();
        List<EquipmentPatrol> patrols = mEquipmentModel.findAllPatrols();
        List<InspectionPlanBean> plans = mInspectionPlanModel.findAllPlans();
        if (AppUtils.isListEmpty(checks) &&
                AppUtils.isListEmpty(improvements) &&
                AppUtils.isListEmpty(maintenances) &&
                AppUtils.isListEmpty(patrols) &&
                AppUtils.isListEmpty(plans)) {
            mView.toDownload();
        } else {
            mView.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.toUpload();
                }
            }, 1000);
        }
    }

    @Override
    public void toUpload() {
        mView.toUpload();
    }

    @Override
    public void logout() {
        // Goes to login only when hasLoginUser returns true; otherwise it reports that logout
        // failed.
        if (mUserModel.hasLoginUser()) {
            mView.toLogin();
        } else {
            mView.showMsg("退出失败,请重试");
        }
    }

    @Override
    public void setOACheckCount(int count) {
        // Each count setter stores one value on the menu model and then resends the complete list
        // from findAllMains, so the view always redraws every entry.
        mMainEntityModel.setChargeCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setBussCheckCount(int count) {
        mMainEntityModel.setCompleteCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setQualityCheckCount() {
        // The number shown comes from the quality model's improvement count.
        mMainEntityModel.setCheckCount(mQualityModel.countImprovements());
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setQualityImprovementCount() {
        // The number shown comes from the quality model's detail-point count.
        mMainEntityModel.setRepairCount(mQualityModel.countDetailPoints());
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setEquipmentMainenanceCount() {
        mMainEntityModel.setMaintenanceCount(mEquipmentModel.countMaintenances());
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setEquipmentPatrolCount() {
        mMainEntityModel.setInspectionCount(mEquipmentModel.countPatrols());
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setNewsList(List<NewsInfoBean> newsList) {
        // A null list is replaced by an empty one, so saveAllNews always receives a list.
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        mNewsModel.saveAllNews(newsList);
    }

    @Override
    public void setWaitReadNewsCount() {
        // The unread badge is the number of news rows stored locally by setNewsList.
        mMainEntityModel.setPatrolCount(mNewsModel.countNews());
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    /**
     * 待分派报事的个数
     */
    @Override
    public void setWaitDispatchSingleCount(int count) {
        mMainEntityModel.setDispatchCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    /**
     * 待处理报事的个数
     */
    @Override
    public void setWaitDealSingleCount(int count) {
        mMainEntityModel.setDisposeCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    /**
     * 待抢单报事的个数
     */
    @Override
    public void setWaitRobSingleCount(int count) {
        mMainEntityModel.setRobPoolCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setOnLineSMSCount(int count) {
        mMainEntityModel.setAlertCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void getWorkCount(int count) {
        mMainEntityModel.setDutyCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setCloseCount(int count) {
        Log.d("报事关闭数量", "" + count);
        mMainEntityModel.setCloseCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void getVillage(Community community) {
        List<Community> comNextList = new ArrayList<>();
        // For codes of 4 or more characters, every longer code with that prefix counts as a child,
        // so all deeper levels are included. For example, "0101" matches both "010101" and
        // "01010101". For shorter codes, only 4-character codes with that prefix count, so "01"
        // matches "0101" but not "010101".
        if (community.getOrganCode().length() >= 4) {
            for (Community item :
                    commListSum) {
                if (item.getOrganCode().length() > community.getOrganCode().length() && item.getOrganCode().substring(0, community.getOrganCode().length()).equals(community.getOrganCode())) {
                    comNextList.add(item);
                }
            }
        } else {
            for (Community item :
                    commListSum) {
                if (item.getOrganCode().length() == 4 && item.getOrganCode().substring(0, community.getOrganCode().length()).equals(community.getOrganCode())) {
                    comNextList.add(item);
                }
            }
        }
        // No children means the clicked organization is a leaf. It is selected and the back stack
        // is reset; otherwise the children are shown and pushed as a new level.
        if (AppUtils.isListEmpty(comNextList)) {
            selectCommunity(community);
            backList.clear();
        } else {
            mView.showProjectList(comNextList);
            backList.add(comNextList);
        }
    }

    @Override
    public void getBack() {
        // Acts only when two or more levels are stacked. It drops the top and shows the one below;
        // for example, size 3 becomes 2 and index 1 is shown. With a single level, nothing
        // happens.
        if (backList != null && backList.size() - 1 > 0) {
            backList.remove(backList.size() - 1);
            mView.showProjectList(backList.get(backList.size() - 1));
        }
    }

    @Override
    public BroadcastReceiver getWifiStatusReceiver() {

        // Created once and reused on later calls, so the view always gets the same receiver
        // object.
        if (mWifiStatusReceiver == null) {

            mWifiStatusReceiver = new WifiStatusReceiver();
        }

        return mWifiStatusReceiver;
    }

    @Override
    public void dialogDismiss() {
        // Assumes a stored user exists. The dialog closes only when the user's organ code is not
        // blank; otherwise it asks for an organization to be chosen.
        if (AppUtils.isBlank(mUserModel.getUserInfo().getOrganCode())) {
            mView.showMsg("请选择机构");
        } else {
            mView.dialogDismiss();
        }
    }

    @Override
    public void setWarningCount(int count) {
        mMainEntityModel.setWarningCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setWaitTaskNum(int size) {
        // The count is shown with the unit suffix "条", for example 3 becomes "3条".
        mView.setWaitTaskCountText(size + "条");
    }

    @Override
    public void setInspectionPlanCount() {
        // A null result from findActivePlans counts as 0 active plans.
        List<InspectionPlanBean> plans = mInspectionPlanModel.findActivePlans();
        int size = 0;
        if (plans != null)
            size = plans.size();
        mMainEntityModel.setQualityCheckCount(size);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setRectificationCount(Integer integer) {
        mMainEntityModel.setRectificationCount(integer);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void switchView(int position) {

        // Position 0 highlights the home tab with a dark status bar style, and position 1
        // highlights the user tab with light mode on. Other positions skip the styling but are
        // still passed to the view.
        switch (position) {
            case 0:
                mView.setTvMainHomeTextColor(R.color.main_bottom_select_new);
                mView.setTvMainHomeDrawable(R.mipmap.main_home_new);
                mView.setTvMainUserTextColor(R.color.main_bottom_normal_new);
                mView.setTvMainUserDrawable(R.mipmap.main_user_normal_new);
                mView.setStatusBarLightMode(false);
                break;
            case 1:
                mView.setTvMainHomeTextColor(R.color.main_bottom_normal_new);
                mView.setTvMainHomeDrawable(R.mipmap.main_home_normal_new);
                mView.setTvMainUserTextColor(R.color.main_bottom_select_new);
                mView.setTvMainUserDrawable(R.mipmap.main_user_new);
                mView.setStatusBarLightMode(true);
                break;
        }

        mView.switchView(position);
    }

    @Override
    public void toInternalInformationActivity() {
        mView.toInternalInformationActivity();
    }

    @Override
    public void setOnLineSMSList(List<InternalInformationListBean> list) {
        // Only the first item's title is used. A null or empty list leaves the current notice
        // text, such as the empty string set in initMainEntity.
        if (list != null && list.size() > 0) {
            String title = list.get(0).getTitle();
            mView.setNoticeText(title);
        }
    }

    @Override
    public void getBaseInfo() {

        // The work runs through the view's run method. Permission data is requested on every call,
        // while the base dictionary is cleared and fetched again only when isBaseDic returns true.
        mView.run(new Runnable() {
            @Override
            public void run() {
                mView.getMoudulePermissionData();
                if (mBaseInfoBeanModel.isBaseDic()) {
                    mBaseInfoBeanModel.deleteAll();
                    mView.getBaseInfo();
                }
            }
        });
    }

    @Override
    public void saveBaseInfoBean(BaseInfoBean object) {
        mBaseInfoBeanModel.saveBaseInfoBean(object);
    }

    @Override
    public void saveMouduleProfessionPower(List<MouduleProfessionPowerBean> mouduleProfessionPowerBeanList) {
        mBaseInfoBeanModel.saveMouduleProfessionPower(mouduleProfessionPowerBeanList);
    }

    @Override
    public void checkTimeDiffenerces() {
        mView.checkTimeDiffenerces();
    }


}
