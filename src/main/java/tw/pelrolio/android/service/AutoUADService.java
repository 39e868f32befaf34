/*
 * Answers every start request by stopping itself at once, offers no binding, and asks not to be
 * restarted after its process is killed.
 */
package tw.pelrolio.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台上传：UploadActivity 在自动上传未完成时退出会启动它。启动它的 Intent 不带任何任务，
 * 所以没有可继续上传的数据，启动后即结束。
 */
public class AutoUADService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passing startId stops the service only if no newer start request has arrived since this
        // one.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
