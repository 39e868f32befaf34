/*
 * Lists the records that PropertyRequests.getCloseBackList returns for a code and id, in a
 * pull-to-refresh list that reloads everything each time with no paging. onCreate sets the status
 * bar, binds the layout and passes the launch Intent to RetreatClosePresenter. The setup methods
 * and getCloseBackList have no caller in this class. Fetched data goes back to the presenter, and
 * seList and setVisible are the ways to fill the list and toggle the empty view.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.RetreatCloseAdapter;
import tw.pelrolio.android.databinding.TitleRefreshListBinding;
import tw.pelrolio.android.bean.Report.RetreatCloseBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.RetreatClosePresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.RetreatClosePresenter;
import tw.pelrolio.android.ui.Report.View.RetreatCloseView;

public class RetreatCloseActivity extends BaseActivity implements RetreatCloseView{
    /**
     * Extra names for this screen's launch Intent. They are public static but not final, so any
     * code can reassign them.
     */
    public static String ReportDealDetailBean = "ReportDealDetailBean";
    public static String CommId = "CommId";
    public static String IsOffLine = "IsOffLine";
    private TitleRefreshListBinding mBinding;
    private RetreatCloseAdapter mAdapter;
    private RetreatClosePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding=DataBindingUtil.setContentView(this, R.layout.fragment_retreat_close);
        mPresenter=new RetreatClosePresenterImpl(this);
        // init runs after setContentView, so mBinding is set before any view method can be
        // invoked.
        mPresenter.init(getIntent());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBarBinding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBarBinding.tvTitle.setText("关闭退回情况");
    }

    @Override
    public void initRecycleView() {
        mAdapter=new RetreatCloseAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Only pull-down is handled. The request takes no page arguments, so each refresh makes
        // the presenter fetch the list again.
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
    public void getCloseBackList(String code, String id) {
        addRequest(PropertyRequests.getCloseBackList(code, id), new BaseObserver2<BaseResponse<List<RetreatCloseBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<RetreatCloseBean>> res) {
                mPresenter.setList(res.getData());
            }

            // A failed load only shows the message; the adapter keeps the rows it already had.
            @Override
            protected void onFailure(Throwable tr, boolean netError, String msg) {
                showMsg(msg);
            }

            // Shows the progress indicator and hides the empty view before the request runs.
            @Override
            protected void onStart() {
                setProgressVisible(true);
                mBinding.noContentBinding.noContentLayout.setVisibility(View.GONE);
            }

            // Clears the progress indicator and the refresh spinner on either outcome.
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void seList(List<RetreatCloseBean> data) {
        mAdapter.setData(data);
    }

    @Override
    public void setVisible(int visible) {
        mBinding.noContentBinding.noContentLayout.setVisibility(visible);
    }

    /**
     * The toolbar's up arrow, set in initActionBar, closes the screen; other items go to the
     * default handling.
     */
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
