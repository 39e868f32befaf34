/*
 * Lets the user search people by keyword and add the chosen ones. Each edit of the search field
 * sends a search, and the parsed list goes to FilterPresenterImpl, which passes it back through
 * setUserList. Clicks in the list hand the adapter's list to the presenter, and the save button
 * calls the presenter's toSave. getAddObjects sends the addition and closes the screen on success.
 * mSearchSeq ties each search response to the latest search, so only that one can change the list.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.dailywork.FilterAdapter;
import tw.pelrolio.android.databinding.ScanResultBinding;
import tw.pelrolio.android.bean.DailyWork.FilterBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.Contract.FilterContract;
import tw.pelrolio.android.ui.DailyWork.Impl.FilterPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AppUtils;

public class FilterActivity extends BaseActivity implements FilterAdapter.FilterClickListener, FilterContract.FilterView {
    private ScanResultBinding mBinding;
    private FilterAdapter mAdapter;
    private FilterContract.FilterPresenter mPresenter;
    /**
     * Number of the latest search. It grows by one per request and each response compares against
     * it to drop stale replies.
     */
    private int mSearchSeq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        mPresenter = new FilterPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("添加汇报对象");
    }

    @Override
    public void initRecycleView() {
        mAdapter = new FilterAdapter(this, this);
        mBinding.resultList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.resultList.setHasFixedSize(true);
        mBinding.resultList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSave();
            }
        });

        mBinding.cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged below, which hides this icon and sends
                // a search with an empty keyword.
                mBinding.scanResult.setText("");
            }
        });

        mBinding.scanResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-blank, but a search is
                // sent on every change, blank keyword included.
                mBinding.cleanIcon.setVisibility(AppUtils.isBlank(s.toString().trim()) ? View.GONE : View.VISIBLE);
                getUserSimpleInfo(s.toString().trim());
            }
        });
    }

    @Override
    public void getUserSimpleInfo(final String keyword) {
        // Each request keeps its own number. For example, typing a and then ab sends searches 1
        // and 2; if the reply to 1 arrives after the reply to 2, seq is 1 while mSearchSeq is 2,
        // so it is dropped and cannot overwrite the newer list. Failures are not filtered and
        // always show their message.
        final int seq = ++mSearchSeq;
        addRequest(ApiService.getUserSimpleInfo(keyword), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {
                if (seq != mSearchSeq) {
                    return;
                }
                BaseResponseBean result = new Gson().fromJson(res, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (result.isResult()) {
                    // The data field is turned back into JSON text and parsed as a list of
                    // FilterBean.
                    List<FilterBean> data = new Gson().fromJson(result.getData().toString(), new TypeToken<List<FilterBean>>() {
                    }.getType());
                    mPresenter.setUserList(data);
                } else {
                    showMsg(result.getData().toString());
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
    public void setUserList(List<FilterBean> mUserList) {
        mAdapter.setItems(mUserList);
    }

    @Override
    public void getAddObjects(String userCode) {
        addRequest(ApiService.getAddObjects(userCode), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {
                BaseResponseBean result = new Gson().fromJson(res, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(result.getData().toString());
                if (result.isResult()) {
                    // The server's message is shown first. Only when the addition succeeded does
                    // the screen close, one second later, leaving time to read the message; on a
                    // false result the user stays on this screen.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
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
    public void onClick(List<FilterBean> mList) {
        // The adapter's list is passed to the presenter unchanged.
        mPresenter.setFilterBean(mList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only home does anything, closing the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
