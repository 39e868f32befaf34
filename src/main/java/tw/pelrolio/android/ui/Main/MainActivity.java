/*
 * Runs the app's main screen as the view half of a presenter pairing: onCreate builds a
 * MainPresenterImpl around this activity and calls init, and from then on the presenter drives the
 * screen by calling the MainView methods implemented here. The activity sets up a two-tab pager,
 * shows a project-switch dialog, and opens feature screens with single-top intents. It also issues
 * network requests through addRequest and passes the parsed results back to the presenter. The
 * dialog builder, dialog and project adapter are created lazily and kept for reuse, and onResume
 * refetches base info and reschedules the push job on every resume.
 */
package tw.pelrolio.android.ui.Main;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.adapter.Main.MainAdapter;
import tw.pelrolio.android.adapter.Main.ProjectAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ViewPagerTabBinding;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.Main.MouduleProfessionPowerBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.service.JPushJobSchedulerService;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.BlueToochDeviceList.BlueToochDeviceListActivity;
import tw.pelrolio.android.ui.DecisionSupport.DecisionSupportActivity;
import tw.pelrolio.android.ui.Decorate.DecoratePlanActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.Main.Fragment.MainBaoLiFragment;
import tw.pelrolio.android.ui.Main.Fragment.MainNewFragment;
import tw.pelrolio.android.ui.Main.Fragment.MainUserFragment;
import tw.pelrolio.android.ui.Main.Presenter.Impl.MainPresenterImpl;
import tw.pelrolio.android.ui.Main.Presenter.MainPresenter;
import tw.pelrolio.android.ui.Main.View.MainView;
import tw.pelrolio.android.ui.News.NewsActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckActivity;
import tw.pelrolio.android.ui.Quality.QualityImprovementActivity;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleActivity;
import tw.pelrolio.android.ui.Report.ReportWarningActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.User.UserCenterActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionReformActivity;
import tw.pelrolio.android.ui.internalInformation.InternalInformationActivity;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.util.UpdateChecker;

/**
 * Serves as the MainView for the presenter, as the item-click target for MainAdapter, and as the
 * click listener for the buttons in the project-switch dialog.
 */
