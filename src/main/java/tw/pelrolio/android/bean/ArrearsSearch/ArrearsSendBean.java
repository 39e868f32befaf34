/*
 * Describes one arrears letter that was sent: its date, sender, letter type and a remark. All four
 * are strings passed through getters and setters unchanged.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

public class ArrearsSendBean {

    /**
     * The date is kept as text exactly as set, so any formatting is up to whoever fills or shows
     * it.
     */
    private String SendDate;
    private String SendUser;
    private String LetterType;
    private String Remark;

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        this.SendDate = sendDate;
    }

    public String getSendUser() {
        return SendUser;
    }

    public void setSendUser(String sendUser) {
        this.SendUser = sendUser;
    }

    public String getLetterType() {
        return LetterType;
    }

    public void setLetterType(String letterType) {
        this.LetterType = letterType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

}
