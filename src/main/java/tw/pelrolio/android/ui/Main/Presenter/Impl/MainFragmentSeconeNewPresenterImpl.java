/*
 * Presents the app's home screen. It turns the module permissions passed to setDeskTopList into
 * grouped tiles with icons, and routes a tapped tile through dispatchFun to a native screen, a web
 * page or a message. It also drives the organization picker: showProjectList stores the flat
 * community list, getVillage descends by organ code prefix, getBack pops the level stack, and
 * selectCommunity ends the walk. Choosing a community clears local tables and task stores,
 * rewrites the saved user's community fields and reruns initMainEntity. Switching organization or
 * downloading is refused while quality, equipment or inspection plan records are still waiting to
 * be uploaded.
 */
package tw.pelrolio.android.ui.Main.Presenter.Impl;

import android.content.BroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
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
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.model.CommunityDao;
import tw.pelrolio.android.model.EquipmentDao;
import tw.pelrolio.android.model.NewsDao;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.model.impl.EquipmentModelImpl;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.service.WifiStatusReceiver;
import tw.pelrolio.android.ui.Main.Presenter.MainFragmentPresenter;
import tw.pelrolio.android.ui.Main.View.MainFragmentView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * One presenter serves one view. The five DAOs come from shared getInstance singletons, while the
 * plan, public-area, equipment-task and five patrol models are created anew for each presenter
 * instance.
 */
public class MainFragmentSeconeNewPresenterImpl implements MainFragmentPresenter {
    /**
     * The only path to the UI. Every branch of every method reports through it, so it must be
     * non-null from construction onward.
     */
    private MainFragmentView mView;
    private QualityDao mQualityModel;
    private EquipmentDao mEquipmentModel;
    private CommunityDao mCommunityModel;
    private UserDao mUserModel;
    private tw.pelrolio.android.model.NewsDao mNewsModel;

    /**
     * Created lazily by getWifiStatusReceiver and kept afterwards, so repeated calls return the
     * same receiver object.
     */
    private WifiStatusReceiver mWifiStatusReceiver;

    private InspectionPlanModel mInspectionPlanModel;
    /**
     * Touched only by selectCommunity, which clears it when the community changes.
     */
    private PubLickBeanModel mPubLickBeanModel;
    /**
     * Touched only by selectCommunity, which clears it once for each of the keys "1", "2" and "3".
     */
    private EquipmentTaskBeanModel mEquipmentTaskBeanModel;

    /**
     * These five models are used only in selectCommunity, where each is emptied on a community
     * change.
     */
    private SecureBeanModel mSecureBeanModel;    //安全巡更
    private AmbientBeanModel mAmbientBeanModel;  //环境保洁
    private GreenBeanModel mGreenBeanModel;    //绿化养护
    private PestBeanModel mPestBeanModel;    //四害消杀
    private TrashBeanModel mTrashBeanModel;    //垃圾清运
    //定义一个当前机构下的所有项目列表
    private List<Community> commListSum = new ArrayList<>();
    //定义一个上一级返回的集合
    private List<List<Community>> backList = new ArrayList<>();
    //定义一个首页实体
    private List<MainBean> mainList = new ArrayList<>();
    //定义一个模块集合
    private List<AppModuleBean> moduleBeans = new ArrayList<>();

    /**
     * Only references are gathered here and no view method is called, so the screen is not touched
     * until init runs.
     */
    public MainFragmentSeconeNewPresenterImpl(MainFragmentView view) {
        mView = view;

        mCommunityModel = CommunityDaoImpl.getInstance();
        mUserModel = UserDaoImpl.getInstance();
        mQualityModel = QualityModelImpl.getInstance();
        mEquipmentModel = EquipmentModelImpl.getInstance();

        mNewsModel = tw.pelrolio.android.model.impl.NewsDaoImpl.getInstance();
        mInspectionPlanModel = new InspectionPlanModel();
        mPubLickBeanModel = new PubLickBeanModel();
        mEquipmentTaskBeanModel = new EquipmentTaskBeanModel();

        mSecureBeanModel = new SecureBeanModel();    //安全巡更
        mAmbientBeanModel = new AmbientBeanModel();  //环境保洁
        mGreenBeanModel = new GreenBeanModel();    //绿化养护
        mPestBeanModel = new PestBeanModel();    //四害消杀
        mTrashBeanModel = new TrashBeanModel();    //垃圾清运
    }

