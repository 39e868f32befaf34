/*
 * Declares the view and presenter for a task's points list, where each point can be opened,
 * scanned, photographed, completed or reported. Presenter methods take the tapped PestPoint or a
 * scanned string. View methods open the scanner, camera, picture editor, point registration screen
 * or report screen, and show the list, its empty layout and dialogs.
 */
package tw.pelrolio.android.ui.Pest.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PestUnPointContract {

    interface PestUnPointView extends BaseView {

        void exit();

        /**
         * initRecyclerView
         */
        void initRecyclerView();

        void setRlNoContentVisible(int visibility);
        void setList(List<PestPoint> list);
        void openScan(int requestCode);
        void onRefresh();

        void initListener();

        void toCameraView(int pictureRequest);

        void toPictureEditerView(String pictureName, String content);

        void toIPubLickObjectActivity(String taskId, String pointId, PestPoint pestPoint, boolean isScan);

        void showDialog();

        void showSelectDialog();

        /**
         * Overloads the no-argument showDialog above, with a message.
         */
        void showDialog(String msg);

        @Override
        void showMsg(String msg);

        @Override
        boolean checkPermission(String permission);

        @Override
        void postDelayed(Runnable runnable, long time);

        /**
         * Takes seven strings in a fixed order, so callers must pass them exactly as declared.
         * regionalId is a String here, while PestObjectActivity stores RegionalID as a long.
         */
        void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent,String taskId, String pointId, String spaceId);
    }

    interface PestUnPointPresenter {

        void setPointId(String pointID, boolean isAddFlag);

        void setPicType(String picType);

        void initData(Bundle savedInstanceState);

        void initUiData();

        void onPointClick(PestPoint item);

        void onScanPoint(String content);

        void onCompleteClick(PestPoint item);

        void complete();

        void onScanClick(PestPoint item);

        void onCameraClick(PestPoint item);


        void toPictureEditerView(String picturName);

        /**
         * Takes bytes before fileName, the reverse of PestCameraPresenter.addFile, which takes
         * fileName first; callers must not swap them.
         */
        void addFile(String bytes, String fileName);

        void saveIncident(PointIncident report);

        void onIncidentClick(PestPoint item);

        void toReportPublicActivity(String taskId);

        /**
         * The request code passed here is the one the view's openScan and toCameraView accept as
         * an int.
         */
        void toScanView(int scanRequest);
    }
}
