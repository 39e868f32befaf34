/*
 * Declares the pair that VacantObjectActivity implements as its view. The presenter starts from
 * the launching Intent and handles the complete click. The view builds tabs, passes a room with
 * scan and score flags to them, and completes a point.
 */
package tw.pelrolio.android.ui.vacant.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface VacantObjectContract {
    interface VacantObjectView extends BaseView {
        void initActionBar();

        void initTabLayoutBar();

        void setFragment(VacantRoomBean.RoomsBean mVacantRoom, boolean isScan, boolean isScore);

        void initListener();

        void setTvToolbarTitleText(String title);

        void delayExit(int second);

        void toComplelePoint(String taskId, String pointId, String tpId);
    }

    interface VacantObjectPresenter {
          void init(Intent getIntent);

        void initUiData();

        void onCompleteClick();
    }

}
