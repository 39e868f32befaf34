/*
 * Declares the visit task detail screen: the presenter reads its start values from an Intent, the
 * view fetches execution info and completion for a task id, and the results fill rates, counts and
 * the tab fragments. The presenter's save pairs with the view's getTaskComplete and exit.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Visit.VisitDetailBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理详情>
 */
public interface VisitDetailContract {
    interface VisitDetailView extends BaseView {
        void initActionBar();

        void initTabLayout();

        /**
         * The tab fragments get only the task id.
         */
        void setFragment(String taskId);

        /**
         * Rates arrive as ready text, while the three counts below are passed as ints.
         */
        void setTvRealRateText(String rate);

        void setTvPlanRateText(String rate);

        void setTvFinishSumText(int finishTotalCount);

        void setTvUnSumText(int unFinishTotalCount);

        void setTvBespeakSumText(int unAppontmentTotalCount);

        void getTaskExecutionInfo(String mTaskId);

        void initListener();

        void getTaskComplete(String mTaskId);

        void initView();

        void exit();
    }

    interface VisitDetailPresenter {
        void init(Intent intent);

        void initData();

        void save();

        void setDetailBean(VisitDetailBean visitDetailBean);
    }
}
