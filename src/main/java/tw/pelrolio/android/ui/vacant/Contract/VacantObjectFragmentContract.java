/*
 * Declares the view and presenter pair for a fragment that shows a task's VacantObjectBean
 * checklist. The view loads objects by task id, uploads single or list results, and toggles
 * select-all and a score area. The presenter starts from fragment arguments and works on whole
 * object lists for clicks, scores and results.
 */
package tw.pelrolio.android.ui.vacant.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Vacant.VacantObjectBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface VacantObjectFragmentContract {
    interface VacantObjectFragmentView extends BaseView {
        void initRecyclerView();

        void initDrawable();

        void getObjectList(String taskId);

        void initListener();

        void uploadSigleResult(String taskId, String pointId, String detailId, String abnormalType);

        void uploadListResult(String detailId, String taskId);

        void setTvToolBarSelectAllChecked(boolean isChecked);

        void setList(List<VacantObjectBean> planVisitorBeans, boolean isScan, boolean isScore);

        void setTvToolBarPointText(String text);

        void setLlScoreVisible(int visible);

        void delayExit(int delayMillis);

        /**
         * This is the only view method here that returns a value, letting the presenter read a
         * string back from the view; every other call pushes data into it.
         */
        String getUnqualifiedString();
    }


    interface VacantObjectFragmentPresenter {
        void init(Bundle arguments);

        void onItemClick(List<VacantObjectBean> vacantObjectBeanList);

        void initUiData();

        void setVacantObjectList(List<VacantObjectBean> vacantObjectBeanList);

        void setScore(List<VacantObjectBean> vacantObjectBeanList);

        void setInspectionResult(boolean isAllResult, List<VacantObjectBean> vacantObjectBeanList);

    }
}
