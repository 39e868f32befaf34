/*
 * Lets the user search for liable users and returns a selection to the caller. A search runs on
 * each search-box edit or after a scanned code, and results fill the adapter through the
 * presenter. When results exist, the toolbar's right text becomes "取消". Tapping it returns the
 * screen to the empty state without clearing the adapter. Confirm finishes with the adapter's
 * selected users under AddInspectionActivity's extra key.
 */
package tw.pelrolio.android.ui.inspectionPlan.temporary;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.LiableUserAdapter;
import tw.pelrolio.android.databinding.ActivityLiableUserQueryBinding;
import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.LiableUserQueryPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.LiableUserQueryPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.LiableUserQueryView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.callback.BaseObserver2;

/**
 * 临时任务责任人查询界面
 */

public class LiableUserQueryActivity extends BaseActivity implements LiableUserQueryView {

    private ActivityLiableUserQueryBinding mBinding;
    private LiableUserAdapter mAdapter;
    private LiableUserQueryPresenter mPresenter ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_liable_user_query);
        mPresenter = new LiableUserQueryPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("选择核查/跟进人");
        mBinding.includeToolbar.tvRight.setText("");
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new LiableUserAdapter(this);
        mBinding.rvLiableUser.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvLiableUser.setHasFixedSize(true);
        mBinding.rvLiableUser.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvLiableUser.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Every edit sends one query with the full current text, including an empty query
                 // after everything is deleted.
                 mPresenter.getUserList(s.toString());
            }
        });
        mBinding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 must match the case 1 branch in onActivityResult.
                toScanView(1);
            }
        });
        mBinding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the visibility and the label change here. The adapter keeps its items and
                // any selection.
                mBinding.llEmpty.setVisibility(View.VISIBLE);
                mBinding.llContent.setVisibility(View.GONE);
                mBinding.includeToolbar.tvRight.setText("");
            }
        });
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected users go back to the caller; if nothing is selected,
                // AddInspectionActivity keeps its current users.
                exit(mAdapter.getSelectedItems());
            }
        });
    }

    public void toScanView(int requestCode) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private void exit(List<LiableUserBean> LiableUsers) {
        Intent intent = new Intent();
        // The cast requires the list returned by getSelectedItems to be Serializable.
        intent.putExtra(AddInspectionActivity.LiableUserBean, (Serializable) LiableUsers);
        // RESULT_OK is the value AddInspectionActivity checks before reading the extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getUserList(String LiableUserName) {
        addRequest(PropertyRequests.getLiableUserList(LiableUserName), new BaseObserver2<BaseResponse<List<LiableUserBean>>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(BaseResponse<List<LiableUserBean>> response) {
                mPresenter.setLiableUserList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setLiableUserList(List<LiableUserBean> LiableUsers) {
        // Null or empty results show the empty layout and blank the toolbar text. setItems still
        // receives the list, null included.
        if (LiableUsers != null && LiableUsers.size() > 0) {
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.llContent.setVisibility(View.VISIBLE);
            mBinding.includeToolbar.tvRight.setText("取消");
        } else {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.llContent.setVisibility(View.GONE);
            mBinding.includeToolbar.tvRight.setText("");
        }
        mAdapter.setItems(LiableUsers);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    // The scanner's text is read under the "result" key. A blank value shows a
                    // retry message and stops. Otherwise the scanned text is used as the search
                    // query.
                    String result = data.getExtras().getString("result");
                    if (AppUtils.isBlank(result)) {
                        showMsg("扫描失败，请重试");
                        return;
                    }
                    mPresenter.getUserList(result);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes without setting a result, so the caller sees a cancel and
            // keeps its liable users.
            finish();
        }
        return true;
    }
}
