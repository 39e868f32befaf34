/*
 * Drives a home-screen fragment through its view contract. It checks the stored user, asks the
 * view to load module permissions and news, and turns the server's module list into titled groups
 * of tiles with icons and badge codes. It routes a tapped tile to a native screen or a web page.
 * It also runs organization switching: the full organization list is cached and shown level by
 * level by OrganCode length, with backList holding the levels shown so far, and choosing a leaf
 * rewrites and saves the user, clears local data and reloads. Calls must come in order: init sets
 * userInfo, which selectCommunity, dispatchFun and dialogDismiss read, and setDeskTopList builds
 * mList and mCodes, which setBadge and getBadge use.
 */
package tw.pelrolio.android.ui.Main.Impl;

import android.content.BroadcastReceiver;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.CommunityDao;
import tw.pelrolio.android.model.EquipmentDao;
import tw.pelrolio.android.model.NewsDao;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.model.impl.EquipmentModelImpl;
import tw.pelrolio.android.model.impl.NewsDaoImpl;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.service.WifiStatusReceiver;
import tw.pelrolio.android.ui.Main.Contract.MainNewFragmentContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DatabaseHelper;

public class MainNewFragmentPresenterImpl implements MainNewFragmentContract.MainNewFragmentPresenter {

    /**
     * Every result of this presenter reaches the screen through this view; the presenter keeps no
     * UI objects of its own.
     */
    private final MainNewFragmentContract.MainNewFragmentView mView;
    /**
     * Shared model instances obtained through getInstance, so stored users, communities, checks
     * and news are the same ones other screens see.
     */
    private final CommunityDao mCommunityModel;
    private final UserDao mUserModel;
    private final QualityDao mQualityModel;
    private final EquipmentDao mEquipmentModel;
    private final NewsDao mNewsModel;
    /**
     * Module groups last built by setDeskTopList; setBadge writes counts into their tiles and
     * shows them again. It stays null until setDeskTopList has received a non-empty list.
     */
    private List<MainBean> mList;

    /**
     * Loaded once in init; selectCommunity changes its community and organ fields and saves it
     * back, and dispatchFun reads IDs and tokens from it to build URLs.
     */
    private UserInfo userInfo;

    /**
     * Local task stores, created fresh for this presenter; selectCommunity empties every one of
     * them so tasks from the previous organization are not kept after a switch.
     */
    private final InspectionPlanModel mInspectionPlanModel;
    private final PubLickBeanModel mPubLickBeanModel;
    private final EquipmentTaskBeanModel mEquipmentTaskBeanModel;
    private final SecureBeanModel mSecureBeanModel;
    private final AmbientBeanModel mAmbientBeanModel;
    private final GreenBeanModel mGreenBeanModel;
    private final PestBeanModel mPestBeanModel;
    private final TrashBeanModel mTrashBeanModel;

    /**
     * Flat list of every organization from the last showProjectList call; getVillage searches it
     * for the children of a tapped entry.
     */
    private List<Community> commListSum = new ArrayList<>();
    /**
     * Stack of lists shown in the organization picker, with the list on screen at the top.
     * showProjectList and getVillage push, getBack pops, and reaching a leaf clears it.
     */
    private final List<List<Community>> backList = new ArrayList<>();

    /**
     * Desktop cards last passed to setCardViewPager; getAppDesktopStatistic looks up a card's code
     * by position in this list.
     */
    private List<AppDesktopBean> mDesktopBeans;

    /**
     * Created on first request and then reused, so the same receiver object is handed out for
     * registering and unregistering.
     */
    private WifiStatusReceiver mWifiStatusReceiver;

    /**
     * Comma-terminated list of submodule codes such as "A,B,", rebuilt by each setDeskTopList call
     * and sent to the view to request badge counts. It is null until the first build.
     */
    private String mCodes;


    /**
     * Only gathers models and makes no view calls; init has to run before the methods that read
     * userInfo.
     */
    public MainNewFragmentPresenterImpl(MainNewFragmentContract.MainNewFragmentView mView) {
        this.mView = mView;
        mCommunityModel = CommunityDaoImpl.getInstance();//小区模型
        mUserModel = UserDaoImpl.getInstance();//用户模型
        mQualityModel = QualityModelImpl.getInstance();//品质模型
        mEquipmentModel = EquipmentModelImpl.getInstance();//设备模型
        mNewsModel = NewsDaoImpl.getInstance();//消息模型

        mInspectionPlanModel = new InspectionPlanModel();
        mPubLickBeanModel = new PubLickBeanModel();
        mEquipmentTaskBeanModel = new EquipmentTaskBeanModel();
        mSecureBeanModel = new SecureBeanModel();
        mAmbientBeanModel = new AmbientBeanModel();
        mGreenBeanModel = new GreenBeanModel();
        mPestBeanModel = new PestBeanModel();
        mTrashBeanModel = new TrashBeanModel();


    }

