package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;

public interface ParkSearchView {

    void initActionBar();
    void setTvParkNumText(String parkNum);
    void toSelectParkNum();
    void getParkNum(String parkName);
    void setParkNumList(List<ParkNumBean> parkNums);
    void setTvParkCardNumText(String parkCardNum);
    void toSelectParkCardNum();
    void getParkCardNum(String parkCardNum);
    void setParkCardNumList(List<ParkNumBean> parkNums);
    void setTvRoomSignText(String parkCardNum);
    void toSelectRoom();
    void getRoomSign(String roomSign);
    void setRoomList(List<RoomSignBean> rooms);
    void search(String parkNum, String parkCardNum, String roomSign);
    void setTvResultParkNumText(String parkNum);
    void setTvCarColorText(String carColor);
    void setTvCarparkNameText(String name);
    void setTvParkCarSignText(String parkCarSign);
    void setTvEndTimeText(String endTime);
    void setTvCustNameText(String custName);
    void setTvResultRoomSignText(String roomSign);
    void setTvPropertyRightText(String propertyRight);
    void setTvPhoneText(String phone);
    void setTvCarSignText(String carSign);
    void setTvCarTypeText(String carType);
    void setTvCarBrandsText(String carBrands);
    void initAdapter();
    void showMsg(String msg);
}
