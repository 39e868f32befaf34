/*
 * Backs the payment history search. The user picks rooms and customers, then a date range, and the
 * view loads the matching records. mRoomId and mCustID carry the current selection from the room
 * and customer methods to getSearch. The room and customer logic works the same way as in the
 * add-a-fee presenter.
 */
package tw.pelrolio.android.ui.LinePayment.Presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.ui.LinePayment.Contract.PaymentHistoryContract;
import tw.pelrolio.android.util.AppUtils;

public class PaymentHistoryPresenterImpl implements PaymentHistoryContract.PaymentHistoryPresenter {
    private PaymentHistoryContract.PaymentHistoryView mView;

    //当前房屋选中的custID
    private String mCustID;
    //当前选中房屋的RoomID
    private String mRoomId;

    public PaymentHistoryPresenterImpl(PaymentHistoryContract.PaymentHistoryView mView) {
        this.mView = mView;
        // mCustID starts empty so selectUserName can compare against it before any room is picked.
        mCustID = "";
    }

    @Override
    public void init() {
        mView.initRecycleView();
        mView.initListener();
    }

    @Override
    public void getGetRoomList() {
        mView.showRoomDialog();
        // An empty query lists all rooms. The result returns through setRoomList with a blank
        // query and only fills the dialog.
        mView.getGetRoomList("");
    }

    @Override
    public void selectRoom(List<RoomBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        // Room ids and customer ids are joined by commas. A null or empty list clears both.
        mRoomId = "";
        mCustID = "";
        String roomText = "";
        String custNameText = "";

        for (int i = 0; i < beanList.size(); i++) {
            RoomBean roomBean = beanList.get(i);
            if (roomBean != null) {
                mRoomId += String.valueOf(roomBean.getRoomID());
                mCustID += String.valueOf(roomBean.getCustID());
                roomText += roomBean.getRoomSign();
                custNameText += roomBean.getCustName();
                if (i != beanList.size() - 1) {
                    mRoomId = mRoomId + ",";
                    mCustID = mCustID + ",";
                    roomText = roomText + ",";
                    custNameText = custNameText + ",";
                }
            }
        }
        // The customer names shown come from the chosen rooms and replace any earlier customer
        // text.
        mView.setTvRoomText(roomText);
        mView.setTvUserNameText(custNameText);
    }

    @Override
    public void setRoomList(List<RoomBean> beanList, String queryString) {
        // With a non-blank query, a single room is selected directly, setting both ids and the
        // room text but not the customer text. Several rooms reopen the dialog, and none changes
        // nothing.
        if (AppUtils.isBlank(queryString)) {
            mView.setRoomList(beanList);
        } else if (beanList != null && beanList.size() == 1) {
            RoomBean roomBean = beanList.get(0);
            mCustID = String.valueOf(roomBean.getCustID());
            mRoomId = String.valueOf(roomBean.getRoomID());
            mView.setTvRoomText(roomBean.getRoomSign());
        } else if (beanList != null && beanList.size() > 1) {
            mView.showRoomDialog();
            mView.setRoomList(beanList);
        }
    }

    @Override
    public void getUserNameList() {
        mView.showUserNameDialog();
        mView.getGetUserNameList();
    }

    @Override
    public void setUserNameList(List<UserNameBean> beanList) {
        mView.setUserNameList(beanList);
    }

    @Override
    public void selectUserName(List<UserNameBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        String customIDs = "";
        String customNames = "";

        for (int i = 0; i < beanList.size(); i++) {
            UserNameBean userNameBean = beanList.get(i);
            if (userNameBean != null) {
                customIDs = customIDs + userNameBean.getCustID();
                customNames = customNames + userNameBean.getCustName();
                if (i != beanList.size() - 1) {
                    customIDs = customIDs + ",";
                    customNames = customNames + ",";
                }
            }
        }

        mView.setTvUserNameText(customNames);
        // Rooms are reloaded only when the chosen customer ids differ from mCustID. For example,
        // if mCustID is "3" and the user picks customers 3 and 5, "3,5" differs and rooms for
        // "3,5" are requested. mCustID updates only once those rooms are chosen.
        if (!mCustID.equals(customIDs)) {
            mView.getGetRoomList(customIDs);
        }
    }

    @Override
    public void getSearch(String startDate, String endDate) {
        // The checks run in the order room, customer, start, end, and only the first missing value
        // is reported. The order of the two dates is not checked.
        if (AppUtils.isBlank(mRoomId)) {
            mView.showMsg("请选择房屋");
        } else if (AppUtils.isBlank(mCustID)) {
            mView.showMsg("请选择客户");
        } else if (AppUtils.isBlank(startDate)) {
            mView.showMsg("请选择开始时间");
        } else if (AppUtils.isBlank(endDate)) {
            mView.showMsg("请选择结束时间");
        } else {
            mView.getHistoryList(mRoomId, mCustID, startDate, endDate);
        }
    }

    @Override
    public void setHistoryList(List<PaymentHistoryBean> beanList) {
        mView.setHistoryList(beanList);
    }
}
