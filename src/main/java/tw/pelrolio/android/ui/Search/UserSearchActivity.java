/*
 * Shows counts of users currently online. onCreate binds the layout, then creates the presenter
 * and calls its init without any Intent. getUserOnline sends the statistics request and parses the
 * reply in two stages with Gson: first the BaseResponseBean envelope, then the string form of its
 * data field into a UserSearchBean. That bean goes to the presenter, and four setters below accept
 * the text for the total count and three other counts.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.UserSearchAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.UserSearchBinding;
import tw.pelrolio.android.bean.Search.UserSearchBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.Impl.UserSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.UserSearchPresenter;
import tw.pelrolio.android.ui.Search.View.UserSearchView;

public class UserSearchActivity extends BaseActivity implements UserSearchView {
    private UserSearchBinding mBinding;
    private UserSearchAdapter mAdapter;
    private UserSearchPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_search);
        mPresenter = new UserSearchPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("在线用户查询");
    }

    @Override
    public void getUserOnline() {
        addRequest(PropertyRequests.getUserOnlineStatistics(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                // The TypeToken here names a plain, non-generic class, so it gives the same type
                // as BaseResponseBean.class.
                BaseResponseBean baseResponseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    // The data field is parsed a second time from its string form to build the
                    // statistics bean.
                    UserSearchBean userSearchBean = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<UserSearchBean>() {}.getType());
                    mPresenter.setData(userSearchBean);
                }else{
                    // When the result flag is false, the data field's string form is shown as the
                    // message.
                    showMsg(baseResponseBean.getData().toString());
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
                // This screen has no refresh layout, so finishing a request only hides the
                // progress indicator.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvSumText(String text) {
        mBinding.tvSum.setText(text);
    }

    @Override
    public void setTvLoginSumText(String text) {
        mBinding.tvLoginSum.setText(text);
    }

    @Override
    public void setTvErpSumText(String text) {
        mBinding.tvErpSum.setText(text);
    }

    @Override
    public void setTvAppSumText(String text) {
        mBinding.tvAppSum.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. Every item returns true, so none is passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
