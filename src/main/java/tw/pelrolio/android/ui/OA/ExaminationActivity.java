/*
 * Approval screen that hosts four tabbed fragments in a ViewPager. onCreate binds the layout and
 * then starts the presenter. initActionBar and initView are the ExaminationView callbacks that set
 * up the toolbar and the tabs.
 */
package tw.pelrolio.android.ui.OA;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.oa.TabPagerAdapter;
import tw.pelrolio.android.databinding.ActivityExaminationBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OA.Fragment.ExaminationCompleteFragment;
import tw.pelrolio.android.ui.OA.Fragment.ExaminationNotPassFragment;
import tw.pelrolio.android.ui.OA.Fragment.ExaminationProcessingFragment;
import tw.pelrolio.android.ui.OA.Fragment.ExaminationRejectFragment;
import tw.pelrolio.android.ui.OA.Presenter.ExaminationPresenter;
import tw.pelrolio.android.ui.OA.Presenter.Impl.IExaminationPresenter;
import tw.pelrolio.android.ui.OA.View.ExaminationView;

/**
 * 审批
 */

public class ExaminationActivity extends BaseActivity implements ExaminationView{
    private ExaminationPresenter mPresenter;
    /**
     * Tab titles by position. Their order must match the fragments added in initView, because the
     * pager adapter receives both.
     */
    private String[] titleList = new String[]{"处理中","已驳回",
            "未通过","已完成"};
    private ActivityExaminationBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter starts, because both view callbacks read
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_examination);
        mPresenter = new IExaminationPresenter(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        // The built-in title is blanked so only the custom text view in the toolbar layout shows a
        // title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.tvTitle.setText("审批");
    }

    public ArrayList<Fragment> fragments;

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        fragments.add(new ExaminationProcessingFragment());
        fragments.add(new ExaminationRejectFragment());
        fragments.add(new ExaminationNotPassFragment());
        fragments.add(new ExaminationCompleteFragment());
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        // A limit equal to the page count keeps all four fragments alive while the user switches
        // tabs, so their lists are not rebuilt.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        mBinding.viewPager.setAdapter(tabPagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

}
