/*
 * Form for adding an "other rectification requirement". The user picks a problem type fetched from
 * the server and a time, enters content and a remark, and saves. Tapping the type field asks the
 * presenter for types; getTypeList fetches them and hands the parsed list back through
 * setTypeList, and a choice made in showType goes back through onQuestionBean. Save hands the
 * trimmed inputs to the presenter. The presenter returns a ProblemsBean through setResult, which
 * passes it to the caller as a RESULT_OK extra and closes the screen.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.picker.OptionsPicker;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityRequestBinding;
import tw.pelrolio.android.bean.InspectionPlan.LightsPotBean;
import tw.pelrolio.android.bean.InspectionPlan.QuestionBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.Contract.RequestContract;
import tw.pelrolio.android.ui.inspectionPlan.Impl.RequestPresenterImpl;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;
import tw.pelrolio.android.util.DateUtils;

/**
 * 描述：
 * 其他整改要求
 */

public class RequestActivity extends BaseActivity implements RequestContract.RequestView {

    /**
     * Extra key under which setResult puts the ProblemsBean. The calling screen reads the result
     * with this key.
     */
    public static final String mProblemsBean = "mProblemsBean";

    private ActivityRequestBinding mBinding;

    private RequestContract.RequestPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_request);
        // The binding is assigned first, so view callbacks triggered from init can use it.
        mPresenter = new RequestPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvToolbarTitle.setText("其他整改要求");
    }

    @Override
    public void initListener() {
        mBinding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getTypeList();
            }
        });
        mBinding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // now uses the same yyyy-MM-dd HH:mm pattern as the fixed string passed after the
                // callback. Both are given to TimeSelector together.
                String now = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                TimeSelector timeSelector = new TimeSelector(RequestActivity.this, new TimeSelector.ResultCallback() {
                    @Override
                    public void handle(String time) {
                        // The chosen time is only written into tvTime. The save click later reads
                        // it back from there.
                        mBinding.tvTime.setText(time);
                    }
                }, now, "2050-12-31 00:00");
                timeSelector.show();
            }
        });
        mBinding.btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values are trimmed, so input made only of spaces arrives as an empty
                // string. The presenter receives the time as displayed text, not as a parsed date.
                mPresenter.toSave(mBinding.tvTime.getText().toString().trim(),
                        mBinding.etContent.getText().toString().trim(),
                        mBinding.etRemark.getText().toString().trim());
            }
        });
    }

    @Override
    public void getTypeList() {
        addRequest(PropertyRequests.getProblemType(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                Gson gson = new Gson();
                // The envelope is parsed first. Its data field is then turned back into a string
                // and parsed again as a typed list. The TypeToken is needed because
                // List<QuestionBean> loses its element type at runtime.
                BaseResponseBean responseBean = gson.fromJson(s, BaseResponseBean.class);
                if (responseBean.isResult()) {
                    List<QuestionBean> options = gson.fromJson(responseBean.getData().toString(),
                            new TypeToken<List<QuestionBean>>() {
                            }.getType());
                    mPresenter.setTypeList(options);
                } else {
                    // When Result is false, data carries the error text, and that text is shown in
                    // place of a list.
                    showMsg(responseBean.getData().toString());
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
    public void showType(List<QuestionBean> options) {
        // Each option is labelled by its Name field. Single-select mode still delivers the choice
        // as a list, which goes to the presenter unchanged.
        OptionsPicker.with(this).setItems(options).setShowField("Name").setMultiSelect(false)
                .setOnSelectedListener(new OptionsPicker.OnSelectedListener<QuestionBean>() {
            @Override
            public void onSelected(List<QuestionBean> selectedOptions) {
                mPresenter.onQuestionBean(selectedOptions);
            }
        }).build().show();
    }

    @Override
    public void setTvTypeText(String s) {
        mBinding.tvType.setText(s);
    }

    @Override
    public void setResult(LightsPotBean.ProblemsBean bean) {
        Intent intent = new Intent();
        // The bean travels as an intent extra, so the caller gets it through onActivityResult
        // under the key mProblemsBean.
        intent.putExtra(mProblemsBean, bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Unlike the other screens, every item returns true, so super.onOptionsItemSelected is
        // never reached.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

}
