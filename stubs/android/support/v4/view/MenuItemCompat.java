// Stand-in for the support library's MenuItemCompat in the short forms the web screens call: b shows
// on a menu item that a page is loading, a ends that. Done on the framework's MenuItem.
package android.support.v4.view;

import android.view.MenuItem;

public class MenuItemCompat {
    public static void a(MenuItem item) {
        item.setIcon(null);
    }

    public static void b(MenuItem item) {
        item.setIcon(android.R.drawable.ic_popup_sync);
    }
}
