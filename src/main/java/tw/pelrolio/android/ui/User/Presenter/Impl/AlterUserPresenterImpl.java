/*
 * Drives the profile-edit screen. init sets up the view and shows the stored user name.
 * changeHeadImg lets the view start an image pick, and onActivityResult takes the single returned
 * path, keeps it and asks the view to crop it. setSex stores the chosen sex in a field. save later
 * passes that sex, the stored mobile number and the entered texts to the view's getSave, so setSex
 * must come first or 0 is sent.
 */
package tw.pelrolio.android.ui.User.Presenter.Impl;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.ui.User.Presenter.AlterUserPresenter;
import tw.pelrolio.android.ui.User.View.AlterUserView;

public class AlterUserPresenterImpl implements AlterUserPresenter {

    private AlterUserView mView;
    private UserDao mUserModel;
    /**
     * Last value given to setSex; stays 0 until setSex is called.
     */
    private int Sex;
    /**
     * Path of the last image picked in onActivityResult.
     */
    private String mFile;
    /**
     * Filled by initData for showing the name; save reads the model again rather than this field.
     */
    private UserInfo userInfo;

    public AlterUserPresenterImpl(AlterUserView view) {
        this.mView = view;
        mUserModel = UserModelImpl.getInstance();
    }


    @Override
    public void init() {
        mView.initActionBar();
        mView.initListener();
        initData();

    }

    private void initData() {//加载数据
        // With no stored user info the name field is left as it is.
        userInfo = mUserModel.getUserInfo();
        if (userInfo != null) {
            mView.setTvNickNaemText(userInfo.getUserName());
        }
    }


    @Override
    public void changeHeadImg() {//修改头像
        mView.changeHeadImg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 9 is the image pick; its paths arrive as a string list under the
            // "select_result" extra.
            case 9://选择图片回调
                // A cancelled pick or a missing Intent is ignored without any message.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> imgList = data.getStringArrayListExtra("select_result");
                    // Exactly one path is accepted; for example zero or two selected paths show a
                    // failure message and nothing is cropped.
                    if (imgList == null || imgList.size() != 1) {
                        mView.showMsg("选择图片失败!");
                    } else {
                        this.mFile = imgList.get(0);
                        mView.clipHeadImg(imgList.get(0));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setSex(int sex) {
        Sex = sex;
    }

    @Override
    public void save(String nickname, String email, String birthday) {//保存信息
        // Re-reads the stored info; with no stored user nothing is saved and no message is shown.
        // The stored mobile number is passed before the entered texts.
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo != null) {
            mView.getSave(userInfo.getMobileTel(), nickname, Sex, email, birthday);
        }
    }
}
