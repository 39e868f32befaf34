/*
 * Declares the completed-arrangements list: the presenter reads a task id from a Bundle, the view
 * fetches that task's rooms, and the returned UnVisitBean list is shown, with a visibility value
 * for the empty-content view.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<已完成的安排>
 */
public interface FinishVisitContract {
    interface FinishVisitView extends BaseView {
        void initRecycleView();

        void getTaskRooms(String mTaskId);

        void setList(List<UnVisitBean> list);

        void setNoContentVisible(int mVisibility);
    }

    interface FinishVisitPresenter {
        void init(Bundle bundle);

        void initData();

        void setList(List<UnVisitBean> list);
    }
}
