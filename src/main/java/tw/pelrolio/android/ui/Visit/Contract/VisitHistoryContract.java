/*
 * Declares the visit history list for one Intent's values: the view fetches visits by task id,
 * shows them with an empty-content state and can exit. The nested types are named VisitView and
 * VisitPresenter, the same simple names as in VisitContract, so code using both has to qualify
 * them by their outer interface.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Visit.VisitHistoryBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理历史>
 */
public interface VisitHistoryContract {
    interface VisitView extends BaseView {
        void initActionBar();

        void initRecycleView();

        void setList(List<VisitHistoryBean> list);

        void setNoContentVisible(int mVisibility);

        void initFresh();

        /**
         * Unlike VisitContract's getVisitList, this one is scoped to a task id.
         */
        void getVisitList(String mTaskId);

        void toVisitDetailActivity(VisitHistoryBean visitBean);

        void exit();
    }

    interface VisitPresenter {
        void init(Intent intent);

        void initData();

        void setList(List<VisitHistoryBean> list);

        void toVisitDetailActivity(VisitHistoryBean visitBean);
    }
}
