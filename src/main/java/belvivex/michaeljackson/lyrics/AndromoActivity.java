/*
 * Template for content screens: subclasses supply the layout, the parent class names and the flags
 * through the abstract methods. onCreate applies the layout before it configures the action bar.
 * Up resolves the first parent class name that is an activity of this app, restarts that screen
 * with CLEAR_TOP and finishes this one. Resume and pause go to AdManager, so the interstitial and
 * the banner refresh follow whichever screen is in front.
 */
package belvivex.michaeljackson.lyrics;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Base of the app's content screens: sets the screen's layout, shows its title in the action bar,
 * takes Up to the parent screen and tells the ads which screen is in front.
 */
public abstract class AndromoActivity extends Activity {

    protected abstract boolean isParentReachable();

    public abstract String[] getParentClassNamesArray();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract void setContentView();

    protected abstract boolean isToolbarEnabled();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract boolean isDetailActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        ActionBar actionBar = getActionBar();
        // No Up arrow is shown without an action bar or with the toolbar disabled; otherwise the
        // arrow appears only when isParentReachable says so.
        if (actionBar != null && isToolbarEnabled())
            actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
    }

    protected void setToolbarTitle(int titleId) {
        setTitle(titleId);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.onActivityResumed(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdManager.onActivityPaused(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same conditions as the arrow in onCreate, so Up is handled only when it could have
        // been shown; every other item goes to the framework.
        if (item.getItemId() == android.R.id.home && isToolbarEnabled() && isParentReachable()) {
            // The target is the first name in getParentClassNamesArray that the package manager
            // knows as an activity of this app.
            Intent intent = new Intent().setClassName(this, ParentChecker.findParent(this));
            // CLEAR_TOP brings back an existing parent instance and drops the screens above it,
            // and finish() removes this screen, so Up does not stack a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when the ad state changes while this screen is in front.
     */
    public void onDelayedAdLoad() {
    }

    public static class ParentChecker {
        /**
         * Whether a class named by the screen's parent class names is an activity of this app.
         */
        public boolean isReachable(AndromoActivity activity, String style) {
            // True as soon as findParent finds any listed class; the style argument does not enter
            // the result.
            return findParent(activity) != null;
        }

        /**
         * Walks the names in array order and returns the first one that isAppActivity accepts;
         * gives null when none does, an empty array included.
         */
        static String findParent(AndromoActivity activity) {
            for (String className : activity.getParentClassNamesArray()) {
                if (IntentUtils.isAppActivity(activity, className))
                    return className;
            }
            return null;
        }
    }
}
