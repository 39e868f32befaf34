/*
 * Declares presenter steps to set up from an Intent, receive a RoomSignBean list and take one
 * RoomSignBean; either may be null.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface ReportRoomSignSelectPresenter {
    void init(Intent intent);

    void setRoomSignList(@Nullable List<RoomSignBean> roomSignList);

    void setRoomSignBean(@Nullable RoomSignBean roomSignBean);

}
