/*
 * Declares the view and presenter for looking up past payments. The view fetches rooms and user
 * names, and the presenter receives them as lists and has them shown as labels. The presenter's
 * getSearch takes only a date range. The view's getHistoryList also needs house and fee IDs, and
 * its setHistoryList fills the list view.
 */
package tw.pelrolio.android.ui.LinePayment.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;

public interface PaymentHistoryContract {
    interface PaymentHistoryView {
        void initListener();

        void setTvRoomText(String mbName);

        void showRoomDialog();

        void getGetRoomList(String feeID);

        void setRoomList(List<RoomBean> roomBeanList);

        void showMsg(String message);

        void setTvUserNameText(String mpName);

        void showUserNameDialog();

        void getGetUserNameList();

        void setUserNameList(List<UserNameBean> userNameBeanList);

        void getHistoryList(String houseID, String feeID, String startDate, String endDate);

        void initRecycleView();

        void setHistoryList(List<PaymentHistoryBean> paymentHistoryBeanList);

    }

    interface PaymentHistoryPresenter {
        void init();

        void getGetRoomList();

        void selectRoom(List<RoomBean> roomBeanList);

        void setRoomList(List<RoomBean> roomBeanList, String mbName);

        void getUserNameList();

        void selectUserName(List<UserNameBean> userNameBeanList);

        void setUserNameList(List<UserNameBean> userNameBeanList);

        void getSearch(String startDate, String endDate);

        /**
         * Hands loaded history records to the presenter, which has the same signature as the
         * view's display setter.
         */
        void setHistoryList(List<PaymentHistoryBean> paymentHistoryBeanList);
    }
}
