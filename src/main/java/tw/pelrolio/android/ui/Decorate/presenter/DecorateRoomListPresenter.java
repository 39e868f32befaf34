/*
 * Declares the actions of a renovation room list. Rooms can be loaded, optionally by type, and
 * each room offers point scanning, photos, completion and incident recording. Rooms can also open
 * the pass detail screen or the application detail screen.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Decorate.DecorateCountBean;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;

public interface DecorateRoomListPresenter {

    void complete();

    void init(Intent intent);

    void getDecorateRoomList();

    void getDecorateRoomList(int type);

    void setPicType(String type);

    void onDecorateRoomItemClick(DecorateRoomBean roomBean);

    void setDecorateRoomList(DecorateCountBean countBean);

    void onScanClick(DecorateRoomBean bean);

    void onCameraClick(DecorateRoomBean bean);

    void onCompleteClick(DecorateRoomBean bean);

    void onIncidentClick(DecorateRoomBean bean);

    void onScanPoint(String code);

    void saveIncident(PointIncident incident);

    /**
     * Attaches a file name to the task point whose id is given as the second argument.
     */
    void addFile(String filename, String currentTaskPointId);

    void uploadTemporaryPicData(String tak_result);

    void toScanView(int pointIndex);

    void setPointId(String pointId, boolean isCamera);

    void toPictureEditerView(String sourcePath);

    // 进入通行证详情
    void toPassesDetailActivity(DecorateRoomBean bean);

    void toApplyDetailActivity(DecorateRoomBean bean);

    void loadMore();
}
