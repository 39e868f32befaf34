/*
 * Pairs the notification-sheet list view with its presenter, which NotifyNumListImpl implements by
 * driving the view's init, fetch, list and empty-state methods.
 */
package tw.pelrolio.android.ui.Decorate.view;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateNotifyListBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：通知单列表
 */
public interface NotifyNumListContract {
    interface NotifyNumListPresenter {
        /**
         * Activity entry point, reading ids from an Intent; initFragment is the fragment entry
         * point reading a Bundle. One of them must run before getDecorateNotifyList.
         */
        void init(Intent intent);

        void getDecorateNotifyList();

        void setDecorateNotifyList(List<DecorateNotifyListBean> beans);

        void initFragment(Bundle bundle);
    }

    interface NotifyNumListView extends BaseView {
        void initActionBar();

        /**
         * The ids go in the order tpId, then pointId; NotifyNumListImpl passes mTpID, then mPointID.
         */
        void getDecorateNotifyList(String tpId, String pointId);

        void setNotifyList(List<DecorateNotifyListBean> beans);

        void initRecyclerView();

        void setNoContentVisible(int visible);

        void exit();
    }
}
