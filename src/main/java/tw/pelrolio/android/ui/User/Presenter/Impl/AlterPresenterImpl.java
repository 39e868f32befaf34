/*
 * Validates a password change entered on the view and, when every check passes, hands the old and
 * new password back to the view to carry out. The checks run in a fixed order: blank fields,
 * Chinese characters, new and confirmation differing, no logged-in user, wrong old password, then
 * an unchanged password. The first failing check shows its message and stops. After a change has
 * gone through, modifyPwdSuccess sends the user to log in again when a login user is still
 * recorded.
 */
package tw.pelrolio.android.ui.User.Presenter.Impl;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.ui.User.Presenter.AlterPresenter;
import tw.pelrolio.android.ui.User.View.AlterView;
import tw.pelrolio.android.util.AppUtils;

public class AlterPresenterImpl implements AlterPresenter {
    private AlterView mView;
    private UserDao mUserModel;

    public AlterPresenterImpl(AlterView view) {
        this.mView = view;
        mUserModel = UserModelImpl.getInstance();

    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initListener();
    }

    @Override
    public void modifyPassword(String oldPassword, String newPssword, String confirmPassword) {
        // Any one blank field fails the whole request before the other checks run.
        if (AppUtils.isBlank(oldPassword) || AppUtils.isBlank(newPssword) || AppUtils.isBlank(confirmPassword)) {
            mView.showMsg("填写错误,密码不能为空");
            return;
        }
        if (AppUtils.containsChinese(oldPassword) || AppUtils.containsChinese(newPssword) || AppUtils.containsChinese(confirmPassword)) {
            mView.showMsg("填写错误,密码不能包含中文");
            return;
        }
        if (!newPssword.equals(confirmPassword)) {
            mView.showMsg("两次填写的新密码不一致");
            return;
        }
        LoginUser user = mUserModel.getLoginUser();
        // getLoginUser gave null; if hasLoginUser still reports a user, the session is treated as
        // needing a fresh login, otherwise only a generic retry message is shown.
        if (user == null) {
            if (mUserModel.hasLoginUser()) {
                mView.showMsg("请先登录");
                mView.toLogin();
            } else {
                mView.showMsg("操作失败,请重试");
            }
            return;
        }
        // The old password is compared with the one stored on the cached login user, so no request
        // is made to verify it.
        if (!user.getPassword().equals(oldPassword)) {
            mView.showMsg("旧密码输入错误");
            return;
        }
        // This check comes after the old password is confirmed, so an entry equal to a wrong old
        // password reports the wrong-password message instead.
        if (oldPassword.equals(newPssword)) {
            mView.showMsg("新密码不能和旧密码相同");
            return;
        }
        // The view performs the actual change; this presenter only validates and passes both
        // passwords on.
        mView.modifyPassword(oldPassword, newPssword);

    }

    @Override
    public void modifyPwdSuccess() {
        // With no login user recorded the view cannot send the user to log in, so it asks for a
        // manual logout instead.
        if (!mUserModel.hasLoginUser()) {
            mView.showMsg("退出失败,请手动退出");
        } else {
            mView.toLogin();
        }
    }
}
