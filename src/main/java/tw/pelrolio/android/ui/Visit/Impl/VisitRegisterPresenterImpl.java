/*
 * Runs a screen that registers a new return-visit booking for a room or edits an existing one.
 * init picks the mode from the intent and checks the matching bean: a BespeakVisitBean in edit
 * mode, a RoomsBean otherwise. Every later ID lookup reads whichever bean fits that mode. Each of
 * the three pick-lists is fetched only on its first dialog request: the view loads the data and
 * passes it back through a setter, which caches it and reopens the dialog. Each selection callback
 * turns the chosen items into comma-joined display text, and keeps the user codes and visit-way
 * IIDs in fields that toSave checks before handing everything to the view.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.bean.Visit.ObjectUserBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.Visit.Contract.VisitRegisterContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * 回访登记
 */

public class VisitRegisterPresenterImpl implements VisitRegisterContract.VisitRegisterPresenter{

    /**
     * Receives messages, text updates and navigation, and is asked to fetch the user, object and
     * way lists that later arrive through the setters.
     */
    private VisitRegisterContract.VisitRegisterView mView;
    /**
     * Read only in new mode, to default the booking user to the logged-in user.
     */
    private UserDao mUserModel;

    /**
     * True when editing. After init returns normally, the bean for this mode is non-null, and the
     * ternaries below rely on that.
     */
    private boolean mAlter;
    private String mTaskId;
    private BespeakVisitBean mVisitBean;
    private UnVisitBean.RoomsBean mRoomsBean;
    /**
     * All three lists stay null until their setter runs. A setter always stores a non-null list,
     * so each dialog's data is fetched at most once per presenter.
     */
    private List<RegisterUserBean> mUserList;
    private List<ObjectUserBean.HoldInfo> mObjectList;
    private List<VisitWayBean> mWayList;
    /**
     * Comma-joined user codes of the chosen booking users. A blank value stops toSave.
     */
    private String mUserCode;
    /**
     * Comma-joined IIDs of the chosen visit ways. It stays null in new mode until a way is picked,
     * so toSave rejects it.
     */
    private String mWayIID;

    public VisitRegisterPresenterImpl(VisitRegisterContract.VisitRegisterView view) {
        this.mView = view;
        // The fully qualified name is needed because the imported UserDao has the same simple
        // name; the singleton is held through the imported type.
        mUserModel = tw.pelrolio.android.model.impl.UserDao.getInstance();
    }

