package tw.pelrolio.android.ui.Visit.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理报事>
 */
public interface IncidentContract {
    interface IncidentView extends BaseView {
        void initRecycleView();

        /**
         * The argument order is regional id, regional place, plan file, plan content, then the room
         * sign bean.
         */
        void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent, RoomSignBean roomBean);

        void getIncidentList(String mTaskId, String mRoomID);

        void setList(List<PointIncident> list);

        void setNoContentVisible(int mVisibility);

        void initListener();

        void showDialog();

        /**
         * The argument order is task id, room id, incident id, detail id, which begins as
         * getIncidentList (task id, room id).
         */
        void getSavePointIncident(String taskId, String roomId, String incidentId, String detailId);

        void exit();
    }

    interface IncidentPresenter {
        void init(Bundle bundle);

        void initData();

        void setIncidentList(List<PointIncident> list);

        /**
         * This is overloaded; the second form adds a type string.
         */
        void toReportPublicActivity();

        void toReportPublicActivity(String type);

        void saveIncident(PointIncident bean);
    }
}
