/*
 * Records one fee-chase entry for a customer: a reason picked from a spinner, a year-month, chase
 * content, feedback and a remark. onCreate binds the layout and hands the launch intent to
 * ArrearsRegisterPresenterImpl, which is built with this activity as its view. getReason loads the
 * reason list for the spinner and passes null to the presenter whenever the load does not succeed.
 * The save button hands the raw field values to the presenter, and saveData posts the full record
 * with customer, room and fee ids, closing the screen one second after a successful reply.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsReasonAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.MeasureFormBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsRegisterContract;
import tw.pelrolio.android.ui.ArrearsSearch.Impl.ArrearsRegisterPresenterImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 催费登记
 */
public class ArrearsRegisterActivity extends BaseActivity implements ArrearsRegisterContract.ArrearsRegisterView {

    private MeasureFormBinding mBinding;
    private ArrearsRegisterContract.ArrearsRegisterPresenter mPresenter;
    private ArrearsReasonAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_register);
        mPresenter = new ArrearsRegisterPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("催费登记");
        // The spinner adapter is created here, so setReasonList only works once initActionBar has
        // run.
        mAdapter = new ArrearsReasonAdapter(this);
        // The date defaults to the current month in yyyy-MM, the same pattern the picker writes
        // back.
        mBinding.tvDate.setText(DateUtils.formatCurrentTimeWithPattern("yyyy-MM"));
    }

    @Override
    public void initListener() {
        mBinding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickDialogView datePickDialogView = new DatePickDialogView(ArrearsRegisterActivity.this);
                // The picker writes its choice into tvDate, so saving reads the date from the
                // label text rather than from the dialog.
                datePickDialogView.dateTimePicKDialog(mBinding.tvDate, true, false, "yyyy-MM").show();
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read at click time; getSelectedItem returns an Object, and the
                // presenter is left to interpret the chosen reason.
                mPresenter.saveData(mBinding.spReason.getSelectedItem(), mBinding.tvDate.getText().toString(),
                        mBinding.etUrgeContent.getText().toString(), mBinding.etFeedback.getText().toString(),
                        mBinding.etRemark.getText().toString());
            }
        });
    }

    @Override
    public void getReason() {
        addRequest(ApiService.getArrearsReason(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {
                Gson gson = new Gson();
                BaseResponseBean response = (BaseResponseBean) gson.fromJson(res, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    // Data is turned back into a string and parsed again as a list of reasons.
                    List<ArrearsReasonBean> datas = (List<ArrearsReasonBean>) gson.fromJson(response.getData().toString(),
                            new TypeToken<List<ArrearsReasonBean>>() {
                            }.getType());
                    mPresenter.setArrearsReasons(datas);
                } else {
                    showMsg(response.getData().toString());
                    // A false Result shows the Data text and still passes null to the presenter,
                    // the same as a network failure does.
                    mPresenter.setArrearsReasons(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                mPresenter.setArrearsReasons(null);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setReasonList(List<ArrearsReasonBean> arrearsReasons) {
        // The items are set before the adapter is attached, so the spinner shows the full list as
        // soon as it has an adapter.
        mAdapter.setItems(arrearsReasons);
        mBinding.spReason.setAdapter(mAdapter);
    }

    @Override
    public void saveData(String custId, String roomId, String planYear, String arrearsTypeCode, String followContent, String
            measures, String remark, String feesId) {
        addRequest(ApiService.saveData(custId, roomId, planYear, arrearsTypeCode, followContent, measures, remark,
                feesId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {
                Gson gson = new Gson();
                BaseResponseBean response = (BaseResponseBean) gson.fromJson(res, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The reply's Data text is shown whether or not the save succeeded.
                showMsg(response.getData().toString());
                if (response.isResult()) {
                    // Closing is delayed by 1000 ms, which leaves the shown message on screen for
                    // that second before finish.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000L);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                mPresenter.setArrearsReasons(null);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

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
        }
        // Every menu item counts as handled; only home closes the screen.
        return true;
    }

}
