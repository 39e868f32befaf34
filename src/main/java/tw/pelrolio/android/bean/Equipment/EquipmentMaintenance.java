/*
 * Maps the xUtils table EquipmentMaintenance, one row per maintenance task, and is Serializable so
 * a whole task can be passed between components. Column fields are read through getters.
 * getEquipments queries the EquipmentBean table for rows whose TaskId equals this task's TaskId.
 */
package tw.pelrolio.android.bean.Equipment;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 设备维保任务表
 */
@Table(name = "EquipmentMaintenance")
public class EquipmentMaintenance implements Serializable {
    //主  键
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;          //任务编号
    @Column(name = "TaskNO")
    private String TaskNO;          //任务单号
    @Column(name = "SpaceId")
    private String SpaceId;         //机房ID
    @Column(name = "MacRoName")
    private String MacRoName;       //机房名称
    @Column(name = "MacRoAddress")
    private String MacRoAddress;    //机房地址
    @Column(name = "PollingPerson")
    private String PollingPerson;   //巡检人
    @Column(name = "PollingDate")
    private String PollingDate;     //巡检日期
    @Column(name = "CheckNoto")
    private String CheckNoto;       //检查描述
    @Column(name = "CheckRusult")
    private String CheckRusult;     //检查结果
    @Column(name = "CheckTime")
    private String CheckTime;       //检查时间
    private List<EquipmentBean> EquipmentList;    //不存入数据库

    public String getTaskId() {
        return TaskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public String getMacRoName() {
        return MacRoName;
    }

    public String getMacRoAddress() {
        return MacRoAddress;
    }

    public String getPollingPerson() {
        return PollingPerson;
    }

    public String getPollingDate() {
        return PollingDate;
    }

    public String getCheckNoto() {
        return CheckNoto;
    }

    public String getCheckRusult() {
        return CheckRusult;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public List<EquipmentBean> getEquipmentList() {
        return EquipmentList;
    }

    /**
     * 获取任务下的设备
     * @return 设备列表，查询失败时为null
     */
    public List<EquipmentBean> getEquipments() {
        // temps starts null, so a DbException returns null instead of a list. Callers must handle
        // null as well as an empty result.
        List<EquipmentBean> temps = null;
        try {
            // This goes through the shared DatabaseHelper instance and matches EquipmentBean rows
            // on their TaskId column. The result reflects the database now, not EquipmentList.
            temps = DatabaseHelper.getInstance().getDb().selector(EquipmentBean.class)
                    .where("TaskId", "=", this.TaskId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            // The exception is printed and reported to Bugly as a caught exception instead of
            // being thrown to the caller.
            CrashReport.postCatchedException(e);
        }
        return temps;
    }
}
