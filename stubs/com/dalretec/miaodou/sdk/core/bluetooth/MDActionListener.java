// Stand-in for the door-key SDK's MDActionListener (SDK not served): the callbacks the app implements.
package com.dalretec.miaodou.sdk.core.bluetooth;

import com.dalretec.miaodou.sdk.core.model.BigSurprise;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.util.List;

public interface MDActionListener {
    void scaningDevices();

    void findAvaliableKey(MDVirtualKey mdVirtualKey);

    void onComplete(int msg, MDVirtualKey mdVirtualKey);

    void onError(int msg, int error);

    void onError(int msg, int error, MDVirtualKey mdVirtualKey);

    void onOpendoorGetSurpirsed(List<BigSurprise> surpirseSses);

    void onDisconnect();
}
