/*
 * Holds one access-card search result for an owner: name, CyRoomSign, card date, number and state.
 * All are strings with getters only, and nothing in the class assigns them, so unfilled ones read
 * as null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 业主查询门禁卡 --- 查询结果bean
 */

public class CustomerCard {
    private String CustName;
    private String CyRoomSign;
    private String CardDate;
    private String CardNum;
    private String CardState;

    public String getCustName() {
        return CustName;
    }

    public String getCyRoomSign() {
        return CyRoomSign;
    }

    public String getCardDate() {
        return CardDate;
    }

    public String getCardNum() {
        return CardNum;
    }

    public String getCardState() {
        return CardState;
    }
}
