/*
 * Presenter for the duty register and handover form of one record. init reads the record id and
 * the on-duty flag, initData asks the view for the detail, and setDetailBean copies the record,
 * check and exception sections into the view and keeps the bean. The receiver is picked in a user
 * dialog whose list is fetched once and then cached, and the chosen codes are held in mUserCode.
 * toSave writes the form values back into the kept bean and builds one JSON string with six keys
 * for the view to save, while getHandover sends the id with the receiver codes.
 */
package tw.pelrolio.android.ui.OnDuty.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.bean.OnDuty.OnDutyDetailBean;
import tw.pelrolio.android.bean.OnDuty.RegisterBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.OnDuty.Contract.ThisRegisterContract;
import tw.pelrolio.android.util.AppUtils;

public class ThisRegisterPresenterImpl implements ThisRegisterContract.ThisRegisterPresenter {

    private ThisRegisterContract.ThisRegisterView mView;
    private String mIID;
    private OnDutyDetailBean mDetailBean;
    private List<RegisterUserBean> mUserList;
    /**
     * Holds comma-joined receiver codes. setDetailBean seeds it from the record's preselected
     * user, onSelectUser replaces it, and toSave and getHandover both read it.
     */
    private String mUserCode;
    /**
     * Starts false and is then overwritten from the "mIsOnDuty" bundle flag. It is only passed on
     * to the guide screen.
     */
    private boolean isDuty;
    public ThisRegisterPresenterImpl(ThisRegisterContract.ThisRegisterView view){
        this.mView = view;
        isDuty = false;
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mView.initListener();
        mIID = bundle.getString("mIID");
        isDuty = bundle.getBoolean("mIsOnDuty");
    }

    @Override
    public void initData() {
        mView.getDutyDetail(mIID);
    }

    @Override
    public void setDetailBean(OnDutyDetailBean bean) {
        this.mDetailBean = bean;
        OnDutyDetailBean.RecordInfoBean recordInfoBean = bean.getRecordInfo();
        // The confirmation area is hidden when the task source is 2 and shown for any other value.
        mView.setLlAffirmVisible(2 == recordInfoBean.getTaskSource() ? View.GONE : View.VISIBLE);
        mView.setTvPostNameText(recordInfoBean.getRoleName());
        mView.setTvPointNameText(recordInfoBean.getDutyPoint());
        mView.setTvUserNameText(recordInfoBean.getDutyUser());
        mView.setTvClassesNameText(recordInfoBean.getDutyShifts());
        mView.setTvStartTimeText(recordInfoBean.getBeginTime());
        mView.setTvEndTimeText(recordInfoBean.getEndTime());
        mUserCode = recordInfoBean.getUpChoiceUserCode();
        mView.setTvDownNameText(recordInfoBean.getUpChoiceUser());

        OnDutyDetailBean.CheckBean checkBean = bean.getCheckInfo();
        // The detail uses 1 for true, so any other value leaves the box unchecked.
        mView.setCbMatterCheck(1 == checkBean.getIsCheckRegister());
        mView.setCbMaterialCheck(1 == checkBean.getIsCheckMaterial());
        mView.setEdErrorText(checkBean.getTakeoverExceptionContent());

        // Two groups are built, and each one fills only its own kind of list, the first with duty
        // entries and the second with handover entries. getRegister later reads each kind from
        // whichever group holds it.
        List<RegisterBean> registerList = new ArrayList<>();
        registerList.add(new RegisterBean("值班登记信息",bean.getDutyRegister(),new ArrayList<OnDutyDetailBean.HandoverBean>()));
        registerList.add(new RegisterBean("交班登记信息",new ArrayList<OnDutyDetailBean.DutyBean>(),bean.getHandoverRegister()));
        mView.setRegisterList(registerList);

        mView.setMaterIalList(mDetailBean.getHandoverMaterial());

        OnDutyDetailBean.ExceptionBean exceptionBean = mDetailBean.getExceptionInfo();
        mView.setCbStateCheck(1 == exceptionBean.getIsNormal());
        mView.setEdContentText(exceptionBean.getHandoverExceptionContent());
    }

    @Override
    public void showUserDialog() {
        // A null list means the users were never fetched, so the view loads them and returns them
        // through setUserList, which calls back here and opens the dialog.
        if(mUserList == null){
            mView.getDownUsers();
        }else{
            mView.showUserDialog(mUserList, new ArrayList<RegisterUserBean>());
        }
    }

    @Override
    public void setUserList(List<RegisterUserBean> list) {
        // An empty or missing result is cached as an empty list rather than null, so later dialog
        // requests show it without fetching again.
        mUserList = !AppUtils.isListEmpty(list) ? list : new ArrayList<RegisterUserBean>();
        showUserDialog();
    }

