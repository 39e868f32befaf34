package tw.pelrolio.android.ui.Search;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritario.httpmodel.s;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
 * Shared setup of the search tests: the back-end stand-in on 127.0.0.1 with the data in
 * stubs/backend-data, a signed-in user of project 0101, and requests run on the calling thread.
 */
final class SearchTestSupport {
    private SearchTestSupport() {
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
        UserInfo userInfo = new UserInfo();
        userInfo.setUserCode("U0001");
        userInfo.setOrganCode("0101");
        userInfo.setCommID(101);
        UserDaoImpl.getInstance().saveUserInfo(userInfo);
        return backend;
    }

    static void stop(BackendStandIn backend) {
        backend.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Clicks a view whose listener xUtils bound through @Event: xUtils drops a click that comes
     * less than 300 ms after the one before, as a double tap.
     */
    static void tap(View view) {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Runs what is posted to the main thread over half a second, frames included. */
    static void settle() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Settles and lays the list out at a phone's size. */
    static void layOut(RecyclerView list) {
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The lists under a view. */
    static List<RecyclerView> lists(View view) {
        List<RecyclerView> out = new ArrayList<>();
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
