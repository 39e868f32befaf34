package tw.pelrolio.android.ui.Report.Presenter;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;

public interface ReportHouseSelectPresenter {
    void init();

    /**
     * roomSignBean may be null, as annotated, so implementations must accept it.
     */
    void setRoomSignBean(@Nullable RoomSignBean roomSignBean);

    void setReportUnitBean(UnitBean reportBuildBean);

    void setReportBuildList(List<BuildBean> reportBuildList);

    /**
     * Takes a single BuildBean, even though the parameter is named like a list.
     */
    void setReportBuildBean(BuildBean reportBuildList);

    void getFloor(String tell);
}
