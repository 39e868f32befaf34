/*
 * Shows one patrol task's details in three tabs: unfinished points, finished points and the route
 * map. Its presenter is built in onCreate and initialised from the launching intent. The presenter
 * then calls the overridden view methods to fill the header texts, set the badge counts on the two
 * point tabs, and pass the task id to the fragments. The task-completion button asks for
 * confirmation before calling the presenter's complete(). Data is reloaded through initUiData on
 * every resume and from refreshPlanDetailData.
 */
package tw.pelrolio.android.ui.secure;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.SecureDetailActivityBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.ui.secure.Contract.SecureDetailContract;
import tw.pelrolio.android.ui.secure.Fragment.SecureCompleteFragment;
import tw.pelrolio.android.ui.secure.Fragment.SecureTaskLineFragment;
import tw.pelrolio.android.ui.secure.Fragment.SecureUnPointFragment;
import tw.pelrolio.android.ui.secure.Impl.SecureDetailPresenterImpl;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.view.BadgeView;

public class SecureDetailActivity extends BaseActivity implements SecureDetailContract.SecureDetailView {
    /**
     * These strings are used as intent-extra keys and, in setFragment, as the Bundle key, so
     * senders and receivers must use the same text.
     */
    public static  String mTaskId = "mTaskId";
    public static  String mIsScan = "mIsScan";

    private SecureDetailActivityBinding mBinding;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;
    /**
     * Created once in onCreate and attached to their target views again on each setTabSumView
     * call.
     */
    private BadgeView badgeView1, badgeView2;
    private SecureUnPointFragment mUnPointFragment;
    private SecureCompleteFragment mCompleteFragment;
    private SecureTaskLineFragment mTaskLineFragment;
    private SecureDetailContract.SecureDetailPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SecureDetailPresenterImpl(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_secure_detail);
        badgeView1 = new BadgeView(this);
        badgeView2 = new BadgeView(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        // Unlike the other screens, the status bar is set up here inside initActionBar rather than
        // in onCreate.
        initStatusBar(true);
        setSupportActionBar(mBinding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle( "");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.layoutToolbar.tvToolbarTitle.setText("安全巡更详情" );
    }

    @Override
    public void initTabLayoutBar() {
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        mBinding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        List<TitledFragmentViewPagerAdapter.TitledFragment> mTitledFragmentList = new ArrayList<>();
        // The three fragments are created here, so setFragment and any other use of them must come
        // after initTabLayoutBar.
        mUnPointFragment = new SecureUnPointFragment();
        mCompleteFragment = new SecureCompleteFragment() ;
        mTaskLineFragment = new SecureTaskLineFragment();
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("未完成点位", mUnPointFragment));
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("已完成点位", mCompleteFragment));
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("任务线路图", mTaskLineFragment));

        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(),
                mBinding.viewPager, mTitledFragmentList);
        // Tab titles come from the TitledFragment names added above, shown in the same order:
        // unfinished, finished, route map.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public void initListener() {
        //点击事件
        mBinding.tvCurrencyPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toCurrencyPointActivity( );
            }
        });

        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialogBuilder(SecureDetailActivity.this).setDefaultStyle()
                        .setCancelable()
                        .setTitle("提示")
                        .setMessage("你确定要完成任务？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.complete();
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
    public void setLlScoreVisible(int visibility) {
        mBinding.llScore.setVisibility(visibility);
    }

    @Override
    public void setFragment(String mPlanId) {
        Bundle bundle = new Bundle();
        // The value passed in as mPlanId is stored under the "mTaskId" key. All three fragments
        // share this one Bundle.
        bundle.putString(mTaskId, mPlanId);
        mUnPointFragment.setArguments(bundle);
        mCompleteFragment.setArguments(bundle);
        mTaskLineFragment.setArguments(bundle);
    }



    @Override
    public void setTvMustCheckPointText(String text) {
        mBinding.tvMustCheckPoint.setText(text);
    }

    @Override
    public void setTvOtherCheckPointText(String text) {
        mBinding.tvOtherCheckPoint.setText(text);
    }

    @Override
    public void setTvScoreText(String text) {
        mBinding.tvScore.setText(text);
    }

    @Override
    public void setTabSumView(int mUnCompleteSum, int mCompleteSum) {
        // The counts go onto separate badge views over the unfinished and finished tabs. For
        // example, 3 and 5 show badges of 3 and 5.
        badgeView1.setTargetView(mBinding.viewUnCompleteTab);
        badgeView1.setBadgeCount(mUnCompleteSum);
        badgeView1.setBadgeMargin(1);
        badgeView2.setTargetView(mBinding.viewCompleteTab);
        badgeView2.setBadgeCount(mCompleteSum);
        badgeView2.setBadgeMargin(1);
    }

    @Override
    public void toCurrencyPointActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        intent.putExtra("mTaskType", "安全巡更");
        intent.putExtra("mTaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so counts reflect points finished on the screens
        // it opened.
        mPresenter. initUiData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }



    /**
     * Performs the same reload as onResume, for callers that need a refresh without a resume.
     */
    public void refreshPlanDetailData() {
        mPresenter. initUiData();
    }
}
