/*
 * Lists incident reports matching a set of search filters, loaded page by page with
 * pull-to-refresh and load-more. The presenter receives the launching Intent, whose extras use the
 * key constants below. It drives setup through initActionBar, initRecyclerView and initRefresh,
 * and asks for pages through search. search sends every filter together with the page index and
 * size. It parses the raw JSON reply with Gson and passes the data field as a string back to the
 * presenter. Two adapters exist, and the isMy flag decides once which one the list shows. Row
 * clicks from either adapter go to the presenter, which can call toWarningDetailActivity to open
 * the incident's detail screen.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.MySearchReportAdapter;
import tw.pelrolio.android.adapter.search.SearchReportAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.RefreshListBinding4;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.Impl.ReportSearchDetailPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.ReportSearchDetailPresenter;
import tw.pelrolio.android.ui.Search.View.ReportSearchDetailView;

public class ReportSearchDetailActivity extends BaseActivity implements
        MySearchReportAdapter.OnMySearchClickListener,
        SearchReportAdapter.OnSearchReportClickListener, ReportSearchDetailView {

    /**
     * Each key's string equals its constant name; all these keys name search-filter extras carried
     * by the Intent given to the presenter.
     */
    public static final String mIncidentNum = "mIncidentNum";
    public static final String commID = "commID";
    public static final String regionalPlace = "regionalPlace";
    public static final String houseKeeper = "houseKeeper";
    public static final String dealUser = "dealUser";
    public static final String reportState = "reportState";
    public static final String reportType = "reportType";
    public static final String roomID = "roomID";
    public static final String startDate = "startDate";
    public static final String endDate = "endDate";
    public static final String dealStartDate = "dealStartDate";
    public static final String dealEndDate = "dealEndDate";
    public static final String dealState = "dealState";
    public static final String admiUser = "admiUser";
    public static final String mSource = "mSource";
    public static final String isComplaints = "isComplaints";
    private ReportSearchDetailPresenter mPresenter;
    private SearchReportAdapter mAdapter;
    private MySearchReportAdapter mySearchAdapter;
    private RefreshListBinding4 mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_search_detail);
        mPresenter = new ReportSearchDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText(title);
    }

    @Override
    public void initRecyclerView(boolean isMy) {
        // Both adapters are created whichever mode is chosen, so every set or append method below
        // has a target. Lists sent to the adapter that is not attached are never drawn.
        mAdapter = new SearchReportAdapter(this, this);
        mySearchAdapter = new MySearchReportAdapter(this, this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each call adds another divider decoration, so this method should run only once per
        // screen.
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        // Turns off nested scrolling so the list does not pass its scroll events to an enclosing
        // scrolling parent.
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        // The choice is made once here. In "my" mode the presenter must use setMySearchList and
        // addMySearchList, otherwise its data lands in the hidden adapter.
        if (isMy) {
            mBinding.recyclerView.setAdapter(mySearchAdapter);
        } else {
            mBinding.recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Turns on pull-up load-more, which triggers onRefreshLoadMore below.
        mBinding.refreshLayout.setLoadMore(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down refresh is handed to the presenter, which decides which page to
                // request.
                mPresenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Pulling up asks the presenter for the next page after the library's default
                // handling runs.
                mPresenter.loadMore();
            }
        });
    }

    @Override
    public void setList(List<JhReportSearchBean> data) {
        // setList and addList only touch mAdapter, the adapter shown when isMy was false.
        mAdapter.setItems(data);
    }

    @Override
    public void addList(List<JhReportSearchBean> data) {
        mAdapter.appendItems(data);
    }

    @Override
    public void setMySearchList(List<JhReportSearchBean> data) {
        mySearchAdapter.setItems(data);
    }

    @Override
    public void addMySearchList(List<JhReportSearchBean> data) {
        mySearchAdapter.appendItems(data);
    }

    @Override
    public void toWarningDetailActivity(String commID, String incidentIDs) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail activity instead of stacking a second copy when it is
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, NewspaperInquiryDetailActivity.class);
        // These literal extra keys differ from the constants above, so they must match the keys
        // NewspaperInquiryDetailActivity reads.
        intent.putExtra("IncidentID", incidentIDs);
        intent.putExtra("CommID", commID);
        startActivity(intent);
    }

    @Override
    public void search(String mIncidentNum, String commID,
                       String regionalPlace, String houseKeeper, String dealUser,
                       int reportType, String reportState, String roomID, String startDate, String endDate, String dealStartDate, String dealEndDate,
                       String dealState, String admiUser, String mSource, String isComplaints, int pageIndex, int pageSize) {
        // All filters pass through unchanged, in the order searchIncidents takes them; reportType
        // is the only filter sent as an int, and paging comes from pageIndex and pageSize.
        addRequest(PropertyRequests.searchIncidents(mIncidentNum, commID, regionalPlace, houseKeeper, dealUser, reportType,
                reportState, roomID, startDate, endDate, dealStartDate, dealEndDate, dealState, admiUser, mSource, isComplaints, pageIndex, pageSize),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // The observer returns the raw response text, which is parsed into the
                        // BaseResponseBean envelope. When isResult is true, the data field's
                        // string form goes to the presenter; otherwise the same field is shown as
                        // the message.
                        BaseResponseBean baseResponseBean = new Gson().fromJson(data, BaseResponseBean.class);
                        if (baseResponseBean.isResult()) {
                            mPresenter.setSearchResultList(baseResponseBean.getData().toString());
                        } else {
                            showMsg(baseResponseBean.getData().toString());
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
                        // A request may come from either a pull-down or a pull-up, so both
                        // animations are stopped.
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishRefreshLoadMore();
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both adapters' click callbacks send the clicked item's id to the same presenter call.
     */
    @Override
    public void onClick(String id) {
        mPresenter.toWarningDetailActivity(id);
    }

    @Override
    public void onMySearchClick(String id) {
        mPresenter.toWarningDetailActivity(id);
    }
}
