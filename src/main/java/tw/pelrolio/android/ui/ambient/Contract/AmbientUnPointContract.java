/*
 * Declares the presenter and view for a list of AmbientPoint check points that can be scanned,
 * photographed, completed or given an incident. Presenter actions take an AmbientPoint or a
 * scanned code, while view navigation takes ids and codes as separate strings.
 */
package tw.pelrolio.android.ui.ambient.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AmbientUnPointContract {


    interface AmbientUnPointPresenter {
        void initData(Bundle savedInstanceState);

        void initUiData();

        void complete();

        void onScanPoint(String check_point_code);

        void onPointClick(AmbientPoint point);

        void onCompleteClick(AmbientPoint point);

        void onIncidentClick(AmbientPoint point);

        void onCameraClick(AmbientPoint etem);

        void onScanClick(AmbientPoint point);

        void setPicType(String type);

        void setPointId(String pointId, boolean isScan);

        void addFile(String filepath, String format);

        void toPictureEditerView(String filepath);

        void toScanView(int SCANNIN_GREQUEST_CODE);

        void saveIncident(PointIncident pointIncident);

        void toReportPublicActivity(String state);
    }

    interface AmbientUnPointView extends BaseView {

        void initRecyclerView();

        void exit();

        void initListener();

        void openScan(int scanCode);

        void onRefresh();

        void setList(List<AmbientPoint> pointList);

        void setRlNoContentVisible(int visible);

        void showDialog(String text);

        void toIPubLickObjectActivity(String taskId, String pointId, AmbientPoint point, boolean isScan);

        void toCameraView(int rec);

        void toPictureEditerView(String filebath, String format);

        /**
         * Seven String parameters in a row: only position separates planDetailId, companyId,
         * itemId, pointId, pointCode, incidentId and tag, and a swap still compiles.
         */
        void toReportPublicActivity(String planDetailId, String companyId, String itemId, String pointId, String pointCode, String incidentId, String tag);

        @Override
        void showMsg(String note);

        @Override
        boolean checkPermission(String permission);

        @Override
        void postDelayed(Runnable runnable, long time);

        void showDialog();

        void showSelectDialog();
    }

}
