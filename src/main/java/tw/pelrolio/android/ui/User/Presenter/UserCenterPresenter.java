/*
 * Declares the user-center presenter contract: setup from the launching Intent, password change,
 * update info, cached file sizing and cleanup, local data wipe, role list, log file opening and
 * push settings.
 */
package tw.pelrolio.android.ui.User.Presenter;

import android.content.Intent;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;

/**
 * 用户中心
 */

public interface UserCenterPresenter {

    void init(Intent intent);

    void initUiData();

    void modifyPassword(String oldPassword, String newPssword, String confirmPassword);

    void modifyPwdSuccess();

    void setNewVersion(List<UpdateInfo> list);

    void update();

    void clearResource(File file);

    long calcResourceFileSize(File dir);

    void clearWork();

    void setUserRoleList(List<UserRoleBean> list);

    void openFile();

    void onVersionTitleClick(boolean isJPushSetting);
}
