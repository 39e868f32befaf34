/*
 * Contract for a room screen that a presenter drives. It covers history and sign lookups keyed by
 * string ids, a room list and a dialog list, a visibility switch for a button, navigation to other
 * screens, and one setter for each text field.
 */
package tw.pelrolio.android.ui.MeterReader.View;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * 抄表登录
 */

public interface MeterReaderRoomView {
    void getCustMeterHistory(String roomID);

    void getRoomSign(String guId);

    void initActionBar(boolean isShow);

    void initOncliclisner();

    void toSelectRoom();

    void setRoomList(List<RoomSignBean> roomSignBeanList);

    /**
     * The int goes to the implementation unchanged, so its allowed values depend on how that
     * implementation applies it.
     */
    void btSwitchVisible(int visible);

    void setTvRoomNumberText(String string);

    void toHouseSelectActivity();

    void showMsg(String mString);

    /**
     * Receives the whole room bean list for the dialog; this contract sets no limit on its size
     * and no rule for an empty list.
     */
    void changDialog(List<MeterReaderRoomBean> meterRoomBeanList);

    void setTvUserNameText(String string);

    void setTvNameText(String string);

    void setTvNumberText(String string);

    void setTvMeterHintText(String string);

    void setTvMaterDataText(String string);

    void setTvStartCountText(String string);

    void setTvEndCountText(String string);

    void setTvLossText(String string);

    void setTvRatioText(String string);

    void setTvOldWatchLevelText(String string);

    void setTvLevelText(String string);

    void setTvFreezeText(String string);

    void setTvTotalText(String string);

    void setTvPriceText(String string);

    void setTvStyleText(String string);

    void setTvAmountText(String string);

    /**
     * Unlike the same-named method in the meter area view, this one takes an extra string along
     * with the room bean.
     */
    void toTableRoomActivity(MeterReaderRoomBean meterReaderRoomBean, String str);
}
