package tw.pelrolio.android.ui.ambient;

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
import tw.pelrolio.android.databinding.TabPagerBinding3;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientDetailContract;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientCompleteFragment;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientTaskLineFragment;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientUnPointFragment;
import tw.pelrolio.android.ui.ambient.Impl.AmbientDetailPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.view.BadgeView;

/**
 * @描述: 环境保洁详情页面
 */
public class AmbientDetailActivity extends BaseActivity implements AmbientDetailContract.AmbientDetailView {
    /**
     * Used both as Intent extra keys by callers and as the fragment Bundle key in setFragment.
     * They are not final, so reassigning one changes every lookup.
     */
    public static String mTaskId = "mTaskId";
    public static String mIsScan = "mIsScan";
    private TabPagerBinding3 mBinding;
    private AmbientDetailContract.AmbientDetailPresenter mPresenter;
    private BadgeView badgeView1;
    private BadgeView badgeView2;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;
    private AmbientUnPointFragment mUnPointFragment;
    private AmbientCompleteFragment mCompleteFragment;
    private AmbientTaskLineFragment mTaskLineFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists first, but init() runs only after the binding and both badges are
        // created, since it can call back into methods that use them.
        mPresenter = new AmbientDetailPresenterImpl(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);
        badgeView1 = new BadgeView(this);
        badgeView2 = new BadgeView(this);
        // The presenter reads the task id and scan flag from the launching Intent.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        // The status bar is set here rather than in onCreate, so it depends on the presenter
        // calling initActionBar.
        initStatusBar(true);
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("环境保洁详情");
    }

    @Override
    public void initTabLayoutBar() {
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        mBinding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        List<TitledFragmentViewPagerAdapter.TitledFragment> fragments = new ArrayList<>();
        mUnPointFragment = new AmbientUnPointFragment();
        mCompleteFragment = new AmbientCompleteFragment();
        mTaskLineFragment = new AmbientTaskLineFragment();
        // Tab order is fixed: index 0 is unfinished, 1 is finished, 2 is the route map.
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("未完成点位", mUnPointFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("已完成点位", mCompleteFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("任务线路图", mTaskLineFragment));
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, fragments);
        // Must stay after the pager adapter is built, because TabLayout takes its tab titles from
        // the pager's adapter when linked.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public void initListener() {
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.complete();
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
    public void setFragment(String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString(mTaskId, taskId);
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
    public void setTabSumView(int mustCount, int otherCount) {
        badgeView1.setTargetView(mBinding.viewMustBadge);
        // Counts are ints shown as badges on the must-check and other-check views.
        badgeView1.setBadgeCount(mustCount);
        badgeView1.setBadgeMargin(1);

        badgeView2.setTargetView(mBinding.viewOtherBadge);
        badgeView2.setBadgeCount(otherCount);
        badgeView2.setBadgeMargin(1);
    }

    @Override
    public void showDialog() {
        DialogUtil.getInstance().showConfirmDialog(this, new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // finish() does not stop this method, so save() still runs after it.
                finish();
                mPresenter.save();
            }

            @Override
            public void no() {

            }
        }, "你确定要完成任务", "", R.color.material_blue, false, "", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the counts and score each time the screen returns to the front.
        mPresenter.initUiData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            // Only home is handled here. Other items go to the superclass, unlike the list screen.
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Public entry point that reloads the same data as onResume.
     */
    public void refreshPlanDetailData() {
        mPresenter.initUiData();
    }

}
