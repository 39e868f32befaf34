package tw.pelrolio.android.ui.Quality;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritario.httpmodel.s;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared setup of the quality tests: the back-end stand-in on 127.0.0.1 with stubs/backend-data,
 * user 张三 (U0001) of project 101 signed in, requests run on the calling thread.
 */
final class QualityTestSupport {
    private QualityTestSupport() {
    }

    static BackendStandIn start(File store) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        s.Ext.init(app);
        s.http().clearInterceptor();
        BackendStandIn backend = new BackendStandIn(new File("stubs/backend-data"), store).start(0);
        s.http().setBaseUrl(backend.getUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        LoginUser loginUser = new LoginUser();
        loginUser.setUsername("0001-zhangsan");
        loginUser.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(loginUser);
        UserDaoImpl.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"UserCode\":\"U0001\",\"UserName\":\"张三\",\"CommID\":101}", UserInfo.class));
        return backend;
    }

    static void stop(BackendStandIn backend) {
        backend.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Runs what is posted to the main thread. */
    static void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lays a view tree out at a phone's size, so lists create their rows. */
    static void layOut(View root) {
        settle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view under root with this id whose text is shown (rows of a list repeat ids). */
    static TextView find(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
