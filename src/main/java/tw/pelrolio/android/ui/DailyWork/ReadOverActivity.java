/*
 * Screen for writing a reply to a log entry. The presenter starts from the launching intent, the
 * save button passes the trimmed reply text to the presenter, and getReadOverSave posts an id and
 * reply to the server. The server's message is shown in every outcome, and the screen closes only
 * when the server reports success.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ContentEditBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.Contract.ReadOverContract;
import tw.pelrolio.android.ui.DailyWork.Impl.ReadOverPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 日志批阅界面
 */

public class ReadOverActivity extends BaseActivity implements ReadOverContract.ReadOverView {

    private ReadOverContract.ReadOverPresenter mPresenter;
    private ContentEditBinding mBinding;
    /**
     * Intent extra keys for the entry id and title; the launching intent is handed to the
     * presenter in onCreate.
     */
    public final static String mId = "mId";
    public final static String mTitle = "mTitle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_read_over);
        mPresenter = new ReadOverPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.layoutToolbar.tvTitle.setText("日志批阅");
    }

    @Override
    public void initListener() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed first, so "  ok " is sent as "ok"; any check for empty text
                // lies with the presenter.
                mPresenter.toSave(mBinding.etContent.getText().toString().trim());
            }
        });
    }

    @Override
    public void setTvTitleText(String title) {
        mBinding.tvTitle.setText(title);
    }

    @Override
    public void getReadOverSave(String id, final String reply) {
        addRequest(ApiService.getReadOverSave(id, reply), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                // The whole body is parsed into BaseResponseBean; the string form of its data is
                // the message shown below for success and failure alike.
                BaseResponseBean responseBean = new Gson()
                        .fromJson(response, new TypeToken<BaseResponseBean>() {
                        }.getType());
                showMsg(responseBean.getData().toString());
                // On a false result the screen stays open, so the typed reply is kept for another
                // try.
                if (responseBean.isResult()) {
                    finish();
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
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, whether or not it is the home arrow.
        return true;
    }
}
