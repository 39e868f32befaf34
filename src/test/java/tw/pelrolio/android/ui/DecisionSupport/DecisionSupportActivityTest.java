package tw.pelrolio.android.ui.DecisionSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** The KPI menu and its eight charts, each fed from the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DecisionSupportActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /** Starts the screen the menu's navigation method asks for, and lets the delayed chart requests run. */
    private Activity open(DecisionSupportActivity menu, Runnable navigate) {
        navigate.run();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // The whole flags value is compared, so a navigation that adds any flag besides SINGLE_TOP
        // fails here.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        // Building from the recorded intent hands the chart screen exactly the extras and flags
        // the menu set.
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // Advances 600 ms of virtual time so that requests posted with a delay run; a shorter idle
        // can leave a chart without data when it is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The y values of one data set of the chart with this id, as "x:y" or "label:value" pairs. */
    private static String entries(Activity screen, int chartId, int set) {
        ChartData<?> data = ((Chart<?>) screen.findViewById(chartId)).getData();
        DataSet<?> dataSet = data.getDataSetByIndex(set);
        StringBuilder sb = new StringBuilder();
        // Entries are joined by single spaces with none leading: a bar set holding (1, 85.5) and
        // (2, 92.25) gives "1:85.5 2:92.25".
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            // Pie entries print their label and other entries print x cut to an int; y goes
            // through String.valueOf on a float, so 120 prints as "120.0".
            sb.append(sb.length() == 0 ? "" : " ")
                    .append(e instanceof PieEntry ? ((PieEntry) e).getLabel() : String.valueOf((int) e.getX()))
                    .append(':').append(e.getY());
        }
        return sb.toString();
    }

    private static String detail(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_resoure_detail)).getText().toString();
    }

    @Test
    public void kpiMenuOpensEachChartWithItsEntries() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        DecisionSupportActivity menu = Robolectric.buildActivity(DecisionSupportActivity.class, intent).setup().get();
        assertEquals("决策支撑", ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());
        // Checks only that the menu list has rows, not what they say.
        assertTrue(((RecyclerView) menu.findViewById(R.id.rv_main)).getAdapter().getItemCount() > 0);

        Activity charge = open(menu, menu::toChargeDynamicActivity);
        assertEquals("1:85.5 2:92.25", entries(charge, R.id.chart_bar, 0));
        assertEquals("本月收费率 85.5%\n本年收费率 92.25%", detail(charge));

        Activity equipment = open(menu, menu::toEquipmentDynamicActivity);
        assertEquals("1:120.0 2:45.0 3:12.0", entries(equipment, R.id.chart_bar, 0));
        assertEquals("设备 120 台\n本月巡检 45 次", detail(equipment));

        Activity cost = open(menu, menu::toCostDynamicActivity);
        // Line charts are checked only at their ends: the first set's opening points and the
        // second set's point at x 11, the twelfth.
        assertTrue(entries(cost, R.id.chart_line, 0).startsWith("0:10.0 1:11.0 2:12.0"));
        assertTrue(entries(cost, R.id.chart_line, 1).endsWith("11:31.0"));

        Activity supplies = open(menu, menu::toSuppliesDynamicActivity);
        assertTrue(entries(supplies, R.id.chart_line, 0).startsWith("0:1.0 1:2.0"));
        assertTrue(entries(supplies, R.id.chart_line, 1).endsWith("11:16.0"));

        Activity quality = open(menu, menu::toQualityDynamicActivity);
        assertTrue(entries(quality, R.id.chart_line, 0).startsWith("0:30.0 1:31.0"));
        assertTrue(entries(quality, R.id.chart_line, 1).endsWith("11:51.0"));

        Activity personnel = open(menu, menu::toPersonnelDynamicActivity);
        assertEquals("管理:10.0 客服:20.0 工程:30.0", entries(personnel, R.id.chart_pie, 0));

        // Counts become shares of the 合计 row, rounded to one decimal
        Activity resource = open(menu, menu::toResourceDynamicActivity);
        assertEquals("已售:66.7 待售:23.3 自用:10.0", entries(resource, R.id.chart_pie, 0));

        // The chart answer's info replaces the first text
        Activity service = open(menu, menu::toServiceDynamicActivity);
        assertEquals("维修:30.0 投诉:20.0", entries(service, R.id.chart_pie, 0));
        assertEquals("本月报事 50 件\n已完成 45 件", detail(service));
    }

    @Test
    public void emptyOrRefusedAnswersGiveTheNoDataCharts() throws Exception {
        // An empty data folder that holds only the answers written below.
        File data = tmp.newFolder();
        // A refused answer with an empty array must still draw two zero bars and show 暂无数据 in
        // place of the detail text.
        write(data, "GetChargeDynamic_New", "{\"Result\":false,\"data\":[]}");
        write(data, "GetHRDynamic", "{\"Result\":true,\"data\":\"在职 0 人\"}");
        // Here data is a JSON string that itself holds an empty array; personnel answers this with
        // one 全部 slice at 100.
        write(data, "GetHRDynamicChart", "{\"Result\":true,\"data\":\"[]\"}");
        write(data, "GetResoureDynamic", "{\"Result\":true,\"data\":\"房屋 0 户\"}");
        // Only the 合计 row with a zero count, so there is nothing to share out; resource also falls
        // back to the single 全部 slice.
        write(data, "GetResoureDynamicChart", "{\"Result\":true,\"data\":\"[{\\\"StateName\\\":\\\"合计\\\",\\\"Counts\\\":0}]\"}");
        write(data, "GetServiceDynamic_New", "{\"Result\":true,\"data\":\"客服动态\"}");
        write(data, "GetServiceDynamicChart", "{\"Result\":true,\"data\":\"[]\"}");
        backend = BackendTestSupport.start(data, tmp.newFolder());
        DecisionSupportActivity menu = Robolectric.buildActivity(DecisionSupportActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();

        Activity charge = open(menu, menu::toChargeDynamicActivity);
        assertEquals("1:0.0 2:0.0", entries(charge, R.id.chart_bar, 0));
        assertEquals("暂无数据", detail(charge));

        Activity personnel = open(menu, menu::toPersonnelDynamicActivity);
        assertEquals("全部:100.0", entries(personnel, R.id.chart_pie, 0));

        Activity resource = open(menu, menu::toResourceDynamicActivity);
        assertEquals("全部:100.0", entries(resource, R.id.chart_pie, 0));

        Activity service = open(menu, menu::toServiceDynamicActivity);
        // The empty service chart gets a pie with no entries, unlike personnel and resource, and
        // its detail text falls back to 暂无数据.
        assertEquals("", entries(service, R.id.chart_pie, 0));
        assertEquals("暂无数据", detail(service));
    }

    @Test
    public void chartItemsSentAsAJsonArrayKeepLabelsWithSpaces() throws Exception {
        // Starts from a copy of the default data so that only the resource chart answer differs.
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        // data is sent as a real JSON array here, not as a string. The label with a space must
        // survive, and the 合计 row of 300 is the divisor and not a slice: 200/300 gives 66.7 and
        // 100/300 gives 33.3.
        write(data, "GetResoureDynamicChart", "{\"Result\":true,\"data\":[{\"StateName\":\"已 售\",\"Counts\":200},"
                + "{\"StateName\":\"待售\",\"Counts\":100},{\"StateName\":\"合计\",\"Counts\":300}]}");
        backend = BackendTestSupport.start(data, tmp.newFolder());
        DecisionSupportActivity menu = Robolectric.buildActivity(DecisionSupportActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        Activity resource = open(menu, menu::toResourceDynamicActivity);
        assertEquals("已 售:66.7 待售:33.3", entries(resource, R.id.chart_pie, 0));
    }

    private static void write(File dir, String command, String json) throws Exception {
        Files.write(new File(dir, "DynamicManage_" + command + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
