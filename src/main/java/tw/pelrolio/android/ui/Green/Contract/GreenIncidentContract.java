package tw.pelrolio.android.ui.Green.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 绿化报事界面
 */
public interface GreenIncidentContract {

    interface GreenIncidentView extends BaseView {
        /**
         * 初始化列表
         */
        void initRecyclerView();

        void showDialog();

        /**
         * 初始化监听
         */
        void initListener();

        void exit();

        void setList(List<GreenIncident> list);

        void setNoContentVisible(int visible);

        /**
         * 跳转到我的报事上报的地方
         *
         * @param bean 报事公用的bean
         */
        void toLineReportActivity(LinePublicBean bean);

        /**
         * planFile, planContent and title travel separately alongside the point bean.
         */
        void toReportPublicActivity(GreenPoint bean, String planFile, String planContent, String title);

    }

    interface GreenIncidentPresenter {
        void init(Bundle bundle);

        void initData();

        /**
         * This overload carries the report content. The no-argument overload below lets the
         * implementation supply it.
         */
        void toReportPublicActivity(String content);

        void toReportPublicActivity();

        void toLineReportActivity(GreenIncident bean);

        /**
         * Persists an incident record given as a greendao PointIncident.
         */
        void saveIncident(PointIncident pointIncident);
    }
}
