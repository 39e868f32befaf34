/*
 * Shows one patrol task as three swipeable tabs (unfinished points, finished points and a route
 * map), with a score panel and a complete button above them. The presenter, built in onCreate and
 * given the launching intent, drives the screen through the contract methods, which set texts and
 * badge counts, pass the task id to the three fragments and close the screen through exit().
 * onResume and refreshPlanDetailData both ask the presenter to reload the displayed data.
 * initTabLayoutBar creates the fragments, so it must run before setFragment.
 */
package tw.pelrolio.android.ui.pubLick;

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
import tw.pelrolio.android.databinding.TabScoreBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.Contract.PubLickDetailContract;
import tw.pelrolio.android.ui.pubLick.Fragment.PublicCompleteFragment;
import tw.pelrolio.android.ui.pubLick.Fragment.PublicTaskLineFragment;
import tw.pelrolio.android.ui.pubLick.Fragment.PublicUnPointFragment;
import tw.pelrolio.android.ui.pubLick.Impl.PubLickDetailPresenterImpl;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.view.BadgeView;

/**
 *  描述: 公区巡查详情界面
 *
 */

public class PubLickDetailActivity extends BaseActivity implements PubLickDetailContract.PubLickDetailView{

    private PubLickDetailContract.PubLickDetailPresenter mPresenter;

    private TabScoreBinding mBinding;

    /**
     * Extra keys for the launching intent (task id and scan flag); mTaskId is also the argument
     * key under which each fragment receives the id in setFragment.
     */
    public static String mTaskId = "mTaskId";

    public static String mIsScan = "mIsScan";

    /**
     * Badge counters for the first two tabs, created once in onCreate and attached to their target
     * views on every setTabSumView call.
     */
    private BadgeView badgeView1;
    private BadgeView badgeView2;


    private PublicUnPointFragment mUnPointFragment;
    private PublicCompleteFragment mCompleteFragment;
    private PublicTaskLineFragment mTaskLineFragment;

    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new PubLickDetailPresenterImpl(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_public_detail);
        // The badge views are created before init() because setTabSumView uses them without a null
        // check.
        badgeView1 = new BadgeView(this);
        badgeView2 = new BadgeView(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        initStatusBar(true);
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar()
                .setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("巡查计划详情");

    }

    @Override
    public void initTabLayoutBar() {
        // Fixed mode shows all three tabs at once instead of letting them scroll.
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        mBinding.tabLayout.setTabTextColors(
                ContextCompat.getColor(this, R.color.text_color),
                ContextCompat.getColor(this, R.color.blue_10));

        List<TitledFragmentViewPagerAdapter.TitledFragment> viewPageFragmentList = new ArrayList<>();
        mUnPointFragment = new PublicUnPointFragment();
        mCompleteFragment = new PublicCompleteFragment();
        mTaskLineFragment = new PublicTaskLineFragment();
        // The order added here fixes the page indexes: 0 unfinished points, 1 finished points, 2
        // route map, and the two badges belong to the first two.
        viewPageFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("未完成点位", mUnPointFragment));
        viewPageFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("已完成点位", mCompleteFragment));
        viewPageFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("任务线路图", mTaskLineFragment));

        // setupWithViewPager takes its tabs from the pager's adapter, so it comes after the
        // adapter is built with the ViewPager.
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(
                getSupportFragmentManager(), mBinding.viewPager,viewPageFragmentList);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

    }

    @Override
    public void initListener() {
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion needs confirmation; only the positive button calls the presenter.
                new AlertDialogBuilder(PubLickDetailActivity.this).builder().setDefaultStyle().setTitle("提示")
                        .setMsg("你确定要完成任务？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.complete();
                            }
                        }).show();
            }
        });

        mBinding.llCurrencyPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mPresenter.toCurrencyPointActivity();
            }
        });

    }

    @Override
    public void setLlScoreVisible(int visibility) {
        mBinding.llScore.setVisibility(visibility);
    }

    @Override
    public void setFragment(String id) {
        // One Bundle holding the task id is shared by all three fragments; the fragments come from
        // initTabLayoutBar, so that method must have run first.
        Bundle bundle = new Bundle();
        bundle.putString(PubLickDetailActivity.mTaskId, id);
        mUnPointFragment.setArguments(bundle);
        mCompleteFragment.setArguments(bundle);
        mTaskLineFragment.setArguments(bundle);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvMustCheckPointText(String s) {
        mBinding.tvMustCheckPoint.setText(s);
    }

    @Override
    public void setTvOtherCheckPointText(String s) {
        mBinding.tvOtherCheckPoint.setText(s);
    }

    @Override
    public void setTvScoreText(String s) {
        mBinding.tvScore.setText(s);
    }


    @Override
    public void setTabSumView(int sum1, int sum2) {
        // sum1 goes on the unfinished-points badge and sum2 on the finished-points badge, both
        // with a margin of 1.
        badgeView1.setTargetView(mBinding.viewUnPointBadge);
        badgeView1.setBadgeCount(sum1);
        badgeView1.setBadgeMargin(1);

        badgeView2.setTargetView(mBinding.viewCompleteBadge);
        badgeView2.setBadgeCount(sum2);
        badgeView2.setBadgeMargin(1);
    }

    @Override
    public void toCurrencyPointActivity(String taskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        // Same extras as the list screen's version: the fixed type label, plus the taskType
        // argument under the mTaskId key.
        intent.putExtra(CurrencyPointActivity.mTaskType,"公区巡查");
        intent.putExtra(CurrencyPointActivity.mTaskId, taskType);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initUiData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and consumes the event; other items fall through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public entry point that triggers the same reload as onResume without waiting for the screen
     * to resume.
     */
    public void refreshPlanDetailData() {
        mPresenter.initUiData();
    }
}
