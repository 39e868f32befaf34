package tw.pelrolio.android.ui.News;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritario.httpmodel.s;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.x;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared setup of the news, messages, approvals and web tests: the back-end stand-in on
 * 127.0.0.1 with stubs/backend-data, a signed-in user, requests on the calling thread.
 */
public final class NewsTestSupport {
    private NewsTestSupport() {
    }

    public static BackendStandIn start(File store) throws IOException {
        return start(new File("stubs/backend-data"), store);
    }

    public static BackendStandIn start(File data, File store) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        s.Ext.init(app);
        s.http().clearInterceptor();
        BackendStandIn backend = new BackendStandIn(data, store).start(0);
        s.http().setBaseUrl(backend.getUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());

        LoginUser loginUser = new LoginUser();
        loginUser.setUsername("0001-zhangsan");
        loginUser.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(loginUser);
        UserInfo userInfo = new UserInfo();
        userInfo.setUserCode("U0001");
        userInfo.setOrganCode("0101");
        userInfo.setCommID(101);
        userInfo.setAccess_token("TOKEN-0001");
        UserDaoImpl.getInstance().saveUserInfo(userInfo);
        return backend;
    }

    public static void stop(BackendStandIn backend) {
        backend.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Runs what is posted to the main thread and lays the view out at a phone's size. */
    public static void layOut(View view) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The view under root showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many shown views under root say this text. */
    public static int count(View root, String text) {
        int n = root instanceof TextView && root.getVisibility() == View.VISIBLE
                && text.equals(((TextView) root).getText().toString()) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }
}
