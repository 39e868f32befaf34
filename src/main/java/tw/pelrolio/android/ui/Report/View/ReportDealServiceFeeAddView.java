/*
 * Declares what the screen for adding a service fee to a report must provide. Setters fill the
 * project, standard, formula, date, amount and memo fields. Enable setters lock or unlock the
 * amount, number and yes/no inputs. Request methods fetch projects, standard settings, date info
 * and calculated amounts, and submit the fee.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;

public interface ReportDealServiceFeeAddView {

    void initActionBar();

    void showMsg(String msg);

    void initClickListener();

    void toFeeProjectSelect();

    void setTvServiceFeeProjectText(String text);

    void setTvServiceFeeStandardText(String text);

    void setEtServiceFeeStandardFormulaText(String text);

    void setEtServiceFeeChargeCalcText(String text);

    void setTvFeeStartDateText(String text);

    void setTvFeeEndDateText(String text);

    void initFeeDate();

    /**
     * The standard choices are shown from a list of ReportFeeStandardSettingBean.
     */
    void showSelectStandard(List<ReportFeeStandardSettingBean> beans);

    void setEtDueAmountEnable(boolean enable);

    void setEtNumber1Enable(boolean enable);

    void setEtNumber2Enable(boolean enable);

    void setEtDueAmountText(String text);

    void setEtNumber1Text(String text);

    void setEtNumber2Text(String text);

    void setEtServiceFeeStandardAmountText(String text);

    /**
     * The yes and no options each have an Enable setter and a Checked setter.
     */
    void setRbYesEnable(boolean enable);

    void setRbYesChecked(boolean checked);

    void setRbNoEnable(boolean enable);

    void setRbNoChecked(boolean checked);

    void setEtServiceFeeMemoText(String text);

    void initShouldFeeDate();

    /**
     * result takes shouldFee as a double, while the amount setters take String.
     */
    void result(double shouldFee);

    /**
     * number1 and number2 are ints. The ids and both dates go as String.
     */
    void getCalcFeeAmount(String custId, String costId, String roomId, String stanId, String startDate, String endDate, int number1, int number2, String commId);

    /**
     * isYesOrNo is an int but dueAmount is a String. A caller has to convert each to its
     * declared type.
     */
    void addServiceFee(String custId, String costId, String roomId, String stanId, String corpStanId, String billingTime, String billingDate, String startDate, String endDate, int number1, int number2, int isYesOrNo, String incidentId, String memo, String dueAmount);

    void exit();

    void getFeeProject();

    void getFeeStandardSettingList(String projectId);

    void getFeeStandardSetting(String custId, String roomId, String costId, String commId);

    /**
     * type is the only int here. start and end go as String.
     */
    void getFeeDateInfo(String custId, String costId, String roomId, int type, String start, String end);
}
