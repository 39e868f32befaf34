/*
 * Declares the "My" tab contract on top of BaseView: setters for user name, phone and code, links
 * to the password, cache and profile screens, and a head-image flow from choosing and clipping a
 * file to uploading it and storing its address.
 */
package tw.pelrolio.android.ui.Main.View;

import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 首页“我的”
 */
public interface MainUserView extends BaseView {
    //初始化监听
    void initListener();

    //极光推送别名
    void setAlias(String alias);

    //退出登录
    void toLogin();

    void setTvUserNameText(String str);

    void setTvUserPhoneText(String str);

    void setTvUserCodeText(String str);

    //修改密码
    void toAlterActivity();

    //清理缓存
    void toCleanCacheActivity();

    //更换头像
    void changeHeadImg();

    //显示头像
    void clipHeadImg(String path);

    //上传头像文件
    void uploadHeadImg(String path);

    //保存头像地址
    void getUserHeadImg(String img);

    //个人中心
    void toUserCenterActivity(String str);
}
