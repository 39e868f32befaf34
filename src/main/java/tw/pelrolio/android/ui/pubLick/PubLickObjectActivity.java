/*
 * Hosts one point's inspection registration as four tabs: inspection object, attachments, incident
 * report and history. onCreate binds the layout and hands the launching Intent to
 * PubLickObjectPresenterImpl, which receives this activity as its view. initTabLayoutBar has to
 * create the fragments before setFragmentData gives them one shared argument Bundle. The toolbar's
 * right button calls onCompleteClick, and the confirm dialog finishes the activity and then calls
 * complete.
 */
package tw.pelrolio.android.ui.pubLick;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.TabPagerBinding2;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.Contract.PubLickObjectContract;
import tw.pelrolio.android.ui.pubLick.Fragment.PubLickObjectFragment;
import tw.pelrolio.android.ui.pubLick.Fragment.PublicCameraFragment;
import tw.pelrolio.android.ui.pubLick.Fragment.PublicIncidentFragment;
import tw.pelrolio.android.ui.pubLick.Impl.PubLickObjectPresenterImpl;
import tw.pelrolio.android.ui.vacant.Fragment.VacantHistoryFragment;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class PubLickObjectActivity extends BaseActivity implements PubLickObjectContract.PubLickObjectView {

    /**
     * Bundle keys used by setFragmentData for all four fragments; they are public and not final,
     * so reassigning one changes the key for every class that reads it.
     */
    public static String mPublicPointBean = "mPublicPointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";
    private PubLickObjectContract.PubLickObjectPresenter mPresenter;
    private TabPagerBinding2 mBinding;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;
    /**
     * Kept in fields so setFragmentData and the forwarding methods can reach the fragments; they
     * stay null until initTabLayoutBar runs.
     */
    private PubLickObjectFragment pubLickObjectFragment;
    private PublicCameraFragment publicCameraFragment;
    private PublicIncidentFragment publicIncidentFragment;
    private VacantHistoryFragment vacantHistoryFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initStatusBar(true);
        mPresenter = new PubLickObjectPresenterImpl(this);
        // Bound before init because every view method here dereferences mBinding, and the
        // presenter may call them during init.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_publick_object);
        mPresenter.init(getIntent());
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // Clears the default title so only the custom tvToolbarTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvToolbarTitle.setText("公区巡查登记");
        // This right-hand text is the control that initListener wires to onCompleteClick.
        mBinding.titleBar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        List<TitledFragmentViewPagerAdapter.TitledFragment> fragments = new ArrayList<>();
        pubLickObjectFragment = new PubLickObjectFragment();
        publicCameraFragment = new PublicCameraFragment();
        publicIncidentFragment = new PublicIncidentFragment();
        vacantHistoryFragment = new VacantHistoryFragment();
        // Tab order follows this list: 0 object, 1 attachments, 2 incident report, 3 history.
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("巡查对象", pubLickObjectFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("附件", publicCameraFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("报事", publicIncidentFragment));
        fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("历史信息", vacantHistoryFragment));
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, fragments);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // With four pages, a limit of 3 keeps every other page alive from any selected one (from
        // page 0, pages 1 to 3 stay created), so paging does not tear down the fragments that the
        // forwarding methods use.
        mBinding.viewPager.setOffscreenPageLimit(3);
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        mBinding.titleBar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCompleteClick();
            }
        });
    }

    @Override
    public void setTvToolbarTitleText(String text) {
        mBinding.titleBar.tvToolbarTitle.setText(text);
    }

    @Override
    public void setFragmentData(PublicPointBean publicPointBean, boolean isScan) {
        // One Bundle instance is shared by all four fragments, so they read the same values under
        // the same keys.
        Bundle bundle = new Bundle();
        bundle.putSerializable(mPublicPointBean, publicPointBean);

        bundle.putString(mTaskId, publicPointBean.getTaskId());
        bundle.putString(mPointId, publicPointBean.getPointId());
        bundle.putString(mTpId, publicPointBean.getTpId());
        // Stored with putLong, so readers need getLong for RegionalID.
        bundle.putLong(RegionalID, publicPointBean.getRegionalID());
        bundle.putString(RegionalPlace, publicPointBean.getRegionalPlace());

        bundle.putBoolean(mIsScan, isScan);

        // Fragment.setArguments can throw IllegalStateException once a fragment is active, so this
        // has to run before the pager attaches the fragments.
        pubLickObjectFragment.setArguments(bundle);
        publicCameraFragment.setArguments(bundle);
        publicIncidentFragment.setArguments(bundle);
        vacantHistoryFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String msg) {
        new AlertDialogBuilder(this)
                .builder()
                .disableCancel()
                .setTitle("你确定要完成该点位")
                .setMsg(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish() only schedules the activity's end, so complete() still runs on
                        // the same presenter right after it.
                        finish();
                        mPresenter.complete();
                    }
                }).show();
    }

    // 标题栏按钮的点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow finishes the activity, but true is returned for every item, so all
        // menu selections are consumed here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Forwards to the attachments fragment; the call throws if it comes before initTabLayoutBar
     * has created that fragment.
     */
    public void getPicture() {
        publicCameraFragment.getPicture();
    }

    public void getCamera() {
        publicCameraFragment.getCamera();
    }

    /**
     * Forwards to the incident fragment, with the same dependency on initTabLayoutBar.
     */
    public void getAddInident() {
        publicIncidentFragment.getAddInident();
    }
}
