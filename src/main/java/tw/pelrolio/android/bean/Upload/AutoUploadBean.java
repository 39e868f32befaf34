/*
 * Describes one automatic-upload item through public title, type, task id, file type and data
 * fields. It implements Parcelable so an item can be written into an Android Parcel and rebuilt
 * from it through CREATOR.
 */
package tw.pelrolio.android.bean.Upload;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自动上传的一项：任务数据或任务附件
 */
public class AutoUploadBean implements Parcelable {

    public String title;
    public String type;
    public String taskId;
    public int fileType;
    public String data;

    public AutoUploadBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, one int, then a string.
     * Changing only one side would shift every later value into the wrong field.
     */
    protected AutoUploadBean(Parcel in) {
        title = in.readString();
        type = in.readString();
        taskId = in.readString();
        fileType = in.readInt();
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(taskId);
        dest.writeInt(fileType);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild items; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<AutoUploadBean> CREATOR = new Creator<AutoUploadBean>() {
        @Override
        public AutoUploadBean createFromParcel(Parcel in) {
            return new AutoUploadBean(in);
        }

        @Override
        public AutoUploadBean[] newArray(int size) {
            return new AutoUploadBean[size];
        }
    };
}
