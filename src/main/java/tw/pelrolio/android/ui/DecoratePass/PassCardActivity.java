/*
 * Lists the people attached to an entry pass and lets the user change each person's entry state.
 * The launching Intent, filled by DecoratePassActivity under the three key constants below, is
 * handed to PassCardPresenterImpl in onCreate. The presenter drives the two tabs, the refresh and
 * the request methods. getPersonList loads the list into the adapter. getPersonState sends a state
 * change and, on success, asks the presenter to refresh.
 */
package tw.pelrolio.android.ui.DecoratePass;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decoratepass.PassCardAdapter;
import tw.pelrolio.android.bean.DecoratePass.PassCardBean;
import tw.pelrolio.android.databinding.ActivityPassCardBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DecoratePass.Contract.PassCardContract;
import tw.pelrolio.android.ui.DecoratePass.Impl.PassCardPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

public class PassCardActivity extends BaseActivity implements PassCardAdapter.PassCardListener, PassCardContract.PassCardView {
    /**
     * These extra keys are shared with DecoratePassActivity, which writes them when it starts this
     * screen.
     */
    public static final String PassBean="mPassBean";
    public static final String IsClean="IsClean";
    public static final String mScanBean="mScanBean";
    private PassCardAdapter mAdapter;
    private PassCardContract.PassCardPresenter mPresenter;
    private ActivityPassCardBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_pass_card);
        mPresenter = new PassCardPresenterImpl(this);
        // The presenter reads its own extras from the launching Intent, so this must run after
        // mBinding is set; its view callbacks use the binding.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.toolbarTitle.setText("出入证办证信息");
    }

    @Override
    public void initRecycleView() {
        mAdapter = new PassCardAdapter(this,this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.onRefresh();
            }

            // Pulling up does nothing here, although getPersonList still stops the load-more
            // spinner.
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });
    }

    @Override
    public void initTabLayout() {
        // Positions 0 and 1 follow the order of addTab and are what setTabView receives.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("未进场人员"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已进场人员"));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.setTabView(tab.getPosition());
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
    public void exit() {
        finish();
    }

    @Override
    public void getPersonList(String key,int state,int houseId,int pageIndex) {
        // The request takes a search key, a state, a house id and a page index. On a true
        // "Result", the "data" string is parsed as a list of PassCardBean; otherwise that same
        // string is shown as the message.
        addRequest(ApiService.getPersonList(key,state,houseId,pageIndex), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String text) {

                try {
                    JSONObject jsonObject = new JSONObject(text);
                    boolean isSuccess = jsonObject.getBoolean("Result");
                    String strList = jsonObject.getString("data");
                    if (isSuccess) {

                        List<PassCardBean> list = new Gson()
                                .fromJson(strList, new TypeToken<List<PassCardBean>>() {
                                }.getType());
                        mPresenter.setList(list);
                    }else{
                        showMsg(strList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean unauthorized, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both spinners are stopped whichever pull started the request.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setList(List<PassCardBean> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void addList(List<PassCardBean> list) {
        mAdapter.addItems(list);
    }

    @Override
    public void setNoContentVisible(int show) {
        mBinding.includeNoContent.noContentView.setVisibility(show);
    }

    @Override
    public void setTabLayoutVisible(int show) {
        mBinding.tabLayout.setVisibility(show);
    }

    @Override
    public void showArea(int type) {
        // Tab position counted back from the last tab
        TabLayout.Tab tab=mBinding.tabLayout.getTabAt(mBinding.tabLayout.getTabCount()-type);
        // getTabAt returns null for an index outside 0..count-1, so a type of 0 or above the tab
        // count selects nothing. With two tabs, a type of 1 selects index 1 and a type of 2
        // selects index 0. Selecting a tab that is not current fires onTabSelected and so
        // setTabView.
        if(tab!=null){
            tab.select();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled; only home closes the screen.
        return true;
    }

    @Override
    public void getPersonState(PassCardBean bean) {
        // Sends the person's certificate id with their current entry state. The reply's data text
        // is shown whether or not the call succeeded, and a true result triggers onRefresh so the
        // list shows the new state.
        addRequest(ApiService.getPersonState(bean.getOutEnterCertificateID(),bean.getOutEnterState()), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String text) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(text,new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(baseResponseBean.getData().toString());
                if(baseResponseBean.isResult()){
                    mPresenter.onRefresh();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean unauthorized, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

            }
        });
    }
}
