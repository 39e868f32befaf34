/*
 * Declares the view and presenter pair for a fragment listing a task's PointIncident records. The
 * view loads them by task id, shows them or an empty state, opens a dialog, and launches a report
 * screen with regional and plan details. The presenter starts from a Bundle, receives the list and
 * saves a single incident.
 */
package tw.pelrolio.android.ui.vacant.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface VacantIncidentFragmentContract {
    interface VacantIncidentFragmentView {
        void initRecycleView();

        void getTaskPointIncidents(String taskId);

        void setList(List<PointIncident> pointIncidents);

        void setNoContentVisible(int visible);

        void showDialog();

        /**
         * The room sign bean is passed alongside the regional id and place, plus plan file and
         * plan content strings.
         */
        void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent, RoomSignBean roomSignBean);

        void getSavePointIncident(String json,String json2);

        void postDelayed(Runnable runnable, long timeDelay);

        void showMsg(String msg);

        void exit();

        void initListener();
    }

    interface VacantIncidentFragmentPresenter {
      void  init(Bundle bundle);

        void initData();

        /**
         * Overloaded with the method below, so callers choose between this no-argument form and
         * one that carries a report type string.
         */
        void toReportPublicActivity();

        void setIncidentList(List<PointIncident> pointIncidents);

        void toReportPublicActivity(String reportType);

        void saveIncident(PointIncident pointIncident);
    }
}
