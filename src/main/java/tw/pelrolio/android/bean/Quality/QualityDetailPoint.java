/*
 * An xUtils-mapped point of a quality task, carrying the point's ID, name and address and tied to
 * its task by TaskId. Apart from the task link, only the scan fields have setters. A scan is
 * therefore recorded by writing AddPId and AddTime onto an existing point, while the point's own
 * data is only read.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 质检任务的点位，按 TaskId 属于一条 QualityCheck；AddPId 和 AddTime 记录扫描人和扫描时间
 */
@Table(name = "QualityDetailPoint")
public class QualityDetailPoint implements Serializable {
    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;      //任务ID
    @Column(name = "PointId")
    private String PointId;     //点位ID
    @Column(name = "PointName")
    private String PointName;   //点位名称
    @Column(name = "Address")
    private String Address;     //点位地址
    @Column(name = "AddPId")
    private String AddPId;      //扫描人
    /**
     * Plain text with no format enforced here; it is null until setAddTime is called.
     */
    @Column(name = "AddTime")
    private String AddTime;     //扫描时间

    public int getId() {
        return id;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPointId() {
        return PointId;
    }

    public String getPointName() {
        return PointName;
    }

    public String getAddress() {
        return Address;
    }

    public String getAddPId() {
        return AddPId;
    }

    public void setAddPId(String addPId) {
        AddPId = addPId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
