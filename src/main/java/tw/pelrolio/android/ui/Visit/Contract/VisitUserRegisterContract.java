/*
 * Declares the tabbed visit register screen: the presenter reads the Intent and drives the view to
 * set up the action bar and tabs, hand seven strings to the tab fragments, open the history screen
 * or exit.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理登记>
 */
public interface VisitUserRegisterContract {
    interface VisitUserRegisterView extends BaseView {

        void initActionBar();

        void initTabLayout();

        void setFragment(String mTaskId, String mRoomID, String mRoomName, String mCustID, String mCustName, String mDetailID, String mPhone);

        /**
         * The presenter's toHistoryActivity takes nothing and this one takes a string, which the
         * activity passes as the room ID.
         */
        void toHistoryActivity(String s);

        void exit();
    }

    interface VisitUserRegisterPresenter {
        void init(Intent intent);

        void toHistoryActivity();
    }
}
