/*
 * Lists the records that PropertyRequests.getReplyBackList returns for a code and id, in a
 * pull-to-refresh list that reloads in full with no paging. onCreate sets the status bar, binds
 * the layout and passes the launch Intent to RetreatVisitPresenter. initActionBar,
 * initRecycleView, initFresh and getReplyBackList have no caller in this class. Successful results
 * go back to the presenter, while setList and setVisible fill the adapter and toggle the empty
 * view.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.RetreatVisitAdapter;
import tw.pelrolio.android.databinding.TitleRefreshListAltBinding;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.RetreatVisitPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.RetreatVisitPresenter;
import tw.pelrolio.android.ui.Report.View.RetreatVisitView;

public class RetreatVisitActivity extends BaseActivity implements RetreatVisitView{
    /**
     * Extra names for the launch Intent. They are public static and not final, so they can be
     * reassigned from anywhere.
     */
    public static String ReportDealDetailBean = "ReportDealDetailBean";
    public static String CommId = "CommId";
    private TitleRefreshListAltBinding mBinding;
    private RetreatVisitAdapter mAdapter;
    private RetreatVisitPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding=DataBindingUtil.setContentView(this, R.layout.fragment_retreat_visit);
        mPresenter=new RetreatVisitPresenterImpl(this);
        // Runs after setContentView, so mBinding is already set when any view method is invoked.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBarBinding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBarBinding.tvTitle.setText("回访退回情况");
    }

    @Override
    public void initRecycleView() {
        mAdapter=new RetreatVisitAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Each pull-down calls initData. The request takes no page arguments, so there is no
        // pull-up loading here.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.initData();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getReplyBackList(String code, String id) {
        addRequest(PropertyRequests.getReplyBackList(code, id), new BaseObserver2<BaseResponse<List<RetreatVisitBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<RetreatVisitBean>> res) {
                mPresenter.setList(res.getData());
            }

            // On failure only the message appears; rows already in the adapter stay.
            @Override
            protected void onFailure(Throwable tr, boolean netError, String msg) {
                showMsg(msg);
            }

            // Shows progress and hides the empty view before the request runs, so the two never
            // overlap.
            @Override
            protected void onStart() {
                setProgressVisible(true);
                mBinding.noContentBinding.noContentLayout.setVisibility(View.GONE);
            }

            // Clears progress and the refresh spinner whatever the outcome.
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setList(List<RetreatVisitBean> data) {
        mAdapter.setData(data);
    }

    @Override
    public void setVisible(int visible) {
        mBinding.noContentBinding.noContentLayout.setVisibility(visible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
