/*
 * Declares the two sides of the appointment-visit list screen: a view that fills, refreshes and
 * pages a list of BespeakVisitBean and opens the register screens, and a presenter that reads its
 * start values from a Bundle and handles refresh, load-more and item actions. The presenter's item
 * actions take a whole bean, while the matching view methods also need a task id, so the presenter
 * has to supply a task id it already holds.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<约访拜访>
 */
public interface BespeakVisitContract {
    interface BespeakVisitView extends BaseView {
        void initRecycleView();

        void addList(List<BespeakVisitBean> list);

        void setList(List<BespeakVisitBean> list);

        void setNoContentVisible(int mVisibility);

        void initListener();

        void initRefresh();

        void toVisitRegisterActivity(String mTaskId, BespeakVisitBean bespeakVisitBean);

        /**
         * The visit way IID and name come last, as in VisitRegisterContract; the screen does not
         * pass them on.
         */
        void toVisitUserRegisterActivity(String mTaskId, String mRoomID, String mRoomName, String mCustID, String mCustName, String mDetailID, String mPhone, String mVisitWayID, String mVisitWay);

        /**
         * Besides the task id, the request takes a current page and a total size as ints, which
         * gives refresh and load-more their paging values.
         */
        void getAppointmentsList(String mTaskId, int mCurrentPage, int mTotalSize);

        /**
         * The presenter passes a whole bean to its getRemove, but the view request needs only the
         * detail id.
         */
        void getRemove(String DetailId);
    }

    interface BespeakVisitPresenter {
        void init(Bundle bundle);

        void initData();

        void setList(List<BespeakVisitBean> list);

        void onFresh();

        void onLoadMore();

        void toVisitRegisterActivity(BespeakVisitBean bespeakVisitBean);

        void toVisitUserRegisterActivity(BespeakVisitBean bespeakVisitBean);

        void getRemove(BespeakVisitBean bespeakVisitBean);
    }
}
