/*
 * Holds one building and unit grouping and the list of RoomsBean points inside it. RoomsBean is a
 * nested value class that describes one point: its location codes, state, must-check flag,
 * customer details, counts and the last handling user. Both classes are Serializable and use
 * direct getters and setters, with no derived values.
 */
package tw.pelrolio.android.bean.Vacant;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no explicit serialVersionUID. Serializing an instance also serializes Rooms,
 * which needs RoomsBean and the concrete list class to be Serializable.
 */
public class VacantRoomBean implements Serializable {

    /**
     * The building number is an int, while the unit number beside it is a String. Code that
     * compares or copies these must keep the types apart.
     */
    private int BuildSNum;
    private String BuildName;
    private String UnitSNum;
    /**
     * Null until setRooms is called. getRooms returns this reference, so callers that edit the
     * list edit this object.
     */
    private List<RoomsBean> Rooms;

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

    public List<RoomsBean> getRooms() {
        return Rooms;
    }

    public void setRooms(List<RoomsBean> rooms) {
        Rooms = rooms;
    }

    /**
     * Static nested class, so instances do not hold a reference to an enclosing VacantRoomBean. It
     * must stay Serializable, or serializing the outer bean with rooms throws
     * NotSerializableException.
     */
    public static class RoomsBean implements Serializable {
        private String PointCode;
        /**
         * FloorSNum and UnitSNum are Strings, while BuildSNum is an int, the same split as in the
         * outer class.
         */
        private String FloorSNum;
        private int Sort;
        /**
         * BuildName, BuildSNum and UnitSNum repeat the outer class's fields. Nothing here keeps a
         * room's values in step with the grouping that holds it.
         */
        private String BuildName;
        private int BuildSNum;
        private String PointId;
        private String SpaceId;
        /**
         * PointState and IsMustCheck are raw int codes, with no named constants or validation in
         * this class.
         */
        private int PointState;
        private int IsMustCheck;
        private String PointName;
        private String UnitSNum;
        private String Addr;
        /**
         * The customer id is a long, while the other ids here are Strings.
         */
        private long CustID;
        /**
         * A field named Map does not clash with anything, because java.util.Map is not imported
         * into this file.
         */
        private String Map;
        private String TaskId;
        private String TpId;

        private String RegionalID;
        private String RegionalPlace;
        /**
         * DidTime, like RenovationApplyTime, is an unparsed string. DidUserCode and DidUserName
         * are stored separately with nothing linking them.
         */
        private String DidTime;
        private String DidUserCode;
        private String DidUserName;
        /**
         * PassCount, IncidentCount and FileCount default to 0 and are stored as given, with no
         * check that they are non-negative.
         */
        private int PassCount;

        private int IncidentCount;
        private int FileCount;


        private String CustName;
        private String CustMobilePhone;

        private String RenovationApplyTime;

        public String getPointCode() {
            return PointCode;
        }

        public void setPointCode(String pointCode) {
            PointCode = pointCode;
        }

        public long getCustID() {
            return CustID;
        }

        public void setCustID(long custID) {
            CustID = custID;
        }

        public String getTpId() {
            return TpId;
        }

        public void setTpId(String tpId) {
            TpId = tpId;
        }

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String taskId) {
            TaskId = taskId;
        }

        public String getPointId() {
            return PointId;
        }

        public void setPointId(String pointId) {
            PointId = pointId;
        }

        public String getPointName() {
            return PointName;
        }

        public void setPointName(String pointName) {
            PointName = pointName;
        }

        public int getPointState() {
            return PointState;
        }

        public void setPointState(int pointState) {
            PointState = pointState;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String addr) {
            Addr = addr;
        }

        public String getMap() {
            return Map;
        }

        public void setMap(String map) {
            Map = map;
        }

        public int getIsMustCheck() {
            return IsMustCheck;
        }

        public void setIsMustCheck(int isMustCheck) {
            IsMustCheck = isMustCheck;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public String getRegionalID() {
            return RegionalID;
        }

        public void setRegionalID(String regionalID) {
            RegionalID = regionalID;
        }

        public String getRegionalPlace() {
            return RegionalPlace;
        }

        public void setRegionalPlace(String regionalPlace) {
            RegionalPlace = regionalPlace;
        }

        public String getDidTime() {
            return DidTime;
        }

        public void setDidTime(String didTime) {
            DidTime = didTime;
        }

        public String getDidUserCode() {
            return DidUserCode;
        }

        public void setDidUserCode(String didUserCode) {
            DidUserCode = didUserCode;
        }

        public String getDidUserName() {
            return DidUserName;
        }

        public void setDidUserName(String didUserName) {
            DidUserName = didUserName;
        }

        public int getIncidentCount() {
            return IncidentCount;
        }

        public void setIncidentCount(int incidentCount) {
            IncidentCount = incidentCount;
        }

        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int fileCount) {
            FileCount = fileCount;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String custName) {
            CustName = custName;
        }

        public String getCustMobilePhone() {
            return CustMobilePhone;
        }

        public void setCustMobilePhone(String custMobilePhone) {
            CustMobilePhone = custMobilePhone;
        }

        public String getRenovationApplyTime() {
            return RenovationApplyTime;
        }

        public void setRenovationApplyTime(String renovationApplyTime) {
            RenovationApplyTime = renovationApplyTime;
        }

        public int getPassCount() {
            return PassCount;
        }

        public void setPassCount(int passCount) {
            PassCount = passCount;
        }

        public String getUnitSNum() {
            return UnitSNum;
        }

        public void setUnitSNum(String unitSNum) {
            UnitSNum = unitSNum;
        }

        public String getFloorSNum() {
            return FloorSNum;
        }

        public void setFloorSNum(String floorSNum) {
            FloorSNum = floorSNum;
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

        public String getSpaceId() {
            return SpaceId;
        }

        public void setSpaceId(String spaceId) {
            SpaceId = spaceId;
        }
    }

}
