/*
 * Drives the screen that adds one service fee to an incident, keeping the form state while the
 * view does all loading and saving. init reads the customer, room, incident and community IDs from
 * the intent and fills default dates. Choosing a fee project through setServiceFeeProject clears
 * any standard and asks the view for that project's standards, which come back through
 * setFeeStandardSettingList or setStandardSettingList. onSelectStandard then shapes the form by
 * the standard's formula. Each change to quantity, multiple or date asks the view to recalculate
 * with the shared number1, number2, startDate and endDate, and the result returns through
 * setDueAmount. add checks the selection and amount and hands everything to the view, and Result
 * confirms the save and closes the screen.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealServiceFeeAddPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealServiceFeeAddView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 服务费用-新增
 */

public class ReportDealServiceFeeAddPresenterImpl implements ReportDealServiceFeeAddPresenter {

    /**
     * The view does all display, loading and saving; this presenter only decides what to ask of it
     * and in what order.
     */
    private ReportDealServiceFeeAddView mView;

    private String custId;
    private String roomId;
    private String incidentId;
    private String coordinateNum;
    private String startDate;
    private String endDate;
    /**
     * number1 is the quantity and number2 the multiple sent with every recalculation and with add;
     * both stay 0 until their change callbacks run.
     */
    private int number1;
    private int number2;
    private String commId;
    /**
     * Parsed from the due amount in add and later handed to the view by Result, so Result reports
     * the value add last stored.
     */
    private double amount = 0;
    /**
     * Only setYesOrNo changes this; add sends it as 1 or 0. The radio button setters in
     * onSelectStandard do not update it.
     */
    private boolean isYesOrNo;
    private boolean isCanEditDueAmount;
    /**
     * Both are captured once in the constructor, so the fallbacks used by add are the time the
     * screen opened, not the time of saving; dataTime holds date and time, dataMoonTime only the
     * date.
     */
    private String dataTime;
    private String dataMoonTime;

    /**
     * Set only through setServiceFeeProject; add refuses to save while it is null.
     */
    private ReportServiceFeeProjectBean mReportServiceFeeProjectBean;
    /**
     * Standards of the current project; its size decides whether one is selected automatically and
     * whether the reselect hint is shown.
     */
    private List<ReportFeeStandardSettingBean> mSettingList;
    /**
     * The chosen standard; null means nothing is chosen, which blocks recalculation and saving.
     */
    private ReportFeeStandardSettingBean mReportFeeStandardSettingBean;

    public ReportDealServiceFeeAddPresenterImpl(ReportDealServiceFeeAddView mView) {
        this.mView = mView;
        dataTime = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
        dataMoonTime = DateUtils.formatCurrentTime("yyyy-MM-dd");

    }

