/*
 * Declares a detail screen whose presenter reads the launching Intent. The presenter's setState
 * and the view's setFragment take the same three values: isOnDuty, iid and lastRecordID.
 */
package tw.pelrolio.android.ui.OnDuty.Contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.View.BaseView;

public interface OnDutyDetailContract {
    interface OnDutyDetailView extends BaseView{
        void initActionBar(String state);

        void setMyTabVisible(int visible);

        void initTabLayout();

        void exit();

        void showArea(int visible);

        void setFragment(boolean isOnDuty, String iid,String lastRecordID);
    }

    interface OnDutyDetailPresenter{
        void init(Intent intent);

        void setState(boolean isOnDuty, String iid,String lastRecordID);
    }
}
