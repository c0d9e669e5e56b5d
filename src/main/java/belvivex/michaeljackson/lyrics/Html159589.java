/*
 * Shows bundled HTML pages in a WebView inside a toolbar activity and hands special link schemes
 * to other apps. onCreate configures the WebView and picks the first page from an intent extra,
 * saved state or a string resource. WebClient tracks page loads, replaces a failed main page with
 * about:blank and a retry dialog, and routes every navigation through handleUrlScheme.
 * ChromeClient grants database quota and turns WebView geolocation prompts into runtime permission
 * requests. The fields currentUrl, loading and resumed link the clients to the menu and lifecycle
 * callbacks, and the pending geolocation fields carry one prompt across a permission request until
 * onRequestPermissionsResult answers it.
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
import android.view.MenuInflater;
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

public class Html159589 extends AndromoActivity {

    /**
     * -1 means no theme has been resolved yet; onCreate then reads it from SettingsHelper.
     */
    int themeId = -1;
    /**
     * Passed together to requestPermissions with request code 1, so both results arrive in one
     * onRequestPermissionsResult call.
     */
    private static String[] locationPermissions = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private int lastRequestCode = -1;
    /**
     * When true, ordinary non-internal links open in the external browser instead of the WebView,
     * and sms/smsto links take that browser path too.
     */
    private boolean openExternally = false;
    WebView webView;

    /**
     * True between onPageStarted and onPageFinished; onCreateOptionsMenu reads it so a load that
     * began before the menu existed still gets startRefreshing once the refresh item is found.
     */
    private boolean loading = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Holds a geolocation prompt while the location permissions are being requested;
     * onRequestPermissionsResult answers it and then clears both fields.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    /**
     * The last main-frame URL that started loading, other than about:blank; the error dialog's
     * Retry and the refresh item reload it.
     */
    private String currentUrl;
    /**
     * True only between onResume and onPause; gates the connection error dialog.
     */
    private boolean resumed;

    /**
     * Static, so a single checker is shared by every instance of this activity.
     */
    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

    @Override
    protected boolean isParentReachable(){
        return parentChecker.isReachable(this,"material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "HTML Archive";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Html159589_activity_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (themeId == -1) {
            themeId = SettingsHelper.getThemeId(this);
        }

        // The WebView is set up after super.onCreate, which must already have inflated the layout
        // that holds webView1.
        setToolbarTitle(R.string.Html159589_activity_title);

        // CookieSyncManager needs an instance before onPageFinished, onPause and onResume call
        // getInstance on it.
        CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // DOM storage and the web database both live under the app's private data directory.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content and third-party cookie settings exist only from Lollipop on, so older
            // devices keep their defaults.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // All zoom-related settings follow zoomEnabled; on-screen zoom buttons stay hidden even
        // when pinch zoom is on.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // A download link is first offered to any app that can view its MIME type; if none exists,
        // the URL is opened in a browser instead.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(final String url, final String userAgent,
                                        final String contentDisposition, final String mimetype,
                                        final long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentUtils.openInBrowser(webView.getContext(), url);
                }
            }
        });

        String navigationPage = "";
        Intent intent = getIntent();
        if(intent != null){
            navigationPage =  intent.getStringExtra("belvivex.michaeljackson.lyrics.NAVIGATION_PAGE");
        }
        
        if(navigationPage != null && !navigationPage.equals("")){
            String navUrl = "file:///android_asset/Html159589" + navigationPage;
            webView.loadUrl(navUrl);
        } else {
            if(savedInstanceState != null){
                webView.restoreState(savedInstanceState);
            } else{
                webView.loadUrl(getString(R.string.Html159589_webview_content));
            }
        }
        //===================================================================================================
        // Show banner ad immediately
        //===================================================================================================
        AdManager.showBannerAd(this, findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // webView is null after its render process is gone, and then no page state is saved.
        if(webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * Request code 1 is the one used by both location permission requests in ChromeClient.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // If no prompt is pending, the case falls through to default and the superclass
                // handles the result.
                if(pendingGeoCallback != null && pendingGeoOrigin != null){
                    boolean granted = false;
                    // An empty result array, which happens when the request is interrupted, counts
                    // as denied; otherwise every entry must be granted.
                    if(grantResults.length > 0){
                        granted = true;
                        for(int grantResult : grantResults) {
                            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                                granted = false;
                                break;
                            }
                        }
                    }
                    // The final false tells WebView not to remember the decision, so the page's
                    // origin is asked again next time.
                    pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
                    pendingGeoCallback = null;
                    pendingGeoOrigin = null;
                    break;
                }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Handles page lifecycle, load errors and link routing. lastUrl records the last URL that was
     * routed (or the external form it was sent to) so that an about:blank navigation can replay
     * it.
     */
    final class WebClient extends WebViewClient {
        String lastUrl="";

        /**
         * Returning true keeps the app process alive after the renderer dies. webView is nulled so
         * the null checks elsewhere skip the destroyed view.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Release the WebView whose render process is gone
            if(webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Only a failure of the current main page blanks the view; failures of other URLs, such as
         * images or scripts, leave the page alone.
         */
        private void showConnectionError(final WebView view, String failingUrl){
            if(currentUrl != null && currentUrl.equals(failingUrl)) {
                // about:blank is never stored in currentUrl, so Retry still reloads the page that
                // failed.
                view.loadUrl("about:blank");
                // No dialog is shown while the activity is paused or closing, because it would
                // need a window for an activity that is not in the foreground.
                if(resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Html159589.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");

                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null)
                                view.loadUrl(currentUrl);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is skipped here so the error page never replaces the real URL that Retry
            // and refresh use.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loading = true;
            startRefreshing();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if(refreshItem != null)
                MenuItemCompat.a(refreshItem);
            CookieSyncManager.getInstance().sync();
            // Clearing history on the blank error page keeps the back key from landing on it.
            if (url.equals("about:blank")) view.clearHistory();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showConnectionError(view, failingUrl);
        }

        /**
         * The newer error overload is routed to the same check, using the request's URL as the
         * failing URL.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showConnectionError(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Null or empty URLs are swallowed: returning true stops the WebView from loading them.
         */
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if ((url == null) || (url.equals(""))) {
                lastUrl=url;
                return true;
            }
            return handleUrlScheme(view, Uri.parse(url));
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlScheme(view, request.getUrl());
        }

        /**
         * Returns true if an activity started for action and uri. On any exception it shows the
         * given string resource as a toast, unless error is 0, and returns false. lastUrl is
         * updated either way.
         */
        private boolean launchIntentWithFallback(String action, Uri uri, int error){
            lastUrl = uri.toString();
            try {
                Intent i = new Intent(action, uri);
                startActivity(i);
                return true;
            } catch (Exception e) {
                if (error != 0)
                    Toast.makeText(getApplicationContext(),error,Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Like launchIntentWithFallback, but the intent comes from IntentUtils.buildIntent for the
         * scheme, and a failure always shows the "no app found" toast.
         */
        private boolean startExternalIntent(Uri uri, String scheme){
            lastUrl = uri.toString();
            try {
                Intent i = IntentUtils.buildIntent(uri, scheme);
                startActivity(i);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Decides where a link goes; returning true means the WebView does not load it. Special
         * app URIs and the tel, sms/smsto, mailto, geo, market and vnd.youtube schemes go to other
         * apps. With openExternally set, other non-internal links go to the browser. Anything else
         * falls through and is loaded in the WebView.
         */
        private boolean handleUrlScheme(WebView view, Uri uri){
            String scheme=uri.getScheme();
            String urlString = uri.toString();
            boolean handled = false;

            // Special app URIs count as handled even when opening fails; the user then sees a
            // toast naming the URI.
            if(UriUtils.isAndromoUri(uri)) {
                if(!IntentUtils.handleAndromoUri(Html159589.this, uri) )
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),Toast.LENGTH_SHORT).show();
                lastUrl=uri.toString();
                handled = true;
            } else {
                if ("tel".equals(scheme)) {
                    // tel links open the dialer rather than calling, after the number is
                    // normalized.
                    launchIntentWithFallback(Intent.ACTION_DIAL, UriBuilderUtils.applyFlags(UriUtils.normalizeTelUri(uri), 5432), R.string.dialer_not_available);
                    handled = true;
                } else if (!openExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                    startExternalIntent(UriBuilderUtils.applyFlags(uri, 5432), scheme);
                    handled = true;
                } else if ("mailto".equals(scheme)) {
                    launchIntentWithFallback(Intent.ACTION_VIEW, UriBuilderUtils.applyFlags(uri, 5418), R.string.no_email_clients_configured);
                    handled = true;
                } else if ("geo".equals(scheme)) {
                    launchIntentWithFallback(Intent.ACTION_VIEW, UriBuilderUtils.applyFlags(uri, 5418), R.string.no_app_found_to_open_map_location);
                    handled = true;
                } else if ("market".equals(scheme)) {
                    launchIntentWithFallback(Intent.ACTION_VIEW, UriBuilderUtils.applyFlags(uri, 5432), R.string.no_app_found_to_open_market_link);
                    handled = true;
                } else if ("vnd.youtube".equals(scheme)) {
                    launchIntentWithFallback(Intent.ACTION_VIEW, UriBuilderUtils.applyFlags(uri, 5383), R.string.no_app_found_to_open_url);
                    handled = true;
                } else {
                    // With openExternally false nothing happens here, handled stays false, and the
                    // URL is loaded in the WebView below.
                    if (openExternally) {
                        Uri fallbackUrl = null;
                        String fallbackUrlStr = null;
                        try {
                            // Internal URIs stay in the WebView even when external opening is on.
                            if (UriUtils.isInternalUri(uri)) {
                                lastUrl = urlString;
                                return false;
                            }
                            fallbackUrl = UriBuilderUtils.toExternalUri(uri);
                            fallbackUrlStr = fallbackUrl.toString();
                            try {
                                IntentUtils.openInBrowser(view.getContext(), fallbackUrlStr);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,Toast.LENGTH_SHORT).show();
                            }
                            lastUrl = fallbackUrlStr;
                            handled = true;
                        } catch (Exception e) {
                            if (UriUtils.isInternalUri(uri)) {
                                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),Toast.LENGTH_SHORT).show();
                                lastUrl = urlString;
                                handled = true;
                            } else if(fallbackUrl != null){
                                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(fallbackUrl)),Toast.LENGTH_SHORT).show();
                                lastUrl = fallbackUrlStr;
                                handled = true;
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),Toast.LENGTH_SHORT).show();
                                lastUrl = urlString;
                                handled = true;
                            }
                        }
                    }
                }
            }

            if(!handled) {
                // This exact asset URL is always left to the WebView.
                if ("file:///android_asset/webkit/".equals(urlString)) {
                    return false;
                } else if("about:blank".equalsIgnoreCase(urlString)) {
                    Uri lastUri = Uri.parse(lastUrl);
                    if(lastUri != null){
                        String lastScheme = lastUri.getScheme();
                        handled =("andromo".equals(lastScheme)
                                || "tel".equals(lastScheme)
                                || "mailto".equals(lastScheme)
                                || "geo".equals(lastScheme)
                                || "market".equals(lastScheme)
                                || "vnd.youtube".equals(lastScheme)
                                    || "sms".equals(lastScheme)
                                || "smsto".equals(lastScheme)
                        );
                    }
                    if(handled){
                        handleUrlScheme(view, lastUri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                    handled = true;
                } else {
                    // Not a known scheme, pass to webview
                    lastUrl = urlString;
                }
            }
            return handled;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }
    }

    /**
     * Supplies web database quota and the geolocation permission flow.
     */
    final class ChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
                                      long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size, so an estimate of 5 MB yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // With geolocationEnabled false, every prompt is denied at once.
            if(geolocationEnabled) {
                if(ContextCompat.checkSelfPermission(Html159589.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(Html159589.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                    callback.invoke(origin, true, false);
                } else {
                    // The prompt is parked here so that onRequestPermissionsResult or the
                    // rationale dialog can answer it later.
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;
                    // If the user denied before, a rationale dialog explains the request first. OK
                    // asks for the permissions, while Cancel or dismissing the dialog denies the
                    // prompt.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Html159589.this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(Html159589.this,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        String msg = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener dialogClickListener =new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Html159589.this, locationPermissions, 1);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener cancelClickListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(Html159589.this);
                        AlertDialog dialog = builder
                                .setMessage(msg)
                                .setPositiveButton(android.R.string.ok, dialogClickListener)
                                .setNegativeButton(android.R.string.cancel, dialogClickListener)
                                .setOnCancelListener(cancelClickListener)
                                .create();
                        dialog.show();
                    } else {
                        // No rationale is needed, so the system permission dialog is shown
                        // directly; the answer arrives in onRequestPermissionsResult with code 1.
                        ActivityCompat.requestPermissions(Html159589.this, locationPermissions, 1);
                    }
                }
            } else {
                callback.invoke(origin, false, false);
            }
        }
    }

    //===================================================================================================
    // Menu handling
    //===================================================================================================
    MenuItem refreshItem;

    /**
     * Does nothing until onCreateOptionsMenu has found the refresh item.
     */
    protected final void startRefreshing(){
        if(this.refreshItem != null)
            MenuItemCompat.b(this.refreshItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and only leaves the activity when there
        // is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {

        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        // The item is kept so page load callbacks can update it; if a load is already running, it
        // is updated at once.
        this.refreshItem = menu.findItem(R.id.refresh);
        if (this.loading)
            startRefreshing();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // Loading currentUrl rather than calling reload means that after an error,
                    // refresh reloads the failed page instead of the blank page now showing.
                    if(currentUrl != null) {
                        webView.loadUrl(currentUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView and stops cookie syncing; resumed is cleared last so no error dialog
        // is shown from now on.
        callWebViewMethod("onPause");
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
        // Resumes the WebView and cookie syncing before setting resumed, which allows error
        // dialogs again.
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    /**
     * Calls a public no-argument WebView method by name through reflection and ignores the call if
     * the method is missing or fails. It does nothing after webView has been released.
     */
    private void callWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method method=WebView.class.getMethod(name);
                method.invoke(webView);
            }
            catch (NoSuchMethodException e) {
                // No such method
            }
            catch (IllegalAccessException e) {
                // Illegal Access
            }
            catch (InvocationTargetException e) {
                // Invocation Target Exception
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //===================================================================================================
    // Show delayed banner ad
    //===================================================================================================
    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Shows the content banner again once the superclass's delayed ad load callback has run.
        AdManager.showBannerAd(this, findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
    }
}
