/*
 * Runs the login screen. init pre-fills the saved account. onLogin compares the typed account with
 * the stored user and either shows a notice dialog or goes straight to toLogin, which normalises
 * and checks the account, saves it when asked, and calls the view's login. loginSuccess stores the
 * returned user when it differs from the local one, then opens the home screen.
 */
package tw.pelrolio.android.ui.Main.Presenter.Impl;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.util.MD5;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Main.Presenter.LoginPresenter;
import tw.pelrolio.android.ui.Main.View.LoginView;
import tw.pelrolio.android.util.AppUtils;

public class LoginPresenterImpl implements LoginPresenter {
    private LoginView mView;
    private UserDao mUserModel;

    public LoginPresenterImpl(LoginView view) {
        this.mView = view;
        this.mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init() {
        mView.initListener();
        LoginUser loginUser = mUserModel.getLoginUser();
        if (loginUser != null) {
            if (loginUser.getUsername().contains(x.app().getString(R.string.login_prefix))) {
                // Splitting with limit -1 keeps empty parts, and index 1 is the text between the
                // first and second dash, so 1234-abc is shown as abc.
                mView.setUsername(loginUser.getUsername().split("-", -1)[1]);
            } else {
                mView.setUsername(loginUser.getUsername());
            }
            mView.setPassword(AppConfig.getInstance().getPassword());
        }
        mView.setAlias("");
    }

    @Override
    public void onLogin(String username, String password, int net, boolean isEnablePassword) {
        if (AppUtils.isBlank(username)) {
            mView.showMsg("用户名不能为空!");
            return;
        }
        String prefix;
        // The part after the first dash is compared with the stored login code, so 1234-abc and
        // abc both compare as abc.
        if (username.contains("-")) {
            prefix = username.split("-", -1)[1];
        } else {
            prefix = username;
        }
        UserInfo userInfo = mUserModel.getUserInfo();
        if (userInfo != null && !userInfo.getLoginCode().equals(prefix)) {
            mView.showNoticeDialog(username, password, net, isEnablePassword);
        } else {
            toLogin(username, password, net, isEnablePassword);
        }
    }

    @Override
    public void toLogin(String username, String password, int net, boolean isEnablePassword) {
        // The network value that is stored and passed to the view comes from the net string
        // resource, not from the net argument.
        int i = Integer.parseInt(x.app().getString(R.string.net));
        String login_prefix = x.app().getString(R.string.login_prefix);
        Pattern p = Pattern.compile("^\\d{4}-.*");
        Matcher m = p.matcher(username);
        // A name that neither starts with four digits and a dash nor contains login_prefix gets
        // login_prefix prepended and is matched again. A blank login_prefix skips this step.
        if (!AppUtils.isBlank(login_prefix) && !m.matches() && !username.contains(login_prefix)) {
            username = login_prefix + username;
            m = p.matcher(username);
        }
        if (!m.matches()) {
            mView.showMsg("请输入正确的登录账号");
        } else if (AppUtils.isBlank(password)) {
            mView.showMsg("密码不能为空!");
        } else {
            if (isEnablePassword) {
                LoginUser loginUser = new LoginUser();
                loginUser.setId(0);
                loginUser.setUsername(username);
                loginUser.setEnablePassword(password);
                // The account is stored with id 0. The typed password is kept as enablePassword,
                // and its MD5 hex in upper case is kept as password.
                loginUser.setPassword(MD5.md5(password).toUpperCase());
                loginUser.setNet(i);
                mUserModel.saveLoginUser(loginUser);
            }
            mView.login(username, password, String.valueOf(i));
            AppConfig.getInstance().setUrl(x.app().getString(R.string.entry1));
        }
    }

    @Override
    public void loginSuccess(List<UserInfo> mList) {
        if (AppUtils.isListEmpty(mList)) {
            mView.showMsg("登录失败(1)");
            return;
        }
        UserInfo userInfo = mList.get(0);
        if (userInfo == null) {
            mView.showMsg("登录失败(2)");
            return;
        }
        UserInfo localUserInfo = mUserModel.getUserInfo();
        // Only the first user in the list is used. The local record is replaced when none exists
        // or the login code differs; when the codes match it is kept as it is.
        if (localUserInfo == null || !localUserInfo.getLoginCode().equals(userInfo.getLoginCode())) {
            mUserModel.hasLoginUser();
            userInfo.setId(0);
            userInfo.setOrganCode("");
            userInfo.setPassWord(MD5.md5(userInfo.getPassWord()).toUpperCase());
            mUserModel.saveUserInfo(userInfo);
        }
        mView.setAlias(userInfo.getMobileTel());
        mView.toHome();
    }
}
