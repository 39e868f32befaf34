/*
 * Tracks one attachment upload: a file string, its request parameters, an isUpload flag that
 * starts false and a cancel handle.
 */
package tw.pelrolio.android.bean.Upload;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 任务的一个待上传附件
 */
public class UploadFileBean {

    public String mFile;
    public RequestParams mRequestParams;
    public boolean isUpload = false;
    public Callback.Cancelable cancel;
}
