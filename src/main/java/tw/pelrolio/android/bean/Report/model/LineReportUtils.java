/*
 * Routes an incident reported at an inspection point to the store of the work line named by the
 * transfer label. The three equipment labels pass the incident's task and incident ids to one
 * equipment model, tagged with a code of "1", "2" or "3". Each other label saves the incident and
 * then, if that line's plan is still at state 0, moves it to state 1 and stamps its start time.
 * Apart from "品质核查", those lines first copy the PointIncident into their own incident type through
 * the private converters, which all copy the same fields. One lazily created instance holds all
 * eight models, so every caller shares them.
 */
package tw.pelrolio.android.bean.Report.model;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 条线工作上报工具类
 */
public class LineReportUtils {

    /**
     * Private so that instances come only from getInstance.
     */
    private LineReportUtils() {
    }

    /**
     * Null until the first getInstance call, then reused for the life of the process; lock guards
     * that first creation.
     */
    private static LineReportUtils instance;
    private static final Object lock = new Object();

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check runs
     * while holding lock, so two threads that both saw null cannot each create an instance.
     */
    public static LineReportUtils getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LineReportUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Each model is built once along with the singleton, so every call to saveIndoorIncident
     * reuses the same eight model objects.
     */
    private InspectionPlanModel mInspectionPlanModel = new InspectionPlanModel();
    private PubLickBeanModel mPubLickBeanModel = new PubLickBeanModel();
    private EquipmentTaskBeanModel mEquipmentModel = new EquipmentTaskBeanModel();
    private SecureBeanModel mSecureBeanModel = new SecureBeanModel();
    private AmbientBeanModel mAmbientBeanModel = new AmbientBeanModel();
    private GreenBeanModel mGreenBeanModel = new GreenBeanModel();
    private PestBeanModel mPestBeanModel = new PestBeanModel();
    private TrashBeanModel mTrashBeanModel = new TrashBeanModel();

