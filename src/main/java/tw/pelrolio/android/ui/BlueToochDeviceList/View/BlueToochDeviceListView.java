/*
 * Lists the callbacks the door-key list presenter drives: setting up the list, refresh and door
 * SDK, showing messages and projects, starting key and project fetches, filling the key list,
 * exiting and opening a door.
 */
package tw.pelrolio.android.ui.BlueToochDeviceList.View;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.bean.Other.Community;

public interface BlueToochDeviceListView {

    void setOpenDoorKeyList(List<ZdylOpenDoorKeyBean> mOpenDoorKeyList);

    void setNoContentVisible(int visible);

    void initRecyclerView();

    void initListener();

    void initRefreshView();

    void initMiaoDouSDK();

    void showMsg(String mMsg);

    void getProject();

    void getOpenDoorKey(String mCommunityId, String mMobileTel);

    void showProjectList(List<Community> mList);

    void exit();

    void openDoor(@NonNull ZdylOpenDoorKeyBean mBean);
}
