// Stand-in for the ad network's interstitial, since no ad SDK is to be had: it loads at once and
// shows a plain placeholder dialog in the screen in front; closing the dialog dismisses the ad.
package belvivex.michaeljackson.lyrics.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import belvivex.michaeljackson.lyrics.AdState;
import belvivex.michaeljackson.lyrics.InterstitialHelperBase;

public class PlaceholderInterstitial extends InterstitialHelperBase {
    private int state = AdState.NOT_LOADED;
    private Activity activity;

    @Override
    protected void load() {
        state = AdState.LOADED;
    }

    @Override
    protected boolean isLoaded() {
        return state == AdState.LOADED;
    }

    @Override
    protected int getState() {
        return state;
    }

    @Override
    protected boolean canShow() {
        return isLoaded() && activity != null && !activity.isFinishing();
    }

    @Override
    protected boolean tryShow() {
        return canShow() && showIn(activity);
    }

    @Override
    protected boolean showIn(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage("Advertisement")
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        state = AdState.DISMISSED;
                        onAdDismissed();
                        load();
                    }
                })
                .show();
        state = AdState.SHOWN;
        return true;
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onActivityDetached(Activity activity) {
        if (this.activity == activity)
            this.activity = null;
    }
}
