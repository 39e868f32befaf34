package tw.pelrolio.android.ui.inspectionPlan.view;

/**
 * Screen contract for one rectification order. Each text setter fills one field. rectificationUrge
 * and rectificationReturn take the incident id first, rectificationAcceptance the task id.
 * rectificationReturn takes its content, task id and point id in that order, all as strings, so
 * the compiler will not catch two of them being swapped.
 */
public interface InspectionReformDetailView {
    //初始化toolbar
    void initActionBar();

    //初始化控件
    void initListener();

    //延迟执行
    void postDelayed(Runnable runnable, long l);

    //退出
    void exit();

    //显示催单回单
    void setLlHandleSum(int llHandleSum);

    //设置事件标题
    void setTvTitleText(String title);

    //设置事件工单号
    void setTvIncidentNumText(String reformId);

    //设置事件内容
    void setTvIncidentContentText(String cause);

    //设置事件性质
    void setTvIncidentGenreText(String profession);

    //设置事件点位
    void setTvIncidentPtText(String pointLocation);

    //设置事件类型
    void setTvIncidentTypeText(String abnormalType);

    //设置事件时间
    void setTvIncidentTimeText(String issueDate);

    //设置计划完成日期
    void setTvCompleteTimeText(String completeDate);

    //设置时限
    void setTvTimeLimitText(String deadline);

    //设置计划时间
    void setTvPlanTimeText(String planTime);

    //设置工单状态
    void setTvStateText(String status);

    //设置所属区域
    void setTvAreaText(String building);

    //设置接单人员
    void setTvNameText(String creatorName);

    //设置信息栏
    void setTvInformationText(String taskRemark);

    //设置回退原因
    void setTvUpdateText(String lastReturnReason);

    //弹出整改回退框
    void showDialog();

    //显示提示信息
    void showMsg(String msg);

    //设置提交按钮可见性
    void setBtCheckVisible(int visibility);

    //整改催办
    void rectificationUrge(String id);

    //整改回退
    void rectificationReturn(String incidentId, String content, String taskId, String pointId);

    //整改验收
    void rectificationAcceptance(String taskId, String pointId);
}
