/*
 * Declares the contract for a point's incident tab. The view lists TrashIncident entries or a
 * no-content area and opens report screens. The presenter reads a Bundle, loads the list, saves a
 * PointIncident, and starts new or existing reports.
 */
package tw.pelrolio.android.ui.Trash.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface TrashIncidentContract {

    interface TrashIncidentView extends BaseView {

        /*设置隐藏展示*/
        void setNoContentVisible(int visible);

        /*展示dialog*/
        void showDialog();




        /*退出返回*/
        void exit();

        /*跳转到报事*/
        void toLineReportActivity(LinePublicBean linePublicBean);

        /*设置列表*/
        void setList(List<TrashIncident> trashIncidentList );

        /*初始化控件监听*/
        void initListener();

        /*初始化RecyclerView*/
        void initRecyclerView();

        /*跳转到添加报事界面*/
        void toReportPublicActivity(TrashPoint trashPoint, String planFile, String planContent, String title);
    }

    /**
     * toReportPublicActivity is overloaded, with and without a trashLogRemark string. The view's
     * method of that name needs a TrashPoint, planFile, planContent and title, which these
     * signatures do not pass.
     */
    interface TrashIncidentPresenter {

        /*初始化数据*/
        void init(Bundle arguments);

        /*保存报事*/
        void saveIncident(PointIncident pointIncident);

        /*跳转报事详情*/
        void toLineReportActivity(TrashIncident trashIncident);

        /*新增报事*/
        void toReportPublicActivity();

        /*显示报事列表*/
        void initData();

        /*新增报事*/
        void toReportPublicActivity(String trashLogRemark);
    }
}
