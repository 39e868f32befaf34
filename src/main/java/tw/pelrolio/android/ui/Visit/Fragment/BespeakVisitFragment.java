/*
 * Shows a paged, pull-to-refresh list of visit appointments and lets the user open, edit or cancel
 * each one. The presenter is built with this fragment as its view, set up from the fragment
 * arguments once the host activity exists, and asked to reload data on every resume. The contract
 * methods here give the presenter list setup, page fetching, navigation and cancellation. Network
 * calls go through addRequest with observers that parse a BaseResponseBean wrapper with Gson and
 * show its message when the result is false.
 */
package tw.pelrolio.android.ui.Visit.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.visit.BespeakVisitAdapter;
import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.databinding.BespeakVisitFragmentBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.Contract.BespeakVisitContract;
import tw.pelrolio.android.ui.Visit.Impl.BespeakVisitPresenterImpl;
import tw.pelrolio.android.ui.Visit.VisitDetailActivity;
import tw.pelrolio.android.ui.Visit.VisitRegisterActivity;
import tw.pelrolio.android.ui.Visit.VisitUserRegisterActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AlertDialogBuilder;

/**
 * Acts both as the adapter's row listener and as the contract's view, so row actions go to the
 * presenter and come back here as navigation or requests.
 */
public class BespeakVisitFragment extends BaseNewFragment implements BespeakVisitAdapter.Listener, BespeakVisitContract.BespeakVisitView {
    private BespeakVisitFragmentBinding mBinding;
    private BespeakVisitContract.BespeakVisitPresenter mPresenter;
    private BespeakVisitAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bespeak_visit, container, false);
        // Must exist before onActivityCreated and onResume, which both call into it.
        mPresenter = new BespeakVisitPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments returns null when the fragment was created without arguments, so init
        // receives whatever was set or null.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // Passing this as the listener routes row taps to onclick, alter and remove below.
        mAdapter = new BespeakVisitAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);    //设置太阳烟花效果
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新
                mPresenter.onFresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载更多
                super.onRefreshLoadMore(materialRefreshLayout);
                // Asks the presenter for the next page; the result arrives through
                // getAppointmentsList and then addList or setList.
                mPresenter.onLoadMore();
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getAppointmentsList(String mFilter, int mPageIndex, int mPageSize) {
        // Filter and page values are passed to the API unchanged; the presenter owns the page
        // counter.
        addRequest(ApiService.getAppointmentsList(mFilter, mPageIndex, mPageSize), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    // The data field is turned back into text with toString and parsed a second
                    // time as a list, so this relies on that text being readable by Gson as a JSON
                    // array.
                    List<BespeakVisitBean> list = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<BespeakVisitBean>>() {
                    }.getType());
                    mPresenter.setList(list);
                } else {
                    // When the result is false, the data field carries the message to show instead
                    // of a list.
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsg, String mErrorMsg) {
                showMsg(mErrorMsg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // Both indicators are ended because this request may have come from either a
                // refresh or a load-more gesture.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setNoContentVisible(int state) {
        // state is a View visibility constant, for example View.VISIBLE or View.GONE.
        mBinding.noContent.noContentView.setVisibility(state);
    }

    @Override
    public void setList(List<BespeakVisitBean> list) {
        // Replaces the adapter's items, while addList appends a further page.
        mAdapter.setItems(list);
    }

    @Override
    public void addList(List<BespeakVisitBean> list) {
        mAdapter.addItems(list);
    }

    @Override
    public void toVisitUserRegisterActivity(String mTaskId, String mRoomID, String mRoomName, String mCustID, String mCustName, String mDetailID, String mPhone, String mVisitWayID, String mVisitWay) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), VisitUserRegisterActivity.class);
        intent.putExtra("mTaskId", mTaskId);
        intent.putExtra("mRoomID", mRoomID);
        intent.putExtra("mRoomName", mRoomName);
        // The customer id uses the key "CustID" without the "m" prefix the other keys have, so the
        // target activity must read it under that exact key.
        intent.putExtra("CustID", mCustID);
        intent.putExtra("mCustName", mCustName);
        intent.putExtra("mDetailID", mDetailID);
        startActivity(intent);
    }

    @Override
    public void toVisitRegisterActivity(String mTaskId, BespeakVisitBean mBespeakVisit) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitRegisterActivity.class);
        intent.putExtra("mAlter", true);
        intent.putExtra("mTaskId", mTaskId);
        // Putting the bean in an Intent requires BespeakVisitBean to be Serializable or
        // Parcelable.
        intent.putExtra("mBespeakVisitBean", mBespeakVisit);
        startActivity(intent);
    }
    @Override
    public void getRemove(String mId) {
        addRequest(ApiService.getCancelAppointment(mId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server message is shown whether or not the cancellation succeeded.
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    ((VisitDetailActivity) getActivity()).onRefresh();
                    mPresenter.onFresh();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsg, String mErrorMsg) {
                showMsg(mErrorMsg);
            }

            @Override
            protected void onStart() {
                // The progress indicator covers only the cancel request, unlike list loading,
                // which relies on the refresh layout.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes edits made in the register screens appear when the user
        // returns.
        mPresenter.initData();
    }

    @Override
    public void onclick(BespeakVisitBean bespeakVisit) {
        mPresenter.toVisitUserRegisterActivity(bespeakVisit);
    }

    @Override
    public void alter(BespeakVisitBean bespeakVisit) {

        mPresenter.toVisitRegisterActivity(bespeakVisit);
    }

    @Override
    public void remove(final BespeakVisitBean visitBean) {
        // Cancelling goes through a confirmation dialog; only the positive button passes the bean
        // to the presenter.
        AlertDialogBuilder dialog = new AlertDialogBuilder(getContext());
        dialog.builder().init().setTitle("提示")
                .setMessage("是否确定取消【" + visitBean.getRoomName() + "】的预约")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消预约
                        mPresenter.getRemove(visitBean);
                    }
                }).show();

    }
}
