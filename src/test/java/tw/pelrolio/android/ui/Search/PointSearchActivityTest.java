/*
 * Covers point search, from a typed name to the detail page and then to one object's standards,
 * plus the pull-to-refresh path. Each step opens the next screen from the intent the shadow
 * recorded. The detail page holds several lists. All of them are laid out before reading, and the
 * list holding the object row is found by its text.
 */
package tw.pelrolio.android.ui.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cjj.MaterialRefreshLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointSearchActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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
    public void findsAPointAndOpensItsObjectsStandardsAndHistory() {
        // the home tile 点位查询 starts the screen with no extras
        PointSearchActivity search = Robolectric.buildActivity(PointSearchActivity.class, new Intent()).setup().get();
        SearchTestSupport.tap(search.findViewById(R.id.btn_search));
        assertEquals("请先扫描点位或输入点位名称", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search_point_name)).setText("大堂");
        SearchTestSupport.tap(search.findViewById(R.id.btn_search));
        // The typed name is sent under PointName.
        assertTrue(backend.last("ComprehensiveInspectionManage_bl_SearchPoint").params.get("Attribute")
                .contains("<PointName>大堂</PointName>"));
        RecyclerView points = search.findViewById(R.id.rv_main);
        SearchTestSupport.layOut(points);
        assertTrue(SearchTestSupport.texts(points).contains("点位名称：1栋大堂"));
        points.getChildAt(0).findViewById(R.id.main_content).performClick();
        Intent detailIntent = shadowOf(search).getNextStartedActivity();
        // The row click passes SysPointID SP01, while the history request below carries PointID
        // P01, not SP01.
        assertEquals("SP01", detailIntent.getStringExtra("SysPointID"));

        PointSearchDetailActivity detail = Robolectric.buildActivity(PointSearchDetailActivity.class,
                detailIntent).setup().get();
        SearchTestSupport.settle();
        View page = detail.findViewById(android.R.id.content);
        // Lists have no child rows until they are laid out, so every list under the content root
        // is laid out before texts reads the page.
        for (RecyclerView list : SearchTestSupport.lists(page)) {
            SearchTestSupport.layOut(list);
        }
        List<String> shown = SearchTestSupport.texts(page);
        assertTrue(shown.toString(), shown.contains("对象名称：大堂地面"));
        assertTrue(shown.toString(), shown.contains("核查时间：2019-06-01 10:00"));
        assertTrue(backend.last("ComprehensiveInspectionManage_bl_SearchPointCheckingHistory").params
                .get("Attribute").contains("<PointID>P01</PointID>"));

        // object stays null if no list holds the row, and performClick then throws. If several
        // lists match, the last match wins.
        View object = null;
        for (RecyclerView list : SearchTestSupport.lists(page)) {
            // The getChildCount check skips lists with no rows, so getChildAt(0) never returns
            // null here.
            if (list.getChildCount() > 0 && SearchTestSupport.texts(list).contains("对象名称：大堂地面")) {
                object = list.getChildAt(0).findViewById(R.id.main_content);
            }
        }
        object.performClick();
        Intent standardIntent = shadowOf(detail).getNextStartedActivity();
        // The object row passes SysObjID O01 to the standards screen, whose rows are read after
        // layOut.
        assertEquals("O01", standardIntent.getStringExtra("SysObjID"));
        PointStandardActivity standards = Robolectric.buildActivity(PointStandardActivity.class,
                standardIntent).setup().get();
        RecyclerView rows = standards.findViewById(R.id.rv_main);
        SearchTestSupport.layOut(rows);
        assertTrue(SearchTestSupport.texts(rows).contains("执行标准：地面无积水"));
    }

    @Test
    public void aPullDownSearchEndsTheSpinner() {
        PointSearchActivity search = Robolectric.buildActivity(PointSearchActivity.class, new Intent()).setup().get();
        ((EditText) search.findViewById(R.id.et_search_point_name)).setText("大堂");
        SearchTestSupport.tap(search.findViewById(R.id.btn_search));
        MaterialRefreshLayout refresh = search.findViewById(R.id.refresh);
        // autoRefresh starts the spinner the same way a pull does. After settle, the screen must
        // have stopped it again.
        refresh.autoRefresh();
        SearchTestSupport.settle();
        assertFalse(refresh.isRefreshing());
    }
}
