/*
 * Handles the parking lookup form, which searches by a space number, a parking card number or a
 * room code. Each toSelect method clears all three shown fields before opening its picker and
 * asking the view for an unfiltered list, so picking one criterion wipes the others. A picked
 * value is shown with the marker "(点击重选)" appended. search strips that marker before handing the
 * three strings to the view. The view returns its result through setParkSearchResult, which fills
 * every result label.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.ui.Search.Presenter.ParkSearchPresenter;
import tw.pelrolio.android.ui.Search.View.ParkSearchView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 功     能：停车场查询逻辑实现类
 */

public class ParkSearchPresenterImpl implements ParkSearchPresenter {

    private ParkSearchView mView;

    public ParkSearchPresenterImpl(ParkSearchView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initAdapter();
    }

    @Override
    public void toSelectParkNum() {
        //清空数据
        mView.setTvParkNumText("");
        mView.setTvParkCardNumText("");
        mView.setTvRoomSignText("");

        mView.toSelectParkNum();
        // Starts the picker with an empty filter string, so its first list is not narrowed.
        getParkNum("");
    }

    @Override
    public void getParkNum(String inputStr) {
        mView.getParkNum(inputStr);
    }

    @Override
    public void setParkNumList(List<ParkNumBean> list) {
        // A null list becomes an empty one, so the view gets a list in this path.
        if (list == null)
            list = new ArrayList<>();

        mView.setParkNumList(list);
    }

    @Override
    public void onSelectParkNum(ParkNumBean item) {
        // The marker is added only to the shown text and removed again in search. For example,
        // value A12 is shown as A12(点击重选) and searched as A12.
        if (item != null)
            mView.setTvParkNumText(item.getValue() + "(点击重选)");
    }

    @Override
    public void toSelectParkCardNum() {
        //清空数据
        mView.setTvParkNumText("");
        mView.setTvParkCardNumText("");
        mView.setTvRoomSignText("");

        mView.toSelectParkCardNum();
        getParkCardNum("");
    }

    @Override
    public void onSelectParkCardNum(ParkNumBean item) {
        if (item != null)
            mView.setTvParkCardNumText(item.getValue() + "(点击重选)");
    }

    @Override
    public void getParkCardNum(String inputStr) {
        mView.getParkCardNum(inputStr);
    }

    @Override
    public void setParkCardNumList(List<ParkNumBean> list) {
        if (list == null)
            list = new ArrayList<>();

        mView.setParkCardNumList(list);
    }

    @Override
    public void toSelectRoomSign() {
        //清空数据
        mView.setTvParkNumText("");
        mView.setTvParkCardNumText("");
        mView.setTvRoomSignText("");

        mView.toSelectRoom();
        getRoomSign("");
    }

    @Override
    public void getRoomSign(String inputStr) {
        mView.getRoomSign(inputStr);
    }

    @Override
    public void onSelectRoom(RoomSignBean item) {
        if (item != null)
            mView.setTvRoomSignText(item.getRoomSign() + "(点击重选)");
    }

    @Override
    public void setRoomList(List<RoomSignBean> list) {
        // Unlike the other two list setters, this one passes a null list through unchanged.
        mView.setRoomList(list);
    }

    @Override
    public void search(String parkNum, String parkCardNum, String roomSign) {
        // At least one field must be non-blank. All three must still be non-null, because each is
        // passed to replace. The marker is removed wherever it appears in the text.
        if (AppUtils.isBlank(parkNum) && AppUtils.isBlank(parkCardNum) && AppUtils.isBlank(roomSign)){
            mView.showMsg("至少要有一种条件才能查询");
            return;
        }
        mView.search(parkNum.replace("(点击重选)", ""),
                parkCardNum.replace("(点击重选)", ""),
                roomSign.replace("(点击重选)", ""));
    }

    @Override
    public void setParkSearchResult(ParkSearchBean bean) {
        // A null result leaves the labels from the previous search as they are.
        if (bean == null)
            return;

        // Each label gets its prefix plus the value, or "无" when the value is blank. For example,
        // an empty phone shows 联系电话:无.
        mView.setTvCarparkNameText("车位区域:" + (AppUtils.isBlank(bean.getCarparkName())? "无": bean.getCarparkName()));
        mView.setTvResultParkNumText("车位编号:" + (AppUtils.isBlank(bean.getParkName())? "无": bean.getParkName()));
        mView.setTvParkCarSignText("停车卡号:" + (AppUtils.isBlank(bean.getParkingCarSign())? "无": bean.getParkingCarSign()));
        mView.setTvEndTimeText("计费截至:" + (AppUtils.isBlank(bean.getParkEndDate())? "无": bean.getParkEndDate()));
        mView.setTvCustNameText("客户姓名:" + (AppUtils.isBlank(bean.getCustName())? "无": bean.getCustName()));
        mView.setTvResultRoomSignText("房屋编号:" + (AppUtils.isBlank(bean.getRoomSign())? "无": bean.getRoomSign()));
        mView.setTvPropertyRightText("产权性质:" + (AppUtils.isBlank(bean.getPropertyRight())? "无": bean.getPropertyRight()));
        mView.setTvPhoneText("联系电话:" + (AppUtils.isBlank(bean.getPhone())? "无": bean.getPhone()));
        mView.setTvCarSignText("车牌号码:" + (AppUtils.isBlank(bean.getCarSign())? "无": bean.getCarSign()));
        mView.setTvCarTypeText("车辆类型:" + (AppUtils.isBlank(bean.getCarType())? "无": bean.getCarType()));
        mView.setTvCarBrandsText("车辆品牌:" + (AppUtils.isBlank(bean.getFacBrands())? "无": bean.getFacBrands()));
        mView.setTvCarColorText("车辆颜色:" + (AppUtils.isBlank(bean.getCarColor())? "无": bean.getCarColor()));
    }
}
