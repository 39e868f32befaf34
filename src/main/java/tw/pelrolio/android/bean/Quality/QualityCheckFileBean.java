/*
 * One xUtils-mapped row that pairs a server file path with the TaskId of its task. The row is
 * written through setTaskId and read back through getFilePath.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 质检任务在服务器上已有的文件，按 TaskId 属于一条 QualityCheck
 */
@Table(name = "QualityCheckFileBean")
public class QualityCheckFileBean implements Serializable {
    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * Rows are matched to a task only by this string, and nothing here keeps it unique, so one
     * task may own many file rows.
     */
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "FilePath")
    private String FilePath;

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getFilePath() {
        return FilePath;
    }
}
