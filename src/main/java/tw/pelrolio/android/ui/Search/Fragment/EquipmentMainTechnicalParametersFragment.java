/*
 * Shows the main technical parameters of one piece of equipment in a pull-to-refresh list.
 * initData starts the presenter with the id stored in the bundle under EQUIPMENT_ID. A pull calls
 * the presenter's getTechnicalParametersList, and the request in getTechnicalParametersList(id)
 * hands a usable reply back through setTechnicalParametersList. setDataList and
 * setNoContentVisible are the calls that render the list or the empty view. The flow mirrors the
 * chronicle tab, except that the adapter is fed with setItems.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.TechnicalParametersAdapter;
import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.RefreshRecyclerBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentMainTechnicalParametersPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentMainTechnicalParametersPresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentMainTechnicalParametersView;

/**
 * 重点设备历程-主要参数
 */
public class EquipmentMainTechnicalParametersFragment extends BaseFragment implements EquipmentMainTechnicalParametersView {

    private RefreshRecyclerBinding mBinding;
    private EquipmentMainTechnicalParametersPresenter mPresenter;
    private TechnicalParametersAdapter mAdapter;

    public EquipmentMainTechnicalParametersFragment() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_main_technical_parameters, container, false);
        // Only inflates the layout; the presenter does not exist until initData runs.
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter = new EquipmentMainTechnicalParametersPresenterImpl(this);
        // The bundle must be non-null and hold EQUIPMENT_ID; otherwise getString throws or the
        // presenter receives a null id.
        mPresenter.init(savedInstanceState.getString("EQUIPMENT_ID"));
    }

    @Override
    public void initMaterialRefresh() {
        // Only pull-down refresh does any work here; load-more and finish defer to the library's
        // defaults.
        mBinding.refresh.setSunStyle(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.getTechnicalParametersList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });

    }

    @Override
    public void initRecyclerView() {
        // The adapter starts with a null list, and rows arrive only through setItems.
        mAdapter = new TechnicalParametersAdapter(getActivity(), null);
        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setAdapter(mAdapter);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getTechnicalParametersList(String id) {
        addRequest(PropertyRequests.getMainTechnicalParameters(id),
                new BaseObserver2<BaseResponse<List<MainTechnicalParametersBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<MainTechnicalParametersBean>> response) {
                        // A reply that reports failure is shown as its toString text and the
                        // presenter is not told, so the previous list stays on screen.
                        if (response.isResult()) {
                            mPresenter.setTechnicalParametersList(response.getData());
                        } else {
                            showMsg(response.toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // Failures only show the message and leave the list unchanged.
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        // Both the progress indicator and the pull animation are stopped here, so
                        // neither depends on which result branch was taken.
                        setProgressVisible(false);
                        mBinding.refresh.finishRefreshing();
                    }
                });
    }

    @Override
    public void setDataList(List<MainTechnicalParametersBean> technicalParametersList) {
        mAdapter.setItems(technicalParametersList);
    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.includeNoContent.noContentView.setVisibility(visible);
    }
}
