/*
 * Declares the view and presenter for a list of PublicIncident entries that can lead to a line
 * report screen or a public report screen, and can save a PointIncident.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;

//报事契约
public interface PublicIncidentContract {
    interface PublicIncidentView {
        void initRecyclerView();

        void initListener();

        void setList(List<PublicIncident> mPublicIncidentList);

        void postDelayed(Runnable runnable, long time);

        void exit();
        void showMsg(String msg);
        void toLineReportActivity(LinePublicBean linePublicBean);
        void toReportPublicActivity(PublicPointBean mBean, String planFile, String planContent, String title);

        void setNoContentVisible(int visibility);

        void showDialog();
    }

    interface PublicIncidentPresenter {
        void init(Bundle mBundle);

        void initData();

        void saveIncident(PointIncident incident);

        /**
         * Takes a PublicIncident, while the view's matching method takes a LinePublicBean, so the
         * presenter has to build one.
         */
        void toLineReportActivity(PublicIncident data);

        void toReportPublicActivity(String content);

        /**
         * Overloads the String version for calls that carry no content.
         */
        void toReportPublicActivity();
    }
}
