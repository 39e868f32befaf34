package tw.pelrolio.android.ui.Main.View;

/**
 * 登录
 */
public interface LoginView {
    //显示提示消息
    void showMsg(String msg);

    //初始化监听
    void initListener();

    //记住的账号
    void setUsername(String userName);

    //记住的密码
    void setPassword(String password);

    //账号与上次登录不一致时的提示
    void showNoticeDialog(String userName, String pwd, int netCode, boolean isChecked);

    //登录
    void login(String username, String password, String key);

    //极光推送别名
    void setAlias(String userName);

    //前往首页
    void toHome();
}
