/*
 * Lists the incidents recorded for one task and room and starts the reporting flow for them. init
 * reads the task, room, customer and detail ids plus the current user, and closes the screen after
 * one second if the task or room id is blank. Reporting pre-fills a room-sign bean from those ids
 * and from the user's name and phone. saveIncident asks the view to save an incident against the
 * current task, room and detail.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Visit.Contract.IncidentContract;
import tw.pelrolio.android.util.AppUtils;

public class IncidentPresenterImpl implements IncidentContract.IncidentPresenter {

    private IncidentContract.IncidentView mView;
    private UserDao mUserModel;
    private String mTaskId, mRoomId, mRoomName, mCustId, mDetailID;
    private UserInfo mUserInfo;

    public IncidentPresenterImpl(IncidentContract.IncidentView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mView.initListener();
        // Read once here, so toReportPublicActivity uses this snapshot rather than any later
        // change to the stored user.
        mUserInfo = mUserModel.getUserInfo();
        mTaskId = bundle.getString("mTaskId");
        mRoomId = bundle.getString("mRoomID");
        mRoomName = bundle.getString("mRoomName");
        mCustId = bundle.getString("CustID");
        mDetailID = bundle.getString("mDetailID");
        if (AppUtils.isBlank(mTaskId)
                || AppUtils.isBlank(mRoomId)
                ) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void initData() {
        mView.getIncidentList(mTaskId, mRoomId);
    }

    @Override
    public void setIncidentList(List<PointIncident> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A null list is replaced with an empty one, so an empty result shows the no-content view.
        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        mView.setList(list);
    }

    @Override
    public void toReportPublicActivity() {
        String qIncidentName = "";
        if (!AppUtils.isBlank(qIncidentName) && qIncidentName.equals("超过5项")) {
            mView.showDialog();
        } else {
            toReportPublicActivity("");
        }

    }

    @Override
    public void toReportPublicActivity(String value) {
        RoomSignBean bean = new RoomSignBean();
        bean.setRoomID(mRoomId);
        bean.setCustID(mCustId);
        bean.setRoomName(mRoomName);
        // Without user info the bean keeps only the room id, customer id and room name; the name
        // and phone stay unset.
        if (mUserInfo != null) {
            bean.setCustName(mUserInfo.getUserName());
            bean.setMobilePhone(mUserInfo.getMobileTel());
        }
        // The first three arguments are passed as empty strings, and value goes in the fourth
        // position.
        mView.toReportPublicActivity(
                "",
                "",
                "",
                value,
                bean);
    }


    @Override
    public void saveIncident(PointIncident incident) {
        // A null incident is ignored without any feedback.
        if (incident != null) {
            mView.getSavePointIncident(mTaskId, mRoomId, incident.getIncidentID(), mDetailID);
        }
    }
}
