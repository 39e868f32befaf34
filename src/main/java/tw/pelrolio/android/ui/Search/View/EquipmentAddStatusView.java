package tw.pelrolio.android.ui.Search.View;

public interface EquipmentAddStatusView {

    void iniView();
    void initDatePicker(int year, int month, int day);
    void setDateTextView(String dateStr);
    void addStatus(String id, String state, String stime, String ps);
    void initActionBar();
    void exit();
    void initDialog();
    void setStatusTextView(String status);
    void showMsg(String msg);
}
