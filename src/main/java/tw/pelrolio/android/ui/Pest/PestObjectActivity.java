/*
 * Hosts the pest point registration screen as four tabs in a view pager: check items, attachments,
 * incidents and history. onCreate creates the presenter with this activity as its view, binds the
 * layout, and hands the launching Intent to init. The view methods that set up the action bar,
 * tabs, listener and fragment data are left for the presenter. The fragments exist only after
 * initTabLayoutBar, so it must run before setFragmentData or the fragment helpers. The toolbar's
 * complete button goes to the presenter's onCompleteClick. showDialog's positive button closes the
 * screen and calls complete.
 */
package tw.pelrolio.android.ui.Pest;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.databinding.MainTabBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Pest.Contract.PestObjectContract;
import tw.pelrolio.android.ui.Pest.Fragment.PestCameraFragment;
import tw.pelrolio.android.ui.Pest.Fragment.PestIncidentFragment;
import tw.pelrolio.android.ui.Pest.Fragment.PestObjectFragment;
import tw.pelrolio.android.ui.Pest.Impl.PestObjectPresenterImpl;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientHistoryFragment;
import tw.pelrolio.android.util.AlertDialogBuilder;

/**
 * 四害消杀登记
 */
public class PestObjectActivity extends BaseActivity implements PestObjectContract.PestObjectView{
    /**
     * Keys under which setFragmentData stores the point's values in every fragment's argument
     * Bundle. A fragment must read with the same key, and RegionalID holds a long, not a string.
     */
    public static String mPestPointBean="mPestPointBean";
    public static String mIsScan="mIsScan";
    public static String mTaskId="mTaskId";
    public static String mPointId="mPointId";
    public static String mTpId="mTpId";
    public static String RegionalID="RegionalID";
    public static String RegionalPlace="RegionalPlace";

    /**
     * Bound from activity_ambient_object but typed as MainTabBinding, so that layout must provide
     * toolbarLayout, tabLayout and viewPager.
     */
    private MainTabBinding mBinding;
    /**
     * These four fragments are null until initTabLayoutBar creates them. A second call would
     * replace them with new instances.
     */
    private PestObjectFragment mPestObjectFragment;
    private PestCameraFragment mPestCameraFragment;
    private PestIncidentFragment mPestIncidentFragment;
    private AmbientHistoryFragment mAmbientHistoryFragment;
    private TitledFragmentViewPagerAdapter mFragmentPagerAdapter;
    /**
     * Created in onCreate with this activity as its view; every user action here is forwarded to
     * it.
     */
    private PestObjectContract.PestObjectPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The presenter is created before the binding exists. Every view method here reads
        // mBinding, so init comes after setContentView; calling it earlier would meet a null
        // binding.
        mPresenter=new PestObjectPresenterImpl(this);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_ambient_object);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        // The stock title is cleared so only the custom tvToolbarTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Taps on this back arrow arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.tvToolbarTitle.setText("四害消杀登记");
        // tvToolbarMore serves as the complete button; its click is wired in initListener.
        mBinding.toolbarLayout.tvToolbarMore.setText("完成");

    }

    @Override
    public void initTabLayoutBar() {
        List<TitledFragmentViewPagerAdapter.TitledFragment> list=new ArrayList<>();
        mPestObjectFragment =new PestObjectFragment();
        mPestCameraFragment=new PestCameraFragment();
        mPestIncidentFragment=new PestIncidentFragment();
        mAmbientHistoryFragment=new AmbientHistoryFragment();
        // The order of adds sets the tab order, so index 0 is the check items tab and index 3 is
        // history.
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("巡查对象", mPestObjectFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("附件", mPestCameraFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("报事", mPestIncidentFragment));
        list.add(new TitledFragmentViewPagerAdapter.TitledFragment("历史信息", mAmbientHistoryFragment));
        mFragmentPagerAdapter = new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, list);
        // Runs after the adapter is built with the pager and the titled list, so the tabs can take
        // their titles from it.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // ViewPager keeps up to 3 pages on each side of the current one. With 4 tabs, even from
        // tab 0, pages 1 to 3 are within the limit, so every tab stays within range of every
        // other.
        mBinding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initListener() {
        mBinding.toolbarLayout.tvToolbarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the click; whether to confirm or finish is decided by the
                // presenter.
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
        // Replaces the fixed title set in initActionBar, for example with the point's name.
        mBinding.toolbarLayout.tvToolbarTitle.setText(name);
    }

    @Override
    public void setFragmentData(PestPoint pestPointBean, boolean isScan) {
        // One Bundle is given to all four fragments. pestPointBean must be non-null because its
        // getters are called directly. The fragment fields must already exist, so initTabLayoutBar
        // has to run first.
        Bundle bundle=new Bundle();
        bundle.putSerializable(mPestPointBean,pestPointBean);
        bundle.putString(mTaskId,pestPointBean.getTaskId());
        bundle.putString(mPointId,pestPointBean.getPointId());
        bundle.putString(mTpId,pestPointBean.getTpId());
        bundle.putLong(RegionalID,pestPointBean.getRegionalID());
        bundle.putString(RegionalPlace,pestPointBean.getRegionalPlace());
        // Stored beside the point so each fragment knows whether the point was opened by scanning.
        bundle.putBoolean(mIsScan,isScan);
        mPestObjectFragment.setArguments(bundle);
        mPestCameraFragment.setArguments(bundle);
        mPestIncidentFragment.setArguments(bundle);
        mAmbientHistoryFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String name) {
        // The title asks whether to complete this point, and the message shows the name passed in.
        // Cancel only closes the dialog.
        new AlertDialogBuilder(this)
                .builder()
                .applyStyle()
                .setTitle("你确定要完成该点位")
                .setMsg(name)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish only schedules the activity to close, so mPresenter.complete
                        // still runs in this click handler afterward.
                        finish();
                        /**
                         * 数据要保存
                         */
                        mPresenter.complete();
                    }
                })
                .show();
    }

    /**
     * Delegates to the attachment tab. It needs initTabLayoutBar to have run, or
     * mPestCameraFragment is null.
     */
    public void getPicture() {
        mPestCameraFragment.getPicture();
    }

    /**
     * Same delegation and precondition as getPicture, for the camera.
     */
    public void getCamera() {
        mPestCameraFragment.getCamera();
    }

    /**
     * Delegates to the incident tab, with the same precondition on mPestIncidentFragment.
     */
    public void getAddInident() {
        mPestIncidentFragment.getAddInident();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes the screen. The method returns true for every item, so any other
        // menu item is consumed with no action.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
