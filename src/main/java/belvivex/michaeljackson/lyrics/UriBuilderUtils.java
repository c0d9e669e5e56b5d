/*
 * Adjusts a URI before a link is handed to another app.
 */
package belvivex.michaeljackson.lyrics;

import android.net.Uri;

public final class UriBuilderUtils {
    private UriBuilderUtils() {
    }

    /**
     * The URI that a link's intent is sent with: the page's own URI, whatever the flags.
     */
    public static Uri applyFlags(Uri uri, int flags) {
        return uri;
    }

    /**
     * The address that a browser can open; one without a scheme is taken as a web address.
     */
    public static Uri toExternalUri(Uri uri) {
        return uri.getScheme() == null ? Uri.parse("http://" + uri) : uri;
    }
}
