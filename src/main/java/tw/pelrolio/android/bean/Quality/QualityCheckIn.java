/*
 * Holds a quality-check record in an xUtils table. The local key dbid is generated by the
 * database, while Id carries the server's number, so a record can be stored on the device before
 * the server has numbered it. The result, sampling notes and check notes sit beside the
 * rectification fields: problem type and points, rectifier, period and penalty. Every value is
 * stored as text, and the class only holds and exposes state through plain getters and setters,
 * with no checks.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 质检登记记录，按 TaskId 属于一条 QualityCheck。Id 是服务器上的记录编号，本地新建的记录为空。
 */
@Table(name = "QualityCheckIn")
public class QualityCheckIn implements Serializable {
    //主键
    @Column(name = "dbid", isId = true, autoGen = true)
    private int dbid;
    /**
     * Kept apart from the generated dbid, so inserting a record never depends on the server having
     * given it an Id.
     */
    @Column(name = "Id")
    private String Id;                  //记录编号
    @Column(name = "TaskId")
    private String TaskId;              //任务ID
    /**
     * Held as free text rather than a fixed type, so nothing here rejects a value outside the
     * three named in the comment.
     */
    @Column(name = "CheckResult")
    private String CheckResult;         //核查结论：合格、整改、不涉及
    @Column(name = "CheckNote")
    private String CheckNote;           //抽样情况
    @Column(name = "CheckRemark")
    private String CheckRemark;         //核查情况
    @Column(name = "ProblemType")
    private String ProblemType;         //问题类型(ProblemId)
    /**
     * One string carries several IDs; for example "p1,p2" stands for two points. This class never
     * splits or joins it.
     */
    @Column(name = "PointIds")
    private String PointIds;            //问题点位，逗号分隔
    @Column(name = "RectificationNote")
    private String RectificationNote;   //整改意见
    @Column(name = "AbarPId")
    private String AbarPId;             //整改人
    /**
     * Set through its own setter, so nothing here keeps this name in step with AbarPId.
     */
    @Column(name = "AbarPIdName")
    private String AbarPIdName;
    /**
     * A count kept as text, so it must be parsed before any arithmetic; for example "24" stands
     * for 24 hours.
     */
    @Column(name = "RectificationPeriod")
    private String RectificationPeriod; //整改期限(小时)
    /**
     * Also text, so a value like "2.5" is kept exactly as entered, with no rounding or range check
     * here.
     */
    @Column(name = "ReducePoint")
    private String ReducePoint;         //扣罚分数
    @Column(name = "ReducePId")
    private String ReducePId;           //被扣罚人
    /**
     * Like the rectifier's name, it is set separately and is never checked against ReducePId.
     */
    @Column(name = "ReducePIdName")
    private String ReducePIdName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public String getCheckNote() {
        return CheckNote;
    }

    public void setCheckNote(String checkNote) {
        CheckNote = checkNote;
    }

    public String getCheckRemark() {
        return CheckRemark;
    }

    public void setCheckRemark(String checkRemark) {
        CheckRemark = checkRemark;
    }

    public String getProblemType() {
        return ProblemType;
    }

    public void setProblemType(String problemType) {
        ProblemType = problemType;
    }

    public String getPointIds() {
        return PointIds;
    }

    public void setPointIds(String pointIds) {
        PointIds = pointIds;
    }

    public String getRectificationNote() {
        return RectificationNote;
    }

    public void setRectificationNote(String rectificationNote) {
        RectificationNote = rectificationNote;
    }

    public String getAbarPId() {
        return AbarPId;
    }

    public void setAbarPId(String abarPId) {
        AbarPId = abarPId;
    }

    public String getAbarPIdName() {
        return AbarPIdName;
    }

    public void setAbarPIdName(String abarPIdName) {
        AbarPIdName = abarPIdName;
    }

    public String getRectificationPeriod() {
        return RectificationPeriod;
    }

    public void setRectificationPeriod(String rectificationPeriod) {
        RectificationPeriod = rectificationPeriod;
    }

    public String getReducePoint() {
        return ReducePoint;
    }

    public void setReducePoint(String reducePoint) {
        ReducePoint = reducePoint;
    }

    public String getReducePId() {
        return ReducePId;
    }

    public void setReducePId(String reducePId) {
        ReducePId = reducePId;
    }

    public String getReducePIdName() {
        return ReducePIdName;
    }

    public void setReducePIdName(String reducePIdName) {
        ReducePIdName = reducePIdName;
    }
}
