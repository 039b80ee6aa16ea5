/*
 * Shows a bundled HTML legend page in a WebView built in code rather than inflated, with pinch
 * zoom and a wide viewport so the page opens fitted to the screen. It also replaces the host
 * activity's action bar title with an orange logo image.
 */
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

public class MelwayLegendFragment extends android.support.v4.app.Fragment {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        webView = new WebView(getActivity());
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // setDisplayZoomControls exists only from Honeycomb, so the on-screen zoom buttons are
        // hidden there while pinch zoom stays on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }

        // The cast requires the host to be an AppCompatActivity with a support action bar.
        ActionBar bar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        ImageView logo = new ImageView(getActivity());
        logo.setImageResource(R.drawable.mel_ima_logo_balloons_orange);
        bar.setTitle("");
        bar.setCustomView(logo, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        bar.setDisplayShowCustomEnabled(true);

        webView.loadUrl("file:///android_asset/legend/legend.html");
        return webView;
    }
}
