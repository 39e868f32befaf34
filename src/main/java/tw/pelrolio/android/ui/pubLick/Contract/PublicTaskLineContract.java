/*
 * Declares the view and presenter for a screen of PublicPointBean lists, with separate visibility
 * setters for the content and no-content areas.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

public interface PublicTaskLineContract {

    interface PublicTaskLineView {

        void exit();

        void postDelayed(Runnable runnable, long time);

        void showMsg(String msg);

        void initRecycleView();

        /**
         * Receives the plan list together with the fact list, while setPlanList gets the plan list
         * alone.
         */
        void setFactList(List<PublicPointBean> mPlanList, List<PublicPointBean> mFactList);

        void setRlContentVisible(int visibility);

        void setPlanList(List<PublicPointBean> mPlanList);

        void setRlNoContentVisible(int visibility);
    }

    interface PublicTaskLinePresenter {
        void init(Bundle getArguments);

        void initData();
    }

}
