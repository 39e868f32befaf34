/*
 * Routes the three tabs of the business-handling screen. getReportList records the tab position
 * and tells the view which list to show, and getIntent later uses that stored position to pick the
 * navigation target: the pie target for tab 0 and the detail target for tabs 1 and 2.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import tw.pelrolio.android.ui.Report.Presenter.ReportDealsPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealsView;

/**
 * 业务处理
 */

public class ReportDealsPresenterImpl implements ReportDealsPresenter {

    private ReportDealsView mView;
    /**
     * Last tab position passed to getReportList, starting at 0; positions outside 0 to 2 are
     * stored but trigger nothing in either method.
     */
    private int select = 0;

    public ReportDealsPresenterImpl(ReportDealsView ReportDealsView) {
        mView = ReportDealsView;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initTablayout();
        mView.initRecyclevire();
    }

    @Override
    public void getReportList(int position) {
        select = position;
        switch (select) {
            case 0:
                mView.setPie();
                break;
            case 1:
                mView.setMy();
                break;
            case 2:
                mView.setAll();
                break;
        }
    }

    @Override
    public void getIntent() {
        switch (select) {
            case 0:
                mView.getIntentPie();
                break;
            case 1:
                mView.getIntentdetail();
                break;
            case 2:
                mView.getIntentdetail();
                break;
        }
    }

}
