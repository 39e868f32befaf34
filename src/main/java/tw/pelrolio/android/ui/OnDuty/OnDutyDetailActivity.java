/*
 * Detail screen for one duty record, split into three tabs: last shift information, this shift's
 * registration and this shift's photos. OnDutyDetailPresenterImpl reads the launching Intent and
 * drives the view. initTabLayout must run before setFragment, because setFragment writes into the
 * fragment fields that initTabLayout creates. Paging by swipe is turned off, so the tab changes
 * only by tapping a tab or through showArea.
 */
package tw.pelrolio.android.ui.OnDuty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.OnDutyDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnDuty.Contract.OnDutyDetailContract;
import tw.pelrolio.android.ui.OnDuty.Fragment.LastFragment;
import tw.pelrolio.android.ui.OnDuty.Fragment.ThisCameraFragment;
import tw.pelrolio.android.ui.OnDuty.Fragment.ThisRegisterFragment;
import tw.pelrolio.android.ui.OnDuty.Impl.OnDutyDetailPresenterImpl;

/**
 * 值班信息详情的界面
 */
public class OnDutyDetailActivity extends BaseActivity implements OnDutyDetailContract.OnDutyDetailView {
    private OnDutyDetailBinding mBinding;
    private OnDutyDetailContract.OnDutyDetailPresenter mPresenter;
    /**
     * Argument keys, shared by the Intent extras and by the Bundle given to the fragments.
     */
    public static final String mIsOnDuty = "mIsOnDuty";
    public static final String mIID = "mIID";
    public static final String mLastRecordID = "mLastRecordID";
    private LastFragment mLastFragment;
    private ThisRegisterFragment mThisRegisterFragment;
    private ThisCameraFragment mThisCameraFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_on_duty_detail);
        mPresenter = new OnDutyDetailPresenterImpl(this);
        mPresenter.init(getIntent());

    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.toolbarTitle.setText(title);
    }

    @Override
    public void initTabLayout() {
        List<TitledFragmentViewPagerAdapter.TitledFragment> fragmentList = new ArrayList<>();
        mLastFragment = new LastFragment();
        mThisRegisterFragment = new ThisRegisterFragment();
        mThisCameraFragment = new ThisCameraFragment();
        fragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("上班次信息", mLastFragment));
        fragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("本班次登记", mThisRegisterFragment));
        fragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("本班次照片", mThisCameraFragment));
        new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, fragmentList);
        // setupWithViewPager builds the tabs from the pager's page titles, so it follows the
        // adapter's creation.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.viewPager.setPagingEnabled(false);
    }

    @Override
    public void setMyTabVisible(int visible) {
        mBinding.tabLayout.setVisibility(visible);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setFragment(boolean isOnDuty, String iid, String lastRecordID) {
        Bundle args = new Bundle();
        args.putBoolean(mIsOnDuty, isOnDuty);
        args.putString(mIID, iid);
        // When on duty the fragments get the given last record id. Otherwise iid is stored under
        // the last-record key as well.
        if (isOnDuty) {
            args.putSerializable(mLastRecordID, lastRecordID);
        } else {
            args.putSerializable(mLastRecordID, iid);
        }
        // All three fragments receive the same Bundle instance.
        mLastFragment.setArguments(args);
        mThisRegisterFragment.setArguments(args);
        mThisCameraFragment.setArguments(args);
    }

    @Override
    public void showArea(int i) {
        // Counts back from the end. With three tabs, i = 1 selects index 2 (photos) and i = 3
        // selects index 0. An index outside the range gives null, so nothing is selected.
        TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(mBinding.tabLayout.getTabCount() - i);
        if (tabAt != null) {
            tabAt.select();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Public entry that hands a new state straight to the presenter.
     */
    public void setState(boolean isOnDuty, String iid, String lastRecordID) {
        mPresenter.setState(isOnDuty, iid, lastRecordID);
    }
}
