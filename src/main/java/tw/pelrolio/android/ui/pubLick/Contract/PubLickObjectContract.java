/*
 * Declares the contract that PubLickObjectActivity implements as its view, with init, complete and
 * onCompleteClick on the presenter side.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

public interface PubLickObjectContract {
    interface PubLickObjectView {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void setFragmentData(PublicPointBean mPublicPointBean, boolean isScan);

        void exit();

        void setTvToolbarTitleText(String text);

        void showDialog(String msg);

        void postDelayed(Runnable runnable, long time);

        void showMsg(String msg);
    }

    interface PubLickObjectPresenter {
        void init(Intent getIntent);

        /**
         * Called from the confirm button of the activity's showDialog right after finish();
         * onCompleteClick is what the toolbar button triggers.
         */
        void complete();

        void onCompleteClick();
    }
}
