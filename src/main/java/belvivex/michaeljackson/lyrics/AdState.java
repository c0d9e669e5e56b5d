/*
 * Integer constants for the four interstitial states, from not loaded through dismissed, in a
 * class that cannot be instantiated.
 */
package belvivex.michaeljackson.lyrics;

/**
 * The states of an interstitial ad, as InterstitialHelperBase compares them with getState().
 */
public final class AdState {
    public static final int NOT_LOADED = 0;
    public static final int LOADED = 1;
    public static final int SHOWN = 2;
    public static final int DISMISSED = 3;

    private AdState() {
    }
}
