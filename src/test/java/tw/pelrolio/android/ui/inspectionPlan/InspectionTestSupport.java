package tw.pelrolio.android.ui.inspectionPlan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritario.httpmodel.s;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Callable;

import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.backend.BackendStandIn;

/**
 * 品质核查 tests: a signed-in user of project 101 with the 品质核查 dictionary entry, the back-end
 * stand-in on this machine, waiting for its answers, and taps on what a screen or dialog shows.
 */
public final class InspectionTestSupport {

    private InspectionTestSupport() {
    }

    public static BackendStandIn signIn(File store) throws Exception {
        BackendStandIn backend = new BackendStandIn(new File("stubs/backend-data"), store).start(0);
        s.http().setBaseUrl(backend.getUrl());
        LoginUser loginUser = new LoginUser();
        loginUser.setUsername("0001-zhangsan");
        loginUser.setNet(1);
        UserDaoImpl.getInstance().saveLoginUser(loginUser);
        UserDaoImpl.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"UserCode\":\"U0001\",\"UserName\":\"张三\",\"CommID\":101}", UserInfo.class));
        CommunityDaoImpl.getInstance().deleteAll();
        CommunityDaoImpl.getInstance().saveAll(Collections.singletonList(new Gson().fromJson(
                "{\"OrganName\":\"一号项目\",\"InPopedom\":\"101\"}", Community.class)));
        new BaseInfoBeanModel().deleteAll();
        new BaseInfoBeanModel().saveBaseInfoBean(new Gson().fromJson(
                "{\"BaseDic\":[{\"Id\":\"D01\",\"TypeName\":\"品质核查\"}]}", BaseInfoBean.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return backend;
    }

    /** Runs the main looper until the condition holds (answers and delays arrive off the main thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the request, then for its answer to be handled. */
    public static BackendStandIn.Request awaitRequest(final BackendStandIn backend, final String key) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.last(key) != null;
            }
        });
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        return backend.last(key);
    }

    public static String awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        return text;
    }

    public static void awaitFinish(final Activity activity) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    public static Intent started(Activity activity) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Taps the view showing the text (or its nearest ancestor that takes taps). */
    public static void tap(View root, String text) {
        ShadowLooper.idleMainLooper();
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void tapInDialog(String text) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown()) {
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

    /** Waits for the selection dialog, ticks the row showing the text and confirms. */
    public static void choose(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                ListView list = dialog == null || !dialog.isShowing() ? null : dialog.getListView();
                if (list == null || list.getAdapter() == null) {
                    return false;
                }
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                        return true;
                    }
                }
                return false;
            }
        });
        ShadowLooper.idleMainLooper();
    }
}