    /**
     * Sets up the screen before checking the user, so the title, refresh control and listeners
     * exist even when the user is sent to login. The title is the saved community name, or the
     * app_name string when none is saved.
     */
    @Override
    public void init() {

        mView.setTitle(AppConfig.getInstance().getCommNameOrDefault(App.getApplication().getResources().getString(R.string.app_name)));
        mView.initRefresh();
        mView.initListener();

        userInfo = mUserModel.getUserInfo();

        // With no stored user, nothing can be loaded, so the user is told to log in again and the
        // method returns before any request is made.
        if (userInfo == null) {
            mView.showMsg("身份认证失败,请重新登录");
            mView.toLogin();
            return;
        }

        // A user with no organ code has not yet chosen an organization, so the view fetches the
        // list and opens the picker. Loading still continues below.
        if (AppUtils.isBlank(userInfo.getOrganCode())) {
            mView.getProject();
        }

        initMainEntity();

    }

    /**
     * Requests module permissions and news together; init and selectCommunity both end here, so a
     * switch reloads the home tiles for the new organization.
     */
    private void initMainEntity() {
        mView.getAppModulePermission(true);
        mView.loadNews();
    }


    /**
     * Stored communities are deleted before the empty check, so an empty or null list still clears
     * the local copy before the "no organization" message is shown.
     */
    @Override
    public void showProjectList(List<Community> commListSum) {

        mCommunityModel.deleteAll();

        if (AppUtils.isListEmpty(commListSum)) {
            mView.showMsg("没有机构可以切换");
            return;
        }

        // Kept in memory as well as saved, because getVillage searches this list when the user
        // drills down.
        this.commListSum = commListSum;

        mCommunityModel.saveAll(commListSum);

        List<Community> commListFirm = new ArrayList<>();//第一级
        List<Community> commListProject = new ArrayList<>();//第二级

        // OrganCode length gives the level, two characters per level. For codes "01", "0101" and
        // "010101", the first level is ["01"] and, for most VERSION_TYPE values, the project level
        // is ["0101"].
        for (Community comm : commListSum) {
            if (comm.getOrganCode().length() == 2) {//公司级
                commListFirm.add(comm);
            }

            // For the two VERSION_TYPE values checked here, the first list shown holds the
            // two-character top-level entries instead of the four-character ones.
            if (App.getApplication().getString(R.string.VERSION_TYPE).equals("baoli") || App.getApplication().getString(R.string.VERSION_TYPE).equals("baoli_test")) {
                if (comm.getOrganCode().length() == 2) {//公司级
                    commListProject.add(comm);
                }
            } else {
                if (comm.getOrganCode().length() == 4) {//项目级
                    commListProject.add(comm);
                }
            }
        }

        // The company-level entries go to a separate view element; only the project-level list
        // becomes the first page of the picker.
        mView.setTvFirm(commListFirm);

        // The first page goes onto the back stack so getBack can return to it from deeper levels.
        backList.add(commListProject);

        mView.showProjectList(commListProject);

    }

    /**
     * Finds the direct children of the tapped entry in commListSum. When none exist, the entry is
     * a leaf and is selected at once; otherwise the children are shown as a new picker level.
     */
    @Override
    public void getVillage(Community community) {
        List<Community> list = new ArrayList<>();


        // For an entry of four or more characters, a child has the entry's code as a prefix and is
        // exactly two characters longer. For "0101", "010101" matches, while "01010101" (too deep)
        // and "010201" (other prefix) do not.
        if (community.getOrganCode().length() >= 4) {
            for (Community comm : commListSum) {
                if (comm.getOrganCode().length() > community.getOrganCode().length()) {
                    //判断下级只有一级
                    if (comm.getOrganCode().length() == community.getOrganCode().length() + 2) {
                        if (comm.getOrganCode().startsWith(community.getOrganCode())) {
                            list.add(comm);
                        }
                    }
                }
            }
        } else {
            // For a shorter code, such as company "01", every four-character code starting with it
            // counts, so all projects of that company appear on one page.
            for (Community comm : commListSum) {
                //跟目录，只添加同一公司的所有项目
                if (comm.getOrganCode().length() == 4) {
                    //判断下级只有一级
                    if (comm.getOrganCode().startsWith(community.getOrganCode())) {
                        list.add(comm);
                    }
                }
            }
        }


        // An empty result means the tapped entry has no lower level, so it becomes the working
        // organization and the picker's stack is reset.
        if (AppUtils.isListEmpty(list)) {
            selectCommunity(community);
            backList.clear();
        } else {
            // The new level is pushed after it is shown, so getBack can pop it and show the level
            // beneath.
            mView.showProjectList(list);
            backList.add(list);
        }


    }

