package tw.pelrolio.android.ui.Main.Presenter.Impl;

import android.content.BroadcastReceiver;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.model.CommunityDao;
import tw.pelrolio.android.model.EquipmentDao;
import tw.pelrolio.android.model.MainDao;
import tw.pelrolio.android.model.NewsDao;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.model.impl.EquipmentModelImpl;
import tw.pelrolio.android.model.impl.MainMenuProvider;
import tw.pelrolio.android.model.impl.NewsDaoImpl;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.service.WifiStatusReceiver;
import tw.pelrolio.android.ui.Main.Presenter.MainFragmentPresenter;
import tw.pelrolio.android.ui.Main.View.MainFragmentView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.android.util.DateUtils;

public class MainFragmentPresenterImpl implements MainFragmentPresenter {

    /**
     * Receives every result and navigation request made by this presenter.
     */
    private MainFragmentView mView;
    /**
     * Menu model. The count setters change its values, and findAllMains returns the refreshed
     * entries that are handed to the view.
     */
    private MainDao mMainEntityModel;
    private CommunityDao mCommunityModel;
    private UserDao mUserModel;
    private QualityDao mQualityModel;
    private EquipmentDao mEquipmentModel;
    private NewsDao mNewsModel;
    private InspectionPlanModel mInspectionPlanModel;
    /**
     * Full organisation list from the latest showProjectList call. getVillage searches it for
     * child codes.
     */
    private List<Community> commListSum = new ArrayList<>();
    /**
     * Stack of the lists shown in the project picker, newest last. showProjectList and getVillage
     * push, getBack pops, and getVillage clears it when a leaf is selected.
     */
    private List<List<Community>> backList = new ArrayList<>();
    /**
     * Created on first use by getWifiStatusReceiver, so repeated init calls register the same
     * instance.
     */
    private WifiStatusReceiver mWifiStatusReceiver;

    /**
     * Most models come from their getInstance methods. InspectionPlanModel is constructed
     * separately for each presenter.
     */
    public MainFragmentPresenterImpl(MainFragmentView mainFragmentView) {
        this.mView = mainFragmentView;
        mMainEntityModel = MainMenuProvider.getInstance();
        mCommunityModel = CommunityDaoImpl.getInstance();
        mUserModel = UserDaoImpl.getInstance();
        mQualityModel = QualityModelImpl.getInstance();
        mEquipmentModel = EquipmentModelImpl.getInstance();
        mNewsModel = NewsDaoImpl.getInstance();
        mInspectionPlanModel = new InspectionPlanModel();

    }

    @Override
    public void init() {
        // The widgets are set up before the user check, so they exist even when the user is sent
        // to login.
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initListener();
        mView.initViewPager();
        mView.initRefresh();
        UserInfo user = mUserModel.getUserInfo();
        if (user == null) {
            mView.showMsg("身份认证失败,请重新登录");
            mView.toLogin();
        } else {
            // A blank organisation code means no project is chosen yet, so the project picker is
            // requested right away.
            if (AppUtils.isBlank(user.getOrganCode())) {
                mView.getProject();
            }
            mView.setTitle(App.getApplication().getResources().getString(R.string.app_name));
            //检查更新初始化
            mView.checkUpdate();
            //检测网络初始化
            mView.registWifiStatusReceiver(getWifiStatusReceiver());
            // Pattern MM gives the two-digit month, which gets the 月 suffix. The two-digit day
            // from pattern dd is passed without a suffix.
            mView.setCurrMonthAndDay(DateUtils.formatCurrentTime("MM") + "月", DateUtils.formatCurrentTime("dd"));
        }
    }

