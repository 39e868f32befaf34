/*
 * Holds one patrol point of a task as a serializable bean. Its scalar fields describe the point,
 * its place, its check-in and its counts, and three lists carry the point's standards, incidents
 * and files. The scalars are filled either by the empty constructor plus setters or by the
 * 24-argument constructor. The lists are filled only by their own setters. Most accessors store or
 * return the field as it is, while getPointName and the two scan checks derive their results from
 * the stored strings through AppUtils.isBlank.
 */
package tw.pelrolio.android.bean.Publick;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;

/**
 * 服务端巡更点信息
 *
 */
public class PublicPointBean implements Serializable {
    /**
     * Set explicitly to 0, the same as the int default, so an object from the empty constructor
     * reads 0 until setIsUpdate or the full constructor sets it.
     */
    private int isUpdate = 0;
    /**
     * A boxed Long, so unlike the primitive numbers below it can hold null, for example on a bean
     * built by the empty constructor.
     */
    private Long dbId;//数据库ID

    private String TaskId;//	任务主键

    private String TpId;//	任务中间表主键

    private String PointId;//	巡更点Id

    private String PointName;//	巡更点名称

    private String SysPointId;//	巡更点对应综合分类ID

    private String SysPointName;//	巡更点对应综合分类名称

    private float SysPointPercentage;//	巡更点综合分类百分比

    private int PointState;//	任务节点状态

    private String Addr;//	地址

    private String Map;//	经纬度

    private int IsMustCheck;//	是否必检

    private int Sort;//	位置

    private String DidTime;//	签到时间

    private String DidUserCode;//	签到人员编号

    private String DidUserName;//	签到人员名称

    private int IncidentCount;//	事件数量

    private int FileCount;//	附件数量

    /**
     * Primitive long, so it reads 0 rather than null when never set.
     */
    private long RegionalID;//	区域ID

    private String RegionalPlace;//	区域名称

    private int UnqualifiedCount;//不合格个数

    private String SpaceId;//	空间主键
    private int NeedPhotograph;//	是否需要巡更拍照

    /**
     * Neither constructor assigns these three lists; each stays null until its setter runs, so
     * code reading them must allow for null.
     */
    private List<PublicStandard> Standards;//巡查内容列表
    private List<PublicIncident> Incidents;//下发问题类表
    private List<PublicFile> Files;//附件信息列表

    public PublicPointBean() {
    }


    /**
     * Parameters follow a different order from the fields: isUpdate is the 21st argument, between
     * regionalPlace and unqualifiedCount, and the lists are not parameters at all. Callers must
     * keep this order, since many neighbouring parameters share a type and a swap would compile
     * unnoticed.
     */
    public PublicPointBean(Long dbId, String taskId, String tpId, String pointId, String pointName, String sysPointId
            , String sysPointName, float sysPointPercentage, int pointState, String addr, String map,
                           int isMustCheck, int sort, String didTime, String didUserCode, String didUserName, int incidentCount, int fileCount,
                           long regionalID, String regionalPlace, int isUpdate, int unqualifiedCount, String spaceId, int needPhotograph) {
        // The this prefix is needed where a parameter has the same name as its field; the
        // capitalised fields need none because their parameters start lower case.
        this.dbId = dbId;
        TaskId = taskId;
        TpId = tpId;
        PointId = pointId;
        PointName = pointName;
        SysPointId = sysPointId;
        SysPointName = sysPointName;
        SysPointPercentage = sysPointPercentage;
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
        NeedPhotograph = needPhotograph;
    }


    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        UnqualifiedCount = unqualifiedCount;
    }


    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * bean's content.
     */
    public List<PublicStandard> getStandards() {
        return Standards;
    }

    public void setStandards(List<PublicStandard> Standards) {
        this.Standards = Standards;
    }

    public List<PublicIncident> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<PublicIncident> Incidents) {
        this.Incidents = Incidents;
    }


    public List<PublicFile> getFiles() {
        return Files;
    }

    public void setFiles(List<PublicFile> Files) {
        this.Files = Files;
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

    /**
     * Turns a name that AppUtils.isBlank counts as blank into an empty string, so callers can show
     * it directly; a stored "Gate A" comes back unchanged.
     */
    public String getPointName() {
        return AppUtils.isBlank(PointName) ? "" : PointName;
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
     * True only when both the check-in time and the check-in user code are non-blank; with DidTime
     * "08:30" and a blank DidUserCode it returns false.
     */
    public boolean isScan() {
        return !AppUtils.isBlank(getDidTime()) && !AppUtils.isBlank(getDidUserCode());
    }

    /**
     * Looser than isScan because only DidTime is tested, so the same DidTime "08:30" with a blank
     * user code returns true here.
     */
    public boolean isScanUn() {
        return !AppUtils.isBlank(getDidTime());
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

    public String getSysPointName() {
        return SysPointName;
    }

    public void setSysPointName(String sysPointName) {
        SysPointName = sysPointName;
    }

    public String getSysPointId() {
        return SysPointId;
    }

    public void setSysPointId(String sysPointId) {
        SysPointId = sysPointId;
    }

    public int getNeedPhotograph() {
        return NeedPhotograph;
    }

    public void setNeedPhotograph(int needPhotograph) {
        NeedPhotograph = needPhotograph;
    }
}
