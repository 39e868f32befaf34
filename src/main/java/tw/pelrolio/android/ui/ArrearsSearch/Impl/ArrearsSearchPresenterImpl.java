/*
 * Collects the customer, room and parking-space choices made on an arrears search screen and
 * combines them with a required date range and two exclusion flags into an ArrearsSearchBean for
 * the view to open the results screen. Each choice goes through the view: the presenter asks it to
 * fetch or open a chooser, and a list passed to setCustList or setParkingList is forwarded to the
 * view's picker. The chosen item returns through onCustSelect, onParkingSelect or setRoomSignBean,
 * which store it in a field and refresh a label. A choice that was never made is sent as an empty
 * string.
 */
package tw.pelrolio.android.ui.ArrearsSearch.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsParkingBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsSearchContract;
import tw.pelrolio.android.util.AppUtils;

public class ArrearsSearchPresenterImpl implements ArrearsSearchContract.ArrearsSearchPresenter {

    /**
     * Target of every call; assigned once in the constructor and used without a null check.
     */
    private ArrearsSearchContract.ArrearsSearchView mView;
    /**
     * Null means no customer is chosen, which sends empty custId and custName.
     */
    private ArrearsCustBean mCustBean;
    private RoomSignBean mRoomSignBean;
    /**
     * Set only by onParkingSelect; it has no path back to null once set.
     */
    private ArrearsParkingBean mParkingPlate;

    public ArrearsSearchPresenterImpl(ArrearsSearchContract.ArrearsSearchView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
    }

    @Override
    public void toArrearsSearchFruitActivity(String fromDate, String toDate, int isExcludeUrged, int isExcludeLetter) {
        // Empty defaults mean an unset choice reaches the bean as "" rather than null, e.g. with
        // no room picked roomId is "".
        String custId = "";
        String custName = "";
        String roomId = "";
        String roomSign = "";
        String carparkId = "";
        String carparkName = "";
        if (mCustBean != null) {
            custId = String.valueOf(mCustBean.getCustID());
            custName = mCustBean.getCustName();
        }
        if (mRoomSignBean != null) {
            roomId = mRoomSignBean.getRoomID();
            roomSign = mRoomSignBean.getRoomSign();
        }
        if (mParkingPlate != null) {
            carparkId = String.valueOf(mParkingPlate.getCarparkID());
            carparkName = mParkingPlate.getCarparkName();
        }
        // Both dates are checked before anything is built; with both blank only the start-date
        // message is shown, and the method returns without calling the view.
        if (AppUtils.isBlank(fromDate)) {
            mView.showMsg("请选择欠费开始时间");
            return;
        } else if (AppUtils.isBlank(toDate)) {
            mView.showMsg("请选择欠费截止时间");
            return;
        }
        ArrearsSearchBean searchBean = new ArrearsSearchBean();
        searchBean.setCustId(custId);
        searchBean.setCustName(custName);
        searchBean.setRoomID(roomId);
        searchBean.setRoomSign(roomSign);
        searchBean.setCarparkID(carparkId);
        searchBean.setCarparkName(carparkName);
        searchBean.setFromDate(fromDate);
        searchBean.setToDate(toDate);
        searchBean.setExcludeUrged(isExcludeUrged);
        searchBean.setExcludeLetter(isExcludeLetter);
        mView.toArrearsSearchFruitActivity(searchBean);
    }

    @Override
    public void getCustName() {
        mView.getCustName();
    }

    @Override
    public void setCustList(List<ArrearsCustBean> beans) {
        // A null list becomes empty, so the picker always receives a non-null list.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        mView.toSelectCust(beans);
    }

    @Override
    public void onCustSelect(List<ArrearsCustBean> selectList) {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        StringBuilder finalResult = new StringBuilder("");
        // Only the first entry is kept; with two customers selected the label shows the first name
        // plus the reselect suffix. An empty list clears mCustBean and sets an empty label.
        if (selectList.size() > 0) {
            finalResult = finalResult.append(selectList.get(0).getCustName())
                    .append("(点击重选)");
            mCustBean = selectList.get(0);
        } else {
            mCustBean = null;
        }
        mView.setTextCustName(finalResult);
    }

    //获取车位
    @Override
    public void getParkingPlate() {
        mView.getParkingPlate("","","");
    }

    @Override
    public void setParkingList(List<ArrearsParkingBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        mView.toSelectParking(beans);
    }

    @Override
    public void onParkingSelect(ArrearsParkingBean bean) {
        // bean is dereferenced for the label, so a null selection here throws; its carpark id and
        // name feed the next search.
        mParkingPlate = bean;
        mView.setTextParkingPlate(bean.getCarparkName());
    }

    @Override
    public void toSelectRoom() {
        mView.toSelectRoom();
    }

    @Override
    public void setRoomSignBean(RoomSignBean bean) {
        // Null clears the room and empties the label; otherwise the label is the room sign
        // followed by the reselect suffix.
        mRoomSignBean = bean;
        if (bean == null) {
            mView.setTvSelectRoomText("");
        } else {
            mView.setTvSelectRoomText(bean.getRoomSign() + "(点击重选)");
        }
    }
}
