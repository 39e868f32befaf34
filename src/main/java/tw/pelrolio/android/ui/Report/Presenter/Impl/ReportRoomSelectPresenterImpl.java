/*
 * Presenter for the room selection screen; init asks the view to set up its action bar and text
 * drawables and holds no other state.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import tw.pelrolio.android.ui.Report.Presenter.ReportRoomSelectPresenter;
import tw.pelrolio.android.ui.Report.View.ReportRoomSelectView;

public class ReportRoomSelectPresenterImpl implements ReportRoomSelectPresenter {
    private ReportRoomSelectView mView;

    public ReportRoomSelectPresenterImpl(ReportRoomSelectView mView) {

        this.mView = mView;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initTvDrawable();
    }
}
