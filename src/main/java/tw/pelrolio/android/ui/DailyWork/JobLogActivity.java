/*
 * Hosts two paged tabs of work logs, the user's own and those of subordinates, under a title bar
 * whose right-hand text opens log settings. JobLogPresenterImpl drives the screen: a tab change
 * reports its position to setState, and a tap on the right-hand text calls showDialog. The
 * presenter calls back to change that text or to open the report-target or section screens. The
 * section screen's result, a user code and a flag, is passed into the subordinates' fragment.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.TabPagerBinding4;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.Fragment.BranchDailyFragment;
import tw.pelrolio.android.ui.DailyWork.Fragment.MyDailyFragment;
import tw.pelrolio.android.ui.DailyWork.Presenter.Impl.JobLogPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.Presenter.JobLogPresenter;
import tw.pelrolio.android.ui.DailyWork.View.JobLogView;

public class JobLogActivity extends BaseActivity implements JobLogView {
    private TabPagerBinding4 mBinding;
    private MyDailyFragment mMyDailyFragment;
    private BranchDailyFragment mBranchDailyFragment;
    private JobLogPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set first, because the view callbacks the presenter uses here all read
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_job_log);
        mPresenter = new JobLogPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("新增日志");
        mBinding.titleBar.rightText.setText("日志设置");
    }

    @Override
    public void initTabLayout() {
        List<TitledFragmentViewPagerAdapter.TitledFragment> adapterList = new ArrayList<>();
        // The fragments are kept in fields because onActivityResult later writes into the
        // subordinates' page. Tab 0 is the user's own log and tab 1 the subordinates'.
        mMyDailyFragment = new MyDailyFragment();
        mBranchDailyFragment = new BranchDailyFragment();
        adapterList.add(new TitledFragmentViewPagerAdapter.TitledFragment("我的日志", mMyDailyFragment));
        adapterList.add(new TitledFragmentViewPagerAdapter.TitledFragment("下属日志", mBranchDailyFragment));
        // The adapter is not kept in a field. It is built with the ViewPager and the fragment
        // list, and the tabs are then linked to that pager.
        new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, adapterList);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public void initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab mTab) {
                // Only the newly selected tab's index goes to the presenter; reselecting the
                // current tab does nothing.
                mPresenter.setState(mTab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showDialog();
            }
        });
    }

    @Override
    public void setTvRightText(String mText) {
        mBinding.titleBar.rightText.setText(mText);
    }

    @Override
    public void toReportTargetActivity() {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ReportTargetActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mIntent);
    }

    @Override
    public void toSectionActivity() {
        Intent mIntent = new Intent();
        mIntent.setClass(this, SectionActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 19 marks this launch, and onActivityResult matches it to route the chosen
        // user to the subordinates' page.
        startActivityForResult(mIntent, 19);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SectionActivity 返回的选择结果
        if (requestCode == 19 && resultCode == RESULT_OK && data != null) {
            // Only an OK result for request 19 that carries data is used. A missing mIsIdea extra
            // arrives as -1 and a missing mUserCode as null, and both are passed on as they are.
            String mUserCode = data.getStringExtra("mUserCode");
            int mIsIdea = data.getIntExtra("mIsIdea", -1);
            mBranchDailyFragment.setMyObject(mUserCode, mIsIdea);
        }
    }
}
