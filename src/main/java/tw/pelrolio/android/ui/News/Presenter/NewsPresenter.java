/*
 * Presenter contract for the news screen: setup, list loading, and opening a news detail or a
 * group's list.
 */
package tw.pelrolio.android.ui.News.Presenter;

import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * Description : 新闻公告
 */
public interface NewsPresenter {
    void init();

    void toNewsDetail(NewsInfoBean newsInfoBean);

    void initNewsList();

    void toNewsMore(String group_name);
}
