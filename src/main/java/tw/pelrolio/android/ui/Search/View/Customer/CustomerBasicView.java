/*
 * Contract for a customer's basic-profile screen, mostly one text setter per displayed field, each
 * taking a String, while interests arrive as a list of strings. The data request goes by customer
 * id alone, and callContact and showMsg each take one string.
 */
package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

public interface CustomerBasicView {

    void setTvAddressText(String str);
    void setTvEMailText(String str);
    void setTvCustTypeNameText(String str);
    void setTvMobilePhoneText(String str);
    void setTvBirthDayText(String str);
    void setTvRemarkText(String str);
    void setTvPostCodeText(String str);
    void setTvFixedTelText(String str);
    void setTvWorkUnitText(String str);
    void setTvSexText(String str);
    void setTvRecipientText(String str);
    void setTvJobText(String str);
    void setTvPaperCodeText(String str);
    void setTvCustNameText(String str);
    void setTvPaperTypeText(String str);
    void setNationlityText(String str);
    void setListInterest(List<String> list);
    void initListener();
    /**
     * Loads by customer id alone, not by customer id and page like the list views.
     */
    void getBasicHttp(String custId);
    void showMsg(String msg);
    void callContact(String msg);
}
