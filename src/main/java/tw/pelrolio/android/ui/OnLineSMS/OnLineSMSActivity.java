/*
 * Shows a paged, tabbed list of online SMS messages and opens a tapped message in the web view
 * screen. The activity acts as a passive view. Tab changes, pull-to-refresh, load-more, item taps
 * and every resume are forwarded to the presenter. Page requests go out through getOnLineSMSList,
 * which hands the response data, or null on failure, to the presenter. The other view methods
 * write the list contents, the load-more switch and the empty-state visibility into the layout.
 * The binding, presenter and adapter are the shared state, and they are all created during
 * onCreate and the init hooks.
 */
package tw.pelrolio.android.ui.OnLineSMS;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.onlinesms.OnLineSMSAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityOnlineSmsBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnLineSMS.Presenter.Impl.OnLineSMSPresenterImpl;
import tw.pelrolio.android.ui.OnLineSMS.Presenter.OnLineSMSPresenter;
import tw.pelrolio.android.ui.OnLineSMS.View.OnLineSMSView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

public class OnLineSMSActivity extends BaseActivity
        implements OnLineSMSAdapter.OnItemClickListener, OnLineSMSView
{

    /**
     * Generated binding for activity_online_sms; every widget access goes through it, so it stays
     * null until setContentView runs in onCreate.
     */
    private ActivityOnlineSmsBinding    mBinding;
    private OnLineSMSPresenter          mPresenter;
    private OnLineSMSAdapter            mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is created before the presenter is built and initialised, so any view method
        // reached from init() can already read mBinding.
        mBinding    = DataBindingUtil.setContentView(this, R.layout.activity_online_sms);
        mPresenter  = new OnLineSMSPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        //支持Toolbar
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        //添加标题
        getSupportActionBar().setTitle("");
        //添加返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        //设置标题
        mBinding.includeToolbar.tvTitle.setText("在线短信");
    }

    @Override
    public void initTabLayout() {
        // Tab positions 0, 1 and 2 are passed straight to the presenter as the SMS type, so the
        // order of these addTab calls defines the mapping: unread within seven days, read, sent.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("7天内未读短信"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已读短信"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已发送短信"));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.setType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping the active tab does not reload
            // the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecyclerView() {
        //新建适配器
        mAdapter = new OnLineSMSAdapter(this, this);

        //设置布局管理器
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置固定大小
        mBinding.recyclerView.setHasFixedSize(true);
        //设置默认动画
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(
                this, R.drawable.main_recyclerview_divider
        ));
        //设置适配器
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initRefreshView() {
        mBinding.refreshLayout.setSunStyle(true);
        // Pull-down restarts loading through initData, while pull-up asks the presenter for the
        // following page.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.loadMore();
            }
        });
    }

    @Override
    public void getOnLineSMSList(int type, int pageIndex, int pageSize) {
        // The type, page index and page size come from the presenter. Success passes the response
        // data back to it, and failure shows the message and passes null instead.
        addRequest(PropertyRequests.getOnLineSMSList(type, pageIndex, pageSize), new BaseObserver2<BaseResponse<List<OnLineSMSBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<OnLineSMSBean>> baseResponse) {
                mPresenter.setOnLineSMSList(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean b, String msg) {
                showMsg(msg);
                // A failed request still reports back to the presenter, as a null list, after the
                // server message is shown.
                mPresenter.setOnLineSMSList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both the refresh and the load-more indicators are stopped, because this single
                // callback ends requests started by either gesture.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setOnLineSMSList(@Nullable List<OnLineSMSBean> userBeen) {
        mAdapter.setItems(userBeen);
    }

    @Override
    public void addOnLineSMSList(@Nullable List<OnLineSMSBean> userBeen) {
        mAdapter.addItems(userBeen);
    }

    @Override
    public void setLoadMore(boolean isLoadMore) {
        // Turns pull-up load-more on or off, for example off once the presenter decides no further
        // pages exist.
        mBinding.refreshLayout.setLoadMore(isLoadMore);
    }

    @Override
    public void setNoContentVisible(int v) {
        // The argument is a View visibility constant such as View.VISIBLE or View.GONE, applied to
        // the empty-state layout.
        mBinding.noContent.layoutNoContent.setVisibility(v);
    }

    @Override
    public void toOnLineSMSDetail(@NonNull OnLineSMSBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The whole bean is passed as an extra under the key "OnLineSMSBean", so the detail screen
        // must read it back with that exact key.
        intent.putExtra("OnLineSMSBean", bean);
        startActivity(intent);
    }

    @Override
    public void onItemClick(@Nullable OnLineSMSBean eventBean) {
        // The tap is not handled here; the presenter decides what a selection does, and
        // toOnLineSMSDetail is the view method that opens the detail screen.
        mPresenter.onSelectSMS(eventBean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //事件的类型是按下
        //按下的按键是返回键
        if(event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The back key closes the screen on key down and consumes the event, so the default
            // back handling never runs.
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate and the return from the
        // detail screen, so the list reflects any change made there.
        mPresenter.initData();
    }
}
