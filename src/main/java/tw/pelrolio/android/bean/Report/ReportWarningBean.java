/*
 * Holds one warning record as plain mutable fields. Callers fill it through setters and read it
 * back through getters, with no validation, conversion or logic in between. Dates are kept as
 * unparsed text and the three limits as numbers, so any parsing, formatting or deadline arithmetic
 * happens in the calling code. The class is Serializable and declares no serialVersionUID, so Java
 * derives one from the field set. Adding, removing, renaming or retyping a field makes instances
 * serialized under an earlier shape fail to deserialize.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * Description <ReportWarningBean-上报告警打包实体类><br>
 * 告警列表中包含告警的基本信息,其中还包括当前告警的时限相关内容
 */

public class ReportWarningBean implements Serializable {
    /**
     * IncidentID : 164328
     * OrganName : b43b9f21-1e57-42bf-839e-a920b50eb5aa
     * CommID : 33
     * IncidentMode : 住户其他
     * IncidentDate : 2015-10-10 00:00:00
     * IncidentContent : 大幅度
     * DispDate : 2015-10-11 00:00:00
     * ReserveDate : null
     * ReceivingDate : null
     * ArriveData : null
     * FinishDate : null
     * CloseTime : null
     * DispMan : null
     * DispManMobile : null
     * DealMan : null
     * DealManMobile : null
     * FinishUser : null
     * FinishManMobile : null
     * CloseUser : null
     * CloseManMobile : null
     * ReplyMan : null
     * ReplyManMobile : null
     * ReplyContent : null
     * ReplyDate : null
     * DealSituation : null
     * DispLimit : 1.0
     * DealLimit : 24.0
     * ReplyLimit : 0.5
     * RegionalPlace : sx
     * RoomSign : 1
     * RoomName : 210
     * IncidentSource : 客户直接来电
     * IncidentDealStateName : Unknown
     * IsTouSu : 1
     */

    private String IncidentID;
    /**
     * Java serialization records fields by name, so renaming any of these fields changes the
     * serialized form even if the getter and setter names stay the same.
     */
    private String OrganName;
    /**
     * CommID is a primitive int, so a record whose CommID was never set reads as 0 rather than
     * null, and 0 cannot be told apart from an absent value.
     */
    private int CommID;
    private String CommName;
    private String IncidentMan;
    private String IncidentMode;
    /**
     * Every date field is held as text exactly as set, and nothing here parses or checks its
     * format. An empty string or a malformed value passes through untouched, and any date
     * comparison must be done by callers after parsing.
     */
    private String IncidentDate;
    private String IncidentContent;
    private String Phone;
    private String DispDate;
    private String ReserveDate;
    private String ReceivingDate;
    private String ArriveData;
    private String FinishDate;
    private String CloseTime;
    private String DispMan;
    private String DispManMobile;
    private String DealMan;
    private String DealManMobile;
    private String FinishUser;
    private String FinishManMobile;
    private String CloseUser;
    private String CloseManMobile;
    private String ReplyMan;
    private String ReplyManMobile;
    private String ReplyContent;
    private String ReplyDate;
    private String DealSituation;
    private String TypeName;
    /**
     * DispLimit is a double while DealLimit and ReplyLimit are floats, so their setters take
     * different types. A double passed to setDealLimit or setReplyLimit needs an explicit cast and
     * keeps only about seven significant digits.
     */
    private double DispLimit;
    private float DealLimit;
    private float ReplyLimit;
    private String RegionalPlace;
    private String RoomSign;
    private String RoomName;
    /**
     * Stored as a plain int rather than a boolean. Any int value is accepted, and the field
     * defaults to 0 when never set.
     */
    private int IsTouSu;
    private String IncidentSource;

    private String IncidentDealStateName;// 处理状态名称
    
    /**
     * IncidentNum and IncidentID are separate Strings with no link between them, so setting one
     * never updates the other.
     */
    private String IncidentNum;//告警编号

    /**
     * Every accessor in this class reads or writes exactly one field with no copy and no check. A
     * setter followed by the matching getter therefore returns the same reference, and object
     * fields stay null until set.
     */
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
    
    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }

    public int getCommID() {
        return CommID;
    }

    public void setCommID(int commID) {
        CommID = commID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentMode() {
        return IncidentMode;
    }

    public void setIncidentMode(String incidentMode) {
        IncidentMode = incidentMode;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    /**
     * Reads IncidentPlace, which is declared further down. Member order in a class body does not
     * affect access, so the field behaves like the others and is null until set.
     */
    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    /**
     * Although declared apart from the main field block, this field is non-transient and is
     * serialized the same way as every other field.
     */
    private String IncidentPlace;


    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        ReceivingDate = receivingDate;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String arriveData) {
        ArriveData = arriveData;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispManMobile() {
        return DispManMobile;
    }

    public void setDispManMobile(String dispManMobile) {
        DispManMobile = dispManMobile;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getDealManMobile() {
        return DealManMobile;
    }

    public void setDealManMobile(String dealManMobile) {
        DealManMobile = dealManMobile;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }

    public String getFinishManMobile() {
        return FinishManMobile;
    }

    public void setFinishManMobile(String finishManMobile) {
        FinishManMobile = finishManMobile;
    }

    public String getCloseUser() {
        return CloseUser;
    }

    public void setCloseUser(String closeUser) {
        CloseUser = closeUser;
    }

    public String getCloseManMobile() {
        return CloseManMobile;
    }

    public void setCloseManMobile(String closeManMobile) {
        CloseManMobile = closeManMobile;
    }

    public String getReplyMan() {
        return ReplyMan;
    }

    public void setReplyMan(String replyMan) {
        ReplyMan = replyMan;
    }

    public String getReplyManMobile() {
        return ReplyManMobile;
    }

    public void setReplyManMobile(String replyManMobile) {
        ReplyManMobile = replyManMobile;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    /**
     * Returns the stored double as is, so an unset limit reads as 0.0, which cannot be
     * distinguished from a real zero limit.
     */
    public double getDispLimit() {
        return DispLimit;
    }

    public void setDispLimit(double dispLimit) {
        DispLimit = dispLimit;
    }

    /**
     * Returns a float, and widening it to double keeps the float's rounding. For example, 24.0f or
     * 0.5f widen exactly, but 0.1f becomes 0.10000000149011612, so exact equality checks against
     * double literals can fail.
     */
    public float getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(float dealLimit) {
        DealLimit = dealLimit;
    }

    public float getReplyLimit() {
        return ReplyLimit;
    }

    public void setReplyLimit(float replyLimit) {
        ReplyLimit = replyLimit;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

	public String getIncidentDealStateName() {
		return IncidentDealStateName;
	}

	public void setIncidentDealStateName(String incidentDealStateName) {
		IncidentDealStateName = incidentDealStateName;
	}

	/**
	 * Returns the raw int with no mapping to true or false. Callers decide which values count as
	 * set, and an unset field yields 0.
	 */
	public int getIsTouSu() {
		return IsTouSu;
	}

	public void setIsTouSu(int isTouSu) {
		IsTouSu = isTouSu;
	}

	public String getIncidentSource() {
		return IncidentSource;
	}

	public void setIncidentSource(String incidentSource) {
		IncidentSource = incidentSource;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public String getRoomName() {
		return RoomName;
	}

	public void setRoomName(String roomName) {
		RoomName = roomName;
	}

}
