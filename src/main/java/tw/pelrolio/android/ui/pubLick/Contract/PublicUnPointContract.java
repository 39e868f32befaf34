/*
 * Declares the view and presenter for a list of PublicPointBean points that can be scanned,
 * photographed, opened, reported or completed. Per-point actions reach the presenter through
 * methods taking the bean. The view supplies permission checks, scanner and camera launch, and
 * navigation.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;

//未巡点位契约
public interface PublicUnPointContract {
    interface PublicUnPointView {

        void initRecyclerView();

        void initListener();

        void setList(List<PublicPointBean> mPointBeanList);

        void showSelectDialog();

        boolean checkPermission(String permission);

        void openScan(int type);

        void toCameraView(int cameraRequest);

        void initActivityResume();

        void exit();

        void showMsg(String msg);

        void postDelayed(Runnable runnable, long time);

        void toPictureEditerView(String mFilePath, String type);

        /**
         * Its arguments line up with the keys PubLickObjectActivity declares, including the isScan
         * flag it stores under mIsScan.
         */
        void toIPubLickObjectActivity(String mTaskId, String mPointId, PublicPointBean mPointBean, boolean isScan);

        void toReportPublicActivity(String regionalID, String regionalPlace, String planFile, String planContent, String taskId, String pointId, String spaceId);

        void setRlNoContentVisible(int visibility);

        void showDialog();
    }

    interface PublicUnPointPresenter {
        void initData(Bundle getArguments);

        void initUiData();

        void setPicType(String picType);

        void onScanClick(PublicPointBean mPointBean);

        /**
         * Receives the scanned content as a String, separate from onScanClick, which gets the
         * point bean.
         */
        void onScanPoint(String content);

        void toScanView(int type);

        void onCameraClick(PublicPointBean mPointBean);

        void addFile(String mFileName, String filePath);

        void toPictureEditerView(String mFilePath);

        void setPointId(String taskid, boolean isScan);

        void onPointClick(PublicPointBean mPointBean);

        void onIncidentClick(PublicPointBean mPointBean);

        /**
         * Takes one type string, while the view's version needs seven strings, so the presenter
         * supplies the rest.
         */
        void toReportPublicActivity(String type);

        void onCompleteClick(PublicPointBean mPointBean);

        void saveIncident(PointIncident incident);
    }
}
