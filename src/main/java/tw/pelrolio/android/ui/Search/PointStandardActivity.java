/*
 * Shows the list of standards for an object, with pull-to-refresh to reload it. Loading runs in a
 * loop through the presenter: a refresh calls presenter.getStandardList, the presenter calls back
 * this view's getStandardList with an id, and that method sends the request. On success the
 * returned list goes back to presenter.setStandardList rather than straight to the adapter.
 * onCreate binds the layout before it creates and initialises the presenter, because the view
 * callbacks read mBinding.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.PointStandardAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.PointStandardBinding;
import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.Impl.PointStandardPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.PointStandardPresenter;
import tw.pelrolio.android.ui.Search.View.PointStandardView;

public class PointStandardActivity extends BaseActivity implements PointStandardView {
    /**
     * Intent extra key for the launching Intent; this class does not read it itself.
     */
    public static final String SysObjID = "SysObjID";
    private PointStandardBinding mBinding;
    private PointStandardAdapter mAdapter;
    private PointStandardPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_point_standard);
        mPresenter = new PointStandardPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("对象标准");
    }
    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down refresh asks the presenter, not the request method, so the presenter
                // supplies which id to load.
                mPresenter.getStandardList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more only calls the listener's default, so pulling up requests no further
                // data.
                super.onRefreshLoadMore(materialRefreshLayout);
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initRecyclerView() {
        // The adapter starts with no list; rows appear only once setDataList hands it data.
        mAdapter = new PointStandardAdapter(this, null);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring when the list changes.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.noContent.emptyView.setVisibility(visibility);
    }

    @Override
    public void getStandardList(String PointID) {
        // Sends the request through BaseActivity.addRequest. onStart shows the progress indicator,
        // and onFinish hides it and stops the refresh animation started by a pull-down.
        addRequest(PropertyRequests.getPointStandardList(PointID), new BaseObserver2<BaseResponse<List<PointStandardBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<PointStandardBean>> baseResponse) {
                // The response list goes back to the presenter, which decides what the view
                // displays.
                mPresenter.setStandardList(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Shows the failure message supplied by the observer.
                showMsg(msg);
            }


            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                mBinding.refreshLayout.finishRefreshing();
            }
        });
    }

    @Override
    public void setDataList(List<PointStandardBean> data) {
        // Hands the list from the presenter to the adapter.
        mAdapter.setPointStandards(data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
