/*
 * Presenter for the user tab. init sets up listeners and then fills the head image, name, phone
 * and user code from the stored user. changeHeadImg hands image picking to the view, and
 * onActivityResult takes the single chosen image, compresses and saves it, and asks the view to
 * upload the saved file. setImage writes a new image path into the stored user and refreshes the
 * shown fields.
 */
package tw.pelrolio.android.ui.Main.Presenter.Impl;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Main.Presenter.MainUserPresenter;
import tw.pelrolio.android.ui.Main.View.MainUserView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;

/**
 * Keeps the user record loaded by initData; setImage reads the stored record again, changes it and saves it back.
 */
public class MainUserPresenterImpl implements MainUserPresenter {

    private MainUserView mView;
    private UserDao mUserModel;
    /**
     * Replaced on each initData or setImage call and may be null when no user is stored.
     */
    private UserInfo userInfo;

    public MainUserPresenterImpl(MainUserView userFragment) {

        mView = userFragment;

        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init() {

        mView.initListener();

        initData();
    }

    private void initData() {

        userInfo = mUserModel.getUserInfo();

        // With no stored user, none of the fields are set and the view keeps its current text.
        if (userInfo != null) {

            mView.clipHeadImg(userInfo.getHeadImg());

            mView.setTvUserNameText(userInfo.getUserName());

            // A blank mobile number is shown as an empty string.
            mView.setTvUserPhoneText(AppUtils.isBlank(userInfo.getMobileTel()) ? "" : userInfo.getMobileTel());

            mView.setTvUserCodeText(userInfo.getUserCode());

        }
    }

    @Override
    public void logout() {

        // The alias is cleared to an empty string before moving to login.
        mView.setAlias("");

        mView.toLogin();
    }

    @Override
    public void toAlterActivity() {

        mView.toAlterActivity();
    }

    @Override
    public void toCleanCacheActivity() {

        mView.toCleanCacheActivity();
    }

    @Override
    public void changeHeadImg() {

        mView.changeHeadImg();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Only request code 9 with RESULT_OK and non-null data is handled; any other result is
        // ignored.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK && data != null) {

            mView.run(new Runnable() {
                @Override
                public void run() {

                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    // Exactly one image must be selected; zero or several show the failure
                    // message.
                    if (images != null && images.size() == 1) {
                        String fileName = images.get(0);
                        // The image is compressed, saved through BitmapUtils, and the saved path,
                        // not the original file, is uploaded.
                        String imgPath = BitmapUtils.saveImage(App.getApplication(), BitmapUtils.compressImage(fileName));
                        mView.uploadHeadImg(imgPath);
                    } else {
                        mView.showMsg("选择图片失败!");
                    }
                }
            });
        }
    }

    @Override
    public void updateImage(String result) {

        mView.getUserHeadImg(result);
    }

    @Override
    public void setImage(String viewPath) {

        // Does nothing when no user is stored. Otherwise it saves the new image path and reloads
        // the fields from the record.
        userInfo = mUserModel.getUserInfo();
        if (userInfo != null) {

            userInfo.setHeadImg(viewPath);
            mUserModel.saveUserInfo(userInfo);
            initData();
        }

    }

    @Override
    public void toUserCenterActivity(String passMsg) {

        mView.toUserCenterActivity(passMsg);
    }


}
