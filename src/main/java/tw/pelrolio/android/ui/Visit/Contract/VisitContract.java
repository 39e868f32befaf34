/*
 * Declares the visit task list: the view sets up the action bar, list and pull-to-refresh and
 * fetches the visits, and the presenter, which needs no start values, passes the result to setList
 * and opens the detail screen for a chosen VisitBean.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Visit.VisitBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理列表>
 */
public interface VisitContract {
    interface VisitView extends BaseView {
        void initActionBar();

        void initRecycleView();

        void setList(List<VisitBean> list);

        void setNoContentVisible(int mVisibility);

        void initFresh();

        void getVisitList();

        void toVisitDetailActivity(VisitBean visitBean);
    }

    interface VisitPresenter {
        void init();

        void initData();

        void setList(List<VisitBean> list);


        void toVisitDetailActivity(VisitBean visitBean);
    }
}
