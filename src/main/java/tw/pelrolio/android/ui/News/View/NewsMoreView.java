/*
 * Callbacks that NewsMorePresenterImpl drives to set up and fill the single-group news list
 * screen.
 */
package tw.pelrolio.android.ui.News.View;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * NewsMoreView
 * 新闻更多View接口
 */

public interface NewsMoreView {
    void initActionBar(String title);

    void initRecycleview();

    void setNoContentVisible(int visible);

    void setNewsList(List<NewsInfoBean> newsList);

    void toWebView(int iid);

    void getWebView(int iid);
}
