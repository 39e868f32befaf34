/*
 * Declares the user page's actions: navigation, head image changes by file path, logout, and
 * forwarding of Android activity results.
 */
package tw.pelrolio.android.ui.Main.Presenter;

import android.content.Intent;

public interface MainUserPresenter {
    void init();
    void toAlterActivity();
    void toCleanCacheActivity();
    void setImage(String filePath);
    void updateImage(String headPath);
    void toUserCenterActivity(String name);
    void logout();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void changeHeadImg();
}
