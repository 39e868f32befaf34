/*
 * Declares the profile-edit presenter contract: screen setup, avatar change, image-pick results,
 * sex selection and saving the entered details.
 */
package tw.pelrolio.android.ui.User.Presenter;

import android.content.Intent;

public interface AlterUserPresenter {
    void init();

    void changeHeadImg();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setSex(int Sex);

    void save(String nickname, String email, String birthday);
}
