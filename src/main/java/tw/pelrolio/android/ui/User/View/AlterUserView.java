/*
 * Declares the callbacks for a screen that edits the user's profile: messages, toolbar and
 * listener setup, choosing and clipping a head image, and submitting the edited fields.
 */
package tw.pelrolio.android.ui.User.View;

/**
 * 文件描述：修改用户信息的接口
 */

public interface AlterUserView {
    //显示提示消息
    void showMsg(String message);

    //初始化ToolBar
    void initActionBar();

    //初始化监听
    void initListener();

    //更换人物的头像
    void changeHeadImg();

    //显示修改上的剪切头像
    void clipHeadImg(String imagePath);

    //提交保存修改信息
    void getSave(String nickname,String email,int sex,String birthday,String imgUrl);

    void setTvNickNaemText(String nickName);
}
