/*
 * Lets the user pick a material warehouse for a report, moving down through warehouse levels one
 * at a time. The presenter is created with this activity as its view and handed the launching
 * Intent. When asked, the activity fetches the warehouse list over the network and passes it back
 * to the presenter, then shows whatever list the presenter gives to setList in a RecyclerView. Row
 * clicks, the up button and the back key all go to the presenter, which answers through
 * dialogNext, setResult or exit.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportDepotAdapter;
import tw.pelrolio.android.databinding.ActivityReportDepotBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDepotPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDepotPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDepotView;
import tw.pelrolio.android.util.AlertDialogBuilder;

/**
 * 选择材料仓库页
 */

public class ReportDepotActivity extends BaseActivity implements ReportDepotAdapter.OnDepotClickListener, ReportDepotView {
    /**
     * Extra key under which the chosen bean is returned to the caller in the result Intent.
     */
    public static final String ReportDepotBean = "ReportDepotBean";
    public static final String CommId = "commId";

    private ActivityReportDepotBinding mBinding;
    private ReportDepotPresenter mPresenter;
    private ReportDepotAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is built and initialised because
        // initActionBar and initRecycleView read mBinding, and they are view callbacks the
        // presenter can reach during init.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_depot);
        mPresenter = new ReportDepotPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.toolbarTitle.setText("选择仓库");
    }

    @Override
    public void initRecycleView() {
        // The activity is passed twice: as context and as the row click listener that lands in
        // onClick at the bottom of this class.
        mAdapter = new ReportDepotAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void getIncidentMaterialWareHouseList(String commId) {
        // Results go back through mPresenter rather than straight to the adapter, so the presenter
        // decides which level is shown; on failure only msg is shown and the current list stays as
        // it was.
        addRequest(PropertyRequests.getWarehouses(commId), new BaseObserver2<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDepotBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<tw.pelrolio.android.bean.Report.ReportDepotBean>> data) {
                mPresenter.setList(data.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator, so it is
                // hidden again on both success and failure.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setList(List<tw.pelrolio.android.bean.Report.ReportDepotBean> list) {
        mAdapter.setData(list);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setResult(tw.pelrolio.android.bean.Report.ReportDepotBean bean) {
        // This overload differs from Activity.setResult(int, Intent), which it calls with
        // RESULT_OK and the bean under the ReportDepotBean key before closing, so the caller's
        // onActivityResult receives the choice.
        Intent data = new Intent();
        data.putExtra(ReportDepotBean, bean);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void dialogNext(
            final tw.pelrolio.android.bean.Report.ReportDepotBean depotBean, final List<tw.pelrolio.android.bean.Report.ReportDepotBean> children) {
        // Gives depotBean two outcomes: the negative button returns depotBean itself as the
        // selection, and the positive one hands children to the presenter to show as the next
        // level.
        new AlertDialogBuilder(this)
                .builder()
                .setup()
                .setTitle("提示")
                .setMessage("是否进入下一级")
                .setNegativeButton("选本级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(depotBean);
                    }
                })
                .setPositiveButton("进入下一级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.next(children);
                    }
                })
                .show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through the presenter just like the back key, so stepping back a level and
            // leaving the screen share one path.
            mPresenter.back();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the activity by default; whether to go up a
        // level or close is left to the presenter.
        mPresenter.back();
    }

    @Override
    public void onClick(tw.pelrolio.android.bean.Report.ReportDepotBean tag) {
        mPresenter.toNext(tag);
    }
}
