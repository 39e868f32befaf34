/*
 * Holds one incident record: identifiers, source, content, place, dates, phone, big category,
 * region and room, plus four int codes for complaint, DrClass, dispatch and rob state. Every
 * accessor reads or writes a single field with no conversion or validation. Because the codes are
 * ints, a bean never given them reads 0 in all four. The field notes map 0 to not a complaint,
 * normal, not dispatched and ordinary.
 */
package tw.pelrolio.android.bean.Report;

public class ReportBean {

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
     * 大类；字段
     */
    private String BigTypeName;

    /**
     * 大类id字段<br/>
     * 手机中的字段名：BigTypeID
     */
    private String BigCorpTypeID;
    /**
     * 区域放置
     */
    private String RegionalPlace;
    /**
     * 房间唯一标识号码 <br/>
     * 手机中字段名：CustID
     */
    private String RoomSign;

    /**
     * <li>1	投诉
     * <li>0	不是
     *
     */
   private int IsTouSu;
    /**
     * <li>0	正常
     * <li>1	抢单
     * <li>2	重大故障<br/>
     * 手机中的字段IsRproperty
     * */
   private int DrClass;
    /**
     * <li>0	未派发
     * <li>1	已派发
     * */
    private int isDispatch;
    /**
     * <li>0	普通
     * <li>1	抢单
     * */
    private int isRob;
    /**
     * 房间名称<br/>
     * 手机中字段：RoomName
     */
    private String RoomName;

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

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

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

    /**
     * BigCorpTypeID and BigTypeName are set independently, so changing the category means updating
     * both to keep the id and the name in step.
     */
    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    /**
     * RoomSign and RoomName are separate strings, and this class does not derive either one from
     * the other.
     */
    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    /**
     * DrClass has three codes, and its value 1 carries the same label as isRob 1. The two fields
     * are stored separately, and nothing here keeps them consistent.
     */
    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }

    /**
     * Any int is accepted here, though the documented codes are only 1 and 0.
     */
    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    /**
     * isRob starts with a lowercase letter, unlike most fields, yet its accessors use the usual
     * getIsRob form. An undocumented value such as 2 is stored as is.
     */
    public int getIsRob() {
        return isRob;
    }

    public void setIsRob(int isRob) {
        this.isRob = isRob;
    }

    /**
     * Starts at 0, the not-dispatched code, and changes only through the setter.
     */
    public int getIsDispatch() {
        return isDispatch;
    }

    public void setIsDispatch(int isDispatch) {
        this.isDispatch = isDispatch;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }
}
