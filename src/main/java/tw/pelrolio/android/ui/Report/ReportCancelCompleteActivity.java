/*
 * Sends a close-return (retreat) request with a remark typed by the user, then closes with
 * RESULT_OK once the server accepts it. The presenter receives the launching intent in onCreate.
 * The view methods below are reached through ReportCancelCompleteView, not called from this class.
 * The button listener hands the remark to the presenter, which can answer through getRetreat. The
 * network call and its progress indicator run through addRequest and BaseObserver2.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.RetreatBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportCancelCompletePresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportCancelCompletePresenter;
import tw.pelrolio.android.ui.Report.View.ReportCancelCompleteView;

public class ReportCancelCompleteActivity extends BaseActivity implements ReportCancelCompleteView {
    /**
     * Intent extra keys. This class never reads them itself; it passes the whole intent to the
     * presenter.
     */
    public static final String CommID = "commID";
    public static final String IncidentId = "incidentId";

    private RetreatBinding mBinding;
    private ReportCancelCompletePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is built, because the action bar and button
        // callbacks dereference mBinding.
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_report_cancel_complete);
        mPresenter=new ReportCancelCompletePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("报事关闭退回");
    }

    @Override
    public void setOnclicLisner() {
        mBinding.btnRetreat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw EditText text is passed as typed, so an empty remark still reaches the
                // presenter.
                mPresenter.toRetreat(mBinding.edReportRetreat.getText().toString());
            }
        });
    }


    @Override
    public void getRetreat(String commid, String incidentid, String remark) {
        // A false result shows the server's data text and leaves the screen open so the user can
        // retry.
        addRequest(PropertyRequests.reportCloseRetreat(commid,incidentid,remark),new BaseObserver2<BaseResponse<String>>(){
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if(response.isResult()) {
                    showMsg(response.getData());
                    // The 1000 ms delay keeps the message on screen before finish. RESULT_OK tells
                    // the caller the retreat went through.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 1000);
                }else
                    showMsg(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                // A transport failure only shows the message. No result is set and the screen
                // stays open.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            // Leaving by the home arrow sets no result, so the caller sees the framework default
            // RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
