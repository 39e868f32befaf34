package tw.pelrolio.android.ui.Visit.Contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.ObjectUserBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理登记>
 */
public interface VisitRegisterContract {
    interface VisitRegisterView extends BaseView {
        void initActionBar();

        /**
         * Takes all hold entries plus the selected ones as an ArrayList.
         */
        void showObjectDialog(List<ObjectUserBean.HoldInfo> typeList, ArrayList<ObjectUserBean.HoldInfo> titleList);

        void setTvBespeakObjectText(String text);

        void setTvBespeakUserText(String text);

        void setTvTimeText(String text);

        void setTvStateText(String text);

        void setTvMobileText(String text);

        void setTvRoomSignText(String text);

        void getObjectList(String custId, String roomId);

        void getUserList(String mTaskId, String mRoomID);

        /**
         * Takes all register users plus the selected ones.
         */
        void showUserDialog(List<RegisterUserBean> typeList, List<RegisterUserBean> titleList);

        void getWayList();

        void showWayDialog(List<VisitWayBean> typeList, List<VisitWayBean> titleList);

        void initRecycleView();

        void initListener();

        /**
         * The visit way IID and name come last, as in BespeakVisitContract; the screen does not
         * pass them on.
         */
        void toVisitUserRegisterActivity(String mTaskId, String mRoomID, String mRoomName, String mCustID, String mCustName, String mDetailID, String mPhone, String mVisitWayID, String mVisitWay);

        /**
         * The record IID (empty when new), task id, room id, phone, appointment user code,
         * appointment object, appointment time and visit way IIDs.
         */
        void toSave(String iid, String taskId, String roomId, String mobile, String appointmentUser, String appointmentObject, String appointmentTime, String visitWay);

        void exit();
    }

    interface VisitRegisterPresenter {
        void init(Intent intent);

        void setObjectList(ObjectUserBean objectUserBean);

        void setUserList(List<RegisterUserBean> register_users);

        void showObjectDialog();

        void showUserDialog();

        void onSelectObject(List<ObjectUserBean.HoldInfo> list);

        void onSelectUser(List<RegisterUserBean> list);

        void setWayList(List<VisitWayBean> entity);

        void showWayDialog();

        void onSelectWay(List<VisitWayBean> list);

        /**
         * The presenter's save takes only the appointment object, phone and time from the screen.
         */
        void toSave(String object, String phone, String time);

        void toVisitUserRegisterActivity();
    }
}
