/*
 * Schedules TinkerPatch update checks on the main looper. init posts one check at once, and each
 * run reposts itself after the given number of hours.
 */
package tw.pelrolio.android.app;

import android.os.Handler;
import android.os.Looper;

import com.tinkerpatch.sdk.TinkerPatch;

/**
 * 启动初始化：TinkerPatch 配置好后，按间隔（小时）去后台检查补丁更新
 */
public class AppInitializer {

    /**
     * 立即检查一次，之后每隔 hours 小时再检查一次
     */
    public void init(int hours) {
        // For example, 2 hours gives 2 * 3600 * 1000 = 7,200,000 ms.
        final long interval = hours * 60 * 60 * 1000L;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                TinkerPatch.with().fetchPatchUpdate(true);
                handler.postDelayed(this, interval);
            }
        });
    }
}
