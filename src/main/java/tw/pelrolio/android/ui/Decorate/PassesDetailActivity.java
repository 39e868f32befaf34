/*
 * Lists the entry pass records for one decoration job, with pull-down refresh and paged load-more.
 * onCreate hands the Intent to DecoratePassesPresenterImpl. onResume and every pull-down call the
 * presenter's getDecoratePassesList, and pulling up calls its loadMore. The view methods it can
 * use are getDecoratePassesList(renoID) to fetch from the server, setPlanList to replace the rows,
 * addPlanList to append a page, setCanLoadMore to switch the pull-up gesture, and
 * setNoContentVisible for the empty state. A fetched list is handed back to the presenter, not to
 * the adapter.
 */
package tw.pelrolio.android.ui.Decorate;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.DecoratePassesAdapter;
import tw.pelrolio.android.databinding.PassesDetailBinding;
import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.DecoratePassesPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.DecoratePassesPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.DecoratePassesView;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 装修巡查 出入证详情
 */
public class PassesDetailActivity extends BaseActivity implements DecoratePassesView {
    /**
     * Public key name for the job id extra, readable by other classes that start this screen.
     */
    public static String mRenoID = "mRenoID";
    private PassesDetailBinding mBinding;
    private DecoratePassesAdapter mAdapter;
    private DecoratePassesPresenter mPresenter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_passes_list);
        mPresenter = new DecoratePassesPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置返回键图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        //设置TitleBar文字
        mBinding.includeToolbar.tvTitle.setText("出入证办证信息");
    }

    @Override public void initRecyclerView() {
        mBinding.noContent.image.setImageResource(R.mipmap.incident_content);
        // Sets this screen's empty-state text. The image and text appear only when
        // setNoContentVisible makes their container visible.
        mBinding.noContent.text.setText("暂无办证信息");
        mAdapter = new DecoratePassesAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override public void initMaterialRefresh() {
        //设置刷新风格
        mBinding.refreshLayout.setSunStyle(true);
        // Pulling down reloads through the same presenter call that onResume uses, while pulling
        // up asks the presenter for the next page. onfinish adds nothing beyond the base
        // behaviour.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            //下拉刷新。
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.getDecoratePassesList();
            }

            //上拉加载后刷新
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void setPlanList(List<DecoratePassesBean> list){
        mAdapter.setPasses(list);
    }

    @Override
    public void addPlanList(List<DecoratePassesBean> list){
        mAdapter.addPasses(list);
    }

    @Override public void exit() {
        finish();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Switches MaterialRefreshLayout's pull-up load-more gesture on or off.
        mBinding.refreshLayout.setLoadMore(canLoadMore);
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen and consumes the event. Other items fall through to the
        // superclass, unlike NotifyNumListActivity, which consumes them all.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onResume() {
        super.onResume();
        mPresenter.getDecoratePassesList();
    }

    @Override public void setNoContentVisible(int visible) {
        mBinding.noContent.container.setVisibility(visible);
    }

    @Override public void getDecoratePassesList(String renoID) {
        //加载出入证办证信息列表
        addRequest(ApiService.getRenoTaskPointPassDetail(renoID),
            new BaseObserver2<String>() {
                @Override protected void onSuccess(String response) {
                    // A false result leaves the list as it was and shows no message. Only a true
                    // result decodes the data again as a list of DecoratePassesBean and passes it
                    // to the presenter.
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                    //请求成功时进行数据赋值。
                    if (baseResponseBean.isResult()) {
                        List<DecoratePassesBean> list = new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<List<DecoratePassesBean>>() {
                            }.getType());
                        mPresenter.setDecoratePassesList(list);
                    }
                }

                @Override protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                    showMsg(message);
                }

                @Override protected void onStart() {
                    setProgressVisible(true);
                    // The empty-state view is hidden while the request runs, so it does not show
                    // beneath the progress overlay.
                    mBinding.noContent.container.setVisibility(View.GONE);
                }

                @Override protected void onFinish() {
                    // Both the refresh and load-more indicators are stopped, because this callback
                    // does not know which gesture started the request; it runs after success and
                    // failure alike.
                    setProgressVisible(false);
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishRefreshLoadMore();
                }
            });
    }
}