    /**
     * Makes the given community the working one: it resets local storage, rewrites the saved user
     * and configuration, clears every task store and reloads the home content.
     */
    @Override
    public void selectCommunity(Community community) {

        // Guards against a null pick before anything is cleared, so local data stays as it was.
        if (community == null) {
            mView.showMsg("数据异常");
            return;
        }

        //清空数据库
        DatabaseHelper.getInstance().clearAllTables();

        // The database has already been cleared by this point, so this branch leaves empty tables
        // and sends the user to login.
        if (userInfo == null) {
            mView.showMsg("身份验证出错,请重新登录");
            mView.toLogin();
            return;
        }

        // InPopedom must hold a decimal integer; Integer.parseInt throws NumberFormatException
        // otherwise, after the tables have been cleared.
        String commCode = community.getInPopedom();
        int commID = Integer.parseInt(commCode);
        userInfo.setCommID(commID);
        // The same OrganCode is stored as both organ code and corp code, and the parent code is
        // copied too, before the user is saved. Later URL building and the blank-code check in
        // dialogDismiss read these values.
        userInfo.setOrganCode(community.getOrganCode());
        userInfo.setOrganCorpCode(community.getOrganCode());
        userInfo.setPrentOrganCode(community.getPrentOrganCode());
        mUserModel.saveUserInfo(userInfo);

        //保存当前小区
        String commName = community.getOrganName();
        // The saved name is what init reads back for the title on the next start.
        AppConfig.getInstance().setCommName(commName);

        mView.showMsg("切换机构为：" + commName);
        mView.setTitle(commName);

        // The results of these three calls are not used here.
        mUserModel.hasUserInfo();
        mQualityModel.hasPendingChecks();
        mEquipmentModel.hasRecords();


        //清除本地任务数据
        mInspectionPlanModel.deleteAll();
        // Equipment tasks are kept under the type keys "1", "2" and "3", so each key is cleared on
        // its own.
        mPubLickBeanModel.deleteAll();
        mEquipmentTaskBeanModel.deleteAll("1");
        mEquipmentTaskBeanModel.deleteAll("2");
        mEquipmentTaskBeanModel.deleteAll("3");
        mSecureBeanModel.deleteAll();
        mAmbientBeanModel.deleteAll();
        mGreenBeanModel.deleteAll();
        mPestBeanModel.deleteAll();
        mTrashBeanModel.deleteAll();

        // Runs last, so permissions and news are requested only after the user and local stores
        // reflect the new organization.
        initMainEntity();
    }

    /**
     * Stores the cards before passing them on, because getAppDesktopStatistic later looks them up
     * by position.
     */
    @Override
    public void setCardViewPager(List<AppDesktopBean> mDesktopBeans, ERPMessageBean erpMessageBean) {
        this.mDesktopBeans = mDesktopBeans;
        mView.setCardViewPager(mDesktopBeans, erpMessageBean);
    }

    /**
     * A null or empty list is ignored entirely, leaving the previous mList, mCodes and cached
     * module list in place.
     */
    @Override
    public void setDeskTopList(List<AppModuleBean> mEntities) {
        if (!AppUtils.isListEmpty(mEntities)) {
            // The raw module list is cached in config; setErroTopList reads it back to rebuild the
            // tiles when the network fails.
            AppConfig.getInstance().setAppModuleList(mEntities);

            // This local list shadows the field; the field is assigned only after every group,
            // including any extra one, has been built.
            List<MainBean> mList = new ArrayList<>();

            // Reset before the loop because createMainBean appends each submodule code to it, and
            // codes from an earlier build must not remain.
            mCodes = "";

            for (AppModuleBean mEntity : mEntities) {
                mList.add(createMainBean(mEntity.getName(), mEntity.getSubmodules()));
            }

            // For the three VERSION_TYPE values checked here, an extra group is built locally from
            // name-only submodules. Their badges and codes come from the bean defaults, and
            // createMainBean's branch for this title decides which of these names become tiles.
            if (App.getApplication().getString(R.string.VERSION_TYPE).equals("baoli") || App.getApplication().getString(R.string.VERSION_TYPE).equals("baoli_test") || App.getApplication().getString(R.string.VERSION_TYPE).equals("baoli_tw")) {
                List<AppModuleBean.SubmodulesBean> list = new ArrayList<>();
                AppModuleBean.SubmodulesBean submodulesBean = new AppModuleBean.SubmodulesBean();
                submodulesBean.setName("在线客户查询");
                AppModuleBean.SubmodulesBean submodulesBeanNew = new AppModuleBean.SubmodulesBean();
                submodulesBeanNew.setName("客户推广");
                AppModuleBean.SubmodulesBean submodulesBean1 = new AppModuleBean.SubmodulesBean();
                submodulesBean1.setName("智慧运维助手");
                list.add(submodulesBean);
                list.add(submodulesBeanNew);
                list.add(submodulesBean1);
                MainBean mainBean = createMainBean("其他应用", list);
                mList.add(mainBean);
            }

            this.mList = mList;

            // The tiles are shown first, then badge counts are requested with the codes gathered
            // while building them; setBadge later fills the counts into this same mList.
            mView.setMainEntity(mList);

            //角标
            mView.getBadge(mCodes);
        }
    }

