/*
 * Password change screen that gathers input in the activity and sends the request from it. A tap
 * on submit reads the three fields, trimmed, into the presenter's modifyPassword. The view's own
 * modifyPassword takes only the old and new passwords and queues the request through addRequest,
 * showing a progress indicator while it runs. On success the server's text is shown and
 * modifyPwdSuccess is reported back to the presenter. toLogin opens the login screen without
 * finishing this one.
 */
package tw.pelrolio.android.ui.User;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ModifyPasswordBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.User.Presenter.AlterPresenter;
import tw.pelrolio.android.ui.User.Presenter.Impl.AlterPresenterImpl;
import tw.pelrolio.android.ui.User.View.AlterView;

public class AlterActivity extends BaseActivity implements AlterView {

    private ModifyPasswordBinding mBinding;

    private AlterPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alter);
        mPresenter = new AlterPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("修改密码");
    }

    @Override
    public void initListener() {
        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toString copies the text before the fields are cleared, so clearing right after
                // the hand-off does not affect the values passed.
                mPresenter.modifyPassword(mBinding.oldPwdEdit.getText().toString().trim(),
                        mBinding.newPwdEdit.getText().toString().trim(),
                        mBinding.confirmPwdEdit.getText().toString().trim());
                mBinding.confirmPwdEdit.setText("");
                mBinding.newPwdEdit.setText("");
                mBinding.oldPwdEdit.setText("");
            }
        });
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the login activity when it is already on top of the stack instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword) {
        addRequest(PropertyRequests.changePassword(oldPassword, newPassword), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> data) {
                // The server's data string is shown as-is before the presenter is told the change
                // succeeded.
                showMsg(data.getData());
                mPresenter.modifyPwdSuccess();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Network errors show the message supplied by the observer. Any other failure
                // shows a fixed prefix with the exception's own message in parentheses.
                if (isNetWorkError) {
                    showMsg(msg);
                } else {
                    showMsg("修改密码失败(" + e.getMessage() + ")");
                }
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown when the request starts and hidden again in
                // onFinish.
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
        boolean result;
        // The home arrow closes the screen; other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
