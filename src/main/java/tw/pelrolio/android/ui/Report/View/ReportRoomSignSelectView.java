package tw.pelrolio.android.ui.Report.View;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * 房间标记选择view
 */

public interface ReportRoomSignSelectView {
    /**
     * 初始化标题
     */
    void initActionBar();

    /**
     * 设置房间标记名id
     *
     * @param roomSign
     */
    void setRoomSignBean(@NonNull RoomSignBean roomSign);

    /**
     * 设置房间标记列表
     *
     * @param beenList
     */
    void setRoomSignList(@NonNull List<RoomSignBean> beenList);

    /**
     * 获取房间标记列表
     *
     * @param buildSum
     * @param unitSum
     * @param floorSum
     */
    void getRoomSign(String buildSum, String unitSum, String floorSum);

    /**
     * Prepares the list that setRoomSignList fills. The list itself arrives later through
     * getRoomSign.
     */
    void initListView();
}
