/*
 * Pages through arrears search results for the criteria passed in by the search screen. init reads
 * the ArrearsSearchBean and sets up the view but fetches nothing; onRefresh and onLoadMore set the
 * page and mode and then call intData, which sends every search field plus the page to the view.
 * setList fills the totals, decides whether more pages can load, and either replaces or appends
 * rows depending on the mode flag, which it also clears after an append.
 */
package tw.pelrolio.android.ui.ArrearsSearch.Impl;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsSearchFruitContract;
import tw.pelrolio.android.util.AppUtils;

public class ArrearsSearchFruitPresenterImpl implements ArrearsSearchFruitContract.ArrearsSearchFruitPresenter {
    private ArrearsSearchFruitContract.ArrearsSearchFruitView mView;
    private ArrearsSearchBean mSearchBean;
    /**
     * Set by onLoadMore, read and cleared by setList, it decides whether the next result replaces
     * the list or is appended.
     */
    private boolean isLoadMore;
    private int pageIndex;//页码
    private int pageSize;//页面大小

    public ArrearsSearchFruitPresenterImpl(ArrearsSearchFruitContract.ArrearsSearchFruitView mView) {
        this.mView = mView;
        isLoadMore=false;
        // Paging starts at page 1 with 10 rows per page; setList compares each result's row count
        // with pageSize.
        pageIndex = 1;
        pageSize = 10;
    }

    @Override
    public void init(Intent intent) {
        mSearchBean = (ArrearsSearchBean) intent.getSerializableExtra("ArrearsSearchBean");

        // The message shows now and the exit waits a second, while the view setup below still
        // runs.
        if (mSearchBean == null) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        mView.initActionBar();
        mView.initRecycleView();
        mView.initReFresh();
    }

    @Override
    public void onRefresh() {
        isLoadMore=false;
        pageIndex=1;
        intData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore=true;
        // The page is advanced before the request, so after a refresh at page 1 the first
        // load-more asks for page 2.
        pageIndex+=1;
        intData();
    }

    @Override
    public void intData() {
        // This needs the search bean found by init.
        mView.getArrearsList(mSearchBean.getCustId(), mSearchBean.getCustName(), mSearchBean.getRoomID(), mSearchBean.getRoomSign(), mSearchBean.getCarparkID(), mSearchBean.getCarparkName(), mSearchBean.getFromDate(), mSearchBean.getToDate(), mSearchBean.getExcludeUrged(), mSearchBean.getExcludeLetter(), pageIndex, pageSize);
    }

    /**
     * 设置列表数据
     *
     * @param result
     */
    @Override
    public void setList(ArrearsSearchFruitBean result) {
        if (result != null) {
            // 设置户数文本
            mView.setTvNumberNumText(mView.setString(result.getArrearageRoomCount() + "户", R.color.text_yellow, 0, 1));

            // 设置欠费总额文本
            mView.setTvSumNumText(mView.setString(result.getDebtsAmountCount() + "元", R.color.text_yellow, 0, 1));

            // 设置滞纳金文本
            mView.setTvPenaltyNumText(mView.setString(result.getDebtsLateAmountCount() + "元", R.color.text_yellow, 0, 1));

            // 设置总欠费文本
            double sum = result.getDebtsAmountCount() + result.getDebtsLateAmountCount();
            // The total is the debt plus the late fee, formatted to two decimals: 100.5 plus 3.25
            // gives "103.75元".
            mView.setTvTotalNumText(mView.setString(AppUtils.formatTwoDecimals(sum) + "元", R.color.text_yellow, 0, 1));


            // 是否可以加载更多
            // 如果数据小于请求页面大小则，无法加载更多，否则可以加载更多
            mView.setCanLoadMore(result.getDetails().size() < pageSize ? false : true);
            // A full page of 10 rows keeps load-more on while 7 rows turn it off; a refresh
            // replaces the list and toggles the no-content layout, and a load-more appends and
            // clears the flag so the next result replaces unless onLoadMore runs again.
            if (!isLoadMore) {
                // 页面无数据处理
                mView.setNoContentVisible(result.getDetails().size() == 0 ? View.VISIBLE : View.GONE);
                // 查询结果列表
                mView.setList(result.getDetails());
            } else {
                isLoadMore=false;
                mView.addList(result.getDetails());
            }
        }
    }

    /**
     * 跳转欠费客户详情页面
     *
     * @param details
     * @param roomId
     */
    @Override
    public void toArrearsDetailActivity(ArrearsSearchFruitBean.Details details, String roomId) {
        // A null row is ignored, so no detail screen opens for it.
        if(details!=null){
            mView.toArrearsDetailActivity(details,roomId);
        }
    }
}
