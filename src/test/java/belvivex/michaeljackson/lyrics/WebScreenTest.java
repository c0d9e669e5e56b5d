/*
 * Robolectric tests for the two web screens, Html159589 and Html159682, started through open()
 * with an optional NAVIGATION_PAGE extra. They cover the start page, title and banner, asset
 * navigation, error retry, refresh, back and Up, downloads, and the chrome client. Most of them
 * call the WebView's clients directly through ShadowWebView, then read the last loaded URL or the
 * started intent. LinkTest and AppStartTest reuse open(), webView() and installViewerOnly().
 */
package belvivex.michaeljackson.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import belvivex.michaeljackson.lyrics.ads.PlaceholderBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The two web screens as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    /**
     * The same extra key that IntentUtils.handleAndromoUri writes, so these tests reach a screen
     * the way an andromo link would.
     */
    private static final String NAVIGATION_PAGE = "belvivex.michaeljackson.lyrics.NAVIGATION_PAGE";

    static Activity open(Class<? extends Activity> screen, String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null page leaves the extra out, so the screen loads its own start page.
        if (page != null)
            intent.putExtra(NAVIGATION_PAGE, page);
        // setup() runs through resume, so the screen is in front for AdManager and its options
        // menu already exists.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static WebView webView(Activity screen) {
        // Both web screens are expected to hold their WebView at R.id.webView1.
        return screen.findViewById(R.id.webView1);
    }

    private static ShadowWebView shadowWeb(Activity screen) {
        return shadowOf(webView(screen));
    }

    /**
     * From here on only an app that views links of the scheme takes a started intent.
     */
    static void installViewerOnly(String scheme) throws Exception {
        // The package name follows the scheme, so calls for two schemes install two separate
        // viewers.
        ComponentName viewer = new ComponentName("org.example." + scheme, "org.example.Viewer");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme(scheme);
        // The activity is registered before the intent filter is attached to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, links);
        // From here on, an intent that no installed filter matches throws instead of being
        // recorded, which is what turns the other links into failures.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void opensOnItsStartPageWithTitleAndOneBanner() {
        // The start page is the screen's webview_content string, loaded as a URL.
        assertStartPage(Html159589.class, R.string.Html159589_activity_title, R.string.Html159589_webview_content);
        assertStartPage(Html159682.class, R.string.Html159682_activity_title, R.string.Html159682_webview_content);
    }

    private void assertStartPage(Class<? extends Activity> screenClass, int title, int content) {
        Activity screen = open(screenClass, null);
        assertEquals(screen.getString(title), screen.getTitle().toString());
        assertEquals(screen.getString(content), shadowWeb(screen).getLastLoadedUrl());
        LinearLayout ads = screen.findViewById(R.id.contentAdLayout);
        // One banner after creation; notifyAdStateChanged must replace it with a new
        // PlaceholderBannerView rather than add a second one.
        assertEquals(1, ads.getChildCount());
        View banner = ads.getChildAt(0);
        AdManager.notifyAdStateChanged();
        assertEquals(1, ads.getChildCount());
        assertNotSame(banner, ads.getChildAt(0));
        assertTrue(ads.getChildAt(0) instanceof PlaceholderBannerView);
    }

    @Test
    public void navigationPageOpensThatAssetPageAndDotDotFallsBack() {
        // A page path is resolved inside the screen's own asset folder.
        assertEquals("file:///android_asset/Html159589/page.html", shadowWeb(open(Html159589.class, "/page.html")).getLastLoadedUrl());
        assertEquals("file:///android_asset/Html159682/page.html", shadowWeb(open(Html159682.class, "/page.html")).getLastLoadedUrl());
        // A path whose .. would leave the folder falls back to the screen's index.html instead of
        // loading the other screen's page.
        assertEquals("file:///android_asset/Html159682/index.html", shadowWeb(open(Html159682.class, "/../Html159589/page.html")).getLastLoadedUrl());
    }

    @Test
    public void failedMainPageShowsBlankAndDialogWhoseRetryReloads() {
        assertRetry(open(Html159589.class, null));
        assertRetry(open(Html159682.class, null));
    }

    private void assertRetry(Activity screen) {
        WebView web = webView(screen);
        String page = shadowWeb(screen).getLastLoadedUrl();
        // The calls follow the WebView's order, start and then error, both for the page that was
        // loaded.
        shadowWeb(screen).getWebViewClient().onPageStarted(web, page, null);
        // The error names the current page, so the main page counts as failed and is replaced with
        // about:blank.
        shadowWeb(screen).getWebViewClient().onReceivedError(web, -2, "offline", page);
        assertEquals("about:blank", shadowWeb(screen).getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet connection", shadowOf(dialog).getTitle().toString());
        // Retry must reload the page that failed, not about:blank; the looper is idled so the
        // click's work has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowWeb(screen).getLastLoadedUrl());
    }

    @Test
    public void refreshReloadsAndShowsLoadingWhileAPageLoads() {
        assertRefresh(open(Html159589.class, null));
        assertRefresh(open(Html159682.class, null));
    }

    private void assertRefresh(Activity screen) {
        // The refresh item's icon serves as the loading indicator: it is set between page start
        // and page finish and cleared afterwards.
        MenuItem refresh = shadowOf(screen).getOptionsMenu().findItem(R.id.refresh);
        WebView web = webView(screen);
        String page = "file:///android_asset/Html159682/page.html";
        shadowWeb(screen).getWebViewClient().onPageStarted(web, page, null);
        assertNotNull(refresh.getIcon());
        shadowWeb(screen).getWebViewClient().onPageFinished(web, page);
        assertNull(refresh.getIcon());
        // Loading about:blank before the refresh shows that refresh reloads the last page started,
        // not the WebView's current URL.
        web.loadUrl("about:blank");
        assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
        assertEquals(page, shadowWeb(screen).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        Activity screen = open(Html159589.class, null);
        // Two history entries let the back key go back once instead of leaving.
        shadowWeb(screen).pushEntryToHistory("file:///android_asset/Html159589/index.html");
        shadowWeb(screen).pushEntryToHistory("file:///android_asset/Html159589/page.html");
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowWeb(screen).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        // The back-press callback then finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backLeavesOnceTheRendererIsGone() {
        assertBackWithoutRenderer(open(Html159589.class, null));
        assertBackWithoutRenderer(open(Html159682.class, null));
    }

    private void assertBackWithoutRenderer(Activity screen) {
        // Once the renderer is reported gone, neither the back key nor back-press may keep the
        // screen open.
        shadowWeb(screen).getWebViewClient().onRenderProcessGone(webView(screen), null);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void upOpensTheMainScreen() {
        Activity screen = open(Html159682.class, null);
        // Up from Html159682 resolves to MainActivity through its parent class names, and the
        // screen finishes.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadWithNoAppForItGoesToTheBrowser() throws Exception {
        Activity screen = open(Html159589.class, null);
        String url = "http://example.com/notes.pdf";
        // Only http links have a viewer, so nothing takes the PDF as a typed download.
        installViewerOnly("http");
        shadowWeb(screen).getDownloadListener().onDownloadStart(url, "agent", "", "application/pdf", 10);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(url), started.getData());
        // The browser intent carries only the URL and no MIME type, which lets the http viewer
        // match it.
        assertNull(started.getType());
    }

    @Test
    public void chromeClientDeniesLocationAndDoublesTheDatabaseQuota() {
        Activity screen = open(Html159682.class, null);
        final Object[] answer = new Object[3];
        // The chrome client answers the location prompt itself with allow false, for the same
        // origin, without asking the user.
        shadowWeb(screen).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                answer[0] = origin;
                answer[1] = allow;
                answer[2] = retain;
            }
        });
        assertEquals("file://", answer[0]);
        assertEquals(false, answer[1]);
        final long[] quota = new long[1];
        // An estimated size of 5000 with a quota and total quota of zero gives a new quota of
        // 10000, twice the estimate.
        shadowWeb(screen).getWebChromeClient().onExceededDatabaseQuota("file://", "db", 0, 5000, 0, new WebStorage.QuotaUpdater() {
            @Override
            public void updateQuota(long newQuota) {
                quota[0] = newQuota;
            }
        });
        assertEquals(10000, quota[0]);
    }
}
