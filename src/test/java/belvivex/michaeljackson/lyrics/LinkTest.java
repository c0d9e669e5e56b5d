/*
 * Calls each web screen's WebViewClient directly with link URLs and reads back the intent that was
 * started or the toast that was shown. A true result from shouldOverrideUrlLoading means the
 * screen handled the link itself; false leaves it to the WebView. Every case runs on both web
 * screens, so their link handling must stay the same.
 */
package belvivex.michaeljackson.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Links on a page, as the WebView hands them to each web screen's WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {
    /**
     * A raw array of the two web screens; every test repeats its cases for each of them.
     */
    private static final Class<? extends Activity>[] SCREENS = new Class[]{Html159589.class, Html159682.class};

    private static boolean click(Activity screen, String url) {
        WebView web = WebScreenTest.webView(screen);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calls the client the way the WebView does on a link click, without real navigation.
        return client.shouldOverrideUrlLoading(web, url);
    }

    private static Intent started(Activity screen) {
        // Each call takes the next started intent off the queue, so a later call sees only what
        // came after.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachSchemeStartsItsIntent() {
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = WebScreenTest.open(screenClass, null);
            // The number is cleaned before dialing: +1 (555) 010-0000 loses its spaces, brackets
            // and dashes and becomes +15550100000, sent with ACTION_DIAL.
            assertTrue(click(screen, "tel:+1 (555) 010-0000"));
            Intent dial = started(screen);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("+15550100000", dial.getData().getSchemeSpecificPart());

            String[] links = {"sms:+15550100000", "mailto:feedback@example.com", "geo:52.5,13.4",
                    "market://details?id=org.example", "vnd.youtube:abc123"};
            for (String link : links) {
                assertTrue(click(screen, link));
                // These schemes are passed on unchanged as the intent's data.
                assertEquals(Uri.parse(link), started(screen).getData());
            }

            // Ordinary web links go to the WebView: the result is false and no intent is started.
            assertFalse(click(screen, "http://example.com/page.html"));
            assertNull(started(screen));
        }
    }

    @Test
    public void eachSchemeToastsWhenNoAppTakesIt() {
        // With activity checking on, startActivity throws when no app matches, which sends every
        // link below to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = WebScreenTest.open(screenClass, null);
            String[][] cases = {{"tel:5550100", "dialer_not_available"},
                    {"sms:5550100", "no_app_found_to_open_url"},
                    {"mailto:a@example.com", "no_email_clients_configured"},
                    {"geo:0,0", "no_app_found_to_open_map_location"},
                    {"market://details?id=org.example", "no_app_found_to_open_market_link"},
                    {"vnd.youtube:abc", "no_app_found_to_open_url"}};
            for (String[] c : cases) {
                assertTrue(click(screen, c[0]));
                // Messages are looked up by resource name, so the table can list them as plain
                // strings.
                int message = screen.getResources().getIdentifier(c[1], "string", screen.getPackageName());
                // The URL serves as the assertion message and names the failing case.
                assertEquals(c[0], screen.getString(message), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void andromoLinkOpensThatScreenOrToastsWhenThereIsNone() {
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = WebScreenTest.open(screenClass, null);
            // The andromo host names the target screen, and the path reaches it as
            // NAVIGATION_PAGE.
            assertTrue(click(screen, "andromo://Html159682/page.html"));
            Intent intent = started(screen);
            assertEquals(Html159682.class.getName(), intent.getComponent().getClassName());
            assertEquals("/page.html", intent.getStringExtra("belvivex.michaeljackson.lyrics.NAVIGATION_PAGE"));

            // An unknown screen starts nothing and shows a toast naming the link.
            assertTrue(click(screen, "andromo://NoSuchScreen/page.html"));
            assertNull(started(screen));
            assertEquals("Failed to open andromo://NoSuchScreen/page.html", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void blankPageAfterAnExternalLinkRepeatsIt() {
        for (Class<? extends Activity> screenClass : SCREENS) {
            Activity screen = WebScreenTest.open(screenClass, null);
            // The external link is remembered; draining its intent leaves only the repeat for the
            // check below.
            click(screen, "tel:5550100");
            started(screen);
            // about:blank right after an external link counts as handled and sends the remembered
            // link again.
            assertTrue(click(screen, "about:blank"));
            assertEquals("tel:5550100", started(screen).getData().toString());
        }
    }
}
