/*
 * Declares what the user centre screen must offer beyond BaseView. It fills in the title,
 * username, real name and mobile text, and shows the user's roles in a list. It shows or hides the
 * password, profile and cache sections through an int visibility value. It also handles versions:
 * it can report a newer version and open an APK file. The interface fixes no order between these
 * calls, and each implementation decides when they happen.
 */
package tw.pelrolio.android.ui.User.View;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface UserCenterView extends BaseView {

    //初始化TitleBar
    void initActionBar();

    //设置人物名字
    void setTvTitleText(String person);

    //设置userName
    void setTvUsernameText(String userName);

    //设置真实姓名
    void setTvNameText(String name);

    //设置手机
    void setTvMobileText(String mobile);

    //初始化用户所拥有的角色
    void initRecyclerView();

    //加载用户所拥有的角色
    void loadUserRoleList();

    void setUserRoleList(List<UserRoleBean> userRoleList);

    //初始化密码修改的布局
    void setLlPasswordVisible(int visible);

    //初始化个人资料展示的布局
    void setLlUserVisible(int visible);

    //清除缓存布局的显示
    void setLlCleanVisible(int visible);

    //初始化版本标题
    void initVersionTitle();

    //初始化资源大小
    void initResourceSize();

    //初始化版本信息
    void initVersionInfo();
    //初始化升级的按钮
    void initUpdateBtn(int visible);
    //修改密码
    void modifyPassword(String currentPassword,String newPassword);
    //点击homeMenu的一些初始化
    void initListener();
    //密码修改成功前去登录
    void toLogin();
    //是否更新
    void update(UpdateInfo updateInfo);
    //设置最新的版本号
    void setNewVersion(String newVersion);
    //打开文件
    void openFile(File apkfile);

    void initJPush();

    void showJPushAliasAndTags();
}
