/*
 * Declares the login steps: onLogin checks the typed account, toLogin submits it, and loginSuccess
 * takes the returned users.
 */
package tw.pelrolio.android.ui.Main.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;

public interface LoginPresenter {
    void init();
    void onLogin(String username, String password, int net, boolean isEnablePassword);
    void toLogin(String username, String password, int net, boolean isEnablePassword);
    void loginSuccess(List<UserInfo> list);
}
