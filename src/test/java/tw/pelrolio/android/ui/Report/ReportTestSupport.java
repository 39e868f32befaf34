package tw.pelrolio.android.ui.Report;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.pritario.httpmodel.s;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared set-up of the incident tests: the back-end stand-in on this machine (on the port the
 * file-upload address names), a signed-in user of community 101, and waiting for answers.
 */
final class ReportTestSupport {

    private ReportTestSupport() {
    }

    static BackendStandIn startBackend(File store) throws Exception {
        BackendStandIn backend = null;
        // other suites on this machine may hold the port for a while: wait for it
        for (long end = System.currentTimeMillis() + 120000; backend == null; Thread.sleep(250)) {
            try {
                backend = new BackendStandIn(new File("stubs/backend-data"), store).start(18080);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
        s.http().setBaseUrl(backend.getUrl());
        LoginUser loginUser = new LoginUser();
        loginUser.setId(0);
        loginUser.setUsername("0001-zhangsan");
        loginUser.setPassword("E10ADC3949BA59ABBE56E057F20F883E");
        loginUser.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(loginUser);
        UserDaoImpl.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"UserCode\":\"U0001\",\"UserName\":\"张三\",\"MobileTel\":\"13800000000\",\"CommID\":101}", UserInfo.class));
        return backend;
    }

    /**
     * Runs the main looper, its clock going on with the wait (for the code's delayed posts), until
     * the condition holds (requests answer on other threads).
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The latest toast, after the main looper ran the posted showMsg. */
    static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean requested(final BackendStandIn backend, String key) {
        return backend.last(key) != null;
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String photo(File dir, String name) throws Exception {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getAbsolutePath();
    }
}
