/*
 * Presenter that keeps the thin report-type selection view passed to its constructor and defines
 * no further behaviour.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import tw.pelrolio.android.ui.Report.Presenter.ReportTypeSelectThinPresenter;
import tw.pelrolio.android.ui.Report.View.ReportTypeSelectThinView;

public class ReportTypeSelectThinPresenterImpl implements ReportTypeSelectThinPresenter {

    private ReportTypeSelectThinView mView;

    public ReportTypeSelectThinPresenterImpl(ReportTypeSelectThinView mView) {
        this.mView = mView;
    }

}
