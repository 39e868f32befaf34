/*
 * Declares the view and presenter for the list of points not yet completed. Taps on a row (scan,
 * point, camera, incident, complete) go to the presenter. It answers through the view with scan,
 * camera, picture editor, report and no-QR-code screens, confirmation dialogs and list updates.
 * Scan results come back through onScanPoint.
 */
package tw.pelrolio.android.ui.Green.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 绿化没有完成的契约
 */
public interface GreenUnPointContract {


    interface GreenUnPointView extends BaseView {
        void showDialog();

        @Override
        boolean checkPermission(String permission);

        void openScan(int requestCode);

        /**
         * This is an overload of showDialog that carries text; the form with no arguments above
         * takes none.
         */
        void showDialog(String data);

        void showSelectDialog();

        @Override
        void showMsg(String msg);

        @Override
        void postDelayed(Runnable r, long delayMillis);

        void onRefresh();

        /**
         * 初始化列表
         */
        void initRecyclerView();

        /**
         * 初始化监听
         */
        void initListener();

        void exit();

        void toCameraView(int type);

        void setList(List<GreenPoint> list);

        void setRlNoContentVisible(int visible);

        /**
         * 跳到拍照画面
         */
        void toPictureEditerView(String fileName, String picType);

        /**
         * 跳到报事界面
         */
        void toReportPublicActivity(String orderId, String taskId, String tpId, String regionalID, String RegionalPlace,
                                    String pointType, String pointTitle);

        /**
         * 此点位没有二维码
         */
        void toIPubLickObjectActivity(String taskId, String mPointId, GreenPoint bean, boolean visible);
    }


    interface GreenUnPointPresenter {
        void initData(Bundle bundle);

        void initUiData();

        void complete();

        void setPicType(String picType);

        /**
         * Only a title is passed, but the view's toPictureEditerView also needs a picture type, so
         * the presenter must supply that itself.
         */
        void toPictureEditerView(String fileTitle);

        void onScanClick(GreenPoint bean);

        void onPointClick(GreenPoint bean);

        void onCameraClick(GreenPoint bean);

        void onIncidentClick(GreenPoint bean);

        void onCompleteClick(GreenPoint bean);

        void toScanView(int type);

        void setPointId(String pointId, boolean isFinish);

        void onScanPoint(String result);

        void addFile(String fileName, String pointId);


        /**
         * 跳到报事界面
         */
        void toReportPublicActivity(String type);

        void saveIncident(PointIncident pointIncident);
    }
}