    @Override
    public void initMainEntity() {
        // Same authentication guard as init: with no stored user, the screen shows the failure
        // message, goes to login and loads nothing.
        UserInfo user = mUserModel.getUserInfo();
        if (user == null) {
            mView.showMsg("身份认证失败,请重新登录");
            mView.toLogin();
        }else {
            mView.setMainEntity(mMainEntityModel.findAllMains());
            mView.setCurrOrganCode(user.getOrganCode());
            // Pending requests are cleared only once an organisation code is present.
            if (!AppUtils.isBlank(user.getOrganCode())) {
                mView.clearRequest();
            }
            mView.loadStatic();
            mView.loadNews();
            // Default notice text. setOnLineSMSList replaces it when the SMS request returns at
            // least one entry.
            mView.setNoticeText("当前暂无消息");
            // The SMS scope comes from the code length. Six or more characters uses level 2 with
            // the community ID. Exactly four uses level 1 with the code itself. Any other length,
            // for example a two-character code, uses level 0 with the code. The last two arguments
            // are 1 and 1 in every branch.
            if(user.getOrganCode().length()>=6){
                mView.getOnLineSMSList(2,String.valueOf(user.getCommID()),1,1);
            }else if(user.getOrganCode().length()==4){
                mView.getOnLineSMSList(1,user.getOrganCode(),1,1);
            }else {
                mView.getOnLineSMSList(0,user.getOrganCode(),1,1);
            }
            mView.setFinish();
        }
    }

