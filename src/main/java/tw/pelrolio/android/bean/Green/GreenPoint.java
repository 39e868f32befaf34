/*
 * Models one point of a task as mutable fields with getters and setters, plus two derived checks,
 * isScan and isScanUn, that read the recorded time and user code. It holds the point's
 * GreenStandard, GreenIncident and GreenFile lists, but the long constructor fills only the 24
 * scalar fields, so those three lists stay null until their setters run. IncidentCount, FileCount
 * and UnqualifiedCount are separate ints, and nothing in the class derives them from the lists.
 */
package tw.pelrolio.android.bean.Green;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;

/**
 * Because the class is Serializable, every non-transient field goes into the serialized form,
 * including the three lists. Their element types must therefore be serializable too for writing to
 * succeed.
 */
public class GreenPoint  implements Serializable {

    private String TaskId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    private String TpId;

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        this.TpId = tpId;
    }

    private String PointId;

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        this.PointId = pointId;
    }

    private String PointName;

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String pointName) {
        this.PointName = pointName;
    }

    private int PointState;

    public int getPointState() {
        return PointState;
    }

    public void setPointState(int pointState) {
        this.PointState = pointState;
    }

    private String Addr;

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        this.Addr = addr;
    }

    private String Map;

    public String getMap() {
        return this.Map;
    }

    public void setMap(String map) {
        this.Map = map;
    }

    private int IsMustCheck;

    public int getIsMustCheck() {
        return IsMustCheck;
    }

    public void setIsMustCheck(int isMustCheck) {
        this.IsMustCheck = isMustCheck;
    }

    /**
     * Sort is an int here but a long in GreenStandard, so copying a value from GreenStandard into
     * this field needs a narrowing cast.
     */
    private int Sort;

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        this.Sort = sort;
    }

    private String DidTime;

    public String getDidTime() {
        return DidTime;
    }

    public void setDidTime(String didTime) {
        this.DidTime = didTime;
    }

    private String DidUserCode;

    public String getDidUserCode() {
        return DidUserCode;
    }

    public void setDidUserCode(String didUserCode) {
        this.DidUserCode = didUserCode;
    }

    private String DidUserName;

    public String getDidUserName() {
        return DidUserName;
    }

    public void setDidUserName(String didUserName) {
        this.DidUserName = didUserName;
    }

    private int IncidentCount;

    public int getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(int incidentCount) {
        this.IncidentCount = incidentCount;
    }

    private int FileCount;

    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int fileCount) {
        this.FileCount = fileCount;
    }

    private String SpaceId;

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        this.SpaceId = spaceId;
    }

    /**
     * Primitive long, so it defaults to 0 rather than null when never set.
     */
    private long RegionalID;

    public long getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(long regionalID) {
        this.RegionalID = regionalID;
    }

    private String RegionalPlace;

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        this.RegionalPlace = regionalPlace;
    }

    /**
     * Starts at 0 under the no-argument constructor; the long constructor overwrites it with its
     * isUpdate argument, so the initializer has no effect there.
     */
    private int isUpdate = 0;

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    private int UnqualifiedCount;

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        this.UnqualifiedCount = unqualifiedCount;
    }

    /**
     * Stored by reference, not copied, so changing the list afterwards changes what getStandards
     * returns; the same holds for Incidents and Files below.
     */
    private List<GreenStandard> Standards;

    public List<GreenStandard> getStandards() {
        return Standards;
    }

    public void setStandards(List<GreenStandard> standards) {
        this.Standards = standards;
    }

    private List<GreenIncident> Incidents;

    public List<GreenIncident> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<GreenIncident> incidents) {
        this.Incidents = incidents;
    }

    private List<GreenFile> Files;

    public List<GreenFile> getFiles() {
        return Files;
    }

    public void setFiles(List<GreenFile> files) {
        this.Files = files;
    }

    /**
     * True only when both DidTime and DidUserCode pass the AppUtils.isBlank check as non-blank.
     * For example, a set DidTime with a blank DidUserCode gives false here, while isScanUn gives
     * true.
     */
    public boolean isScan(){
        if(!AppUtils.isBlank(getDidTime()) && !AppUtils.isBlank(getDidUserCode())){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Looser than isScan: only DidTime is checked, so a point with a time but no user code still
     * counts here.
     */
    public boolean isScanUn(){
        if(!AppUtils.isBlank(getDidTime())){
            return true;
        }
        else {
            return false;
        }
    }

    private String SysPointName;

    public String getSysPointName() {
        return SysPointName;
    }

    public void setSysPointName(String sysPointName) {
        this.SysPointName = sysPointName;
    }

    private String SysPointId;

    public String getSysPointId() {
        return SysPointId;
    }

    public void setSysPointId(String sysPointId) {
        this.SysPointId = sysPointId;
    }

    /**
     * Stored as given with no range check, so any float value passes through unchanged.
     */
    private float SysPointPercentage;

    public float getSysPointPercentage() {
        return SysPointPercentage;
    }

    public void setSysPointPercentage(float sysPointPercentage) {
        this.SysPointPercentage = sysPointPercentage;
    }

    private int NeedPhotograph;

    public int getNeedPhotograph() {
        return NeedPhotograph;
    }

    public void setNeedPhotograph(int needPhotograph) {
        this.NeedPhotograph = needPhotograph;
    }

    /**
     * A boxed Long, so it stays null under the no-argument constructor until set.
     */
    private Long dbId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Leaves Strings, lists and dbId null and the numeric fields at 0, with isUpdate also 0
     * through its initializer.
     */
    public GreenPoint(){

    }

    /**
     * Arguments come in an order unlike the field declarations, with SpaceId after
     * UnqualifiedCount and many Strings and ints side by side. Swapped arguments of the same type
     * therefore compile without error, and each argument is assigned unchanged.
     */
    public GreenPoint(Long dbId,String TaskId,String TpId,String PointId,String PointName,int PointState
            ,String Addr,String Map, int IsMustCheck, int Sort, String DidTime, String DidUserCode,String DidUserName
            ,int IncidentCount,int FileCount,long RegionalID, String RegionalPlace,int isUpdate
            , int UnqualifiedCount, String SpaceId ,String SysPointName ,String SysPointId ,float SysPointPercentage ,int NeedPhotograph){
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.TpId = TpId;
        this.PointId = PointId;
        this.PointName = PointName;
        this.PointState = PointState;
        this.Addr = Addr;
        this.Map = Map;
        this.IsMustCheck = IsMustCheck;
        this.Sort = Sort;
        this.DidTime = DidTime;
        this.DidUserCode = DidUserCode;
        this.DidUserName = DidUserName;
        this.IncidentCount = IncidentCount;
        this.FileCount = FileCount;
        this.RegionalID = RegionalID;
        this.RegionalPlace = RegionalPlace;
        this.isUpdate = isUpdate;
        this.UnqualifiedCount = UnqualifiedCount;
        this.SpaceId = SpaceId;
        this.SysPointName = SysPointName;
        this.SysPointId = SysPointId;
        this.SysPointPercentage = SysPointPercentage;
        this.NeedPhotograph = NeedPhotograph;
    }

}
