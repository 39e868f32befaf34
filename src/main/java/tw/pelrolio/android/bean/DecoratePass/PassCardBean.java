/*
 * Holds the fields of one record as plain getters and setters, with no logic, validation or
 * conversion of its own.
 */
package tw.pelrolio.android.bean.DecoratePass;

/**
 * Unlike the other two classes in this package, it implements neither Serializable nor Parcelable,
 * so an instance cannot be placed in an Intent or Bundle directly as an object.
 */
public class PassCardBean {
    private String RoomSign;
    private String RoomName;
    private String RenovationID;
    private String OutEnterCertificateID;
    private String Name;
    private String Sex;
    /**
     * Photo is stored as whatever String the setter receives; this class neither loads nor
     * validates it.
     */
    private String Photo;
    private String Phone;
    private String IDCard;
    private String BuildCompany;
    private String OutEnterCertificateNum;
    private String OutEnterCertificateName;
    /**
     * All date fields, this one included, are plain Strings. Nothing here parses them or checks
     * their format, so any comparison or ordering by date is left to the caller.
     */
    private String HandleCertificateDate;
    private String CertificateStartDate;
    private String CertificateEndDate;
    /**
     * CertificateState is a String while OutEnterState is an int, so the two state fields cannot
     * be compared or switched on in the same way.
     */
    private String CertificateState;
    /**
     * OutEnterState is the only numeric field and reads as 0 until it is set, while every String
     * field reads as null.
     */
    private int OutEnterState;
    private String OutDate;
    private String EnterDate;

    public String getBuildCompany() {
        return BuildCompany;
    }

    public void setBuildCompany(String buildCompany) {
        BuildCompany = buildCompany;
    }

    public String getRoomSign() {
        return RoomSign;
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

    public String getRenovationID() {
        return RenovationID;
    }

    public void setRenovationID(String renovationID) {
        RenovationID = renovationID;
    }

    public String getOutEnterCertificateID() {
        return OutEnterCertificateID;
    }

    public void setOutEnterCertificateID(String outEnterCertificateID) {
        OutEnterCertificateID = outEnterCertificateID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * The parameter shares the field's name, so the this qualifier is what makes the assignment
     * reach the field instead of reassigning the parameter.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getOutEnterCertificateNum() {
        return OutEnterCertificateNum;
    }

    public void setOutEnterCertificateNum(String outEnterCertificateNum) {
        OutEnterCertificateNum = outEnterCertificateNum;
    }

    public String getOutEnterCertificateName() {
        return OutEnterCertificateName;
    }

    public void setOutEnterCertificateName(String outEnterCertificateName) {
        OutEnterCertificateName = outEnterCertificateName;
    }

    public String getHandleCertificateDate() {
        return HandleCertificateDate;
    }

    public void setHandleCertificateDate(String handleCertificateDate) {
        HandleCertificateDate = handleCertificateDate;
    }

    public String getCertificateStartDate() {
        return CertificateStartDate;
    }

    public void setCertificateStartDate(String certificateStartDate) {
        CertificateStartDate = certificateStartDate;
    }

    public String getCertificateEndDate() {
        return CertificateEndDate;
    }

    public void setCertificateEndDate(String certificateEndDate) {
        CertificateEndDate = certificateEndDate;
    }

    public String getCertificateState() {
        return CertificateState;
    }

    public void setCertificateState(String certificateState) {
        CertificateState = certificateState;
    }

    public int getOutEnterState() {
        return OutEnterState;
    }

    public void setOutEnterState(int outEnterState) {
        OutEnterState = outEnterState;
    }

    public String getOutDate() {
        return OutDate;
    }

    public void setOutDate(String outDate) {
        OutDate = outDate;
    }

    public String getEnterDate() {
        return EnterDate;
    }

    public void setEnterDate(String enterDate) {
        EnterDate = enterDate;
    }
}
