/*
 * Declares salary-screen callbacks: set the current date, fetch by a date string, show a
 * SalaryInfoBean.
 */
package tw.pelrolio.android.ui.selfExamination.View;

import tw.pelrolio.android.bean.selfExamination.SalaryInfoBean;

public interface SalaryInfoView {
    void initListener();

    void setCurrentDate();

    void getSalaryInfo(String date);

    void setSalaryInfo(SalaryInfoBean salaryInfoBean);

    void showMsg(String msg);
}
