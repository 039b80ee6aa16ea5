package com.zaltaza.busfinder;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class MelwayLegendFragment extends android.support.v4.app.l_2 {

    private WebView webView;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        webView = new WebView(c());
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();
        // Pinch zoom stays available while the on-screen zoom buttons are hidden. Overview mode
        // with a wide viewport starts the page fitted to the width.
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // setDisplayZoomControls exists only from Honeycomb on, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }

        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        ActionBar bar = ((AppCompatActivity)c()).k();
        ImageView logo = new ImageView(c());
        logo.setImageResource(R.drawable.mel_ima_logo_balloons_orange);
        bar.b("");
        bar.a(logo, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        bar.d(true);

        // The legend page is loaded from the app's bundled assets.
        webView.loadUrl("file:///android_asset/legend/legend.html");
        return webView;
    }
}
