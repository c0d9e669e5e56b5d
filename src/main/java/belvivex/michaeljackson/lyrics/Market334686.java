/*
 * Opens the store page named by a string resource, with the store chosen by build type: Amazon, a
 * custom store, or Google Play with a web fallback.
 */
package belvivex.michaeljackson.lyrics;

import android.content.Context;
import android.widget.Toast;

public class Market334686 {
    public void runIntent(Context context) {
        String subLink = context.getApplicationContext().getResources().getString(R.string.Market334686_sublink);
        if (IntentUtils.isAmazonBuild()) {
            String amazonId = IntentUtils.getAmazonAppId(subLink);
            // An empty Amazon id cannot form a link, so only a toast is shown.
            if (amazonId.length() > 0)
                IntentUtils.openWithFallback(context, "amzn://apps/" + amazonId, "http://www.amazon.com/gp/mas/dl/" + amazonId);
            else
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
        }
        else if (IntentUtils.isCustomStoreBuild()) {
            String url = IntentUtils.getCustomStoreUrl(context, subLink);
            // A null or empty custom store URL means nothing is opened and no message is shown.
            if (url != null && !url.equals(""))
                IntentUtils.openWithFallback(context, url, url);
        }
        else {
            String primaryUrl = "market://" + subLink;
            String fallbackUrl;

            if (!subLink.startsWith("details?") && !subLink.startsWith("developer?"))
                fallbackUrl = subLink.startsWith("dev?") ? "https://play.google.com/store/apps/" + subLink : "http://play.google.com/store/" + subLink;
            else
                fallbackUrl = "http://play.google.com/store/apps/" + subLink;

            IntentUtils.openWithFallback(context, primaryUrl, fallbackUrl);
        }
    }
}
