/*
 * Decides where the splash screen sends the user, and stores user details after a login. load asks
 * the view to check permissions. setBlToken either hands the view token settings or routes
 * straight through toMainActivity, which picks the main or the login screen from the stored
 * records. loginSuccess merges the returned user into the stored record before opening the main
 * screen.
 */
package tw.pelrolio.android.ui.Main.Presenter.Impl;

import java.util.List;

import org.xutils.common.util.MD5;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Main.Presenter.SplashPresenter;
import tw.pelrolio.android.ui.Main.View.SplashView;
import tw.pelrolio.android.util.AppUtils;

public class SplashPresenterImpl implements SplashPresenter {
    
    private final SplashView mView;
    private final UserDao mUserModel;
    
    public SplashPresenterImpl(SplashView view) {
        this.mView = view;
        // The user model is a shared instance, so whatever loginSuccess saves is what
        // toMainActivity later reads.
        this.mUserModel = UserDaoImpl.getInstance();
    }
    
    @Override
    public void load() {
        mView.checkPermission();
    }
    
    @Override
    public void toMainActivity() {
        LoginUser loginUser = this.mUserModel.getLoginUser();
        UserInfo userInfo = this.mUserModel.getUserInfo();
        
        // Both records must be present; a login record without user info, or the reverse, still
        // leads to the login screen.
        if (loginUser != null && userInfo != null) {
            this.mView.toMainActivity();
        } else {
            this.mView.toLoginActivity();
        }
    }
    
    @Override
    public void loginSuccess(List<UserInfo> data) {
        // With an empty list or a null first entry, nothing is saved, but the main screen still
        // opens below. Only element 0 is used, even if more users are returned.
        if (!AppUtils.isListEmpty(data)) {
            UserInfo dataUserInfo = data.get(0);
            if (dataUserInfo != null) {
                // The existing stored record is updated in place, so any fields not copied here
                // keep their values. The password is stored as the upper-case hex of its MD5 hash,
                // not as received.
                UserInfo userInfo = this.mUserModel.getUserInfo();
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                userInfo.setMobileTel(dataUserInfo.getMobileTel());
                userInfo.setUserName(dataUserInfo.getUserName());
                userInfo.setUserCode(dataUserInfo.getUserCode());
                // MD5加密
                userInfo.setPassWord(MD5.md5(dataUserInfo.getPassWord()).toUpperCase());
                userInfo.setOrganCorpCode(dataUserInfo.getOrganCorpCode());
                userInfo.setLoginCode(dataUserInfo.getLoginCode());
                userInfo.setDepCode(dataUserInfo.getDepCode());
                this.mUserModel.saveUserInfo(userInfo);
            }
        }
        
        this.mView.toMainActivity();
    }
    
    @Override
    public void setBlToken() {
        String versionType = App.getApplication().getString(R.string.VERSION_TYPE);
        // The variant comes from a string resource, so the branch is fixed per build: "baoli" and
        // "baoli_test" get token settings, and every other value routes immediately.
        switch (versionType) {
            case "baoli":
            case "baoli_test":
                this.mView.setBlToken("http://api.example:5000/api/connect/token", "CLIENT_ID",
                        "CLIENT_SECRET");
                break;
            default:
                toMainActivity();
                break;
        }
    }
}
