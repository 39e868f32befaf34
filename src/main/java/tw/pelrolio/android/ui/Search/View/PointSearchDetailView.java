package tw.pelrolio.android.ui.Search.View;

public interface PointSearchDetailView {

    void initActionBar();
    void initTab(String pointID, String sysPointID);
    void exit();
    void showMsg(String msg);
}
