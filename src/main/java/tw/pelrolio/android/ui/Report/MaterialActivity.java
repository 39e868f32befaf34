/*
 * Screen listing the materials recorded for an incident. The presenter gets the launch intent, and
 * its initData runs on every onResume and on each pull-to-refresh. getIncidentMaterialList fetches
 * the list by community and incident id and hands the response data to the presenter rather than
 * straight to the adapter. An add button opens the entry screen, and because coming back resumes
 * this activity, the list reloads afterwards.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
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
import tw.pelrolio.android.adapter.report.MaterialAdapter;
import tw.pelrolio.android.databinding.TitleBarFabListBinding;
import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.MaterialPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.MaterialPresenter;
import tw.pelrolio.android.ui.Report.View.MaterialView;

/**
 * 上报的物料情况
 */
public class MaterialActivity extends BaseActivity implements MaterialView {

    /**
     * Public key names for callers; the extras this class writes for the next screen use separate
     * literal keys.
     */
    public static String ReportDealDetailBean= "ReportDealDetailBean";
    public static String CommId= "CommId";
    public static String IsAdd= "IsAdd";

    private TitleBarFabListBinding mBinding;
    private MaterialPresenter mPresenter;
    private MaterialAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter exists, because the view methods the presenter
        // may call all use mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_material);
        mPresenter = new MaterialPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("物资情况");
    }

    @Override
    public void initRecycleView() {
        mAdapter = new MaterialAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Each pull-to-refresh reruns the presenter's initData, the same entry point used on
        // resume; the spinner is stopped in the request's onFinish.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout view) {
                mPresenter.initData();
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportLyLcActivity();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getIncidentMaterialList(String commID, String incidentID) {
        addRequest(PropertyRequests.getIncidentMaterialList(commID, incidentID),
                new BaseObserver2<BaseResponse<List<MaterialBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<MaterialBean>> response) {
                        // The response list goes to the presenter, not to the adapter; the adapter
                        // is filled only through setList below.
                        mPresenter.setList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                        // The empty-state layout is hidden as each request starts, so it does not
                        // show over a loading list; setVisible is the only other place that
                        // changes it.
                        mBinding.noContent.noContentLayout.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        // Stopping the refresh spinner here, next to the progress indicator, ties
                        // both to the end of the request.
                        mBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void setVisible(int visible) {
        mBinding.noContent.noContentLayout.setVisibility(visible);
    }

    @Override
    public void toReportLyLcActivity(String commID, String incidentID, String incidentNum) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportLyLcActivity.class);
        // The extras use the keys commId, incidentId and incidentNum, and the receiving screen has
        // to read them with exactly this spelling.
        intent.putExtra("commId", commID);
        intent.putExtra("incidentId", incidentID);
        intent.putExtra("incidentNum", incidentNum);
        // Started without a request code; fresh data comes from onResume when the user returns.
        startActivity(intent);
    }

    @Override
    public void setAddVisible(int visible) {
        mBinding.addButton.setVisibility(visible);
    }

    @Override
    public void setList(List<MaterialBean> list) {
        mAdapter.setList(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and reports the item as handled; any other item returns the
        // superclass result.
        boolean resume = true;
        if(item.getItemId() == android.R.id.home){
            finish();
        } else {
            resume = super.onOptionsItemSelected(item);
        }
        return resume;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, right after onCreate, so the first load and the reload
        // after returning from the add screen share one path.
        mPresenter.initData();
    }
}
