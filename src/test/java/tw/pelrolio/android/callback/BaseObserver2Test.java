package tw.pelrolio.android.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pritario.httpmodel.HttpModel;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xutils.x;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.backend.BackendStandIn;

/**
 * A failed sign-in reaches onFailure with the flag and text LoginActivity shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseObserver2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Null until a callback runs. JUnit makes a new instance per test, so each test starts with
     * null.
     */
    private String failure;

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        BackendStandIn backend = start();
        // Stopped right after starting, so the port was free a moment ago and nothing listens on
        // it when the request is sent.
        backend.stop();
        assertEquals("true 网络链接错误,请稍后再试...", signIn());
    }

    @Test
    public void serverRefusalShowsItsStatus() throws Exception {
        BackendStandIn backend = start();
        try {
            // an empty data folder has no answer for UserManage_Login: 404
            assertEquals("false 遇到了一个错误(HTTP 404 Not Found)", signIn());
        } finally {
            backend.stop();
        }
    }

    private BackendStandIn start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        HttpModel.Ext.init(app);
        // Interceptors are cleared so none of them act on the sign-in request.
        HttpModel.http().clearInterceptor();
        BackendStandIn backend = new BackendStandIn(tmp.newFolder(), tmp.newFolder()).start(0);
        // a message holding "401" takes the token branch; the connect error names the port
        while (String.valueOf(backend.getPort()).contains("401")) {
            backend.stop();
            backend.start(0);
        }
        // Must come after the port loop, since the URL names the port that was finally bound.
        HttpModel.http().setBaseUrl(backend.getUrl());
        return backend;
    }

    private String signIn() throws InterruptedException {
        BaseObserver2<BaseResponse<List<UserInfo>>> observer = new BaseObserver2<BaseResponse<List<UserInfo>>>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onSuccess(BaseResponse<List<UserInfo>> response) {
                failure = "success";
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                failure = isNetworkError + " " + msg;
            }
        };
        // The observer is passed as its own callback for the request.
        observer.addRequest(PropertyRequests.login("0001-zhangsan", "E10ADC3949BA59ABBE56E057F20F883E", "1"), observer);
        // Polls every 10 ms for up to 1000 rounds, about 10 s, stopping at the first callback.
        for (int i = 0; i < 1000 && failure == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Still null if no callback came in time, which fails the caller's assertEquals.
        return failure;
    }
}
