package tw.pelrolio.android.ui.ArrearsSearch;

import com.pritario.httpmodel.s;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared setup of the arrears and payment tests: the back-end stand-in on 127.0.0.1 answering from
 * a copy of stubs/backend-data (so a test may write an answer, e.g. an order paid), a signed-in
 * user, requests run on the calling thread.
 */
public final class ArrearsTestSupport {
    private ArrearsTestSupport() {
    }

    public static BackendStandIn start(File data, File store) throws IOException {
        for (File f : new File("stubs/backend-data").listFiles()) {
            if (f.isFile()) {
                Files.copy(f.toPath(), new File(data, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // App.getApplication() is what the screens read for strings; the test application stands in
        App.mApplication = RuntimeEnvironment.getApplication();
        x.Ext.init(RuntimeEnvironment.getApplication());
        s.Ext.init(RuntimeEnvironment.getApplication());
        s.http().clearInterceptor();
        BackendStandIn backend = new BackendStandIn(data, store).start(0);
        s.http().setBaseUrl(backend.getUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        LoginUser loginUser = new LoginUser();
        loginUser.setUsername("0001-zhangsan");
        loginUser.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(loginUser);
        UserInfo userInfo = new UserInfo();
        userInfo.setUserCode("U0001");
        userInfo.setCommID(101);
        UserDaoImpl.getInstance().saveUserInfo(userInfo);
        return backend;
    }

    public static void stop(BackendStandIn backend) {
        backend.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
