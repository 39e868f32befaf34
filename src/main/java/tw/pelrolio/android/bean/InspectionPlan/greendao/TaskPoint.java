/*
 * Holds one inspection point of a task as a Serializable value object: ids, name, address and map
 * strings, completion details, counts, scores, and three child lists of standards, incidents and
 * files. Scalars are set through the full constructor or the setters, while the three lists are
 * attached only through their own setters. The only derived values are isScan and isScanUn, which
 * both report whether DidTime is non-blank.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;

/**
 * Serializable along with TaskBean, which holds a list of these, so the list element types must
 * also be serializable for a task to serialize.
 */
public class TaskPoint implements Serializable {

    /**
     * Starts at 0 and changes only through the full constructor or setIsUpdate.
     */
    private int isUpdate = 0;

    /**
     * 巡检点
     */
    private String TaskId;
    /**
     * The id fields are plain Strings with no format checks here.
     */
    private String TpId;
    private String PointId;
    private String PointName;
    private int PointState;
    private String Addr;
    private String Map;
    private int IsMustCheck;
    private int Sort;
    /**
     * The only field used for logic in this class: a non-blank DidTime makes isScan and isScanUn
     * true.
     */
    private String DidTime;
    private String DidUserCode;
    private String DidUserName;
    /**
     * The counts are stored separately from the Incidents and Files lists, and nothing here keeps
     * a count equal to its list's size.
     */
    private int IncidentCount;
    private int FileCount;
    private int UnqualifiedCount;
    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    private long RegionalID;
    private String RegionalPlace;
    private String SpaceId;
    /**
     * The point scores are doubles while SysPointPercentage is a float; they are stored as given.
     */
    private double OccupiedScore;
    private double Score;
    private String SysPointName;
    private String SysPointId;
    private float SysPointPercentage;
    private int NeedPhotograph;

    /**
     * A boxed Long that stays null until assigned by the constructor or setDbId.
     */
    private Long dbId;

    /**
     * Standards, Incidents and Files stay null until their setters run, because neither
     * constructor takes them.
     */
    private List<TaskStandard> Standards;

    private List<PointIncident> Incidents;

    private List<PointFile> Files;

    public TaskPoint() {
    }

    /**
     * Positional arguments: dbId comes first and isUpdate sits between regionalPlace and spaceId,
     * so same-typed arguments can be swapped without a compile error.
     */
    public TaskPoint(Long dbId,String taskId, String tpId, String pointId, String pointName, int pointState, String addr, String map, int isMustCheck, int sort, String didTime, String didUserCode, String didUserName, int incidentCount, int fileCount, int unqualifiedCount, long regionalID, String regionalPlace, int isUpdate, String spaceId, double occupiedScore, double score, String sysPointName, String sysPointId, float sysPointPercentage, int needPhotograph) {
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
        UnqualifiedCount = unqualifiedCount;
        RegionalID = regionalID;
        RegionalPlace = regionalPlace;
        this.isUpdate = isUpdate;
        SpaceId = spaceId;
        OccupiedScore = occupiedScore;
        Score = score;
        SysPointName = sysPointName;
        SysPointId = sysPointId;
        SysPointPercentage = sysPointPercentage;
        NeedPhotograph = needPhotograph;
    }

    public List<TaskStandard> getStandards() {
        // Returns the stored list reference itself, so changes through the result affect this
        // point.
        return Standards;
    }

    public void setStandards(List<TaskStandard> standards) {
        Standards = standards;
    }

    public List<PointIncident> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<PointIncident> incidents) {
        Incidents = incidents;
    }

    public List<PointFile> getFiles() {
        return Files;
    }

    public void setFiles(List<PointFile> files) {
        Files = files;
    }

    public boolean isScan() {
        // True whenever DidTime is non-blank by AppUtils.isBlank, whatever the point's state or
        // counts.
        return !AppUtils.isBlank(getDidTime());
    }

    public boolean isScanUn() {
        // Uses the same test as isScan and always returns the same result.
        return !AppUtils.isBlank(getDidTime());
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
        // Returned raw, so a null here means isScan is false.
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

    public void setUnqualifiedCount(int unqualifiedCount) {
        // Setting a count does not touch the Incidents or Files lists, and setting a list does not
        // update a count.
        UnqualifiedCount = unqualifiedCount;
    }

    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int fileCount) {
        FileCount = fileCount;
    }

    public void setIncidentCount(int incidentCount) {
        IncidentCount = incidentCount;
    }

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public int getIncidentCount() {
        return IncidentCount;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public double getScore() {
        // Returned unchanged; nothing here compares Score against OccupiedScore.
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public double getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(double occupiedScore) {
        OccupiedScore = occupiedScore;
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
        // A plain int stored as given; this class does not apply it to Files or FileCount.
        return NeedPhotograph;
    }

    public void setNeedPhotograph(int needPhotograph) {
        NeedPhotograph = needPhotograph;
    }
}
