/*
 * Shows a form where the user types completion notes for a verbally dispatched incident and sends
 * them to the server. onCreate binds the layout and hands the launching intent to a presenter. The
 * button passes the typed text to the presenter, and complete receives the community id, incident
 * id and text to send. initActionBar, initListener and complete implement ReportCompleteView and
 * are not called from this class. When the server reports success, the screen sets RESULT_OK and
 * finishes after one second; otherwise it shows the server's message.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.CompletionBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportCompletePresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportCompletePresenter;
import tw.pelrolio.android.ui.Report.View.ReportCompleteView;

/**
 * 报事完成
 */

public class ReportCompleteActivity extends BaseActivity implements ReportCompleteView {

    /**
     * Assigned in onCreate before the presenter exists, so any view method reached from init finds
     * the binding ready.
     */
    private CompletionBinding mBinding;
    private ReportCompletePresenter mPresenter;
    /**
     * Extra keys; their values match the keys ReportDealActivity puts when it starts this screen.
     */
    public static final String CommID = "CommID";
    public static final String IncidentID = "IncidentID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_complete);
        mPresenter = new ReportCompletePresenterImpl(this);
        // The launching intent goes to the presenter unchanged, so the id extras must be set by
        // the caller.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("口派报事完成");
    }

    @Override
    public void initListener() {
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is passed as typed, even when empty; the presenter decides what to do
                // with it.
                mPresenter.complete(mBinding.etReportCompletion.getText().toString());
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }


    @Override
    public void complete(String commID, String incidentID, String content) {
        // Shows the progress indicator while the request runs and hides it in onFinish, on both
        // success and failure.
        addRequest(PropertyRequests.setVerbalIncidentDealComplete(commID, incidentID, content), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if(response.isResult()){
                    showMsg("完成成功");
                    // The one-second delay gives the success message time to show before the
                    // screen closes; the empty RESULT_OK intent only tells the caller that the
                    // request succeeded.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent=new Intent();
                            setResult(RESULT_OK,intent);
                            exit();
                        }
                    },1000);
                }else{
                    // When the result flag is false, the data field carries the server's error
                    // text.
                    showMsg(response.getData());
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the home arrow after finishing, and defers all other items to the
        // superclass.
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            default: {
                ret = super.onOptionsItemSelected(item);
                break;
            }
        }
        return ret;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Lifecycle callbacks only log their own names at error level.
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
