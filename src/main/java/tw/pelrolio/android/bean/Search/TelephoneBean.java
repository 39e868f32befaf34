/*
 * Holds one selectable mobile phone number as a single string with a getter.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 手机号码选择bean
 */

public class TelephoneBean {
    private String MobilePhone;

    public String getMobilePhone() {
        return MobilePhone;
    }
}
