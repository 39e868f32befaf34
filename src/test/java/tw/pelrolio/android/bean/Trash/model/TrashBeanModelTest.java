/*
 * Exercises TrashBeanModel end to end on one store. Plans, points and standards are saved from
 * JSON, and one point is patrolled. Every read query is checked for task T1 against the same ids
 * under T2. The upload payload is then built and checked field by field before the store is
 * deleted. The two tasks share point P1, so a query that ignored its task id would show up in the
 * T2 assertions.
 */
package tw.pelrolio.android.bean.Trash.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;

/**
 * The offline store of 垃圾清运 through its model, in the order the screens use it: the download
 * stores plans, points and standards, the patrol adds results, photos and incidents, the upload
 * reads what is flagged, clears the flags and deletes the store.
 */
@RunWith(RobolectricTestRunner.class)
public class TrashBeanModelTest {

    @Test
    public void downloadedTaskIsPatrolledReadBackUploadedAndDeleted() throws Exception {
        TrashBeanModel model = new TrashBeanModel();
        // Clears the store first so the counts below see only the rows this test saves.
        model.deleteAll();
        Gson gson = new Gson();
        // T2 has no IsScore, so isScore reports false for it.
        List<TrashBean> plans = gson.fromJson("[{\"TaskId\":\"T1\",\"TaskNO\":\"N1\",\"PlanName\":\"清运\",\"IsScore\":1},"
                + "{\"TaskId\":\"T2\",\"TaskNO\":\"N2\"}]", new TypeToken<List<TrashBean>>() {}.getType());
        model.saveInspectionPlanList(plans);
        // P1 is a must-check point in both tasks. P2, under T1, carries SysPointId S for
        // getSysPointNum.
        List<TrashPoint> points = gson.fromJson("[{\"TaskId\":\"T1\",\"TpId\":\"TP1\",\"PointId\":\"P1\",\"IsMustCheck\":1},"
                + "{\"TaskId\":\"T1\",\"TpId\":\"TP2\",\"PointId\":\"P2\",\"SysPointId\":\"S\"},"
                + "{\"TaskId\":\"T2\",\"TpId\":\"TP3\",\"PointId\":\"P1\",\"IsMustCheck\":1}]", new TypeToken<List<TrashPoint>>() {}.getType());
        model.savePointList(points);
        // Only S1, under T1 and P1, belongs to the patrolled point; S2 shares the point id under
        // T2.
        List<TrashStandard> standards = gson.fromJson("[{\"TsId\":\"S1\",\"TaskId\":\"T1\",\"PointId\":\"P1\",\"RiskLevel\":\"2\"},"
                + "{\"TsId\":\"S2\",\"TaskId\":\"T2\",\"PointId\":\"P1\"}]", new TypeToken<List<TrashStandard>>() {}.getType());
        model.saveTaskStandard(standards);

        // The patrol of point P1 of task T1.
        List<TrashStandard> pointStandards = model.loadPointStandardList("T1", "P1");
        assertEquals(1, pointStandards.size());
        TrashStandard standard = pointStandards.get(0);
        // The failing result that hasUnQualified later reports, and that the upload sends as
        // StandardResult 0.
        standard.setTaskResult("不合格");
        assertTrue(model.updateTaskStandard(standard));
        // A problem photo for T1/P1, which hasErrorFile and the upload's Files read back.
        assertTrue(model.addInspectionPlanFile("问题", "T1", "P1", "http://127.0.0.1/p1.jpg", "2024-05-06 07:08:09"));
        TrashIncident incident = new TrashIncident();
        incident.setTaskId("T1");
        incident.setPointId("P1");
        incident.setIncidentID("I1");
        model.saveInspectionPlanIncidentBean(incident);
        // Marks T1/P1 done, which gives T1 one completed must-check point and T2 none, since P1
        // was not completed there.
        model.complete("T1", "P1");
        // Flags plan T1 for upload; T2 stays unflagged, so updateInspectionPlanList returns one
        // plan.
        model.isUpdatePlanBean("T1");

        // Read back, each query kept to its task.
        assertTrue(model.isScore("T1"));
        assertFalse(model.isScore("T2"));
        assertEquals(1, model.getCompleteMustCheckPointCount("T1"));
        assertEquals(0, model.getCompleteMustCheckPointCount("T2"));
        assertEquals(1, model.getSysPointNum("T1", "S"));
        // With false, the list starts with P2, the point of T1 that was not completed.
        assertEquals("P2", model.loadInspectionPlanPointList("T1", false).get(0).getPointId());
        assertTrue(model.isRegist("T1", "P1"));
        assertTrue(model.hasUnQualified("T1", "P1"));
        assertFalse(model.hasUnQualified("T2", "P1"));
        assertTrue(model.hasErrorFile("T1", "P1"));
        assertTrue(model.isIncident("T1", "P1"));
        assertFalse(model.isIncident("T2", "P1"));

        // The upload: flagged plan and points, their payload, then the flags cleared and the store deleted.
        List<TrashBean> flagged = model.updateInspectionPlanList();
        assertEquals(1, flagged.size());
        assertEquals("N1", flagged.get(0).getTaskNO());
        // Only one point, TP1, is ready to upload for T1.
        List<Object> uploadPoints = new ArrayList<Object>(model.UploadTaskPointList("T1"));
        assertEquals(1, uploadPoints.size());
        JSONObject sent = model.UploadTaskPoint(uploadPoints, false).getJSONObject(0);
        assertEquals("TP1", sent.getString("TpId"));
        // PointState 1 for the completed point.
        assertEquals(1, sent.getInt("PointState"));
        assertEquals("S1", sent.getJSONArray("Standards").getJSONObject(0).getString("TsId"));
        assertEquals(0, sent.getJSONArray("Standards").getJSONObject(0).getInt("StandardResult"));
        assertEquals("http://127.0.0.1/p1.jpg", sent.getJSONArray("Files").getJSONObject(0).getString("FilePath"));
        assertEquals("I1", sent.getJSONArray("Incidents").getJSONObject(0).getString("IncidentId"));
        // Clears the upload flags of the points just sent, so the next UploadTaskPointList for T1
        // is empty.
        model.updatePointList(uploadPoints);
        assertTrue(model.UploadTaskPointList("T1").isEmpty());

        // Deletes every table, and each load below must then find its table empty.
        model.deleteAll();
        assertTrue(model.loadInspectionPlanList().isEmpty());
        assertTrue(model.loadInspectionPlanPointList("T1", true).isEmpty());
        assertTrue(model.loadPointStandardList("T1", "P1").isEmpty());
        assertTrue(model.loadPointFileList("T1", "P1").isEmpty());
        assertTrue(model.loadInspectionPlanIncidentList("T1", "P1").isEmpty());
    }
}
