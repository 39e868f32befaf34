/*
 * Presenter for the notification-sheet list. init (from an activity Intent) or initFragment (from
 * a fragment Bundle) stores a tpId and a pointId. getDecorateNotifyList hands those ids to the
 * view, which does the fetch, and setDecorateNotifyList shows the result. One of the two init
 * methods must run first, or null ids are forwarded.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateNotifyListBean;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.view.NotifyNumListContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * 描述：通知单列表
 */
public class NotifyNumListImpl implements NotifyNumListContract.NotifyNumListPresenter{
    private NotifyNumListContract.NotifyNumListView mView;
    /**
     * Both ids stay null until init or initFragment runs, and they are overwritten by whichever of
     * the two runs last.
     */
    private String mTpID;
    private String mPointID;
    public NotifyNumListImpl(NotifyNumListContract.NotifyNumListView view) {
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initRecyclerView();


        mTpID = intent.getStringExtra(DecorateRegisterActivity.mTpId);
        mPointID = intent.getStringExtra(DecorateRegisterActivity.mPointId);
        // The activity path checks only the point id. On failure it shows a message, schedules
        // exit after 1000 ms, and then returns normally.
        if (AppUtils.isBlank(mPointID)) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000);
        }
    }

    @Override
    public void initFragment(Bundle bundle) {
        mView.initRecyclerView();

        mTpID = bundle.getString(DecorateRegisterActivity.mTpId);
        mPointID = bundle.getString(DecorateRegisterActivity.mPointId);
        // The fragment path does not set up the action bar, and it checks only tpId, not the point
        // id.
        if (AppUtils.isBlank(mTpID)) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000);
        }
    }

    @Override
    public void getDecorateNotifyList() {
        mView.getDecorateNotifyList(mTpID,mPointID);
    }

    @Override
    public void setDecorateNotifyList(List<DecorateNotifyListBean> beans) {
        // A null list becomes an empty one, so setNotifyList never receives null and the size
        // check cannot fail. For example, 0 items shows the no-content view (VISIBLE), while 3
        // items hides it (GONE).
        if (beans == null) {
            beans = new ArrayList<>();
        }

        mView.setNotifyList(beans);
        mView.setNoContentVisible(beans.size() == 0?View.VISIBLE:View.GONE);
    }
}
