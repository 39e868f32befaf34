/*
 * Holds one download task: its display name, the xUtils request parameters to send, a handle for
 * cancelling the running request, and a state string taken from the DownloadState display
 * constants.
 */
package tw.pelrolio.android.bean.Download;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 下载任务消息
 */

public class DownloadInfoBean {
    /**
     * 下载状态常量
     */
    public static class DownloadState{
        public static final String Downloading = "下载中...";
        public static final String Downloaded = "下载完成";
        public static final String DownloadFail = "点击重试";
        public static final String Downloading_Begin = "等待下载";
    }


    public Callback.Cancelable cancel;
    public String taskName;
    public RequestParams mRequestParams;
    public String state = DownloadState.Downloading_Begin;

    public DownloadInfoBean(String taskName, RequestParams mRequestParams) {
        this.taskName = taskName;
        this.mRequestParams = mRequestParams;
        // The cancel handle starts null, so any code that reads it must check for null before
        // calling cancel on it.
        this.cancel = null;
    }
}
