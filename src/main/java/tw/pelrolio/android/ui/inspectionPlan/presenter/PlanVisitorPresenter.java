/*
 * Declares a presenter with a TaskPoint-based init, refresh and load-more calls, and seList taking
 * a String.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface PlanVisitorPresenter {
    void init(TaskPoint item);

    void initDate();

    void onRefresh();

    void seList(String text);

    void onRefreshLoadMore();

    void setTemporaryData(TaskPoint data, boolean b);
}