    /**
     * transfer selects the work line and incident supplies the task id used to find the plan; uuid
     * is passed only to the equipment model. A blank transfer, or a label that matches no case,
     * saves nothing and raises no error.
     */
    public void saveIndoorIncident(String transfer, String uuid, String point, PointIncident incident) {
        if (!AppUtils.isBlank(transfer)) {
            switch (transfer) {
                // The three equipment labels share mEquipmentModel and differ only in the first
                // argument: "设备巡检" passes "1", "设备维保" passes "2" and "消防巡检" passes "3".
                case "设备巡检":
                    mEquipmentModel.saveIncidentResult("1", incident.getTaskId(), uuid, incident.getIncidentID());
                    break;
                case "设备维保":
                    mEquipmentModel.saveIncidentResult("2", incident.getTaskId(), uuid, incident.getIncidentID());
                    break;
                case "消防巡检":
                    mEquipmentModel.saveIncidentResult("3", incident.getTaskId(), uuid, incident.getIncidentID());
                    break;
                // This line stores the PointIncident as it is, so no converter runs; every case
                // below converts it first.
                case "品质核查":
                    mInspectionPlanModel.saveInspectionPlanIncidentBean(incident);
                    TaskBean inspectionPlanBean = mInspectionPlanModel.getInspectionPlanBean(incident.getTaskId());
                    // Only a plan still at state 0 is changed. The first incident sets it to 1 and
                    // records the current time in the pattern yyyy-MM-dd HH:mm:ss. A later
                    // incident on the same task finds state 1 and leaves the start time as first
                    // written, so the start time marks the first report; a plan at any other state
                    // is not touched.
                    if (inspectionPlanBean.getPlanState() == 0) {
                        mInspectionPlanModel.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 1);
                        mInspectionPlanModel.updateInspectionPlanStartTime(inspectionPlanBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    break;

                // Same steps as "品质核查", except that the incident is first copied into a
                // PublicIncident and the plan state is kept in mPubLickBeanModel.
                case "公区巡查":
                    mPubLickBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(incident));
                    PubLickBean pubLickBean = mPubLickBeanModel.getInspectionPlanBean(incident.getTaskId());
                    if (pubLickBean.getPlanState() == 0) {
                        mPubLickBeanModel.updateInspectionPlanState(pubLickBean.getTaskId(), 1);
                        mPubLickBeanModel.updateInspectionPlanStartTime(pubLickBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    break;

                // Same save-then-start steps, with a SecureIncident copy and plan state kept in
                // mSecureBeanModel.
                case "安全巡更":
                    mSecureBeanModel.saveInspectionPlanIncidentBean(getSecureIncident(incident));
                    SecureBean secureBean = mSecureBeanModel.getInspectionPlanBean(incident.getTaskId());
                    if (secureBean.getPlanState() == 0) {
                        mSecureBeanModel.updateInspectionPlanState(secureBean.getTaskId(), 1);
                        mSecureBeanModel.updateInspectionPlanStartTime(secureBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                // Same steps, with an AmbientIncident copy and plan state kept in
                // mAmbientBeanModel.
                case "环境保洁":
                    mAmbientBeanModel.saveInspectionPlanIncidentBean(getAmbientIncident(incident));
                    AmbientBean ambientBean = mAmbientBeanModel.getInspectionPlanBean(incident.getTaskId());
                    if (ambientBean.getPlanState() == 0) {
                        mAmbientBeanModel.updateInspectionPlanState(ambientBean.getTaskId(), 1);
                        mAmbientBeanModel.updateInspectionPlanStartTime(ambientBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                // Same steps, with a GreenIncident copy and plan state kept in mGreenBeanModel.
                case "绿化养护":
                    mGreenBeanModel.saveInspectionPlanIncidentBean(getGreenIncident(incident));
                    GreenBean greenBean = mGreenBeanModel.getInspectionPlanBean(incident.getTaskId());
                    if (greenBean.getPlanState() == 0) {
                        mGreenBeanModel.updateInspectionPlanState(greenBean.getTaskId(), 1);
                        mGreenBeanModel.updateInspectionPlanStartTime(greenBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                // Same steps, with a PestIncident copy and plan state kept in mPestBeanModel.
                case "四害消杀":
                    mPestBeanModel.saveInspectionPlanIncidentBean(getPestIncident(incident));
                    PestBean pestBean = mPestBeanModel.getInspectionPlanBean(incident.getTaskId());
                    if (pestBean.getPlanState() == 0) {
                        mPestBeanModel.updateInspectionPlanState(pestBean.getTaskId(), 1);
                        mPestBeanModel.updateInspectionPlanStartTime(pestBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                // Same steps, with a TrashIncident copy and plan state kept in mTrashBeanModel.
                case "垃圾清运":
                    mTrashBeanModel.saveInspectionPlanIncidentBean(getTrashIncident(incident));
                    TrashBean trashBean = mTrashBeanModel.getInspectionPlanBean(incident.getTaskId());
                    if (trashBean.getPlanState() == 0) {
                        mTrashBeanModel.updateInspectionPlanState(trashBean.getTaskId(), 1);
                        mTrashBeanModel.updateInspectionPlanStartTime(trashBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
            }
        }
    }


    /**
     * Builds a PublicIncident with the same task, point, incident, contact, type and place fields
     * as the PointIncident. A null argument yields an empty PublicIncident rather than null, so
     * the caller always gets an object to save.
     */
    private PublicIncident getPubLicIncident(PointIncident pointIncident) {
        PublicIncident incident = new PublicIncident();
        if (pointIncident != null) {
            incident.setTaskId(pointIncident.getTaskId());
            incident.setPointId(pointIncident.getPointId());
            incident.setIncidentID(pointIncident.getIncidentID());
            incident.setIncidentNum(pointIncident.getIncidentNum());
            incident.setIncidentContent(pointIncident.getIncidentContent());

            incident.setEmergencyDegree(pointIncident.getEmergencyDegree());
            incident.setRegionalName(pointIncident.getRegionalName());
            incident.setTypeName(pointIncident.getTypeName());
            incident.setPhone(pointIncident.getPhone());
            incident.setTiId(pointIncident.getTiId());
            incident.setReportType(pointIncident.getReportType());
            incident.setIncidentPlace(pointIncident.getIncidentPlace());

            // drClass is the only field that changes form: String.valueOf turns what getDrClass
            // returns into text, so a numeric 2 is stored as "2".
            incident.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return incident;
    }

    /**
     * Copies the same fields as getPubLicIncident, into a SecureIncident for the "安全巡更" case; null
     * input again gives an empty object.
     */
    private SecureIncident getSecureIncident(PointIncident pointIncident) {
        SecureIncident incident = new SecureIncident();
        if (pointIncident != null) {
            incident.setTaskId(pointIncident.getTaskId());
            incident.setPointId(pointIncident.getPointId());
            incident.setIncidentID(pointIncident.getIncidentID());
            incident.setIncidentNum(pointIncident.getIncidentNum());
            incident.setIncidentContent(pointIncident.getIncidentContent());

            incident.setEmergencyDegree(pointIncident.getEmergencyDegree());
            incident.setRegionalName(pointIncident.getRegionalName());
            incident.setTypeName(pointIncident.getTypeName());
            incident.setPhone(pointIncident.getPhone());
            incident.setTiId(pointIncident.getTiId());
            incident.setReportType(pointIncident.getReportType());
            incident.setIncidentPlace(pointIncident.getIncidentPlace());

            // drClass becomes text here as well, matching the other converters.
            incident.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return incident;
    }

    /**
     * Copies the same fields into an AmbientIncident for the "环境保洁" case; null input gives an
     * empty object.
     */
    private AmbientIncident getAmbientIncident(PointIncident pointIncident) {
        AmbientIncident incident = new AmbientIncident();
        if (pointIncident != null) {
            incident.setTaskId(pointIncident.getTaskId());
            incident.setPointId(pointIncident.getPointId());
            incident.setIncidentID(pointIncident.getIncidentID());
            incident.setIncidentNum(pointIncident.getIncidentNum());
            incident.setIncidentContent(pointIncident.getIncidentContent());

            incident.setEmergencyDegree(pointIncident.getEmergencyDegree());
            incident.setRegionalName(pointIncident.getRegionalName());
            incident.setTypeName(pointIncident.getTypeName());
            incident.setPhone(pointIncident.getPhone());
            incident.setTiId(pointIncident.getTiId());
            incident.setReportType(pointIncident.getReportType());
            incident.setIncidentPlace(pointIncident.getIncidentPlace());

            incident.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return incident;
    }

    /**
     * Copies the same fields into a GreenIncident for the "绿化养护" case; null input gives an empty
     * object.
     */
    private GreenIncident getGreenIncident(PointIncident pointIncident) {
        GreenIncident incident = new GreenIncident();
        if (pointIncident != null) {
            incident.setTaskId(pointIncident.getTaskId());
            incident.setPointId(pointIncident.getPointId());
            incident.setIncidentID(pointIncident.getIncidentID());
            incident.setIncidentNum(pointIncident.getIncidentNum());
            incident.setIncidentContent(pointIncident.getIncidentContent());

            incident.setEmergencyDegree(pointIncident.getEmergencyDegree());
            incident.setRegionalName(pointIncident.getRegionalName());
            incident.setTypeName(pointIncident.getTypeName());
            incident.setPhone(pointIncident.getPhone());
            incident.setTiId(pointIncident.getTiId());
            incident.setReportType(pointIncident.getReportType());
            incident.setIncidentPlace(pointIncident.getIncidentPlace());

            incident.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return incident;
    }

    /**
     * Copies the same fields into a PestIncident for the "四害消杀" case; null input gives an empty
     * object.
     */
    private PestIncident getPestIncident(PointIncident pointIncident) {
        PestIncident incident = new PestIncident();
        if (pointIncident != null) {
            incident.setTaskId(pointIncident.getTaskId());
            incident.setPointId(pointIncident.getPointId());
            incident.setIncidentID(pointIncident.getIncidentID());
            incident.setIncidentNum(pointIncident.getIncidentNum());
            incident.setIncidentContent(pointIncident.getIncidentContent());

            incident.setEmergencyDegree(pointIncident.getEmergencyDegree());
            incident.setRegionalName(pointIncident.getRegionalName());
            incident.setTypeName(pointIncident.getTypeName());
            incident.setPhone(pointIncident.getPhone());
            incident.setTiId(pointIncident.getTiId());
            incident.setReportType(pointIncident.getReportType());
            incident.setIncidentPlace(pointIncident.getIncidentPlace());

            incident.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return incident;
    }

    /**
     * Copies the same fields into a TrashIncident for the "垃圾清运" case; null input gives an empty
     * object.
     */
    private TrashIncident getTrashIncident(PointIncident pointIncident) {
        TrashIncident incident = new TrashIncident();
        if (pointIncident != null) {
            incident.setTaskId(pointIncident.getTaskId());
            incident.setPointId(pointIncident.getPointId());
            incident.setIncidentID(pointIncident.getIncidentID());
            incident.setIncidentNum(pointIncident.getIncidentNum());
            incident.setIncidentContent(pointIncident.getIncidentContent());

            incident.setEmergencyDegree(pointIncident.getEmergencyDegree());
            incident.setRegionalName(pointIncident.getRegionalName());
            incident.setTypeName(pointIncident.getTypeName());
            incident.setPhone(pointIncident.getPhone());
            incident.setTiId(pointIncident.getTiId());
            incident.setReportType(pointIncident.getReportType());
            incident.setIncidentPlace(pointIncident.getIncidentPlace());

            // Like every converter, this stores drClass through String.valueOf rather than as its
            // original type.
            incident.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return incident;
    }

}
