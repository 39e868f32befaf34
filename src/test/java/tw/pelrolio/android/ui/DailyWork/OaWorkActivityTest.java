package tw.pelrolio.android.ui.DailyWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.BackendTestSupport.layOut;
import static tw.pelrolio.android.ui.PatrolTestSupport.started;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** 工作情况 (OaWorkActivity, which no screen opens): a work file opened in WPS, its saved copy uploaded. */
@RunWith(RobolectricTestRunner.class)
public class OaWorkActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started in setUp and stopped in tearDown; every request the activity makes goes to this
     * instance.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void aWorkFileIsOpenedInWpsAndItsSavedCopyUploaded() throws Exception {
        Files.write(backend.upload("plan.doc").toPath(), "五月计划".getBytes(StandardCharsets.UTF_8));
        // A PackageInfo holding only the package name is enough for the package manager shadow to
        // list the app as installed.
        PackageInfo wps = new PackageInfo();
        wps.packageName = "cn.wps.moffice_eng";
        OaWorkActivity oa = Robolectric.buildActivity(OaWorkActivity.class).setup().get();
        // layOut gives the RecyclerView a size so its rows exist before tap searches them for the
        // item text.
        tap(layOut(oa.findViewById(R.id.rv_main)), "五月工作计划");
        assertEquals("您的手机未安装WPS,请先下载WPS", toast());

        // Installing only after the first tap makes that tap take the not-installed branch and
        // this one take the open branch.
        shadowOf(oa.getPackageManager()).installPackage(wps);
        tap(layOut(oa.findViewById(R.id.rv_main)), "五月工作计划");
        // The copy is expected under AppDirs' file directory; its path is also the CloseFile extra
        // below, so the close names this exact file.
        File doc = new File(AppDirs.getFileDir(), "plan.doc");
        assertEquals("五月计划", new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8));
        Intent opened = started(oa);
        assertTrue(opened.getBooleanExtra("SendCloseBroad", false));

        // WPS reports the save, then the close of the document
        oa.sendBroadcast(new Intent("cn.wps.moffice.file.save"));
        oa.sendBroadcast(new Intent("cn.wps.moffice.file.close").putExtra("CloseFile", doc.getPath()));
        // Broadcast receivers run on the main looper, so idling it lets them and the upload finish
        // before the asserts.
        ShadowLooper.idleMainLooper();
        // kept under the work's file name
        String kept = backend.last("FileService.ashx").files.get("file");
        // Only the suffix is fixed; any prefix before "_plan.doc" passes, and the name is passed
        // as the message so a failure shows it.
        assertTrue(kept, kept.endsWith("_plan.doc"));
        assertEquals("五月计划", new String(Files.readAllBytes(backend.upload(kept).toPath()), StandardCharsets.UTF_8));
        assertEquals("保存成功", toast());
    }
}
