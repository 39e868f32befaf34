/*
 * Contract for a meter screen that a presenter drives. An implementation sets up its action bar
 * and clicks, shows a dialog built from a list of area beans, shows messages, fills each displayed
 * field through its own text setter, and passes a room bean on when navigating.
 */
package tw.pelrolio.android.ui.MeterReader.View;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

public interface MeterAreaView {
    void initActionBar();

    void getMeterList();

    /**
     * The list is handed over whole; this contract sets no size limit and gives no rule for an
     * empty list.
     */
    void showMeterDialog(final List<MeterAreaBean> meterAreaBeanList);

    void showMsg(String msg);

    void initOnclic();

    void setTvNameText(String str);

    void setTvNumberText(String str);

    void setTvMeterHintText(String str);

    void setTvMaterDataText(String str);

    void setTvStartCountText(String str);

    void setTvEndCountText(String str);

    void setTvLossText(String str);

    void setTvRatioText(String str);

    void setTvOldWatchLevelText(String str);

    void setTvLevelText(String str);

    void setTvFreezeText(String str);

    void setTvTotalText(String str);

    void setTvPriceText(String str);

    void setTvStyleText(String str);

    void setTvAmountText(String str);

    void setTvPlaceText(String str);

    void toTableRoomActivity(MeterReaderRoomBean meterReaderRoomBean);

    /**
     * Takes the meter identifier as a plain string; this contract does no format check on it.
     */
    void getPublicMeterHistory(String meterID);
}
