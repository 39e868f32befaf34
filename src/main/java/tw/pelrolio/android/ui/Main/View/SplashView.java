package tw.pelrolio.android.ui.Main.View;

/**
 * 启动页
 */
public interface SplashView {
    //静默登录
    void checkUser(String userName, String passwd, String communityId);

    //获取访问令牌
    void setBlToken(String tenant_domain, String client_id, String client_secret);

    //动态申请权限
    void checkPermission();

    //前往登录
    void toLoginActivity();

    //前往首页
    void toMainActivity();
}
