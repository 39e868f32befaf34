/*
 * Shows a refreshable list of decoration notices fetched by tpId and pointId, and opens a notice
 * screen when a row is tapped. The fragment is the view half of a presenter pair. It creates
 * NotifyNumListImpl in onCreateView, hands it the fragment arguments once the activity exists, and
 * asks it for the list on every resume. The network fetch runs here in getDecorateNotifyList and
 * the parsed list goes back to the presenter. setNotifyList is the path that pushes rows into the
 * adapter built in initRecyclerView.
 */
package tw.pelrolio.android.ui.Decorate.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.DecorateNotifyAdapter2;
import tw.pelrolio.android.databinding.RefreshListBinding8;
import tw.pelrolio.android.bean.Decorate.DecorateNotifyListBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Decorate.DecorateNotifyActivity;
import tw.pelrolio.android.ui.Decorate.presenter.impl.NotifyNumListImpl;
import tw.pelrolio.android.ui.Decorate.view.NotifyNumListContract;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 说明：装修通知书Fragment
 */

public class DecorateNotifyFragment extends BaseNewFragment implements DecorateNotifyAdapter2.OnNotifyItemClickListener, NotifyNumListContract.NotifyNumListView {

    /**
     * Bound to the shared refresh-list layout, which carries the toolbar, bottom bar, empty-state
     * view, refresh layout and recycler view used below.
     */
    private RefreshListBinding8 mBinding;
    /**
     * Created only in initRecyclerView, so setNotifyList must not run before initRecyclerView has.
     */
    private DecorateNotifyAdapter2 mAdapter;
    /**
     * Created in onCreateView, which runs before onActivityCreated and onResume, the first places
     * that use it.
     */
    private NotifyNumListContract.NotifyNumListPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates R.layout.activity_decorate_plan. Its toolbar and bottom bar are hidden in
        // onActivityCreated so only the list shows inside the host.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_decorate_plan, container, false);
        mPresenter = new NotifyNumListImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.initFragment(getArguments());
        // The toolbar and bottom bar belong to the shared layout but are not used in this embedded
        // list, so both are set to GONE.
        mBinding.includeToolbar.getRoot().setVisibility(View.GONE);
        mBinding.llBottom.setVisibility(View.GONE);
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initRecyclerView() {
        // Image for the empty-state view that setNoContentVisible shows or hides.
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        // The fragment itself is the row click listener, so taps arrive in onItemClick.
        mAdapter = new DecorateNotifyAdapter2(getActivity(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int noContentVisible) {
        // Expects one of the View visibility constants (VISIBLE, INVISIBLE or GONE) and applies it
        // directly to the empty-state container.
        mBinding.noContent.llNoContent.setVisibility(noContentVisible);
    }

    @Override
    public void getDecorateNotifyList(String tpId, String pointId) {
        addRequest(ApiService.getDecorateNotifyList(tpId, pointId), new BaseObserver2<String>() {

            @Override
            protected void onSuccess(String bean) {
                // The reply is first read as a generic envelope. isResult() then chooses between
                // parsing the data as a list and showing the data as a message.
                BaseResponseBean nameValuePairs = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (nameValuePairs.isResult()) {
                    // The string form of the data field is parsed a second time with a list type
                    // token. A null data field would throw NullPointerException here.
                    List<DecorateNotifyListBean> buildBeans = new Gson().fromJson(nameValuePairs.getData().toString(), new
                            TypeToken<List<DecorateNotifyListBean>>() {
                            }.getType());
                    // The list goes back to the presenter rather than straight to the adapter;
                    // setNotifyList is the route into the adapter.
                    mPresenter.setDecorateNotifyList(buildBeans);
                } else {
                    showMsg(nameValuePairs.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                // Shows the message that BaseObserver2 supplies for the failed request.
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);

            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Stops the pull-to-refresh spinner together with the progress view.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setNotifyList(List<DecorateNotifyListBean> buildBeans) {
        mAdapter.setNotifies(buildBeans);
    }

    @Override
    public void exit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list request goes through the presenter on every resume, including the return from a
        // notice opened by onItemClick.
        mPresenter.getDecorateNotifyList();
    }

    @Override
    public void onItemClick(DecorateNotifyListBean bean) {
        Intent intent = new Intent();
        // With SINGLE_TOP, the notice activity is reused if it is already on top instead of a
        // second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DecorateNotifyActivity.class);
        // The notice id travels to DecorateNotifyActivity under the key mRectId.
        intent.putExtra("mRectId", bean.getId());
        startActivity(intent);
    }
}
