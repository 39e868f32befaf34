/*
 * Drives a paged list of report warnings split into five tabs. init reads a starting tab from the
 * intent, sets up the view, requests the per-tab warning counts, then opens that tab or loads page
 * 1 of the default tab 1. Paging state is shared between three methods: onRefresh resets to page 1
 * and replaces the list, onRefreshLoadMore advances the page and appends, and setList parses the
 * JSON result with Gson and applies it according to which of the two started the request.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportWarningPresenter;
import tw.pelrolio.android.ui.Report.View.ReportWarningView;

public class ReportWarningPresenterImpl implements ReportWarningPresenter {

    private ReportWarningView mView;
    private UserDao mUserModel;
    /**
     * Tab key from 1 to 5, sent with each list request and passed along with the list and detail
     * screens; defaults to 1.
     */
    private int state;
    /**
     * Tab requested through the intent; 0, the default, means keep tab 1 and load data directly.
     */
    private int status;
    private int pageIndex;
    private int pageSize;
    /**
     * Total pages from the last response; starting at 1 makes load-more stop at once until data
     * has arrived.
     */
    private int pageCount;
    /**
     * Tells setList whether to append the page or replace the list.
     */
    private boolean isLoadMore;

    public ReportWarningPresenterImpl(ReportWarningView mView) {
        this.mView = mView;
        this.mUserModel = UserDaoImpl.getInstance();
        this.state = 1;
        this.pageIndex = 1;
        this.pageSize = 10;
        this.isLoadMore = false;
        this.pageCount = 1;
        this.status = 0;
    }

    @Override
    public void init(Intent intent) {
        status = intent.getIntExtra("state", 0);

        mView.initActionBar();
        mView.initListener();
        mView.iniRecycleView();
        mView.initFresh();
        mView.initCursorPos();

        mView.getIncidentWarningCount();

        // A non-zero tab key goes through switchView so the highlight and pager match it.
        if (status != 0) {
            switchView(status);
        } else {
            initData();
        }

    }

    public void initData() {
        mView.getWarningList(state, pageIndex, pageSize);
    }

    @Override
    public void switchView(int key) {
        // Stored before the colour switch, so a key outside 1 to 5 changes no colours but is still
        // used as the state and pager position.
        this.state = key;
        switch (key) {
            case 1:
                mView.setTvAciptTextColor(R.color.main_bottom_select);
                mView.setTvOrderTextColor( R.color.text_color);
                mView.setTvAssignTextColor(R.color.text_color);
                mView.setTvDisposeTextColor(R.color.text_color);
                mView.setTvReplyTextColor(R.color.text_color);
                break;
            case 2:
                mView.setTvAciptTextColor(R.color.text_color);
                mView.setTvOrderTextColor( R.color.main_bottom_select);
                mView.setTvAssignTextColor(R.color.text_color);
                mView.setTvDisposeTextColor(R.color.text_color);
                mView.setTvReplyTextColor(R.color.text_color);
                break;
            case 3:
                mView.setTvAciptTextColor(R.color.text_color);
                mView.setTvOrderTextColor( R.color.text_color);
                mView.setTvAssignTextColor(R.color.main_bottom_select);
                mView.setTvDisposeTextColor(R.color.text_color);
                mView.setTvReplyTextColor(R.color.text_color);
                break;
            case 4:
                mView.setTvAciptTextColor(R.color.text_color);
                mView.setTvOrderTextColor( R.color.text_color);
                mView.setTvAssignTextColor(R.color.text_color);
                mView.setTvDisposeTextColor(R.color.main_bottom_select);
                mView.setTvReplyTextColor(R.color.text_color);
                break;
            case 5:
                mView.setTvAciptTextColor(R.color.text_color);
                mView.setTvOrderTextColor( R.color.text_color);
                mView.setTvAssignTextColor(R.color.text_color);
                mView.setTvDisposeTextColor(R.color.text_color);
                mView.setTvReplyTextColor(R.color.main_bottom_select);
                break;
        }
        // The pager is zero-based, so tab key 3 selects page 2.
        mView.switchView(key - 1);
        mView.onResult();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        isLoadMore = false;
        initData();

    }

    @Override
    public void onRefreshLoadMore() {
        // When the last page is loaded, for example pageIndex 3 with pageCount 3, load-more
        // finishes, is disabled and a message is shown with no request.
        if (pageIndex >= pageCount) {
            mView.finishLoadmore();
            mView.setLoadmore(false);
            mView.showMsg("沒有更多了!");
            return;
        }
        pageIndex++;
        isLoadMore = true;
        initData();
    }

    @Override
    public void setTitle(WarningCountBean countBean) {
        if (countBean != null) {
            // A null count bean leaves every badge as it was.
            mView.setTvAciptBadgeView(countBean.getAssignWarning());
            mView.setTvOrderBadgeView(countBean.getReceivingWarning());
            mView.setAssignBadgeView(countBean.getDealWarning());
            mView.setDisposeBadgeView(countBean.getCloseWarning());
            mView.setReplyBadgeView(countBean.getReplyWarning());
        }

    }

    @Override
    public void setList(String result, int pageCount) {
        // Page count is updated on every response, refresh or load-more.
        this.pageCount = pageCount;
        Gson gson = new Gson();
        // Gson returns null for null or empty JSON, so the result is replaced with an empty list
        // below.
        List<ReportWarningBean> listBean = gson.fromJson(result, new TypeToken<List<ReportWarningBean>>() {
        }.getType());
        if(listBean==null){
            listBean = new ArrayList<>();
        }
        // The no-content view appears only when a refresh returns nothing; an empty load-more page
        // leaves the current list showing and load-more enabled.
        if (!isLoadMore && listBean.size() == 0) {
            mView.setNocontentVisible(View.VISIBLE);
            mView.setLoadmore(false);
        } else {
            mView.setNocontentVisible(View.GONE);
            mView.setLoadmore(true);
        }
        // A refresh replaces the list and passes the current tab; load-more appends.
        if (!isLoadMore) {
            mView.setList(listBean, state);
        } else {
            mView.addList(listBean);
        }
    }

    @Override
    public void toWarningDetailActivity(ReportWarningBean warningBean) {
        // A null bean opens nothing.
        if(warningBean!=null){
            mView.toWarningDetailActivity(warningBean,state);
        }
    }
}
