/*
 * View for the room list. It shows rooms in tabs with counts and loads them by tpId, status, type
 * and page. It scans or photographs temporary points and uploads their pictures. It opens the
 * apply detail, notify, register, passes, report and completion screens for a room.
 */
package tw.pelrolio.android.ui.Decorate.view;

import android.support.annotation.ColorRes;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：房间列表
 */
public interface DecorateRoomListView extends BaseView {
    void setTvMustCheckPointText(String m);

    void setTvOtherCheckPointText(String y);

    void initActionBar();

    void initRecyclerView();

    void initTabLayoutBar();

    void initListener();

    void setTvMustCheckPointTextColor(@ColorRes int i);

    void setTvOtherCheckPointTextColor(@ColorRes int i);

    void setTabSumView(int i, int sum);

    void initMaterialRefresh();

    void addRoomList(List<DecorateRoomBean> beans, int type);

    void setNoContentVisible(int visible);

    void setTabText(String str, String determine);

    void openScan(int requestCode);

    void scanTemporaryPoint(String pointId, DecorateRoomBean bean, boolean isSelectAll);

    /**
     * setRoomList takes a page number while addRoomList takes a type, so their second arguments
     * are not interchangeable.
     */
    void setRoomList(List<DecorateRoomBean> beans,int page);

    void getDecorateRoomList(String tpId, int status, int type, int page);

    void toApplyDetailActivity(DecorateRoomBean bean);

    void toDecorateNotifyActivity(DecorateRoomBean bean);

    void toCameraView(int requestCode);

    void toPictureEditerView(String filepath, String s);

    void uploadTemporaryPicData(String tpId, String rpId, String rnId, String fileName, String filepath, String s);

    void delayExit(int delayTime);

    void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent);

    void setLlScanTopVisible(int visible);

    void temporaryTaskComplete(String pointId);

    void exit();

    /**
     * Takes the same tpId, point id and room id shape as toComplelePoint in DecorateRegisterView.
     */
    void toComplelePoint(String tpId, String pointId, String roomId);

    void toDecorateRegisterActivity(DecorateRoomBean room, boolean b, boolean isEdit);

    void toPassesDetailActivity(DecorateRoomBean room);

    void uploadTemporaryPic(String[] paths);

    void getSavePointIncident(String temporaryRequestId, String pointId);

    void getTaskPointExecutionInfo(String temporaryRequestId);

    void showSelectDialog();
}
