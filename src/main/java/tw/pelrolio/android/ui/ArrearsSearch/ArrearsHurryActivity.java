/*
 * Shows a customer's fee-chase records or sent-letter records in one list under two tabs, as the
 * view for ArrearsHurryPresenterImpl. onCreate binds the layout, builds the presenter with this
 * activity and hands it the launch intent. Tab changes reach the presenter through setStatus, and
 * a pull-to-refresh asks it to reload. The two request methods fetch a history by customer id and
 * hand the parsed list back to the presenter. The one RecyclerView swaps between two adapters
 * depending on which list arrives, and both requests stop the refresh animation when they end.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.HurryAdapter;
import tw.pelrolio.android.adapter.arrears.SendAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ArrearsHurryBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsHurryContract;
import tw.pelrolio.android.ui.ArrearsSearch.Impl.ArrearsHurryPresenterImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 催费记录 和 发函记录
 */
public class ArrearsHurryActivity extends BaseActivity implements ArrearsHurryContract.ArrearsHurryView {

    /**
     * Its value equals the extra key ArrearsDetailActivity.toArrearsHurryActivity uses for the
     * customer id.
     */
    public static final String mCustId = "mCustId";
    public static final String IsHurry = "IsHurry";

    private ArrearsHurryBinding mBinding;
    private ArrearsHurryContract.ArrearsHurryPresenter mPresenter;
    /**
     * Both adapters live as long as the activity; switching tabs changes which one the
     * RecyclerView shows instead of rebuilding them.
     */
    private HurryAdapter mHurryAdapter;
    private SendAdapter mSendAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_hurry);
        mPresenter = new ArrearsHurryPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("更多信息");
    }

    @Override
    public void initTabLayout() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("催费信息"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("发函信息"));
        // Only selection is acted on; tapping the tab already chosen does nothing, so reloading
        // the same tab needs the pull gesture.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is 催费信息 and position 1 is 发函信息, the order the tabs were added.
                mPresenter.setStatus(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecycleView() {
        // The adapters are made here but not attached; setHurryList or setSendList attaches the
        // one that matches the arriving data.
        mHurryAdapter = new HurryAdapter(this);
        mSendAdapter = new SendAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size tells the RecyclerView that item changes never resize the view itself, so
        // it can skip relaying itself out.
        mBinding.recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull reloads through the presenter; whichever request then runs ends the
                // animation in its onFinish.
                mPresenter.initData();
            }
        });
    }

    @Override
    public void getUrgeFeeHistory(String custId) {
        addRequest(ApiService.getUrgeFeeHistory(custId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {
                Gson gson = new Gson();
                BaseResponseBean response = (BaseResponseBean) gson.fromJson(res, new TypeToken<BaseResponseBean>() {
                }.getType());
                // On success Data is turned back into a string and parsed again into a list; on a
                // false Result that text is shown instead.
                if (response.isResult()) {
                    List<ArrearsHurryBean> datas = (List<ArrearsHurryBean>) gson.fromJson(response.getData().toString(), new TypeToken<List<ArrearsHurryBean>>() {
                    }.getType());
                    mPresenter.setHurryList(datas);
                } else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // Stopping the refresh here covers both a good reply and a failure, so the spinner
                // never stays on after a request ends.
                mBinding.refreshLayout.finishRefresh();

            }
        });
    }

    @Override
    public void getSendLetterHistory(String custId) {
        addRequest(ApiService.getSendLetterHistory(custId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {
                Gson gson = new Gson();
                BaseResponseBean response = (BaseResponseBean) gson.fromJson(res, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    // The same two-step parse as the hurry list, but into ArrearsSendBean items.
                    List<ArrearsSendBean> datas = (List<ArrearsSendBean>) gson.fromJson(response.getData().toString(), new TypeToken<List<ArrearsSendBean>>() {
                    }.getType());
                    mPresenter.setSendList(datas);
                } else {
                    showMsg(response.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setHurryList(List<ArrearsHurryBean> datas) {
        // The adapter is attached before the items are set, so a tab switch replaces whatever list
        // was showing.
        mBinding.recyclerView.setAdapter(mHurryAdapter);
        mHurryAdapter.setItems(datas);
    }

    @Override
    public void setSendList(List<ArrearsSendBean> datas) {
        mBinding.recyclerView.setAdapter(mSendAdapter);
        mSendAdapter.setItems(datas);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        // The value goes straight to setVisibility, so callers pass View.VISIBLE, View.INVISIBLE
        // or View.GONE.
        mBinding.includeNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item counts as handled; only home closes the screen.
        return true;
    }
}
