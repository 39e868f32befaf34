/*
 * Declares the guide tab: the presenter reads its start values from a Bundle, and the view sets up
 * a web view and loads a URL into it.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.os.Bundle;

import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理指引>
 */
public interface GuideContract {
    interface GuideView extends BaseView {
        void initWebView();

        void loadUrl(String url);

        void initOnclick();
    }

    interface GuidePresenter {
        void init(Bundle bundle);
    }
}
