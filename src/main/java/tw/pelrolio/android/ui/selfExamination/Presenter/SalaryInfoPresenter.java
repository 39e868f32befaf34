/*
 * Presenter contract for salary info: setup, requesting a date, and receiving results.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter;

import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;

public interface SalaryInfoPresenter {
    void init();

    void getSalaryInfo(String date);

    void setSalaryInfo(SalaryInfoBean salaryInfoBean);
}
