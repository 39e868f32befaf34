package tw.pelrolio.android.ui.Upload;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.android.ui.download.SyncTestSupport;
import tw.pelrolio.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.download.SyncTestSupport.await;
import static tw.pelrolio.android.ui.download.SyncTestSupport.dialog;
import static tw.pelrolio.android.ui.download.SyncTestSupport.find;
import static tw.pelrolio.android.ui.download.SyncTestSupport.shown;

/** 任务上传 of 安全巡更: a finished task's photos go up first, then its data, and its points are marked uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UploadNewActivityTest {
    private static final String DATA = "ComprehensiveInspectionSafeManage_bl_UploadTaskData";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private final SecureBeanModel model = new SecureBeanModel();
    private String photo;

    @Before
    public void finishedTask() throws Exception {
        // The store is emptied first, so A1 is the only task offered for upload.
        model.deleteAll();
        model.saveInspectionPlanList(new Gson().<List<SecureBean>>fromJson("[{TaskId:A1,TaskNO:AF-0001,PlanName:夜间巡更,"
                + "PlanState:2,FinishTime:'2024-05-06 22:00:00'}]", new TypeToken<List<SecureBean>>() {}.getType()));
        model.savePointList(new Gson().<List<SecurePoint>>fromJson("[{TaskId:A1,TpId:ATP1,PointId:AP1,PointName:北门岗亭,Sort:1},"
                + "{TaskId:A1,TpId:ATP2,PointId:AP2,PointName:地下车库,Sort:2}]", new TypeToken<List<SecurePoint>>() {}.getType()));
        // Only AP1 is completed, so the task has one point to send and AP2 is left out.
        model.complete("A1", "AP1");
        model.isUpdatePlanBean("A1");
        // The photo is stored by absolute path, and that path is what the upload reads from and
        // later replaces with the server path.
        photo = PatrolTestSupport.photo(tmp.newFile("ap1.jpg")).getAbsolutePath();
        model.addInspectionPlanFile("问题图片", "A1", "AP1", photo, "2024-05-06 21:00:00");
    }

    @After
    public void stop() {
        BackendTestSupport.stop(backend);
    }

    /** As SecureActivity starts it. */
    private UploadNewActivity open() {
        // Uses the flag and the mTypeName extra the caller sets; mTypeName selects which patrol's
        // tasks are listed.
        return Robolectric.buildActivity(UploadNewActivity.class, new Intent()
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("mTypeName", "安全巡更")).setup().get();
    }

    private Callable<Boolean> showing(final UploadNewActivity screen, final String text) {
        // A fresh check is returned on each poll, so await re-reads the screen's texts every time.
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(screen).contains(text);
            }
        };
    }

    /**
     * Returns the first request with this key in arrival order, or -1 if none was sent. Comparing
     * two results checks the order in which requests were sent.
     */
    private int indexOf(String key) {
        List<BackendStandIn.Request> requests = backend.requests();
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).key.equals(key)) return i;
        }
        return -1;
    }

    @Test
    public void uploadsThePhotosThenTheTaskAndMarksItUploaded() throws Exception {
        backend = SyncTestSupport.start(tmp.newFolder());
        UploadNewActivity screen = open();
        assertTrue(shown(screen).contains("夜间巡更\n任务编号：AF-0001"));
        assertTrue(shown(screen).contains("任务点位： 1 ~1"));
        await(showing(screen, "上传完成"));

        int image = indexOf("BlFileService.ashx");
        assertTrue("the photo went up", image >= 0);
        // The task data must follow the photo, because the data carries the photo's uploaded path.
        assertTrue("then the task data", indexOf(DATA) > image);
        String sent = backend.last(DATA).params.get("Attribute");
        // The data names A1 and the completed point ATP1, and contains an uploads path in place of
        // the local file path.
        assertTrue(sent, sent.contains("\"TaskId\":\"A1\"") && sent.contains("ATP1") && sent.contains("uploads"));
        assertTrue(model.loadPointFileList("A1", "AP1").get(0).getFilePath().startsWith("http://127.0.0.1:18080/uploads/"));
        // Once the upload succeeds, no point of A1 is left waiting.
        assertEquals(0, model.UploadTaskPointList("A1").size());

        // all uploaded: leaving clears the patrol's offline store
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertEquals("正在清理数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, model.loadInspectionPlanList().size());
    }

    @Test
    public void anInspectionTaskWithNothingCheckedIsListedAsInspection() throws Exception {
        backend = SyncTestSupport.start(tmp.newFolder());
        EquipmentTaskBeanModel equipment = new EquipmentTaskBeanModel();
        // Empties the equipment store for the argument "1" before seeding one task marked for
        // upload with nothing checked.
        equipment.deleteAll("1");
        equipment.saveEquipmentTaskList(new Gson().<List<EquipmentTaskBean>>fromJson("[{TaskId:E1,TaskNO:SB-0009,"
                + "PlanName:水泵巡检,TaskType:1,isUpload:1}]", new TypeToken<List<EquipmentTaskBean>>() {}.getType()));
        UploadNewActivity screen = Robolectric.buildActivity(UploadNewActivity.class, new Intent()
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("mTypeName", "设备巡检")).setup().get();
        assertTrue(shown(screen).contains("巡检设备"));
    }

    @Test
    public void aFailedUploadKeepsTheTaskAndIsRetriedByATap() throws Exception {
        File dir = tmp.newFolder();
        backend = SyncTestSupport.start(dir, DATA);
        UploadNewActivity screen = open();
        await(showing(screen, "上传任务失败,点击重试"));
        // A failure opens a dialog giving the reason, while the screen keeps a tappable retry
        // line.
        assertTrue(dialog().contains("任务失败原因"));
        // The failed task stays queued: its point is still waiting and the plan is still listed
        // for update.
        assertEquals(1, model.UploadTaskPointList("A1").size());
        assertEquals(1, model.updateInspectionPlanList().size());

        // Supplying the answer file lets the next task-data request succeed, and the tap on the
        // failure line starts the retry.
        Files.copy(new File("stubs/backend-data/" + DATA + ".json").toPath(),
                new File(dir, "data/" + DATA + ".json").toPath());
        find(screen, "上传任务失败,点击重试").performClick();
        await(showing(screen, "上传完成"));
        assertEquals(0, model.UploadTaskPointList("A1").size());
    }
}
