/*
 * Searches communication records by keyword and lists the results in a scrolling page under a
 * collapsing app bar. The activity is the passive view of a presenter, which is created and
 * initialised in onCreate. The search button and the pull-to-refresh gestures call the presenter,
 * and search(text, num) is the hook that sends the request. The response is handed back to the
 * presenter rather than straight to the list. More results are requested in two ways: by the
 * refresh layout's load-more gesture and by scrolling to the bottom of the scroll view, each time
 * through the presenter.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CommunicationInfoAdapter;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.databinding.SearchAppBarBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.CommunicationSearchPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CommunicationSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.View.CommunicationSearchView;
import tw.pelrolio.android.util.DensityUtil;

public class CommunicationSearchActivity extends BaseActivity implements CommunicationSearchView {
    private CommunicationSearchPresenter mPresenter;
    private SearchAppBarBinding mBinding;
    private CommunicationInfoAdapter mAdapter;
    /**
     * A pull-down refresh reruns the search through the presenter with no argument, unlike the
     * button, which passes the typed text; a pull-up load more asks the presenter for more
     * results.
     */
    MaterialRefreshListener searchMaterialRefreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            mPresenter.search();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            mPresenter.loadMore();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound before the presenter is created, because every init* callback and
        // listener in this class reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_search_communication);
        mPresenter = new CommunicationSearchPresenterImpl(this);
        mPresenter.init();

    }


    @Override
    public void initActionBar() {
        //actionbar
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        mBinding.collapsingToolbar.setTitleEnabled(false);
        mBinding.collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        mBinding.collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);

        // Both labels start filled; the offset listener below then keeps them in step with how far
        // the app bar is collapsed.
        mBinding.tvTitle.setText("通讯查询");
        mBinding.tvSubtitle.setText("查询结果");

        //监听AppBarLayout滚动状态，转为CollappsingToolbar需要的状态
        mBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //下滑完全展开及处理displayoption
                if (verticalOffset == 0) {
                    // The texts are compared first so that setText runs only when a label actually
                    // has to change, since this listener fires on every scroll step.
                    if (!"".equals(mBinding.tvSubtitle.getText().toString()) || !"通讯查询".equals(mBinding.tvTitle.getText().toString())) {
                        mBinding.tvSubtitle.setText("");
                        mBinding.tvTitle.setText("通讯查询");
                    }
                }
                //上划收缩隐藏
                else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (!"查询结果".equals(mBinding.tvSubtitle.getText().toString()) || !"".equals(mBinding.tvTitle.getText().toString())) {
                        mBinding.tvSubtitle.setText("查询结果");
                        mBinding.tvTitle.setText("");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {
                    if (!"查询结果".equals(mBinding.tvSubtitle.getText().toString()) || !"通讯查询".equals(mBinding.tvTitle.getText().toString())) {
                        mBinding.tvSubtitle.setText("查询结果");
                        mBinding.tvTitle.setText("通讯查询");
                    }
                }


                // Pull-to-refresh is enabled only while the app bar is fully expanded; the last
                // two branches both disable it, so the gesture cannot start while the bar is
                // partly or fully collapsed.
                if (verticalOffset == 0) {
                    mBinding.refreshLayout.setRefreshEnable(true);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mBinding.refreshLayout.setRefreshEnable(false);
                } else {
                    mBinding.refreshLayout.setRefreshEnable(false);
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new CommunicationInfoAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Nested scrolling is off, so the list scrolls as part of the NestedScrollView; that is
        // why the end of the list is detected on the scroll view below and not on the
        // RecyclerView.
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height, e.g. 1500 - 800 = 700. The exact equality means only a scroll that lands
                // on that position triggers loading, and canLoadMore lets the presenter refuse the
                // request.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (mPresenter.canLoadMore()) {
                        mPresenter.loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the typed text to the presenter, then hides the keyboard.
                mPresenter.search(mBinding.etSearch.getText().toString());
                DensityUtil.hideSoftInput(CommunicationSearchActivity.this);
            }
        });

    }

    /**
     * Called with the keyword and num as chosen by the presenter; it sends the request and reports
     * the outcome back to the presenter.
     */
    @Override
    public void search(String search, int num) {
        addRequest(
                PropertyRequests.getTelSearch(search, num),
                new BaseObserver2<BaseResponse<List<CommunicationInfoBean>>>() {

                    @Override
                    protected void onSuccess(BaseResponse<List<CommunicationInfoBean>> response) {
                        mPresenter.addCommunicationInfoList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // A failure still goes through the presenter, with null in place of data,
                        // before the error message is shown.
                        mPresenter.addCommunicationInfoList(null);
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        // Both indicators are stopped whatever started the request, because a
                        // refresh, a load more, the button and the scroll listener all end here.
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishRefreshLoadMore();
                    }
                });


    }

    @Override
    public void setCommunicationInfoList(List<CommunicationInfoBean> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void addCommunicationInfoList(List<CommunicationInfoBean> list) {
        mAdapter.addItems(list);
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(searchMaterialRefreshListener);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        int i = item.getItemId();
        // The toolbar's home arrow closes the screen; any other item falls back to the default
        // handling.
        if (i == android.R.id.home) {
            this.finish();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }

        return res;
    }
}
