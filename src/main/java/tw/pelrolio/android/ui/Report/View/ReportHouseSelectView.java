/*
 * Declares what a house selection screen must provide. It fetches buildings, sets the building,
 * unit and floor choices, and opens room sign selection with the chosen building, unit and floor.
 */
package tw.pelrolio.android.ui.Report.View;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;

public interface ReportHouseSelectView {

    void initActionBar();

    void initListview();

    void getReportBuildList();

    /**
     * Building, unit and floor go as three Strings.
     */
    void toRoomSignSelect(String buildSum, String unitSum, String floorSum);

    /**
     * The room sign bean must not be null.
     */
    void setRoomSignBean(@NonNull RoomSignBean bean);

    /**
     * Floors are given as a String array, while buildings and units come as bean lists.
     */
    void setFloor(String[] floor);

    void setReportBuildList(List<BuildBean> beans);

    void setUnitList(List<UnitBean> beans);
}
