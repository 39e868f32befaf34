/*
 * Relays salary requests between the fragment and itself. init wires listeners and then sets the
 * current date, which starts the first load. getSalaryInfo forwards the date straight to the view,
 * and setSalaryInfo shows the bean or a no-data message when it is null.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter.Impl;

import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;
import tw.pelrolio.android.ui.selfExamination.Presenter.SalaryInfoPresenter;
import tw.pelrolio.android.ui.selfExamination.View.SalaryInfoView;

public class SalaryInfoPresenterImpl implements SalaryInfoPresenter {
    private SalaryInfoView mView;

    public SalaryInfoPresenterImpl(SalaryInfoView salaryInfoView) {
        this.mView = salaryInfoView;
    }


    @Override
    public void init() {
        mView.initListener();
        // Runs after initListener, so the date field and its listener are ready when the first
        // load starts.
        mView.setCurrentDate();
    }

    @Override
    public void getSalaryInfo(String date) {
        mView.getSalaryInfo(date);
    }

    @Override
    public void setSalaryInfo(SalaryInfoBean salaryInfoBean) {
        if (salaryInfoBean != null){
            mView.setSalaryInfo(salaryInfoBean);
        }else{
            mView.showMsg("暂无数据");
        }
    }
}
