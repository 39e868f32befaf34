package tw.pelrolio.android.ui.User.View;

/**
 * 修改密码
 */

public interface AlterView {
    //显示提示消息
    void showMsg(String message);
    //initActionBar
    void initActionBar();
    //initListener
    void initListener();
    //修改密码
    void modifyPassword(String currentPassword,String newPassword);
    //密码修改成功前去登录
    void toLogin();
}
