/*
 * Pairs a presenter that loads data from a Bundle and for the UI with a view that lists
 * AmbientPoint items, toggles a no-content area and can exit.
 */
package tw.pelrolio.android.ui.ambient.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AmbientCompleteContract {
    interface AmbientCompletePresenter {

        void initData(Bundle savedInstanceState);

        void initUiData();
    }

    interface AmbientCompleteView extends BaseView {
        void initRecyclerView();

        void exit();

        void setList(List<AmbientPoint> pointList);

        /**
         * Takes a raw int; the interface sets no range for it.
         */
        void setRlNoContentVisible(int visible);
    }
}
