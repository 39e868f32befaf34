/*
 * Drives a cascading build, unit and floor picker for a report. A loaded build list selects its
 * first build, which selects its first unit, which pushes that unit's floors to the view. The
 * chosen build and unit numbers are kept in fields so that picking a floor can open room selection
 * with all three values. A returned room bean is passed back to the view only when non-null.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportHouseSelectPresenter;
import tw.pelrolio.android.ui.Report.View.ReportHouseSelectView;

public class ReportHouseSelectPresenterImpl implements ReportHouseSelectPresenter {
    private ReportHouseSelectView mView;
    private String mBuildSnum;
    private String mUnitSnnum;
    private String mFloorSum;

    public ReportHouseSelectPresenterImpl(ReportHouseSelectView mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initListview();
        mView.getReportBuildList();
    }

    @Override
    public void setReportBuildList(List<BuildBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mView.setReportBuildList(list);
        // Null lists become empty so the view always gets a list. With no builds nothing
        // downstream is updated, and earlier picks stay stored.
        setReportBuildBean(list.size() > 0 ? list.get(0) : null);
    }

    @Override
    public void setReportBuildBean(BuildBean buildBean) {
        if (buildBean == null) {
            return;
        }
        mBuildSnum = buildBean.getBuildSNum();
        List<UnitBean> unit = buildBean.getUnit();
        if (unit == null) {
            unit = new ArrayList<>();
        }
        mView.setUnitList(unit);
        setReportUnitBean(unit.size() > 0 ? unit.get(0) : null);
    }

    @Override
    public void setReportUnitBean(UnitBean unitBean) {
        if (unitBean != null) {
            mUnitSnnum = unitBean.getUnitSNum();
            String[] floors = unitBean.getFloors();
            if (floors == null) {
                floors = new String[0];
            }
            mView.setFloor(floors);
        }
    }

    @Override
    public void getFloor(String floor) {
        // Uses whatever build and unit were last stored; if none was ever set, they are still null
        // when passed on.
        mFloorSum = floor;
        mView.toRoomSignSelect(mBuildSnum, mUnitSnnum, mFloorSum);
    }

    @Override
    public void setRoomSignBean(@Nullable RoomSignBean bean) {
        if (bean != null) {
            mView.setRoomSignBean(bean);
        }
    }
}
