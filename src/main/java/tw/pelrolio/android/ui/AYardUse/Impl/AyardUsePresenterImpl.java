/*
 * Presenter that keeps the view it is given and, on init, calls the view's setup steps in a fixed
 * order: action bar, list, listener, then refresh.
 */
package tw.pelrolio.android.ui.AYardUse.Impl;

import tw.pelrolio.android.ui.AYardUse.Contract.AyardUseContract;

/**
 * Description: <现实类><br>
 */
public class AyardUsePresenterImpl implements AyardUseContract.AyardUsePresenter {
    private final AyardUseContract.AyardUseView mView;
    public AyardUsePresenterImpl(AyardUseContract.AyardUseView mView) {
        this.mView=mView;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
        mView.initFresh();
    }
}
