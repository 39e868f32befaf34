/*
 * Backs the add-a-fee form. The user picks rooms and customers, then a service fee project, then a
 * fee standard, and finally submits a due amount. The room and customer picks are stored in
 * mRoomId and mCustID, which toFeeProjectSelect, toPay and toPaymentActivity read. Choosing a
 * project asks the view for standards, and the answer arrives at setFeeStandardSettingList. An
 * empty answer starts a second lookup whose answer arrives at setStandardSettingList. A list with
 * exactly one standard is applied at once through onSelectStandard, which also decides whether the
 * due amount is editable.
 */
package tw.pelrolio.android.ui.LinePayment.Presenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.LinePayment.Contract.PaymentElseContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PaymentElsePresenterImpl implements PaymentElseContract.PaymentElsePresenter {
    private PaymentElseContract.PaymentElseView mView;
    //当前房屋选中的custID
    private String mCustID;
    //当前选中房屋的RoomID
    private String mRoomId;

    /**
     * Holds the standard applied by the last non-null onSelectStandard call. Its StanID goes into
     * toPay, and it is reset to null whenever a new project is chosen.
     */
    private ReportFeeStandardSettingBean mReportFeeStandardSettingBean;

    /**
     * Holds the project set by setServiceFeeProject. Its CostID is reused for the second standard
     * lookup when the first list comes back empty.
     */
    private ReportServiceFeeProjectBean mReportServiceFeeProjectBean;

    /**
     * Holds the latest standard list from either lookup. Its size decides auto-selection, whether
     * the picker opens, and whether the standard text gets the reselect hint.
     */
    private List<ReportFeeStandardSettingBean> mSettingList;

    private boolean isCanEditDueAmount;

    public PaymentElsePresenterImpl(PaymentElseContract.PaymentElseView mView) {
        this.mView = mView;
        // mCustID starts as an empty string so the equals comparison in selectUserName works
        // before any room has been chosen.
        mCustID = "";
    }

    @Override
    public void init() {
        mView.initListener();
        initData();
    }

    private void initData() {
        String startDate = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        // The start is now and the end is now plus 1000 ms, both in the same pattern. The end
        // value also fills the fee date and the should-fee date.
        String endDate = DateUtils.formatMillis(System.currentTimeMillis() + 1000l, "yyyy-MM-dd HH:mm:ss");
        mView.setTvFeeStartDateText(startDate);
        mView.setTvTvFeeEndDateText(endDate);
        mView.setTvFeeDateText(endDate);
        mView.setTvShouldFeeDateText(endDate);
    }


    @Override
    public void getGetRoomList() {
        mView.showRoomDialog();
        // An empty query asks for every room. The answer reaches setRoomList with a blank query,
        // which only fills the dialog opened here.
        mView.getGetRoomList("");
    }

    @Override
    public void getUserNameList() {
        mView.showUserNameDialog();
        mView.getGetUserNameList();
    }

    @Override
    public void selectRoom(List<RoomBean> roomSelectList) {
        // A null list is treated as empty, which clears both ids and both texts.
        if (roomSelectList == null) {
            roomSelectList = new ArrayList<>();
        }
        mRoomId = "";
        mCustID = "";
        String roomText = "";
        String custNameText = "";

        for (int i = 0; i < roomSelectList.size(); i++) {
            RoomBean roomBean = roomSelectList.get(i);
            if (roomBean != null) {
                mRoomId += String.valueOf(roomBean.getRoomID());
                // Room ids build up joined by commas, so rooms 5 and 7 give "5,7". Customer ids
                // build up in mCustID the same way.
                mCustID += String.valueOf(roomBean.getCustID());
                roomText += roomBean.getRoomSign();
                custNameText += roomBean.getCustName();
                if (i != roomSelectList.size() - 1) {
                    mRoomId = mRoomId + ",";
                    mCustID = mCustID + ",";
                    roomText = roomText + ",";
                    custNameText = custNameText + ",";
                }
            }
        }
        mView.setTvRoomText(roomText);
        mView.setTvUserNameText(custNameText);
    }

    @Override
    public void setRoomList(List<RoomBean> roomSelectList, String queryString) {
        // A blank query means a full listing for the dialog. With a query, a single room is taken
        // directly, replacing both ids and the room text but not the customer text. Several rooms
        // reopen the dialog, and an empty or null result changes nothing.
        if (AppUtils.isBlank(queryString)) {
            mView.setRoomList(roomSelectList);
        } else if (roomSelectList != null && roomSelectList.size() == 1) {
            RoomBean roomBean = roomSelectList.get(0);
            mCustID = String.valueOf(roomBean.getCustID());
            mRoomId = String.valueOf(roomBean.getRoomID());
            mView.setTvRoomText(roomBean.getRoomSign());
        } else if (roomSelectList != null && roomSelectList.size() > 1) {
            mView.showRoomDialog();
            mView.setRoomList(roomSelectList);
        }
    }

    @Override
    public void selectUserName(List<UserNameBean> userNameSelectList) {
        if (userNameSelectList == null) {
            userNameSelectList = new ArrayList<>();
        }
        String customIDs = "";
        String customNames = "";

        for (int i = 0; i < userNameSelectList.size(); i++) {
            UserNameBean userNameBean = userNameSelectList.get(i);
            if (userNameBean != null) {
                customIDs = customIDs + userNameBean.getCustID();
                customNames = customNames + userNameBean.getCustName();
                if (i != userNameSelectList.size() - 1) {
                    customIDs = customIDs + ",";
                    customNames = customNames + ",";
                }
            }
        }

        mView.setTvUserNameText(customNames);
        // mCustID is compared with the joined ids so rooms are reloaded only on a change. For
        // example, if mCustID is "4" and the user picks customers 4 and 9, "4,9" differs and rooms
        // for "4,9" are requested. mCustID itself changes only when those rooms come back.
        if (!mCustID.equals(customIDs)) {
            mView.getGetRoomList(customIDs);
        }
    }

    @Override
    public void setUserNameList(List<UserNameBean> beanList) {
        mView.setUserNameList(beanList);
    }

    @Override
    public void toFeeProjectSelect() {
        if (AppUtils.isBlank(mRoomId) || AppUtils.isBlank(mCustID)) {
            mView.showMsg("请选择房屋和客户");
        } else {
            mView.toFeeProjectSelect(mRoomId, mCustID);
        }
    }

    @Override
    public void showSelectStandard() {
        // With exactly one standard nothing opens, because that entry was already applied when the
        // list arrived.
        if (mSettingList == null || mSettingList.size() == 0) {
            mView.showMsg("没有标准可以选择");
        } else if (mSettingList.size() == 1) {

        } else {
            mView.showSelectStandard(mSettingList);
        }
    }

    @Override
    public void setServiceFeeProject(ReportServiceFeeProjectBean reportServiceFeeProjectBean) {
        // A null project is ignored, so the earlier project, standard and fields stay as they
        // were.
        if (reportServiceFeeProjectBean != null) {
            // onSelectStandard(null) blanks the standard fields and locks the due amount before
            // the new project's standards are fetched. The stored standard bean is cleared.
            onSelectStandard(null);
            mReportFeeStandardSettingBean = null;

            mReportServiceFeeProjectBean = reportServiceFeeProjectBean;
            mView.setTvServiceFeeProjectText(reportServiceFeeProjectBean.getCostName() + "(点击重选)");
            mView.getFeeStandardSetting(reportServiceFeeProjectBean.getCostID());
        }
    }

    @Override
    public void setFeeStandardSettingList(List<ReportFeeStandardSettingBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        mSettingList = beanList;

        // An empty list starts the second lookup by the project's CostID, whose answer reaches
        // setStandardSettingList. This relies on mReportServiceFeeProjectBean, which
        // setServiceFeeProject sets before asking. Lists of two or more wait for the user to open
        // the picker.
        if (mSettingList.size() == 0) {
            mView.getFeeStandardSettingList(mReportServiceFeeProjectBean.getCostID());
        } else if (mSettingList.size() == 1) {
            onSelectStandard(beanList.get(0));
        }
    }

    @Override
    public void setStandardSettingList(List<ReportFeeStandardSettingBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        mSettingList = beanList;

        // The second lookup ends the chain: an empty answer only shows a prompt.
        if (beanList.size() == 0) {
            mView.showMsg("没有标准可以选择");
        } else {
            Log.d("添加收费测试", "004");
            if (mSettingList.size() == 1) {
                onSelectStandard(beanList.get(0));
            }
        }

    }

    @Override
    public void onSelectStandard(ReportFeeStandardSettingBean bean) {
        // Every call first blanks the standard fields and locks the due amount, so passing null
        // just clears the form.
        mView.setTvServiceFeeStandardText("");
        mView.setEtServiceFeeStandardFormulaText("");
        mView.setEtServiceFeeChargeCalcText("");
        mView.setEtDueAmountText("");
        mView.setEtDueAmountEnable(false);

        if (bean != null) {
            mReportFeeStandardSettingBean = bean;
            // The reselect hint appears only when the list holds more than one standard.
            boolean isReSelect = mSettingList == null || mSettingList.size() == 1 ? false : true;

            mView.setTvServiceFeeStandardText(bean.getStanName() + (isReSelect ? "(点击重选)" : ""));
            mView.setEtServiceFeeStandardFormulaText(bean.getStanFormulaName());
            mView.setEtServiceFeeChargeCalcText(String.valueOf(bean.getChargeCycle()));

            // The formula is matched by comparing each enum constant's toString with the bean's
            // formula string. Only a management-fee formula unlocks the due amount, and a fixed
            // formula clears the start and end date texts. The other formulas leave the due amount
            // blank and locked.
            if (ReportFeeStandardSettingBean.StanFormulaEnum.PriceAmount.toString().equals(bean.getStanFormula())) {
                //单价*面积

            } else if (ReportFeeStandardSettingBean.StanFormulaEnum.ManageFees.toString().equals(bean.getStanFormula())) {
                //管理费
                mView.setEtDueAmountText("");
                mView.setEtDueAmountEnable(true);
                isCanEditDueAmount = true;

            } else if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(bean.getStanFormula())) {
                //固定
                mView.setTvFeeStartDateText("");
                mView.setTvFeeEndDateText("");
            } else if (ReportFeeStandardSettingBean.StanFormulaEnum.BuildAreaAmount.toString().equals(bean.getStanFormula())) {
                //建筑面积*金额
            }
        }

    }

    @Override
    public void toPay(String feeStartDate, String feeEndDate, String feeDate, String shouldFeeDate, String dueAmount, String remark) {
        // Apart from room and customer, only dueAmount is required. The project and standard ids
        // fall back to "" when none was chosen.
        if (AppUtils.isBlank(mRoomId) || AppUtils.isBlank(mCustID)) {
            mView.showMsg("请选择房屋和客户");
        } else if (AppUtils.isBlank(dueAmount)) {
            mView.showMsg("收费金额为空");
        } else {
            mView.postAddCost(mRoomId, mCustID,
                    mReportServiceFeeProjectBean == null ? "" : mReportServiceFeeProjectBean.getCostID(),
                    mReportFeeStandardSettingBean == null ? "" : mReportFeeStandardSettingBean.getStanID(), feeStartDate,
                    feeEndDate, feeDate, shouldFeeDate, dueAmount, remark);
        }
    }

    @Override
    public void toPaymentActivity(String mFeeID) {
        mView.toPaymentActivity(mFeeID, mRoomId, mCustID);
    }

    @Override
    public void setAmount(String amount) {
        mView.setTvAmount(amount + " 元");
    }
}
