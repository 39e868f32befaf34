/*
 * Pairs a view interface of four setup callbacks with a presenter interface whose single init
 * method drives them.
 */
package tw.pelrolio.android.ui.AYardUse.Contract;

import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description: <契约类><br>
 */
public interface AyardUseContract {

    interface AyardUseView extends BaseView {

        void initActionBar();

        void initRecycleView();

        void initListener();

        void initFresh();

    }

    interface AyardUsePresenter {

        void init();
    }
}
