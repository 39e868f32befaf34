/*
 * Presenter contract for the group list screen: setup from the launch Intent, list loading, and
 * opening details.
 */
package tw.pelrolio.android.ui.News.Presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.News.NewsInfoBean;

public interface NewsMorePresenter {
    void init(Intent intent);

    void initNewsList();

    void toNewsDetail(NewsInfoBean newsInfoBean);
}
