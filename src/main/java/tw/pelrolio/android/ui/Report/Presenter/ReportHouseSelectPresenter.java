/*
 * Declares house selection: setters for room, unit, build list and build bean, plus a floor lookup
 * by String.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;

public interface ReportHouseSelectPresenter {
    void init();

    void setRoomSignBean(@Nullable RoomSignBean roomSignBean);

    void setReportUnitBean(UnitBean unitBean);

    void setReportBuildList(List<BuildBean> reportBuildList);

    void setReportBuildBean(BuildBean buildBean);

    void getFloor(String floor);
}
