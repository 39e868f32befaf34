/*
 * Declares the not-yet-visited list: the presenter reads its start values from a Bundle, the view
 * fetches a task's rooms by task id and building guid, and tapping a room opens a tool dialog from
 * which one of two register screens is started.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<未拜访>
 */
public interface UnVisitContract {
    interface UnVisitView extends BaseView {
        void initRecycleView();

        /**
         * A building guid narrows the request beyond the task id that initData takes.
         */
        void getTaskRooms(String mTaskId, String mBuildingGuid);

        void setList(List<UnVisitBean> list);

        void setNoContentVisible(int mVisibility);

        void initListener();

        void showToolDialog(String taskId);

        void toVisitRegisterActivity(String mTaskId, UnVisitBean.RoomsBean roomsBean);

        void toVisitUserRegisterActivity(String mTaskId, UnVisitBean.RoomsBean roomsBean);
    }

    interface UnVisitPresenter {
        void init(Bundle bundle);

        void initData(String mTaskId);

        void setList(List<UnVisitBean> list);

        /**
         * The presenter receives the tapped room, but the view's dialog takes only a task id.
         */
        void showToolDialog(UnVisitBean.RoomsBean item);

        /**
         * The presenter's navigation methods take no room, while the view's need one, so the
         * presenter has to supply a room it already holds.
         */
        void toVisitRegisterActivity();

        void toVisitUserRegisterActivity();
    }
}
