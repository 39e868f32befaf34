/*
 * Contract for choosing how to query a task's points; the chosen query type goes with the task id
 * to point selection.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

public interface SelectInquiryView {
    //初始化actionBar
    void initActionBar();

    //初始化监听
    void initListener();

    //去巡检查询界面
    void toSelectPointActivity(String taskId, String queryType);

    //延迟关闭该界面
    void delayExit(int time);


    void showMsg(String msg);

}