public class MainActivity extends BaseActivity implements
        View.OnClickListener, MainAdapter.OnMainInfoClickListener,
        MainView {
    /**
     * Binding for layout_main_new; initViewPager and switchView reach the tab layout and view
     * pager through it.
     */
    private ViewPagerTabBinding mBinding;
    private ArrayList<Fragment> pageViews;
    private MainPresenter mPresenter;
    private MainAdapter mAdapter;

    /**
     * The dialog builder and its inflated view are built once, on the first showProjectList call,
     * and reused after that.
     */
    private AlertDialog.Builder builder;
    /**
     * Created once from builder and reused; dialogDismiss calls dismiss on it, so showProjectList
     * must have run at least once before that.
     */
    private AlertDialog dialogs;
    /**
     * Backs the list inside the project-switch dialog; later showProjectList calls only replace
     * its data.
     */
    private ProjectAdapter mProjectAdapter;
    /**
     * Community list supplied through setTvFirm; its first element is used as the dialog header
     * and as the target of a header long-press.
     */
    private List<Community> head;
    /**
     * Keeps the clock-skew dialog from being stacked: it is set when the dialog is shown and
     * cleared only when the user confirms.
     */
    private boolean isShowTimeDialog = false;

    private Notification.Builder notificationBuilder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The content view is bound before the presenter is created, so any view callback the
        // presenter makes from init finds mBinding already assigned.
        mBinding = DataBindingUtil.setContentView(MainActivity.this, R.layout.layout_main_new);
        mPresenter = new MainPresenterImpl(this);
        // The presenter starts here and calls back into this activity through the MainView
        // methods.
        mPresenter.init();
    }

    @Override
    public void initRecyclerView() {

    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initViewPager() {
        // Builds exactly two tabs: a home fragment in position 0 and the user fragment in position
        // 1. switchView indices follow this order.
        List<TitledFragmentViewPagerAdapter.TitledFragment> tabs = new ArrayList<>();
        MainNewFragment fristFragment = new MainNewFragment();
        MainBaoLiFragment fristFragment2 = new MainBaoLiFragment();
        MainUserFragment secondFragment = new MainUserFragment();
        // The VERSION_TYPE string resource decides which home fragment is used. A value starting
        // with "baoli" adds MainBaoLiFragment, and any other value adds MainNewFragment. Both
        // fragments are constructed, but only one of them is added.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) {
            tabs.add(new TitledFragmentViewPagerAdapter.TitledFragment("首页", fristFragment2));
        } else {
            tabs.add(new TitledFragmentViewPagerAdapter.TitledFragment("首页", fristFragment));
        }
        tabs.add(new TitledFragmentViewPagerAdapter.TitledFragment("我的", secondFragment));
        // The tab layout is linked to the pager before the adapter is created. The adapter object
        // is not kept in a field; its constructor receives the fragment manager, the pager and the
        // tab list.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        new TitledFragmentViewPagerAdapter
                (getSupportFragmentManager(), mBinding.viewPager, tabs);
        // Icons are set only after the adapter exists, so tabs 0 and 1 are present. requireNonNull
        // throws a NullPointerException if either tab is missing.
        Objects.requireNonNull(mBinding.tabLayout.getTabAt(0)).setIcon(R.drawable.home_new);
        Objects.requireNonNull(mBinding.tabLayout.getTabAt(1)).setIcon(R.drawable.home_user_new);
    }


    @Override
    public void initListener() {

    }

    @Override
    public void setTvMainHomeTextColor(int color) {
    }

    @Override
    public void setTvMainHomeDrawable(int rid) {
    }

    @Override
    public void setTvMainUserTextColor(int color) {
    }

    @Override
    public void setTvMainUserDrawable(int rid) {
    }

    @Override
    public void setMainEntity(List<MainBean> mainEntity) {
        // Forwards the menu entries to mAdapter and does nothing else.
        mAdapter.setData(mainEntity);
    }

    @Override
    public void setCurrOrganCode(String rightCode) {
        mAdapter.setCurrOrganCode(rightCode);
    }

    @Override
    public void getProject() {
    }

    @Override
    public void setTvFirm(List<Community> firm) {
        // Only stores the list; the dialog header reads it when showProjectList first builds the
        // dialog.
        this.head = firm;
    }

    /**
     * 显示项目切换列表
     */
    @Override
    public void showProjectList(List<Community> list) {
        if (mProjectAdapter == null) {
            mProjectAdapter = new ProjectAdapter(this, list);
        }
        mProjectAdapter.setData(list);
        // A null head becomes an empty list. On the first build, head must still hold at least one
        // element, because head.get(0) would otherwise throw IndexOutOfBoundsException.
        if (head == null) {
            head = new ArrayList<>();
        }
        if (builder == null) {

            builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_project, null);
            TextView tvCancel = (TextView) view
                    .findViewById(R.id.tv_cancel);
            TextView tvHead = (TextView) view
                    .findViewById(R.id.head_office);
            TextView tvBack = (TextView) view
                    .findViewById(R.id.tv_back);
            // Both buttons are routed to onClick(View), which hands them to the presenter as
            // getBack and dialogDismiss.
            tvBack.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            tvHead.setText(head.get(0).getOrganName());
            builder.setView(view);
            // The dialog cannot be closed by Back or by tapping outside it. It closes only through
            // the presenter, for example via the cancel button and dialogDismiss.
            builder.setCancelable(false);
            ListView lv = (ListView) view.findViewById(R.id.lv_list);
            lv.setAdapter(mProjectAdapter);
            // A tap passes the community to getVillage, and a long-press goes through the
            // length-filtered selectCommunity path below.
            lv.setOnItemClickListener(lister);
            lv.setOnItemLongClickListener(longClic);
            tvHead.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long-press on the header always selects the first community in head, with
                    // no organ-code length check.
                    mPresenter.selectCommunity(head.get(0));
                    return true;
                }
            });
        }

        if (dialogs == null) {
            // The dialog is created only once. Later calls reuse the same instance, with its list
            // adapter already updated above.
            dialogs = builder.create();
        }
        dialogs.show();
    }

    /**
     * Long-press selects a community only when its organ code is 2 or 4 characters long. For
     * example, a code "0101" (length 4) is selected, while a 3-character code is ignored.
     * Returning true consumes the event, so the tap handler does not also fire.
     */
    AdapterView.OnItemLongClickListener longClic = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Community item = mProjectAdapter.getCommunity(position);
            if (item.getOrganCode().length() == 4 || item.getOrganCode().length() == 2) {
                mPresenter.selectCommunity(item);
            }
            return true;
        }
    };

    /**
     * A plain tap never selects a community; it only passes the tapped item to the presenter's
     * getVillage.
     */
    AdapterView.OnItemClickListener lister = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Community item = mProjectAdapter.getCommunity(position);
            mPresenter.getVillage(item);
        }
    };

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity if it is already on top of the stack
        // instead of starting a second copy. Every launcher in this class sets the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, LoginActivity.class);
        startActivity(intent);
        // finish removes the main screen, so Back from the login screen does not return here.
        finish();
    }

    @Override
    public void toWebView(String dynamicUrl) {
        Intent intent2 = new Intent();
        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.setClass(MainActivity.this, MyWebViewActivity.class);
        // This launch puts the address under the extra key "Url", whereas toMyWebViewActivity uses
        // "dynamic". The web activity therefore receives different keys depending on which method
        // opened it.
        intent2.putExtra("Url", dynamicUrl);
        startActivity(intent2);
    }

    @Override
    public void toDownload() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, DownloadActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUpload() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, UploadActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentMaintenaceActivity() {
    }

    @Override
    public void toEquipmentPatrolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, EquipmentPatrolActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportRobSingleActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, ReportRobSingleActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportDispatchSingleActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, ReportDispatchSingleActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportDealActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, ReportDealActivity.class);
        startActivity(intent);
    }

    @Override
    public void clearRequest() {

    }

    @Override
    public void toOnLineSMSActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, OnLineSMSActivity.class);
        startActivity(intent);
    }

    @Override
    public void toBlueToochDeviceListActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, BlueToochDeviceListActivity.class);
        startActivity(intent);
    }

    @Override
    public void toPointSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, PointSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, EquipmentSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toComplainSearchActivity() {

    }

    @Override
    public void toReportSearchActivity(boolean isComplaints) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, ReportSearchActivity.class);
        // The boolean is passed to the search screen under "isComplaints", so one activity serves
        // both search variants.
        intent.putExtra("isComplaints", isComplaints);
        startActivity(intent);
    }

    @Override
    public void toReportAcceptActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, ReportAcceptActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportOrderPoolActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, ReportOrderPoolActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportCloseActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, ReportCloseActivity.class);
        startActivity(intent);
    }

    @Override
    public void registWifiStatusReceiver(BroadcastReceiver wifiSwitchReceiver) {
        // Registers the receiver held by the presenter for the connectivity-change broadcast
        // action. Each call registers it once more.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mPresenter.getWifiStatusReceiver(), myIntentFilter);
    }

    @Override
    public void dialogDismiss() {
        // Assumes dialogs was created by an earlier showProjectList call; before that the field is
        // still null.
        dialogs.dismiss();
    }

    @Override
    public void toReportWarningActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, ReportWarningActivity.class);
        startActivity(intent);
    }

    @Override
    public void toSelfExaminationActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, SelfExaminationActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInspectionPlanActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, InspectionPlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInspectionReformActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, InspectionReformActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInternalInformationActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, InternalInformationActivity.class);
        startActivity(intent);
    }

    @Override
    public void toDecorateQueryActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, DecoratePlanActivity.class);
        startActivity(intent);
    }

    @Override
    public void setNoticeText(String text) {

    }

    @Override
    public void toMyWebViewActivity(String dynamic) {
        Intent intent2 = new Intent();
        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.setClass(MainActivity.this, MyWebViewActivity.class);
        intent2.putExtra("dynamic", dynamic);
        startActivity(intent2);
    }

    @Override
    public void switchView(int index) {
        // Scrolls smoothly to the page. Index 0 is the home tab and 1 is the user tab, as built in
        // initViewPager.
        mBinding.viewPager.setCurrentItem(index, true);
    }

    @Override
    public void setCurrMonthAndDay(String month, String date) {
    }

    @Override
    public void setWaitTaskCountText(String text) {
    }

    @Override
    public void getOnLineSMSList(int type, String code, int OrganCode, int MsgID) {

    }

    @Override
    public void getBaseInfo() {
        // The reply arrives as a raw string and is parsed in two steps. It is first read as the
        // BaseResponseBean envelope, and then the string form of its data is parsed again into
        // BaseInfoBean.
        addRequest(PropertyRequests.getBaseInfo2(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String o) {
                Type type = new TypeToken<BaseResponseBean>() {
                }.getType();
                BaseResponseBean responseBean = new Gson().fromJson(o, type);
                // On success the bean is handed to the presenter to store. When result is false,
                // the data's string form is shown as the error message.
                if (responseBean.isResult()) {
                    showMsg("数据初始化成功");
                    Type type2 = new TypeToken<BaseInfoBean>() {
                    }.getType();
                    BaseInfoBean baseInfoBean = new Gson().fromJson(responseBean.getData().toString(), type2);
                    mPresenter.saveBaseInfoBean(baseInfoBean);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onStart() {
                // A progress message is shown when the request starts; the success and failure
                // callbacks each show their own message afterwards.
                showMsg("初始化数据任务中");
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netChanged, String msg) {
                showMsg("数据初始化失败");
            }
        });
    }

    @Override
    public void getMoudulePermissionData() {
        // Uses the same two-step parse as getBaseInfo, but the data here is read as a list of
        // MouduleProfessionPowerBean. A network failure produces no message and leaves the
        // presenter unchanged.
        addRequest(PropertyRequests.getModulePermissions(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String o) {
                Type type = new TypeToken<BaseResponseBean>() {
                }.getType();
                BaseResponseBean responseBean = new Gson().fromJson(o, type);
                if (responseBean.isResult()) {
                    Type type2 = new TypeToken<List<MouduleProfessionPowerBean>>() {
                    }.getType();
                    List<MouduleProfessionPowerBean> list = new Gson().fromJson(responseBean.getData().toString(), type2);
                    mPresenter.saveMouduleProfessionPower(list);
                } else
                    showMsg(responseBean.getData().toString());
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netChanged, String msg) {

            }
        });
    }

    @Override
    public void setStatusBarLightMode(boolean isLightMode) {
        initStatusBar(isLightMode);
    }

    //加载新闻
    @Override
    public void loadNews() {
        addRequest(PropertyRequests.getNewsList(), new BaseObserver2<BaseResponse<List<NewsInfoBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<NewsInfoBean>> response) {
                // Both a null response and a failed request end up as setNewsList(null), so the
                // presenter handles one empty case instead of two.
                if (response == null) {
                    mPresenter.setNewsList(null);
                } else
                    mPresenter.setNewsList(response.getData());
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netChanged, String msg) {
                mPresenter.setNewsList(null);
            }
        });
    }

    @Override
    public void checkTimeDiffenerces() {
        // The network call runs on an xUtils background task, because opening a connection on the
        // UI thread is not allowed.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    URL ur = new URL(getString(R.string.SERVICE_URL) + "Service.ashx");
                    URLConnection uc = ur.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    // getDate reads the Date header of the server response in epoch milliseconds;
                    // URLConnection returns 0 when the header is absent.
                    long ld = uc.getDate(); //取得网站日期时间
                    final long time = ld;
                    // Switches back to the UI thread, since the logging and dialog below touch the
                    // activity.
                    x.task().post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("time", time + "");
                            Log.e("dis", Math.abs(System.currentTimeMillis() - time) + "");
                            // The dialog appears only when the device clock and the server differ
                            // by more than 600000 ms, which is ten minutes. For example, a server
                            // time of 12:00:00 and a device time of 12:11:00 give 660000, so the
                            // dialog is shown, while 12:09:00 gives 540000 and returns early. It
                            // is also skipped if a dialog is already up.
                            if (isShowTimeDialog || Math.abs(System.currentTimeMillis() - time) <= 600000) {
                                return;
                            }
                            // The flag is set before the dialog is shown, so another check that
                            // finishes while it is open returns early.
                            isShowTimeDialog = true;
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("本地时间和服务器时间差异过大,由于安全策略限制,不允许继续执行任务,请转到系统设置->日期和时间->打开自动设置日期和时间功能");
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clearing the flag on confirm lets a later check show the
                                    // dialog again if the clock is still off after the user visits
                                    // the date settings screen.
                                    isShowTimeDialog = false;
                                    Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                                    startActivity(intent);
                                }
                            });
                            builder.setCancelable(false);
                            // Showing a dialog on a finishing activity fails because its window is
                            // going away, so the dialog is only built into view while the activity
                            // is alive.
                            if (!isFinishing()) {
                                builder.create().show();
                            }
                        }
                    });
                } catch (IOException e) {
                    // A connection error is reported to the crash-reporting service and printed;
                    // no dialog is shown and the flag stays unchanged.
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void checkUpdate() {
        // A fresh UpdateChecker is built each call and given this activity as its context.
        UpdateChecker updateChecker = new UpdateChecker(this);
        updateChecker.checkUpdate();
    }

    /**
     * 调用一些查询动态数据的方法
     */
    @Override
    public void loadStatic() {
        // Some counts are computed by the presenter itself, while others come from the server
        // requests below. Each request's failure handler pushes 0, so a failed fetch resets that
        // badge instead of leaving an old value.
        mPresenter.setQualityCheckCount();
        mPresenter.setQualityImprovementCount();
        mPresenter.setEquipmentMainenanceCount();
        mPresenter.setEquipmentPatrolCount();
        mPresenter.setWaitReadNewsCount();
        addRequest(PropertyRequests.getMyWorkPoolNum(), new BaseObserver2<BaseResponse<Integer>>() {
            @Override
            protected void onSuccess(BaseResponse<Integer> response) {
                // The response data is passed through without a null check, unlike the warning
                // count request further down.
                mPresenter.getWorkCount(response.getData());
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netChanged, String msg) {
                mPresenter.getWorkCount(0);
            }
        });
        addRequest(PropertyRequests.getIncidentCountAfterAssign(), new BaseObserver2<BaseResponse<Integer>>() {
            @Override
            protected void onSuccess(BaseResponse<Integer> response) {
                mPresenter.setWaitDealSingleCount(response.getData());
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netChanged, String msg) {
                mPresenter.setWaitDealSingleCount(0);
            }
        });
        addRequest(PropertyRequests.getIncidentCloseListNum(), new BaseObserver2<BaseResponse<Integer>>() {
            @Override
            protected void onSuccess(BaseResponse<Integer> response) {
                mPresenter.setCloseCount(response.getData());
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netChanged, String msg) {
                mPresenter.setCloseCount(0);
            }
        });
        addRequest(PropertyRequests.getIncidentWarningCount(), new BaseObserver2<BaseResponse<WarningCountBean>>() {
            @Override
            protected void onSuccess(BaseResponse<WarningCountBean> response) {
                // Only this request guards against missing data. When data is null the warning
                // count is not updated at all, while a failed request sets it to 0.
                WarningCountBean data = response.getData();
                if (data != null)
                    mPresenter.setWarningCount(data.getWarningNum());
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netChanged, String msg) {
                mPresenter.setWarningCount(0);
            }
        });
        // This count sits between two server requests but comes from the presenter, not from the
        // network.
        mPresenter.setInspectionPlanCount();
        addRequest(PropertyRequests.getRectificationCount(), new BaseObserver2<BaseResponse<Integer>>() {
            @Override
            protected void onSuccess(BaseResponse<Integer> response) {
                mPresenter.setRectificationCount(response.getData());
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable t, boolean netChanged, String msg) {
                mPresenter.setRectificationCount(0);
            }
        });
    }

    @Override
    public void toNewsAtivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, NewsActivity.class);
        startActivity(intent);
    }

    @Override
    public void toDailyWorkActivity() {

    }

    @Override
    public void toDecisionSupportActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, DecisionSupportActivity.class);
        startActivity(intent);
    }

    @Override
    public void toUserCenterActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, UserCenterActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityCheckActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, QualityCheckActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityImprovementActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(MainActivity.this, QualityImprovementActivity.class);
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The sync item uses a custom TextView as its action view, so the click listener is
        // attached to that view rather than handled in onOptionsItemSelected.
        MenuItem menuItem = menu.findItem(R.id.action_sync);
        TextView view = (TextView) menuItem.getActionView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("注意");
                // The warning tells the user that syncing clears all task data, which is why the
                // choice is confirmed first.
                builder.setMessage("数据同步需要耗费一定的时间和大量的数据流量,并且会清空所有任务数据(包括已完成任务,如有已完成任务请先上传)");
                builder.setPositiveButton("下载数据", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.toDownload();
                    }
                });
                builder.setNegativeButton("上传数据", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.toUpload();
                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu selection falls through to the default handling, because the sync item manages its
        // own click.
        return super.onOptionsItemSelected(item);
    }

    //重写返回桌面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // main screen and its state stay alive. Other keys get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Base info is requested again on every resume, not only on first creation.
        mPresenter.getBaseInfo();
        // The push job is scheduled and the default notification shown on each resume as well.
        JPushJobSchedulerService.scheduleJob(this);
        JPushJobSchedulerService.showDefaultNotification(this);
    }


    @Override
    public void onClick(MainInfoBean item) {
        // Taps on main grid entries from MainAdapter are sent to the presenter, which picks the
        // action for the item.
        mPresenter.dispatchFun(item);
    }

    /**
     * The lint suppression covers using resource ids as switch case labels.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the two dialog buttons are handled here; views with any other id are ignored.
        switch (v.getId()) {
            case R.id.tv_back:
                mPresenter.getBack();
                break;
            case R.id.tv_cancel:
                mPresenter.dialogDismiss();
                break;
        }

    }
}
