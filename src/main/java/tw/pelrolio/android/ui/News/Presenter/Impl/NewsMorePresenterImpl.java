/*
 * Presenter for the screen listing one news group. init reads the group name from the Intent and
 * sets up the view, initNewsList maps that name to a numeric type and loads that type's items, and
 * toNewsDetail stores the chosen item and then opens it. init must run before initNewsList,
 * because the type comes from groupName.
 */
package tw.pelrolio.android.ui.News.Presenter.Impl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.model.NewsDao;
import tw.pelrolio.android.model.impl.NewsDaoImpl;
import tw.pelrolio.android.ui.News.Presenter.NewsMorePresenter;
import tw.pelrolio.android.ui.News.View.NewsMoreView;

/**
 * NewsMorePresenterImpl
 * 新闻更多Presenter实现
 */

public class NewsMorePresenterImpl implements NewsMorePresenter {

    private NewsMoreView mView;
    private String groupName;
    private NewsDao newsModel;
    private NewsDao mNewsModel;


    public NewsMorePresenterImpl(NewsMoreView mView) {
        this.mView = mView;
        mNewsModel = NewsDaoImpl.getInstance();
    }

    @Override
    public void init(@NonNull Intent intent) {
        groupName = intent.getStringExtra("group_name");
        mView.initActionBar(groupName);
        mView.initRecycleview();
    }

    @Override
    public void initNewsList() {
        // Only these two names map to 1 and 2. Any other name, including null when the extra is
        // absent, falls through to 3.
        int type = "总部工作".equals(groupName) ? 1 :
                ("公司工作".equals(groupName) ? 2 : 3);
        List<NewsInfoBean> list = mNewsModel.findNewsByType(type);
        if (list == null) {
            list = new ArrayList<>();
        }
        // An empty result shows the no-content view, and an empty list is still handed over rather
        // than null.
        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setNewsList(list);
    }

    @Override
    public void toNewsDetail(NewsInfoBean bean) {
        mNewsModel.saveNews(bean);
        mView.toWebView(bean.getIID());
    }
}
