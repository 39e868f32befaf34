/*
 * Declares splash steps, including loginSuccess, which receives a list of UserInfo records.
 */
package tw.pelrolio.android.ui.Main.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;

public interface SplashPresenter {
    void load();
    void toMainActivity();
    void loginSuccess(List<UserInfo> list);
    void setBlToken();
}
