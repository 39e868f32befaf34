/*
 * Lists rectification work orders in two tabs, in progress and completed, with pull-to-refresh and
 * load-more paging. The presenter is created in onCreate and reloaded through initData on every
 * resume. Tab changes, refresh gestures and item taps are forwarded to the presenter. The
 * presenter asks for a page through rectificationList, which fetches the JSON and hands the data
 * string and page count back to mPresenter.setList. setList and addList here replace or append the
 * adapter's items.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.InspectionReformAdapter;
import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.RefreshTabBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionReformPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.InspectionReformPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionReformView;
import tw.pelrolio.android.util.DensityUtil;

/**
 * The activity is also the adapter's click listener, so item taps arrive in onclick and go on to
 * the presenter.
 */
public class InspectionReformActivity extends BaseActivity implements InspectionReformAdapter.ReformClickListener, InspectionReformView {
    private RefreshTabBinding mBinding;
    private InspectionReformAdapter mAdapter;
    private InspectionReformPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_reform);
        mPresenter = new InspectionReformPresenterImpl(this);
        // init is called once here, and the data load comes from onResume, which runs right after.
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);        //将Toolbar当作ActionBar设置
        getSupportActionBar().setTitle("");                  //这句代码要在setSupportActionBar之后执行，否则ActionActionBar自己定义的标题会覆盖掉自定义的标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示左上角的返回键
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("处理中工单");
    }

    @Override
    public void initTablayout() {
        // Two fixed tabs are added in order, so setSwitch receives position 0 for in-progress
        // orders and 1 for completed ones.
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBinding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.main_bottom_select));
        mBinding.tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dip2px(this, 2.0F));
        mBinding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.main_bottom_select));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("处理中工单"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已完成工单"));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab reaches the presenter. Reselecting the current tab does
                // nothing.
                mPresenter.setSwitch(tab.getPosition());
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
        // The adapter is given this activity both as context and as its ReformClickListener.
        mAdapter = new InspectionReformAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);     //设置适配器
    }

    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.onReFresh();
            }

            // The superclass call keeps the library's default load-more handling before paging
            // continues in the presenter.
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.onRefreshLoadMore();
            }
        });
    }

    @Override
    public void setList(List<InspectionReformBean> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void addList(List<InspectionReformBean> list) {
        mAdapter.addItems(list);
    }

    @Override
    public void toInspectionReformDetailActivity(int state, InspectionReformBean item) {
        Intent intents = new Intent();
        intents.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intents.setClass(this, InspectionReformDetailActivity.class);
        intents.putExtra("state", state);
        intents.putExtra("InspectionReformBean", item);
        startActivity(intents);
    }

    @Override
    public void rectificationList(final int mState, int mPagerIndex, int mPagerSize) {
        // Result, data and PageCount are all read before Result is checked. If any of them is
        // missing, control jumps to the catch block, which shows the raw response.
        addRequest(ApiService.rectificationList(mState, mPagerIndex, mPagerSize), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result);
                    boolean isResult = data.getBoolean("Result");
                    String dataStr = data.getString("data");
                    int PageCount = data.getInt("PageCount");
                    if (isResult) {
                        mPresenter.setList(dataStr, PageCount);
                    } else {
                        // When Result is false, the data string is taken as the error text to
                        // show.
                        showMsg(dataStr);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMsg(result);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetwork, String errorMsg) {
                showMsg(errorMsg);
                // On a transport failure the presenter gets a null list and zero pages, so it can
                // settle its paging state.
                mPresenter.setList(null, 0);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh indicators are stopped whatever the outcome, so neither spinner
                // stays on after a failed request.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void onclick(InspectionReformBean item) {
        // The presenter chooses the state value that is passed to
        // toInspectionReformDetailActivity.
        mPresenter.toInspectionReformDetailActivity(item);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed = false;
        switch (item.getItemId()) {
            case android.R.id.home://左上角返回键
                finish();
                isConsumed = true;
                break;
        }
        // Only the home arrow is consumed here. Any other item falls through to the superclass.
        return isConsumed ? isConsumed : super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the screen comes back, so changes made on the detail
        // screen show up on return.
        mPresenter.initData();
    }

}
