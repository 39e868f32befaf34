// Stand-in for cn.jpush.android.api.JPushInterface (JPush client SDK, not on Maven Central): there is no push server here, so this keeps the registration id it hands out, the alias, the tags and the stopped state on the device and answers alias and tag queries through the app's JPushMessageReceiver subclasses.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** The action the app's JPushMessageReceiver subclasses listen to for operation results. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Extras of an operation result: which operation, its sequence, the alias, the tags, the error code. */
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String OPERATION_ALIAS = "alias";
    public static final String OPERATION_TAGS = "tags";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_STOPPED = "stopped";

    private static boolean sDebug;
    /** Whether the push service has been started in this process (by init or resumePush). */
    private static boolean sRunning;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** Starts the service; the first start hands out a registration id and announces it. */
    public static void init(Context context) {
        sRunning = true;
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, null) == null) {
            // The id is a random UUID made on the device, while the JPush SDK gets its
            // registration id from its server. The id is kept in preferences, so the broadcast
            // goes out only on the very first init.
            String id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
            if (sDebug) {
                Log.d(TAG, "registration id " + id);
            }
            Intent intent = new Intent(ACTION_REGISTRATION_ID);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_REGISTRATION_ID, id);
            context.sendBroadcast(intent);
        }
    }

    public static boolean getConnectionState(Context context) {
        // True once init or resumePush has run in this process and push is not stopped, while the
        // JPush SDK reports whether it is actually connected to its server.
        return sRunning && !isPushStopped(context);
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
        sRunning = true;
    }

    /** The SDK's page-statistics hook: there are no statistics to keep here. */
    public static void onResume(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        sendResult(context, OPERATION_ALIAS, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        sendResult(context, OPERATION_ALIAS, sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        sendResult(context, OPERATION_TAGS, sequence);
    }

    private static void sendResult(Context context, String operation, int sequence) {
        SharedPreferences prefs = prefs(context);
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        // Every result reports error code 0, while the JPush SDK answers from its server and can
        // report non-zero failure codes.
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        intent.putExtra(EXTRA_ALIAS, prefs.getString(KEY_ALIAS, null));
        intent.putStringArrayListExtra(EXTRA_TAGS,
                new ArrayList<>(prefs.getStringSet(KEY_TAGS, new HashSet<String>())));
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
