/*
 * Shows the duty guide for one record: a title, an object text and a content text.
 * OnDutyGuidePresenterImpl is given this activity as its view and receives the launching Intent.
 * getDutyGuide fetches the guide by record id and type and parses it in two steps, first the
 * envelope and then a DutyGuideBean, before passing it to the presenter. The setTv* methods write
 * the three texts into the layout.
 */
package tw.pelrolio.android.ui.OnDuty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.OnDutyGuideBinding;
import tw.pelrolio.android.bean.OnDuty.DutyGuideBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnDuty.Contract.OnDutyGuideContract;
import tw.pelrolio.android.ui.OnDuty.Impl.OnDutyGuidePresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 值班指引的界面
 */
public class OnDutyGuideActivity extends BaseActivity implements OnDutyGuideContract.OnDutyGuideView {
    private OnDutyGuideBinding mBinding;
    private OnDutyGuideContract.OnDutyGuidePresenter mPresenter;
    /**
     * Holds "mIID", the same key string as OnDutyDetailActivity.mIID.
     */
    public static final String mIId = "mIID";
    public static final String mType = "mType";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.duty_guide);
        mPresenter = new OnDutyGuidePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.toolbarTitle.setText(title);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getDutyGuide(String IID, int type) {
        // Same envelope handling as the other duty screens.
        addRequest(ApiService.getDutyGuide(IID, type), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean bean = new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    // The data here is a single DutyGuideBean object, not a list.
                    DutyGuideBean data = new Gson().fromJson(bean.getData().toString(), new TypeToken<DutyGuideBean>() {
                    }.getType());
                    mPresenter.setGuide(data);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            // A failed request shows no message, because this body is empty.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown from onStart until onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvTitleText(String title) {
        mBinding.titleText.setText(title);
    }

    @Override
    public void setTvObjectText(String object) {
        mBinding.objectText.setText(object);
    }

    @Override
    public void setTvContentText(String content) {
        mBinding.contentText.setText(content);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow closes the screen. True is returned for every item.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
