/*
 * Declares the presenter and view for a list of AmbientIncident items, from which a PointIncident
 * can be saved or public and line report screens opened. The presenter's toLineReportActivity
 * takes an AmbientIncident while the view's takes a LinePublicBean, so the two calls accept
 * different bean types.
 */
package tw.pelrolio.android.ui.ambient.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AmbientIncidentContract {

    interface AmbientIncidentPresenter {
        void init(Bundle savedInstanceState);

        void initData();

        void toReportPublicActivity();

        /**
         * Overloads the no-argument form; a caller picks a form by passing or leaving out the
         * content string.
         */
        void toReportPublicActivity(String content);

        void toLineReportActivity(AmbientIncident bean);

        void saveIncident(PointIncident pointIncident);
    }

    interface AmbientIncidentView extends BaseView {
        void initRecyclerView();

        void exit();

        void setList(List<AmbientIncident> incidentList);

        void setNoContentVisible(int visible);

        void initListener();

        /**
         * planFile, planContent and title are all Strings, so only their order keeps them apart.
         * Swapping two still compiles.
         */
        void toReportPublicActivity(AmbientPoint point, String planFile, String planContent, String title);

        void showDialog();

        void toLineReportActivity(LinePublicBean bean);
    }
}
