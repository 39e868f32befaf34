package tw.pelrolio.android.ui.Web.View;

import android.graphics.drawable.Drawable;

/**
 * 网页界面
 */
public interface MyWebView {
    void initActionBar(String title);

    void initWebView();

    void setTitle(String title);

    void loadUrl(String url, boolean withToken);

    void loadData(String data);

    void login();

    void getInternalInformationDetail(String iid, int level);

    void showOnLineSMSBox();

    void changeOnLineSMSReadStatus(String messageCode);

    void getOnLineSMSDetail(String messageCode);

    void onLineSMSSend(String messageCode, String text, String receiveMan, String userCode, String depName);

    void toSelectReplyPerson();

    void setEtOnLineSMSContentDrawableLeft(Drawable drawable);

    void downloadAndOpenFile(String url, String postfix);

    void showMsg(String msg);

    void exit();
}
