/*
 * Ties an interstitial ad to an action that must run exactly once, whether or not the ad appears.
 * requestShow stores the action and runs it at once when the ad is not loaded or no ad takes the
 * screen. Otherwise, subclasses report the outcome through onAdDismissed or onAdError, which run
 * the action later. Subclasses supply the state, loading and showing, and every path here notifies
 * AdManager of the state change. The static fields are shared by all instances and are updated by
 * AudioServiceReceiver.
 */
package belvivex.michaeljackson.lyrics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
    static Context context;
    static AudioServiceReceiver audioReceiver;
    static boolean awaitingItem;
    static AudioItem currentItem;
    static android.support.v4.content.LocalBroadcastManager broadcastManager;
    boolean ready = true;
    private Runnable pendingAction;

    /**
     * Returns whether an ad was shown; for example, with state NOT_LOADED the action runs right
     * away and the result is false.
     */
    public final boolean requestShow(Runnable actionToInvoke) {
        pendingAction = actionToInvoke;
        if (getState() == AdState.NOT_LOADED) {
            runPendingAction();
            AdManager.notifyAdStateChanged();
            return false;
        }
        boolean didShow = tryShow();

        // A state still LOADED after tryShow means no ad took the screen, so the action runs now
        // instead of waiting for a dismiss callback.
        if (!didShow || getState() == AdState.LOADED) {
            runPendingAction();
            AdManager.notifyAdStateChanged();
        }

        return didShow;
    }
    /**
     * The action is cleared after it runs, so a later dismiss or error callback cannot run it a
     * second time.
     */
    private void runPendingAction() {
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }
    protected final void onAdDismissed() {
        // The deferred action runs once the shown ad reaches DISMISSED, or while the state still
        // reads SHOWN.
        if (getState() == AdState.DISMISSED || getState() == AdState.SHOWN)
            runPendingAction();
        AdManager.notifyAdStateChanged();
    }
    protected final void onAdError() {
        // An error runs the action only if an ad was showing; errors in other states only notify
        // AdManager.
        if (getState() == AdState.SHOWN)
            runPendingAction();
        AdManager.notifyAdStateChanged();
    }
    protected abstract boolean isLoaded();
    protected abstract boolean showIn(Activity activity);
    public String getAdUnitId() {
        return "developer_forgot_about_this_one";
    }
    protected void onActivityAttached(Activity activity) {

    }
    protected void onActivityDetached(Activity activity) {

    }
    protected void onResumed() {

    }
    protected abstract int getState();
    protected abstract boolean canShow();
    protected abstract boolean tryShow();
    protected abstract void load();
    public static class AudioServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "".equals(intent.getAction())) {
                String stateString = intent.getStringExtra("");
                // valueOf throws for a null state name or one that matches no PlaybackState
                // constant.
                switch (AudioService.PlaybackState.valueOf(stateString)) {
                    case Playing:
                        break;
                    case Stopped:
                        break;
                    case Preparing:
                        break;
                    case Paused:
                        // Only Paused has an effect: the item from the intent is cached, but only
                        // when awaitingItem is set, and the flag is then cleared so later pauses
                        // leave currentItem alone.
                        if (awaitingItem) {
                            currentItem = intent.getParcelableExtra("");
                            awaitingItem = false;
                        }
                        break;
                }
            }
        }
    }
}
