/*
 * Shows one pest-control task: counts of must-check and other check points, a score, and three
 * tabbed fragments for unfinished points, finished points and the route map. The presenter reads
 * the launching Intent in init and calls back to build the action bar, tabs and listeners and to
 * pass the task id to the fragments. onResume and refreshPlanDetailData ask it to reload the
 * summary and badge counts. The save button calls complete on the presenter; confirming showDialog
 * closes the screen and calls save.
 */
package tw.pelrolio.android.ui.Pest;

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
import tw.pelrolio.android.ui.Pest.Contract.PestDetailContract;
import tw.pelrolio.android.ui.Pest.Fragment.PestCompleteFragment;
import tw.pelrolio.android.ui.Pest.Fragment.PestTaskLineFragment;
import tw.pelrolio.android.ui.Pest.Fragment.PestUnPointFragment;
import tw.pelrolio.android.ui.Pest.Impl.PestDetailPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.view.BadgeView;

public class PestDetailActivity extends BaseActivity implements PestDetailContract.PestDetailView {
    /**
     * Key for the task id, used both as an Intent extra and as the fragment argument key.
     */
    public static String mTaskId = "mTaskId";
    public static String mIsScan = "mIsScan";
    private TabPagerBinding3 mBinding;
    private PestDetailContract.PestDetailPresenter mPresenter;
    private PestTaskLineFragment mTaskLineFragment;
    private PestUnPointFragment mUnPointFragment;
    private PestCompleteFragment mCompleteFragment;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;
    /**
     * Created in onCreate but only attached to their target views in setTabSumView.
     */
    private BadgeView badgeView1, badgeView2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before the content view, but init runs only after mBinding and the
        // badges are ready, because its callbacks use them.
        mPresenter = new PestDetailPresenterImpl(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);
        badgeView1 = new BadgeView(this);
        badgeView2 = new BadgeView(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        initStatusBar(true);
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("四害消杀详情");
    }

    @Override
    public void initTabLayoutBar() {
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        mBinding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        // The order added sets the page order: 0 unfinished, 1 finished, 2 route map.
        List<TitledFragmentViewPagerAdapter.TitledFragment> list = new ArrayList<>();
        mUnPointFragment = new PestUnPointFragment();
        mCompleteFragment = new PestCompleteFragment();
        mTaskLineFragment = new PestTaskLineFragment();
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("未完成点位", mUnPointFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("已完成点位", mCompleteFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("任务线路图", mTaskLineFragment));
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, list);
        // Links the tabs to the pager so that tapping a tab and swiping stay in step.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public void initListener() {
        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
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
    public void setLlScoreVisible(int visible) {
        mBinding.scoreLayout.setVisibility(visible);
    }

    @Override
    public void setFragment(String taskId) {
        // All three fragments share one Bundle, so this has to run before they are attached and
        // read their arguments.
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
    public void setTabSumView(int unPoint, int complete) {
        // Called on each refresh; it re-targets the same placeholder views and updates the counts.
        badgeView1.setTargetView(mBinding.tvBadge1);
        badgeView1.setBadgeCount(unPoint);
        badgeView1.setBadgeMargin(1);
        badgeView2.setTargetView(mBinding.tvBadge2);
        badgeView2.setBadgeCount(complete);
        badgeView2.setBadgeMargin(1);
    }

    @Override
    public void showDialog() {
        DialogUtil.getInstance().showDialog(this, new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // finish() only schedules the close, so save() still runs after it.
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
        // Reloads every time the screen returns, so the counts reflect work done in other screens.
        mPresenter.initUiData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Items other than home get the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public hook to reload the summary from outside this activity; it makes the same call as
     * onResume.
     */
    public void refreshPlanDetailData() {
        mPresenter.initUiData();

    }
}
