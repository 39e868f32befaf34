/*
 * Declares the contract of a presenter over lists of TaskBean. Separate setters receive the
 * current, history and temporary task lists. getHistoryTask takes two date Strings,
 * delTemporaryTask takes its ids as a single String, and setStatus takes an int.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;

public interface InspectionPlanPresenter {
    void init();

    void initUiData();

    void getDownloadTask();

    void totoUpload();

    void setTaskList(List<TaskBean> data);

    /**
     * Carries the TaskBean together with a temporary-task flag.
     */
    void onComplete(TaskBean item, boolean isTemp);

    void selectFunction(String function);

    void setHistoryTaskList(List<TaskBean> data);

    void getHistoryTask(String date1, String date2);

    void delTemporaryTask(String ids);

    void setStatus(int status);

    void loadMore();

    /**临时任务*/
    void setTemporaryTaskList(List<TaskBean> data);

    void onInspectionPlanItemClick(TaskBean item);


}
