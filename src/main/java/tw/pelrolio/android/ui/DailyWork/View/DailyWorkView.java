/*
 * View contract for the daily-work menu screen. It covers setting up the action bar and list and
 * filling the list with menu entries. It also has one navigation method per destination screen, a
 * web view opened on a given address, two query calls, and message display.
 */
package tw.pelrolio.android.ui.DailyWork.View;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

public interface DailyWorkView {
    void initActionBar();
    void initRecyclerView();
    void setDailyWorkEntity(List<MainBean> list);
    void toMeterReaderRoomActivity();
    void toMeterAreaActivity();
    void getCanMeterRead(int messageCount);
    void getCanSearchtCust();
    void toCustomerSearchActivity();
    void toReportPublicActivity();
    void toReportIndoorActivity();
    void toOaWorkActivity();
    void toCommunicationSearchActivity();
    void toReportSearchActivity(boolean base);
    void toParkSearchActivity();
    void toMaterialSearchActivity();
    void toPointSearchActivity();
    void toComplainSearchActivity();
    void toWebView(String url);
    void toEquipmentSearchActivity();
    void toJobLogActivity();
    void showMsg(String msg);
}
