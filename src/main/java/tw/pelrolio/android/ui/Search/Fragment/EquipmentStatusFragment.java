/*
 * Shows the status records of one piece of equipment in a pull-to-refresh list, and lets the user
 * add a new status. initData reads EQUIPMENT_ID from the bundle and gives it to the presenter,
 * which holds this fragment as its view. getStatusList fetches records through PropertyRequests
 * and returns each successful result to the presenter rather than loading it into the adapter.
 * Rows reach the screen only through setDataList, and the empty-state layout only through
 * setNoContentVisible. The add button calls the presenter's addStatus, and
 * toEquipmentAddStatusActivity opens the add screen with the id under the same EQUIPMENT_ID key.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.EquipmentStatusAdapter;
import tw.pelrolio.android.databinding.CoordinatorListBinding;
import tw.pelrolio.android.bean.Search.EquipmentStatusBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.EquipmentAddStatusActivity;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentStatusPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentStatusPresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentStatusView;

public class EquipmentStatusFragment extends BaseFragment implements EquipmentStatusView {
    private CoordinatorListBinding mBinding;
    private EquipmentStatusPresenter mPresenter;
    private EquipmentStatusAdapter mAdapter;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate( inflater, R.layout.fragment_equipment_status, container, false );
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is created here, not in initView, so the refresh and button listeners
        // depend on initData having run before the user can trigger them. The bundle must be
        // non-null, and if the EQUIPMENT_ID key is missing the presenter gets a null id.
        mPresenter = new EquipmentStatusPresenterImpl( this );
        mPresenter.init(savedInstanceState.getString( "EQUIPMENT_ID" ));
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle( true );
        mBinding.refreshLayout.setMaterialRefreshListener( new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull reloads the whole list through the presenter; the spinner it starts is
                // stopped in the request's onFinish.
                mPresenter.getStatusList();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore( materialRefreshLayout );
            }
            @Override
            public void onfinish() {
                super.onfinish();
            }
        } );
    }

    @Override
    public void initRecyclerView() {
        // The adapter starts with a null list; rows arrive later through setDataList.
        mAdapter = new EquipmentStatusAdapter( getActivity(), null );
        mBinding.recyclerView.setLayoutManager( new LinearLayoutManager( getActivity() ) );
        mBinding.recyclerView.setHasFixedSize( true );
        mBinding.recyclerView.setAdapter( mAdapter );
        mBinding.recyclerView.setItemAnimator( new DefaultItemAnimator() );
        mBinding.recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged( recyclerView, newState );
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled( recyclerView, dx, dy );
                // A positive dy means the list moved toward later rows, so the button hides, and a
                // negative dy brings it back. The visibility checks stop hide and show from being
                // called again on every scroll event in the same direction, and a dy of 0 changes
                // nothing.
                if (dy > 0 && mBinding.fabAdd.getVisibility() == View.VISIBLE) {
                    mBinding.fabAdd.hide();
                } else if (dy < 0 && mBinding.fabAdd.getVisibility() != View.VISIBLE) {
                    mBinding.fabAdd.show();
                }
            }
        } );
        mBinding.fabAdd.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides what adding a status means; this fragment only reports the
                // tap.
                mPresenter.addStatus();
            }
        } );
    }

    @Override
    public void getStatusList(String equipmentID) {
        // The request is registered through addRequest, with an observer whose onStart and
        // onFinish wrap it in the progress indicator.
        addRequest(
                PropertyRequests.getEquipmentStatus( equipmentID ),
                new BaseObserver2<BaseResponse<List<EquipmentStatusBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<EquipmentStatusBean>> response) {
                        // If a response arrives but reports a false result, its toString text is
                        // shown instead of updating the list, so the previous rows stay on screen.
                        if (response.isResult()) {
                            mPresenter.setStatusList( response.getData() );
                        } else {
                            showMsg( response.toString() );
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg( msg );
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible( true );
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible( false );
                        // Ends the pull-to-refresh state begun in onRefresh, so the layout can
                        // accept another pull.
                        mBinding.refreshLayout.finishRefresh();
                    }
                }
        );
    }

    @Override
    public void setDataList(List<EquipmentStatusBean> list) {
        mAdapter.setItems( list );
    }

    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.includeNoContent.noContentLayout.setVisibility( visibility );
    }

    @Override
    public void toEquipmentAddStatusActivity(String equipmentID) {
        Intent intent = new Intent( getActivity(), EquipmentAddStatusActivity.class );
        // SINGLE_TOP reuses the add screen if it is already on top of the task instead of stacking
        // a second copy.
        intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
        intent.putExtra( "EQUIPMENT_ID", equipmentID );
        startActivity( intent );
    }
}
