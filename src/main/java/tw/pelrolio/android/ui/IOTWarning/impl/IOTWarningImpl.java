/*
 * Pages through the IoT warning list for the current tab. Each request asks the view to fetch
 * (type, page, size), and the view later passes the items to setIOTWarningList. That method
 * decides between replacing and appending only from the isLoadMore flag set by the latest request,
 * so each answer is matched to the request before it.
 */
package tw.pelrolio.android.ui.IOTWarning.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.IOTWarning.IOTWarningBean;
import tw.pelrolio.android.ui.IOTWarning.contract.IOTWarningContract;

public class IOTWarningImpl implements IOTWarningContract.IOTWarningPresenter {
    private IOTWarningContract.IOTWarningView mView;
    private boolean isLoadMore;
    private int page;
    private int size;
    /**
     * Tab index: 0 opens details as not done, and any other value opens them as done.
     */
    private int type;

    public IOTWarningImpl(IOTWarningContract.IOTWarningView view) {
        this.mView = view;
        page = 1;
        size = 10;
        type = 0;
    }


    @Override
    public void init() {
        mView.initActionBar();
        mView.initTabLayout();
        mView.initRecyclerView();
        mView.initMaterialRefresh();
    }

    @Override
    public void getIOTWarningList(int type) {
        // A tab switch takes the fresh-request path, so the page resets to 1.
        this.type = type;
        getIOTWarningList();
    }

    @Override
    public void getIOTWarningList() {
        isLoadMore = false;
        requestIOTWarningList();
    }

    private void requestIOTWarningList() {
        // Only a load-more request advances the page; any other request restarts at page 1. The
        // flag is cleared by a fresh request or when results arrive in setIOTWarningList.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        mView.getIOTWarningList(type, page, size);
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        requestIOTWarningList();
    }

    @Override
    public void setIOTWarningList(List<IOTWarningBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A full page means more may exist. With size 10, 10 items enable loading more and 7
        // disable it; a null list counts as 0.
        mView.setCanLoadMore(list.size() >= size);
        if (isLoadMore) {
            isLoadMore = false;
            mView.addList(list);
        } else {
            // Only a fresh load shows the empty placeholder; an empty extra page keeps the current
            // list on screen.
            mView.setRlNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setList(list);
        }
    }

    @Override
    public void toIOTWarningDetailActivity(IOTWarningBean bean) {
        if (bean != null) {
            mView.toIOTWarningDetailActivity(bean, type == 0 ? false : true);
        }
    }
}
