/*
 * Declares the view and presenter pair for a task's room list. The view fetches rooms by task id
 * and type and shows them in a refreshable, pageable list split into two tabs with counts. From
 * that list a room opens the register screen with scan and score flags. The presenter starts from
 * the launching Intent, loads pages through getVacantRoomList and loadMore, and receives the
 * counted result as one VacantCountBean.
 */
package tw.pelrolio.android.ui.vacant.Contract;

import android.content.Intent;
import android.support.annotation.ColorRes;

import java.util.List;

import tw.pelrolio.android.bean.Vacant.VacantCountBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface VacantDetailContract {
    interface VacantDetailView extends BaseView {
        void initActionBar();

        void exit();

        void initMaterialRefresh();

        void setCanLoadMore(boolean b);

        void setNoContentVisible(int visible);

        void setRoomList(List<VacantRoomBean> roomBeanList, int curl);

        void getVacantRoomList(String taskId, int type);

        void getTaskPointExecutionInfo(String urlStr);

        void addRoomList(List<VacantRoomBean> roomBeanList, int curl);

        void initRecyclerView();

        void toVacantRegisterActivity(VacantRoomBean.RoomsBean mVacantRoom, boolean scan, boolean isScore);

        void initTabLayoutBar();

        void setTabText(String mustCount, String otherCount);

        void setTabSumView(int all, int vacant);

        void setRlViewVisible(int visible);

        void initListener();

        void setTvMustCheckPointText(String pointText);

        void setTvMustCheckPointTextColor(@ColorRes int color);

        void setTvOtherCheckPointText(String otherText);

        void setTvOtherCheckPointTextColor(@ColorRes int color);

        void temporaryTaskComplete(String taskId);
    }

    interface VacantDetailPresenter {
        void init(Intent intent);

        void getVacantRoomList();

        void loadMore();

        void getVacantRoomList(int page);

        void setVacantRoomList(VacantCountBean roomBeanList);

        void onVacantRoomItemClick(VacantRoomBean.RoomsBean mVacantRoom);

        void complete();
    }

}
