/*
 * Table row for an inspection task's files. The dbid key is generated on insert, and TaskId links
 * the row to its task.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 巡检文件表
 */
@Table(name = "InspectionPlanFileBean")
public class InspectionPlanFileBean {

    @Column(name = "dbid", isId = true, autoGen = true)
    private long dbid;
    @Column(name = "TaskId")
    private String TaskId;
}
