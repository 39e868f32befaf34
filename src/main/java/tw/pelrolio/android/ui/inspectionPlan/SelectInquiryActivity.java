/*
 * Lets the user choose how to look up inspection points. Each of five buttons sends a fixed type
 * code, "0" to "4", to the presenter. The presenter answers with toSelectPointActivity, which
 * opens SelectPointActivity for a result with request code 16. When that screen returns RESULT_OK
 * with the text "添加成功", this screen finishes too, so both close after a successful add.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivitySelectInquiryBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.SelectInquiryPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.SelectInquiryPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.SelectInquiryView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 描述：
 * 选择点位查询方式
 */

public class SelectInquiryActivity extends BaseActivity implements SelectInquiryView {

    private ActivitySelectInquiryBinding mBinding;

    private SelectInquiryPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_inquiry);
        // The binding exists before init, so view callbacks from the presenter can use it.
        mPresenter = new SelectInquiryPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvToolbarTitle.setText("请选择点位查询方式");
    }

    @Override
    public void initListener() {
        mBinding.btQueryType0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button passes only its own code string. Mapping codes to query types is
                // left to the presenter and SelectPointActivity.
                mPresenter.toSelectPointActivity("0");
            }
        });
        mBinding.btQueryType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectPointActivity("1");
            }
        });
        mBinding.btQueryType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectPointActivity("2");
            }
        });
        mBinding.btQueryType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectPointActivity("3");
            }
        });
        mBinding.btQueryType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectPointActivity("4");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 16 is the request code used in toSelectPointActivity. Results with any other code
            // are ignored.
            case 16:
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getExtras().getString(InspectionPlanDetailActivity.param_inspection_add_point_result);
                    // isBlank is checked first, so a missing result string never reaches equals.
                    // Any text other than "添加成功", or any result other than RESULT_OK, keeps this
                    // screen open.
                    if (!AppUtils.isBlank(result) && result.equals("添加成功")) {
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void toSelectPointActivity(String mInspectionPlanTaskId, String mQueryPointType) {
        Intent intent = new Intent();
        // SINGLE_TOP avoids stacking a second SelectPointActivity if one is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectPointActivity.class);
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, mInspectionPlanTaskId);
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_query_point_type, mQueryPointType);
        // The request code must stay equal to the case in onActivityResult, or the success result
        // will not close this screen.
        startActivityForResult(intent, 16);
    }

    @Override
    public void delayExit(int timeMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, timeMillis);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow finishes this screen without sending a result back to whatever opened
            // it.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
