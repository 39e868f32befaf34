/*
 * Lists the objects attached to one system point, and opens that object's standards when its row
 * is tapped. The presenter is built in initView with this fragment as its view, gets SysPointID
 * from the bundle, and drives getObjectList. Each result goes back to the presenter. Rows reach
 * the adapter only through setDataList, and the empty-state layout is switched through
 * setNoContentVisible. Refresh works by pulling only, since onRefreshLoadMore adds nothing beyond
 * the library's default.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.PointObjectAdapter;
import tw.pelrolio.android.databinding.RefreshRecyclerBinding2;
import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.PointStandardActivity;
import tw.pelrolio.android.ui.Search.Presenter.Impl.PointObjectPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.PointObjectPresenter;
import tw.pelrolio.android.ui.Search.View.PointObjectView;

public class PointObjectFragment extends BaseFragment implements PointObjectAdapter.OnPointObjectClickListener, PointObjectView {
    private RefreshRecyclerBinding2 mBinding;
    private PointObjectPresenter mPresenter;
    private PointObjectAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_point_object, container, false);
        mPresenter = new PointObjectPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bundle must be non-null, and if the SysPointID key is missing the presenter gets a
        // null id.
        mPresenter.init(savedInstanceState.getString("SysPointID"));
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new PointObjectAdapter(getActivity(), null);
        // Registers this fragment so row taps reach onItemClick.
        mAdapter.setListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getObjectList(String sysPointID) {
        addRequest(PropertyRequests.getPointObjectList(sysPointID), new BaseObserver2<BaseResponse<List<PointObjectBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<PointObjectBean>> response) {
                Log.e("", "" + response.toString());
                // The data is passed on as returned, without a look at the result flag, so the
                // presenter decides how to handle an empty or failed list.
                mPresenter.setObjectList(response.getData());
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
                // Only finishRefresh is called, since this fragment never turns load-more on.
                mBinding.refreshLayout.finishRefresh();

            }
        });
    }

    @Override
    public void setDataList(List<PointObjectBean> list) {
        mAdapter.setPointObjects(list);
    }

    @Override
    public void setNoContentVisible(int isVisible) {
        mBinding.includeNoContent.noContentLayout.setVisibility(isVisible);
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.getObjectList();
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
    public void onItemClick(PointObjectBean pointObjectBean) {
        // The next screen is keyed by the object's SysObjId under the SysObjID extra. SINGLE_TOP
        // reuses PointStandardActivity if it is already on top of the task.
        Intent intent = new Intent(getActivity(), PointStandardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SysObjID", pointObjectBean.getSysObjId());
        startActivity(intent);
    }
}
