/*
 * Drives the list of owners not yet visited. init reads the task ID and sets up the view, initData
 * asks the view to load the task's rooms filtered by the given text, and setList shows the result
 * or an empty-state view. Picking a room stores it and opens an action dialog, and the two
 * navigation methods open a registration screen for that stored room.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Visit.Contract.UnVisitContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * description：未拜访业主Presenter接口实现类
 */

public class UnVisitPresenterImpl implements UnVisitContract.UnVisitPresenter {
    /**
     * mView
     */
    private UnVisitContract.UnVisitView mView;

    /**
     * UnVisitPresenterImpl
     *
     * @param view UnVisitContract.UnVisitView
     */
    public UnVisitPresenterImpl(UnVisitContract.UnVisitView view) {
        mView = view;
    }

    private String mTaskId;

    @Override
    public void init(Bundle bundle) {
        mTaskId = bundle.getString("TaskId");

        mView.initRecycleView();
        mView.initListener();
    }

    @Override
    public void initData(String text) {
        mView.getTaskRooms(mTaskId, text);
    }

    @Override
    public void setList(List<UnVisitBean> list) {
        if (AppUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }

        // Null or empty results become an empty list, so the no-content view shows and the view
        // still receives a list.
        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);

        mView.setList(list);
    }

    private UnVisitBean.RoomsBean mRoomsBean;

    @Override
    public void showToolDialog(UnVisitBean.RoomsBean item) {
        // Kept for the two navigation methods, so showToolDialog must run before either of them.
        mRoomsBean = item;
        mView.showToolDialog(mRoomsBean.getRoomName());
    }

    @Override
    public void toVisitRegisterActivity() {
        mView.toVisitRegisterActivity(mTaskId, mRoomsBean);
    }

    @Override
    public void toVisitUserRegisterActivity() {
        mView.toVisitUserRegisterActivity(mTaskId, mRoomsBean);
    }
}
