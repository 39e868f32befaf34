/*
 * Holds counts of downloadable work by kind, plus a configuration flag. Only getters are defined,
 * so the fields are filled by direct field writes, and any count never written reads as 0.
 */
package tw.pelrolio.android.bean.Download;

/**
 * 可下载的任务数
 */
public class DownloadWorkInfoBean {

    private int ConfigState;            //品质核查配置，1 为开启
    private int TaskQualityCount;       //品质核查
    private int RectificationCount;     //品质整改
    private int MaintenanceTaskCount;   //设备维保
    private int PatrolTaskExec;         //设备巡检
    private int CPCount;                //核查计划

    public int getConfigState() {
        return ConfigState;
    }

    public int getTaskQualityCount() {
        return TaskQualityCount;
    }

    public int getRectificationCount() {
        return RectificationCount;
    }

    public int getMaintenanceTaskCount() {
        return MaintenanceTaskCount;
    }

    public int getPatrolTaskExec() {
        return PatrolTaskExec;
    }

    public int getCPCount() {
        return CPCount;
    }
}