    @Override
    public void init(Intent intent) {
        custId = intent.getStringExtra(("param_cust_id"));
        roomId = intent.getStringExtra(("param_room_id"));
        incidentId = intent.getStringExtra(("param_incident_id"));
        coordinateNum = intent.getStringExtra(("param_coordinate_num"));
        commId = intent.getStringExtra(("commId"));
        // Customer, room and incident IDs are required; if any is blank, the view shows an error
        // and exit is scheduled 1000 ms later, while the setup below still runs.
        if (AppUtils.isBlank(custId) || AppUtils.isBlank(roomId) || AppUtils.isBlank(incidentId)) {
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

        mView.initActionBar();
        mView.initClickListener();
        // A blank coordinate number gives an empty memo instead of the blank value itself.
        if (AppUtils.isBlank(coordinateNum)) {
            mView.setEtServiceFeeMemoText("");
        } else {
            mView.setEtServiceFeeMemoText(coordinateNum);
        }
        // Both date fields start as today's yyyy-MM-dd value, while the startDate and endDate
        // fields stay unset until their change callbacks run.
        mView.setTvFeeStartDateText(dataMoonTime);
        mView.setTvFeeEndDateText(dataMoonTime);
        mView.initFeeDate();
        mView.initShouldFeeDate();
    }

    @Override
    public void setFeeStandardSettingList(List<ReportFeeStandardSettingBean> settingList) {
        // A null list is treated as empty. An empty list makes the view fetch the standards again
        // by the current project's cost ID, so a project must already be set. Exactly one entry is
        // selected at once; with several, the user picks one through showSelectStandard.
        if (settingList == null) {
            settingList = new ArrayList<>();
        }
        mSettingList = settingList;
        if (mSettingList.size() == 0) {
            mView.getFeeStandardSettingList(mReportServiceFeeProjectBean.getCostID());
        } else if (mSettingList.size() == 1) {
            onSelectStandard(settingList.get(0));
        }
    }

    @Override
    public void showSelectStandard() {
        // With exactly one standard, nothing happens here because it was already selected
        // automatically; only two or more open the chooser.
        if (mSettingList == null || mSettingList.size() == 0) {
            mView.showMsg("没有标准可以选择");
        } else if (mSettingList.size() != 1) {
            mView.showSelectStandard(mSettingList);
        }
    }

    @Override
    public void setStandardSettingList(List<ReportFeeStandardSettingBean> settingList) {
        // Works like setFeeStandardSettingList, except that an empty result only shows a message
        // instead of fetching again.
        if (settingList == null) {
            settingList = new ArrayList<>();
        }
        mSettingList = settingList;
        if (mSettingList.size() == 0) {
            mView.showMsg("没有标准可以选择");
        } else {
            Log.d("添加收费测试", "004");
            if (mSettingList.size() == 1) {
                onSelectStandard(mSettingList.get(0));
            }
        }
    }

    @Override
    public void onSelectStandard(ReportFeeStandardSettingBean mReportFeeStandardSettingBean) {
        // Every standard-dependent field is blanked and disabled first, so a new standard never
        // inherits values or editable states from the previous one; passing null stops after this
        // and leaves the form cleared.
        mView.setTvServiceFeeStandardText("");//收费标准
        mView.setEtServiceFeeStandardFormulaText("");//计费公式
        mView.setEtServiceFeeChargeCalcText("");//缴费周期
        mView.setEtServiceFeeStandardAmountText("");//标准金额

        mView.setEtNumber1Text("");//计费数量
        mView.setEtNumber2Text("");//倍数
        mView.setEtDueAmountText("");//计算金额
        mView.setEtNumber1Enable(false);
        mView.setEtNumber2Enable(false);
        mView.setEtDueAmountEnable(false);
        isCanEditDueAmount = false;

        if (mReportFeeStandardSettingBean == null) {
            this.mReportFeeStandardSettingBean = null;
            return;
        }
        this.mReportFeeStandardSettingBean = mReportFeeStandardSettingBean;
        // The reselect hint is appended unless the list is null or has exactly one entry, since a
        // single standard cannot be changed.
        boolean isRetset = true;
        if (mSettingList == null || mSettingList.size() == 1) {
            isRetset = false;
        }

        mView.setTvServiceFeeStandardText(mReportFeeStandardSettingBean.getStanName() + (isRetset ? "(点击重选)" : ""));//收费标准
        mView.setEtServiceFeeStandardFormulaText(mReportFeeStandardSettingBean.getStanFormulaName());//计费公式
        mView.setEtServiceFeeChargeCalcText(mReportFeeStandardSettingBean.getChargeCycle() + "");//缴费周期
        // The standard amount is shown with two decimals; for example, 12.5 becomes 12.50.
        mView.setEtServiceFeeStandardAmountText(String.format(Locale.CHINESE, "%.2f", mReportFeeStandardSettingBean.getStanAmount()));//标准金额

        String stanFormula = mReportFeeStandardSettingBean.getStanFormula();
        // Price times quantity: quantity and multiple are both editable, and the multiple defaults
        // to 1.
        if (ReportFeeStandardSettingBean.StanFormulaEnum.PriceAmount.toString().equals(stanFormula)) {//单价X数量
            mView.setEtNumber1Enable(true);
            mView.setEtNumber1Text("");//计费数量
            mView.setEtNumber2Enable(true);
            mView.setEtNumber2Text("1");//倍数
        } else {
            mView.setEtNumber1Enable(false);
            mView.setEtNumber2Enable(false);
            // ManageFees lets the user type the amount directly, Fixed clears both date texts, and
            // BuildAreaAmount opens only the quantity and fixes the multiple at 1. Any other
            // formula leaves both numbers disabled.
            if (ReportFeeStandardSettingBean.StanFormulaEnum.ManageFees.toString().equals(stanFormula)) {
                mView.setEtDueAmountText("");//计算金额/欠费金额
                mView.setEtDueAmountEnable(true);
                isCanEditDueAmount = true;
            } else if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(stanFormula)) {
                mView.setTvFeeStartDateText("");
                mView.setTvFeeEndDateText("");
            } else if (ReportFeeStandardSettingBean.StanFormulaEnum.BuildAreaAmount.toString().equals(stanFormula)) {
                mView.setEtNumber1Enable(true);
                mView.setEtNumber1Text("");//计费数量
                mView.setEtNumber2Enable(false);
                mView.setEtNumber2Text("1");//倍数
            }
        }
        // Fixed and the area-based formulas enable both choices and check Yes; every other formula
        // disables Yes and checks No.
        if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(stanFormula) ||
                ReportFeeStandardSettingBean.StanFormulaEnum.BuildArea.toString().equals(stanFormula) ||
                ReportFeeStandardSettingBean.StanFormulaEnum.ParkArea.toString().equals(stanFormula) ||
                ReportFeeStandardSettingBean.StanFormulaEnum.InteriorArea.toString().equals(stanFormula) ||
                ReportFeeStandardSettingBean.StanFormulaEnum.GardenArea.toString().equals(stanFormula) ||
                ReportFeeStandardSettingBean.StanFormulaEnum.PropertyArea.toString().equals(stanFormula)) {
            mView.setRbYesEnable(true);
            mView.setRbYesChecked(true);
            mView.setRbNoEnable(true);
        } else {
            mView.setRbYesEnable(false);
            mView.setRbNoEnable(true);
            mView.setRbNoChecked(true);
        }
    }

    @Override
    public void setYesOrNo(boolean isYesOrNo) {
        this.isYesOrNo = isYesOrNo;
    }

    @Override
    public void setFeeDateInfo(ReportServiceFeeDateInfoBean ReportServiceFeeDateInfoBean) {
        // A null info leaves the current date texts unchanged.
        if (ReportServiceFeeDateInfoBean != null) {
            mView.setTvFeeStartDateText(ReportServiceFeeDateInfoBean.getFeesBeginDate());
            mView.setTvFeeEndDateText(ReportServiceFeeDateInfoBean.getFeesEndDate());
        }
    }

    @Override
    public void onNumber1Changed(String number) {
        // Recalculation happens only once a standard is chosen. Blank or non-numeric text counts
        // as 0, so "3" sets number1 to 3 and "abc" sets it to 0; blank dates become empty strings
        // before the request.
        if (mReportFeeStandardSettingBean != null) {
            int mnumber1 = 0;
            if (!AppUtils.isBlank(number)) {
                try {
                    mnumber1 = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            number1 = mnumber1;
            if (AppUtils.isBlank(startDate)) {
                startDate = "";
            }
            if (AppUtils.isBlank(endDate)) {
                endDate = "";
            }
            mView.getCalcFeeAmount(custId, mReportFeeStandardSettingBean.getCostID(), roomId, mReportFeeStandardSettingBean.getStanID(),
                    startDate, endDate, number1, number2, commId);
        }
    }

    @Override
    public void onNumber2Changed(String number) {
        // Mirrors onNumber1Changed for the multiple, sending the stored number1 together with the
        // new number2.
        if (mReportFeeStandardSettingBean != null) {
            int mnumber2 = 0;
            if (!AppUtils.isBlank(number)) {
                try {
                    mnumber2 = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            number2 = mnumber2;

            if (AppUtils.isBlank(startDate)) {
                startDate = "";
            }
            if (AppUtils.isBlank(endDate)) {
                endDate = "";
            }
            mView.getCalcFeeAmount(custId, mReportFeeStandardSettingBean.getCostID(), roomId, mReportFeeStandardSettingBean.getStanID(),
                    startDate, endDate, number1, number2, commId);
        }
    }

    @Override
    public void onStartDateChanged(String startDate) {
        // The date is stored even when no standard is chosen, so a later recalculation or add
        // still uses it.
        this.startDate = startDate;
        if (mReportFeeStandardSettingBean != null) {
            if (AppUtils.isBlank(startDate)) {
                startDate = "";
            }
            if (AppUtils.isBlank(endDate)) {
                endDate = "";
            }
            mView.getCalcFeeAmount(custId, mReportFeeStandardSettingBean.getCostID(), roomId, mReportFeeStandardSettingBean.getStanID(),
                    startDate, endDate, number1, number2, commId);
        }

    }

    @Override
    public void onEndDateChanged(String endDate) {
        // Stored before the standard check, the same way as the start date.
        this.endDate = endDate;
        if (mReportFeeStandardSettingBean != null) {
            if (AppUtils.isBlank(startDate)) {
                startDate = "";
            }
            if (AppUtils.isBlank(endDate)) {
                endDate = "";
            }
            mView.getCalcFeeAmount(custId, mReportFeeStandardSettingBean.getCostID(), roomId, mReportFeeStandardSettingBean.getStanID(),
                    startDate, endDate, number1, number2, commId);
        }

    }

    @Override
    public void setDueAmount(List<ReportDealServiceCalcFeeBean> lis) {
        // Only the first result item is used. Its due amount is formatted to two decimals, and a
        // zero result is shown as an empty field: 0 becomes "0.00" and is shown blank, while
        // 45.678 becomes 45.68.
        if (lis == null) {
            lis = new ArrayList<>();
        }
        if (lis.size() != 0) {
            ReportDealServiceCalcFeeBean part = lis.get(0);
            if (part != null) {
                String formatArmount = String.format(Locale.CHINESE, "%.2f", part.getDueAmount());

                mView.setEtDueAmountText("0.00".equals(formatArmount) ? "" : formatArmount);

            }
        }
    }

    @Override
    public void add(String billingTime, String billingDate, String memo, String dueAmount) {


        // Saving needs a project and then a standard, checked in that order.
        if (mReportServiceFeeProjectBean == null) {
            mView.showMsg("请先选择费用项目");
            return;
        }
        if (mReportFeeStandardSettingBean == null) {
            mView.showMsg("请先选择费用标准");
            return;
        }
        // A blank amount becomes "0", so it fails the positive-amount check below.
        if (AppUtils.isBlank(dueAmount)) {//计算金额/欠费金额
            dueAmount = "0";
        }
        try {
            amount = Double.parseDouble(dueAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Zero or negative amounts are rejected; for example, an input of "0.00" parses to 0 and
        // shows the message.
        if (amount <= 0) {//计算金额/欠费金额
            mView.showMsg("收费金额不能为0");
            return;
        }


        // A blank billing time or date falls back to the values captured at construction. Blank
        // start and end dates fall back to the full date-time value, not the date-only one. The
        // due amount is sent as the typed string, not the parsed number.
        mView.addServiceFee(
                custId,
                mReportFeeStandardSettingBean.getCostID(),
                roomId,
                mReportFeeStandardSettingBean.getStanID(),
                mReportFeeStandardSettingBean.getCorpStanID(),
                AppUtils.isBlank(billingTime) ? dataTime : billingTime,
                AppUtils.isBlank(billingDate) ? dataMoonTime : billingDate,

                AppUtils.isBlank(startDate) ? dataTime : startDate,
                AppUtils.isBlank(endDate) ? dataTime : endDate,

                number1,
                number2,
                isYesOrNo ? 1 : 0,
                incidentId,
                memo,
                dueAmount
        );
    }

    @Override
    public void Result() {
        // Called after a successful save; it reports the amount parsed by add to the view and
        // closes the screen after 1000 ms.
        mView.showMsg("添加成功");
        mView.result(amount);
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000);
    }

    @Override
    public void getFeeProject() {
        mView.getFeeProject();
    }

    @Override
    public void toFeeProjectSelect() {
        mView.toFeeProjectSelect();
    }

    @Override
    public void setServiceFeeProject(ReportServiceFeeProjectBean ReportServiceFeeProjectBean) {
        if (ReportServiceFeeProjectBean == null) {
            return;
        }
        // A null project is ignored. Otherwise the old standard and its fields are cleared before
        // the new project is stored, and the view then loads standards for the project's cost ID.
        onSelectStandard(null);
        mReportServiceFeeProjectBean = ReportServiceFeeProjectBean;
        mView.setTvServiceFeeProjectText(ReportServiceFeeProjectBean.getCostName() + "(点击重选)");
        mView.getFeeStandardSetting(custId, roomId, ReportServiceFeeProjectBean.getCostID(), commId);
    }

}
