/*
 * Shows the rooms of a visit task in a two-column grid. The presenter gets the fragment arguments
 * in onActivityCreated and is asked for fresh data on every onResume. getTaskRooms makes the
 * network call, parses the reply with Gson and hands the room list to the presenter. setList and
 * setNoContentVisible only apply what the presenter passes in, and room clicks do nothing.
 */
package tw.pelrolio.android.ui.Visit.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.visit.UnVisitAdapter;
import tw.pelrolio.android.databinding.FilterListBinding;
import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.Contract.FinishVisitContract;
import tw.pelrolio.android.ui.Visit.Impl.FinishVisitPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

public class FinishVisitFragment extends BaseNewFragment implements UnVisitAdapter.RoomClickListener, FinishVisitContract.FinishVisitView {

    private FilterListBinding mBinding;
    private FinishVisitContract.FinishVisitPresenter mPresenter;
    private UnVisitAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_un_visit, container, false);
        mPresenter = new FinishVisitPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // The shared list layout has a filter box that this screen hides.
        mBinding.etFilter.setVisibility(View.GONE);
        mBinding.includeNoContent.tvNoContent.setText("暂无房屋信息");
        mAdapter = new UnVisitAdapter(getContext(), this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // Span sizes come from SectionSpanSizeLookup, which reads the adapter, instead of every
        // cell taking one of the two columns.
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));
        mBinding.rvMain.setLayoutManager(manager);
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setAdapter(mAdapter);
        mAdapter.allocateArrays(1);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getTaskRooms(String taskId) {
        // The request is registered through addRequest; the progress indicator is shown in onStart
        // and hidden in onFinish, whether the call succeeds or fails.
        addRequest(ApiService.getTaskRooms(taskId, 1, ""), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                // Parsing takes two steps: the envelope first, then the text of getData() is
                // parsed again as a room list, so the data must turn into JSON text through
                // toString().
                BaseResponseBean responseBean = new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    List<UnVisitBean> List = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<List<UnVisitBean>>() {
                    }.getType());
                    mPresenter.setList(List);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setNoContentVisible(int status) {
        mBinding.includeNoContent.layoutNoContent.setVisibility(status);
    }

    @Override
    public void setList(List<UnVisitBean> list) {
        mAdapter.setUnVisitList(list);
    }

    @Override
    public void onItemClick(UnVisitBean.RoomsBean roomsBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the room list.
        mPresenter.initData();
    }
}
