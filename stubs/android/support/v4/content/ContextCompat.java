// Stand-in for the support library's ContextCompat: only the member the app calls, done by the
// Android framework itself.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    /**
     * Uses the framework call, so it needs API 23, unlike the support method, which also works on
     * older versions.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
