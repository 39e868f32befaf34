/*
 * Tracks one queued upload task: group name, title, cover, the task object, its request parameters
 * and the list of attachment uploads, plus a display state text and a cancel handle for the
 * request.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 上传的一项任务：先提交任务数据，再上传它的附件
 */
public class UploadInfoBean {

    public String groupName;
    public String title;
    public String cover;
    public Object mObject;
    public RequestParams mRequestParams;
    public List<UploadFileBean> mFileParams;
    /**
     * Every new task starts with the waiting-to-upload state text; the constructor never sets it,
     * and cancel starts null.
     */
    public String state = "等待上传";
    public Callback.Cancelable cancel;

    public UploadInfoBean(String groupName, String title, String cover, Object mObject,
                          RequestParams mRequestParams, List<UploadFileBean> mFileParams) {
        this.groupName = groupName;
        this.title = title;
        this.cover = cover;
        this.mObject = mObject;
        this.mRequestParams = mRequestParams;
        this.mFileParams = mFileParams;
    }
}
