/*
 * Declares reads of inspection plans by task id, all at once or only active ones, plus clearing
 * every stored plan.
 */
package tw.pelrolio.android.model;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;

public interface InspectionPlanDao {
    /**
     * 获取巡检计划
     * @param taskId
     * @return
     */
    public InspectionPlanBean findPlan(String taskId);

    /**
     * 删除所有
     */
    void deleteAll();

    /**
     * 获取所有的巡检计划
     * @return
     */
    List<InspectionPlanBean> findAllPlans();

    /**
     * 获取当前的巡检计划
     * @return
     */
    List<InspectionPlanBean> findActivePlans();
}
