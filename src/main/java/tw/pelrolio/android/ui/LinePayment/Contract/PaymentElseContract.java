/*
 * Declares the view and presenter for entering a miscellaneous charge and paying it. The view
 * exposes fetch methods for rooms, user names and fee standards, plus setters for each form field
 * and dialogs for choosing items. The presenter exposes matching setters that receive fetched
 * lists and chosen items, and toPay and toPaymentActivity for submitting.
 */
package tw.pelrolio.android.ui.LinePayment.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

public interface PaymentElseContract {
    interface PaymentElseView {
        void initListener();

        void setTvRoomText(String mbName);

        void showRoomDialog();

        /**
         * Takes a fee ID, whereas the presenter's getGetRoomList has no parameters.
         */
        void getGetRoomList(String feeID);

        void setRoomList(List<RoomBean> roomBeanList);

        void showMsg(String message);

        void setTvUserNameText(String mpName);

        void showUserNameDialog();

        void getGetUserNameList();

        void setUserNameList(List<UserNameBean> userNameBeanList);

        void setTvFeeDateText(String feeDate);

        void setTvFeeStartDateText(String feeSDate);

        void setTvTvFeeEndDateText(String feeEDate);

        void getFeeStandardSettingList(String fTID);

        void setEtServiceFeeChargeCalcText(String formulaCharge);

        void setEtServiceFeeStandardFormulaText(String formulaStandard);

        void setTvAmount(String amount);

        void getFeeStandardSetting(String fTID);

        void showSelectStandard(List<ReportFeeStandardSettingBean> projectSettingBeanList);

        void setTvServiceFeeStandardText(String feeName);

        /**
         * Controls whether the due-amount field can be edited, separately from filling its text
         * through setEtDueAmountText.
         */
        void setEtDueAmountEnable(boolean enable);

        void setTvServiceFeeProjectText(String serviceFeeName);

        /**
         * Opens project selection with the current project name and start date as strings.
         */
        void toFeeProjectSelect(String projectName, String startDate);

        void toPaymentActivity(String feesId, String roomId, String custId);

        void setEtDueAmountText(String dueAmount);

        void setTvShouldFeeDateText(String dueDate);

        /**
         * Carries every field of a new charge as strings: the room, customer, cost and standard
         * IDs, then the start, end, charge and due dates, the due amount and a remark.
         */
        void postAddCost(String roomId, String custId, String costId, String stanId,
                         String feeStartDate, String feeEndDate, String feeDate, String shouldFeeDate, String dueAmount, String remark);

        void setTvFeeEndDateText(String endDate);
    }

    interface PaymentElsePresenter {
        void init();

        void getGetRoomList();

        void selectRoom(List<RoomBean> roomBeanList);

        /**
         * Takes the display name mbName alongside the list, while the view's setRoomList takes
         * only the list.
         */
        void setRoomList(List<RoomBean> roomBeanList, String mbName);

        void getUserNameList();

        void selectUserName(List<UserNameBean> userNameBeanList);

        void setUserNameList(List<UserNameBean> userNameBeanList);

        void setFeeStandardSettingList(List<ReportFeeStandardSettingBean> projectSettingBeanList);

        void showSelectStandard();

        /**
         * Receives one standard picked from the list the view displayed through
         * showSelectStandard.
         */
        void onSelectStandard(ReportFeeStandardSettingBean projectSettingBean);

        void setServiceFeeProject(ReportServiceFeeProjectBean projectBean);

        void toFeeProjectSelect();

        void setAmount(String amount);

        /**
         * toPay receives only the form fields. roomId, custId, costId and stanId, which
         * postAddCost also needs, are not among its parameters.
         */
        void toPay(String feeStartDate, String feeEndDate, String feeDate, String shouldFeeDate,
                   String dueAmount, String remark);

        /**
         * Only feesId is passed here. The view's method also takes roomId and custId.
         */
        void toPaymentActivity(String feesId);

        void setStandardSettingList(List<ReportFeeStandardSettingBean> standardSettingBean);
    }
}