    @Override
    public void dispatchFun(MainInfoBean mainInfoBean) {
        if (mainInfoBean != null) {
            switch (mainInfoBean.funName) {
                case "报事受理":
                    mView.toReportAcceptActivity(true);
                    break;
                case "工单池":
                    mView.toReportOrderPoolActivity();
                    break;
                case "办公审批":
                    // Web approval pages are built from the SERVICE_WEB_URL string resource plus a
                    // fixed page path.
                    mView.toWebView(x.app().getString(R.string.SERVICE_WEB_URL) + "AndroidPhone/OAWorkList.aspx");
                    break;
                case "业务审批":
                    // The business approval page needs the community ID, so a missing user is sent
                    // to login instead.
                    UserInfo userInfo = mUserModel.getUserInfo();
                    if (userInfo == null) {
                        mView.toLogin();
                    } else {
                        mView.toWebView(x.app().getString(R.string.SERVICE_WEB_URL) + "AndroidPhone/BussCheckList.aspx?CommID=" + userInfo.getCommID());
                    }
                    break;
                case "待阅新闻":
                    mView.toNewsAtivity();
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
                case "品质检查":
                    mView.toQualityCheckActivity();
                    break;
                case "品质整改":
                    mView.toQualityImprovementActivity();
                    break;
                case "点位查询":
                    mView.toPointSearchActivity();
                    break;
                // Equipment patrol, equipment maintenance and 巡查整改 below only show a not-released
                // message.
                case "设备巡检":
                    mView.showMsg("暂未发布");
                break;
                case "设备维保":
                    mView.showMsg("暂未发布");
                break;
                case "设备查询":
                    mView.toEquipmentSearchActivity();
                    break;
                case "报事查询":
                    mView.toReportSearchActivity(false);
                    break;
                case "投诉查询":
                    mView.toReportSearchActivity(true);
                    break;
                case "在线短信":
                    mView.toOnLineSMSActivity();
                    break;
                case "新闻公告":
                    mView.toNewsAtivity();
                    break;
                case "日常工作":
                    mView.toDailyWorkActivity();
                    break;
                case "决策支撑":
                    UserInfo user = mUserModel.getUserInfo();
                    // Branches on the VERSION_TYPE string resource. The two listed version types
                    // open a web page with the user's corp code and community ID, or ask the user
                    // to switch community when no user is stored. All other values open the
                    // decision support activity.
                    switch (x.app().getString(R.string.VERSION_TYPE)){
                        case "baoli":
                        case "baoli_test":
                            if (user == null) {
                                mView.showMsg("请切换小区!");
                            } else {
                                mView.toMyWebViewActivity("https://erp.estate.example/HM/M_Main/frame/deskNewPhonePage.aspx?OrganCode=" + user.getOrganCorpCode() + "&CommID=" + user.getCommID());
                            }
                            break;
                        default:
                            mView.toDecisionSupportActivity();
                            break;
                    }
                    break;
                case "个人中心":
                        mView.toUserCenterActivity();
                    break;
                case "蓝牙开门":
                    mView.toBlueToochDeviceListActivity();
                    break;
                case "报事预警":
                    mView.toReportWarningActivity();
                    break;
                case "员工自查":
                    mView.toSelfExaminationActivity();
                    break;
                case "品质巡查":
                    mView.toInspectionPlanActivity();
                    break;
                case "巡查整改":
                    mView.showMsg("暂未发布");
                    break;
                case "内部信息":
                    mView.toInternalInformationActivity();
                    break;
                case "和院通推广":
                    mView.toQrCodeActivity();
                    break;
                case "在线用户查询":
                    mView.toUserSearchActivity();
                    break;
                case "在线收费":
                    mView.toLinePaymentActivity();
                    break;
                case "装修巡查":
                        mView.toDecorateQueryActivity();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void switchProject() {
        List<QualityCheck> qualityChecks = mQualityModel.findAllChecks();
        List<QualityImprovement> qualityImprovements = mQualityModel.findAllImprovements();
        List<EquipmentMaintenance> equipmentMaintenances = mEquipmentModel.findAllMaintenances();
        List<EquipmentPatrol> equipmentPatrols = mEquipmentModel.findAllPatrols();
        if (AppUtils.isListEmpty(qualityChecks) && AppUtils.isListEmpty(qualityImprovements)
                && AppUtils.isListEmpty(equipmentMaintenances) && AppUtils.isListEmpty(equipmentPatrols)) {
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
    public void showProjectList(List<Community> communities) {
        //删除数据库缓存
        mCommunityModel.deleteAll();
        if (AppUtils.isListEmpty(communities)) {
            mView.showMsg("没有机构可以切换");
        } else {
            //缓存数据到内存中，这是数据库的机构列表数据
            commListSum = communities;
            //保存到数据库
            mCommunityModel.saveAll(communities);
            //顶部选项卡数据
            List<Community> topcommunities = new ArrayList<>();
            List<Community> filtercommunities = new ArrayList<>();
            //将数据按不同规则添加到topcommunities集合和filtercommunities集合中
            for (Community c : communities) {
                if (c.getOrganCode().length() == 2) {
                    topcommunities.add(c);
                }
                if (x.app().getString(R.string.VERSION_TYPE).equals("baoli")  ||  x.app().getString(R.string.VERSION_TYPE).equals("baoli_test")  ||  x.app().getString(R.string.VERSION_TYPE).equals("baoli_tw")) {
                    if (c.getOrganCode().length() == 2) {
                        filtercommunities.add(c);
                    }
                } else {
                    if (c.getOrganCode().length() == 4) {
                        filtercommunities.add(c);
                    }
                }
            }
            //调用顶部选项卡控件的添加方法，将topcommunities集合传入
            mView.setTvFirm(topcommunities);
            //将filtercommunities集合加入到backList集合
            backList.add(filtercommunities);
            //调用列表控件的添加方法，将filtercommunities集合传入
            mView.showProjectList(filtercommunities);
        }
    }

    @Override
    public void selectCommunity(Community item) {
        if (item == null) {
            mView.showMsg("数据异常");
        } else {
            DatabaseHelper.getInstance().clearAllTables();
            UserInfo user = mUserModel.getUserInfo();
            if (user == null) {
                mView.showMsg("身份验证出错,请重新登录");
                mView.toLogin();
            } else {
                user.setCommID(Integer.parseInt(item.getInPopedom()));
                user.setOrganCode(item.getOrganCode());
                user.setOrganCorpCode(item.getOrganCode());
                mUserModel.saveUserInfo(user);
                String name = item.getOrganName();
                // The name is kept in AppConfig as well as shown, so other screens can read the
                // current community name.
                AppConfig.getInstance().setCommName(name);
                mView.showMsg("切换机构为：" + name);
                mView.setTitle(name);
                // These model calls run after the table clear, and their return values are not
                // used here.
                mUserModel.hasUserInfo();
                mQualityModel.hasPendingChecks();
                mEquipmentModel.hasRecords();
                mInspectionPlanModel.deleteAll();
                // Reloads the menu, counts and SMS request for the newly chosen organisation.
                initMainEntity();
            }
        }
    }

    @Override
    public void toDownload() {
        List<QualityCheck> qualityChecks = mQualityModel.findAllChecks();
        List<QualityImprovement> qualityImprovements = mQualityModel.findAllImprovements();
        List<EquipmentMaintenance> equipmentMaintenances = mEquipmentModel.findAllMaintenances();
        List<EquipmentPatrol> equipmentPatrols = mEquipmentModel.findAllPatrols();
        List<TaskBean> taskBeen = mInspectionPlanModel.updateInspectionPlanList();
        if (AppUtils.isListEmpty(qualityChecks) && AppUtils.isListEmpty(qualityImprovements)
                && AppUtils.isListEmpty(equipmentMaintenances) && AppUtils.isListEmpty(equipmentPatrols)&&
                AppUtils.isListEmpty(taskBeen)) {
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
        // Goes to login when hasLoginUser reports true; otherwise it shows the retry message.
        if (mUserModel.hasLoginUser()) {
            mView.toLogin();
        } else {
            mView.showMsg("退出失败,请重试");
        }
    }

    @Override
    public void setOACheckCount(int OACheckCount) {
        // Like every count method below, this writes one model value and then republishes the
        // whole menu list. The model setter names differ from the method names, so the pairing
        // shown here is the mapping to keep.
        mMainEntityModel.setChargeCount(OACheckCount);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setBussCheckCount(int bussCheckCount) {
        mMainEntityModel.setCompleteCount(bussCheckCount);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setQualityCheckCount() {
        // The quality check count is taken from countImprovements, and the improvement count below
        // is taken from countDetailPoints.
        mMainEntityModel.setCheckCount(mQualityModel.countImprovements());
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setQualityImprovementCount() {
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
        // A null list is replaced with an empty one, so saveAllNews is never given null.
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        mNewsModel.saveAllNews(newsList);
    }

    @Override
    public void setWaitReadNewsCount() {
        // The unread news count is stored through setPatrolCount.
        mMainEntityModel.setPatrolCount(mNewsModel.countNews());
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setWaitDispatchSingleCount(int count) {
        mMainEntityModel.setDispatchCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setWaitDealSingleCount(int count) {
        mMainEntityModel.setDisposeCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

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
    public void getWorkCount(int WorkCount) {
        // The daily work count is stored through setDutyCount.
        mMainEntityModel.setDutyCount(WorkCount);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void setCloseCount(int count) {
        // Logs the close count under a fixed tag before storing it.
        Log.d("报事关闭数量",""+count);
        mMainEntityModel.setCloseCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
    public void getVillage(Community item) {
        List<Community> villageList = new ArrayList<>();
        if (item.getOrganCode().length() >= 4) {
            for (Community c : commListSum
                    ) {
                if (c.getOrganCode().length() > item.getOrganCode().length() && c.getOrganCode().length() == item.getOrganCode().length() + 2 && c.getOrganCode().substring(0, item.getOrganCode().length()).equals(item.getOrganCode())) {
                    villageList.add(c);
                }
            }
            } else {
                for (Community c : commListSum
                        ) {
                    if (c.getOrganCode().length() == 4 && c.getOrganCode().substring(0, item.getOrganCode().length()).equals(item.getOrganCode())) {
                        villageList.add(c);
                    }
                }
            }
            if (AppUtils.isListEmpty(villageList)) {
                selectCommunity(item);
                backList.clear();
            } else {
                mView.showProjectList(villageList);
                backList.add(villageList);
            }
        }

        @Override
        public void getBack () {
            // Pops only while more than one level remains, so the first list is never removed;
            // with one entry nothing happens. Example: levels [A, B, C] lose C, and B is shown.
            if (backList != null && (backList.size() - 1) > 0) {
                backList.remove(backList.size() - 1);
                mView.showProjectList(backList.get(backList.size() - 1));
            }
        }

        @Override
        public BroadcastReceiver getWifiStatusReceiver () {
            // Lazily created, so registration always receives the same receiver.
            if (mWifiStatusReceiver == null) {
                mWifiStatusReceiver = new WifiStatusReceiver();
            }
            return mWifiStatusReceiver;
        }

        @Override
        public void dialogDismiss () {
            // The picker closes only when the stored user has an organisation code; otherwise it
            // asks for one to be chosen.
            UserInfo user = mUserModel.getUserInfo();
            if (AppUtils.isBlank(user.getOrganCode())) {
                mView.showMsg("请选择机构");
            } else {
                mView.dialogDismiss();
            }
        }

        @Override
        public void setWarningCount ( int count){
            mMainEntityModel.setWarningCount(count);
            mView.setMainEntity(mMainEntityModel.findAllMains());
        }

        @Override
        public void setWaitTaskNum ( int Num){
            // The count is shown with the 条 suffix, so 3 becomes "3条".
            mView.setWaitTaskCountText(Num + "条");
        }

        @Override
        public void setInspectionPlanCount () {
            // A null plan list counts as zero.
            List<TaskBean> taskBeen = mInspectionPlanModel.loadInspectionPlanList();
            // The inspection plan task count is stored through setQualityCheckCount.
            mMainEntityModel.setQualityCheckCount(taskBeen == null ? 0 : taskBeen.size());
            mView.setMainEntity(mMainEntityModel.findAllMains());
        }

    @Override
    public void setRectificationCount(Integer count) {
        mMainEntityModel.setRectificationCount(count);
        mView.setMainEntity(mMainEntityModel.findAllMains());
    }

    @Override
        public void switchView ( int position){

            // Position 0 highlights the home tab and position 1 highlights the user tab. Other
            // positions leave the tab styles unchanged but still reach mView.switchView.
            switch (position) {
                case 0:
                    mView.setTvMainHomeTextColor(R.color.main_bottom_select);
                    mView.setTvMainHomeDrawable(R.mipmap.main_home);
                    mView.setTvMainUserTextColor(R.color.main_bottom_unselect);
                    mView.setTvMainUserDrawable(R.mipmap.main_user_normal);
                    break;
                case 1:
                    mView.setTvMainHomeTextColor(R.color.main_bottom_unselect);
                    mView.setTvMainHomeDrawable(R.mipmap.main_home_normal);
                    mView.setTvMainUserTextColor(R.color.main_bottom_select);
                    mView.setTvMainUserDrawable(R.mipmap.main_user);
                    break;
                default:
                    break;
            }
            mView.switchView(position);
        }

    @Override
    public void toInternalInformationActivity() {
        mView.toInternalInformationActivity();
    }

    @Override
    public void setOnLineSMSList(List<InternalInformationListBean> resultBeanList) {
            // Only the first entry's title and issue date are shown. A null or empty list leaves
            // the notice unchanged, for example the default text set in initMainEntity.
            if(resultBeanList!=null&&resultBeanList.size()>0){
                String noticeText = resultBeanList.get(0).getTitle();
                String date = resultBeanList.get(0).getIssueDate();
                mView.setNoticeText(noticeText);
                mView.setNoticeDateText(date);
            }
    }

    @Override
    public void setDeskTopList(List<AppDesktopBean> desktopList, List<AppModuleBean> moduleList) {
    }

    @Override
    public void checkTimeDiffenerces() {
        mView.checkTimeDiffenerces();
    }


}
