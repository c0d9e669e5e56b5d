/*
 * Robolectric tests that start the app from its launcher intent and drive the main list. Each test
 * begins with AdManager.interstitial cleared, so a fresh interstitial is built and loaded. The
 * tests then tap an entry, press the ad dialog's button and read which activity or link was
 * started. The store tests install one viewer for a single scheme, so either the store link or its
 * web address is the one taken.
 */
package belvivex.michaeljackson.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import belvivex.michaeljackson.lyrics.ads.PlaceholderInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app as Android starts it: the manifest's launcher activity, its entries, and what choosing
 * one opens. Run alone, it prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The interstitial is static and would otherwise carry its state from one test into the
        // next; clearing it makes getInterstitial load a new one.
        AdManager.interstitial = null;
    }

    private Activity startLauncher() throws ClassNotFoundException {
        // The launcher comes from the manifest, not from a named class, so the test follows
        // whatever activity the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through resume, so AdManager already holds this screen when
        // the list is clicked.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void launcherListsEntriesAndOpensTheChosenOneAfterTheAd() throws Exception {
        Activity main = startLauncher();
        ListView list = main.findViewById(android.R.id.list);
        // The printing only shows what the screen holds when the test runs alone; no assertion
        // depends on it.
        System.out.println("Screen: " + main.getTitle());
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            System.out.println("  " + list.getAdapter().getItem(i));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(app.getString(R.string.Html159589_activity_title), list.getAdapter().getItem(0));
        assertEquals(app.getString(R.string.Html159682_activity_title), list.getAdapter().getItem(1));
        assertEquals(app.getString(R.string.Market334686_activity_title), list.getAdapter().getItem(2));

        // Taps the second entry; with the interstitial loaded, the ad appears as a dialog and
        // nothing is started until it is answered.
        shadowOf(list).performItemClick(1);
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The positive button dismisses the ad and releases the queued opening; idling the main
        // looper lets any posted work run before the started intent is read.
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Html159682.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second read that returns null shows the entry was opened exactly once.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Opens the store entry at position 2 through the ad and returns the intent it started.
     */
    private Intent openStoreEntry() throws Exception {
        Activity main = startLauncher();
        shadowOf((ListView) main.findViewById(android.R.id.list)).performItemClick(2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void storeEntryOpensTheStoreApp() throws Exception {
        WebScreenTest.installViewerOnly("market");
        // With only a market viewer installed, the market link itself is taken.
        assertEquals("market://details?id=belvivex.michaeljackson.lyrics", openStoreEntry().getDataString());
    }

    @Test
    public void storeEntryOpensTheWebAddressWithNoStoreApp() throws Exception {
        WebScreenTest.installViewerOnly("http");
        // With only an http viewer installed, the market intent finds no app, so the store's web
        // address is opened instead.
        assertEquals("http://play.google.com/store/apps/details?id=belvivex.michaeljackson.lyrics", openStoreEntry().getDataString());
    }

    @Test
    public void amazonAppIdIsEmptyForASublinkWithNoId() {
        // A sublink without an id parameter gives an empty string rather than null.
        assertEquals("", IntentUtils.getAmazonAppId("developer?name=Example"));
        assertEquals("org.example", IntentUtils.getAmazonAppId("details?id=org.example"));
    }

    @Test
    public void interstitialThatIsNotLoadedRunsTheActionAtOnceAndOnce() {
        final int[] runs = new int[1];
        // A PlaceholderInterstitial that was never loaded shows nothing, so requestShow returns
        // false and runs the action itself.
        boolean shown = new PlaceholderInterstitial().requestShow(new Runnable() {
            @Override
            public void run() {
                runs[0]++;
            }
        });
        assertFalse(shown);
        // A count of exactly one rules out the action being run now and also queued for later.
        assertEquals(1, runs[0]);
    }
}
