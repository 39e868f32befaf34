/*
 * Presenter for a report-detail amount screen; init only asks the view to build its action bar and
 * then its views, in that order.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import tw.pelrolio.android.ui.Report.Presenter.ReporDetailAmaountPresenter;
import tw.pelrolio.android.ui.Report.View.ReporDetailAmaountView;

public class ReporDetailAmaountPresenterImpl implements ReporDetailAmaountPresenter {
    private ReporDetailAmaountView mView;

    public ReporDetailAmaountPresenterImpl(ReporDetailAmaountView mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initView();
    }
}
