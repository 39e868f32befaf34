/*
 * Screen that sets up its status bar, inflates its layout through data binding and then hands
 * setup to its presenter, which calls back the four init methods of the view contract in order.
 * initActionBar installs the bound toolbar with a back arrow and puts the title in the toolbar's
 * own text view instead of the action bar title.
 */
package tw.pelrolio.android.ui.AYardUse;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.AyardUseBinding;
import tw.pelrolio.android.ui.AYardUse.Contract.AyardUseContract;
import tw.pelrolio.android.ui.AYardUse.Impl.AyardUsePresenterImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * Description: <一码多用><br>
 */
public class AyardUseActiity extends BaseActivity implements AyardUseContract.AyardUseView {
    private AyardUseBinding mBinding;
    private AyardUseContract.AyardUsePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before init runs, because initActionBar reads the toolbar from
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ayarduse);
        mPresenter = new AyardUsePresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // The built-in title is blanked so only tvTitle shows text; getSupportActionBar is set by
        // the call just above.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("一码多用");
    }

    @Override
    public void initRecycleView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initFresh() {

    }
}
