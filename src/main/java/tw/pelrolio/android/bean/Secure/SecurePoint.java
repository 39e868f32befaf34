/*
 * Describes one check point of a safety-inspection task as a serializable bean. It holds ids,
 * name, state, address, map, ordering, who checked the point and when, and counts of hazards,
 * files and failed items. It also holds region, space and standard-point data, plus the point's
 * lists of standards, hazards and attachments. Beyond getters and setters, isScan and isScanUn
 * derive two flags from the stored check time and user code through AppUtils.isBlank. The long
 * constructor fills only the scalar fields, so the three lists stay null until their setters are
 * called.
 */
package tw.pelrolio.android.bean.Secure;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;

/**
 * 安全检查model
 */
public class SecurePoint implements Serializable {

    /**
     * 数据库主键
     */
    private Long dbId;

    /**
     * 任务ID
     */
    private String TaskId;

    private String TpId;
    /**
     * 检查点Id
     */
    private String PointId;
    /**
     * 点组Id
     */
    private String GroupId;
    /**
     * 检查点名称
     */
    private String PointName;
    /**
     * 检查点状态
     */
    private int PointState;
    /**
     * 地址
     */
    private String Addr;
    /**
     * 地图
     */
    private String Map;
    /**
     * 是否必检
     */
    private int IsMustCheck;
    /**
     * 排序
     */
    private int Sort;
    /**
     * 时间
     */
    private String DidTime;
    /**
     * 执行人编码
     */
    private String DidUserCode;
    /**
     * Not consulted by isScan or isScanUn; only DidTime and DidUserCode decide those flags.
     */
    private String DidUserName;
    /**
     * 隐患数量
     */
    private int IncidentCount;
    /**
     * 附件数量
     */
    private int FileCount;

    /**
     * 是否更新
     */
    private int isUpdate;
    /**
     * 责任区ID
     */
    private long RegionalID;
    /**
     * 所属责任区域
     */
    private String RegionalPlace;

    /**
     * 不合格项数
     */
    private int UnqualifiedCount;

    /**
     * 空间Id
     */
    private String SpaceId;

    /**
     * 标准点名称
     */
    private String SysPointName;

    /**
     * 标准点Id
     */
    private String SysPointId;

    /**
     * 标准点百分比
     */
    private float SysPointPercentage;

    /**
     * 是否需要拍照
     */
    private int NeedPhotograph;

    /**
     * 检查标准
     */
    private List<SecureStandard> Standards;

    /**
     * 隐患
     */
    private List<SecureIncident> Incidents;

    /**
     * 附件
     */
    private List<SecureFile> Files;

    /**
     * Leaves the ints and floats at 0 and RegionalID at 0L, and leaves all objects, including the
     * three lists, null.
     */
    public SecurePoint() {
        super();
    }

    /**
     * Copies twenty-five arguments positionally with no validation, and the iNDEXLAYER argument
     * goes into Sort. The dbId, isUpdate, UnqualifiedCount, SpaceId, SysPointName, SysPointId,
     * SysPointPercentage and NeedPhotograph parameters shadow their fields, which is why those
     * assignments use this. Without it the parameter would be assigned to itself and the field
     * left unset. Standards, Incidents and Files are not parameters, so they stay null.
     */
    public SecurePoint(Long dbId, String taskId, String tpId, String pointId,
                       String gROUPID, String pOINTNAME, int pOINTSTATE, String aDDR,
                       String mAP, int iSMUSTCHECK, int iNDEXLAYER, String dIDTIME,
                       String dIDUSERCODE, String dIDUSERNAME, int iNCIDENTCOUNT,
                       int fILECOUNT, long rEGIONALID, String rEGIONALPLACE,
                       int isUpdate, int UnqualifiedCount, String SpaceId, String SysPointName, String SysPointId
            , float SysPointPercentage, int NeedPhotograph) {
        super();
        this.dbId = dbId;
        TaskId = taskId;
        TpId = tpId;
        PointId = pointId;
        GroupId = gROUPID;
        PointName = pOINTNAME;
        PointState = pOINTSTATE;
        Addr = aDDR;
        Map = mAP;
        IsMustCheck = iSMUSTCHECK;
        Sort = iNDEXLAYER;
        DidTime = dIDTIME;
        DidUserCode = dIDUSERCODE;
        DidUserName = dIDUSERNAME;
        IncidentCount = iNCIDENTCOUNT;
        FileCount = fILECOUNT;
        RegionalID = rEGIONALID;
        RegionalPlace = rEGIONALPLACE;
        this.isUpdate = isUpdate;
        this.UnqualifiedCount = UnqualifiedCount;
        this.SpaceId = SpaceId;
        this.SysPointName = SysPointName;
        this.SysPointId = SysPointId;
        this.SysPointPercentage = SysPointPercentage;
        this.NeedPhotograph = NeedPhotograph;

    }

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        UnqualifiedCount = unqualifiedCount;
    }

    public List<SecureStandard> getStandards() {
        return Standards;
    }

    /**
     * Stores the caller's list reference as is. IncidentCount, FileCount and UnqualifiedCount are
     * separate ints that none of the three list setters recompute.
     */
    public void setStandards(List<SecureStandard> standards) {
        Standards = standards;
    }

    public List<SecureIncident> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<SecureIncident> incidents) {
        Incidents = incidents;
    }

    public List<SecureFile> getFiles() {
        return Files;
    }

    public void setFiles(List<SecureFile> files) {
        Files = files;
    }

    /**
     * An int flag with no range enforced; only the constructor and this pair of accessors touch
     * it.
     */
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
     * Primitive long, so an unset region reads 0 rather than null, unlike dbId.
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

    /**
     * Boxed Long that is null after the no-argument constructor, so unboxing it into a long in
     * that state throws NullPointerException.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * 是否打卡
     */
    public boolean isScan() {
        // Starts from true and clears it when either DidTime or DidUserCode counts as blank under
        // AppUtils.isBlank, so the result is true only when both are filled. Example: with DidTime
        // set and DidUserCode blank, this returns false while isScanUn returns true.
        boolean sf = true;
        if (AppUtils.isBlank(getDidTime())
                || AppUtils.isBlank(getDidUserCode())) {
            sf = false;
        }
        return sf;
    }

    /**
     * 是否签到
     */
    public boolean isScanUn() {
        boolean sf = true;
        // Checks DidTime alone, so it is true whenever isScan is true and also when only
        // DidUserCode is missing.
        if (AppUtils.isBlank(getDidTime())) {
            sf = false;
        }
        return sf;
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

    /**
     * A float with no range enforced, 0 after the no-argument constructor.
     */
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
     * An int flag, 0 after the no-argument constructor; isScan and isScanUn ignore it, as they
     * ignore IsMustCheck.
     */
    public int getNeedPhotograph() {
        return NeedPhotograph;
    }

    public void setNeedPhotograph(int needPhotograph) {
        NeedPhotograph = needPhotograph;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }
}
