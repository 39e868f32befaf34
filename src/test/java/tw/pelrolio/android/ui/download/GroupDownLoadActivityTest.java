/*
 * Seeds task A1 and its group G1, then runs GroupDownLoadActivity for that group. It checks the
 * status rows, the points request and the stored points and standards. The GroupCountBean tells
 * the screen how many pages to fetch: one page each of points and standards, 2 rows at page size
 * 20.
 */
package tw.pelrolio.android.ui.download;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import tw.pelrolio.android.bean.Secure.GroupCountBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureGroupBean;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.download.SyncTestSupport.await;
import static tw.pelrolio.android.ui.download.SyncTestSupport.shown;

/** 安全巡更 by group: the points and standards of one group of a task already in the store. */
@RunWith(RobolectricTestRunner.class)
public class GroupDownLoadActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void stop() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void downloadsTheGroupsPagesIntoTheTask() throws Exception {
        backend = SyncTestSupport.start(tmp.newFolder());
        final SecureBeanModel model = new SecureBeanModel();
        // Clears the store so that A1 and G1 are the only task and group present.
        model.deleteAll();
        model.saveInspectionPlanList(new Gson().<List<SecureBean>>fromJson("[{TaskId:A1,TaskNO:AF-0001,PlanName:夜间巡更}]",
                new TypeToken<List<SecureBean>>() {}.getType()));
        model.saveGroups("A1", new Gson().<List<SecureGroupBean>>fromJson("[{Id:G1,GroupId:G1,GroupName:一组}]",
                new TypeToken<List<SecureGroupBean>>() {}.getType()));
        // One page of 2 rows for each kind gives the row labels 第1~2条 checked below.
        GroupCountBean count = new Gson().fromJson("{PointPager:1,PointCount:2,PointPageSize:20,StandardPager:1,"
                + "StandardCount:2,StandardPageSize:20}", GroupCountBean.class);

        // as SecureActivity starts it
        final GroupDownLoadActivity screen = Robolectric.buildActivity(GroupDownLoadActivity.class, new Intent()
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("mTypeName", "安全巡更").putExtra("mTaskId", "A1")
                .putExtra("mGroupId", "G1").putExtra("mGroupCount", count)).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> texts = shown(screen);
                // Done once the standards row shows its range and no row still reads downloading
                // or waiting.
                return texts.contains("一组核查标准：第1~2条") && !texts.contains("下载中...") && !texts.contains("等待下载");
            }
        });
        assertTrue(shown(screen).contains("一组核查点位：第1~2条"));
        // The points request names group G1 in its Attribute.
        assertTrue(backend.last("ComprehensiveInspectionSafeManage_bl_DownloadTaskPointWithPager_v4").params.get("Attribute").contains("G1"));
        // Both points and standards land in task A1, which was already in the store.
        assertEquals("北门岗亭", model.getTaskPoint("A1", "AP1").getPointName());
        assertEquals("照明正常", model.loadStandardList("A1", "AP2").get(0).getCheckStandard());
    }
}
