/*
 * Contract for a meter entry screen: text setters for the meter fields, action bar and click
 * setup, messages, exit, and two submit calls that differ only by a customer id.
 */
package tw.pelrolio.android.ui.MeterReader.View;

/**
 * 抄表界面
 */

public interface TableRoomView {

    void setTvNameText(String text);

    void setMeterDataText(String text);

    void setTvRatioText(String text);

    void setTvStyleText(String text);

    void setTvLossText(String text);

    void setTvStartCountText(String text);

    void setTvEndCountText(String text);

    /**
     * Sets a hint for the end reading, separate from the end count text itself.
     */
    void setTvThisEndHint(String text);

    void initActionBar(boolean user);

    void showMsg(String mString);

    /**
     * Same arguments as publicMeterInsUpdate, plus custID after the meter id. Every value is
     * passed as a string.
     */
    void custMeterInsUpdate(String meterID, String custID, String startDegree,
                            String endDegree, String newOldDegree, String newNewDegree, String extraDosage);

    void exit();

    void initOnclick();

    /**
     * Every reading is passed as a string, so this contract does no parsing or range checking of
     * the degrees or the extra dosage.
     */
    void publicMeterInsUpdate(String meterID, String startDegree, String endDegree,
                              String newOldDegree, String newNewDegree, String extraDosage);
}
