/*
 * Shows the arrears list for the search bean passed in the launching intent, together with four
 * summary figures. The presenter is initialised from that intent. Pull-to-refresh and load-more go
 * to presenter.onRefresh and onLoadMore, and getArrearsList is the view method that fetches a
 * page. A parsed page goes back to presenter.setList. The adapter setters and the four summary
 * setters are the outputs the presenter writes to. onResume starts a refresh, so the list reloads
 * every time the screen becomes visible. Row taps pass through onClick and the presenter to
 * toArrearsDetailActivity.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsSearchFruitAdapter;
import tw.pelrolio.android.databinding.ActivityArrearsSearchFruitBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsSearchFruitContract;
import tw.pelrolio.android.ui.ArrearsSearch.Impl.ArrearsSearchFruitPresenterImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

public class ArrearsSearchFruitActivity extends BaseActivity implements ArrearsSearchFruitAdapter.FruitDetailClickListener,
        ArrearsSearchFruitContract.ArrearsSearchFruitView {
    /**
     * Intent extra key shared with ArrearsSearchActivity, which puts the search bean under it.
     */
    public static final String ArrearsSearch = "ArrearsSearchBean";

    private ActivityArrearsSearchFruitBinding mBinding;
    private ArrearsSearchFruitContract.ArrearsSearchFruitPresenter mPresenter;

    private ArrearsSearchFruitAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_search_fruit);

        mPresenter = new ArrearsSearchFruitPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("查询结果");
    }

    @Override
    public void initRecycleView() {
        mAdapter = new ArrearsSearchFruitAdapter(this,this);
        // canScrollVertically returns false, so the RecyclerView never scrolls vertically by
        // itself. Vertical gestures are left to the surrounding layout.
        mBinding.rvArrears.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rvArrears.setHasFixedSize(true);
        mBinding.rvArrears.setAdapter(mAdapter);
    }

    @Override
    public void initReFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The presenter decides which page to ask for next. This callback only forwards
                // the event.
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.onLoadMore();
            }
        });
    }

    @Override
    public void getArrearsList(String custId,String custName,String roomId,String roomSign,
                               String carparkId,String carparkName,String fromDate,String toDate,
                               int isExcludeUrged,int isExcludeLetter,int pageIndex,int pageSize) {
        // pageIndex and pageSize are forwarded to the API as given, together with the filters.
        addRequest(
                ApiService.getArrearsList(custId,custName,roomId,roomSign,carparkId,
                        carparkName,fromDate,toDate,isExcludeUrged,isExcludeLetter,pageIndex,pageSize),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        BaseResponseBean baseResponseBean = new Gson().fromJson(s,
                                new TypeToken<BaseResponseBean>() {}.getType());
                        // On a true result the data is turned back into text and parsed as one
                        // ArrearsSearchFruitBean. On a false result the data text itself is shown
                        // as the message.
                        if(baseResponseBean.isResult()){
                            // 转换数据为实体类对象
                            ArrearsSearchFruitBean arrearsSearchFruitBean = new Gson()
                                    .fromJson(baseResponseBean.getData().toString(),
                                            new TypeToken<ArrearsSearchFruitBean>() {}.getType());
                            mPresenter.setList(arrearsSearchFruitBean);
                        }else{
                            showMsg(baseResponseBean.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean network_connected,String errorMsg) {
                        showMsg(errorMsg);
                    }

                    @Override
                    protected void onStart() {}

                    // Both the refresh and the load-more indicators are stopped, whichever one
                    // started the request. The spinners end on success and on failure alike.
                    @Override
                    protected void onFinish() {
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishRefreshLoadMore();
                    }
                }
        );
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setList(List<ArrearsSearchFruitBean.Details> list) {
        mAdapter.setList(list);
    }

    @Override
    public void addList(List<ArrearsSearchFruitBean.Details> list) {
        mAdapter.addList(list);
    }

    @Override
    public void setTvNumberNumText(SpannableStringBuilder spannableStringBuilder) {
        mBinding.tvNumberNum.setText(spannableStringBuilder);
    }

    @Override
    public void setTvSumNumText(SpannableStringBuilder spannableStringBuilder) {
        mBinding.tvSumNum.setText(spannableStringBuilder);
    }

    @Override
    public void setTvPenaltyNumText(SpannableStringBuilder spannableStringBuilder) {
        mBinding.tvPenaltyNum.setText(spannableStringBuilder);
    }

    @Override
    public void setTvTotalNumText(SpannableStringBuilder spannableStringBuilder) {
        mBinding.tvTotalNum.setText(spannableStringBuilder);
    }

    @Override
    public void toArrearsDetailActivity(ArrearsSearchFruitBean.Details details,String room_id) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsDetailActivity.class);
        // The customer id is sent as a String through String.valueOf. The detail screen then reads
        // one extra type whatever getCustID returns.
        intent.putExtra("cust_id",String.valueOf(details.getCustID()));
        intent.putExtra("cust_name",details.getCustName());
        intent.putExtra("cust_phone",details.getMobilePhone());
        intent.putExtra("room_id",room_id);
        startActivity(intent);
    }

    @Override
    public void onFresh() {
        // autoRefresh shows the spinner and fires the listener's onRefresh, which reaches
        // presenter.onRefresh.
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // When false, the layout stops offering load-more. The presenter uses this once no further
        // pages remain.
        mBinding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void setNoContentVisible(int visibility) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the first load and every return from the detail
        // screen each re-query through the refresh listener.
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(ArrearsSearchFruitBean.Details details,String room_id) {
        mPresenter.toArrearsDetailActivity(details,room_id);
    }
}
