/*
 * Holds the details of one renovation application as plain fields with a getter and setter per
 * field: application number, renovation content, customer and room, dates, construction unit,
 * on-site contact and two money totals. It does no checking, conversion or computation. Each
 * setter stores the value it is given and each getter returns it unchanged, so callers may set
 * fields in any order. Unlike the Serializable beans beside it in this package, it does not
 * implement Serializable, so it cannot be passed where a Serializable is required.
 */
package tw.pelrolio.android.bean.Decorate;

/**
 * 装修办理
 */

public class DecorateApplyDetailBean {
    /**
     * 检查请求返回 装修办理编号
     */
    private String RenoNO;

    /**
     * String fields start as null, so a getter called before its setter, or for a value the data
     * did not carry, returns null rather than an empty string.
     */
    public String getRenoNO() {
        return RenoNO;
    }

    public void setRenoNO(String value) {
        RenoNO = value;
    }

    /**
     * 检查请求 装修内容
     */
    private String RenoContent;

    public String getRenoContent() {
        return RenoContent;
    }

    public void setRenoContent(String value) {
        RenoContent = value;
    }

    /**
     * 检查请求 客户名称
     */
    private String CustName;

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String value) {
        CustName = value;
    }

    /**
     * 检查请求 房屋编码
     */
    private String RoomSign;

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String value) {
        RoomSign = value;
    }

    /**
     * 检查请求 房屋名称
     */
    private String RoomName;

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String value) {
        RoomName = value;
    }

    /**
     * 检查请求 客户电话
     */
    private String CustMobilePhone;

    public String getCustMobilePhone() {
        return CustMobilePhone;
    }

    public void setCustMobilePhone(String value) {
        CustMobilePhone = value;
    }

    /**
     * 检查请求 办理日期
     */
    private String ApplyDate;

    /**
     * Dates are kept as raw strings in whatever format was set; nothing here parses them, so
     * comparing or sorting them as dates is left to the caller.
     */
    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String value) {
        ApplyDate = value;
    }

    /**
     * 检查请求 开工日期
     */
    private String RenoStartDate;

    public String getRenoStartDate() {
        return RenoStartDate;
    }

    public void setRenoStartDate(String value) {
        RenoStartDate = value;
    }

    /**
     * 检查请求 竣工日期
     */
    private String ExpRenoEndDate;

    public String getExpRenoEndDate() {
        return ExpRenoEndDate;
    }

    public void setExpRenoEndDate(String value) {
        ExpRenoEndDate = value;
    }

    /**
     * 检查请求 施工单位
     */
    private String ConsUnit;

    public String getConsUnit() {
        return ConsUnit;
    }

    public void setConsUnit(String value) {
        ConsUnit = value;
    }

    /**
     * 检查请求 现场负责人
     */
    private String SceneRespMan;

    public String getSceneRespMan() {
        return SceneRespMan;
    }

    public void setSceneRespMan(String value) {
        SceneRespMan = value;
    }

    /**
     * 检查请求 现场负责人电话
     */
    private String SceneRespManTel;

    public String getSceneRespManTel() {
        return SceneRespManTel;
    }

    public void setSceneRespManTel(String value) {
        SceneRespManTel = value;
    }

    /**
     * 检查请求 交纳合计
     */
    private double DueAmount;

    /**
     * The two money totals are primitive doubles, so an unset amount reads as 0.0 and cannot be
     * told apart from a real zero.
     */
    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double value) {
        DueAmount = value;
    }

    /**
     * 检查请求 欠款合计
     */
    private double DebtsAmount;

    public double getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(double value) {
        DebtsAmount = value;
    }
}
