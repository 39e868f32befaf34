/*
 * On every broadcast it receives, whatever the intent, it refreshes the push service's default
 * status notification.
 */
package tw.pelrolio.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络状态监听：网络变化后刷新消息推送的状态通知（已连接 / 正在重新连接）
 */
public class WifiStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JPushJobSchedulerService.showDefaultNotification(context);
    }
}
