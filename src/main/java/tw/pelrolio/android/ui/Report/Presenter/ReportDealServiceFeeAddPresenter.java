/*
 * Declares service-fee entry. It has an Intent-based init, setters for fee project, date info,
 * standards and computed amounts, and change callbacks that each receive one field's text. add
 * takes the form as Strings.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

public interface ReportDealServiceFeeAddPresenter {

    void init(Intent intent);

    void setServiceFeeProject(ReportServiceFeeProjectBean feeProjectBean);

    void toFeeProjectSelect();

    /**
     * Four Strings in order: billingTime, billingDate, memo, dueAmount. A swap still compiles.
     */
    void add(String billingTime, String billingDate, String memo, String dueAmount);

    void Result();

    void setFeeDateInfo(ReportServiceFeeDateInfoBean feeDateInfoBean);

    /**
     * Each of the four change callbacks takes the new field text as a String, not a parsed value.
     */
    void onStartDateChanged(String startDate);

    void onEndDateChanged(String endDate);

    void onNumber1Changed(String number1);

    void onNumber2Changed(String number2);

    void setDueAmount(List<ReportDealServiceCalcFeeBean> dueAmount);

    void showSelectStandard();

    void onSelectStandard(ReportFeeStandardSettingBean standardSettingBean);

    /**
     * Both standard-setting list setters take the same type, so only the name separates them.
     */
    void setStandardSettingList(List<ReportFeeStandardSettingBean> standardSettingList);

    void setFeeStandardSettingList(List<ReportFeeStandardSettingBean> feeStandardSettingBeanList);

    void getFeeProject();

    void setYesOrNo(boolean yesOrNo);
}
