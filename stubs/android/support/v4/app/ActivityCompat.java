// Stand-in for the support library's ActivityCompat: only the members the app calls, done by the
// Android framework itself.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * Unlike the support library, which returns false below API 23, this stub always calls the
     * framework method.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