    @Override
    public void init(Intent intent) {
        // A missing extra defaults to false, so the intent must then carry a RoomsBean.
        mAlter = intent.getBooleanExtra("mAlter",false);
        mTaskId  = intent.getStringExtra("mTaskId");
        // Both beans are read whatever the mode; only the one the mode needs is checked for null.
        mVisitBean = (BespeakVisitBean) intent.getSerializableExtra("mBespeakVisitBean");
        mRoomsBean = (UnVisitBean.RoomsBean) intent.getSerializableExtra("mRoomsBean");
        if (mAlter){
            if (mVisitBean == null) {
                mView.showMsg("参数错误");
                // The exit is posted 1000 ms later so the message stays visible. init returns
                // here, so the setup below does not run.
                mView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.exit();
                    }
                }, 1000);
                return;
            }
        }else{
            if (mRoomsBean == null) {
                mView.showMsg("参数错误");
                mView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.exit();
                    }
                }, 1000);
                return;
            }
        }
        // View setup runs only after validation passes; initData comes last and fills the text
        // fields.
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
        initData();
    }

    @Override
    public void toVisitUserRegisterActivity() {
        // In new mode the room record has no booking IID or visit way, so empty strings are sent.
        // The phone comes from getMobile in edit mode and getMobilePhone otherwise.
        mView.toVisitUserRegisterActivity(mTaskId,
                String.valueOf(mAlter?mVisitBean.getRoomID() : mRoomsBean.getRoomID()),
                mAlter?mVisitBean.getRoomName():mRoomsBean.getRoomName(),
                String.valueOf(mAlter?mVisitBean.getCustID():mRoomsBean.getCustID()),
                mAlter?mVisitBean.getCustName():mRoomsBean.getCustName(),
                mAlter?mVisitBean.getIID():"",
                mAlter?mVisitBean.getMobile():mRoomsBean.getMobilePhone(),
                mAlter?mVisitBean.getVisitWayID():"",
                mAlter?mVisitBean.getVisitWay():"");
    }

    @Override
    public void showUserDialog() {
        // The first request starts a fetch; setUserList stores the result and calls back here to
        // open the dialog.
        if (mUserList == null){
            mView.getUserList(mTaskId, String.valueOf(mAlter?mVisitBean.getRoomID():mRoomsBean.getRoomID()));
        }else{
            // A new empty list goes in as the second argument each time the dialog opens.
            mView.showUserDialog(mUserList, new ArrayList<RegisterUserBean>());
        }
    }

    @Override
    public void showObjectDialog() {
        // The object lookup needs both the customer ID and the room ID of the current mode.
        if (mObjectList == null){
            mView.getObjectList(String.valueOf(mAlter?mVisitBean.getCustID():mRoomsBean.getCustID()),
                    String.valueOf(mAlter?mVisitBean.getRoomID():mRoomsBean.getRoomID()));
        }else{
            mView.showObjectDialog(mObjectList, new ArrayList<ObjectUserBean.HoldInfo>());
        }
    }

    @Override
    public void showWayDialog() {
        if (mWayList == null){
            mView.getWayList();
        }else{
            mView.showWayDialog(mWayList, new ArrayList<VisitWayBean>());
        }
    }

    @Override
    public void setUserList(List<RegisterUserBean> list) {
        // When AppUtils.isListEmpty accepts the list, an empty list is cached instead, so the callback opens the
        // dialog rather than fetching again.
        mUserList = AppUtils.isListEmpty(list)?new ArrayList<RegisterUserBean>():list;
        // 获取到预约人数据后显示预约人对话框
        showUserDialog();
    }

    @Override
    public void setObjectList(ObjectUserBean bean) {
        // A null bean leaves the list empty, which is still cached, so no later fetch happens.
        List<ObjectUserBean.HoldInfo> objs = new ArrayList<>();
        if (bean!=null){
            // The customer becomes a HoldInfo with a fixed relationship label at index 0, ahead of
            // the holders from bean.getHoldInfo().
            ObjectUserBean.CustInfo custInfo = bean.getCustInfo();
            ObjectUserBean.HoldInfo holdInfo = new ObjectUserBean.HoldInfo();
            holdInfo.setHoldName(custInfo.getCustName());
            holdInfo.setHoldMobile(custInfo.getCustMobile());
            holdInfo.setRelationShip("业主本人");
            objs.add(holdInfo);
            objs.addAll(bean.getHoldInfo());
        }
        mObjectList = objs;
        // 获取到预约对象数据后显示预约对象对话框
        showObjectDialog();
    }

    @Override
    public void setWayList(List<VisitWayBean> list) {
        // Caches the way list in the same way as setUserList, then reopens the dialog.
        mWayList = AppUtils.isListEmpty(list)?new ArrayList<VisitWayBean>():list;
        // 获取到回访方式数据后显示回访方式对话框
        showWayDialog();
    }

    @Override
    public void onSelectUser(List<RegisterUserBean> list) {
        // A null selection is treated as empty and clears the displayed names.
        if (list == null)list = new ArrayList<>();
        StringBuilder sb = new StringBuilder("");
        // This is reset on every selection, so choosing nobody leaves mUserCode empty and toSave
        // refuses to continue. Names and codes are comma joined, e.g. A and B give "A,B".
        mUserCode = "";
        if (list.size()>0){
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RegisterUserBean reg = list.get(i);
                if (reg!=null){
                    sb.append(reg.getUserName());
                    mUserCode += reg.getUserCode();
                    if (i!=size-1){
                        sb.append(",");
                        mUserCode += ",";
                    }
                }
            }
        }

        mView.setTvBespeakUserText(sb.toString());
    }

    @Override
    public void onSelectObject(List<ObjectUserBean.HoldInfo> list) {
        if (list == null)list = new ArrayList<>();
        StringBuilder sb = new StringBuilder("");
        // Mobiles are joined in step with names, e.g. X (111) and Y (222) give "X,Y" and
        // "111,222". They go only to the phone field, which toSave later receives from the caller.
        String mobiles = "";
        if (list.size()>0){
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ObjectUserBean.HoldInfo holdInfo = list.get(i);
                if (holdInfo!=null){
                    sb.append(holdInfo.getHoldName());
                    mobiles += holdInfo.getHoldMobile();
                    if (i!=size-1){
                        sb.append(",");
                        mobiles += ",";
                    }
                }
            }
        }
        mView.setTvBespeakObjectText(sb.toString());
        mView.setTvMobileText(mobiles);
    }

    @Override
    public void onSelectWay(List<VisitWayBean> list) {
        if (list == null)list = new ArrayList<>();
        StringBuilder sb = new StringBuilder("");
        StringBuilder iidSb = new StringBuilder("");
        if (list.size()>0){
            int size = list.size();
            for (int i = 0; i < size; i++) {
                VisitWayBean wayBean = list.get(i);
                if (wayBean!=null){
                    // IIDs and way names are joined in the same order, e.g. IIDs 1 and 3 give
                    // mWayIID "1,3".
                    iidSb.append(wayBean.getIID());
                    sb.append(wayBean.getVisitWay());
                    if (i!=size-1){
                        iidSb.append(",");
                        sb.append(",");
                    }
                }
            }
        }
        // Only the IIDs are kept for saving; the names go to the view.
        mWayIID = iidSb.toString();
        mView.setTvStateText(sb.toString());
    }

    @Override
    public void toSave(String object, String phone, String time) {
        // Checks run in a fixed order and stop at the first blank value, showing its message. The
        // user codes and way IIDs come from fields; the other three come from the caller's inputs.
        if (AppUtils.isBlank(mUserCode)){
            mView.showMsg("请选择预约人");
            return;
        }
        if (AppUtils.isBlank(object)){
            mView.showMsg("请输入预约对象");
            return;
        }
        if (AppUtils.isBlank(phone)){
            mView.showMsg("请输入联系电话");
            return;
        }
        if (AppUtils.isBlank(time)){
            mView.showMsg("请选择预约时间");
            return;
        }
        if (AppUtils.isBlank(mWayIID)){
            mView.showMsg("请选择拜访方式");
            return;
        }

        // The booking IID is empty in new mode; the room ID follows the mode.
        mView.toSave(
                mAlter?mVisitBean.getIID():"",
                mTaskId,
                String.valueOf(mAlter?mVisitBean.getRoomID() : mRoomsBean.getRoomID()),
                phone,
                mUserCode,
                object,
                time,
                mWayIID);
    }

    private void initData(){
        if (mAlter){
            // Edit mode preloads the stored codes, so the booking can be saved without picking
            // users or ways again.
            mUserCode = mVisitBean.getAppointmentUserCode();
            mWayIID = mVisitBean.getVisitWayID();

            mView.setTvRoomSignText(mVisitBean.getRoomName());
            mView.setTvBespeakUserText(mVisitBean.getAppointmentUserName());
            mView.setTvBespeakObjectText(mVisitBean.getAppointmentObject());
            mView.setTvMobileText(mVisitBean.getMobile());
            mView.setTvTimeText(mVisitBean.getAppointmentTime());
            mView.setTvStateText(mVisitBean.getVisitWay());
        }else{
            // New mode books the logged-in user by default, and the object and phone come from the
            // room record. Time and visit way are left blank.
            UserInfo userInfo = mUserModel.getUserInfo();
            mUserCode = userInfo.getUserCode();
            mView.setTvRoomSignText(mRoomsBean.getRoomName());
            mView.setTvBespeakUserText(userInfo.getUserName());
            mView.setTvBespeakObjectText(mRoomsBean.getCustName());
            mView.setTvMobileText(mRoomsBean.getMobilePhone());
        }
    }
}
