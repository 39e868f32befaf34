package tw.pelrolio.android.ui.Decorate;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.pritario.httpmodel.s;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * 装修巡查 / 空房巡查 tests: the back-end stand-in on 127.0.0.1:18080 (the upload address of the
 * settings), a signed-in user with camera and storage granted, the two task types in the base
 * dictionary, and waiting for the stand-in's answers.
 */
public final class DecorateTestSupport {

    private DecorateTestSupport() {
    }

    public static BackendStandIn start(File store) throws Exception {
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
        loginUser.setUsername("0001-zhangsan");
        loginUser.setPassword("E10ADC3949BA59ABBE56E057F20F883E");
        loginUser.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(loginUser);
        PatrolTestSupport.signIn();
        new BaseInfoBeanModel().deleteAll();
        new BaseInfoBeanModel().saveBaseInfoBean(new Gson().fromJson(
                "{\"BaseDic\":[{\"Id\":\"D05\",\"TypeName\":\"装修巡查\"},{\"Id\":\"D06\",\"TypeName\":\"空房巡查\"}]}", BaseInfoBean.class));
        return backend;
    }

    /** Runs the main thread until the stand-in answered the request and the screen handled it. */
    public static BackendStandIn.Request await(BackendStandIn backend, String command) throws Exception {
        String key = "ComprehensiveInspectionPatrolManage_bl_" + command;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            BackendStandIn.Request request = backend.last(key);
            if (request != null) {
                settle();
                return request;
            }
        }
        throw new AssertionError("no request " + key);
    }

    /** Runs the main thread for a while, so that answers already on their way are handled. */
    public static void settle() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 400; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lays the screen out at a phone's size, so that lists create their rows. */
    public static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
        return root;
    }

    /** Taps the view with the id (the nearest view around it that takes the tap). */
    public static void tapId(Activity activity, int id) {
        View view = layOut(activity).findViewById(id);
        assertNotNull("no view " + id, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The value of a field of the Attribute XML the request carried. */
    public static String attribute(BackendStandIn.Request request, String name) {
        String xml = request.params.get("Attribute");
        int start = xml.indexOf("<" + name + ">");
        return start < 0 ? null : xml.substring(start + name.length() + 2, xml.indexOf("</" + name + ">"));
    }
}
