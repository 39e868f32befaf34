/*
 * Holds one address-book search result: operator name, contact name, mark, phone number and mail,
 * all strings with getters only; nothing in the class assigns them, so unfilled fields read as
 * null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 通讯录查询 --- 查询结果bean
 */

public class CommunicationInfoBean {
    private String OprName;
    private String CommName;
    private String Mark;
    private String TelNum;
    private String Mail;

    public String getOprName() {
        return OprName;
    }

    public String getCommName() {
        return CommName;
    }

    public String getMark() {
        return Mark;
    }

    public String getTelNum() {
        return TelNum;
    }

    public String getMail() {
        return Mail;
    }
}
