/*
 * Table row for incidents reported during an inspection task. The dbid key is generated on insert,
 * and TaskId links the row to its task.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 巡检报事表
 */
@Table(name = "InspectionPlanIncidentBean")
public class InspectionPlanIncidentBean {

    @Column(name = "dbid", isId = true, autoGen = true)
    private long dbid;
    @Column(name = "TaskId")
    private String TaskId;
}