    /**
     * Handles a failed module request by checking the error text. On the network error text it
     * shows cached content; on any other error it switches to the reload layout.
     */
    @Override
    public void setErroTopList(String msg) {

        Log.e("查看错误信息", msg);

        // Offline fallback: one empty desktop card and an empty message bean keep the card pager
        // filled, then the tiles are rebuilt from the JSON cached by setDeskTopList. If nothing
        // was cached, Gson returns null for null input and setDeskTopList does nothing.
        if (msg.contains("网络链接错误")) {
            List<AppDesktopBean> list = new ArrayList<>();
            AppDesktopBean bean = new AppDesktopBean();
            list.add(bean);
            ERPMessageBean erpMessageBean = new ERPMessageBean();
            setCardViewPager(list, erpMessageBean);
            Gson gson = new Gson();
            List<AppModuleBean> entity = gson.fromJson(AppConfig.getInstance().getAppModuleList(), new TypeToken<List<AppModuleBean>>() {
            }.getType());
            setDeskTopList(entity);

        } else {
            // The reload area is shown and the scroll content hidden, so the user sees a retry
            // option instead of an empty page.
            mView.setRlReloadVisible(View.VISIBLE);
            mView.setScrollViewVisible(View.GONE);
        }
    }

    /**
     * Asks for statistics of the card at pos, deferred through the view's post. pos must be a
     * valid index into mDesktopBeans when the runnable runs, not only when it is posted.
     */
    @Override
    public void getAppDesktopStatistic(int pos) {
        if (!AppUtils.isListEmpty(mDesktopBeans) && mDesktopBeans.size() > 0) {
            mView.post(new Runnable() {
                @Override
                public void run() {
                    mView.getAppDesktopStatistic(mDesktopBeans.get(pos).getCode(), pos);
                }
            });
        }
    }

