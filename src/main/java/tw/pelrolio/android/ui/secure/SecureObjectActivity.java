/*
 * Shows the registration screen for one patrol point, with four tabs: inspected objects,
 * attachments, reports and history. The presenter is built in onCreate and initialised from the
 * launching intent. It fills the title and passes the point data to the fragments through
 * setFragmentData, which needs initTabLayoutBar to have created them first. The toolbar's "完成"
 * button goes to the presenter. The presenter answers with showDialog, and confirming there closes
 * the screen and completes the point. The public getPicture, getCamera and getAddInident methods
 * forward to the attachment and report fragments.
 */
package tw.pelrolio.android.ui.secure;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.SecureObjectActivityBinding;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.secure.Contract.SecureObjectContract;
import tw.pelrolio.android.ui.secure.Fragment.SecureCameraFragment;
import tw.pelrolio.android.ui.secure.Fragment.SecureHistoryFragment;
import tw.pelrolio.android.ui.secure.Fragment.SecureIncidentFragment;
import tw.pelrolio.android.ui.secure.Fragment.SecureObjectFragment;
import tw.pelrolio.android.ui.secure.Impl.SecureObjectPresenterImpl;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class SecureObjectActivity extends BaseActivity implements SecureObjectContract.SecureObjectView {
    /**
     * These strings serve as the keys of the Bundle built in setFragmentData. The fragments must
     * read their values with the same keys.
     */
    public static  String mSecurePointBean = "mSecurePointBean";
    public static String mIsScan = "mIsScan";
    public static  String mTaskId = "mTaskId";
    public static  String mPointId = "mPointId";
    public static  String mTpId = "mTpId";
    public static  String RegionalID = "RegionalID";
    public static  String RegionalPlace = "RegionalPlace";


    private SecureObjectActivityBinding mBinding;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;
    private SecureObjectContract.SecureObjectPresenter mPresenter;
    private SecureObjectFragment mSecureObjectFragment;
    private SecureCameraFragment mSecureCameraFragment;
    private SecureIncidentFragment mSecureIncidentFragment;
    private SecureHistoryFragment mSecureHistoryFragment;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mPresenter = new SecureObjectPresenterImpl(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_secure_object);
        mPresenter. init( getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle( "");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.layoutToolbar.tvToolbarTitle.setText("安全巡更登记" );
        mBinding.layoutToolbar.tvToolbarRight.setText( "完成" );
    }

    @Override
    public void initTabLayoutBar() {
        List<TitledFragmentViewPagerAdapter.TitledFragment> mTitledFragmentList = new ArrayList<>();
        mSecureObjectFragment = new SecureObjectFragment();
        mSecureCameraFragment = new SecureCameraFragment();
        mSecureIncidentFragment = new SecureIncidentFragment();
        mSecureHistoryFragment = new SecureHistoryFragment();
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("巡查对象", mSecureObjectFragment));
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("附件", mSecureCameraFragment));
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("报事", mSecureIncidentFragment));
        mTitledFragmentList.add(new TitledFragmentViewPagerAdapter.TitledFragment("历史信息", mSecureHistoryFragment));
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(),
                mBinding.viewPager, mTitledFragmentList);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // A limit of 3 keeps up to three pages alive on each side of the current one. With four
        // tabs, every fragment stays in memory and keeps its state while swiping.
        mBinding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initListener() {
        //点击事件
        mBinding.layoutToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides what to confirm and calls showDialog with the message to
                // show.
                mPresenter. onCompleteClick( );
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvToolbarTitleText(String text) {
        mBinding.layoutToolbar.tvToolbarTitle.setText(text);
    }

    @Override
    public void setFragmentData(SecurePoint bean, boolean isScan) {
        // Every fragment receives this same Bundle. It holds the whole SecurePoint, which
        // putSerializable requires to be Serializable, together with its ids and the scan flag.
        Bundle bundle = new Bundle();
        bundle.putSerializable(mSecurePointBean, bean);
        bundle.putString(mTaskId, bean.getTaskId());
        bundle.putString(mPointId, bean.getPointId());
        bundle.putString(mTpId, bean.getTpId());
        // The regional id is stored as a long and must be read back with getLong.
        bundle.putLong(RegionalID, bean.getRegionalID());
        bundle.putString(RegionalPlace, bean.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);
        mSecureObjectFragment.setArguments(bundle);
        mSecureCameraFragment.setArguments(bundle);
        mSecureIncidentFragment.setArguments(bundle);
        mSecureHistoryFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String message) {
        new AlertDialogBuilder(this).setDefaultStyle()
                .setCancelable()
                .setTitle("你确定要完成该点位")
                .setMessage(message)
                .setNegativeButton( "取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish() only schedules the activity to close and does not stop this
                        // method, so complete() on the next line still runs.
                        finish();
                        mPresenter. complete();
                    }
                }).show();
    }

    /**
     * Forwards to the attachment fragment. It needs initTabLayoutBar to have run, or the field is
     * still null.
     */
    public void getPicture() {
        mSecureCameraFragment.getPicture();
    }

    public void getCamera() {
        mSecureCameraFragment.getCamera();
    }

    public void getAddInident() {
        mSecureIncidentFragment.getAddInident();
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

}
