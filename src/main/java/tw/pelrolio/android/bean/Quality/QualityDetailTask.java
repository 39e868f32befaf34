/*
 * An xUtils-mapped detail row of a quality task, tied to the task by TaskId. Apart from that link,
 * TaskStatus is the only value with a setter. Number, category, level, check way, standard, score
 * and coverage are exposed read-only, as stored text.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 质检任务详情，按 TaskId 属于一条 QualityCheck
 */
@Table(name = "QualityDetailTask")
public class QualityDetailTask implements Serializable {
    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;          //任务ID
    @Column(name = "TaskNO")
    private String TaskNO;          //任务编号
    /**
     * The only task value this class lets a caller change after loading.
     */
    @Column(name = "TaskStatus")
    private String TaskStatus;      //任务状态
    @Column(name = "TaskTypeName")
    private String TaskTypeName;    //任务类别
    @Column(name = "TaskLevelName")
    private String TaskLevelName;   //任务级别
    @Column(name = "CheckWay")
    private String CheckWay;        //检查方式
    @Column(name = "CheckStandard")
    private String CheckStandard;   //检查标准
    /**
     * Score and coverage are text, so they must be parsed before use as numbers; for example "80"
     * in PointCoverage reads as 80 percent.
     */
    @Column(name = "Point")
    private String Point;           //点位分值
    @Column(name = "PointCoverage")
    private String PointCoverage;   //要求覆盖率(%)

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        TaskStatus = taskStatus;
    }

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public String getTaskLevelName() {
        return TaskLevelName;
    }

    public String getCheckWay() {
        return CheckWay;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public String getPoint() {
        return Point;
    }

    public String getPointCoverage() {
        return PointCoverage;
    }
}
