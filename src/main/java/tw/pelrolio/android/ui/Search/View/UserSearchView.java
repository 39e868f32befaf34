package tw.pelrolio.android.ui.Search.View;

public interface UserSearchView {

    void initActionBar();
    void getUserOnline();
    void setTvSumText(String text);
    void setTvLoginSumText(String text);
    void setTvErpSumText(String text);
    void setTvAppSumText(String text);
}