    @Override
    public void onSelectUser(List<RegisterUserBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        StringBuilder sbUserName = new StringBuilder("");
        // Reset first, so an empty selection clears the receiver. Codes and names are both
        // comma-joined: codes "A" and "B" give "A,B", while the names give "x,y".
        mUserCode = "";
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RegisterUserBean bean = list.get(i);
                if (bean == null) continue;
                sbUserName.append(bean.getUserName());
                mUserCode += bean.getUserCode();
                if (i != size - 1) {
                    sbUserName.append(",");
                    mUserCode += ",";
                }
            }
        }
        mView.setTvDownNameText(sbUserName.toString());
    }

    @Override
    public void toSave(boolean isMatter, boolean isMaterial, String error, List<RegisterBean> registerList, List<OnDutyDetailBean.MaterialBean> materialList, boolean isState,String content,boolean isHandover) {
        // setDetailBean must have run first, because the check and exception sections are changed
        // in place on the kept bean and then serialised from it.
        OnDutyDetailBean.CheckBean checkBean = mDetailBean.getCheckInfo();
        checkBean.setIsCheckRegister(isMatter ? 1 : 0);
        checkBean.setIsCheckMaterial(isMaterial ? 1 : 0);
        checkBean.setTakeoverExceptionContent(AppUtils.isBlank(error) ? "" : error);

        OnDutyDetailBean.ExceptionBean exceptionBean = mDetailBean.getExceptionInfo();
        // true gives IsNormal 1 and false gives 0, the same encoding setDetailBean reads.
        exceptionBean.setIsNormal(!isState ? 0 : 1);
        exceptionBean.setHandoverExceptionContent(content);

        // The JSON is assembled by hand in this shape:
        // {"DutyRegister":[…],"HandoverRegister":[…],"HandoverMaterial":[…],"ExceptionInfo":{…},"CheckInfo":{…},"UpChoiceUser":"A,B"}.
        // The receiver codes are placed between literal quotes.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        //DutyRegister值班登记
        sb.append("\"DutyRegister\":").append(getRegister(registerList,"值班"));
        sb.append(",");
        //HandoverRegister交班登记
        sb.append("\"HandoverRegister\":").append(getRegister(registerList,"交班"));
        sb.append(",");
        //HandoverMaterial交接物资
        sb.append("\"HandoverMaterial\":").append(getMaterial(materialList));
        sb.append(",");
        //ExceptionInfo状态监测
        sb.append("\"ExceptionInfo\":").append(getExceptionInfo(mDetailBean.getExceptionInfo()));
        sb.append(",");
        //CheckInfo状态校对
        sb.append("\"CheckInfo\":").append(getCheckInfo(mDetailBean.getCheckInfo()));
        sb.append(",");
        //UpChoiceUser接收人员
        sb.append("\"UpChoiceUser\":").append("\"").append(mUserCode).append("\"");
        sb.append("}");

        mView.getSave(mIID,sb.toString(),isHandover);
    }

    @Override
    public void getHandover() {
        mView.getHandover(mIID,mUserCode);
    }

    @Override
    public void toOnDutyGuideActivity(String iid) {
        mView.toOnDutyGuideActivity(iid,isDuty);
    }

    /**
     * 获取登记结果
     */
    private String getRegister(List<RegisterBean> list, String type) {
        // Every group is scanned, and entries of the kind named by type ("值班" for duty, "交班" for
        // handover) go into one array of {"IID","Content"} objects, with blank content sent as "".
        // Null groups and null entries are skipped, and a type matching neither kind gives "[]".
        JSONArray jsonArray = new JSONArray();
        try {
            for (RegisterBean bean : list) {
                if (bean == null) continue;

                if ("值班".equals(type)) {
                    List<OnDutyDetailBean.DutyBean> dutyList = bean.getDutyList();
                    for (OnDutyDetailBean.DutyBean dutyBean : dutyList) {
                        if (dutyBean == null) continue;
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("IID", dutyBean.getIID());
                        jsonObject.put("Content", AppUtils.isBlank(dutyBean.getContent()) ? "" : dutyBean.getContent());
                        jsonArray.put(jsonObject);
                    }
                }
                if ("交班".equals(type)) {
                    List<OnDutyDetailBean.HandoverBean> handoverList = bean.getHandoverList();
                    for (OnDutyDetailBean.HandoverBean handoverBean : handoverList) {
                        if (handoverBean == null) continue;
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("IID", handoverBean.getIID());
                        jsonObject.put("Content", AppUtils.isBlank(handoverBean.getContent()) ? "" : handoverBean.getContent());
                        jsonArray.put(jsonObject);
                    }
                }
            }
        } catch (Exception e) {
            // A JSON error is only logged, and the array built so far is still returned, so the
            // caller always receives an array string.
            e.printStackTrace();
        }
        return jsonArray.toString().trim();
    }

    /**
     * 获取交接物资
     */
    private String getMaterial(List<OnDutyDetailBean.MaterialBean> list){
        // Each non-null material becomes an object with IID, TakeoverNum and IsNormal, and an
        // empty list gives "[]".
        JSONArray jsonArray = new JSONArray();
        try {
            for (OnDutyDetailBean.MaterialBean bean : list){
                if (bean == null)continue;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("IID",bean.getIID());
                jsonObject.put("TakeoverNum",bean.getTakeoverNum());
                jsonObject.put("IsNormal",bean.getIsNormal());
                jsonArray.put(jsonObject);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonArray.toString().trim();
    }

    /**
     * 获取状态监测
     */
    private String getExceptionInfo(OnDutyDetailBean.ExceptionBean bean){
        JSONObject jsonObject = new JSONObject();
        try {
            // A null section is returned as "{}", so the enclosing object in toSave keeps a value
            // for this key.
            if (bean == null)return "{}";
            jsonObject.put("IsNormal",bean.getIsNormal());
            jsonObject.put("HandoverExceptionContent",AppUtils.isBlank(bean.getHandoverExceptionContent()) ? "" : bean.getHandoverExceptionContent());
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString().trim();
    }

    /**
     * 获取状态校对
     */
    private String getCheckInfo(OnDutyDetailBean.CheckBean bean){
        JSONObject jsonObject = new JSONObject();
        try {
            // As with the exception section, a null bean yields "{}". toSave has already stored ""
            // for a blank error before this method reads the content.
            if (bean == null)return "{}";
            jsonObject.put("IsCheckRegister",bean.getIsCheckRegister());
            jsonObject.put("IsCheckMaterial",bean.getIsCheckMaterial());
            jsonObject.put("TakeoverExceptionContent",bean.getTakeoverExceptionContent());
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString().trim();
    }
}
