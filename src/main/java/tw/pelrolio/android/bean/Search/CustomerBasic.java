/*
 * Carries an owner's basic profile for the owner query page: a numeric ID, personal and contact
 * details as Strings, and a list of interests. The class does no validation or conversion; each
 * getter returns exactly what its setter last stored, so values arrive and leave in whatever form
 * the caller supplies.
 */
package tw.pelrolio.android.bean.Search;

import java.util.List;

/**
 * Description: 业主查询页---数据bean---基本资料
 */

public class CustomerBasic {
    /**
     * CustID is a primitive long, so an owner record whose ID was never set reads as 0 rather than
     * null; callers cannot tell "missing" from a real 0 here.
     */
    private long CustID;//业主ID
    private String CustName;//姓名
    private String CustTypeName;//客户类型
    private String Sex;//性别
    private String Nationality;//国籍
    private String PaperName;//证件
    private String PaperCode;//证件号码
    /**
     * Birthday is plain text, not a date type, so any ordering or age calculation must parse it
     * first, and an unset value is null.
     */
    private String Birthday;//生日
    private String WorkUnit;//工作单位
    private String Job;//职业
    private String FixedTel;//固定电话
    private String MobilePhone;//手机号码
    private String Address;//联系地址
    private String PostCode;//邮编
    private String Recipient;//收件人
    private String Memo;//备注

    /**
     * Interests holds the list reference itself; it starts as null, not empty, so iterate only
     * after a null check.
     */
    private List<String> Interests;//兴趣爱好

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getCustTypeName() {
        return CustTypeName;
    }

    public void setCustTypeName(String custTypeName) {
        CustTypeName = custTypeName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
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

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public String getFixedTel() {
        return FixedTel;
    }

    public void setFixedTel(String fixedTel) {
        FixedTel = fixedTel;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getRecipient() {
        return Recipient;
    }

    public void setRecipient(String recipient) {
        Recipient = recipient;
    }

    /**
     * Returns the stored list without copying, so a caller that adds to or clears it changes this
     * bean's interests too.
     */
    public List<String> getInterests() {
        return Interests;
    }

    /**
     * Stores the caller's list as given, so later changes the caller makes to that list show up
     * through getInterests.
     */
    public void setInterests(List<String> interests) {
        Interests = interests;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }
}
