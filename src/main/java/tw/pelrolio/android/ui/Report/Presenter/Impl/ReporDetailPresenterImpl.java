/*
 * Presenter for a report-detail screen that only holds its view; it defines no behaviour of its
 * own.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import tw.pelrolio.android.ui.Report.Presenter.ReporDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReporDetailView;

public class ReporDetailPresenterImpl implements ReporDetailPresenter {
    private ReporDetailView mView;

    public ReporDetailPresenterImpl(ReporDetailView mView) {
        this.mView = mView;
    }
}
