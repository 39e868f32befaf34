package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityReportDelBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDelPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDelPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDelView;

/**
 * Discards an incident ("CommID", "IncidentID", optional "DelType") with a reason; answers
 * RESULT_OK when the server accepted it, so the caller closes too.
 */
public class ReportDelActivity extends BaseActivity implements ReportDelView {

    private ActivityReportDelBinding mBinding;
    private ReportDelPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_del);
        mPresenter = new ReportDelPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("报事废弃");
    }

    @Override
    public void initListener() {
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.del(mBinding.etReason.getText().toString().trim());
            }
        });
    }

    @Override
    public void del(String commId, String incidentId, String reason, String delType) {
        addRequest(PropertyRequests.discardIncident(commId, incidentId, reason, delType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean response = new Gson().fromJson(s, BaseResponseBean.class);
                showMsg(String.valueOf(response.getData()));
                if (response.isResult()) {
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
