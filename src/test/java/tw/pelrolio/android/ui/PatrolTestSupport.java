/*
 * Gives the offline patrol tests their shared steps under Robolectric. signIn prepares the stored
 * user, the granted permissions, the account, a media provider and the external storage root. The
 * JSON constants seed a task T1 with two points and two standards on P1. Most helpers drain the
 * main looper before or after acting, so each assertion sees the screen after its posted work has
 * run. Taps find a view by its visible text and climb to an ancestor that takes the click.
 * started, answer, scan, takePhoto and report read or consume the activity's started intents in
 * order, so they must follow the order in which the screen starts them. downloadTasks and
 * uploadTasks drive the list's 下载/上传 dialog into the sync screens, and uploaded,
 * uploadedFlaggedPoint and allAnswered check what the BackendStandIn recorded.
 */
package tw.pelrolio.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.download.SyncTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared steps of the offline patrol tests (Green, Pest, Trash): the signed-in user and account with
 * camera and storage granted (the device's storage where AppDirs keeps its folder, a media store), the
 * answers of the screens a patrol starts for a result (scanner, camera, picture editor, incident
 * report), taps on what a screen or its latest dialog shows, a list's download and upload against the stand-in.
 */
public final class PatrolTestSupport {

    /** What the download of a patrol stores for task T1 (same fields in each module). */
    public static final String TASKS = "[{TaskId:T1,TaskNO:N-001,PlanName:一号任务,BeginTime:'2024-01-01 08:00',"
            + "EndTime:'2099-12-31 18:00',PointNum:2,MustCheckPointNum:1,OtherPointPercentage:0,TaskPointIsScan:1,"
            + "ProblemPointIsIncident:1,ProblemPointIsPhotograph:1,IsScore:1}]";
    /**
     * Two points of T1. P1 is must-check with region data and Sort 1; P2 is optional, has Sort 2,
     * and carries SysPointId S9 with a zero percentage.
     */
    public static final String POINTS = "[{TaskId:T1,TpId:TP1,PointId:P1,PointName:东门,IsMustCheck:1,Sort:1,RegionalID:5,"
            + "RegionalPlace:东门},{TaskId:T1,TpId:TP2,PointId:P2,PointName:西门,Sort:2,SysPointId:S9,SysPointPercentage:0}]";
    /**
     * Two standards on object O1 at P1, worth 2 and 3. The Pest tests read list index 0 as the 无杂草
     * standard S1 and index 1 as S2.
     */
    public static final String STANDARDS = "[{TsId:S1,TaskId:T1,PointId:P1,ObjName:草坪,ObjId:O1,CheckStandard:无杂草,"
            + "OccupiedScore:2,Sort:1},{TsId:S2,TaskId:T1,PointId:P1,ObjName:草坪,ObjId:O1,CheckStandard:无枯枝,OccupiedScore:3,Sort:2}]";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private PatrolTestSupport() {
    }

    /**
     * Stores the user through UserDaoImpl, so screens that read the current user get code U0001
     * and its access token.
     */
    public static void signIn() {
        UserDaoImpl.getInstance().saveUserInfo(new Gson().fromJson(
                "{UserCode:U0001,UserName:张三,LoginCode:zhangsan,MobileTel:'13800000000',OrganCode:'0101',CommID:101,"
                + "access_token:TOKEN-0001}", UserInfo.class));
        // Grants camera and both storage permissions up front, so no screen stops at a runtime
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        OfflinePatrolBackend.account();
        // Registers BackendTestSupport.Media under the authority "media", the one the platform
        // MediaStore uses, so media inserts made by screens reach it.
        Robolectric.setupContentProvider(BackendTestSupport.Media.class, "media");
        // AppDirs keeps the storage folder of the first test of this JVM: that is the device's storage
        ShadowEnvironment.setExternalStorageDirectory(new File(AppDirs.getRootDir()).getParentFile().toPath());
    }

    /**
     * Uses a fresh Gson, whose fromJson reads leniently; that is why the constants' unquoted keys
     * and values parse.
     */
    public static <T> T json(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Runs pending main-looper work first, so a toast posted by the last click counts. Returns
     * null when no toast has been shown.
     */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Lets pending fragment transactions run, then returns the first attached fragment of the
     * class. Fails the test when none matches, so a wrong tab or a missing fragment shows up as an
     * AssertionError.
     */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the view showing the text (or the nearest ancestor that takes the tap). */
    public static void tap(View root, String text) {
        // Depth-first search returns the first visible TextView whose text equals the given one
        // exactly.
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        // Labels often sit inside a row or button whose listener is on a parent. The loop climbs
        // until it reaches a view with a click listener, or the top of the hierarchy, which is
        // then clicked even without a listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Drains the looper so that dialogs, toasts and activity starts caused by the click exist
        // before the next step.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches only the latest dialog. The looper is drained first so that a dialog shown by the
     * previous tap is the one found.
     */
    public static void tapInDialog(String text) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Visibility is checked on the matched view alone, so a visible TextView inside a hidden
     * parent is still found. Text is compared after toString, so styled text matches on its
     * characters.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the activity (or one of its fragments) started last, for a result or not. */
    public static Intent started(Activity activity) {
        // peek leaves the intent queued, so a later answer or scan still takes it.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Answers the screen started last for a result. */
    public static void answer(Activity activity, Intent data) {
        // Takes the oldest intent started for a result off the queue and delivers RESULT_OK with
        // the data, which may be null, to the activity's result handler.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    /** The scanner stand-in reads the code and hands it back to the screen that opened it. */
    public static void scan(Activity activity, String code) {
        // Unlike answer, the result comes from a real CaptureActivity built from the request.
        // Setting the result back to null afterwards keeps the code from leaking into later scans.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        CaptureActivity.setScanResult(code);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        CaptureActivity.setScanResult(null);
        shadowOf(activity).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * The camera writes its shot where the screen asked (the cache image), then the picture editor
     * hands back the path it was given.
     */
    public static String takePhoto(Activity activity) throws Exception {
        // No camera runs here, so the helper writes the shot to the cache image itself and answers
        // the camera request with RESULT_OK and no data.
        assertEquals("android.media.action.IMAGE_CAPTURE", started(activity).getAction());
        photo(new File(AppDirs.getCacheDir(), "image.jpg"));
        answer(activity, null);
        // some screens copy the shot on a background thread before they open the editor
        Intent editor = started(activity);
        // The camera intent is addressed by action only, so it has no component. While the latest
        // started intent has none, the loop polls every 20 ms, for up to 10 seconds, for the
        // editor to be started.
        for (long end = System.currentTimeMillis() + 10000; editor.getComponent() == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            editor = started(activity);
        }
        assertEquals("tw.pelrolio.android.ui.Utils.PictureEditerActivity", editor.getComponent().getClassName());
        String path = editor.getStringExtra("picture_editer_file_path");
        // Echoes the editor's input path back as key_image_path, together with a fixed
        // key_image_Time, as the editor's result.
        answer(activity, new Intent().putExtra("key_image_path", path).putExtra("key_image_Time", "2024-05-06 07:08:09"));
        return path;
    }

    /** Writes a small JPEG photo into the file. */
    public static File photo(File file) throws Exception {
        // Encodes a blank 20 by 20 ARGB bitmap as JPEG at quality 90. Try-with-resources closes
        // the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The laid-out file list shows the signed-in user's file with its delete button and no 暂无数据 placeholder; the delete is tapped. */
    public static void tapShownDelete(View files) {
        // findViewById returns the first iv_del in the tree, so the first file row is the one
        // deleted. The looper is not drained afterwards, so callers must drain it before checking
        // the outcome.
        assertEquals(View.GONE, files.findViewById(R.id.include_no_content).getVisibility());
        View delete = files.findViewById(R.id.iv_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
    }

    /** The incident report screen files the incident and hands it back. */
    public static Intent report(Activity activity, String incidentId) {
        // Peeks the started report screen without consuming it; answer consumes it below. For ID
        // I1 the returned incident has number BS-I1 and, as its content, the PlanContent the point
        // screen sent.
        Intent request = started(activity);
        assertEquals("tw.pelrolio.android.ui.Report.ReportPublicActivity", request.getComponent().getClassName());
        PointIncident incident = new PointIncident();
        incident.setIncidentID(incidentId);
        incident.setIncidentNum("BS-" + incidentId);
        incident.setIncidentContent(request.getStringExtra("PlanContent"));
        answer(activity, new Intent().putExtra("InspectionPlanIncidentBean", incident));
        return request;
    }

    /** The base dictionary as the home screen stores it at sign-in, from the stand-in's answer. */
    public static void dictionary() {
        // blockingFirst makes the getBaseInfo2 call synchronous, so the BackendStandIn must
        // already be running. deleteAll runs before the save, so a second call replaces the
        // dictionary instead of adding one.
        BaseResponseBean answer = new Gson().fromJson(PropertyRequests.getBaseInfo2().blockingFirst(), BaseResponseBean.class);
        new BaseInfoBeanModel().deleteAll();
        new BaseInfoBeanModel().saveBaseInfoBean(json(answer.getData().toString(), BaseInfoBean.class));
    }

    /**
     * The list's 下载/上传 → the download entry opens the download of the type, which then runs against
     * the stand-in with the dictionary it answers.
     */
    public static DownloadNewActivity downloadTasks(Activity list, String entry) {
        dictionary();
        tap(list.getWindow().getDecorView(), "下载/上传");
        tapInDialog(entry);
        // Robolectric records activity starts but does not launch them, so the test checks the
        // intent and builds DownloadNewActivity itself.
        Intent download = started(list);
        assertEquals(DownloadNewActivity.class.getName(), download.getComponent().getClassName());
        DownloadNewActivity screen = Robolectric.buildActivity(DownloadNewActivity.class, download).setup().get();
        // Advances the main looper through three seconds of scheduled time, so delayed posts of
        // the download run. Callers await the work that runs on other threads.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return screen;
    }

    /** The list's 下载/上传 → the upload entry opens the upload of the type, which runs until a task is 上传完成; its list redraws on the main thread only. */
    public static UploadNewActivity uploadTasks(Activity list, String entry) throws Exception {
        tap(list.getWindow().getDecorView(), "下载/上传");
        tapInDialog(entry);
        Intent upload = started(list);
        assertEquals(UploadNewActivity.class.getName(), upload.getComponent().getClassName());
        // Only create() runs here, so the observer is registered on the adapter before start and
        // resume begin the upload and any redraw.
        ActivityController<UploadNewActivity> controller = Robolectric.buildActivity(UploadNewActivity.class, upload).create();
        final UploadNewActivity screen = controller.get();
        // The threads the list's redraws arrive on: a redraw off the main thread races its layout.
        final List<Thread> redraws = new CopyOnWriteArrayList<>();
        ((RecyclerView) screen.findViewById(R.id.rv_main)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws.add(Thread.currentThread());
            }
        });
        controller.start().postCreate(null).resume().visible();
        // Polls until the screen's shown texts include 上传完成.
        SyncTestSupport.await(() -> SyncTestSupport.shown(screen).contains("上传完成"));
        // Only onChanged is overridden, so whole-list redraws are recorded and item-range ones are
        // not. Each recorded redraw must have run on the main looper's thread.
        for (Thread thread : redraws) {
            assertSame(Looper.getMainLooper().getThread(), thread);
        }
        return screen;
    }

    /** The task the last upload request of Class_Command sent (the Data of its Attribute). */
    public static JSONObject uploaded(BackendStandIn backend, String key) throws JSONException {
        // Cuts the text between the first <Data> and the following </Data> out of the recorded
        // attribute and parses it. For example, <Data>{"TaskId":"T1"}</Data> yields an object
        // whose TaskId is T1.
        String sent = BackendTestSupport.attribute(backend, key);
        return new JSONObject(sent.substring(sent.indexOf("<Data>") + "<Data>".length(), sent.indexOf("</Data>")));
    }

    /**
     * What the last upload of Class_Command sent for the task: its flagged point TP1 with the failed
     * standard and incident I1; and every request the stand-in got had its answer.
     */
    public static void uploadedFlaggedPoint(BackendStandIn backend, String key, String taskId) throws JSONException {
        // Reads only the first point, its first standard and its first incident, so TP1 must be
        // sent first. The failed S1 is expected with StandardResult 0.
        JSONObject task = uploaded(backend, key);
        assertEquals(taskId, task.getString("TaskId"));
        JSONObject sent = task.getJSONArray("Points").getJSONObject(0);
        assertEquals("TP1", sent.getString("TpId"));
        assertEquals(0, sent.getJSONArray("Standards").getJSONObject(0).getInt("StandardResult"));
        assertEquals("I1", sent.getJSONArray("Incidents").getJSONObject(0).getString("IncidentId"));
        allAnswered(backend);
    }

    /** Every request the stand-in got had its answer (none logged -> 404). */
    public static void allAnswered(BackendStandIn backend) {
        // The request key is the assertion message, so a failure names the call that got no 200.
        for (BackendStandIn.Request request : backend.requests()) {
            assertEquals(request.key, 200, request.status);
        }
    }
}
