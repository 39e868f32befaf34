/*
 * Presenter for a report screen whose init step only asks the view to set up its action bar and
 * then its switch, in that order.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import tw.pelrolio.android.ui.Report.Presenter.ReportFufilPresenter;
import tw.pelrolio.android.ui.Report.View.ReportFufilView;

public class ReportFufilPresenterImpl implements ReportFufilPresenter {
    private ReportFufilView mView;

    public ReportFufilPresenterImpl(ReportFufilView mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initSwitch();
    }
}
