/*
 * Opens GenericDetailActivity with intents naming the fragment it should host, then inspects that
 * fragment's WebView through its shadow. The checks are the URL it last loaded, the action bar's
 * title or custom view, and the tracker hit sent when a page finishes. One screen is reached by a
 * click in the settings list, so the intent the settings build is the one under test.
 */
package com.zaltaza.busfinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J33, J34: the screens GenericDetailActivity hosts, named by its FragmentClass extra. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
	GenericDetailActivity activity;

	/**
	 * Adds the activity class, the fragment's class name and the tag "detail" to the given extras,
	 * so the hosted fragment can be found by that tag; the activity is kept in the field for later
	 * assertions.
	 */
	Fragment open(Class<? extends Fragment> fragment, Intent extras) {
		Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), GenericDetailActivity.class)
				.putExtra(GenericDetailActivity.FRAGMENT_CLASS, fragment.getName()).putExtra(GenericDetailActivity.FRAGMENT_TAG, "detail");
		activity = Robolectric.buildActivity(GenericDetailActivity.class, intent).setup().get();
		return activity.getSupportFragmentManager().findFragmentByTag("detail");
	}

	// J34: the web view loads its URL; with FixZoom each finished page is reported
	@Test
	public void webViewLoadsItsUrlAndReportsThePage() {
		// Only the URL as recorded and as reported is checked.
		String url = "http://127.0.0.1:18089/disruptions/201001";
		WebView web = (WebView) open(WebViewFragment.class, new Intent().putExtra(GenericDetailActivity.TITLE, "Disruption")
				.putExtra(WebViewFragment.URL, url).putExtra(WebViewFragment.FIX_ZOOM, true)).getView();
		assertEquals("Disruption", activity.getSupportActionBar().getTitle());
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// The shadow WebView loads no page, so the finished callback is invoked by hand through
		// the client the fragment installed.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		List<Map<String, String>> hits = BusFinderApplication.getTracker().getSentHits();
		// Taken from the end, since start-up may already have sent other hits.
		Map<String, String> hit = hits.get(hits.size() - 1);
		assertEquals("webview", hit.get("&ec"));
		assertEquals("page-load", hit.get("&ea"));
		assertEquals(url, hit.get("&el"));
	}

	// J33: the Melway legend, opened from the settings, from the assets, with the Melway logo in place of the title
	@Test
	public void melwayLegend() throws Exception {
		BusFinderPreferenceActivity settings = Robolectric.setupActivity(BusFinderPreferenceActivity.class);
		ListView prefs = settings.getListView();
		// Finds the row by key and clicks it through the ListView, so the preference's own intent
		// handling runs rather than a listener called by hand.
		for (int i = 0; i < prefs.getAdapter().getCount(); i++)
			if ("pref_melway_legend".equals(((Preference) prefs.getAdapter().getItem(i)).getKey()))
				prefs.performItemClick(prefs.getAdapter().getView(i, null, prefs), i, i);
		// Builds the detail screen from the intent the settings actually started, which checks the
		// extras they put in it.
		activity = Robolectric.buildActivity(GenericDetailActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		// Found by container id, not by tag, because this intent comes from the settings rather
		// than from open().
		WebView web = (WebView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
		assertEquals("file:///android_asset/legend/legend.html", shadowOf(web).getLastLoadedUrl());
		// Opening the asset confirms the file exists, which the shadow WebView never reads.
		RuntimeEnvironment.getApplication().getAssets().open("legend/legend.html").close();
		// An empty title, with the logo shown as the action bar's custom view instead.
		assertEquals("", activity.getSupportActionBar().getTitle());
		ImageView logo = (ImageView) activity.getSupportActionBar().getCustomView();
		assertEquals(R.drawable.mel_ima_logo_balloons_orange, shadowOf(logo.getDrawable()).getCreatedFromResId());
	}
}
