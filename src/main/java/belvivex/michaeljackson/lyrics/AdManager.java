/*
 * Keeps one interstitial for the whole app and a reference to the screen that is currently
 * resumed. Screens report their resume and pause here. That records the front screen and attaches
 * it to, or detaches it from, the interstitial. notifyAdStateChanged then asks that front screen,
 * when it is an AndromoActivity, to load its banner again. getInterstitial builds and loads the
 * interstitial on first use, so any of these calls may come first.
 */
package belvivex.michaeljackson.lyrics;

import android.app.Activity;
import android.widget.LinearLayout;

import belvivex.michaeljackson.lyrics.ads.AdPlacement;
import belvivex.michaeljackson.lyrics.ads.PlaceholderBannerView;
import belvivex.michaeljackson.lyrics.ads.PlaceholderInterstitial;

/**
 * Places banner ads, keeps the app's one interstitial and knows the screen in front, which the
 * interstitial shows in and which fills its banner again when the ad state changes.
 */
public final class AdManager {
    /**
     * Visible within the package so tests can set it to null; the next getInterstitial then builds
     * and loads a fresh one.
     */
    static InterstitialHelperBase interstitial;
    private static Activity resumedActivity;

    private AdManager() {
    }

    /**
     * Puts the ad network's banner into the layout in place of what it held.
     */
    public static void showBannerAd(Activity activity, LinearLayout layout, AdPlacement placement) {
        // Clearing first keeps exactly one banner in the layout, so a repeated call replaces the
        // banner instead of adding a second view.
        layout.removeAllViews();
        layout.addView(new PlaceholderBannerView(activity));
    }

    public static InterstitialHelperBase getInterstitial() {
        if (interstitial == null) {
            interstitial = new PlaceholderInterstitial();
            interstitial.load();
        }
        return interstitial;
    }

    static void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        getInterstitial().onActivityAttached(activity);
    }

    static void onActivityPaused(Activity activity) {
        // The front screen is cleared only while the pausing screen is still it, so a late pause
        // from the old screen cannot wipe a newer screen that has already resumed.
        if (resumedActivity == activity)
            resumedActivity = null;
        getInterstitial().onActivityDetached(activity);
    }

    /**
     * Has the web screen in front load its delayed banner.
     */
    public static void notifyAdStateChanged() {
        if (resumedActivity instanceof AndromoActivity)
            ((AndromoActivity) resumedActivity).onDelayedAdLoad();
    }
}
