/*
 * Shows one trash-clearance task as three tabs (unfinished points, completed points, route map)
 * with point counts, a score and a complete button, acting as the TrashDetailView of a
 * TrashDetailContract.TrashDetailPresenter. onCreate passes the launching Intent to the
 * presenter's init, and both onResume and refreshPlanDetailData call initUiData. setFragment works
 * only after initTabLayoutBar, because the three fragments it fills are created there. The save
 * button asks the presenter to complete the task, and showDialog's yes branch closes the screen
 * and then calls save.
 */
package tw.pelrolio.android.ui.Trash;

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
import tw.pelrolio.android.ui.Trash.Contract.TrashDetailContract;
import tw.pelrolio.android.ui.Trash.Fragment.TrashCompleteFragment;
import tw.pelrolio.android.ui.Trash.Fragment.TrashTaskLineFragment;
import tw.pelrolio.android.ui.Trash.Fragment.TrashUnPointFragment;
import tw.pelrolio.android.ui.Trash.Impl.TrashDetailPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.view.BadgeView;

public class TrashDetailActivity extends BaseActivity implements TrashDetailContract.TrashDetailView {
    private TabPagerBinding3 mBinding;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;
    private TrashTaskLineFragment mTaskLineFragment;
    private TrashUnPointFragment mUnPointFragment;
    private TrashCompleteFragment mCompleteFragment;
    /**
     * Created once in onCreate and pointed at their target views again on every setTabSumView
     * call.
     */
    private BadgeView badgeView1, badgeView2;

    /**
     * Intent extra keys TrashActivity uses when it launches this screen; mTaskId is also the
     * argument key for the three fragments in setFragment.
     */
    public static String mTaskId = "mTaskId";
    public static String mIsScan = "mIsScan";

    private TrashDetailContract.TrashDetailPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before the binding, but init runs only after the binding and both
        // badges exist, so view methods it triggers can use them.
        mPresenter = new TrashDetailPresenterImpl(this);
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
        mBinding.titleBar.titleText.setText("垃圾清运详情");
    }

    @Override
    public void initTabLayoutBar() {
        // MODE_FIXED spreads the three tabs evenly across the width with no scrolling.
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        mBinding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        List<TitledFragmentViewPagerAdapter.TitledFragment> data = new ArrayList<>();
        mUnPointFragment = new TrashUnPointFragment();
        mCompleteFragment = new TrashCompleteFragment();
        mTaskLineFragment = new TrashTaskLineFragment();
        data.add(new TitledFragmentViewPagerAdapter.TitledFragment("未完成点位", mUnPointFragment));
        data.add(new TitledFragmentViewPagerAdapter.TitledFragment("已完成点位", mCompleteFragment));
        data.add(new TitledFragmentViewPagerAdapter.TitledFragment("任务线路图", mTaskLineFragment));
        // The order of data fixes the tab order: index 0 unfinished points, 1 completed points, 2
        // route map.
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, data);
        // Links the tabs to the pager so selecting a tab and swiping pages stay in step.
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
        // One Bundle is shared by all three fragments, so each sees the same task id under the
        // mTaskId key; this must follow initTabLayoutBar, or the fragment fields are still null.
        Bundle args = new Bundle();
        args.putString(mTaskId, taskId);
        mUnPointFragment.setArguments(args);
        mCompleteFragment.setArguments(args);
        mTaskLineFragment.setArguments(args);
    }

    @Override
    public void setTvMustCheckPointText(String msg) {
        mBinding.tvMustCheckPoint.setText(msg);
    }

    @Override
    public void setTvOtherCheckPointText(String msg) {
        mBinding.tvOtherCheckPoint.setText(msg);
    }

    @Override
    public void setTvScoreText(String msg) {
        mBinding.tvScore.setText(msg);
    }

    @Override
    public void setTabSumView(int cnt1, int cnt2) {
        // Both badges get their target view and count on every call, so a later call overwrites
        // the counts of an earlier one.
        badgeView1.setTargetView(mBinding.tvBadge1);
        badgeView1.setBadgeCount(cnt1);
        badgeView1.setBadgeMargin(1);
        badgeView2.setTargetView(mBinding.tvBadge2);
        badgeView2.setBadgeCount(cnt2);
        badgeView2.setBadgeMargin(1);
    }

    @Override
    public void showDialog() {
        DialogUtil dialogUtil = DialogUtil.getInstance();
        dialogUtil.show(this, new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // finish() only schedules the activity to close, so mPresenter.save() still runs
                // right after it in the same call.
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
        // Runs on every return to the screen, including the first resume right after onCreate.
        mPresenter.initUiData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Unlike the list screen, items other than home fall through to the superclass here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A public way to run the same initUiData reload that onResume does, without waiting for a
     * resume.
     */
    public void refreshPlanDetailData() {
        mPresenter.initUiData();
    }
}
