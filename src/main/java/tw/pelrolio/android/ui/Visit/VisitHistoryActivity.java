/*
 * Shows a pull-to-refresh list of visit history records fetched for one community id. The
 * presenter is built around this activity and given the launch intent; the view methods here are
 * the side it can call. getVisitList sends the request, parses the envelope and then its data
 * field as a list, and hands the list to the presenter, which passes it back to the adapter
 * through setList. The list reloads on every resume and on every pull.
 */
package tw.pelrolio.android.ui.Visit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.visit.VisitHistoryAdapter;
import tw.pelrolio.android.bean.Visit.VisitHistoryBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityVisitBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.Contract.VisitHistoryContract;
import tw.pelrolio.android.ui.Visit.Impl.VisitHistoryPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

public class VisitHistoryActivity extends BaseActivity implements VisitHistoryContract.VisitView {

    private VisitHistoryAdapter mAdapter;

    private VisitHistoryContract.VisitPresenter mPresenter;

    private ActivityVisitBinding mBinding;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_visit);

        mPresenter = new VisitHistoryPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.titleText.setText("本年拜访历史");
    }

    @Override
    public void initRecycleView() {
        // Placeholder image for the empty state, whose visibility is set through
        // setNoContentVisible.
        mBinding.noContentLayout.imageView.setImageResource(R.mipmap.incident_content);
        mAdapter = new VisitHistoryAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView's own size does not depend on its item count, so it can skip a full
        // relayout when the adapter's contents change.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A pull reloads the whole list through the presenter; the spinner is stopped in
                // getVisitList's onFinish.
                mPresenter.initData();
            }
        });
    }

    @Override
    public void getVisitList(String communityId) {
        addRequest(ApiService.getVisitHistory(communityId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean json = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (json.isResult()) {
                    // The envelope's data field is converted to a string and parsed again as a
                    // list of history beans.
                    List<VisitHistoryBean> List = new Gson().fromJson(json.getData().toString(), new TypeToken<List<VisitHistoryBean>>() {
                    }.getType());
                    mPresenter.setList(List);
                } else {
                    showMsg(json.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // Both the refresh and the load-more animations are stopped when the request
                // finishes, so neither is left spinning.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toVisitDetailActivity(VisitHistoryBean bean) {

    }

    @Override
    public void setNoContentVisible(final int data) {
        // The value goes straight to setVisibility, so it must be one of View's visibility
        // constants such as VISIBLE or GONE.
        mBinding.noContentLayout.noContentView.setVisibility(data);
    }

    @Override
    public void setList(List<VisitHistoryBean> data) {
        mAdapter.setVisits(data);
    }

    @Override
    public void exit() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, including the first one after onCreate.
        mPresenter.initData();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
