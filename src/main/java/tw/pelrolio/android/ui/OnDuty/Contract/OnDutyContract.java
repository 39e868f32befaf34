/*
 * Declares the view and presenter for a list of duty records. The view loads records by an int
 * type and passes them on through the presenter's setList. It also opens the add and detail
 * screens. Presenter methods take whole OnDutyBean objects, while the view's navigation and
 * getSucceed calls take plain strings and flags.
 */
package tw.pelrolio.android.ui.OnDuty.Contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface OnDutyContract {
    interface OnDutyView extends BaseView{
        void initActionBar(String title);

        /**
         * This is the only view setter here that takes a boolean rather than a string.
         */
        void setTitRightText(boolean checked);

        void initRefresh();

        void initListener();

        void initRecycleView();

        /**
         * Loads the records for the given type value.
         */
        void getDutyRecordList(int type);

        void setNoContentVisible(int visible);

        void setList(List<OnDutyBean> data, boolean isOnDuty);

        void showClassesDialog(List<ClassesBean> classesBeen, ArrayList<ClassesBean> classesBeen1);

        void toAddOnDutyActivity();

        /**
         * isOnDuty and lastRecordID are passed through to the detail screen with the iid.
         */
        void toOnDutyDetailActivity(boolean isOnDuty, String iid, String lastRecordID);

        void getSucceed(String id, String name);
    }

    interface OnDutyPresenter{
        void init(Intent intent);

        void toAddOnDutyActivity();

        void onSucceed(OnDutyBean onDutyBean);

        void toOnDutyDetailActivity(OnDutyBean onDutyBean);

        void initData();

        void setList(List<OnDutyBean> resultList);

        void onSelectClasses(List<ClassesBean> classesBeen);
    }
}
