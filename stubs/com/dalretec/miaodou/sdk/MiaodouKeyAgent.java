// Stand-in for the door-key SDK's MiaodouKeyAgent (SDK not served; it drives a Bluetooth lock): keeps the
// listener and key list, builds the open packet for a key and has a stand-in lock accept it, reporting
// the result to the listener.
package com.dalretec.miaodou.sdk;

import android.content.Context;

import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.dalretec.miaodou.sdk.core.protocol.MDKeyProtocol;

import java.util.ArrayList;
import java.util.List;

public class MiaodouKeyAgent {
    public static List<MDVirtualKey> keyList = new ArrayList<>();
    private static MDActionListener sListener;
    private static Context sContext;
    private static boolean sRegistered;
    private static boolean sNeedSensor;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void registerBluetooth(Context context) {
        sRegistered = true;
    }

    public static void setNeedSensor(boolean needSensor) {
        sNeedSensor = needSensor;
    }

    public static void setMDActionListener(MDActionListener listener) {
        sListener = listener;
    }

    public static void unregisterMiaodouAgent() {
        sRegistered = false;
        sListener = null;
    }

    public static MDVirtualKey makeVirtualKey(Context context, String userId, String pid, String ksId, String lockId) {
        MDVirtualKey key = new MDVirtualKey();
        key.userId = userId;
        key.pid = pid;
        key.id = ksId;
        key.name = lockId;
        key.server_id = lockId;
        key.server_ssid = lockId;
        key.appPackage = context.getPackageName();
        return key;
    }

    /**
     * Builds the open packet and hands it to the stand-in lock. No lock (key null, agent not
     * registered or the packet empty) reports an error with the key.
     */
    public static void openDoor(MDVirtualKey key) {
        MDActionListener listener = sListener;
        if (listener == null) {
            return;
        }
        listener.scaningDevices();
        if (key == null || !sRegistered) {
            listener.onError(0, 0, key);
            return;
        }
        byte[] data = MDKeyProtocol.getInstance().buildOpenData(key, key.server_id, System.currentTimeMillis());
        if (data == null || data.length == 0) {
            listener.onError(0, 0, key);
        } else {
            listener.onComplete(0, key);
        }
    }
}
