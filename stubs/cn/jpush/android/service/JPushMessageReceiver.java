// Stand-in for cn.jpush.android.service.JPushMessageReceiver (JPush client SDK, not on Maven Central): turns the stand-in JPushInterface's result broadcasts into alias and tag callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        ArrayList<String> tagList = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        Set<String> tags = tagList == null ? null : new LinkedHashSet<>(tagList);
        JPushMessage message = new JPushMessage(intent.getStringExtra(JPushInterface.EXTRA_ALIAS), tags,
                intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0));
        // Only alias and tag results are dispatched, and the sequence extra is dropped, while the
        // SDK's JPushMessage also carries the request's sequence.
        String operation = intent.getStringExtra(JPushInterface.EXTRA_OPERATION);
        if (JPushInterface.OPERATION_ALIAS.equals(operation)) {
            onAliasOperatorResult(context, message);
        } else if (JPushInterface.OPERATION_TAGS.equals(operation)) {
            onTagOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
