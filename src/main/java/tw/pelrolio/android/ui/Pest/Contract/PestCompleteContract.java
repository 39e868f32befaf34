/*
 * Declares the view and presenter for a list of PestPoint items. The presenter reads a saved
 * Bundle first, then fills the view's list and toggles its empty layout with a visibility int.
 */
package tw.pelrolio.android.ui.Pest.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PestCompleteContract {
    interface PestCompleteView extends BaseView {
        void exit();
        /**
         * 初始化rv
         */
        void initRecyclerView();
        void setList(List<PestPoint> list);
        void setRlNoContentVisible(int visibility);
    }
    interface PestCompletePresenter{
        void initData(Bundle savedInstanceState);
        void initUiData();
    }
}
