/*
 * Creates a fresh WebView on each onCreateView and loads the URL argument. With the FIX_ZOOM
 * argument set, the page is fitted to the screen width, pinch zoom is enabled, scrollbars are
 * disabled and the on-screen zoom buttons are hidden. A WebViewAnalyticsClient is also attached in
 * that case.
 */
package com.zaltaza.busfinder;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewFragment extends android.support.v4.app.Fragment {
	private WebView webView;
    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    	webView = new WebView(getActivity());
		// A missing flag reads as false, giving a plain WebView.
		if (getArguments().getBoolean(FIX_ZOOM)) {
				webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			webView.setVerticalScrollBarEnabled(false);
			webView.setHorizontalScrollBarEnabled(false);
			WebSettings webSettings = webView.getSettings();
			webSettings.setBuiltInZoomControls(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setUseWideViewPort(true);
			// setDisplayZoomControls exists only from API 11, so older devices keep the default
			// zoom buttons.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				webSettings.setDisplayZoomControls(false);
			webView.setWebViewClient(new WebViewAnalyticsClient(this));
		}
    	String url= getArguments().getString(URL);
    	webView.loadUrl(url);
    	
    	return webView;
    };
    
    public static final String FIX_ZOOM = "WebViewFragment.FixZoom";
    public static final String URL = "WebViewFragment.URL";
}
