/*
 * Table row for the check standards of an inspection task. The dbid key is generated on insert,
 * and TaskId links the row to its task.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 检查标准表
 */
@Table(name = "InspectionPlanObjectStandardBean")
public class InspectionPlanObjectStandardBean {

    @Column(name = "dbid", isId = true, autoGen = true)
    private long dbid;
    @Column(name = "TaskId")
    private String TaskId;
}
