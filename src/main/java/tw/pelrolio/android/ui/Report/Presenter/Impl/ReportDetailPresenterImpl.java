/*
 * Presenter for the report detail screen: it holds its view and, on init, asks it to set up the
 * action bar, the main views and the tab layout, in that order.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import tw.pelrolio.android.ui.Report.Presenter.ReportDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReporDetailView;

/**
 * 描述: 报事详情: Presenter接口实现类
 */
public class ReportDetailPresenterImpl implements ReportDetailPresenter {

    private ReporDetailView mView;

    public ReportDetailPresenterImpl(ReporDetailView view) {
        this.mView = view;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        mView.initActionBar();
        mView.initView();
        mView.initTablayout();
    }
}
