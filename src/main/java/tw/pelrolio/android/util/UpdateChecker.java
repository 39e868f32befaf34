/*
 * Asks the server for version info. When the first entry's Version exceeds the app's version code,
 * it posts message 1 to a main-looper Handler, which shows a dialog. Pressing 更新 posts message 2,
 * which opens a fixed APK URL from string resources in whatever app handles ACTION_VIEW. Going
 * through the Handler puts both steps on the main thread, whatever thread the request callback
 * uses.
 */
package tw.pelrolio.android.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.callback.RequestCallback;
import tw.pelrolio.android.service.ServiceRequests;
import tw.pelrolio.android.service.response.BaseResponse;

/**
 * 检查更新：服务器上的版本号大于本机时提示更新（what 1），确认后下载新版本（what 2），obj 为 UpdateInfo
 */
public class UpdateChecker {

    private final Activity activity;

    /**
     * The field is public, so other code can post what 1 or 2 with an UpdateInfo; any other what
     * is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showUpdateDialog((UpdateInfo) msg.obj);
                    break;
                case 2:
                    download((UpdateInfo) msg.obj);
                    break;
            }
        }
    };

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate() {
        x.http().post(ServiceRequests.getInstance().getVersionUpdate(), new RequestCallback<String>() {
            @Override
            protected void doSuccess(String result) {
                // The TypeToken keeps the generic type, so Gson builds a List<UpdateInfo> inside
                // BaseResponse instead of raw maps.
                BaseResponse<List<UpdateInfo>> response = new Gson().fromJson(result, new TypeToken<BaseResponse<List<UpdateInfo>>>() {
                }.getType());
                // A null response or empty data list means no prompt.
                if (response == null || AppUtils.isListEmpty(response.getData())) {
                    return;
                }
                UpdateInfo info = response.getData().get(0);
                // Versions are compared as numbers; an equal version gives no prompt.
                if (info != null && info.Version > AppInfoUtil.getVersionCode(activity)) {
                    handler.sendMessage(handler.obtainMessage(1, info));
                }
            }
        });
    }

    private void showUpdateDialog(final UpdateInfo info) {
        // Skips the dialog once the Activity is closing, because showing a window on a finishing
        // Activity can fail.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("最新版本号:V " + info.Name + "，是否更新？")
                .setNegativeButton("取消", null)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.sendMessage(handler.obtainMessage(2, info));
                    }
                }).show();
    }

    /**
     * 新版本安装包由系统下载：SERVER_UPDATE_URL 下的 VERSION_TYPE.apk
     */
    private void download(UpdateInfo info) {
        String url = activity.getString(R.string.SERVER_UPDATE_URL) + activity.getString(R.string.VERSION_TYPE) + ".apk";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the viewing app start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
