/*
 * Builds a paged search for points by number and name, where the name can also be filled from a
 * barcode scan, and lists the results under a collapsing toolbar. Clicks, pull-to-refresh, pull-up
 * and scrolling to the bottom are all forwarded to the presenter, which keeps the paging state and
 * calls back search(pointNum, pointName, pageIndex, pageSize). Each response returns to the
 * presenter, which either replaces the list (setPointSearchList) or appends to it
 * (addPointSearchList). Tapping a row opens the detail screen with that point's two IDs.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.PointSearchAdapter;
import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.Impl.PointSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.PointSearchPresenter;
import tw.pelrolio.android.ui.Search.View.PointSearchView;

/**
 * 点位搜索
 */
@ContentView(R.layout.layout_search_point)
public class PointSearchActivity extends BaseActivity implements PointSearchAdapter.OnPointSearchClickListener, PointSearchView {

    /**
     * Holds the paging state and the last criteria; this activity only forwards events to it and
     * renders what it sends back.
     */
    private PointSearchPresenter mPresenter;

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.collapsing_toolbar)
    private CollapsingToolbarLayout collapsingToolbar;
    @ViewInject(R.id.nsv_main)
    private NestedScrollView nsvMain;

    /**
     * The AppBarLayout that contains the collapsing toolbar.
     */
    @ViewInject(R.id.appbar)
    AppBarLayout mBarLayout;

    //*****Toolbar
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.toolbar_title_close)
    private TextView tvTitleClose;
    @ViewInject(R.id.toolbar_right)
    private TextView tvRight;

    //*****下层布局
    @ViewInject(R.id.et_search_point_num)
    private EditText etSearchPointNum;
    @ViewInject(R.id.et_search_point_name)
    private EditText etSearchPointName;

    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout materialRefreshLayout;
    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;

    /**
     * Created in initRecyclerView, which must run before any result reaches setPointSearchList or
     * addPointSearchList.
     */
    private PointSearchAdapter mSearchAdapter;


    /**
     * Pull-down restarts the search through the presenter's no-argument search(); pull-up asks it
     * for the next page.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        x.view().inject(this);
        // Runs after injection so the presenter's setup calls find the views already bound.
        init();
    }

    private void init() {
        mPresenter = new PointSearchPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        // Turns off the collapsing layout's own title so only the custom tvTitle is shown.
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setExpandedTitleGravity(Gravity.NO_GRAVITY);
        collapsingToolbar.setCollapsedTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvTitle.setText("点位查询");

        //底部加载更多
        nsvMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset exactly equals the content height minus the
                // viewport height; for example, with content 2400 px tall and a 1600 px viewport,
                // it fires at scrollY == 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // canLoadMore lets the presenter block extra pages, for example while a
                    // request is running or after the last page.
                    if (mPresenter.canLoadMore())
                        mPresenter.loadMore();
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        mSearchAdapter = new PointSearchAdapter(this);
        mSearchAdapter.setListener(this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        // Lets the RecyclerView skip re-measuring itself when items change, since its size does
        // not depend on the content.
        rvMain.setHasFixedSize(true);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        rvMain.setAdapter(mSearchAdapter);

        //底部加载更多
        nsvMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (mPresenter.canLoadMore())
                        mPresenter.loadMore();
                }
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        materialRefreshLayout.setSunStyle(true);
        // The refresh layout reports pull-down and pull-up through searchMaterialRefreshListener
        // above.
        materialRefreshLayout.setMaterialRefreshListener(searchMaterialRefreshListener);
    }

    @Override
    public void toScanView(int requestCode) {
        Intent intent = new Intent(this, CaptureActivity.class);
        // The scanner's answer comes back in onActivityResult under this requestCode; the toolbar
        // button passes 2, and only 2 is handled there.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setEtScanResultText(String s) {
        // A scanned value fills the point-name field, not the point-number field.
        etSearchPointName.setText(s);
    }

    @Override
    public void search(String pointNum, String pointName, int pageIndex, int pageSize) {

        addRequest(PropertyRequests.searchPoint(pointNum, pointName, pageIndex, pageSize), new BaseObserver2<BaseResponse<List<NewPointSearchBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<NewPointSearchBean>> response) {
                // The presenter decides, from its own page index, whether this page replaces the
                // list or is appended to it.
                mPresenter.setPointSearchList(response.getData());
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
                // Runs after both success and failure, ending the spinner and whichever refresh or
                // load-more animation started this request.
                setProgressVisible(false);
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setPointSearchList(List<NewPointSearchBean> data) {
        mSearchAdapter.setPointSearches(data);
    }

    @Override
    public void addPointSearchList(List<NewPointSearchBean> data) {
        mSearchAdapter.appendPointSearches(data);
    }

    @Event({R.id.btn_search, R.id.toolbar_right})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                mPresenter.search(etSearchPointNum.getText().toString(),
                        etSearchPointName.getText().toString());
                break;
            case R.id.toolbar_right:
                // The request code must match the case in onActivityResult.
                mPresenter.openScan(2);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // A cancelled scan, or a result with no data, is ignored, and the fields stay
                // unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    // The scanner returns its text under the "result" extra; the presenter then
                    // decides what to show via setEtScanResultText.
                    String result = bundle.getString("result");
                    mPresenter.onScanPoint(result);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen and consumes the event; other items fall through to the
        // default handling.
        boolean b = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else b = super.onOptionsItemSelected(item);
        return b;
    }

    /**
     * The lifecycle overrides below only log state changes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    @Override
    public void onItemClick(NewPointSearchBean searchBean) {
        Intent intent = new Intent(PointSearchActivity.this, PointSearchDetailActivity.class);
        // SINGLE_TOP reuses the detail screen if it is already at the top of the stack, instead of
        // stacking a copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The detail screen receives both the system point ID and the point ID, under the keys
        // "SysPointID" and "PointID".
        intent.putExtra("SysPointID", searchBean.getSysPointId());
        intent.putExtra("PointID", searchBean.getPointId());
        startActivity(intent);
    }
}
