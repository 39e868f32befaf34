/*
 * Declares a presenter built around one TaskPoint, given to init and again to setTemporaryData
 * together with two booleans. Files are referred to by a String name or path in addFile,
 * onOpenFile, onDelFile and toPictureEditerView, while setPicList takes a List of PointFile.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface PlanCameraPresenter {
    void init(TaskPoint data);

    void setPicType(String name);

    void toCameraView(boolean isFaultPic);

    void setPicList(List<PointFile> abnormalList);

    void initFileList();

    void addFile(String name, String powerTimeFlag);

    void toRecordView(int i);

    void onOpenFile(String name);

    void onDelFile(String name);

    void uploadTemporaryPicData(String filePath);

    void toLLcamera(boolean flag);

    void toPictureEditerView(String picPath);

    void setTemporaryData(TaskPoint data, boolean b, boolean isPicture);
}
