/*
 * Pages through a list of messages filtered by a type chosen from tabs. initData asks the view for
 * one page, and the view returns it through setOnLineSMSList. isLoadMore links the two calls:
 * loadMore sets it before the request so that the next page number is used and the result is
 * appended, and it is cleared when that result arrives.
 */
package tw.pelrolio.android.ui.OnLineSMS.Presenter.Impl;

import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.ui.OnLineSMS.Presenter.OnLineSMSPresenter;
import tw.pelrolio.android.ui.OnLineSMS.View.OnLineSMSView;

public class OnLineSMSPresenterImpl implements OnLineSMSPresenter {
    private OnLineSMSView mView;
    /**
     * A type code, not the tab position: tabs 0 and 1 map to 1 and 2, and any other position maps
     * to 3.
     */
    private int type;
    private int page;
    private int size;
    private boolean isLoadMore;

    public OnLineSMSPresenterImpl(OnLineSMSView view) {
        mView = view;
        type = 1;
        page = 1;
        size = 10;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initTabLayout();
        mView.initRefreshView();
        mView.initRecyclerView();

        initData();
    }

    @Override
    public void initData() {
        // A refresh or a type switch starts again at page 1.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        mView.getOnLineSMSList(type, page, size);
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        initData();
    }

    @Override
    public void setType(int selectPosition) {
        if (selectPosition == 0) {
            type = 1;
        } else if (selectPosition == 1) {
            type = 2;
        } else {
            type = 3;
        }
        initData();
    }

    @Override
    public void setOnLineSMSList(@Nullable List<OnLineSMSBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // A full page (10 items with the default size) allows loading more; a shorter page turns
        // it off.
        mView.setLoadMore(list.size() >= size);


        if (isLoadMore) {
            isLoadMore = false;
            mView.addOnLineSMSList(list);
        } else {
            mView.setOnLineSMSList(list);

            // The empty state is only updated for a fresh first page, never for an appended one.
            mView.setNoContentVisible(list.size() != 0 ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void onSelectSMS(@Nullable OnLineSMSBean selectOnLineSMSBean) {
        if (selectOnLineSMSBean != null) {
            mView.toOnLineSMSDetail(selectOnLineSMSBean);
        }
    }
}
