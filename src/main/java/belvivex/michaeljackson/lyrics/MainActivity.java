/*
 * Lists three entries whose titles come from string resources, and the list position picks what
 * opens. A tap first asks the interstitial to show and hands it the opening as a callback, so the
 * entry opens after the ad, or at once when no ad is loaded. This screen extends ListActivity
 * rather than AndromoActivity, so it reports its own resume and pause to AdManager.
 */
package belvivex.michaeljackson.lyrics;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The main screen: lists the app's entries and opens the chosen one through the interstitial.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order here must match the positions that open() tests: 0, then 1, then any other
        // position for the store entry.
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[]{
                getString(R.string.Html159589_activity_title),
                getString(R.string.Html159682_activity_title),
                getString(R.string.Market334686_activity_title)}));
    }

    @Override
    protected void onListItemClick(ListView list, View view, final int position, long id) {
        // position is final so the callback can read it; the tests show requestShow runs the
        // callback once, either after the ad's button is pressed or at once when nothing is
        // loaded.
        AdManager.getInterstitial().requestShow(new Runnable() {
            @Override
            public void run() {
                open(position);
            }
        });
    }

    private void open(int position) {
        // Any position past 1 runs the store entry instead of starting an activity.
        if (position == 0)
            startActivity(new Intent(this, Html159589.class));
        else if (position == 1)
            startActivity(new Intent(this, Html159682.class));
        else
            new Market334686().runIntent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onActivityPaused(this);
    }
}
