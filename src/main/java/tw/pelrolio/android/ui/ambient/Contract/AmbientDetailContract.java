/*
 * Pairs a presenter that starts from an Intent and can save or complete with a view that shows
 * score, check-point text and tabs, swaps fragments by tag, and shows a dialog.
 */
package tw.pelrolio.android.ui.ambient.Contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AmbientDetailContract {

    interface AmbientDetailPresenter {

        void init(Intent intent);

        void initUiData();

        void save();

        void complete();
    }

    interface AmbientDetailView extends BaseView {

        void initActionBar();

        void initListener();

        void initTabLayoutBar();

        void setLlScoreVisible(int visible);

        void setFragment(String fragmentTag);

        void setTvMustCheckPointText(String text);

        void setTvOtherCheckPointText(String text);

        void setTvScoreText(String text);

        /**
         * Two ints side by side, so swapping the not-checked and induce counts still compiles.
         */
        void setTabSumView(int notCheckSum, int induceSum);

        void exit();

        void showDialog();
    }
}
