/*
 * Exercises the offline quality check under Robolectric. setUp saves a task list parsed from a
 * stored back end answer, and each test opens QualityCheckActivity on that local data. Helpers
 * drive the screens in order: openList waits for the list to fill, register opens
 * QualityCheckInActivity for task Q3001 with a passing result, and photograph runs the camera and
 * editor round trip. tap spaces clicks apart. Outcomes are read back from the QualityModelImpl
 * singleton that the screens write to. The tests cover a record with a photo, a task without point
 * coverage, the required sample text, a refused second record, the steps needed to complete a
 * task, and the point filter.
 */
package tw.pelrolio.android.ui.Quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.backend.BackendStandIn;

/** 品质核查 (offline): the downloaded task is checked, photographed and completed locally. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QualityOfflineCheckTest {
    /**
     * Gives each test a fresh folder for the back end's storage.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;
    /**
     * getInstance hands back one shared model, so this field reads and writes the same local data
     * as the activities under test.
     */
    private final QualityModelImpl store = QualityModelImpl.getInstance();

    @Before
    public void setUp() throws Exception {
        backend = QualityTestSupport.start(tmp.newFolder());
        // Camera and storage permissions are granted before any screen opens, because the photo
        // tests start the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        store.hasPendingChecks();
        // what the task download stores: the back end's answer to GetQualityInspectListNew
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend-data/QualityManage_GetQualityInspectListNew.json")), "UTF-8");
        // The TypeToken keeps the generic type BaseResponse<List<QualityCheck>>, which a plain
        // class literal would lose. Its data is what saveChecks stores, and the assert fails setUp
        // if saving returns false.
        BaseResponse<List<QualityCheck>> answer = new Gson().fromJson(json, new TypeToken<BaseResponse<List<QualityCheck>>>() {
        }.getType());
        assertTrue(store.saveChecks(answer.getData()));
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 s of wall-clock time and throws "timed out" if the
        // condition never holds.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Running the main looper's queue before each check lets results that were posted back
            // from other threads reach the views.
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** The legacy menu starts the list with no extras; it loads off the main thread. */
    private QualityCheckActivity openList() throws Exception {
        // The list fills asynchronously, so this waits until the header reads "当前可执行任务(1)" (one
        // executable task).
        final QualityCheckActivity list = Robolectric.buildActivity(QualityCheckActivity.class, new Intent()).setup().get();
        await(() -> ((TextView) list.findViewById(R.id.tv_executable_work)).getText().toString().equals("当前可执行任务(1)"));
        // Lays out the decor view before tests look for row texts in it.
        QualityTestSupport.layOut(list.getWindow().getDecorView());
        return list;
    }

    /** xUtils drops a click that follows another within 300 ms. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // Sleeping 310 ms moves this click out of the 300 ms window after the previous one, so it
        // is not dropped. Idling the looper then runs what the click posted.
        Thread.sleep(310);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void popup(int button) {
        // Uses the most recent popup window; assertNotNull fails the test if none was shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(button).performClick();
    }

    /**
     * Opens the check-in screen through the register button and checks that the intent targets
     * QualityCheckInActivity with TaskId Q3001. It then picks the passing conclusion and fills
     * both texts. The screen comes back unsubmitted, and callers tap btn_checkin themselves.
     */
    private QualityCheckInActivity register(QualityCheckActivity list, String sample) {
        list.findViewById(R.id.btn_register).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(QualityCheckInActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Q3001", intent.getStringExtra("TaskId"));
        QualityCheckInActivity checkIn = Robolectric.buildActivity(QualityCheckInActivity.class, intent).setup().get();
        checkIn.findViewById(R.id.rb_conclusion_true).performClick();
        ((EditText) checkIn.findViewById(R.id.et_content_sample)).setText(sample);
        ((EditText) checkIn.findViewById(R.id.et_content_check)).setText("地面干净");
        return checkIn;
    }

    /** Camera popup → photo (saved as image.jpg) → doodle editor → the edited file is kept. */
    private String photograph(QualityCheckActivity list) throws Exception {
        // The camera icon opens a popup, and its camera entry starts an image capture for a
        // result.
        list.findViewById(R.id.iv_camera).performClick();
        popup(R.id.btn_camera);
        Intent camera = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40×30 bitmap compressed as JPEG at quality 90 into image.jpg in the cache dir is
        // written before the result is delivered.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(AppDirs.getCacheDir(), "image.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK with no data makes the list start the editor, and the path it
        // passes must already exist on disk.
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, null);
        Intent editor = shadowOf(list).getNextStartedActivityForResult().intent;
        String path = editor.getStringExtra("picture_editer_file_path");
        assertTrue(path, new File(path).exists());
        // Returning that same path as key_image_path makes it the task's photo, which callers
        // compare with the stored files.
        shadowOf(list).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("key_image_path", path));
        return path;
    }

    @Test
    public void recordsACheckWithAPhotoAndStoresItForUpload() throws Exception {
        QualityCheckActivity list = openList();
        assertTrue(QualityTestSupport.texts(list.getWindow().getDecorView()).contains("大堂环境品质核查"));

        // A passing record with sample text is accepted: the toast reads 登记完成 (registration done)
        // and the check-in screen finishes.
        QualityCheckInActivity checkIn = register(list, "抽查大堂地面");
        tap(checkIn, R.id.btn_checkin);
        assertEquals("登记完成", ShadowToast.getTextOfLatestToast());
        assertTrue(checkIn.isFinishing());

        String photo = photograph(list);

        // Afterwards one check is waiting for upload. Its files equal the photo path and its
        // status is 执行中 (in progress), and the single record for Q3001 reads 合格 (passed) with the
        // typed sample as its note.
        List<QualityCheck> toUpload = store.findAllChecks();
        assertEquals(1, toUpload.size());
        assertEquals(photo, toUpload.get(0).getFiles());
        assertEquals("执行中", toUpload.get(0).getDetailTask().getTaskStatus());
        List<QualityCheckIn> records = store.findCheckInsByCheck("Q3001");
        assertEquals(1, records.size());
        assertEquals("合格", records.get(0).getCheckResult());
        assertEquals("抽查大堂地面", records.get(0).getCheckNote());
    }

    @Test
    public void aTaskWithoutAPointCoverageIsListed() throws Exception {
        // a task that sets no coverage comes without PointCoverage: every point is then the target
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend-data/QualityManage_GetQualityInspectListNew.json")), "UTF-8")
                .replace(",\"PointCoverage\":\"50\"", "");
        // The edited answer is saved over the one from setUp, and the list must still open and
        // show the task.
        BaseResponse<List<QualityCheck>> answer = new Gson().fromJson(json, new TypeToken<BaseResponse<List<QualityCheck>>>() {
        }.getType());
        assertTrue(store.saveChecks(answer.getData()));
        QualityCheckActivity list = openList();
        assertTrue(QualityTestSupport.texts(list.getWindow().getDecorView()).contains("大堂环境品质核查"));
    }

    @Test
    public void aCoercedCheckNeedsTheSampleText() throws Exception {
        QualityCheckActivity list = openList();
        // With an empty sample the submit is refused with the toast asking for the sample, and no
        // record is stored for Q3001.
        QualityCheckInActivity checkIn = register(list, "");
        tap(checkIn, R.id.btn_checkin);
        assertEquals("请填写抽查情况", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.isListEmpty(store.findCheckInsByCheck("Q3001")));
    }

    @Test
    public void aRefusedSecondCheckKeepsTheFirstRecord() throws Exception {
        QualityCheckActivity list = openList();
        // Saves a first record, so the next submit for the same task is a second one.
        tap(register(list, "抽查大堂地面"), R.id.btn_checkin);

        QualityCheckInActivity again = register(list, "");
        tap(again, R.id.btn_checkin);
        // The second submit first asks for confirmation. After it is accepted, the empty sample is
        // refused, so only the first record and its note remain.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写抽查情况", ShadowToast.getTextOfLatestToast());
        List<QualityCheckIn> records = store.findCheckInsByCheck("Q3001");
        assertEquals(1, records.size());
        assertEquals("抽查大堂地面", records.get(0).getCheckNote());
    }

    @Test
    public void completingNeedsThePointCoverageARecordAndAPhoto() throws Exception {
        QualityCheckActivity list = openList();
        // With no point scanned, completing is refused because point coverage has not been
        // reached.
        list.findViewById(R.id.btn_complete).performClick();
        assertEquals("未达到规定的点位覆盖率,请先扫描点位", ShadowToast.getTextOfLatestToast());

        // 50% of the task's 2 points: scanning 大堂入口 is enough
        list.findViewById(R.id.iv_camera).performClick();
        // The scan result comes back as point P01 under the "result" extra, and the toast names
        // the point.
        popup(R.id.btn_scan);
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "P01"));
        assertEquals("大堂入口扫描完成", ShadowToast.getTextOfLatestToast());
        // Coverage is met now, but completing is still refused until a record exists.
        list.findViewById(R.id.btn_complete).performClick();
        assertEquals("还没有登记任何信息,请先登记", ShadowToast.getTextOfLatestToast());

        QualityCheckInActivity checkIn = register(list, "抽查大堂地面");
        tap(checkIn, R.id.btn_checkin);
        // With a record saved, completing still asks for at least one photo.
        list.findViewById(R.id.btn_complete).performClick();
        assertEquals("请至少添加一张照片才能完成任务", ShadowToast.getTextOfLatestToast());

        photograph(list);
        // With coverage, a record and a photo in place, completing asks for confirmation.
        // Accepting marks the task registered and 已完成 (completed), and point P01 gets U0001 as its
        // AddPId.
        list.findViewById(R.id.btn_complete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("任务完成", ShadowToast.getTextOfLatestToast());
        QualityCheck done = store.findCheckById("Q3001");
        assertTrue(done.isTaskRegisterState());
        assertEquals("已完成", done.getDetailTask().getTaskStatus());
        assertEquals("U0001", store.findDetailPoint("Q3001", "P01").getAddPId());
    }

    @Test
    @Config(application = App.class)
    public void theFilterListsTheTasksPoints() throws Exception {
        QualityCheckActivity list = openList();
        // The screening action starts the filter for a result with Type 1. Built from that intent,
        // the filter lists the task's two points with their task number and address.
        QualityTestSupport.find(list.getWindow().getDecorView(), R.id.action_screening, "筛选").performClick();
        Intent filter = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(1, filter.getIntExtra("Type", 0));
        ScreeningActivity points = Robolectric.buildActivity(ScreeningActivity.class, filter).setup().get();
        QualityTestSupport.layOut(points.getWindow().getDecorView());
        List<String> shown = QualityTestSupport.texts(points.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("点位列表(2)") && shown.contains("大堂入口(任务1)")
                && shown.contains("地址:1号楼大堂"));
        ((View) QualityTestSupport.find(points.getWindow().getDecorView(), R.id.tv_item, "大堂入口(任务1)").getParent()).performClick();
        assertEquals("P01", shadowOf(points).getResultIntent().getStringExtra("Id"));
    }
}
