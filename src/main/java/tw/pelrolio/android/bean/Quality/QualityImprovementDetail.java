/*
 * Holds the detail of one rectification order in its own xUtils table, joined to the order only by
 * AbarbeitungId; QualityImprovement loads the first matching row. The check side (notes, result,
 * problem type, points, advice, period, penalty) is read-only here, except the rectifier. The
 * rectification and acceptance side (ReduceTime, ReduceResult, ReduceCheckResult, IsOk) can be
 * written by callers. All values are text.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 整改单详情，按 AbarbeitungId 属于一条 QualityImprovement；上传时整条转为 JSON
 */
@Table(name = "QualityImprovementDetail")
public class QualityImprovementDetail implements Serializable {
    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * Must hold the owning order's AbarbeitungId before saving, because string equality on this
     * column is the only link the order's loader uses.
     */
    @Column(name = "AbarbeitungId")
    private String AbarbeitungId;       //整改单ID
    @Column(name = "CheckNote")
    private String CheckNote;           //抽样情况
    @Column(name = "CheckRemark")
    private String CheckRemark;         //核查情况
    @Column(name = "CheckResult")
    private String CheckResult;         //核查结论
    @Column(name = "ProblemType")
    private String ProblemType;         //问题类型
    /**
     * Holds point names, unlike the PointIds of QualityCheckIn, which holds IDs; nothing here
     * converts one into the other.
     */
    @Column(name = "PointIdsName")
    private String PointIdsName;        //问题点位
    @Column(name = "RectificationNote")
    private String RectificationNote;   //整改意见
    /**
     * Rectifier ID and name each have their own setter and change independently, so reassigning
     * the rectifier means calling both.
     */
    @Column(name = "AbarPId")
    private String AbarPId;             //整改人
    @Column(name = "AbarPIdName")
    private String AbarPIdName;
    @Column(name = "RectificationPeriod")
    private String RectificationPeriod; //整改期限(小时)
    @Column(name = "ReducePoint")
    private String ReducePoint;         //扣罚分数
    @Column(name = "ReducePIdName")
    private String ReducePIdName;       //被扣罚人
    /**
     * Free text with no format check, unlike the date fields of QualityImprovement, whose pattern
     * is noted there.
     */
    @Column(name = "ReduceTime")
    private String ReduceTime;          //整改时间
    @Column(name = "ReduceResult")
    private String ReduceResult;        //整改情况
    @Column(name = "ReduceCheckResult")
    private String ReduceCheckResult;   //验收情况
    /**
     * IsOk has a setter but no getter, so its value is read back only by whatever turns the whole
     * object into JSON.
     */
    @Column(name = "IsOk")
    private String IsOk;                //验收结果

    public void setAbarbeitungId(String abarbeitungId) {
        AbarbeitungId = abarbeitungId;
    }

    public String getCheckNote() {
        return CheckNote;
    }

    public String getCheckRemark() {
        return CheckRemark;
    }

    public String getCheckResult() {
        return CheckResult;
    }

    public String getProblemType() {
        return ProblemType;
    }

    public String getPointIdsName() {
        return PointIdsName;
    }

    public String getRectificationNote() {
        return RectificationNote;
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

    public String getReducePoint() {
        return ReducePoint;
    }

    public String getReducePIdName() {
        return ReducePIdName;
    }

    public String getReduceTime() {
        return ReduceTime;
    }

    public void setReduceTime(String reduceTime) {
        ReduceTime = reduceTime;
    }

    public String getReduceResult() {
        return ReduceResult;
    }

    public void setReduceResult(String reduceResult) {
        ReduceResult = reduceResult;
    }

    public String getReduceCheckResult() {
        return ReduceCheckResult;
    }

    public void setReduceCheckResult(String reduceCheckResult) {
        ReduceCheckResult = reduceCheckResult;
    }

    public void setIsOk(String isOk) {
        IsOk = isOk;
    }
}
