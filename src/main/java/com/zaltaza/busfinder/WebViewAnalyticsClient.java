/*
 * Reports each finished web view page load as an analytics event, with category "webview", action
 * "page-load" and the URL as label, through the application's shared tracker.
 */
package com.zaltaza.busfinder;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

class WebViewAnalyticsClient extends WebViewClient {
    final WebViewFragment fragment;

    WebViewAnalyticsClient(WebViewFragment webViewFragment) {
        fragment = webViewFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The base handling runs first, and the event is skipped when no tracker is available.
        super.onPageFinished(view, url);
        Tracker tracker = BusFinderApplication.getTracker();
        if (tracker != null) {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory("webview");
            builder.setAction("page-load");
            builder.setLabel(url);
            tracker.send(builder.build());
        }
    }
}
