/*
 * Shows the detail screen for one point as two swipeable tabs that share the same point ids.
 * onCreate binds the layout first and then creates the presenter with this activity as its view,
 * handing it the launching Intent. initActionBar, initTab and exit are the PointSearchDetailView
 * calls the presenter can make back. initTab builds both fragments with the same id arguments and
 * links the pager to the tab strip.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.FragmentTabPagerAdapter;
import tw.pelrolio.android.databinding.PointSearchDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Fragment.PointCheckingHistoryFragment;
import tw.pelrolio.android.ui.Search.Fragment.PointObjectFragment;
import tw.pelrolio.android.ui.Search.Presenter.Impl.PointSearchDetailPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.PointSearchDetailPresenter;
import tw.pelrolio.android.ui.Search.View.PointSearchDetailView;

public class PointSearchDetailActivity extends BaseActivity implements PointSearchDetailView {

    /**
     * Bundle key for the point id that initTab puts in each fragment's arguments.
     */
    public static final String PointID = "PointID";
    /**
     * Bundle key for the system point id, stored next to PointID in the same arguments Bundle.
     */
    public static final String SysPointID = "SysPointID";

    private PointSearchDetailBinding mBinding;
    private PointSearchDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // mBinding must be set before the presenter is created and initialised, because every view
        // method called back from init reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_point_search_detail);
        mPresenter = new PointSearchDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        // Installing the toolbar must come first, because the getSupportActionBar calls below use
        // the action bar it creates. The built-in title is cleared so only the layout's own title
        // text shows.
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("点位详情");
    }

    @Override
    public void initTab(String pointID, String sysPointID) {
        List<Fragment> list = new ArrayList<>();
        PointObjectFragment mPointObjectFragment = new PointObjectFragment();
        PointCheckingHistoryFragment mPointCheckingHistoryFragment = new PointCheckingHistoryFragment();

        // One Bundle serves as the arguments of both fragments, so both read the same two ids
        // under the same keys.
        Bundle bundle = new Bundle();
        bundle.putString(PointSearchDetailActivity.SysPointID, sysPointID);
        bundle.putString(PointSearchDetailActivity.PointID, pointID);
        mPointObjectFragment.setArguments(bundle);
        mPointCheckingHistoryFragment.setArguments(bundle);

        // List order sets tab order: the checking-history fragment is page 0 and the object
        // fragment is page 1. The titles array below must follow the same index order.
        list.add(mPointCheckingHistoryFragment);
        list.add(mPointObjectFragment);

        FragmentTabPagerAdapter mFragmentTabAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(),
                new String[]{"核查历史", "点位对象"}, list);


        mBinding.viewPager.setAdapter(mFragmentTabAdapter);
        // Runs after the adapter is set so the tab strip is built from the pager's pages; tapping
        // a tab then switches the page and swiping updates the selected tab.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; returning true marks the click as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void exit() {
        finish();
    }
}
