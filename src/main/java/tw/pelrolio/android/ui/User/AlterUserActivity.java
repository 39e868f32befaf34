/*
 * Profile editing screen for nickname, email, gender, birthday and head image. A gender choice is
 * pushed to the presenter as soon as it changes. Nickname, email and birthday text are read only
 * when save is tapped. getSave receives all five values, including a sex code and an image URL,
 * and sends them in one request through addRequest. A tap on the head image opens an image picker
 * for result, and every activity result is forwarded to the presenter. A successful save shows a
 * message and closes the screen.
 */
package tw.pelrolio.android.ui.User;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.UserProfileBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.User.Presenter.AlterUserPresenter;
import tw.pelrolio.android.ui.User.Presenter.Impl.AlterUserPresenterImpl;
import tw.pelrolio.android.ui.User.View.AlterUserView;
import tw.pelrolio.android.view.DatePickDialogView;

public class AlterUserActivity extends BaseActivity implements AlterUserView {

    private UserProfileBinding mBinding;

    private AlterUserPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alter_user);
        mPresenter = new AlterUserPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("个人中心");
    }

    @Override
    public void initListener() {
        mBinding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.changeHeadImg();
            }
        });
        mBinding.genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The man button maps to 0. Any other checked id maps to 1, including -1, which
                // RadioGroup reports when the selection is cleared.
                if (checkedId == mBinding.manRadio.getId()) {
                    mPresenter.setSex(0);
                } else {
                    mPresenter.setSex(1);
                }
            }
        });
        mBinding.birthdayEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The birthday field itself is handed to the dialog, and save later reads the
                // birthday from this field's text. The pattern string sets how the date is
                // formatted.
                DatePickDialogView dialog = new DatePickDialogView(AlterUserActivity.this);
                dialog.dateTimePicKDialog(mBinding.birthdayEdit, true, false, "yyyy年MM月dd日", 1916).show();
            }
        });
        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.save(mBinding.nicknameEdit.getText().toString().trim(),
                        mBinding.emailEdit.getText().toString().trim(),
                        mBinding.birthdayEdit.getText().toString().trim());
            }
        });
    }

    @Override
    public void changeHeadImg() {
        // The extras turn on the picker's camera option and allow at most one image. Request code
        // 9 marks the result that comes back through onActivityResult.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 9);
    }

    @Override
    public void clipHeadImg(String path) {

    }

    @Override
    public void getSave(String nickname, String email, int sex, String birthday, String imgUrl) {
        // The observer is typed on a plain String, unlike the password screen's BaseResponse
        // wrapper. Its data is ignored on success and a fixed message is shown instead.
        addRequest(PropertyRequests.saveBindUserInfo(nickname, email, sex, birthday, imgUrl), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                showMsg("更新用户资料成功");
                // The screen closes only on success. On failure it stays open with the entered
                // values still in the fields.
                finish();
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
    public void setTvNickNaemText(String str) {
        mBinding.nicknameEdit.setText(str);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including those not handled here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. Then every result is passed to the presenter, whatever its request
        // code.
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
