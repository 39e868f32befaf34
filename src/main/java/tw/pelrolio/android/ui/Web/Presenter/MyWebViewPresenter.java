/*
 * Contract between the web-view screen and its presenter: init picks content from the launching
 * Intent, and the other calls handle links, file downloads, user lookups and online SMS replies
 * and forwarding.
 */
package tw.pelrolio.android.ui.Web.Presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

public interface MyWebViewPresenter {
    void init(Intent intent);

    void onPageFinished(String url);

    void loadUrl();

    String getUserCode();

    int getCommID();

    String getcommName();

    void loadInternalNews(String content);

    boolean isFile(String url);

    void downloadAndOpenFile(String url);

    void setTitle(String title);

    void onLineSMSSend(String text);

    void onLineSMSForward();

    void setDepUserBean(OnLineSMSDepUserBean bean);

    void setOnLineSMSDetail(String detail);

    void onLineSMSSendSuccess();
}
