/*
 * An enum with a single constant, CONTENT, passed to AdManager.showBannerAd.
 */
package belvivex.michaeljackson.lyrics.ads;

/**
 * Where on a screen a banner ad is placed.
 */
public enum AdPlacement {
    CONTENT
}
