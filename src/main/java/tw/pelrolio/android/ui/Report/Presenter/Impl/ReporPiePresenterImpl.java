/*
 * Presenter for a report pie screen; each method forwards straight to the view, with init setting
 * up only the action bar.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import tw.pelrolio.android.ui.Report.Presenter.ReporPiePresenter;
import tw.pelrolio.android.ui.Report.View.ReporPieView;

public class ReporPiePresenterImpl implements ReporPiePresenter {
    private ReporPieView mView;

    public ReporPiePresenterImpl(ReporPieView mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.initActionBar();
    }

    /**
     * Delegates fully to the view without adding any logic.
     */
    @Override
    public void getIntentBook() {
        mView.getIntentBook();
    }

}
