/*
 * Holds one incident record with handler and closing details. It carries the same identifying,
 * content, date and phone fields as ReportBean, plus duty, handler name and code, closability, big
 * and fine category ids, codes and names, region, and customer and room identifiers. Every
 * accessor reads or writes one field with no checks. The int codes start at 0. For CanClose that
 * means closable, and for IsTouSu and DrClass it means not a complaint and normal, so an empty
 * bean looks closable until CanClose is set.
 */
package tw.pelrolio.android.bean.Report;

public class ReportCloseBean {
    /**
     * 报事ID
     */
    private String IncidentID;
    /**
     * 报事编号
     */
    private String IncidentNum;
    /**
     * 报事内容来源
     */
    private String IncidentSource;
    /**
     * 报事内容
     */
    private String IncidentContent;
    /**
     * 报事位置
     */
    private String IncidentPlace;

    /**
     * 报事时间
     */
    private String IncidentDate;
    /**
     * 预约时间
     */
    private String ReserveDate;
    /**
     * 手机
     */
    private String Phone;
    /**
     * 责任部门或则人员
     */
    private String Duty;

    /**
     * 处理人姓名
     */
    private String DealMan;
    /**
     * 处理人编号
     */
    private String DealManCode;

    /**
     * <li>1	投诉
     * <li>0	不是
     *
     */
    private int IsTouSu;
    /**
     * 是否投诉的名称
     */
    private String IsTouSuName;
    /**
     * <li>0	可关闭
     * <li>1	不可关闭
     *
     */
    private int CanClose;
    /**
     * <li>0	正常
     * <li>1	抢单
     * <li>2	重大故障
     *
     */
    private int DrClass;

    /**
     * 大类一级id字段<br/>
     * 手机中没有该字段
     */
    private String BigCorpTypeID;
    /**
     * 大类一级编号字段<br/>
     * 手机中没有该字段
     */
    private String BigCorpTypeCode;
    /**
     * 大类一级字段名称<br/>
     * 手机中字段名为TypeName
     */
    private String BigTypeName;
    /**
     * 小类id字段<br/>
     * 手机中的字段名：SmallCorpTypeID
     */
    private String FineCorpTypeID;
    /**
     * 小类编号字段<br/>
     * 手机中的字段名：SmallTypeCode
     */
    private String FineCorpTypeCode;
    /**
     * 小类名称字段<br/>
     * 手机中的字段名：SmallTypeName
     */
    private String FineTypeName;
    /**
     * 区域放置
     */
    private String RegionalPlace;
    /**
     * 客户编号
     */
    private String CustID;
    /**
     * 房间ID<br/>
     * 手机中字段名：RoomID
     */
    private String RoomID;
    /**
     * 房间唯一标识号码 <br/>
     * 手机中字段名：CustID
     */
    private String RoomSign;

    /**
     * CanClose reads the opposite way from a boolean flag: 0 means closable and 1 means not, so
     * canClose == 1 tests for not closable.
     */
    public int getCanClose() {
        return CanClose;
    }

    /**
     * Any int is accepted, and values other than 0 and 1 have no documented meaning.
     */
    public void setCanClose(int canClose) {
        CanClose = canClose;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    /**
     * DrClass codes 0, 1 and 2 are stored unchecked, and an empty bean reads 0.
     */
    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }

    /**
     * Duty, DealMan and DealManCode are plain strings, and the handler's name and code are not
     * checked against each other.
     */
    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    /**
     * Dates stay strings with no parsing, so IncidentDate and ReserveDate keep whatever format the
     * caller supplies.
     */
    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String dealManCode) {
        DealManCode = dealManCode;
    }

    /**
     * IsTouSu and IsTouSuName are kept separately. Setting the code does not update the name, so
     * both must be set for them to agree.
     */
    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public String getIsTouSuName() {
        return IsTouSuName;
    }

    public void setIsTouSuName(String isTouSuName) {
        IsTouSuName = isTouSuName;
    }

    /**
     * The big category is spread over three fields, an id, a code and a name, and nothing here
     * keeps them in step.
     */
    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public void setBigCorpTypeCode(String bigCorpTypeCode) {
        BigCorpTypeCode = bigCorpTypeCode;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    /**
     * The fine category mirrors that trio, and no check ties it to the big category.
     */
    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String fineCorpTypeID) {
        FineCorpTypeID = fineCorpTypeID;
    }

    public String getFineCorpTypeCode() {
        return FineCorpTypeCode;
    }

    public void setFineCorpTypeCode(String fineCorpTypeCode) {
        FineCorpTypeCode = fineCorpTypeCode;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String fineTypeName) {
        FineTypeName = fineTypeName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    /**
     * CustID and RoomSign are distinct fields, even though the RoomSign note names CustID as its
     * phone-side field, so a copy by field name between them would fill the wrong one.
     */
    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    /**
     * RoomName is declared at the bottom of the class. Java resolves fields wherever they appear,
     * so these accessors work, and the getter returns null until the field is set.
     */
    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    /**
     * 房间名称<br/>
     * 手机中字段：RoomName
     */
    private String RoomName;
}
