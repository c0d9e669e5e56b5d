/*
 * Shows bundled or remote HTML in a WebView inside a toolbar activity, with a banner ad below it.
 * onCreate configures the WebView, attaches AppWebViewClient and AppChromeClient, then picks the
 * start page from a deep-link extra, saved state or a string resource, in that order.
 * AppWebViewClient tracks the page being shown in currentUrl and the last link in lastUrl, sends
 * special-scheme links to other apps, and replaces a failed page with a blank one plus a retry
 * dialog. AppChromeClient runs the location permission flow, whose answer arrives in
 * onRequestPermissionsResult through the shared geoCallback and geoOrigin fields. The lifecycle
 * methods pause and resume the WebView and cookie sync and keep resumed current for the error
 * dialog.
 */
package belvivex.michaeljackson.lyrics;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import belvivex.michaeljackson.lyrics.ads.AdPlacement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Html159682 extends AndromoActivity {
    /**
     * Fine and coarse location are requested together under request code 1, the same code
     * onRequestPermissionsResult checks for.
     */
    private static String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    WebView webView;
    int themeId = -1;
    /**
     * Address of the last page that started loading, excluding about:blank, so Retry and the
     * refresh item return to the real page after an error.
     */
    private String currentUrl;
    private int lastRequestCode = -1;
    private boolean externalIntentsEnabled = false;
    /**
     * True between onResume and onPause; the load-error dialog is only shown while this is set.
     */
    private boolean resumed;
    /**
     * Set when a page starts and cleared when it finishes, so a menu created mid-load can still
     * show the refreshing state.
     */
    private boolean pageLoading = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Held only while a location permission request is pending, then cleared once the answer is
     * passed on.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
    MenuItem refreshItem;
    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();
    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }
    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }
    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Html159682_activity_title);
    }
    @Override
    protected String getActivityTypeForAnalytics() {
        return "HTML Archive";
    }
    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }
    @Override
    protected boolean isDetailActivity() {
        return false;
    }
    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }
    final class AppWebViewClient extends WebViewClient {
        /**
         * Last link handled here or passed to the WebView; the about:blank branch of
         * handleUrlScheme replays it.
         */
        String lastUrl = "";

        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The WebView is unusable once its renderer is gone, so it is destroyed and nulled;
            // other methods check webView for null for this reason, and returning true reports the
            // crash as handled so the app keeps running.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void handleLoadError(WebView view, String url) {
            // Only a failure of the main page counts; errors for images, scripts or other
            // sub-resources are ignored because their URL differs from currentUrl.
            if (currentUrl != null && currentUrl.equals(url)) {
                // The blank page hides the WebView's error page, and onPageFinished then clears
                // the history so Back cannot return to it.
                view.loadUrl("about:blank");
                // The dialog is skipped when the activity is in the background or finishing, where
                // showing a window could fail.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Html159682.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // currentUrl is read at click time, so Retry loads whatever page was
                            // last started.
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is not recorded, so after an error currentUrl still holds the page that
            // failed.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            pageLoading = true;
            startRefreshing();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            pageLoading = false;
            if (refreshItem != null) {
                MenuItemCompat.a(refreshItem);
            }
            // Cookies are written out after each finished page.
            CookieSyncManager.getInstance().sync();
            // Once the blank error page has loaded, history is cleared so Back cannot reach the
            // blank page or the failed page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            handleLoadError(view, failingUrl);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The API 24 overload turns the request URL into a string and applies the same
            // main-page check.
            handleLoadError(view, request.getUrl().toString());
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty link is swallowed: returning true stops the load, and lastUrl
            // records the empty value.
            if (url != null && !url.equals("")) {
                return handleUrlScheme(view, Uri.parse(url));
            }
            lastUrl = url;
            return true;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlScheme(view, request.getUrl());
        }

        /**
         * lastUrl is set before the launch so the about:blank branch can replay this link; any
         * exception returns false, and a message id of 0 means the failure is silent.
         */
        private boolean launchIntentWithFallback(String action, Uri uri, int failedMessageId) {
            lastUrl = uri.toString();

            try {
                Intent i = new Intent(action, uri);
                startActivity(i);
                return true;
            }
            catch (Exception e) {
                if (failedMessageId != 0)
                    Toast.makeText(getApplicationContext(), failedMessageId, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Like launchIntentWithFallback, but IntentUtils builds the intent for the given scheme
         * and a failure always shows the no-app toast.
         */
        private boolean launchSchemeIntent(Uri uri, String scheme) {
            lastUrl = uri.toString();

            try {
                Intent intent = IntentUtils.buildIntent(uri, scheme);
                startActivity(intent);
            }
            catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }

            return true;
        }

        /**
         * Returns true when the link was dealt with here and the WebView must not load it, false
         * to let the WebView load it; branches are tried in order and the first match wins.
         */
        private boolean handleUrlScheme(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            Uri builtUri = null;
            boolean handled = false;
            String url = uri.toString();

            // A failed app-internal link only shows a toast and still counts as handled, so the
            // WebView never tries to load it.
            if (UriUtils.isAndromoUri(uri)) {
                if (!IntentUtils.handleAndromoUri(Html159682.this, uri))
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                lastUrl = uri.toString();
                handled = true;
            }
            else if ("tel".equals(scheme)) {
                launchIntentWithFallback(Intent.ACTION_DIAL, UriBuilderUtils.applyFlags(UriUtils.normalizeTelUri(uri), 5432), R.string.dialer_not_available);
                handled = true;
            }
            else if (!externalIntentsEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchSchemeIntent(UriBuilderUtils.applyFlags(uri, 5432), scheme);
                handled = true;
            }
            else if ("mailto".equals(scheme)) {
                launchIntentWithFallback(Intent.ACTION_VIEW, UriBuilderUtils.applyFlags(uri, 5418), R.string.no_email_clients_configured);
                handled = true;
            }
            else if ("geo".equals(scheme)) {
                launchIntentWithFallback(Intent.ACTION_VIEW, UriBuilderUtils.applyFlags(uri, 5418), R.string.no_app_found_to_open_map_location);
                handled = true;
            }
            else if ("market".equals(scheme)) {
                launchIntentWithFallback(Intent.ACTION_VIEW, UriBuilderUtils.applyFlags(uri, 5432), R.string.no_app_found_to_open_market_link);
                handled = true;
            }
            else if ("vnd.youtube".equals(scheme)) {
                launchIntentWithFallback(Intent.ACTION_VIEW, UriBuilderUtils.applyFlags(uri, 5383), R.string.no_app_found_to_open_url);
                handled = true;
            }
            else if (externalIntentsEnabled) {
                String urlToOpen = null;
                try {
                    if (UriUtils.isInternalUri(uri)) {
                        lastUrl = url;
                        handled = false;
                    }
                    else {
                        builtUri = UriBuilderUtils.toExternalUri(uri);
                        urlToOpen = builtUri.toString();

                        handled = true;
                        // A missing browser only shows a toast; the link still counts as handled.
                        try {
                            IntentUtils.openInBrowser(view.getContext(), urlToOpen);
                        }
                        catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }

                        lastUrl = urlToOpen;
                    }
                }
                catch (Exception e) {
                    if (UriUtils.isInternalUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    }
                    else {
                        if (builtUri != null) {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(builtUri)), Toast.LENGTH_SHORT).show();
                            lastUrl = urlToOpen;
                        }
                        else {
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                            lastUrl = url;
                        }
                    }

                    handled = true;
                }
            }
            else if ("file:///android_asset/webkit/".equals(url)) {
                handled = false;
            }
            else if ("about:blank".equalsIgnoreCase(url)) {
                // A blank page replaced a special-scheme link: handle that link again
                uri = Uri.parse(lastUrl);
                // Example: tapping tel:123 stores lastUrl "tel:123"; if the page then asks for
                // about:blank, the scheme matches the list and the dialer intent is sent again,
                // while an http lastUrl is simply reloaded in the WebView.
                boolean handle = false;
                if (uri != null) {
                    String lastScheme = uri.getScheme();
                    if ("andromo".equals(lastScheme) || "tel".equals(lastScheme) || "mailto".equals(lastScheme) || "geo".equals(lastScheme) || "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme)) {
                        handle = true;
                    }
                }
                if (handle)
                    handleUrlScheme(view, uri);
                else
                    view.loadUrl(lastUrl);
                handled = true;
            }
            else {
                // Ordinary links load in the WebView and are remembered for the about:blank
                // replay.
                lastUrl = url;
                handled = false;
            }

            return handled;
        }

        @Override
        public final void onLoadResource(WebView view, String url) {
        }
    }
    final class AppChromeClient extends WebChromeClient {
        AppChromeClient() {
        }

        @Override
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The quota is set to twice the estimated need, for example 10 MB for a 5 MB estimate.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // With both permissions already granted the origin is allowed at once; the last
                // argument false means the grant is not remembered across prompts.
                if (ContextCompat.checkSelfPermission(Html159682.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Html159682.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                    return;
                }

                // Stored so onRequestPermissionsResult can answer this prompt later; a second
                // prompt before the answer overwrites the first.
                geoCallback = callback;
                geoOrigin = origin;

                // When either permission was denied before, a rationale dialog comes first: OK
                // starts the request, while Cancel or dismissing the dialog denies the origin.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Html159682.this, "android.permission.ACCESS_FINE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(Html159682.this, "android.permission.ACCESS_COARSE_LOCATION")) {
                    String message = getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Html159682.this, locationPermissions, 1);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    geoCallback.invoke(geoOrigin, false, false);
                                    break;
                            }
                        }
                    };
                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            geoCallback.invoke(geoOrigin, false, false);
                        }
                    };

                    new AlertDialog.Builder(Html159682.this).setMessage(message).setPositiveButton(android.R.string.ok, dialogListener).setNegativeButton(android.R.string.cancel, dialogListener).setOnCancelListener(cancelListener).create().show();
                }
                else
                    ActivityCompat.requestPermissions(Html159682.this, locationPermissions, 1);
            }
            else
                callback.invoke(origin, false, false);
        }
    }
    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A theme id that is already set is kept; only the -1 default triggers a lookup.
        if (themeId == -1)
            themeId = SettingsHelper.getThemeId(this);

        setToolbarTitle(R.string.Html159682_activity_title);

        // createInstance must run before the CookieSyncManager.getInstance calls in
        // onPageFinished, onPause and onResume.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);

        // Both clients are attached before any page loads, so the start page already goes through
        // them.
        webView.setWebChromeClient(new AppChromeClient());
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new AppWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web SQL databases are stored in the app's own databases directory.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, mixed HTTP content is allowed in compatibility mode and
            // third-party cookies are accepted.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // A download is first offered to any app that handles its URL and MIME type, and if none
        // exists, the URL is opened in the browser.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimeType);
                try {
                    startActivity(i);
                }
                catch (ActivityNotFoundException e) {
                    IntentUtils.openInBrowser(webView.getContext(), url);
                }
            }
        });

        // The start page is chosen in this order: a valid deep-link page, then restored WebView
        // state, then the default content URL.
        String deepLinkStartPage = "";
        Intent receivedIntent = getIntent();
        if (receivedIntent != null)
            deepLinkStartPage = receivedIntent.getStringExtra("belvivex.michaeljackson.lyrics.NAVIGATION_PAGE");

        if (deepLinkStartPage != null && !deepLinkStartPage.equals("") && isAssetPageUrl("file:///android_asset/Html159682" + deepLinkStartPage)) {
            String url = "file:///android_asset/Html159682" + deepLinkStartPage;
            webView.loadUrl(url);
        }
        else if (savedInstanceState != null)
            webView.restoreState(savedInstanceState);
        else {
            webView.loadUrl(getString(R.string.Html159682_webview_content));
        }

        AdManager.showBannerAd(this, findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }
    /**
     * Accepts only URLs whose path lies under /android_asset/ and contains no ".." segment, so a
     * deep link cannot step out of the asset folder.
     */
    private static boolean isAssetPageUrl(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null || !path.startsWith("/android_asset/"))
            return false;
        // Backslashes are turned into slashes before splitting, so "..\" is caught as well, as in
        // "/android_asset/a/../b", which returns false.
        for (String segment : path.replace('\\', '/').split("/")) {
            if (segment.equals(".."))
                return false;
        }
        return true;
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // webView may be null after a renderer crash, so state is saved only while it exists.
        if (webView != null)
            webView.saveState(savedInstanceState);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a pending prompt is answered here; any other result goes to the
        // superclass.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            // The result is true only if the array is non-empty and every entry is granted:
            // [GRANTED, DENIED] gives false, and an empty array from an interrupted request also
            // gives false.
            boolean allGranted = false;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                    allGranted = true;
                }
            }

            geoCallback.invoke(geoOrigin, allGranted, false);
            // Clearing both fields makes sure a later result cannot be sent to a prompt that was
            // already answered.
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    protected final void startRefreshing() {
        if (refreshItem != null) {
            MenuItemCompat.b(refreshItem);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first; the activity handles Back only when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        // The menu may be created after a load has started, so the refreshing state is applied
        // here as well.
        if (pageLoading)
            startRefreshing();
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // currentUrl is loaded instead of calling reload because, after an error, the
                    // page on screen is about:blank.
                    if (currentUrl != null)
                        webView.loadUrl(currentUrl);
                    else
                        webView.reload();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // Calls a no-argument WebView method by name through reflection
    private void callWebViewMethod(String methodName) {
        // Any reflection failure is swallowed, so a missing method is simply a no-op.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();

        callWebViewMethod("onPause");
        // Cookie syncing stops while paused, and clearing resumed stops load errors from opening a
        // dialog in the background.
        CookieSyncManager.getInstance().stopSync();

        resumed = false;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();

        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        resumed = true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // A delayed ad load fills the same content banner slot again.
        AdManager.showBannerAd(this, findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }
}
