package tw.pelrolio.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.pritario.httpmodel.HttpModel;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared set-up of the tests that meet the back end: the back-end stand-in on 127.0.0.1 (also answering
 * what goes to the port of the settings' addresses, 18080), the signed-in 张三 (U0001) of community 101
 * with camera and storage granted, requests, background work and delayed steps run on the calling thread
 * (or on the app's own threads).
 */
public final class BackendTestSupport {

    private BackendTestSupport() {
    }

    /**
     * The device's media store, as far as a camera request with a file address needs it: the
     * platform has it scan the file and hands the camera the content address it answers.
     */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
            return out;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static final ProxySelector SYSTEM = ProxySelector.getDefault();

    public static BackendStandIn start(File store) throws IOException {
        return start(new File("stubs/backend-data"), store);
    }

    public static BackendStandIn start(File data, File store) throws IOException {
        BackendStandIn backend = startOnAppThreads(data, store);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        return backend;
    }

    /** The same with requests and background work on the app's own threads: answers come in later, as on a device. */
    public static BackendStandIn startOnAppThreads(File store) throws IOException {
        return startOnAppThreads(new File("stubs/backend-data"), store);
    }

    public static BackendStandIn startOnAppThreads(File data, File store) throws IOException {
        BackendStandIn backend = backend(data, store);
        PatrolTestSupport.signIn();
        return backend;
    }

    /** Copies the stand-in's answers (stubs/backend-data) into the folder, for a test to change one. */
    public static File copyOfData(File data) throws IOException {
        for (File file : new File("stubs/backend-data").listFiles()) {
            Files.copy(file.toPath(), new File(data, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return data;
    }

    /** Changes one text in an answer of such a copy, e.g. drops a field of the incident detail. */
    public static void replaceInAnswer(File data, String name, String text, String replacement) throws IOException {
        File answer = new File(data, name);
        Files.write(answer.toPath(), new String(Files.readAllBytes(answer.toPath()), StandardCharsets.UTF_8)
                .replace(text, replacement).getBytes(StandardCharsets.UTF_8));
    }

    /** The stand-in alone, answering from the data folder, the app's requests pointed at it; no one signed in. */
    public static BackendStandIn backend(File data, File store) throws IOException {
        x.Ext.init(RuntimeEnvironment.getApplication());
        HttpModel.Ext.init(RuntimeEnvironment.getApplication());
        HttpModel.http().clearInterceptor();
        BackendStandIn backend = new BackendStandIn(data, store).start(0);
        HttpModel.http().setBaseUrl(backend.getUrl());
        redirect(backend);
        return backend;
    }

    /**
     * Has what goes to the port of the settings' addresses (18080: photo upload, xUtils requests,
     * update) answered by the stand-in, as this JVM's HTTP proxy for that port.
     */
    public static void redirect(BackendStandIn backend) {
        final List<Proxy> standIn = Collections.singletonList(
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", backend.getPort())));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return uri.getPort() == 18080 ? standIn : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    public static void stop(BackendStandIn backend) {
        ProxySelector.setDefault(SYSTEM);
        HttpModel.http().clearInterceptor();
        backend.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // A request the stopped test left in flight fails later on a dead port; its error, delivered
        // in the next test, is printed instead of going to the app's crash handler, which ends the JVM.
        RxJavaPlugins.setErrorHandler(error -> System.err.println("[after a stopped test] " + error));
    }

    /** The Attribute the last request of Class_Command carried. */
    public static String attribute(BackendStandIn backend, String key) {
        BackendStandIn.Request request = backend.last(key);
        assertNotNull("no request " + key, request);
        return request.params.get("Attribute");
    }

    /** Every request that carried an Attribute, and with it the account, went as a POST, out of the URL. */
    public static void assertAttributesPosted(BackendStandIn backend) {
        for (BackendStandIn.Request request : backend.requests()) {
            if (request.params.containsKey("Attribute")) {
                assertEquals(request.key, "POST", request.method);
            }
        }
    }

    /** Whether a request of Class_Command carried the part in its Attribute. */
    public static boolean requested(BackendStandIn backend, String key, String part) {
        for (BackendStandIn.Request request : backend.requests()) {
            if (key.equals(request.key) && request.params.get("Attribute").contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Lays a view out at a phone's size, so lists bind their rows. */
    public static <V extends View> V layOut(V view) {
        ShadowLooper.idleMainLooper();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** Ticks the entries of the latest selection dialog and confirms. */
    public static void pick(String... texts) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no selection dialog", dialog);
        ListView list = dialog.getListView();
        for (String text : texts) {
            int found = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    found = i;
                }
            }
            assertNotNull("no entry " + text, found < 0 ? null : found);
            list.performItemClick(list.getAdapter().getView(found, null, list), found, found);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
