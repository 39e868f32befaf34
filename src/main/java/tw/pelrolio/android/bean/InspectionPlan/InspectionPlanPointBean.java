/*
 * One inspection point of a task, stored as a row in an xUtils table and read and written through
 * getters and setters. TaskId groups the points of one task, and Sort holds their order. ScanTime
 * and ScanUserCode record the scan. isScan decides "scanned" from ScanTime alone, so clearing
 * ScanTime makes the point unscanned again whatever PointState or IsUpdate hold.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import tw.pelrolio.android.util.AppUtils;

/**
 * 巡检计划点位表
 */
@Table(name = "InspectionPlanPointBean")
public class InspectionPlanPointBean {

    /**
     * The database assigns this key on insert, and no accessor here reads or sets it.
     */
    @Column(name = "dbid", isId = true, autoGen = true)
    private long dbid;
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "PointId")
    private String PointId;
    @Column(name = "PointName")
    private String PointName;
    @Column(name = "PointSimpleName")
    private String PointSimpleName;
    @Column(name = "Sort")
    private int Sort;
    @Column(name = "IsMustCheck")
    private int IsMustCheck;
    @Column(name = "PointState")
    private int PointState;
    @Column(name = "ScanTime")
    private String ScanTime;
    @Column(name = "ScanUserCode")
    private String ScanUserCode;
    @Column(name = "IsUpdate")
    private int IsUpdate;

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

    public String getPointSimpleName() {
        return PointSimpleName;
    }

    public void setPointSimpleName(String pointSimpleName) {
        PointSimpleName = pointSimpleName;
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

    public int getPointState() {
        return PointState;
    }

    public void setPointState(int pointState) {
        PointState = pointState;
    }

    public String getScanTime() {
        return ScanTime;
    }

    public void setScanTime(String scanTime) {
        ScanTime = scanTime;
    }

    public String getScanUserCode() {
        return ScanUserCode;
    }

    public void setScanUserCode(String scanUserCode) {
        ScanUserCode = scanUserCode;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    /**
     * 已扫码
     */
    public boolean isScan() {
        // A ScanTime that AppUtils.isBlank rejects counts as not scanned. Any other text counts as
        // scanned, even if it is not a valid time.
        return !AppUtils.isBlank(getScanTime());
    }
}
