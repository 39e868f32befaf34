package tw.pelrolio.android.ui.ambient;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.databinding.MainTabBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientObjectContract;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientCameraFragment;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientHistoryFragment;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientIncidentFragment;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientObjectFragment;
import tw.pelrolio.android.ui.ambient.Impl.AmbientObjectPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;

/**
 * 环境保洁对象界面
 */
public class AmbientObjectActivity extends BaseActivity implements AmbientObjectContract.AmbientObjectView {

    /**
     * Bundle keys for the arguments that setFragmentData hands to all four tabs. Changing a value
     * changes the key under which that entry is stored.
     */
    public static String mAmbientPointBean = "mAmbientPointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";

    public static String RegionalPlace = "RegionalPlace";
    private MainTabBinding mBinding;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;
    private AmbientObjectContract.AmbientObjectPresenter mPresenter;
    private AmbientCameraFragment mAmbientCameraFragment;
    private AmbientObjectFragment mAmbientObjectFragment;
    private AmbientHistoryFragment mAmbientHistoryFragment;
    private AmbientIncidentFragment mAmbientIncidentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The presenter is created before the layout is inflated, but it only receives the Intent
        // once mBinding is set.
        mPresenter = new AmbientObjectPresenterImpl(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);
        // This runs last because the view methods the presenter can call, such as initActionBar
        // and setFragmentData, use mBinding and the fragment fields.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("环境保洁登记");
        mBinding.titleBar.tvComplete.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {

        // Tab order is fixed by the add order below: object, attachment, incident, history.
        List<TitledFragmentViewPagerAdapter.TitledFragment> fragments = new ArrayList<>();
        mAmbientObjectFragment = new AmbientObjectFragment();
        mAmbientCameraFragment = new AmbientCameraFragment();
        mAmbientIncidentFragment = new AmbientIncidentFragment();
        mAmbientHistoryFragment = new AmbientHistoryFragment();

        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("巡查对象", mAmbientObjectFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("附件", mAmbientCameraFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("报事", mAmbientIncidentFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("历史信息", mAmbientHistoryFragment));
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, fragments);
        // This comes after the adapter is built so the tabs can take their titles from the pager's
        // pages.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // With four pages, a limit of 3 keeps every tab alive, so switching tabs never destroys
        // one.
        mBinding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initListener() {

        mBinding.titleBar.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCompleteClick();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvToolbarTitleText(String name) {
        mBinding.titleBar.tvTitle.setText(name);
    }

    @Override
    public void setFragmentData(AmbientPoint bean, boolean isScan) {
        // One Bundle instance is shared by all four fragments. bean must be non-null, and
        // initTabLayoutBar must have run first, or the fragment fields are still null.
        Bundle bundle = new Bundle();
        bundle.putSerializable(mAmbientPointBean, bean);
        bundle.putString(mTaskId, bean.getTaskId());
        bundle.putString(mPointId, bean.getPointId());
        bundle.putString(mTpId, bean.getTpId());
        // RegionalID is stored as a long, unlike the String ids above, so readers must use
        // getLong.
        bundle.putLong(RegionalID, bean.getRegionalID());
        bundle.putString(RegionalPlace, bean.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);
        mAmbientObjectFragment.setArguments(bundle);
        mAmbientCameraFragment.setArguments(bundle);
        mAmbientIncidentFragment.setArguments(bundle);
        mAmbientHistoryFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String unPoint) {
        DialogUtil.getInstance().showConfirmDialog(this, new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                // finish only schedules the close, so complete still runs afterwards on this
                // instance.
                finish();
                mPresenter.complete();

            }

            @Override
            public void no() {
            }
        }, "你确定要完成该点位", unPoint, R.color.material_blue, false, "", "");
    }

    /**
     * This forwards to the attachment tab and only works once initTabLayoutBar has created it.
     */
    public void getPicture() {
        mAmbientCameraFragment.getPicture();
    }

    public void getCamera() {
        mAmbientCameraFragment.getCamera();
    }

    /**
     * This forwards to the incident tab and has the same requirement as getPicture.
     */
    public void getAddInident() {
        mAmbientIncidentFragment.getAddInident();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item is reported as handled, so no selection reaches the superclass.
        return true;
    }
}
