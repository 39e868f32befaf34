/*
 * Holds one inspection point of a pest task as a serializable value object. It carries identifiers
 * tying the point to its task, display and location data, completion data (time and user), several
 * counters, and three child lists of standards, incidents and files. The many-argument constructor
 * fills every scalar field but leaves the three lists null, so callers attach them afterwards
 * through their setters. isScan and isScanUn derive completion status only from the stored time
 * and user code, not from PointState or the counters.
 */
package tw.pelrolio.android.bean.Pest;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;

public class PestPoint implements Serializable {
    /**
     * Boxed Long, so unlike the primitive numeric fields it can be null; callers that unbox it
     * must check for null first.
     */
    private Long dbId; /* ID */
    private String TaskId;/* id */
    private String TpId;/* id */
    private String PointId;/* id */
    private String PointName;
    private int PointState;
    private String Addr;/* 地址 */
    private String Map;
    private int IsMustCheck; /* 是否必扫 */
    private int Sort;/* 排序 */
    /**
     * DidTime together with DidUserCode decides isScan, while DidTime alone decides isScanUn.
     */
    private String DidTime;
    private String DidUserCode;
    private String DidUserName;
    private int IncidentCount;
    private int FileCount;
    private long RegionalID; //区域ID
    private String RegionalPlace;
    /**
     * Starts at 0 when the no-argument constructor is used; the full constructor overwrites it
     * with its argument.
     */
    private int isUpdate = 0;
    /**
     * Kept as its own counter: nothing in this class recomputes it from the Standards list, so the
     * two can differ unless callers keep them in step.
     */
    private int UnqualifiedCount;

    /**
     * These three lists are never created by either constructor, so they stay null until their
     * setters are called, and readers must handle null.
     */
    private List<PestStandard> Standards;
    private List<PestIncident> Incidents;
    private List<PestFile> Files;

    private String SpaceId;//空间要素Id
    private String SysPointName;//系统点位名称
    private String SysPointId;//系统点位Id
    /**
     * Stored exactly as given, with no range check.
     */
    private float SysPointPercentage;
    private int NeedPhotograph;//是否需要拍照


    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        UnqualifiedCount = unqualifiedCount;
    }

    public PestPoint() {
    }

    /**
     * Copies all 24 scalar arguments into their fields, with regionalId going into RegionalID.
     * Several neighbouring parameters share a type, such as the runs of Strings and ints, so two
     * swapped arguments still compile and callers must keep this exact order.
     */
    public PestPoint(Long dbId, String taskId, String tpId, String pointId, String pointName, int pointState, String addr,
                      String map, int isMustCheck, int sort, String didTime, String didUserCode, String didUserName,
                      int incidentCount, int fileCount, long regionalId, String regionalPlace, int isUpdate,int unqualifiedCount,
                     String SpaceId,String SysPointName,String SysPointId,float SysPointPercentage,int NeedPhotograph) {
        this.dbId = dbId;
        TaskId = taskId;
        TpId = tpId;
        PointId = pointId;
        PointName = pointName;
        PointState = pointState;
        Addr = addr;
        Map = map;
        IsMustCheck = isMustCheck;
        Sort = sort;
        DidTime = didTime;
        DidUserCode = didUserCode;
        DidUserName = didUserName;
        IncidentCount = incidentCount;
        FileCount = fileCount;
        RegionalID = regionalId;
        RegionalPlace = regionalPlace;
        this.isUpdate = isUpdate;
        this.UnqualifiedCount = unqualifiedCount;
        this.SpaceId = SpaceId;
        this.SysPointName = SysPointName;
        this.SysPointId = SysPointId;
        this.SysPointPercentage = SysPointPercentage;
        this.NeedPhotograph = NeedPhotograph;
    }

    public List<PestStandard> getStandards() {
        return Standards;
    }

    /**
     * Stores the caller's list reference without copying, so getStandards returns that same list
     * and changes made through either side are shared; the same holds for the incident and file
     * lists.
     */
    public void setStandards(List<PestStandard> standards) {
        Standards = standards;
    }

    public List<PestIncident> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<PestIncident> incidents) {
        Incidents = incidents;
    }

    public List<PestFile> getFiles() {
        return Files;
    }

    public void setFiles(List<PestFile> files) {
        Files = files;
    }

    /**
     * True only when neither DidTime nor DidUserCode is blank according to AppUtils.isBlank. For
     * example, a point with a DidTime but a blank DidUserCode gives false here but true from
     * isScanUn.
     */
    public boolean isScan() {
        if (!AppUtils.isBlank(getDidTime()) && !AppUtils.isBlank(getDidUserCode()))
            return true;
        else
            return false;
    }

    /**
     * Looser check than isScan: only DidTime must be non-blank, so a point with a time but no user
     * code counts here.
     */
    public boolean isScanUn() {
        if (!AppUtils.isBlank(getDidTime()))
            return true;
        else
            return false;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public long getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(long regionalID) {
        RegionalID = regionalID;
    }

    public String getDidUserName() {
        return DidUserName;
    }

    public void setDidUserName(String didUserName) {
        DidUserName = didUserName;
    }

    public String getDidUserCode() {
        return DidUserCode;
    }

    public void setDidUserCode(String didUserCode) {
        DidUserCode = didUserCode;
    }

    public String getDidTime() {
        return DidTime;
    }

    public void setDidTime(String didTime) {
        DidTime = didTime;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getIsMustCheck() {
        return IsMustCheck;
    }

    public void setIsMustCheck(int isMustCheck) {
        IsMustCheck = isMustCheck;
    }

    public String getMap() {
        return Map;
    }

    public void setMap(String map) {
        Map = map;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public int getPointState() {
        return PointState;
    }

    public void setPointState(int pointState) {
        PointState = pointState;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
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

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Returns the stored counter, which is independent of the size of the Files list.
     */
    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int fileCount) {
        FileCount = fileCount;
    }

    /**
     * Returns the stored counter, which is independent of the size of the Incidents list.
     */
    public int getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(int incidentCount) {
        IncidentCount = incidentCount;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public float getSysPointPercentage() {
        return SysPointPercentage;
    }

    public void setSysPointPercentage(float sysPointPercentage) {
        SysPointPercentage = sysPointPercentage;
    }

    public String getSysPointId() {
        return SysPointId;
    }

    public void setSysPointId(String sysPointId) {
        SysPointId = sysPointId;
    }

    public String getSysPointName() {
        return SysPointName;
    }

    public void setSysPointName(String sysPointName) {
        SysPointName = sysPointName;
    }

    public int getNeedPhotograph() {
        return NeedPhotograph;
    }

    public void setNeedPhotograph(int needPhotograph) {
        NeedPhotograph = needPhotograph;
    }
}
