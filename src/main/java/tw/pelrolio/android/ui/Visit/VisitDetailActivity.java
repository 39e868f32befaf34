/*
 * Shows the detail screen of one visit task: three tabbed fragments with count badges, plan and
 * real rate texts, and a button that completes the task. onCreate binds the layout and hands the
 * launch intent to a presenter built around this activity; the other contract methods are the view
 * side the presenter can call. initTabLayout has to run before setFragment and the badge setters,
 * because it creates the fragments, the badge list and, through setupWithViewPager, the tabs those
 * methods touch. Both server calls parse a response envelope first and then parse its data field
 * again into the concrete type. onResume and onRefresh reload through the presenter.
 */
package tw.pelrolio.android.ui.Visit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.bean.Visit.VisitDetailBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityVisitDetailBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.Contract.VisitDetailContract;
import tw.pelrolio.android.ui.Visit.Fragment.BespeakVisitFragment;
import tw.pelrolio.android.ui.Visit.Fragment.FinishVisitFragment;
import tw.pelrolio.android.ui.Visit.Fragment.UnVisitFragment;
import tw.pelrolio.android.ui.Visit.Impl.VisitDetailPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.badgeView.QBadgeView;

public class VisitDetailActivity extends BaseActivity implements VisitDetailContract.VisitDetailView {


    /**
     * Bundle key under which setFragment stores the task id for all three fragments; its value is
     * not the same as the key of the same name in VisitRegisterActivity.
     */
    public static final String mTaskId = "TaskId";

    private UnVisitFragment mUnVisitFragment;
    private BespeakVisitFragment mBespeakVisitFragment;
    private FinishVisitFragment mFinishVisitFragment;

    private VisitDetailContract.VisitDetailPresenter mPresenter;

    private ActivityVisitDetailBinding mBinding;

    /**
     * One badge per tab, indexed in tab order, so 0, 1 and 2 match the three fragments added in
     * initTabLayout; it stays null until initTabLayout runs.
     */
    private List<QBadgeView> mQBList;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // mBinding is assigned before the presenter is created and initialised, so any view method
        // reached from init finds it set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_visit_detail);

        mPresenter = new VisitDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.titleText.setText("拜访管理详情");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTabLayout() {
        // Tab order is fixed here: index 0, 1 and 2 in this list is also the index the badge
        // setters use for mQBList and getTabAt.
        List<TitledFragmentViewPagerAdapter.TitledFragment> mFragmentList = new ArrayList<>();
        mQBList = new ArrayList<>();
        mUnVisitFragment = new UnVisitFragment();
        mBespeakVisitFragment = new BespeakVisitFragment();
        mFinishVisitFragment = new FinishVisitFragment();
        mFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("未完成", mUnVisitFragment));
        mFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("已预约", mBespeakVisitFragment));
        mFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("已完成", mFinishVisitFragment));
        // The adapter is not kept in a field; it receives the ViewPager directly in its
        // constructor.
        new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, mFragmentList);
        // One badge per tab; a badge is bound to its tab view only when a count arrives.
        mQBList.add(getQBadgeView());
        mQBList.add(getQBadgeView());
        mQBList.add(getQBadgeView());
        // Tabs are built from the pager's adapter titles, so this must follow the adapter
        // construction above; the badge setters later fetch these tabs by position.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tab.setIcon(tab.getIcon());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initListener() {
        // Completing the task sits behind a confirmation dialog; the presenter's save runs only
        // from the positive button, and the negative button has no listener.
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialogBuilder(VisitDetailActivity.this)
                        .create().applyStyle()
                        .setTitle("提示")
                        .setMessage("你确定要完成任务？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.save();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setFragment(String mTaskId) {
        Bundle bundle = new Bundle();
        bundle.putString(VisitDetailActivity.mTaskId, mTaskId);
        mUnVisitFragment.setArguments(bundle);
        mBespeakVisitFragment.setArguments(bundle);
        mFinishVisitFragment.setArguments(bundle);
    }

    @Override
    public void getTaskExecutionInfo(String mTaskId) {
        addRequest(ApiService.getTaskExecutionInfo(mTaskId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                // Two-step parse: first the common envelope, then its data field turned back into
                // a string and parsed as the detail bean that goes to the presenter.
                BaseResponseBean json = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (json.isResult()) {
                    VisitDetailBean detailBean = new Gson().fromJson(json.getData().toString(), new TypeToken<VisitDetailBean>() {
                    }.getType());
                    mPresenter.setDetailBean(detailBean);
                } else {
                    // On a false result the data field holds the text shown to the user.
                    showMsg(json.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setTvUnSumText(int data) {
        // The badge is rebound to the tab view on every update; the list index and tab position
        // must match the order set in initTabLayout.
        QBadgeView msgTip = mQBList.get(0);
        msgTip.bindTarget(mBinding.tabLayout.getTabAt(0).view);
        msgTip.setBadgeNumber(data);
    }

    @Override
    public void setTvBespeakSumText(int data) {
        QBadgeView msgTip = mQBList.get(1);
        msgTip.bindTarget(mBinding.tabLayout.getTabAt(1).view);
        msgTip.setBadgeNumber(data);
    }

    @Override
    public void setTvFinishSumText(int data) {
        QBadgeView msgTip = mQBList.get(2);
        msgTip.bindTarget(mBinding.tabLayout.getTabAt(2).view);
        msgTip.setBadgeNumber(data);
    }

    @Override
    public void setTvPlanRateText(String data) {
        mBinding.tvPlanRate.setText(data);
    }

    @Override
    public void setTvRealRateText(String data) {
        mBinding.tvRealRate.setText(data);
    }


    @Override
    public void getTaskComplete(String mTaskId) {
        addRequest(ApiService.getTaskComplete(mTaskId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                // The server's data text is shown whatever the result; only a success closes the
                // screen, 1000 ms later, so the message is on screen first.
                BaseResponseBean json = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(json.getData().toString());
                if (json.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true for every item, so the menu event is consumed even when it is not the home
        // button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the counts and rates when the user comes back from
        // another screen.
        mPresenter.initData();
    }

    public void onRefresh() {
        mPresenter.initData();
    }

}
