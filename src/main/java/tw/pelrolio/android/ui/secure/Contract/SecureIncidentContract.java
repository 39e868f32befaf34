/*
 * Declares the view and presenter for a list of SecureIncident records and the report screens
 * reached from it. The presenter offers toReportPublicActivity with and without an incidentId,
 * while the view's version takes a SecurePoint and three Strings.
 */
package tw.pelrolio.android.ui.secure.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：安全检查事件上报 合同类
 */
public interface SecureIncidentContract {

    interface SecureIncidentView extends BaseView{

        void initRecyclerView();

        void setNoContentVisible(int visibility);

        void setList(List<SecureIncident> data);

        void initListener();

        void exit();

        void showDialog();

        void toLineReportActivity(LinePublicBean linePublicBean);

        /**
         * planFile, planContent and title are adjacent Strings, so their order is not checked by the
         * compiler.
         */
        void toReportPublicActivity(SecurePoint securePoint, String planFile, String planContent, String title);
    }

    interface SecureIncidentPresenter{
        void init(Bundle savedInstanceState);

        void initData();

        /**
         * Takes a SecureIncident, while the view's method of the same name takes a LinePublicBean,
         * so the two signatures are not interchangeable.
         */
        void toLineReportActivity(SecureIncident item);

        /**
         * Takes the greendao PointIncident type rather than SecureIncident.
         */
        void saveIncident(PointIncident incident);

        void toReportPublicActivity();

        void toReportPublicActivity(String incidentId);
    }
}
