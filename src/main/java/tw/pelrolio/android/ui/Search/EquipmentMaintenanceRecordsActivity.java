/*
 * Lists the maintenance records of one equipment item, with pull-down refresh and pull-up paging.
 * onCreate binds the layout and gives a presenter both this activity, as its view, and the
 * intent's EQUIPMENT_ID extra. initActionBar, initRecyclerView and initMaterialRefresh are
 * view-interface overrides and are never invoked inside this class. Refresh gestures go to the
 * presenter, getRecordsList sends searchMaintenanceRecords and passes the returned list back to
 * the presenter, and the adapter is filled only through setRecordsList and addRecordsList.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.EquipmentMaintenanceAdapter;
import tw.pelrolio.android.databinding.EquipmentMaintenanceRecordsBinding;
import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentMaintenanceRecordsPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentMaintenanceRecordsPresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentMaintenanceRecordsView;

/**
 * 设备维保记录
 */

public class EquipmentMaintenanceRecordsActivity extends BaseActivity implements EquipmentMaintenanceRecordsView {
    /**
     * Bound in onCreate before the presenter exists, so any view callback made during init finds
     * the layout ready.
     */
    private EquipmentMaintenanceRecordsBinding mBinding;
    private EquipmentMaintenanceRecordsPresenter mPresenter;
    /**
     * Stays null until initRecyclerView runs; the record methods at the bottom need it set.
     */
    private EquipmentMaintenanceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_maintenance_records);
        mPresenter = new EquipmentMaintenanceRecordsPresenterImpl(this);
        // A missing EQUIPMENT_ID extra reaches the presenter as null.
        mPresenter.init(getIntent().getStringExtra("EQUIPMENT_ID"));
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        // An empty built-in title leaves toolbarTitle as the only visible heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.toolbarTitle.setText("维保记录");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the up arrow. Handling it closes the activity, and
        // returning true stops further dispatch.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initRecyclerView() {
        // The adapter starts with no list. Content comes only from updateItems and appendItems.
        mAdapter = new EquipmentMaintenanceAdapter(this, null);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView's bounds don't depend on its items, so item changes need no relayout of
        // the view itself.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // The caller chooses the visibility constant, for example View.VISIBLE or View.GONE.
        mBinding.noContentLayout.noContentView.setVisibility(visibility);
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Without this, the pull-up gesture and so onRefreshLoadMore would not fire.
        mBinding.refreshLayout.setLoadMore(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The equipment id and page arguments for getRecordsList come from the presenter,
                // so pull-down goes through it.
                mPresenter.getRecordsList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The presenter picks the next page to load.
                mPresenter.loadMore();
            }
        });
    }

    @Override
    public void exit() {
        // Lets the presenter end this screen.
        finish();
    }

    @Override
    public void getRecordsList(String equipmentId, int pageIndex, int pageRecords) {
        // addRequest on the base activity runs the call. The returned list is passed to the
        // presenter, which decides what reaches the adapter.
        this.addRequest(PropertyRequests.searchMaintenanceRecords(equipmentId, pageIndex, pageRecords), new BaseObserver2<BaseResponse<List<EquipmentMaintenanceRecordsBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<EquipmentMaintenanceRecordsBean>> response) {
                mPresenter.setRecordsList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                // Shown at request start and hidden in onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are cleared because this request may come from either pull-down
                // or pull-up.
                mBinding.refreshLayout.finishRefreshing();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void addRecordsList(@NonNull List<EquipmentMaintenanceRecordsBean> mList) {
        // Appends through the adapter's appendItems, keeping rows already shown.
        mAdapter.appendItems(mList);
    }

    @Override
    public void setRecordsList(@NonNull List<EquipmentMaintenanceRecordsBean> mList) {
        // Passes the list to updateItems rather than appending it.
        mAdapter.updateItems(mList);
    }
}
