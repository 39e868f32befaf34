/*
 * Drives the visit history list of one room. init reads the room ID from the Intent and sets up
 * the action bar, list and refresh, initData asks the view to load that room's visits, and setList
 * shows them or an empty-state view. Tapping an item forwards it to the view to open its detail.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.VisitHistoryBean;
import tw.pelrolio.android.ui.Visit.Contract.VisitHistoryContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * description：拜访历史Presenter实现类
 */

public class VisitHistoryPresenterImpl implements VisitHistoryContract.VisitPresenter {
    /**
     * mView
     */
    private VisitHistoryContract.VisitView mView;

    /**
     * mRoomId
     */
    private String mRoomId;

    /**
     * VisitHistoryPresenterImpl
     *
     * @param view VisitHistoryContract.VisitView
     */
    public VisitHistoryPresenterImpl(VisitHistoryContract.VisitView view) {
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        mRoomId = intent.getStringExtra("mRoomID");

        // With a blank room ID, both the error message and the exit wait one second, while the
        // setup below runs at once.
        if (AppUtils.isBlank(mRoomId)) {
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.showMsg("参数错误");

                    mView.exit();
                }
            }, 1000L);
        }

        mView.initActionBar();
        mView.initRecycleView();
        mView.initFresh();
    }

    @Override
    public void initData() {
        mView.getVisitList(mRoomId);
    }

    @Override
    public void setList(List<VisitHistoryBean> list) {
        // Null or empty results become an empty list, so the no-content view shows and the view
        // still receives a list.
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }

        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setList(list);
    }

    @Override
    public void toVisitDetailActivity(VisitHistoryBean item) {
        mView.toVisitDetailActivity(item);
    }
}
