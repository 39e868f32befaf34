/*
 * Hosts one visit's six tabs (customer, register, photo, incident, summary, guide) in a view pager
 * and opens the history screen. onCreate only inflates the layout, creates the presenter with this
 * activity and hands it the Intent; the action bar, tabs and fragment arguments are set up by the
 * view methods, which this class does not call itself. initTabLayout must run before setFragment,
 * because it creates the fragment instances that setFragment gives their shared argument Bundle.
 */
package tw.pelrolio.android.ui.Visit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.TabViewPagerBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.Contract.VisitUserRegisterContract;
import tw.pelrolio.android.ui.Visit.Fragment.CameraFragment;
import tw.pelrolio.android.ui.Visit.Fragment.CustomerFragment;
import tw.pelrolio.android.ui.Visit.Fragment.GuideFragment;
import tw.pelrolio.android.ui.Visit.Fragment.IncidentFragment;
import tw.pelrolio.android.ui.Visit.Fragment.RegisterFragment;
import tw.pelrolio.android.ui.Visit.Fragment.SummarizeFragment;
import tw.pelrolio.android.ui.Visit.Impl.VisitUserRegisterPresenterImpl;

/**
 * Description:<拜访管理>
 */
public class VisitUserRegisterActivity extends BaseActivity implements VisitUserRegisterContract.VisitUserRegisterView {
    /**
     * These constants hold the Bundle key strings; setFragment writes the same values as literals,
     * so a changed value here must be changed there too.
     */
    public static final String mTaskId = "mTaskId";//任务ID
    public static final String mRoomID = "mRoomID";//房间ID
    public static final String mRoomName = "mRoomName";//房间名
    /**
     * The key value is "CustID", without the prefix the other keys carry.
     */
    public static final String mCustId = "CustID";//客户ID
    public static final String mCustName = "mCustName";//客户名
    /**
     * The detail id key has no trailing note like the others but is written into the fragment
     * Bundle in the same way.
     */
    public static final String mDetailID = "mDetailID";
    public static final String mPhone = "mPhone";//电话

    /**
     * Created in onCreate with this activity, and called from the history title button.
     */
    private VisitUserRegisterContract.VisitUserRegisterPresenter mPresenter;
    private TabViewPagerBinding mBinding;
    /**
     * The six fragments are kept in fields so that setFragment can reach the same instances that
     * initTabLayout put in the pager.
     */
    private CameraFragment mCameraFragment;
    private CustomerFragment mCustomerFragment;
    private GuideFragment mGuideFragment;
    private IncidentFragment mIncidentFragment;
    private RegisterFragment mRegisterFragment;
    private SummarizeFragment mSummarizeFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding comes from the layout set here and is used by every view method, so nothing
        // that touches mBinding may run before this line.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_visit_user_register);
        // The presenter is built before init is called, so calls it makes back into this view find
        // mPresenter already set.
        mPresenter = new VisitUserRegisterPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The toolbar's own title is blanked; the visible title is the tvTitle text set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("拜访管理登记");
        mBinding.titleBar.tvRight.setText("历史");
        // The right-hand "历史" text opens the history screen through the presenter, which then
        // calls toHistoryActivity(String).
        mBinding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //历史
                mPresenter.toHistoryActivity();
            }
        });
    }

    @Override
    public void initTabLayout() {
        // List order sets the tab order: page 0 is customer and page 5 is guide.
        List<TitledFragmentViewPagerAdapter.TitledFragment> list = new ArrayList<>();

        mCustomerFragment = new CustomerFragment();
        mRegisterFragment = new RegisterFragment();
        mCameraFragment = new CameraFragment();
        mIncidentFragment = new IncidentFragment();
        mSummarizeFragment = new SummarizeFragment();
        mGuideFragment = new GuideFragment();

        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("客户", mCustomerFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("登记", mRegisterFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("拍照", mCameraFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("报事", mIncidentFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("总结", mSummarizeFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("指引", mGuideFragment));
        // The adapter is not stored; it receives the fragment manager, the pager and the titled
        // list in its constructor.
        new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, list);

        // setupWithViewPager takes its tabs from the pager's adapter at this moment, so it runs
        // after the adapter is built.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setFragment(String mTaskId, String mRoomID, String mRoomName, String mCustID, String mCustName, String mDetailID, String mPhone) {
        Bundle bundle = new Bundle();
        bundle.putString("mTaskId", mTaskId);
        bundle.putString("mRoomID", mRoomID);
        bundle.putString("mRoomName", mRoomName);
        bundle.putString("CustID", mCustID);
        bundle.putString("mCustName", mCustName);
        bundle.putString("mDetailID", mDetailID);
        bundle.putString("mPhone", mPhone);
        // One Bundle object is handed to all six fragments, so each receives the same seven
        // values; this throws a NullPointerException if initTabLayout has not yet created the
        // fragments.
        mCustomerFragment.setArguments(bundle);
        mRegisterFragment.setArguments(bundle);
        mCameraFragment.setArguments(bundle);
        mIncidentFragment.setArguments(bundle);
        mSummarizeFragment.setArguments(bundle);
        mGuideFragment.setArguments(bundle);
    }

    @Override
    public void toHistoryActivity(String mRoomID) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, a history activity already at the top of the task is
        // reused instead of a second copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, VisitHistoryActivity.class);
        intent.putExtra("mRoomID", mRoomID);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //点击返回图标事件
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Returning true marks every menu item as handled; only the home item has an action, which
        // closes the screen.
        return true;
    }
}
