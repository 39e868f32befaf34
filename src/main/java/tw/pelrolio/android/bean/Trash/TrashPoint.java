/*
 * Holds one inspection point of a task as a serializable bean. It carries scalar fields for the
 * point, who completed it and when, and three child lists: standards, incidents and files. A point
 * is built either empty and filled through setters, or through the full constructor, which sets
 * every scalar field but none of the lists. isScan and isScanUn derive completion flags from the
 * completion time and user code, which they read through their getters.
 */
package tw.pelrolio.android.bean.Trash;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;

/**
 * Serializing a point also serializes the three lists it holds, so every element placed in them
 * must itself be Serializable, or writing the object throws NotSerializableException.
 */
public class TrashPoint implements Serializable {
    /**
     * Boxed so it can stay null: the no-arg constructor leaves it null, and the full constructor
     * stores whatever is passed, including null.
     */
    private Long dbId;
    private String TaskId;//TaskId
    private String TpId;//当前点位编号
    private String PointId;//点位编号
    private String PointName;//点位名称
    private int PointState;//状态
    private String Addr;//地址
    private String Map;//地图坐标
    private int IsMustCheck;//是否全检
    private int Sort;//排序
    /**
     * isScan and isScanUn both return false while this is blank.
     */
    private String DidTime;// 最新检查时间
    private String DidUserCode;// 点位完成人编号
    private String DidUserName;// 点位完成人名称
    private int IncidentCount;//事件数量
    private int FileCount;//图片数量
    private long RegionalID;//属地 id
    private String RegionalPlace;// 属地
    /**
     * Starts at 0 only for points built with the no-arg constructor; the full constructor
     * overwrites it with its argument.
     */
    private int isUpdate = 0;
    private int UnqualifiedCount;
    /**
     * Neither constructor sets these three lists, so they stay null until their setters run, and
     * readers must handle null before iterating.
     */
    private List<TrashStandard> Standards;
    private List<TrashIncident> Incidents;
    private List<TrashFile> Files;

    private String SpaceId;

    private String SysPointName;
    private String SysPointId;
    private float SysPointPercentage;
    private int NeedPhotograph;


    public TrashPoint() {
    }

    /**
     * Argument order mirrors the field declarations, skipping the three lists. With 24 positional
     * parameters of repeating String and int types, swapping two neighbours still compiles, so
     * keep every call aligned with this order.
     */
    public TrashPoint(Long dbId, String taskId, String tpId, String pointId, String pointName,
                      int pointState, String addr, String map, int isMustCheck, int sort,
                      String didTime, String didUserCode, String didUserName, int incidentCount,
                      int fileCount, long regionalID, String regionalPlace, int isUpdate,
                      int unqualifiedCount, String spaceId, String sysPointName, String sysPointId,
                      float sysPointPercentage, int needPhotograph) {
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
        RegionalID = regionalID;
        RegionalPlace = regionalPlace;
        this.isUpdate = isUpdate;
        UnqualifiedCount = unqualifiedCount;
        SpaceId = spaceId;
        SysPointName = sysPointName;
        SysPointId = sysPointId;
        SysPointPercentage = sysPointPercentage;
        NeedPhotograph = needPhotograph;
    }

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        UnqualifiedCount = unqualifiedCount;
    }

    public List<TrashStandard> getStandards() {
        return Standards;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getStandards. The same holds for setIncidents and setFiles.
     */
    public void setStandards(List<TrashStandard> standards) {
        Standards = standards;
    }

    public List<TrashIncident> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<TrashIncident> incidents) {
        Incidents = incidents;
    }

    public List<TrashFile> getFiles() {
        return Files;
    }

    public void setFiles(List<TrashFile> files) {
        Files = files;
    }

    /**
     * Returns true only when neither the completion time nor the completer code is blank, as
     * judged by AppUtils.isBlank. Example: DidTime filled and DidUserCode blank gives false here,
     * while isScanUn returns true for the same point.
     */
    public boolean isScan() {
        if (!AppUtils.isBlank(getDidTime())
                && !AppUtils.isBlank(getDidUserCode())) {
            return true;
        }
        return false;
    }

    /**
     * A looser check than isScan: it reads the completion time alone and ignores DidUserCode.
     */
    public boolean isScanUn() {
        if (!AppUtils.isBlank(getDidTime())) {
            return true;
        }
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

    /**
     * A primitive long, so unlike the boxed dbId it cannot hold null and reads 0 until set.
     */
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

    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int fileCount) {
        FileCount = fileCount;
    }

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

    /**
     * A plain int with no range check; it reads 0 until set or passed as the full constructor's
     * last argument.
     */
    public int getNeedPhotograph() {
        return NeedPhotograph;
    }

    public void setNeedPhotograph(int needPhotograph) {
        NeedPhotograph = needPhotograph;
    }
}
