/*
 * Builds and starts intents for links: browser views, sms links, andromo links that open a screen
 * of this app, and store links with a fallback. isAppActivity asks the package manager whether a
 * class is declared as an activity of this package; handleAndromoUri and the parent lookup in
 * AndromoActivity both rely on it. The store helpers return empty strings, never null, when there
 * is nothing to use.
 */
package belvivex.michaeljackson.lyrics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static void openInBrowser(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no app views the address, and
        // openWithFallback depends on that exception.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The intent for an sms: or smsto: link: smsto: writes to the number, sms: views it.
     */
    public static Intent buildIntent(Uri uri, String scheme) {
        // Any scheme other than exactly smsto, null included, gives ACTION_VIEW; the comparison is
        // case-sensitive, so SMSTO views the number.
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }

    /**
     * Opens andromo://ScreenClass/page as that screen of this app showing /page. False when the
     * app has no such screen.
     */
    public static boolean handleAndromoUri(Activity activity, Uri uri) {
        // An opaque link such as andromo:Html159682 has no host, so it is refused before any class
        // name is built.
        if (uri.getHost() == null)
            return false;
        String className = activity.getPackageName() + "." + uri.getHost();
        if (!isAppActivity(activity, className))
            return false;
        Intent intent = new Intent().setClassName(activity, className);
        String page = uri.getPath();
        // A path of just / or none adds no extra, so the screen opens on its start page;
        // /page.html is passed with its leading slash.
        if (page != null && page.length() > 1)
            intent.putExtra("belvivex.michaeljackson.lyrics.NAVIGATION_PAGE", page);
        activity.startActivity(intent);
        return true;
    }

    static boolean isAppActivity(Context context, String className) {
        try {
            // Flags of 0 are enough because only existence matters; a class that is not declared
            // throws NameNotFoundException, which becomes false.
            context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), className), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * This build is for Google Play.
     */
    public static boolean isAmazonBuild() {
        return false;
    }

    public static boolean isCustomStoreBuild() {
        return false;
    }

    /**
     * The app id in a sublink such as details?id=package, empty when it has none.
     */
    public static String getAmazonAppId(String subLink) {
        String id = Uri.parse("market://" + subLink).getQueryParameter("id");
        return id == null ? "" : id;
    }

    /**
     * The custom store's address for the sublink, empty when the build sets no store address.
     */
    public static String getCustomStoreUrl(Context context, String subLink) {
        String storeUrl = context.getString(R.string.custom_store_url);
        // The sublink is appended as it is, with no separator added between the two parts.
        return storeUrl.isEmpty() ? "" : storeUrl + subLink;
    }

    /**
     * Views the primary address, or the fallback when no app takes the primary one.
     */
    public static void openWithFallback(Context context, String primaryUrl, String fallbackUrl) {
        // Only a missing handler switches to the fallback; if the fallback has no handler either,
        // its exception reaches the caller.
        try {
            openInBrowser(context, primaryUrl);
        } catch (ActivityNotFoundException e) {
            openInBrowser(context, fallbackUrl);
        }
    }
}
