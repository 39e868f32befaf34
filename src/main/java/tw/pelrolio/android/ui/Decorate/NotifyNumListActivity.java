/*
 * Shows the rectification notices for one inspection point and opens a notice's detail screen when
 * a row is tapped. onCreate binds the layout and passes the Intent to NotifyNumListImpl. onResume
 * asks that presenter to load the list, so the list is fetched again every time the screen returns
 * to the front, including after the detail screen closes. A fetched list goes back through the
 * presenter's setDecorateNotifyList rather than straight to the adapter, and setNotifyList is the
 * view method that fills DecorateNotifyAdapter2.
 */
package tw.pelrolio.android.ui.Decorate;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.adapter.decorate.DecorateNotifyAdapter2;
import tw.pelrolio.android.databinding.RefreshListBinding8;
import tw.pelrolio.android.bean.Decorate.DecorateNotifyListBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.impl.NotifyNumListImpl;
import tw.pelrolio.android.ui.Decorate.view.NotifyNumListContract;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 整改通知 历史整改通知。
 */
public class NotifyNumListActivity extends BaseActivity
        implements DecorateNotifyAdapter2.OnNotifyItemClickListener,NotifyNumListContract.NotifyNumListView {

    private RefreshListBinding8 mBinding;
    private DecorateNotifyAdapter2 mAdapter;
    private NotifyNumListContract.NotifyNumListPresenter mPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_plan);
        mPresenter = new NotifyNumListImpl(this);
        mPresenter.init(getIntent());

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置返回键图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        //设置TitleBar文字
        mBinding.includeToolbar.tvTitle.setText("整改通知单详情");
    }


    @Override
    public void initRecyclerView() {
        mBinding.noContent.image.setImageResource(R.mipmap.incident_content);
        // The activity is passed twice: once as the context and once as the
        // OnNotifyItemClickListener whose onItemClick handles row taps.
        mAdapter = new DecorateNotifyAdapter2(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.noContent.container.setVisibility(visible);
    }

    @Override
    public void getDecorateNotifyList(String tpId, String pointId) {
        addRequest(ApiService.getDecorateNotifyList(tpId, pointId),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The response envelope is decoded first. On a true result its data is
                        // turned back into a JSON string and decoded a second time as a list of
                        // DecorateNotifyListBean. On a false result the data text is shown as the
                        // message instead.
                        BaseResponseBean baseResponseBean = new Gson().fromJson(response,
                                new TypeToken<BaseResponseBean>() {
                                }.getType());
                        if (baseResponseBean.isResult()) {
                            List<DecorateNotifyListBean> notifyList = new Gson().fromJson(baseResponseBean.getData().toString(),
                                    new TypeToken<List<DecorateNotifyListBean>>() {
                                    }.getType());
                            mPresenter.setDecorateNotifyList(notifyList);
                        } else {
                            showMsg(baseResponseBean.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                        showMsg(message);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        // Runs after success and failure alike, so both the progress overlay and
                        // the pull-to-refresh indicator are cleared whatever the outcome.
                        setProgressVisible(false);
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void setNotifyList(List<DecorateNotifyListBean> list) {
        mAdapter.setNotifies(list);
    }
    @Override
    public void exit() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getDecorateNotifyList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is consumed; only home does anything, closing the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    @Override
    public void onItemClick(DecorateNotifyListBean bean) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses a DecorateNotifyActivity already at the top of the stack
        // instead of stacking a second one. The mRectId extra carries the tapped notice's id.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DecorateNotifyActivity.class);
        intent.putExtra("mRectId", bean.getId());
        startActivity(intent);
    }
}
