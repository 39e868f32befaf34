/*
 * Operations a screen showing one application's details must provide: a load by request id, text
 * setters for its fields, a phone call by number, and a delayed exit. It extends no base
 * interface, so it declares showMsg and postDelayed itself.
 */
package tw.pelrolio.android.ui.Decorate.view;

public interface ApplyDetailView {
    void initActionBar();

    void showMsg(String msg);

    void getRenoDetail(String requstId);

    void setTvapplyDateText(String text);

    void setTvRoomSignText(String text);

    void setTvCustNameText(String text);

    void setTvCustPhoneText(String text);

    void setTvBuilderText(String text);

    void setTvLiableManText(String text);

    void setTvLiablePhoneText(String text);

    void setTvStartDateText(String text);

    void setTvEndDateText(String text);

    void setTvPassesNumText(String text);

    void setTvDecorateCostText(String text);

    void setTvDecorateArrearsText(String text);

    void setTvDecorateContentText(String text);

    void callPhone(String number);

    void initListener();

    void exit();

    void postDelayed(Runnable runnable, long delay);
}
