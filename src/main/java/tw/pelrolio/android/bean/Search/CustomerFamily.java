/*
 * Represents one family member attached to a room on the owner query page: room labels, the
 * member's name, relationship, identity and contact details as Strings, and a list of interests.
 * Getters and setters only store and return values, doing no conversion or checks, and unset
 * fields stay null.
 */
package tw.pelrolio.android.bean.Search;

import java.util.List;

/**
 * Description: 业主查询页---数据bean---家庭成员
 */

public class CustomerFamily {
    private String RoomSign;//房屋编号
    private String RoomName;//房屋名称
    private String MemberName;//成员名称
    private String RelationshipName;//关系名称
    private String Sex;//性别
    private String PaperName;//证件类型
    private String PaperCode;//证件代码
    private String Birthday;//生日
    private String WorkUnit;//工作单位
    private String MobilePhone;//手机号码
    private String Memo;//备注
    private String Nationality;//国籍

    /**
     * The interests list is kept by reference and starts as null, so callers must null-check
     * before iterating.
     */
    private List<String> Interests;//兴趣爱好

    /**
     * Member declaration order has no effect in Java, so this getter sitting apart from its setter
     * changes nothing about how the bean behaves.
     */
    public String getRoomSign() {
        return RoomSign;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getRelationshipName() {
        return RelationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        RelationshipName = relationshipName;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String paperName) {
        PaperName = paperName;
    }

    public String getPaperCode() {
        return PaperCode;
    }

    public void setPaperCode(String paperCode) {
        PaperCode = paperCode;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getWorkUnit() {
        return WorkUnit;
    }

    public void setWorkUnit(String workUnit) {
        WorkUnit = workUnit;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    /**
     * Hands back the stored list itself, not a copy; edits through it change this bean.
     */
    public List<String> getInterests() {
        return Interests;
    }

    /**
     * Keeps the caller's list object, so later edits to that list are visible through
     * getInterests.
     */
    public void setInterests(List<String> interests) {
        Interests = interests;
    }
}
