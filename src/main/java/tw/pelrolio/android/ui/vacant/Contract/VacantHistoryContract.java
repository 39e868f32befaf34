/*
 * Declares the view and presenter pair for a task's scan history. The view requests pages by task
 * id, page and page size, and either sets or appends PlanVisitorBean results. The presenter starts
 * from fragment arguments and handles refresh and load-more.
 */
package tw.pelrolio.android.ui.vacant.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;

public interface VacantHistoryContract {
    interface VacantHistoryView{

        void initRefresh();

        void initRecycleView();

        void setList(List<PlanVisitorBean> planVisitorBeans);

        void pointScanHistory(String taskId, int page,int //分页
                               pageSize); // 行

        void showMsg(String msg);

        void exit();

        void addList(List<PlanVisitorBean> planVisitorBeans);

        void postDelayed(Runnable runnable, long timeOut);

        void setNoContentVisible(int visible);
    }

    interface VacantHistoryPresenter {
        void init(Bundle arguments);

        void initDate();


        void onRefreshLoadMore();

        void onRefresh();

        void seList(String taskId);
    }
}