    /**
     * Routes a tapped tile by its function name. The guards run in order: a null bean is ignored,
     * a missing user is sent to login, and a tile marked with Momo "000000" is refused while the
     * user's commID is 0, that is, before a specific community is chosen.
     */
    @Override
    public void dispatchFun(MainInfoBean bean) {
        if (bean == null) {
            return;
        }

        if (userInfo == null) {
            mView.toLogin();
            return;
        }

        if (!AppUtils.isBlank(bean.Momo) && bean.Momo.equals("000000") && userInfo.getCommID() == 0) {
            mView.showMsg("请先切换到具体小区");
            return;
        }

        // funName must be non-null, since it is compared with equals directly.
        String url = "";
        String name = bean.funName;

        // These three names are handled before the switch; two of them are only built locally in
        // setDeskTopList, and the third opens a web page carrying the user's access token and
        // member ID.
        if (name.equals("在线客户查询")) {
            mView.toUserSearchActivity();
            return;
        }

        if (name.equals("客户推广")) {
            mView.toQrCodeActivity();
            return;
        }

        if (name.equals("智慧运维助手")) {
            url = "https://dev-admin.xlink.cn/admin-app/property/newInspection/#/dash-board?token=" + userInfo.getAccess_token() + "&memberId=" + userInfo.getMember_id();

            mView.toWebView(url);

            return;
        }


        // Names not listed here fall through with no action. Every page URL is built from string
        // resources and user fields when the tile is tapped, so it reflects the current
        // organization.
        switch (name) {
            //
            //办公管理
            case "办公审批":
                // One VERSION_TYPE value opens a different approval page; every other value uses
                // the common one.
                if (!App.getApplication().getString(R.string.VERSION_TYPE).equals("xianggang"))
                    url = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "AndroidPhone/OAWorkList.aspx";
                else
                    url = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "HongKongLand/OaWaitWorkList_HongKongLand.aspx";
                mView.toLoginWebView(url);
                break;

            case "业务审批":
                // LoginCode is sent as the part after the first "-" when it has one: "corp-123"
                // gives "123", "a-b-c" gives "b", and "abc" stays "abc". The same rule is used for
                // the two audit pages below.
                url = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "OaAuditPages/OAAuditList.aspx?CorpID=" + App.getApplication().getString(R.string.login_corp) + "&CommID=" + userInfo.getCommID() + "&LoginCode=" + (userInfo.getLoginCode().contains("-") ? userInfo.getLoginCode().split("-")[1] : userInfo.getLoginCode()) + "&Url=" + App.getApplication().getString(R.string.entry5) + "HC/Service.ashx";
                mView.toLoginWebView(url);
                break;

            case "报事审核":
                url = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "OaAuditPages/incident/auditlist.aspx?CorpID=" + App.getApplication().getString(R.string.login_corp) + "&CommID=" + userInfo.getCommID() + "&LoginCode=" + (userInfo.getLoginCode().contains("-") ? userInfo.getLoginCode().split("-")[1] : userInfo.getLoginCode()) + "&Url=" + App.getApplication().getString(R.string.entry5) + "HC/Service.ashx";
                mView.toWebView(url);
                break;

            case "装修审核":
                url = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "OaAuditPages/Renovation/auditlist.aspx?CorpID=" + App.getApplication().getString(R.string.login_corp) + "&CommID=" + userInfo.getCommID() + "&LoginCode=" + (userInfo.getLoginCode().contains("-") ? userInfo.getLoginCode().split("-")[1] : userInfo.getLoginCode()) + "&Url=" + App.getApplication().getString(R.string.entry5) + "HC/Service.ashx";
                mView.toWebView(url);
                break;

            case "信息公告":
                mView.toNewsAtivity();
                break;

            // Known names with no screen yet show a "not open yet" message instead of doing
            // nothing.
            case "请假申请":
            case "库存查询":
            case "通讯查询":
            case "验房整改":
            case "验房计划":
            case "设备监控":

                mView.showMsg("功能暂未开放");

                break;

            case "领料申请":
                mView.toMaterialSearchActivity();
                break;

            case "工作日志":
                mView.toJobLogActivity();
                break;

            case "值班信息":
            case "交班信息":
                // Both names share one screen; the flag is true for "值班信息" and false for "交班信息".
                mView.toOnDutyActivity(bean.funName.equals("值班信息"));
                break;
            //
            //报事管理
            case "公区报事":
                // Both reporting cases use one screen, told apart by the flag: false for the
                // public-area name and true for the in-home name.
                mView.toReportAcceptActivity(false);
                break;
            case "户内报事":
                mView.toReportAcceptActivity(true);
                break;
            case "工单池":
                mView.toReportOrderPoolActivity();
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
            case "报事查询":
                mView.toReportSearchActivity(false);
                break;

            case "我的报事":
                mView.toReportMySearchActivity();
                break;
            //
            //客户管理
            case "客户缴费":
            case "欠费管理":
                mView.toArrearsSearchActivity();
                break;

            case "拜访管理":
            case "客户调查":
                mView.toVisitActivity();
                break;
            case "客户查询":
                mView.toCustomerSearchActivity();
                break;

            case "车位查询":
                mView.toParkSearchActivity();
                break;
            //
            //工程设备
            case "公区抄表":
                mView.toMeterAreaActivity();
                break;
            case "户内抄表":
                mView.toMeterReaderRoomActivity();
                break;
            case "设备巡检":
                mView.toEquipmentPatrolActivity();
                break;
            case "设备维保":
                mView.toEquipmentMaintenanceActivity();
                break;
            case "设备查询":
                mView.toEquipmentSearchActivity();
                break;

            case "物联网告警":

                mView.toIOTWarningActivity();

                break;

            //
            //安全管理
            case "安全巡更":
                mView.toSecureActivity();
                break;

            case "消防巡检":
                mView.toFirePatrolActivity();
                break;

            case "装修放行":
                mView.toDecoratePassActivity();
                break;

            //
            //环境管理
            case "环境保洁":
                mView.toAmbientActivity();
                break;
            case "绿化养护":
                mView.toGreenActivity();
                break;
            case "四害消杀":
                mView.toPestActivity();
                break;
            case "垃圾清运":
                mView.toTrashActivity();
                break;
            //
            //巡查管理
            case "公区巡查":
                mView.toPubLickActivity();
                break;
            case "空房巡查":
                mView.toVacantActivity();
                break;
            case "装修巡查":
                mView.toDecorateQueryActivity();
                break;
            //品质管理
            case "品质核查":
            case "品质检查":
                mView.toInspectionPlanActivity();
                break;
            case "点位查询":
                mView.toPointSearchActivity();
                break;
            //
            //任务跟进
            case "品质任务":
                // All task-follow-up tiles open the same screen and differ only in the title
                // string passed in.
                mView.toQualityActivity("品质任务跟进");
                break;
            case "设备任务":
                mView.toQualityActivity("设备任务跟进");
                break;
            case "巡查任务":
                mView.toQualityActivity("巡查任务跟进");
                break;
            case "安全任务":
                mView.toQualityActivity("安全任务跟进");
                break;
            case "环境任务":
                mView.toQualityActivity("环境任务跟进");
                break;
            //月保
            case "月保缴费":
            case "月保提醒":
                // Both names open the same page, with only the commID as a parameter.
                mView.toWebView(App.getApplication().getString(R.string.entry1) + "ParkingMonthFees/MonthStorageParking.html?CommID=" + userInfo.getCommID());
                break;
            //总部抽检
            case "总部抽检":
                // The three spot-check pages take the same parameters (corp, organ code, commID,
                // user code) and differ only in the page path.
                url = App.getApplication().getString(R.string.entry1) + "frame/SpotCheckH5/SpotCheckHeadList.aspx?CorpID=" + App.getApplication().getString(R.string.login_corp) + "&OrganCode=" + userInfo.getOrganCode() + "&CommID=" + userInfo.getCommID() + "&UserCode=" + userInfo.getUserCode();
                mView.toWebView(url);
                break;
            //平台公司抽检
            case "平台公司抽检":
                url = App.getApplication().getString(R.string.entry1) + "frame/SpotCheckH5/SpotCheckOrganList.aspx?CorpID=" + App.getApplication().getString(R.string.login_corp) + "&OrganCode=" + userInfo.getOrganCode() + "&CommID=" + userInfo.getCommID() + "&UserCode=" + userInfo.getUserCode();
                mView.toWebView(url);
                break;
            //项目抽检
            case "项目抽检":
                url = App.getApplication().getString(R.string.entry1) + "frame/SpotCheckH5/SpotCheckCommList.aspx?CorpID=" + App.getApplication().getString(R.string.login_corp) + "&OrganCode=" + userInfo.getOrganCode() + "&CommID=" + userInfo.getCommID() + "&UserCode=" + userInfo.getUserCode();
                mView.toWebView(url);
                break;
            case "移动审批":
                url = App.getApplication().getString(R.string.entry1) + "ComprehensivePatrols/AppH5/AobileAuditing/Index.aspx?usercode=" + userInfo.getUserCode();
                mView.toWebView(url);
                break;
        }
    }

