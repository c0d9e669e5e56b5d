/*
 * Reads the application-level theme id from ApplicationInfo, which is 0 when the manifest gives
 * none.
 */
package belvivex.michaeljackson.lyrics;

import android.content.Context;

public final class SettingsHelper {
    private SettingsHelper() {
    }

    /**
     * The theme resource that the manifest gives the app.
     */
    public static int getThemeId(Context context) {
        return context.getApplicationInfo().theme;
    }
}
