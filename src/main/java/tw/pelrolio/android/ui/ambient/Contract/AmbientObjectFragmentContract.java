/*
 * Declares the presenter and view for a list of AmbientStandard entries that can be marked
 * qualified or not, scored, and selected all together. The presenter's list methods receive the
 * whole dataList on each call rather than a single entry.
 */
package tw.pelrolio.android.ui.ambient.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AmbientObjectFragmentContract {
    interface AmbientObjectFragmentPresenter {

        void init(Bundle data);

        void initUiData();

        void onItemClick(List<AmbientStandard> dataList);

        void getChooseList(String planDetailId);

        void setInspectionResult(boolean isQualified, List<AmbientStandard> dataList);

        void setScore(List<AmbientStandard> dataList);
    }

    interface AmbientObjectFragmentView extends BaseView {
        void exit();

        void initListener();

        void initRecyclerView();

        void initDrawable();

        /**
         * isScan and isScore are adjacent booleans, so swapping them still compiles.
         */
        void setList(List<AmbientStandard> standardList, boolean isScan, boolean isScore);

        void setTvToolBarSelectAllChecked(boolean isChecked);

        void setRgTypeVisible(int visible);

        void setLlScoreVisible(int visible);

        void setTvToolBarPointText(String text);
    }
}
