/*
 * Callbacks NewsPresenterImpl uses to build the grouped news home screen and to navigate from it.
 */
package tw.pelrolio.android.ui.News.View;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsBean;

/**
 * NewsView
 * 新闻主页View接口
 */

public interface NewsView {
    void initActionBar();

    void initRecyclerView();

    void setNewsList(List<NewsBean> newsBeen);

    void toNewsMore(String groupName);

    void toWebView(int iid);
}
