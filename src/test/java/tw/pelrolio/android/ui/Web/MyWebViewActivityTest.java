/*
 * Checks that MyWebViewActivity loads the Url extra into its web view, adding a token header when
 * mIsLogin is set. It also checks that its WebViewClient leaves a link under the backend's URL to
 * the view and turns an outside https link into an ACTION_VIEW intent. The screen holds a
 * com.tencent.smtt.sdk.WebView; webView() takes the android.webkit.WebView it wraps through
 * getView, so that Robolectric's ShadowWebView can report the loaded URL, the headers and the
 * client.
 */
package tw.pelrolio.android.ui.Web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** A web tile opens the web screen, which loads its URL with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class MyWebViewActivityTest {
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

    private ShadowWebView open(Intent intent) {
        return shadowOf(webView(intent));
    }

    private android.webkit.WebView webView(Intent intent) {
        MyWebViewActivity activity = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        // The cast relies on getView handing back an android.webkit.WebView when run under
        // Robolectric.
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.wv_myweb)).getView();
    }

    @Test
    public void loginTileLoadsItsUrlWithTheUsersToken() {
        // As MainNewFragment.toLoginWebView starts it for 办公审批
        String url = backend.getUrl() + "AndroidPhone/OAWorkList.aspx";
        ShadowWebView web = open(new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("Url", url).putExtra("mIsLogin", true));
        // The URL is loaded exactly as passed, with nothing appended.
        assertEquals(url, web.getLastLoadedUrl());
        // The token travels as an extra HTTP header named token, not in the URL.
        assertEquals("TOKEN-0001", web.getLastAdditionalHttpHeaders().get("token"));
    }

    @Test
    public void plainTileLoadsItsUrlAtOnce() {
        // As MainNewFragment.toWebView starts it for 报事审核
        String url = backend.getUrl() + "OaAuditPages/incident/auditlist.aspx?CommID=101";
        ShadowWebView web = open(new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Url", url));
        // Without mIsLogin the URL is loaded at once; headers are not checked here.
        assertEquals(url, web.getLastLoadedUrl());
    }

    @Test
    public void linkToAnOutsideSiteOpensOutsideThisScreen() {
        // The 报事审核 page: a link to its next page stays here, one to an outside site goes to the browser
        String url = backend.getUrl() + "OaAuditPages/incident/auditlist.aspx?CommID=101";
        android.webkit.WebView view = webView(new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Url", url));
        // false means the view loads the link itself, so the next audit page opens in this screen.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, backend.getUrl() + "OaAuditPages/incident/auditdetail.aspx?ID=1"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.org/"));
        // The browser intent is started through the application, so it is read from the
        // application's shadow rather than the activity's.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/", browser.getDataString());
    }
}