    @Override
    public void init() {
        // The five view setup calls run before any user check, so the widgets exist even when this
        // method ends by sending the user to login.
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initListener();
        mView.initViewPager();
        mView.initRefresh();


        // A null user means there is no stored login. The view shows an authentication-failed
        // message and goes to login, and the title, update check, receiver registration and entity
        // load below are all skipped.
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo == null) {
            mView.showMsg("身份认证失败,请重新登录");
            mView.toLogin();

        } else {
            // A blank organ code means no organization has been chosen yet, so the picker is
            // requested. The rest of init still runs in the same call, with the title falling back
            // to the default.
            if (AppUtils.isBlank(userInfo.getOrganCode())) {
                mView.getProject(); // 如果需要切换机构,第一次先去执行这个方法
            }
            // When AppConfig holds no community name, the title falls back to the app_name string.
            // selectCommunity is where this class stores a name.
            mView.setTitle(AppConfig.getInstance().getCommNameOrDefault(App.getApplication().getResources().getString(R.string.app_name)));

            //去检查更新
            mView.checkUpdate();
            // getWifiStatusReceiver returns the cached instance, so calling init a second time
            // passes the same receiver again rather than a new one.
            mView.registWifiStatusReceiver(getWifiStatusReceiver());
            // Loads modules and news for the current user. selectCommunity also ends with this
            // call after switching communities.
            initMainEntity();
        }
    }

    @Override
    public void initMainEntity() {
        // The user is read fresh on each call rather than cached in a field. After selectCommunity
        // saves a changed user, this call sees the new organ code.
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo == null) {
            mView.showMsg("身份认证失败,请重新登录");
            mView.toLogin();

        } else {
            // Module permissions are requested first. The module list is what setDeskTopList turns
            // into tile groups.
            mView.getAppModulePermission(true);
            mView.setCurrOrganCode(userInfo.getOrganCode());
            // clearRequest is issued only once an organ code is set. With a blank code it is
            // skipped, but news still loads below.
            if (!AppUtils.isBlank(userInfo.getOrganCode())) {
                mView.clearRequest();
            }
            mView.loadNews();
        }
    }

    @Override
    public void dispatchFun(MainInfoBean Info) {
        // A null tile is ignored. The string switch compares funName with equals, so the name must
        // match a case label exactly. A null funName throws NullPointerException in a String
        // switch. Names that match no case fall through to default and do nothing.
        if (Info != null) {
            switch (Info.funName) {
                case "办公审批":
                    // Office approval opens a fixed page under SERVICE_WEB_URL with no user or
                    // community parameters, so it needs no stored user.
                    mView.toWebView(x.app().getString(R.string.SERVICE_WEB_URL) + "AndroidPhone/OAWorkList.aspx");
                    break;
                case "业务审批":
                    // The audit pages need the current user for their query parameters. Without a
                    // user the view goes to login instead of opening a page.
                    UserInfo witchbussuser = mUserModel.getUserInfo();
                    if (witchbussuser == null) {
                        mView.toLogin();
                    } else {
                        // The URL is built from the service base and page path, then CorpID from
                        // login_corp, CommID from the user, LoginCode, and Url as entry5 plus
                        // HC/Service.ashx. LoginCode keeps only the second dash-separated part
                        // when a dash exists: "corp-1001" gives "1001", "1001" stays "1001", and
                        // "a-b-c" gives "b".
                        String message = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "OaAuditPages/OAAuditList.aspx?CorpID=" +
                                App.getApplication().getString(R.string.login_corp) + "&CommID=" +
                                witchbussuser.getCommID() + "&LoginCode=" +
                                (witchbussuser.getLoginCode().contains("-") ? witchbussuser.getLoginCode().split("-")[1] : witchbussuser.getLoginCode()) + "&Url=" +
                                App.getApplication().getString(R.string.entry5) + "HC/Service.ashx";
                        mView.toWebView(message);
                    }
                    break;
                case "报事审核":
                    UserInfo witchreportuser = mUserModel.getUserInfo();
                    if (witchreportuser == null) {
                        mView.toLogin();
                    } else {
                        // Same parameters and LoginCode trimming as business approval. Only the
                        // page path differs, pointing at the incident audit list.
                        String message = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "OaAuditPages/incident/auditlist.aspx?CorpID=" +
                                App.getApplication().getString(R.string.login_corp) + "&CommID=" +
                                witchreportuser.getCommID() + "&LoginCode=" +
                                (witchreportuser.getLoginCode().contains("-") ? witchreportuser.getLoginCode().split("-")[1] : witchreportuser.getLoginCode()) + "&Url=" +
                                App.getApplication().getString(R.string.entry5) + "HC/Service.ashx";
                        mView.toWebView(message);
                    }
                    break;
                case "装修审核":
                    UserInfo witchdecorateuser = mUserModel.getUserInfo();
                    if (witchdecorateuser == null) {
                        mView.toLogin();
                    } else {
                        // Same parameters once more, with the renovation audit list path. This
                        // tile is grouped under customer management by createMainBean.
                        String message = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "OaAuditPages/Renovation/auditlist.aspx?CorpID=" +
                                App.getApplication().getString(R.string.login_corp) + "&CommID=" +
                                witchdecorateuser.getCommID() + "&LoginCode=" +
                                (witchdecorateuser.getLoginCode().contains("-") ? witchdecorateuser.getLoginCode().split("-")[1] : witchdecorateuser.getLoginCode()) + "&Url=" +
                                App.getApplication().getString(R.string.entry5) + "HC/Service.ashx";
                        mView.toWebView(message);
                    }
                    break;
                case "信息公告":
                    // Announcements open directly, with no user or community check.
                    mView.toNewsAtivity();
                    break;
                case "请假申请":
                    // This is the gate shared by most cases below. A community is required only
                    // when the tile's Momo is non-blank and equals "000000". In that case a
                    // missing user, or CommID 0, shows "请先切换到具体小区" (switch to a specific community
                    // first). Any other Momo, including null or blank, skips the check entirely.
                    // For leave application both outcomes end in the not-yet-open message, so the
                    // gate only changes which message appears.
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.showMsg("功能暂未开放");
                        }
                    } else {
                        mView.showMsg("功能暂未开放");
                    }
                    break;
                case "领料申请":
                    // Material requests use the same gate. If Momo is anything other than
                    // "000000", the search screen opens without reading the user at all, even if
                    // CommID is 0.
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toMaterialSearchActivity();
                        }
                    } else {
                        mView.toMaterialSearchActivity();
                    }
                    break;
                case "库存查询"://库存查询
                    // Stock query follows the leave-application pattern: the gate only chooses
                    // between the community message and the not-yet-open message.
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.showMsg("功能暂未开放");
                        }
                    } else {
                        mView.showMsg("功能暂未开放");
                    }
                    break;
                case "工作日志"://工作日志
                    // Work log behaves the same way, and no screen is opened on either path.
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.showMsg("功能暂未开放");
                        }
                    } else {
                        mView.showMsg("功能暂未开放");
                    }
                    break;
                case "通讯查询"://通讯查询
                    // Contact query behaves the same way: either the community message or the
                    // not-yet-open message.
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.showMsg("功能暂未开放");
                        }
                    } else {
                        mView.showMsg("功能暂未开放");
                    }
                    break;
                case "欠费管理":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        // CommID 0 is treated the same as a missing user. In this class,
                        // selectCommunity is what sets CommID, from the chosen community's
                        // InPopedom.
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toArrearsSearchActivity();
                        }
                    } else {
                        mView.toArrearsSearchActivity();
                    }
                    break;
                case "拜访管理":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        // Visit management opens its screen once the gate passes, or directly when
                        // Momo is not "000000".
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toVisitActivity();
                        }
                    } else {
                        mView.toVisitActivity();
                    }
                    break;
                case "客户查询":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        // Customer query uses the same gate and then opens the customer search
                        // screen.
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toCustomerSearchActivity();
                        }
                    } else {
                        mView.toCustomerSearchActivity();
                    }
                    break;
                case "车位查询":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        // Parking query uses the same gate and then opens the parking search
                        // screen.
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toParkSearchActivity();
                        }
                    } else {
                        mView.toParkSearchActivity();
                    }
                    break;
                case "户内报事":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // true selects indoor reporting. The public-area case below passes
                            // false to the same view method.
                            mView.toReportAcceptActivity(true);
                        }
                    } else {
                        mView.toReportAcceptActivity(true);
                    }
                    break;
                case "公区报事":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // false selects public-area reporting on the same screen that indoor
                            // reports use.
                            mView.toReportAcceptActivity(false);
                        }
                    } else {
                        mView.toReportAcceptActivity(false);
                    }
                    break;
                case "工单池":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // The work order pool opens after the gate, with no extra parameters.
                            mView.toReportOrderPoolActivity();
                        }
                    } else {
                        mView.toReportOrderPoolActivity();
                    }
                    break;
                case "报事处理":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Report handling opens its own screen after the gate.
                            mView.toReportDealActivity();
                        }
                    } else {
                        mView.toReportDealActivity();
                    }
                    break;
                case "报事关闭":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Report closing opens its own screen after the gate.
                            mView.toReportCloseActivity();
                        }
                    } else {
                        mView.toReportCloseActivity();
                    }
                    break;
                case "报事预警":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Report warning opens its own screen after the gate.
                            mView.toReportWarningActivity();
                        }
                    } else {
                        mView.toReportWarningActivity();
                    }
                    break;
                case "报事查询":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Report search passes false. No case in this method passes true to
                            // toReportSearchActivity.
                            mView.toReportSearchActivity(false);
                        }
                    } else {
                        mView.toReportSearchActivity(false);
                    }
                    break;
                case "设备巡检":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toEquipmentPatrolActivity();
                        }
                    } else {
                        mView.toEquipmentPatrolActivity();
                    }
                    break;
                case "设备维保":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Maintenance opens its screen after the gate. Its local records count
                            // toward the pending-upload check in switchProject.
                            mView.toEquipmentMaintenanceActivity();
                        }
                    } else {
                        mView.toEquipmentMaintenanceActivity();
                    }
                    break;
                case "设备监控":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Equipment monitoring is gated, but every path ends in the
                            // not-yet-open message.
                            mView.showMsg("功能暂未开放");
                        }
                    } else {
                        mView.showMsg("功能暂未开放");
                    }
                    break;
                case "设备查询":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Equipment search opens after the gate.
                            mView.toEquipmentSearchActivity();
                        }
                    } else {
                        mView.toEquipmentSearchActivity();
                    }
                    break;
                case "户内抄表":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Indoor and public-area meter reading have separate view methods;
                            // this one is the indoor screen.
                            mView.toMeterReaderRoomActivity();
                        }
                    } else {
                        mView.toMeterReaderRoomActivity();
                    }
                    break;
                case "公区抄表":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // The public-area meter reading screen, behind the same gate.
                            mView.toMeterAreaActivity();
                        }
                    } else {
                        mView.toMeterAreaActivity();
                    }
                    break;
                case "安全巡更":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // The security patrol screen. Its local store is one of those cleared
                            // by selectCommunity.
                            mView.toSecureActivity();
                        }
                    } else {
                        mView.toSecureActivity();
                    }
                    break;
                case "消防巡检":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // The fire patrol screen, behind the same gate.
                            mView.toFirePatrolActivity();
                        }
                    } else {
                        mView.toFirePatrolActivity();
                    }
                    break;
                case "装修放行":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // The renovation release screen. createMainBean places this tile under
                            // security management.
                            mView.toDecoratePassActivity();
                        }
                    } else {
                        mView.toDecoratePassActivity();
                    }
                    break;
                case "环境保洁":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // The cleaning, greening, pest and trash cases each open their own
                            // screen behind the same gate. Their stores are also cleared in
                            // selectCommunity.
                            mView.toAmbientActivity();
                        }
                    } else {
                        mView.toAmbientActivity();
                    }
                    break;
                case "绿化养护":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toGreenActivity();
                        }
                    } else {
                        mView.toGreenActivity();
                    }
                    break;
                case "四害消杀":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toPestActivity();
                        }
                    } else {
                        mView.toPestActivity();
                    }
                    break;
                case "垃圾清运":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toTrashActivity();
                        }
                    } else {
                        mView.toTrashActivity();
                    }
                    break;
                case "公区巡查":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // The public-area inspection screen. Its store is cleared on every
                            // community change.
                            mView.toPubLickActivity();
                        }
                    } else {
                        mView.toPubLickActivity();
                    }
                    break;
                case "空房巡查":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toVacantActivity();
                        }
                    } else {
                        mView.toVacantActivity();
                    }
                    break;
                case "装修巡查":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {

                        // The renovation inspection case opens toDecorateQueryActivity after the
                        // gate.
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.toDecorateQueryActivity();
                        }
                    } else {
                        mView.toDecorateQueryActivity();
                    }
                    break;
                case "验房计划":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // House inspection plan is gated, but every path ends in the
                            // not-yet-open message, as does the rectification case after it.
                            mView.showMsg("功能暂未开放");
                        }
                    } else {
                        mView.showMsg("功能暂未开放");
                    }
                    break;
                case "验房整改":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            mView.showMsg("功能暂未开放");
                        }
                    } else {
                        mView.showMsg("功能暂未开放");
                    }
                    break;
                case "品质核查":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Quality check opens the inspection plan screen. The plan tasks
                            // returned by updateInspectionPlanList are part of the pending-upload
                            // check.
                            mView.toInspectionPlanActivity();
                        }
                    } else {
                        mView.toInspectionPlanActivity();
                    }
                    break;
                case "点位查询":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Point search opens after the gate.
                            mView.toPointSearchActivity();
                        }
                    } else {
                        mView.toPointSearchActivity();
                    }
                    break;
                case "交班信息":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // false opens shift handover. The duty information case passes true to
                            // the same view method.
                            mView.toOnDutyActivity(false);
                        }
                    } else {
                        mView.toOnDutyActivity(false);
                    }
                    break;
                case "值班信息":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // true opens duty information on the screen shared with shift
                            // handover.
                            mView.toOnDutyActivity(true);
                        }
                    } else {
                        mView.toOnDutyActivity(true);
                    }
                    break;
                case "在线客户查询":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // This tile and the promotion tile are among the hand-built tiles that
                            // setDeskTopList appends for certain version types, and they pass
                            // through the same gate.
                            mView.toUserSearchActivity();
                        }
                    } else {
                        mView.toUserSearchActivity();
                    }
                    break;
                case "客户推广":
                    if (!AppUtils.isBlank(Info.Momo) && Info.Momo.equals("000000")) {
                        UserInfo witchuser = mUserModel.getUserInfo();
                        if (witchuser == null || witchuser.getCommID() == 0) {
                            mView.showMsg("请先切换到具体小区");
                        } else {
                            // Opens the QR code screen. createMainBean omits this tile for one
                            // version type, so that build never reaches this case through its own
                            // tiles.
                            mView.toQrCodeActivity();
                        }
                    } else {
                        mView.toQrCodeActivity();
                    }
                    break;
                case "品质任务":
                    // The task-tracking tiles skip the community gate entirely and pass their own
                    // label text unchanged to toQualityActivity.
                    mView.toQualityActivity("品质任务");
                    break;
                case "设备任务":
                    mView.toQualityActivity("设备任务");
                    break;
                case "巡查任务":
                    mView.toQualityActivity("巡查任务");
                    break;
                case "安全任务":
                    mView.toQualityActivity("安全任务");
                    break;
                case "环境任务":
                    mView.toQualityActivity("环境任务");
                    break;
                // Unmatched names, including tiles that createMainBean built for a name with no
                // case here, are silently ignored.
                default:
                    break;
            }
        }
    }

    /**
     * 切换机构的提示
     */
    @Override
    public void switchProject() {
        // Five stores must all be empty: quality checks, quality improvements, equipment
        // maintenances, equipment patrols and inspection plan tasks. If any of them holds records
        // the picker is not requested. Instead the user sees a message, and the upload screen
        // opens 1000 ms later through x.task().postDelayed, so the message appears before the
        // screen changes.
        List<QualityCheck> qualityCheck = mQualityModel.findAllChecks();
        List<QualityImprovement> qualityImprovement = mQualityModel.findAllImprovements();
        List<EquipmentMaintenance> equipmentMaintenance = mEquipmentModel.findAllMaintenances();
        List<EquipmentPatrol> equipmentPatrol = mEquipmentModel.findAllPatrols();
        List<TaskBean> taskBeans = mInspectionPlanModel.updateInspectionPlanList();
        if (AppUtils.isListEmpty(qualityCheck) && AppUtils.isListEmpty(qualityImprovement) && AppUtils.isListEmpty(equipmentMaintenance) && AppUtils.isListEmpty(equipmentPatrol) && AppUtils.isListEmpty(taskBeans)) {
            // The organization list is requested from the view only when nothing is pending.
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

    //走到下载的页面
    @Override
    public void toDownload() {
        // Same gate as switchProject, including the inspection plan tasks from
        // updateInspectionPlanList. Any non-empty list sends the user to upload instead of
        // download.
        List<QualityCheck> qualityCheck = mQualityModel.findAllChecks();
        List<QualityImprovement> qualityImprovement = mQualityModel.findAllImprovements();
        List<EquipmentMaintenance> equipmentMaintenance = mEquipmentModel.findAllMaintenances();
        List<EquipmentPatrol> equipmentPatrol = mEquipmentModel.findAllPatrols();
        List<TaskBean> taskBeans = mInspectionPlanModel.updateInspectionPlanList();
        if (AppUtils.isListEmpty(qualityCheck) && AppUtils.isListEmpty(qualityImprovement) && AppUtils.isListEmpty(equipmentMaintenance) && AppUtils.isListEmpty(equipmentPatrol) && AppUtils.isListEmpty(taskBeans)) {
            mView.toDownload();
        } else {
            mView.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            // The posted Runnable calls mView after the 1000 ms delay, so the view must still
            // accept calls when it fires.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.toUpload();
                }
            }, 1000);
        }
    }

    //走到上传页面
    @Override
    public void toUpload() {
        // Goes straight to upload, with no pending-record check.
        mView.toUpload();
    }

    @Override
    public void logout() {
        // A stored login user leads to the login screen. With none, "退出失败,请重试" (logout failed,
        // please retry) is shown. No user data is cleared in this method.
        if (mUserModel.hasLoginUser()) {
            mView.toLogin();
        } else {
            mView.showMsg("退出失败,请重试");
        }
    }

    @Override
    public void setOACheckCount(int count) {

    }

    @Override
    public void setBussCheckCount(int count) {

    }

    @Override
    public void setQualityCheckCount() {

    }

    @Override
    public void setQualityImprovementCount() {

    }

    @Override
    public void setEquipmentMainenanceCount() {
    }

    @Override
    public void setEquipmentPatrolCount() {

    }

    @Override
    public void setNewsList(List<NewsInfoBean> list) {

        // A null list becomes an empty one, so saveAllNews always receives a non-null list.
        if (list == null) {
            list = new ArrayList<NewsInfoBean>();
        }
        mNewsModel.saveAllNews(list);
    }

    @Override
    public void setWaitReadNewsCount() {

    }

    @Override
    public void setWaitDispatchSingleCount(int count) {
    }

    @Override
    public void setWaitDealSingleCount(int count) {
    }

    @Override
    public void setWaitRobSingleCount(int count) {
    }

    @Override
    public void setOnLineSMSCount(int count) {
    }

    @Override
    public void getWorkCount(int count) {
    }

    @Override
    public void setCloseCount(int count) {
    }

    @Override
    public void getVillage(Community community) {
        //定义一个数据集合来接收
        List<Community> listinfo = new ArrayList<Community>();

        // Children are searched in commListSum, so showProjectList must have stored the flat list
        // first. For a code of length 4 or more, a child is a code exactly two characters longer
        // that starts with it. For example, parent "0101" keeps "010101" but not "01010101" (four
        // longer) or "020101" (different prefix). The length tests run before substring, so
        // substring never exceeds a child's length.
        if (community.getOrganCode().length() >= 4) {
            for (Community bean : commListSum) {
                //一,组织机构小区/项目长度>=4

                if (bean.getOrganCode().length() > community.getOrganCode().length() && bean.getOrganCode().length() == community.getOrganCode().length() + 2 && bean.getOrganCode().substring(0, community.getOrganCode().length()).equals(community.getOrganCode())) {
                    //扔进集合
                    listinfo.add(bean);
                }
            }
        } else {//二,组织机构小区/项目长度<4
            // For codes shorter than 4, children are the four-character codes that start with the
            // parent: "01" keeps "0101" and "0102" but not "0201" or "010101". The length-4 test
            // runs first, and the parent is shorter than 4, so the substring is always in range.
            for (Community bean : commListSum) {
                if (bean.getOrganCode().length() == 4 && bean.getOrganCode().substring(0, community.getOrganCode().length()).equals(community.getOrganCode())) {
                    //扔进集合
                    listinfo.add(bean);
                }
            }
        }
        // No children means the tapped node is a leaf community. It is applied at once and the
        // level stack is cleared, so the next picker session starts empty. Otherwise the children
        // are shown and pushed as a new level, which getBack can pop later.
        if (AppUtils.isListEmpty(listinfo)) {
            //走到这里说明选中的是小区/项目=相当于选中了小区可以走下一步了
            selectCommunity(community);
            backList.clear();
        } else {
            //走到这里说明选中的是机构
            mView.showProjectList(listinfo);   //可选小区
            backList.add(listinfo);
        }
    }

    @Override
    public void getBack() {
        // The bottom level is never popped. With size 3 the top level is removed and index 1 is
        // shown. With size 1 or 0 nothing happens and the current list stays on screen.
        if (backList != null && (backList.size() - 1) > 0) {
            backList.remove(backList.size() - 1);
            mView.showProjectList(backList.get(backList.size() - 1));
        }
    }

    @Override
    public void setWaitTaskNum(int count) {
        // Appends the count unit: 5 becomes "5条".
        mView.setWaitTaskCountText(count + "条");
    }

    @Override
    public void setInspectionPlanCount() {
        // This only starts loading plans. No count is passed to the view here.
        mInspectionPlanModel.loadInspectionPlanList();
    }

    @Override
    public void setRectificationCount(Integer integer) {

    }

    @Override
    public void switchView(int id) {
        // 0 selects the home tab and 1 selects the user tab; each swaps the selected colour and
        // drawable between the two tabs. Any other id leaves both tab styles unchanged but is
        // still forwarded to the view below.
        switch (id) {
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
        }
        mView.switchView(id);
    }

    @Override
    public void toInternalInformationActivity() {
        // Forwards directly to the view, with no checks.
        mView.toInternalInformationActivity();

    }

    @Override
    public void setOnLineSMSList(List<InternalInformationListBean> beanList) {
        // Only the first item feeds the notice bar, using its title and issue date. A null or
        // empty list leaves the previous notice text unchanged.
        if (beanList != null && beanList.size() > 0) {
            String msg = beanList.get(0).getTitle();
            String data = beanList.get(0).getIssueDate();
            mView.setNoticeText(msg);
            mView.setNoticeDateText(data);
        }
    }

    @Override
    public void setDeskTopList(List<AppDesktopBean> beans, List<AppModuleBean> beanList) {
        //当前机构下面的所有模块
        if (AppUtils.isListEmpty(beanList)) {
            // Returning here happens before any field is assigned, so the previous moduleBeans,
            // mainList and on-screen tiles all remain.
            return;
        }
        // The caller's list reference is stored as is, not copied.
        this.moduleBeans = beanList;

        //手动设置的实体集合
        List<MainBean> mainBeanList = new ArrayList<>();
        //遍历集合,拿到循环中的AppModuleBean 的getName()
        for (AppModuleBean bean : beanList) {

            //去创建MainBean,
            MainBean mainBean = createMainBean(bean.getName(), bean.getSubmodules());
            // One group is created per module, in the order received. createMainBean keeps only
            // submodule names it knows, so a module with no known names still appears as an empty
            // group.
            mainBeanList.add(mainBean);   //遍历
        }

        // For the three version types on this line, an extra group with two hand-built submodules
        // is appended after the received groups. The hand-built beans are given only a name; their
        // badge and memo keep whatever SubmodulesBean's constructor sets.
        if (App.getApplication().getString(R.string.VERSION_TYPE).equals("baoli") || App.getApplication().getString(R.string.VERSION_TYPE).equals("baoli_test") || App.getApplication().getString(R.string.VERSION_TYPE).equals("baoli_tw")) {

            //手动添加数据
            List<AppModuleBean.SubmodulesBean> SubmodulesBean = new ArrayList<>();

            //手动组装的数据
            AppModuleBean.SubmodulesBean bean = new AppModuleBean.SubmodulesBean();
            bean.setName("在线客户查询");
            AppModuleBean.SubmodulesBean bean2 = new AppModuleBean.SubmodulesBean();
            bean2.setName("客户推广");
            SubmodulesBean.add(bean);
            SubmodulesBean.add(bean2);

            //手动添加在线客户字段
            MainBean mainBean = createMainBean("其他应用", SubmodulesBean);
            // This group goes through the same createMainBean filter. Under "其他应用" that filter
            // drops the promotion tile for one other version type, which is not among the three
            // listed here, so both tiles are kept.
            mainBeanList.add(mainBean);
        }

        // The same list object is stored here and handed to the view.
        this.mainList = mainBeanList;
        mView.setMainEntity(mainBeanList);

    }

    /**
     * Maps a module name to a group, and each known submodule name within that group to a tile
     * with a fixed icon, carrying the badge and memo received. Unknown module names produce a
     * group with no tiles. Unlisted submodule names are skipped, and duplicates produce duplicate
     * tiles. A tile appears only under its own group: for example, "办公审批" sent under "客户管理" is
     * dropped.
     */
    private MainBean createMainBean(String name, List<AppModuleBean.SubmodulesBean> beans) {
        //实例化一个MainBean
        MainBean mainBean = new MainBean(name);

        //注意
        // beans  当前机构下面的所有数据的集合
        //bean 相当于当前机构下面的所有数据的bean

        switch (name) {
            case "办公管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "办公审批":
                            // The tile's name is what dispatchFun switches on later, so tile names
                            // here and dispatch case labels must stay identical, or the tile shows
                            // but does nothing.
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_bangongshenpi, bean.getMemo()));
                            break;
                        case "业务审批":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_yewushenpi, bean.getMemo()));
                            break;
                        case "信息公告":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_xinxigonggao, bean.getMemo()));
                            break;
                        case "请假申请":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_qingjiashenqing, bean.getMemo()));
                            break;
                        case "领料申请":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_lingliaoshenqing, bean.getMemo()));
                            break;
                        case "库存查询":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_kucunchaxun, bean.getMemo()));
                            break;
                        case "工作日志":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_gongzuorizhi, bean.getMemo()));
                            break;
                        case "通讯查询":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_tongxunchaxun, bean.getMemo()));
                            break;
                    }
                }
                break;
            // The renovation audit tile is listed under customer management, even though its
            // dispatch opens an audit web page.
            case "客户管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "欠费管理":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_kehujiaofei, bean.getMemo()));
                            break;
                        case "拜访管理":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_kehudiaocha, bean.getMemo()));
                            break;
                        case "客户查询":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_kehuchaxun, bean.getMemo()));
                            break;
                        case "车位查询":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_cheweichaxun, bean.getMemo()));
                            break;
                        case "装修审核":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_zhuangxiushenhe, bean.getMemo()));
                            break;
                    }
                }
                break;

            // The report group covers the indoor, public-area, pool, handling, search, closing,
            // warning and audit tiles.
            case "报事管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "户内报事":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_huneibaoshi, bean.getMemo()));
                            break;
                        case "公区报事":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_gongqubaoshi, bean.getMemo()));
                            break;
                        case "工单池":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_gongdanchi, bean.getMemo()));
                            break;
                        case "报事处理":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_baoshichuli, bean.getMemo()));
                            break;
                        case "报事查询":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_baoshichaxun, bean.getMemo()));
                            break;
                        case "报事关闭":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_baoshiguanbi, bean.getMemo()));
                            break;
                        case "报事预警":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_baoshiyujing, bean.getMemo()));
                            break;
                        case "报事审核":
                            // The report audit tile is the one report tile whose dispatch builds a
                            // web URL instead of opening a native screen.
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_baoshishenhe, bean.getMemo()));
                            break;
                    }
                }
                break;
            // Engineering covers equipment patrol, maintenance, monitoring, search and both kinds
            // of meter reading.
            case "工程管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "设备巡检":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_shebeixunjian, bean.getMemo()));
                            break;
                        case "设备维保":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_shebeiweibao, bean.getMemo()));
                            break;
                        case "设备监控":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_shebeijiankong, bean.getMemo()));
                            break;
                        case "设备查询":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_shebeichaxun, bean.getMemo()));
                            break;
                        case "户内抄表":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_huneichaobiao, bean.getMemo()));
                            break;
                        case "公区抄表":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_gongquchaobiao, bean.getMemo()));
                            break;
                    }
                }
                break;
            // Security management also holds the renovation release tile.
            case "安全管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {

                        case "安全巡更":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_anquanxungeng, bean.getMemo()));
                            break;
                        case "消防巡检":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_xiaofangxunjian, bean.getMemo()));
                            break;

                        case "装修放行":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_decorate_pass, bean.getMemo()));
                            break;
                    }
                }
                break;

            // The environment group's four tiles correspond to the four environment models cleared
            // in selectCommunity.
            case "环境管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "环境保洁":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_huanjingbaojie, bean.getMemo()));
                            break;
                        case "绿化养护":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_lvhuayanghu, bean.getMemo()));
                            break;
                        case "四害消杀":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_sihaixiaosha, bean.getMemo()));
                            break;
                        case "垃圾清运":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_lajiqingyun, bean.getMemo()));
                            break;
                    }
                }
                break;

            case "巡查管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "公区巡查":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_gongquxuncha, bean.getMemo()));
                            break;
                        case "空房巡查":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_kongfangxuncha, bean.getMemo()));
                            break;
                        case "装修巡查":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_zhuangxiuxuncha, bean.getMemo()));
                            break;
                    }
                }
                break;

            // The same two house-inspection tiles are also accepted under quality management
            // below, so they show whichever of the two modules they arrive under.
            case "验房管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "验房计划":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_yanfangjihua, bean.getMemo()));
                            break;
                        case "验房整改":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_yanfangzhenggai, bean.getMemo()));
                            break;
                    }
                }
                break;

            case "品质管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    switch (bean.getName()) {
                        // Quality management repeats the house-inspection cases and adds quality
                        // check and point search.
                        case "验房计划":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_yanfangjihua, bean.getMemo()));
                            break;
                        case "验房整改":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_yanfangzhenggai, bean.getMemo()));
                            break;
                        case "品质核查":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_pinzhihecha, bean.getMemo()));
                            break;
                        case "点位查询":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_dianweichaxun, bean.getMemo()));
                            break;
                    }
                }
                break;

            // Duty management covers the handover and duty information tiles, which share one
            // dispatch method with opposite flags.
            case "值班管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "交班信息":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.succeed, bean.getMemo()));
                            break;
                        case "值班信息":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.on_duty, bean.getMemo()));
                            break;
                    }
                }
                break;

            // Each task-tracking tile dispatches to toQualityActivity with its own name.
            case "任务状态跟踪":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "品质任务":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.pinzhi_task, bean.getMemo()));
                            break;
                        case "设备任务":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.shebei_task, bean.getMemo()));
                            break;
                        case "巡查任务":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.xuncha_task, bean.getMemo()));
                            break;
                        case "安全任务":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.anquan_task, bean.getMemo()));
                            break;
                        case "环境任务":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.huanjing_task, bean.getMemo()));
                            break;
                    }
                }
                break;

            case "其他应用":
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "在线客户查询":
                            mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_zaixiankehuchaxun, bean.getMemo()));
                            break;
                        case "客户推广":
                            //按版本过滤
                            if (!App.getApplication().getString(R.string.VERSION_TYPE).equals("hejia")) {
                                mainBean.tagInfoList.add(createMainInfoBean(bean.getBadge(), bean.getName(), R.mipmap.p_kehutuiguang, bean.getMemo()));
                            }
                            break;

                    }

                }
                break;

        }
        // Always returns a group, even when no submodule matched, so setDeskTopList adds one entry
        // per module.
        return mainBean;
    }

    //去构建第二个列表页item实体 每一item实体表示在请求条数的左上角或者角标
    private MainInfoBean createMainInfoBean(long badge, String name, int id, String mom) {
        // The constructor takes the values in a different order from this method's parameters:
        // badge, icon id, name, memo.
        return new MainInfoBean(badge, id, name, mom);
    }


    @Override
    public void setWarningCount(int count) {

    }

    @Override
    public BroadcastReceiver getWifiStatusReceiver() {
        //防止出现多个wifi监听实例
        if (mWifiStatusReceiver == null) {
            // Created on the first call and then returned on every later call.
            mWifiStatusReceiver = new WifiStatusReceiver();
        }
        return mWifiStatusReceiver;
    }

    @Override
    public void dialogDismiss() {
        // The stored user is read without a null check, so a user must already be saved before the
        // picker dialog can close. While the organ code is blank the dialog stays open and "请选择机构"
        // (please select an organization) is shown.
        UserInfo userInfo = mUserModel.getUserInfo();
        if (AppUtils.isBlank(userInfo.getOrganCode())) { //判断用户当前机构Code是否为空
            mView.showMsg("请选择机构");
        } else {
            mView.dialogDismiss();
        }
    }

    @Override
    public void showProjectList(List<Community> list) {
        //删除数据库中的机构
        mCommunityModel.deleteAll();
        if (AppUtils.isListEmpty(list)) {
            // "没有机构可以切换" means there is no organization to switch to.
            mView.showMsg("没有机构可以切换");
        } else {

            // getVillage searches this flat list. The reference is kept, not copied.
            commListSum = list;    //记录当前机构下面的所有项目列表  记录到commListSum中


            //需要定义两个集合
            List<Community> listinfo1 = new ArrayList<Community>();
            List<Community> listinfo2 = new ArrayList<Community>();

            // Stored communities are replaced by the full list before it is split into levels.
            mCommunityModel.saveAll(list);
            for (Community bean : list) {
                // Codes of length 2 go to setTvFirm, whatever the version type.
                if (bean.getOrganCode().length() == 2) {
                    listinfo1.add(bean);
                }

                // The first picker level depends on the version type. For the two types on this
                // line it is the length-2 codes, the same as listinfo1; for every other type it is
                // the length-4 codes. getVillage then descends from whichever node is tapped.
                if (x.app().getString(R.string.VERSION_TYPE).equals("baoli") || x.app().getString(R.string.VERSION_TYPE).equals("baoli_test")) {
                    if (bean.getOrganCode().length() == 2) {
                        listinfo2.add(bean);
                    }
                } else {
                    if (bean.getOrganCode().length() == 4) {
                        listinfo2.add(bean);
                    }
                }
            }

            mView.setTvFirm(listinfo1);
            // Pushed as a level on backList. getBack never pops below the bottom entry.
            backList.add(listinfo2);  //本机构下可切换的列表
            mView.showProjectList(listinfo2);
        }
    }

    @Override //小区选择机构
    public void selectCommunity(Community community) {
        // A null community shows "数据异常" (data error) and changes nothing.
        if (community == null) {
            mView.showMsg("数据异常");
        } else {
            // All tables are cleared first, so even the null-user branch below runs after the
            // wipe.
            DatabaseHelper.getInstance().clearAllTables(); //删除所有数据
            UserInfo userInfo = mUserModel.getUserInfo();  //查询到用户信息
            if (userInfo == null) {
                mView.showMsg("身份验证出错,请重新登录");
                mView.toLogin();
            } else {
                // CommID comes from InPopedom through Integer.parseInt, which throws
                // NumberFormatException for a null or non-numeric value: "12" gives 12, while
                // "12a" throws. Both organ code fields take the community's organ code, and the
                // parent code is copied as well.
                userInfo.setCommID(Integer.parseInt(community.getInPopedom()));
                userInfo.setOrganCode(community.getOrganCode());
                userInfo.setOrganCorpCode(community.getOrganCode());
                userInfo.setPrentOrganCode(community.getPrentOrganCode());
                // Saved before the reloads, so initMainEntity at the end reads this updated user
                // and organ code.
                mUserModel.saveUserInfo(userInfo);
                String commName = community.getOrganName(); //定义一个组织机构变量
                AppConfig appConfig = AppConfig.getInstance();
                // init later reads this name through getCommNameOrDefault to set the title.
                appConfig.setCommName(commName);
                mView.showMsg("切换机构为：" + commName);
                mView.setTitle(commName); //显示
                mUserModel.hasUserInfo();
                mQualityModel.hasPendingChecks();
                mEquipmentModel.hasRecords();


                // Local task stores are emptied after the switch: plans, public-area data, and the
                // equipment task store under each of the keys "1", "2" and "3".
                mInspectionPlanModel.deleteAll();  //计划数据删除
                mPubLickBeanModel.deleteAll();    //公区数据删除
                mEquipmentTaskBeanModel.deleteAll("1");
                mEquipmentTaskBeanModel.deleteAll("2");
                mEquipmentTaskBeanModel.deleteAll("3");


                // The five patrol stores are emptied too. None of them is part of the
                // pending-upload check in switchProject, so their records are removed without that
                // prompt.
                mSecureBeanModel.deleteAll();    //安全巡更删除
                mAmbientBeanModel.deleteAll();    //环境保洁删除
                mGreenBeanModel.deleteAll();    //绿化养护删除
                mPestBeanModel.deleteAll();    //四害消杀删除
                mTrashBeanModel.deleteAll();    //垃圾清运删除


                // Rereads the saved user, then requests modules, sets the organ code and reloads
                // news for the new community.
                initMainEntity();
            }
        }
    }

    @Override
    public void checkTimeDiffenerces() {
        // Forwards directly to the view.
        mView.checkTimeDiffenerces();
    }
}
