/*
 * Sets up the examination screen by asking its view for the action bar first and then its views;
 * it fetches no data itself.
 */
package tw.pelrolio.android.ui.OA.Presenter.Impl;

import tw.pelrolio.android.ui.OA.Presenter.ExaminationPresenter;
import tw.pelrolio.android.ui.OA.View.ExaminationView;

public class IExaminationPresenter implements ExaminationPresenter {
    private ExaminationView mView;

    public IExaminationPresenter(ExaminationView view) {
        this.mView = view;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        mView.initActionBar();
        mView.initView();
    }
}
