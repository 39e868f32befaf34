/*
 * Holds the state of one upload entry: its group, title, payload object, file and point lists,
 * cover, error total and upload status. The constructors store the caller's lists by reference, so
 * later changes to those lists show through this object. The two sets start empty. The status text
 * starts at UploadState.Upload until some caller reassigns the public field.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.HashSet;
import java.util.List;
import java.util.Set;


public class UploadNewInfoBean {


    public String groupName;

    public String title;

    public Object mObject;

    public List<Object> mPointFile;

    public String cover;

    public List<Object> mPointList;

    public long mErroSum;

    /**
     * Defaults to the first UploadState constant, so a new entry reports that state before any
     * caller changes it.
     */
    public String state = UploadState.Upload;


    public boolean IState = false;

    public int fileSum = 0;


    public Set<Object> objectSet = new HashSet();


    public Set<Object> delSet = new HashSet();

    /**
     * Leaves mErroSum at its default of 0. The other constructor is the only one that sets it.
     */
    public UploadNewInfoBean(String groupName, String title, Object mObject, List<Object> mPointFile, String cover, List<Object> mPointList) {
        this.groupName = groupName;
        this.title = title;
        this.mObject = mObject;
        this.mPointFile = mPointFile;
        this.cover = cover;
        this.mPointList = mPointList;
    }

    public UploadNewInfoBean(String groupName, String title, Object mObject, List<Object> mPointFile, String cover, List<Object> mPointList, long mErroSum) {
        this.groupName = groupName;
        this.title = title;
        this.mObject = mObject;
        this.mPointFile = mPointFile;
        this.cover = cover;
        this.mPointList = mPointList;
        this.mErroSum = mErroSum;
    }

    /**
     * Gathers the status values assigned to state. Each constant is a distinct string, so
     * comparing with equals tells the states apart.
     */
    public static class UploadState {
        public static final String Upload = "开始上传";
        public static final String Uploading = "正在上传任务";
        public static final String Uploaded = "上传完成";
        public static final String UploadFail = "上传任务失败,点击重试";
        public static final String UploadFile = "正在上传附件";
        public static final String UploadFileFail = "上传附件失败,点击重试";
    }


}
