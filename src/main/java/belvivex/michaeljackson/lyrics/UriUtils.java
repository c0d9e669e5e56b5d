/*
 * Classifies and reformats link URIs: the scheme a link uses, a cleaned phone number, and readable
 * forms of an address for display.
 */
package belvivex.michaeljackson.lyrics;

import android.net.Uri;

public final class UriUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private UriUtils() {
    }

    /**
     * Links of the andromo scheme open a screen of this app.
     */
    public static boolean isAndromoUri(Uri uri) {
        // A URI with no scheme gives false, because the constant is the receiver of equals.
        return "andromo".equals(uri.getScheme());
    }

    /**
     * The tel: URI with the number's spaces, dashes, dots and brackets dropped.
     */
    public static Uri normalizeTelUri(Uri uri) {
        // The character class removes whitespace, -, ., (, ), [ and ], so tel:+1 (555) 010-0000
        // becomes tel:+15550100000, which LinkTest checks.
        return Uri.fromParts("tel", uri.getSchemeSpecificPart().replaceAll("[\\s\\-.()\\[\\]]", ""), null);
    }

    /**
     * The link as a person reads it, with its escapes decoded.
     */
    public static String toDisplayString(Uri uri) {
        return Uri.decode(uri.toString());
    }

    /**
     * A bundled page is shown by its path inside the app's assets.
     */
    public static String formatForDisplay(String url) {
        return url.startsWith(ASSET_PREFIX) ? url.substring(ASSET_PREFIX.length()) : url;
    }

    /**
     * Pages that the WebView itself shows: the app's own files and blank pages.
     */
    public static boolean isInternalUri(Uri uri) {
        // The scheme comparison is case-sensitive, and a URI with no scheme is not internal.
        return "file".equals(uri.getScheme()) || "about".equals(uri.getScheme());
    }
}
