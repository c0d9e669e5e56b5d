// Stand-in for the ad network's banner view, since no ad SDK is to be had: a solid bar with the word
// "Ad" where the banner would show.
package belvivex.michaeljackson.lyrics.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class PlaceholderBannerView extends TextView {
    public PlaceholderBannerView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
