/*
 * Lets the user search subordinates, pick targets and set a checkbox, then returns the choice to
 * the calling screen. Every change to the search text sends a request, and a successful result is
 * parsed and handed to the presenter, which passes it to setList for the adapter. Adapter clicks
 * give the presenter the selected list, and the save button gives it the checkbox state.
 * initResult puts the user code and flag into a RESULT_OK intent and closes the screen.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.pritario.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.dailywork.SectionAdapter;
import tw.pelrolio.android.databinding.ActivitySectionBinding;
import tw.pelrolio.android.bean.DailyWork.TargetBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.Contract.SectionContract;
import tw.pelrolio.android.ui.DailyWork.Impl.SectionPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AppUtils;

/**
 * 筛选界面
 */

public class SectionActivity extends BaseActivity implements SectionAdapter.SectionClickListener, SectionContract.SectionView {

    private SectionContract.SectionPresenter mPresenter;
    private ActivitySectionBinding mBinding;
    private SectionAdapter mAdapter;
    /**
     * Result extra keys; the caller reads the user code and the flag from the returned intent
     * under these names.
     */
    public final static String mUserCode = "mUserCode";
    public final static String mIsIdea = "mIsIdea";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_section);
        mPresenter = new SectionPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.layoutToolbar.tvTitle.setText("筛选");
    }

    @Override
    public void initRecycleView() {
        mAdapter = new SectionAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the checkbox state is passed here; the selected targets reach the presenter
                // earlier through onClick.
                mPresenter.toSave(mBinding.cbIdea.isChecked());
            }
        });
        mBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this icon and sends a
                // request with an empty keyword.
                mBinding.etSearch.setText("");
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only for non-blank trimmed text; typing "  " leaves it
                // hidden.
                mBinding.ivClear.setVisibility(AppUtils.isBlank(editable.toString().trim()) ? View.GONE : View.VISIBLE);
                // One request per text change: typing "abc" sends three requests, for "a", "ab"
                // and "abc".
                getMyUnderObjects(editable.toString().trim());
            }
        });
    }

    /**
     * 获取下级列表
     */
    @Override
    public void getMyUnderObjects(String keyword) {
        // Uses BaseObserver from the httpmodel library, not the BaseObserver2 callback used by the
        // sibling screens.
        addRequest(ApiService.getMyUnderObjects(keyword), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean responseBean = new Gson()
                        .fromJson(response, new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (responseBean.isResult()) {
                    // The data field is turned back into text with toString and parsed a second
                    // time as a list of TargetBean.
                    List<TargetBean> list = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<List<TargetBean>>() {
                    }.getType());
                    mPresenter.setMyObjectsList(list);
                } else {
                    // On a false result the data text serves as the error message.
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
    public void setList(List<TargetBean> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void initResult(String id, int isAgree) {
        Intent intent = new Intent();
        intent.putExtra(mUserCode, id);
        // Stored as an int extra, so the caller reads it as an int under mIsIdea.
        intent.putExtra(mIsIdea, isAgree);
        // RESULT_OK is set only here; leaving through the home arrow finishes without setting a
        // result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(List<TargetBean> list) {
        // The adapter reports the selected targets as a list; the presenter holds it until save.
        mPresenter.setTargetList(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
