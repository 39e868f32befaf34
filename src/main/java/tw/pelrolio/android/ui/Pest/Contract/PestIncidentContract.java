/*
 * Declares the view and presenter for the incident tab of a pest point. The presenter starts from
 * a saved Bundle and loads PestIncident items into the view. The presenter's toLineReportActivity
 * takes a PestIncident, while the view's takes a LinePublicBean. The public report screen is
 * reached through either of the presenter's two toReportPublicActivity forms.
 */
package tw.pelrolio.android.ui.Pest.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PestIncidentContract {
    interface PestIncidentView extends BaseView {

        void exit();

        /**
         * rv初始化
         */

        void initRecyclerView();

        void setList(List<PestIncident> list);

        void initListener();

        void setNoContentVisible(int visibility);

        void showDialog();
        void toLineReportActivity(LinePublicBean bean);

        void toReportPublicActivity(PestPoint pestPoint, String planFile, String planContent, String title);
    }
    interface PestIncidentPresenter{
        void initData();
        /**
         * Takes the InspectionPlan PointIncident type, not the PestIncident shown in the list.
         */
        void saveIncident(PointIncident report);
        void init(Bundle savedInstanceState);
        void toLineReportActivity(PestIncident item);

        void toReportPublicActivity();

        /**
         * Overload of the no-argument form above. Both end in the view's toReportPublicActivity,
         * which gets the PestPoint, the plan file, this content and the title.
         */
        void toReportPublicActivity(String content);
    }
}
