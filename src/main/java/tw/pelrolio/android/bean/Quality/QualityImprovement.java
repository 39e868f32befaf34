/*
 * An offline rectification order stored through xUtils, keyed to the server by AbarbeitungId and
 * to its task by TaskId. Its detail, approval list and server files have no @Column, so they stay
 * out of this table. Each getter for them returns the field if it is already set; otherwise it
 * loads the field from that table by AbarbeitungId and keeps the result on the object. AddTime,
 * CheckResult, Files and TaskRegisterState are the persisted fields that have setters, and they
 * carry the order's local progress.
 */
package tw.pelrolio.android.bean.Quality;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 品质整改单（离线）。QualityImprovementDetail、QualityApprovedList 和 DataFileList 随下载的 JSON 一起到达，
 * 存在各自的表里，按 AbarbeitungId 读回。
 */
@Table(name = "QualityImprovement")
public class QualityImprovement implements Serializable {
    //主键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "AbarbeitungId")
    private String AbarbeitungId;       //整改单ID
    @Column(name = "TaskId")
    private String TaskId;              //任务ID
    @Column(name = "TaskNO")
    private String TaskNO;              //任务编号
    @Column(name = "Title")
    private String Title;
    @Column(name = "Type")
    private String Type;
    @Column(name = "ProfessionalName")
    private String ProfessionalName;
    @Column(name = "AbarPName")
    private String AbarPName;           //整改人
    @Column(name = "AddPName")
    private String AddPName;            //核查人
    @Column(name = "AddTime")
    private String AddTime;             //整改提交时间，空表示还未整改
    @Column(name = "BeginDate")
    private String BeginDate;           //yyyy-MM-dd HH:mm:ss.SSS
    @Column(name = "EndDate")
    private String EndDate;             //yyyy-MM-dd HH:mm:ss.SSS
    @Column(name = "CheckResult")
    private String CheckResult;         //验收结果
    @Column(name = "OutAbarbeitung")
    private String OutAbarbeitung;      //"1":整改，其他:验收
    /**
     * For example "a.jpg,b.jpg" holds two local files. getDataFileList reads a different table and
     * never uses this string.
     */
    @Column(name = "Files")
    private String Files;               //本地文件，逗号分隔
    /**
     * Being primitive, it reads false unless it has been set, so an order counts as unfinished by
     * default.
     */
    @Column(name = "TaskRegisterState")
    private boolean TaskRegisterState;  //已完成，待上传

    /**
     * Null until set from outside or by the first getter call; a null value is what makes the
     * getter query.
     */
    private QualityImprovementDetail QualityImprovementDetail;  //不存入本表
    private List<QualityApproved> QualityApprovedList;          //不存入本表
    private List<DataFile> DataFileList;                        //不存入本表

    public String getAbarbeitungId() {
        return AbarbeitungId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public String getAbarPName() {
        return AbarPName;
    }

    public String getAddPName() {
        return AddPName;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public String getOutAbarbeitung() {
        return OutAbarbeitung;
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

    /**
     * The detail as downloaded, or else the stored one with this AbarbeitungId; null when neither
     * exists or the query fails.
     */
    public QualityImprovementDetail getQualityImprovementDetail() {
        // Null also means "not loaded", so a query that finds nothing leaves the field null and
        // the next call queries again.
        if (QualityImprovementDetail == null) {
            try {
                // findFirst yields a single row even when several share this AbarbeitungId, so one
                // detail is kept per order object.
                QualityImprovementDetail = DatabaseHelper.getInstance().getDb().selector(QualityImprovementDetail.class)
                        .where("AbarbeitungId", "=", AbarbeitungId).findFirst();
            } catch (DbException e) {
                // Failures are logged and reported through Bugly rather than thrown, so the caller
                // simply receives null.
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        return QualityImprovementDetail;
    }

    /**
     * Loads all approvals with this AbarbeitungId the first time they are needed, with the same
     * caching and error handling as the detail getter.
     */
    public List<QualityApproved> getQualityApprovedList() {
        // Any non-null result of findAll is cached, an empty list included, so a second call on
        // this object does not query again.
        if (QualityApprovedList == null) {
            try {
                QualityApprovedList = DatabaseHelper.getInstance().getDb().selector(QualityApproved.class)
                        .where("AbarbeitungId", "=", AbarbeitungId).findAll();
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        return QualityApprovedList;
    }

    public List<DataFile> getDataFileList() {
        if (DataFileList == null) {
            try {
                // The file rows are converted rather than returned: each row's FilePath becomes
                // one DataFile, in query order, so two rows give a two-item list.
                List<QualityImprovementFiles> files = DatabaseHelper.getInstance().getDb().selector(QualityImprovementFiles.class)
                        .where("AbarbeitungId", "=", AbarbeitungId).findAll();
                // A null query result leaves DataFileList null so the next call retries, while an
                // empty result leaves a cached empty list.
                if (files != null) {
                    DataFileList = new ArrayList<>();
                    for (QualityImprovementFiles file : files) {
                        DataFileList.add(new DataFile(file.getFilePath()));
                    }
                }
            } catch (DbException e) {
                // As in the other getters, nothing is rethrown; a failed query returns the field
                // unchanged.
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        return DataFileList;
    }
}
