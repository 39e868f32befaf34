package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.ui.Search.Presenter.CommunicationSearchPresenter;
import tw.pelrolio.android.ui.Search.View.CommunicationSearchView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Presenter for communication search. It keeps the last keyword and page so that load-more can ask
 * the view for the next page.
 */
public class CommunicationSearchPresenterImpl implements CommunicationSearchPresenter {
    private CommunicationSearchView mView;
    private String keyWord;
    private int page = 1;
    private boolean isCanLoadMore;
    private boolean isLoadMore;

    public CommunicationSearchPresenterImpl(CommunicationSearchView mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initMaterialRefresh();
        mView.initListener();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // Setting the flag makes search(keyWord) step to the next page, and makes the result
        // append to the list instead of replacing it.
        isLoadMore = true;
        search(keyWord);
    }

    /**
     * 搜索
     */
    @Override
    public void search() {
        // Reruns the stored keyword from page 1. It does not touch isLoadMore.
        page = 1;
        mView.search(keyWord, page);
    }

    /**
     * 加载搜索内容
     * @param keyWord 搜索关键字
     */
    @Override
    public void search(final String keyWord) {
        if (isLoadMore) {
            // 设置页数加1
            page++;
        } else {
            //重新搜索
            page = 1;
        }

        // The keyword is stored so later loadMore() and search() calls reuse it.
        this.keyWord = keyWord;
        mView.search(keyWord, page);
    }

    /**
     * 添加沟通信息列表
     * @param list 沟通列表数据
     */
    @Override
    public void addCommunicationInfoList(List<CommunicationInfoBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // A page with fewer than 5 items is treated as the last one. For example, 5 items keeps
        // load-more on and 4 turns it off.
        if (AppUtils.isListEmpty(list) || list.size() < 5) {
            //当数据量没满足一页的时候，不提供加载下一页
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }

        if (isLoadMore) {
            //重置加载更多标志
            isLoadMore = false;
            mView.addCommunicationInfoList(list);
        } else {
            mView.setCommunicationInfoList(list);
        }
    }

    /**
     * 判断是否可以加载更多
     */
    @Override
    public boolean canLoadMore() {
        if (!isCanLoadMore) {
            mView.showMsg("没有更多内容了");
        }
        return isCanLoadMore;
    }
}
