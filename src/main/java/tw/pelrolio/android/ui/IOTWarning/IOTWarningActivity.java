/*
 * Shows a paged list of IoT alarms in two tabs, one for unhandled and one for handled, and opens a
 * detail screen for a tapped alarm. The activity acts as the view and network layer for an
 * IOTWarningImpl presenter. The presenter decides which page and deal state to request and calls
 * back into getIOTWarningList with the paging arguments. It receives the parsed list, or null on
 * any failure, through setIOTWarningList, and drives setList, addList, the empty-state panel and
 * load-more. The list is reloaded on every onResume, so alarms handled on the detail screen drop
 * out when the user comes back.
 */
package tw.pelrolio.android.ui.IOTWarning;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.iot.IotWarningAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityIotWarningBinding;
import tw.pelrolio.android.bean.IOTWarning.IOTWarningBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.IOTWarning.contract.IOTWarningContract;
import tw.pelrolio.android.ui.IOTWarning.impl.IOTWarningImpl;

public class IOTWarningActivity extends BaseActivity implements IotWarningAdapter.OnWarningClickListener,
        IOTWarningContract.IOTWarningView {

    private ActivityIotWarningBinding mBinding;

    private IOTWarningContract.IOTWarningPresenter mPresenter;

    private IotWarningAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // The binding must be assigned before the presenter is created and initialised, because
        // every init and set callback below dereferences mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_iot_warning);

        mPresenter = new IOTWarningImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.tvTitle.setText("物联网告警");
    }

    @Override
    public void initTabLayout() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("未处理告警"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已处理告警"));

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position doubles as the deal-state argument: position 0 requests state 0
                // and position 1 requests state 1. Reselecting the current tab does nothing, so it
                // does not reload.
                switch (tab.getPosition()) {
                    case 0:
                        mPresenter.getIOTWarningList(0);
                        break;
                    case 1:
                        mPresenter.getIOTWarningList(1);
                        break;
                    default:
                        break;
                }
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
    public void initRecyclerView() {
        mAdapter = new IotWarningAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setList(List<IOTWarningBean> list) {
        mAdapter.setWarnings(list);
    }

    @Override
    public void addList(List<IOTWarningBean> list) {
        mAdapter.addWarnings(list);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        mBinding.noContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh uses the no-argument overload, leaving the presenter to choose
                // the state and page. Both spinners are stopped in the request's onFinish, not
                // here.
                mPresenter.getIOTWarningList();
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
        });
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        mBinding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getIOTWarningList(int AlarmDealState, int PageNumber, int PageRow) {
        // The three arguments go straight into the request. The response body is handed back to
        // the presenter so that it can decide whether to replace or append the list.
        addRequest(PropertyRequests
                        .getIntelligentAlarmList(AlarmDealState, PageNumber, PageRow),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // These defaults cover a malformed body. If parsing throws before Result
                        // is read, the else branch runs with an empty message and a null list.
                        boolean Result = false;
                        String Message = "";
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            Result = jsonObject.getBoolean("Result");
                            // For a successful result the "data" field is read as text, so a JSON
                            // array comes back as its string form and Gson parses it below. For a
                            // failed result the same field holds the message shown to the user.
                            Message = jsonObject.getString("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (Result) {
                            Gson gson = new Gson();
                            // An anonymous TypeToken subclass keeps the generic
                            // List<IOTWarningBean> type at runtime, so Gson builds beans instead
                            // of maps.
                            List<IOTWarningBean> list = gson.fromJson(Message, new com.google.gson
                                    .reflect.TypeToken<List<IOTWarningBean>>() {
                            }.getType());
                            mPresenter.setIOTWarningList(list);
                        } else {
                            showMsg(Message);
                            // Passing null tells the presenter the load failed, both for an error
                            // result and for a transport failure below.
                            mPresenter.setIOTWarningList(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                        mPresenter.setIOTWarningList(null);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                        // The empty-state panel is hidden while loading. It can only reappear
                        // through setRlNoContentVisible after the presenter has seen the result.
                        mBinding.noContent.rlNoContent.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        // Both refresh indicators are finished whatever triggered the request, so
                        // neither keeps spinning after a success or a failure.
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishRefreshLoadMore();
                    }
                });
    }

    @Override
    public void toIOTWarningDetailActivity(IOTWarningBean bean, boolean isDone) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, IOTWarningDetailActivity.class);
        // The bean and the flag use the detail activity's own key constants, so both screens read
        // and write the same extra names.
        intent.putExtra(IOTWarningDetailActivity.IOT_Warning_Bean, bean);
        intent.putExtra(IOTWarningDetailActivity.IS_DONE, isDone);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, including the first one after onCreate.
        mPresenter.getIOTWarningList();
    }

    @Override
    public void click(IOTWarningBean bean) {
        mPresenter.toIOTWarningDetailActivity(bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