    /**
     * Organization switching is allowed only when none of the four local lists holds work;
     * otherwise local tasks would be lost, since selectCommunity clears the tables.
     */
    @Override
    public void switchProject() {

        //检查是否有任务没有上传
        List<QualityCheck> checks = mQualityModel.findAllChecks(); //品质任务
        List<QualityImprovement> improvements = mQualityModel.findAllImprovements(); //品质整改任务
        List<EquipmentMaintenance> maintains = mEquipmentModel.findAllMaintenances(); //设备维保任务
        List<EquipmentPatrol> records = mEquipmentModel.findAllPatrols(); //设备巡检任务

        // With no pending work the view fetches the list, which returns through showProjectList.
        if (AppUtils.isListEmpty(checks) && AppUtils.isListEmpty(improvements) && AppUtils.isListEmpty(maintains) && AppUtils.isListEmpty(records)) {
            mView.getProject();
        } else {
            mView.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            // The 1000 ms delay leaves the message on screen before the upload screen opens.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.toUpload();
                }
            }, 1000);
        }
    }

    /**
     * A null list is saved as an empty list, so saveAllNews always receives a list.
     */
    @Override
    public void setNewsList(List<NewsInfoBean> newsList) {
        if (newsList == null) {
            newsList = new ArrayList<>();
        }

        mNewsModel.saveAllNews(newsList);

    }

    /**
     * Pops only while more than one level is stacked, so the first level always remains. With
     * three levels, the top one is removed and the one at index 1 is shown again.
     */
    @Override
    public void getBack() {
        if (backList.size() - 1 > 0) {
            backList.remove(backList.size() - 1);

            mView.showProjectList(backList.get(backList.size() - 1));
        }
    }

    /**
     * The receiver is created once and then reused, so every caller gets the same instance.
     */
    @Override
    public BroadcastReceiver getWifiStatusReceiver() {
        if (mWifiStatusReceiver == null) {
            mWifiStatusReceiver = new WifiStatusReceiver();
        }

        return mWifiStatusReceiver;
    }

    /**
     * The picker may close only once the user has an organ code; otherwise the user is asked to
     * choose one. userInfo must already be set by init.
     */
    @Override
    public void dialogDismiss() {
        if (AppUtils.isBlank(userInfo.getOrganCode())) {
            mView.showMsg("请选择机构");
        } else {
            mView.dialogDismiss();
        }
    }

    /**
     * Repeats the badge request with the codes from the last setDeskTopList; before any build the
     * value is null.
     */
    @Override
    public void getBadge() {
        mView.getBadge(mCodes);
    }

    /**
     * Parses a flat JSON object by hand and writes each number into the tiles whose codes equal
     * its key, then redraws. setDeskTopList must have run first, because mList is iterated without
     * a null check.
     */
    @Override
    public void setBadge(String json) {

        // A blank response leaves counts unchanged and skips the redraw.
        if (AppUtils.isBlank(json)) {
            return;
        }

        // Drops the first and last characters, taken to be the braces. For {"A01":3,"B02":0} this
        // leaves "A01":3,"B02":0, which splits into two pairs.
        String temp = json.substring(1, json.length() - 1);

        String[] values = temp.split(",");
        for (String value : values) {
            if (!AppUtils.isBlank(value)) {
                // Each pair's key loses its first and last characters (the quotes), so "A01":3
                // gives key A01 and count 3. Keys and values must contain no commas, colons or
                // spaces, or the split and Long.parseLong fail.
                String str = value.split(":")[0];
                str = str.substring(1, str.length() - 1);
                long num = Long.parseLong(value.split(":")[1]);
                // Every tile with a matching code is updated, so a code used by tiles in several
                // groups updates each of them; keys with no matching tile are ignored.
                for (MainBean bean : mList) {
                    for (MainInfoBean info : bean.tagInfoList) {
                        if (str.equals(info.codes)) {
                            info.count = num;
                        }
                    }
                }


            }

        }

        // The modified mList is passed to the view again so the new counts appear.
        mView.setMainEntity(mList);
    }

    /**
     * Builds one group from its title and submodules. The title chooses a branch, and each known
     * submodule name gets a fixed icon; unknown names are skipped and an unknown title gives an
     * empty group. Most branches also append every submodule code to mCodes, but the branches
     * titled "物联网平台", "任务抽检" and "其他应用" do not, so their codes are not part of the badge request.
     */
    private MainBean createMainBean(String title, List<AppModuleBean.SubmodulesBean> submodules) {
        MainBean bean = new MainBean(title);
        switch (title) {
            case "办公管理":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    // The code is appended before the name is matched, so submodules without a
                    // tile still have their codes included in the badge request.
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "办公审批":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_bangongshenpi, item.getMemo(),item.getCode()));
                            break;
                        case "业务审批":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_yewushenpi, item.getMemo(), item.getCode()));
                            break;
                        case "信息公告":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_xinxigonggao, item.getMemo(), item.getCode()));
                            break;
                        case "请假申请":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_qingjiashenqing, item.getMemo(), item.getCode()));
                            break;
                        case "领料申请":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_lingliaoshenqing, item.getMemo(), item.getCode()));
                            break;
                        case "库存查询":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_kucunchaxun, item.getMemo(), item.getCode()));
                            break;
                        case "工作日志":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_gongzuorizhi, item.getMemo(), item.getCode()));
                            break;
                        case "通讯查询":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_tongxunchaxun, item.getMemo(), item.getCode()));
                            break;
                        // Several names appear in more than one group with the same icon, such as
                        // this one under "品质管理" and the patrol names under "日常巡查", so the group
                        // that shows them depends on the server's grouping.
                        case "移动审批":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.yidong_shenpi, item.getMemo(), item.getCode()));
                            break;
                    }
                }

                break;
            case "客户管理":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "客户缴费":
                        case "欠费管理":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_kehujiaofei, item.getMemo(), item.getCode()));
                            break;
                        case "客户调查":
                        case "拜访管理":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_kehudiaocha, item.getMemo(), item.getCode()));
                            break;
                        case "客户查询":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_kehuchaxun, item.getMemo(), item.getCode()));
                            break;
                        case "车位查询":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_cheweichaxun, item.getMemo(), item.getCode()));
                            break;
                        case "装修审核":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_zhuangxiushenhe, item.getMemo(), item.getCode()));
                            break;
                        case "月保缴费":
                        case "月保提醒":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.yuebao_tixing, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            // Two group titles share this branch, so either title yields the same engineering
            // tiles.
            case "工程管理":
            case "工程设备":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "公区抄表":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_gongquchaobiao, item.getMemo(), item.getCode()));
                            break;
                        case "户内抄表":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_huneichaobiao, item.getMemo(), item.getCode()));
                            break;
                        case "设备巡检":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_shebeixunjian, item.getMemo(), item.getCode()));
                            break;
                        case "设备维保":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_shebeiweibao, item.getMemo(), item.getCode()));
                            break;
                        case "设备查询":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_shebeichaxun, item.getMemo(), item.getCode()));
                            break;
                        case "设备监控":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_shebeijiankong, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "任务跟进":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "品质任务":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.pinzhi_task, item.getMemo(), item.getCode()));
                            break;
                        case "设备任务":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.shebei_task, item.getMemo(), item.getCode()));
                            break;
                        case "巡查任务":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.xuncha_task, item.getMemo(), item.getCode()));
                            break;
                        case "安全任务":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.anquan_task, item.getMemo(), item.getCode()));
                            break;
                        case "环境任务":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.huanjing_task, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "报事管理":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "户内报事":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_huneibaoshi, item.getMemo(), item.getCode()));
                            break;
                        case "公区报事":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_gongqubaoshi, item.getMemo(), item.getCode()));
                            break;
                        case "工单池":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_gongdanchi, item.getMemo(), item.getCode()));
                            break;
                        case "报事处理":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_baoshichuli, item.getMemo(), item.getCode()));
                            break;
                        case "报事关闭":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_baoshiguanbi, item.getMemo(), item.getCode()));
                            break;
                        case "报事预警":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_baoshiyujing, item.getMemo(), item.getCode()));
                            break;
                        case "报事查询":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_baoshichaxun, item.getMemo(), item.getCode()));
                            break;
                        case "我的报事":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_wodebaoshi, item.getMemo(), item.getCode()));
                            break;
                        case "报事审核":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_baoshishenhe, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "品质管理":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "品质检查":
                        case "品质核查":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_pinzhihecha, item.getMemo(), item.getCode()));
                            break;
                        case "验房计划":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_yanfangjihua, item.getMemo(), item.getCode()));
                            break;
                        case "验房整改":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_yanfangzhenggai, item.getMemo(), item.getCode()));
                            break;
                        case "点位查询":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_dianweichaxun, item.getMemo(), item.getCode()));
                            break;
                        case "移动审批":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.yidong_shenpi, item.getMemo(), item.getCode()));
                            break;
                        case "总部抽检":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.zongbu_chojian, item.getMemo(), item.getCode()));
                            break;
                        case "平台公司抽检":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.pingtai_chojian, item.getMemo(), item.getCode()));
                            break;
                        case "项目抽检":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.xiangmu_chojian, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "安全管理":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "安全巡更":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_anquanxungeng, item.getMemo(), item.getCode()));
                            break;
                        case "消防巡检":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_xiaofangxunjian, item.getMemo(), item.getCode()));
                            break;
                        case "装修放行":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_decorate_pass, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "环境管理":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "环境保洁":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_huanjingbaojie, item.getMemo(), item.getCode()));
                            break;
                        case "绿化养护":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_lvhuayanghu, item.getMemo(), item.getCode()));
                            break;
                        case "四害消杀":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_sihaixiaosha, item.getMemo(), item.getCode()));
                            break;
                        case "垃圾清运":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_lajiqingyun, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            //巡查管理
            case "巡查管理":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "公区巡查":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_gongquxuncha, item.getMemo(), item.getCode()));
                            break;
                        case "空房巡查":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_kongfangxuncha, item.getMemo(), item.getCode()));
                            break;
                        case "装修巡查":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_zhuangxiuxuncha, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "日常巡查":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "公区巡查":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_gongquxuncha, item.getMemo(), item.getCode()));
                            break;
                        case "空房巡查":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_kongfangxuncha, item.getMemo(), item.getCode()));
                            break;
                        case "装修巡查":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_zhuangxiuxuncha, item.getMemo(), item.getCode()));
                            break;
                        case "安全巡更":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_anquanxungeng, item.getMemo(), item.getCode()));
                            break;
                        case "环境保洁":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_huanjingbaojie, item.getMemo(), item.getCode()));
                            break;
                        case "消防巡检":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_xiaofangxunjian, item.getMemo(), item.getCode()));
                            break;
                        case "点位查询":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_dianweichaxun, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "验房管理":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "验房计划":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_yanfangjihua, item.getMemo(), item.getCode()));
                            break;
                        case "验房整改":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_yanfangzhenggai, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "值班管理":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    mCodes += item.getCode() + ",";
                    switch (item.getName()) {
                        case "交班信息":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.succeed, item.getMemo(), item.getCode()));
                            break;
                        case "值班信息":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.on_duty, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "物联网平台":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    switch (item.getName()) {
                        case "物联网告警":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_wulianwanggaojing, item.getMemo(), item.getCode()));
                            break;
                        case "智慧运维助手":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.zhushou, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "任务抽检":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    switch (item.getName()) {
                        case "总部抽检":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.zongbu_chojian, item.getMemo(), item.getCode()));
                            break;
                        case "平台公司抽检":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.pingtai_chojian, item.getMemo(), item.getCode()));
                            break;
                        case "项目抽检":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.xiangmu_chojian, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
            case "其他应用":
                for (AppModuleBean.SubmodulesBean item : submodules) {
                    switch (item.getName()) {
                        case "客户推广":
                            // "客户推广" is left out for one VERSION_TYPE value, so that build shows
                            // only the online lookup tile in this group.
                            if (!App.getApplication().getString(R.string.VERSION_TYPE).equals("hejia"))
                                bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_kehutuiguang, item.getMemo(), item.getCode()));
                            break;
                        case "在线客户查询":
                            bean.tagInfoList.add(createMainInfoBean(item.getBadge(), item.getName(), R.mipmap.p_zaixiankehuchaxun, item.getMemo(), item.getCode()));
                            break;
                    }
                }
                break;
        }
        return bean;
    }

    /**
     * Reorders the arguments to the MainInfoBean constructor order: count, icon, title, Momo,
     * code. The server's badge value becomes the starting count that setBadge may later overwrite.
     */
    private MainInfoBean createMainInfoBean(long count, String title, int resId, String Momo, String codes) {
        return new MainInfoBean(count, resId, title, Momo, codes);
    }

}
