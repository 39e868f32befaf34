/*
 * Shows a form for closing a task. The presenter is built with this view and the launching Intent.
 * The view methods fill the plan name, plan number and user labels, fetch the close reasons, show
 * a single-choice reason dialog and send the close request. Both server calls go through
 * addRequest with observers that parse the JSON reply into BaseResponseBean with Gson. The fetched
 * reason list and the picked reason go back to the presenter through setList and onSelectReason. A
 * successful close shows the server message and finishes the screen a second later.
 */
package tw.pelrolio.android.ui.Quality;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.PlanReasonBinding;
import tw.pelrolio.android.bean.Quality.QualityReasonBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Contract.QualityCloseContract;
import tw.pelrolio.android.ui.Quality.Impl.QualityClosePresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

public class QualityCloseActivity extends BaseActivity implements QualityCloseContract.QualityCloseView {

    public static final String mTaskType="mTaskType";
    public static final String mQualityBean="mQualityBean";
    private PlanReasonBinding mBinding;
    private QualityCloseContract.QualityClosePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // mBinding is assigned before the presenter exists, so any view method the presenter calls
        // during init finds the bound views ready.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quality_close);
        mPresenter = new QualityClosePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("关闭任务");
    }

    @Override
    public void initListener() {
        mBinding.reasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.showReasonDialog();
            }
        });


        mBinding.closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is trimmed, so text made only of spaces reaches the presenter as an
                // empty string.
                mPresenter.getCloseTask(mBinding.contentEdit.getText().toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvPlanNameText(String planName) {
        mBinding.planNameText.setText(planName);
    }

    @Override
    public void setTvPlanNumText(String planNum) {
        mBinding.planNumText.setText(planNum);
    }

    @Override
    public void setTvUsernameText(String username) {
        mBinding.usernameText.setText(username);
    }

    @Override
    public void getCloseReason() {
        addRequest(ApiService.getCloseReason(), new BaseObserver2<String>() {

            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String response) {
                // The reply is parsed in two steps. It is first read as the generic envelope. When
                // isResult is true, its data is turned back into a string and parsed again as a
                // list of reasons. When it is false, that data text is shown as the message.
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()){
                    List<QualityReasonBean> beanList=new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<List<QualityReasonBean>>(){}.getType());
                    mPresenter.setList(beanList);
                }else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean NetworkError, String message) {
                // A request failure only shows the observer's message, and setList is not called.
                showMsg(message);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void showReasonDialog(List<QualityReasonBean> list,ArrayList<QualityReasonBean> mReasonList) {
        // The dialog allows one choice only, labels each item by its TypeName field and pre-checks
        // the entries in mReasonList.
        SelectDialog.builder(this).setItems(list)
                .setSelectedItems(mReasonList)
                .setDisplayField("TypeName")
                .setMultiSelect(false)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<QualityReasonBean>() {
                    @Override
                    public void onSelected(List<QualityReasonBean> items) {
                        mPresenter.onSelectReason(items);
                    }
                }).build().show();
    }

    @Override
    public void setTvReasonText(String TypeName) {
        mBinding.reasonText.setText(TypeName);
    }

    @Override
    public void getCloseTask(String planNum, String planName, String msg, String explain) {
        addRequest(ApiService.getCloseTask(planNum, planName, msg, explain), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                // The progress indicator spans the whole request: it is shown in onStart and
                // hidden in onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's data text is shown whether the close succeeded or not.
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    // Finishing waits 1000 ms so the message can be read before the screen closes.
                    // When isResult is false the screen stays open.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean NetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, and only the home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
