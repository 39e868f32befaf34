/*
 * Shows the inspection points of one task in a single vertical list, drawn by an adapter told
 * which category to render. onCreate binds the layout, creates the presenter and hands it the
 * launching intent. The remaining public methods are the view side of the contract, through which
 * the presenter sets up the toolbar and list and supplies one of the point lists. Each set*List
 * method only forwards to the shared adapter, so initRecycleView must run before any of them or
 * mAdapter is still null.
 */
package tw.pelrolio.android.ui.pubLick;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection3.InspectionPointAdapter;
import tw.pelrolio.android.databinding.CurrencyPointBinding;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.Contract.CurrencyPointContract;
import tw.pelrolio.android.ui.pubLick.Impl.CurrencyPointPresenterImpl;

public class CurrencyPointActivity extends BaseActivity implements CurrencyPointContract.CurrencyPointView {

    private CurrencyPointBinding mBinding;

    private CurrencyPointContract.CurrencyPointPresenter mPresenter;

    /**
     * Intent extra keys: the list and detail screens put a fixed type label under mTaskType and
     * their taskType argument under mTaskId, and the presenter receives the whole intent in init.
     */
    public static final String mTaskType = "mTaskType";
    public static final String mTaskId = "mTaskId";

    private InspectionPointAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_currency_point);
        mPresenter = new CurrencyPointPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("抽查点位覆盖率");
    }

    @Override
    public void initRecycleView(String category) {
        // A fresh adapter is built on every call and given its category before it is attached, so
        // any point list set earlier is dropped if this runs twice.
        mAdapter = new InspectionPointAdapter(this);
        mAdapter.setCategory(category);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // Expects a View visibility constant (VISIBLE, INVISIBLE or GONE) for the empty-state
        // layout.
        mBinding.includeNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setPublicList(List<PublicPointBean> list) {
        mAdapter.setPublicPoints(list);
    }

    @Override
    public void setInspList(List<TaskPoint> list) {
        mAdapter.setQualityPoints(list);
    }

    @Override
    public void setSecureList(List<SecurePoint> list) {
        mAdapter.setSecurePoints(list);
    }

    @Override
    public void setAmbientList(List<AmbientPoint> list) {
        mAdapter.setAmbientPoints(list);
    }

    @Override
    public void setGreenList(List<GreenPoint> list) {
        mAdapter.setGreenPoints(list);
    }

    @Override
    public void setPestList(List<PestPoint> list) {
        mAdapter.setPestPoints(list);
    }

    @Override
    public void setTrashList(List<TrashPoint> list) {
        mAdapter.setTrashPoints(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only the home arrow does anything, closing the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
