/*
 * Builds the news home page. initNewsList loads every stored item, splits the items by bean type
 * into three fixed groups of at most five each, and gives the three groups to the view in a fixed
 * order. toNewsMore passes a group name through to the view. toNewsDetail stores the chosen item
 * before opening it by its IID.
 */
package tw.pelrolio.android.ui.News.Presenter.Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.model.NewsDao;
import tw.pelrolio.android.model.impl.NewsDaoImpl;
import tw.pelrolio.android.ui.News.Presenter.NewsPresenter;
import tw.pelrolio.android.ui.News.View.NewsView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * NewsPresenterImpl
 * 新闻主页Presenter实现
 */

public class NewsPresenterImpl implements NewsPresenter {

    private NewsView mView;
    private NewsDao mNewsModel;

    public NewsPresenterImpl(NewsView mView) {
        this.mView = mView;
        mNewsModel = NewsDaoImpl.getInstance();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
    }

    @Override
    public void initNewsList() {
        List<NewsInfoBean> list = mNewsModel.findAllNews();
        List<NewsBean> newsList = new ArrayList<>();

        NewsBean totalNews = new NewsBean("总部工作");
        NewsBean companyNews = new NewsBean("公司工作");
        NewsBean projectNews = new NewsBean("项目工作");

        if (!AppUtils.isListEmpty(list)) {
            for (NewsInfoBean newsInfo : list) {
                if (newsInfo == null)
                    continue;

                // Items are kept in the order findAllNews returns them. Once a group holds five,
                // later items of that type are dropped, so of seven type-1 items only the first
                // five appear. Types other than 1 to 3 are ignored.
                switch (newsInfo.getBeanType()) {
                    case 1:
                        if (totalNews.tagInfoList.size() < 5)
                            totalNews.tagInfoList.add(newsInfo);
                        break;
                    case 2:
                        if (companyNews.tagInfoList.size() < 5)
                            companyNews.tagInfoList.add(newsInfo);
                        break;
                    case 3:
                        if (projectNews.tagInfoList.size() < 5)
                            projectNews.tagInfoList.add(newsInfo);
                        break;
                    default:
                        break;
                }
            }
        }

        // Only the first group is reordered. It is sorted ascending by issue date, parsed with the
        // pattern shown, so the earliest item comes first. The other two groups keep load order.
        Collections.sort(totalNews.tagInfoList, new Comparator<NewsInfoBean>() {
            @Override
            public int compare(NewsInfoBean bean1, NewsInfoBean bean2) {
                long time1 = DateUtils.parseToMillis(bean1.getIssueDate(), "yyyy/MM/dd HH:mm:ss");
                long time2 = DateUtils.parseToMillis(bean2.getIssueDate(), "yyyy/MM/dd HH:mm:ss");

                return time1 > time2 ? 1 : (time1 < time2 ? -1 : 0);
            }
        });

        // The view receives all three groups, even ones that are empty.
        newsList.add(totalNews);
        newsList.add(companyNews);
        newsList.add(projectNews);
        mView.setNewsList(newsList);
    }

    @Override
    public void toNewsMore(String groupName) {
        mView.toNewsMore(groupName);
    }

    @Override
    public void toNewsDetail(NewsInfoBean bean) {
        mNewsModel.saveNews(bean);
        mView.toWebView(bean.getIID());
    }
}
