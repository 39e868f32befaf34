/*
 * Declares the view and presenter for a detail screen started from an Intent. The view has setters
 * for score, checkpoint text and tab counts, and the presenter has a complete action.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import android.content.Intent;

public interface PubLickDetailContract {

    /**
     * Does not extend BaseView, so it declares exit, postDelayed and showMsg itself.
     */
    interface PubLickDetailView {

        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void setTvMustCheckPointText(String mMustCheckPoint);

        void setTvOtherCheckPointText(String mOtherCheckPoint);

        void setLlScoreVisible(int visibility);

        void exit();

        void postDelayed(Runnable runnable, long time);

        void setTvScoreText(String mScore);

        void toCurrencyPointActivity(String mPointName);

        void setFragment(String mTaskId);

        void setTabSumView(int mCheckedPoint, int mCheckedPoint1);

        void showMsg(String msg);
    }

    interface PubLickDetailPresenter {
        void init(Intent mIntent);

        void initUiData();

        void toCurrencyPointActivity();

        void complete();
    }
}
