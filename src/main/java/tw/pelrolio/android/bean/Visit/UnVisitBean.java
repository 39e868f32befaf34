/*
 * Models a not-yet-visited list grouped by building and unit. Each UnVisitBean names one building
 * and unit and holds a list of RoomsBean rows, and each row repeats its own building, unit and
 * floor fields. Both classes implement Serializable, and their fields are primitives, Strings or a
 * List of RoomsBean. A group and its rooms can therefore be serialized together, provided the list
 * object itself is serializable.
 */
package tw.pelrolio.android.bean.Visit;

import java.io.Serializable;
import java.util.List;

/*      
  *  未回访列表Bean
  *     
  */

public class UnVisitBean implements Serializable {

	private List<RoomsBean> Rooms;
	private String BuildName; // 楼栋名称
	/**
	 * BuildSNum is an int here but a String in RoomsBean, so matching a room to its group needs a
	 * conversion on one side.
	 */
	private int BuildSNum; // 楼栋编码
	private String UnitName; // 单元名称
	private String UnitSNum; // 单元编码

	/**
	 * Returns the stored list itself, so edits made through it change this bean. On a fresh
	 * instance it is null until setRooms is called.
	 */
	public List<RoomsBean> getRooms() {
		return Rooms;
	}

	public int getBuildSNum() {
		return BuildSNum;
	}

	public void setBuildSNum(int buildSNum) {
		BuildSNum = buildSNum;
	}

	public String getBuildName() {
		return BuildName;
	}

	public void setBuildName(String buildName) {
		BuildName = buildName;
	}

	public String getUnitSNum() {
		return UnitSNum;
	}

	public void setUnitSNum(String unitSNum) {
		UnitSNum = unitSNum;
	}

	public String getUnitName() {
		return UnitName;
	}

	public void setUnitName(String unitName) {
		UnitName = unitName;
	}

	public void setRooms(List<RoomsBean> rooms) {
		Rooms = rooms;
	}

	/**
	 * RoomsBean is static nested, so rows can be built without an UnVisitBean.
	 */
	public static class RoomsBean implements Serializable {

		private long CustID;
		private String CustName;
		private String MobilePhone;

		/**
		 * RoomID is a long here, whereas BespeakVisitBean keeps RoomID as a String.
		 */
		private long RoomID; // 房间ID
		private String RoomSign; // 房间标识
		private String RoomName; // 房间名

		private String BuildSNum; // 楼栋编码
		private String BuildName; // 楼栋名称
		private String UnitSNum;
		private String UnitName;
		private String FloorSNum;

		/**
		 * Defaults to 0, the not-visited value, until set.
		 */
		private int ThisYearHasVisited; // 今年是否已经被回访 1 是 0否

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

		public String getMobilePhone() {
			return MobilePhone;
		}

		public void setMobilePhone(String mobilePhone) {
			MobilePhone = mobilePhone;
		}

		public long getRoomID() {
			return RoomID;
		}

		public void setRoomID(long roomID) {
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

		public String getBuildSNum() {
			return BuildSNum;
		}

		public void setBuildSNum(String buildSNum) {
			BuildSNum = buildSNum;
		}

		public String getBuildName() {
			return BuildName;
		}

		public void setBuildName(String buildName) {
			BuildName = buildName;
		}

		public String getUnitSNum() {
			return UnitSNum;
		}

		public void setUnitSNum(String unitSNum) {
			UnitSNum = unitSNum;
		}

		public String getUnitName() {
			return UnitName;
		}

		public void setUnitName(String unitName) {
			UnitName = unitName;
		}

		public String getFloorSNum() {
			return FloorSNum;
		}

		public void setFloorSNum(String floorSNum) {
			FloorSNum = floorSNum;
		}

		public int getThisYearHasVisited() {
			return ThisYearHasVisited;
		}

		public void setThisYearHasVisited(int thisYearHasVisited) {
			ThisYearHasVisited = thisYearHasVisited;
		}
	}
}
