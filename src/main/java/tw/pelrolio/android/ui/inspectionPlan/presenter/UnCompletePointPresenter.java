/*
 * Declares a presenter contract over one TaskBean and its TaskPoint items. init takes the TaskBean
 * with an isScore flag, setIsTemporaryTask adds a task id and a shouldScan flag, and
 * setTemporaryPoints supplies the TaskPoint list. Five click methods each take a single TaskPoint,
 * while onScanPoint, getChooseList and setPicType each take a String.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface UnCompletePointPresenter {
    /**
     * init takes the task's isScore flag, separate from the setIsTemporaryTask call.
     */
    void init(TaskBean data, boolean isScore);

    void setIsTemporaryTask(boolean isTemporaryTask, String taskId, boolean shouldScan);

    void setTemporaryPoints(List<TaskPoint> taskPoints);

    void initUiData();

    void onPointClick(TaskPoint item);

    void onCameraClick(TaskPoint item);

    void onIncidentClick(TaskPoint item);

    void onScanClick(TaskPoint item);

    /**
     * Receives its scan data as a String, apart from onScanClick, which takes the TaskPoint.
     */
    void onScanPoint(String data);

    void onCompleteClick(TaskPoint item);

    void saveIncident(PointIncident data);

    void addFile(String url, String type);

    void uploadTemporaryPicData(String taskId);

    void toScanView(int facilityType);

    void toPictureEditerView(String picPath);

    void toReportPublicActivity(String content);

    /**
     * Pairs a facility id String with a hasRepairs boolean in one call.
     */
    void setPointId(String facilityId, boolean hasRepairs);

    /**
     * Takes the point id and the tp id as two separate Strings.
     */
    void delTemporaryPoint(String pointId, String tpId);

    void setTemporaryScanResult();

    void getChooseList(String data);

    void setPicType(String type);
}
