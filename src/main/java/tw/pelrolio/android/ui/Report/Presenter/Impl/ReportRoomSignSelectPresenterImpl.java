/*
 * Presenter for choosing a room sign. init reads the building, unit and floor from the Intent,
 * sets up the view and asks it to fetch the matching signs. The view hands the results back to
 * setRoomSignList and the chosen entry to setRoomSignBean.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportRoomSignSelectPresenter;
import tw.pelrolio.android.ui.Report.View.ReportRoomSignSelectView;

public class ReportRoomSignSelectPresenterImpl implements ReportRoomSignSelectPresenter {
    private ReportRoomSignSelectView mView;

    private String buildSum;
    private String floorSum;
    private String unitSum;

    public ReportRoomSignSelectPresenterImpl(ReportRoomSignSelectView mView) {

        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        buildSum = intent.getStringExtra("BuildSum");
        unitSum = intent.getStringExtra("UnitSum");
        floorSum = intent.getStringExtra("FloorSum");

        mView.initActionBar();
        mView.initListView();
        // The values are passed as building, unit, floor, which differs from the field order; a
        // missing extra arrives here as null.
        mView.getRoomSign(buildSum,unitSum,floorSum);
    }

            @Override
            public void setRoomSignList(@Nullable List<RoomSignBean> roomSigns) {
                // A null list becomes an empty one so the view always receives a list; a null
                // selection below is dropped instead of forwarded.
                if (roomSigns == null) {
                    roomSigns = new ArrayList<>();
                }
                mView.setRoomSignList(roomSigns);
            }

            @Override
            public void setRoomSignBean(@Nullable RoomSignBean roomSignBean) {
                if (roomSignBean != null) {
                    mView.setRoomSignBean(roomSignBean);
                }
            }
}
