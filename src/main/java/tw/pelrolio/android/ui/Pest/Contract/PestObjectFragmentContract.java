/*
 * Declares the view and presenter for the list of PestStandard check items in a point's
 * registration. The presenter reads a Bundle, and each of marking items, select-all and scoring
 * takes the current list. The view's setList carries two flags beside the list, and the toolbar
 * holds a point label and a select-all state.
 */
package tw.pelrolio.android.ui.Pest.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PestObjectFragmentContract {
    interface PestObjectFragmentView extends BaseView {
        void exit();
        /**
         * initRecyclerView
         */
        void initRecyclerView();

        void setList(List<PestStandard> pestObjectList, boolean success, boolean show);
        void setTvToolBarPointText(String text);

        void setTvToolBarSelectAllChecked(boolean selectAll);

        void initListener();

        void setLlScoreVisible(int visibility);

        void initDrawable();
    }
    interface PestObjectFragmentPresenter{
        void init(Bundle bundle);
        void initUiData();
        void onItemClick(List<PestStandard> pestObjectList);

        void setInspectionResult(boolean isAll, List<PestStandard> pestObjectList);

        void setScore(List<PestStandard> pestObjectList);

        void getChooseList(String allIsNotItem);
    }
}
