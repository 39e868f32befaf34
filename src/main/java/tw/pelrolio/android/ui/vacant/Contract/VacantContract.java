/*
 * Declares the view and presenter pair for a list of VacantBean plans. The view fetches by URL
 * string, shows the list or an empty-state visibility flag, and opens a plan's detail. The
 * presenter starts with init and then initData.
 */
package tw.pelrolio.android.ui.vacant.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Vacant.VacantBean;

public interface VacantContract {
    interface VacantView {
        void initActionBar();

        void getVacantPlanList(String urlStr);

        void setNoContentVisible(int visible);

        void initFresh();

        void setPlanList(List<VacantBean> list);

        void initRecycleView();

        void complete(String planId);

        void totoVacantDetailActivity(VacantBean vacantBean);
    }

    interface VacantPresenter {
        void init();

        void initData();

        void toVacantDetailActivity(VacantBean vacantBean);

        void complete(String planId);

        void setVacantPlanList(List<VacantBean> list);
    }
}
