/*
 * Holds one key search result: owner name, room sign, key type, business type, key use, key count,
 * surplus count, the adding user and the add date. All are strings with getters only, and nothing
 * here fills them.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 业主查询钥匙 --- 查询结果bean
 */

public class CustomerKey {
    private String CustName;
    private String RoomSign;
    private String KeyTypeName;
    private String BussTypeName;
    private String KeyUseTo;
    private String KeyNum;
    /**
     * SurplusKeyNum and KeyNum are both text, so comparing or subtracting them needs parsing
     * first; nothing here checks that they are numeric.
     */
    private String SurplusKeyNum;
    private String AddUserName;
    private String AddDate;

    public String getCustName() {
        return CustName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public String getKeyTypeName() {
        return KeyTypeName;
    }

    public String getBussTypeName() {
        return BussTypeName;
    }

    public String getKeyUseTo() {
        return KeyUseTo;
    }

    public String getKeyNum() {
        return KeyNum;
    }

    public String getSurplusKeyNum() {
        return SurplusKeyNum;
    }

    public String getAddUserName() {
        return AddUserName;
    }

    public String getAddDate() {
        return AddDate;
    }
}
