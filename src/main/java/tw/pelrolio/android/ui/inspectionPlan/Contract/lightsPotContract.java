/*
 * Declares the presenter and view for one inspection point's report. The presenter is initialised
 * from a Bundle and collects problems, photo file paths, selected users and the service and advice
 * texts. The view loads and saves the point report keyed by task, point and tp id. Both sides
 * declare navigation to the edit, select, camera and request pages.
 */
package tw.pelrolio.android.ui.inspectionPlan.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LightsPotBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface lightsPotContract {
    interface lightsPotPresenter{

        void init(Bundle data);//初始化传递的参数

        /**
         * The presenter's toEditView takes a tag and the view's takes a name; toSelectView and
         * toCameraView pass the same int request code on both sides.
         */
        void toEditView(String tag);//跳转到输入页面

        void getRectifyList();

        void getCheckList();

        void toSelectView(int requestCode);//跳转到选择页面


        void addFile(String pathName);

        void setUserList(List<JhUserBean> userList);

        void onUserSelect(List<JhUserBean> userList);

        void onDelFile(String path);

        void toRequestActivity();

        /**
         * Takes the same ProblemsBean type that RequestView.setResult hands back from the request
         * page.
         */
        void addRequest(LightsPotBean.ProblemsBean problemsBean);

        void submit(String objectId,String tag);

        /**
         * The presenter's showSelectCamera takes a data string, while the view's takes none.
         */
        void showSelectCamera(String data);//显示摄像

        void toCameraView(int requestCode);//跳转到相机

        void toSave(String edServe,String edAdvise);

        void initData(LightsPotBean lightsPotBean);
    }
    interface lightsPotView extends BaseView{
        void setTvCheckText(String tvCheckText);

        void setTvRectifyText(String tvRectifyText);

        void setEdAdviseText(String edAdviseText);

        void setEdServeText(String edServeText);

        void setFile(List<String> adviseFile,String data);

        void getUserList();

        void showSelectCamera();

        void toEditView(String name);

        void toSelectView(int requestCode);

        void toCameraView(int requestCode);

        void initListener();

        void initRecycleView();

        /**
         * The point report is fetched by task id, point id and tp id.
         */
        void getPointReport(String taskId, String pointId, String tpId);

        void toRequestActivity();

        void setReportList(List<LightsPotBean.ProblemsBean> problemsBeanList);

        void addReportBean(LightsPotBean.ProblemsBean problemsBean);

        void setServeList(List<String> serveList);

        void setAdviseList(List<String> adviseList);

        void showUserList(List<JhUserBean> userList);

        /**
         * This saves the report JSON for one task point.
         */
        void SavePointReport(String taskId,String pointId,String tpId,String report);
    }
}
