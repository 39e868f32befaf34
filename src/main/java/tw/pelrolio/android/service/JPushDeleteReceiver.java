/*
 * Passes every received broadcast to JPushJobSchedulerService.showDefaultNotification with the
 * receiver's context and never reads the intent.
 */
package tw.pelrolio.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 消息推送的状态通知被删除时，重新显示它
 */
public class JPushDeleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JPushJobSchedulerService.showDefaultNotification(context);
    }
}
