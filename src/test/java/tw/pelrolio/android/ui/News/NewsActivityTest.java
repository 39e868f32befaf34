/*
 * Checks the news screens. setUp stores two news items of different BeanType through NewsDaoImpl,
 * as the home screen would, and NewsActivity groups them. The test reads the grouped list, follows
 * 更多 into NewsMoreActivity and opens one item in MyWebViewActivity. It then pauses and resumes the
 * same controller, so that NewsActivity shows one fewer unread mark.
 */
package tw.pelrolio.android.ui.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.model.impl.NewsDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.backend.BackendStandIn;

/** News by group, more of a group, one opened in the web screen and marked read. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
        // What the home screen stores from the back end's news list
        List<NewsInfoBean> news = new Gson().fromJson("[{IID:11,BeanType:1,IssueDate:'2024/05/02 09:00:00',Content:'<p>总部通知</p>'},"
                + "{IID:12,BeanType:2,IssueDate:'2024/05/03 09:00:00',Content:'公司通知'}]", new TypeToken<List<NewsInfoBean>>() {
        }.getType());
        // The two items differ in BeanType (1 and 2), so each lands in its own group; the more
        // list for 公司工作 shows item 12's text and not item 11's.
        NewsDaoImpl.getInstance().saveAllNews(news);
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void listsByGroupOpensMoreAndMarksOpenedNewsRead() {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The controller is kept, not just the activity, so the list can be paused and resumed
        // later to refresh it.
        ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class, intent).setup();
        NewsActivity activity = controller.get();
        View list = activity.findViewById(R.id.rv_main);
        NewsTestSupport.layOut(list);
        assertTrue(ScreenTestSupport.find(list, "总部工作") != null && ScreenTestSupport.find(list, "项目工作") != null);
        // Two 未读 labels: both saved items start unread.
        assertEquals(2, NewsTestSupport.count(list, "未读"));

        // 更多 of the second group opens its full list
        ((View) ScreenTestSupport.find(list, "公司工作").getParent()).findViewById(R.id.tv_more).performClick();
        // The 更多 button sits beside the group title, so it is reached through the title's parent;
        // the started Intent is then replayed into NewsMoreActivity.
        Intent more = shadowOf(activity).getNextStartedActivity();
        NewsMoreActivity moreActivity = Robolectric.buildActivity(NewsMoreActivity.class, more).setup().get();
        View moreList = moreActivity.findViewById(R.id.rv_main);
        NewsTestSupport.layOut(moreList);
        assertTrue(ScreenTestSupport.find(moreList, "公司通知") != null);
        assertTrue(ScreenTestSupport.find(moreList, "总部通知") == null);

        // One news opened: the web screen shows its content, and back on the list it is read
        ((View) ScreenTestSupport.find(list, "总部通知").getParent()).performClick();
        // The row is clicked through the parent of its text view; the web screen receives the news
        // and loads its HTML content with loadDataWithBaseURL.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        MyWebViewActivity webActivity = Robolectric.buildActivity(MyWebViewActivity.class, web).setup().get();
        // The layout holds a com.tencent.smtt.sdk.WebView; its getView gives the platform WebView,
        // whose shadow records the last loaded data.
        ShadowWebView shadowWeb = shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) webActivity.findViewById(R.id.wv_myweb)).getView());
        assertTrue(shadowWeb.getLastLoadDataWithBaseURL().data.contains("总部通知"));

        // Pause then resume makes NewsActivity refresh: one 未读 label is left, and countNews then
        // returns 1 as well.
        controller.pause().resume();
        NewsTestSupport.layOut(list);
        assertEquals(1, NewsTestSupport.count(list, "未读"));
        assertEquals(1, NewsDaoImpl.getInstance().countNews());
    }
}
