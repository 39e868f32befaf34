/*
 * Holds one row of appointment-visit data as plain fields, each with a getter and setter. No
 * method checks or converts a value, so whatever a caller or mapper puts in comes back unchanged.
 * It implements Serializable, and every field is a String or a long, so an instance can go through
 * Java serialization as a whole.
 */
package tw.pelrolio.android.bean.Visit;

import java.io.Serializable;

/**
 * 预约回访列表
 */

public class BespeakVisitBean implements Serializable {

	/**
	 * Customer ID is a long primitive, so an instance that was never set reports 0 rather than
	 * null.
	 */
	private long CustID;
	private String IID; // 房产ID
	private String RoomID; // 房间ID
	private String RoomSign; // 房间标识
	private String RoomName;// 名称

	private String CustName; // 用户姓名
	private String Mobile;// 认证车主手机

	private String AppointmentUserCode;// 预约人编码

	private String AppointmentUserName;// 预约人名称

	private String AppointmentObject;// 预约对象

	/**
	 * Kept as text. Nothing here parses or validates it, so its format is whatever the source
	 * supplied.
	 */
	private String AppointmentTime; // 预约时间

	/**
	 * VisitWay and VisitWayID travel as two separate strings, and nothing here keeps them
	 * consistent. Calling one setter leaves the other field as it was.
	 */
	private String VisitWay;
	private String VisitWayID;

	private String RN;

	public long getCustID() {
		return CustID;
	}

	public void setCustID(long custID) {
		CustID = custID;
	}

	public String getIID() {
		return IID;
	}

	public void setIID(String IID) {
		this.IID = IID;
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

	public String getRoomName() {
		return RoomName;
	}

	public void setRoomName(String roomName) {
		RoomName = roomName;
	}

	public String getCustName() {
		return CustName;
	}

	public void setCustName(String custName) {
		CustName = custName;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getAppointmentUserCode() {
		return AppointmentUserCode;
	}

	public void setAppointmentUserCode(String appointmentUserCode) {
		AppointmentUserCode = appointmentUserCode;
	}

	public String getAppointmentUserName() {
		return AppointmentUserName;
	}

	public void setAppointmentUserName(String appointmentUserName) {
		AppointmentUserName = appointmentUserName;
	}

	public String getAppointmentObject() {
		return AppointmentObject;
	}

	public void setAppointmentObject(String appointmentObject) {
		AppointmentObject = appointmentObject;
	}

	public String getAppointmentTime() {
		return AppointmentTime;
	}

	public void setAppointmentTime(String appointmentTime) {
		AppointmentTime = appointmentTime;
	}

	public String getVisitWay() {
		return VisitWay;
	}

	public void setVisitWay(String visitWay) {
		VisitWay = visitWay;
	}

	public String getVisitWayID() {
		return VisitWayID;
	}

	public void setVisitWayID(String visitWayID) {
		VisitWayID = visitWayID;
	}

	public String getRN() {
		return RN;
	}

	public void setRN(String RN) {
		this.RN = RN;
	}
}
