/*
 * Declares what the door-key list presenter must handle: startup, loading keys for the current
 * community, choosing or switching community, receiving a key list and opening a door.
 */
package tw.pelrolio.android.ui.BlueToochDeviceList.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.bean.Other.Community;

public interface BlueToochDeviceListPresenter {
    void init();

    void initData();

    void showProjectList(List<Community> mList);

    void selectCommunity(Community mCommunity);

    void switchCommunity();

    void setOpenDoorKeyList(List<ZdylOpenDoorKeyBean> mOpenDoorKeyList, boolean isLoadFromLocal);

    void openDoor(ZdylOpenDoorKeyBean mBean);

}
