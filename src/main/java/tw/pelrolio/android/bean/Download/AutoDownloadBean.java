/*
 * One auto-download item: a title, a type, page and size values, a handle to cancel its request,
 * and a status string that starts as the in-progress text.
 */
package tw.pelrolio.android.bean.Download;

import org.xutils.common.Callback;

/**
 * 自动下载的一项：按类型和分页请求
 */
public class AutoDownloadBean {

    public String title;
    public String type;
    public int page;
    public int size;
    public Callback.Cancelable cancel;
    private String status = "下载中";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
