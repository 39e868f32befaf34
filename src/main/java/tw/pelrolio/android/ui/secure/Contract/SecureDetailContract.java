/*
 * Declares the view and presenter for a plan detail screen with tabs, a score line and check-point
 * counts. The presenter starts from the launching Intent, and its toCurrencyPointActivity takes no
 * argument while the view's takes the planId.
 */
package tw.pelrolio.android.ui.secure.Contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：安全检查详情 合同类
 */
public interface SecureDetailContract {

    public interface SecureDetailView extends BaseView{
        void initTabLayoutBar();

        void initActionBar();

        void initListener();

        void setLlScoreVisible(int visibility);

        void setFragment(String planId);

        void setTvScoreText(String scoreText);

        void setTvMustCheckPointText(String checkNumText);

        void setTvOtherCheckPointText(String otherNumText);

        void exit();

        void toCurrencyPointActivity(String planId);

        /**
         * Two ints, total before checked, so a swap still compiles.
         */
        void setTabSumView(int totalNum, int checkedNum);
    }

    public interface SecureDetailPresenter{
        void init(Intent intent);

        void initUiData();

        void toCurrencyPointActivity();

        void complete();

    }
}
