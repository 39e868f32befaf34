/*
 * Declares the view and presenter for a list of SecurePoint items with per-item actions: report an
 * incident, scan, complete and take a photo. Each of the presenter's on...Click methods takes the
 * clicked SecurePoint. The view opens scan, camera, picture-editor, report and site screens, and
 * it offers refresh and two dialog forms.
 */
package tw.pelrolio.android.ui.secure.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：安全检查巡更点状态 合同类
 */
public interface SecureUnPointContract {

    interface SecureUnPointView extends BaseView{

        void initRecyclerView();

        void setRlNoContentVisible(int visibility);

        void setList(List<SecurePoint> data);

        void initListener();

        void openScan(int resultCode);

        /**
         * Seven Strings in a row, from incidentId to remark, so the compiler cannot catch a
         * swapped pair.
         */
        void toReportPublicActivity(String incidentId, String taskType, String objName,
                                    String rectificationTime,
                                    String quoteStaffCount, String quoteDay, String remark);

        void toPictureEditerView(String mCurrentPath, String type);

        /**
         * taskId and pointId are both Strings, so their order must be kept by hand.
         */
        void toSecureObjectActivity(String taskId, String pointId,
                                    SecurePoint securePoint, boolean isScan);

        void showDialog();

        void showDialog(String pointName);

        void toCameraView(int resultCode);

        void showSelectDialog();

        void exit();

        void onRefresh();

        @Override
        void showMsg(String msg);

        @Override
        boolean checkPermission(String permissionName);

        @Override
        void postDelayed(Runnable runnable, long delayMillis);
    }

    interface SecureUnPointPresenter{
        void initData(Bundle savedInstanceState);

        void initUiData();

        void onPointClick(SecurePoint item);

        void setPointId(String pointId,boolean isClick);

        void onScanPoint(String pointId);

        void saveIncident(PointIncident mIncident);

        /**
         * Takes only the path, while the view's method of the same name also takes a type String.
         */
        void toPictureEditerView(String mCurrentPath);

        void setPicType(String type);

        void addFile(String mCurrentPath, String name);

        void toScanView(int resultCode);

        void toReportPublicActivity(String incidentId);

        void complete();

        void onIncidentClick(SecurePoint item);

        void onScanClick(SecurePoint item);

        void onCompleteClick(SecurePoint item);

        void onCameraClick(SecurePoint item);
    }
}
