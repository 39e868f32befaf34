/*
 * Holds one row of a renovation rectification list: key, rectification number, checking user,
 * check time and status code. Each value is stored and returned unchanged by its getter and
 * setter. The class is Serializable and carries fewer fields than DecorateNotifyDetailBean, with
 * no file or standard data.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;

/**
 * 装修整改
 */

public class DecorateNotifyListBean implements Serializable {

    /**
     * 主键
     */
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        Id = value;
    }

    /**
     * 违规编号
     */
    private String RectificationNO;

    public String getRectificationNO() {
        return RectificationNO;
    }

    public void setRectificationNO(String value) {
        RectificationNO = value;
    }

    /**
     * 检查用户
     */
    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        UserName = value;
    }

    /**
     * 检查时间
     */
    private String DidTime;

    public String getDidTime() {
        return DidTime;
    }

    public void setDidTime(String value) {
        DidTime = value;
    }

    /**
     * 状态标记(完成状态 0未整改   1已整改    3取消  2正在整改)
     */
    private String IsRectification;

    /**
     * The status is text, so compare it with string codes such as "2", not with numbers.
     */
    public String getIsRectification() {
        return IsRectification;
    }

    public void setIsRectification(String value) {
        IsRectification = value;
    }
}
