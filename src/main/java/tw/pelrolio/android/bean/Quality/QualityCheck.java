/*
 * An offline quality check task stored as a row in an xUtils table. The annotated fields are its
 * columns. The detail task, detail points and check files live in unannotated fields: they arrive
 * filled from the downloaded JSON, or, while null, are loaded from their own tables by TaskId on
 * the first getter call and then cached. All three getters query the shared DatabaseHelper
 * database and report a failed query to Bugly instead of throwing. Once a list is cached, later
 * changes to those rows are not seen by this instance.
 */
package tw.pelrolio.android.bean.Quality;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 品质核查任务（离线）。DetailTask、DetailDetailPoints 和 QualityCheckFileBeanList 随下载的 JSON 一起到达，
 * 存在各自的表里，按 TaskId 读回。
 */
@Table(name = "QualityCheck")
public class QualityCheck implements Serializable {
    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * The lazy getters filter the detail, point and file tables on this value.
     */
    @Column(name = "TaskId")
    private String TaskId;              //任务ID
    @Column(name = "Title")
    private String Title;               //任务标题
    @Column(name = "Type")
    private String Type;                //动态类型
    @Column(name = "TaskRoleName")
    private String TaskRoleName;        //责任岗位
    @Column(name = "ProfessionalName")
    private String ProfessionalName;    //专业
    @Column(name = "CheckFrequencyName")
    private String CheckFrequencyName;  //检查频率
    @Column(name = "BeginDate")
    private String BeginDate;           //开始时间 yyyy-MM-dd HH:mm:ss.SSS
    @Column(name = "EndDate")
    private String EndDate;             //结束时间 yyyy-MM-dd HH:mm:ss.SSS
    @Column(name = "RectifyHours")
    private String RectifyHours;        //整改时限(小时)
    @Column(name = "IsCoerce")
    private int IsCoerce;               //1:抽查、核查情况必填
    /**
     * setFiles replaces the whole string, so a new photo must be joined to the current getFiles
     * value with a comma.
     */
    @Column(name = "Files")
    private String Files;               //本地照片，逗号分隔
    @Column(name = "TaskRegisterState")
    private boolean TaskRegisterState;  //已完成
    /**
     * The column is named IsChange while the field is Change; queries must use the column name.
     */
    @Column(name = "IsChange")
    private boolean Change;             //本地有改动，待上传

    /**
     * These three fields have no Column annotation, so they are not stored, and a bean read from
     * the table starts with them null.
     */
    private QualityDetailTask DetailTask;                       //不存入本表
    private List<QualityDetailPoint> DetailDetailPoints;        //不存入本表
    private List<QualityCheckFileBean> QualityCheckFileBeanList;//不存入本表

    public String getTaskId() {
        return TaskId;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public String getCheckFrequencyName() {
        return CheckFrequencyName;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getRectifyHours() {
        return RectifyHours;
    }

    public int getIsCoerce() {
        return IsCoerce;
    }

    public String getFiles() {
        return Files;
    }

    public void setFiles(String files) {
        Files = files;
    }

    public boolean isTaskRegisterState() {
        return TaskRegisterState;
    }

    public void setTaskRegisterState(boolean taskRegisterState) {
        TaskRegisterState = taskRegisterState;
    }

    public void setChange(boolean change) {
        Change = change;
    }

    /**
     * The task detail as downloaded, or else the stored one with this TaskId; null when neither
     * exists or the query fails.
     */
    public QualityDetailTask getDetailTask() {
        // The query runs only while the field is null. Once it is set, whether from JSON or an
        // earlier query, the cached value is returned without rereading. A failed query leaves the
        // field null, so the next call tries again.
        if (DetailTask == null) {
            try {
                DetailTask = DatabaseHelper.getInstance().getDb().selector(QualityDetailTask.class)
                        .where("TaskId", "=", TaskId).findFirst();
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        return DetailTask;
    }

    public List<QualityDetailPoint> getDetailDetailPoints() {
        // Works like getDetailTask but loads every matching point. A failure leaves the field null
        // and is retried on the next call.
        if (DetailDetailPoints == null) {
            try {
                DetailDetailPoints = DatabaseHelper.getInstance().getDb().selector(QualityDetailPoint.class)
                        .where("TaskId", "=", TaskId).findAll();
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        return DetailDetailPoints;
    }

    public List<QualityCheckFileBean> getQualityCheckFileBeanList() {
        // Works like getDetailDetailPoints, but reads the check-file rows for this TaskId.
        if (QualityCheckFileBeanList == null) {
            try {
                QualityCheckFileBeanList = DatabaseHelper.getInstance().getDb().selector(QualityCheckFileBean.class)
                        .where("TaskId", "=", TaskId).findAll();
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        return QualityCheckFileBeanList;
    }
}
