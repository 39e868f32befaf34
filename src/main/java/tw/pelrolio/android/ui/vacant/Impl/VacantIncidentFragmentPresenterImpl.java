/*
 * Lists the incidents recorded for a task point and starts the public report for a vacant or
 * decoration room. init takes the current user from the user store and reads the room, region and
 * task-point id from the bundle. isVacant then picks both which room bean and which stored
 * unqualified summary are used. The summary is written by the object list's inspection step. A
 * value meaning more than five items sends the user to a dialog instead of straight to the report.
 */
package tw.pelrolio.android.ui.vacant.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.vacant.Contract.VacantIncidentFragmentContract;
import tw.pelrolio.android.ui.vacant.VacantObjectActivity;
import tw.pelrolio.android.util.AppUtils;

public class VacantIncidentFragmentPresenterImpl implements VacantIncidentFragmentContract.VacantIncidentFragmentPresenter {
    private VacantIncidentFragmentContract.VacantIncidentFragmentView mView;
    private UserDao mUserModel;
    private boolean isVacant;
    private long mRegionalID;
    private String mRegionalPlace;
    private DecorateRoomBean mDecorateRoomBean;
    private VacantRoomBean.RoomsBean mRoomBean;
    private String mTpId;
    private UserInfo mUserInfo;

    public VacantIncidentFragmentPresenterImpl(VacantIncidentFragmentContract.VacantIncidentFragmentView mView) {
        this.mView = mView;
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mView.initListener();

        // Read once here. If it is null, the report is sent without a contact name or phone.
        mUserInfo =mUserModel.getUserInfo();

        isVacant = bundle.getBoolean(DecorateRegisterActivity.isVacant,false);
        mRegionalID = bundle.getLong(DecorateRegisterActivity.RegionalID);
        mRegionalPlace = bundle.getString(DecorateRegisterActivity.RegionalPlace);
        mTpId = bundle.getString(DecorateRegisterActivity.mTpId);
        mDecorateRoomBean = (DecorateRoomBean) bundle.getSerializable(DecorateRegisterActivity.mDecorateRoomBean);
        mRoomBean = (VacantRoomBean.RoomsBean) bundle.getSerializable(VacantObjectActivity.mVacantRoom);
        // Only the task-point id is checked; the region and room values are used as read.
        if(AppUtils.isBlank(mTpId)){
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
        }
    }

    @Override
    public void initData() {
        mView.getTaskPointIncidents(mTpId);
    }

    @Override
    public void setIncidentList(List<PointIncident> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        mView.setNoContentVisible(list.size() == 0?View.VISIBLE:View.GONE);
        mView.setList(list);
    }

    @Override
    public void toReportPublicActivity() {
        String unQualifiesString ="";
        if(isVacant){
            unQualifiesString = AppConfig.getInstance().getVacantUnQualifiesString();
        }else {
            unQualifiesString = AppConfig.getInstance().getDecorateUnQualifiesString();
        }
        // VacantObjectFragmentPresenterImpl stores this marker when more than five objects are
        // abnormal, and the dialog then replaces the direct jump. Any other value, blank included,
        // is passed on to the report.
        if(!AppUtils.isBlank(unQualifiesString) && unQualifiesString.equals("超过5项")){
            mView.showDialog();
        }else{
            toReportPublicActivity(unQualifiesString);
        }
    }


    @Override
    public void toReportPublicActivity(String unQualifiesString) {
        RoomSignBean roomBean = new RoomSignBean();
        // The room id, customer id and name come from the vacant room bean in vacant mode and from
        // the decoration room bean otherwise. The customer id is sent as a string.
        if(isVacant){
            roomBean.setRoomID(mRoomBean.getPointId());
            roomBean.setCustID(String.valueOf(mRoomBean.getCustID()));
            roomBean.setRoomName(mRoomBean.getPointName());
        }else{
            roomBean.setRoomID(mDecorateRoomBean.getPointId());
            roomBean.setCustID(String.valueOf(mDecorateRoomBean.getCustID()));
            roomBean.setRoomName(mDecorateRoomBean.getPointName());
        }
        if(mUserInfo!=null){
            roomBean.setCustName(mUserInfo.getUserName());
            roomBean.setMobilePhone(mUserInfo.getMobileTel());
        }
        // The region id is passed as text, and the third argument is always empty.
        mView.toReportPublicActivity(String.valueOf(mRegionalID),
                mRegionalPlace,
                "",
                unQualifiesString,
                roomBean);
    }

    @Override
    public void saveIncident(PointIncident data) {
        // Only the incident id is sent, together with the task-point id; the record's other fields
        // are not used.
        mView.getSavePointIncident(mTpId,data.getIncidentID());
    }
}
