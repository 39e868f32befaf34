/*
 * Declares the password-change presenter contract: screen setup, validating a requested change,
 * and handling a successful change.
 */
package tw.pelrolio.android.ui.User.Presenter;

/**
 * 修改密码
 */

public interface AlterPresenter {
    void init();

    void modifyPassword(String oldPassword, String newPssword, String confirmPassword);

    void modifyPwdSuccess();
}
