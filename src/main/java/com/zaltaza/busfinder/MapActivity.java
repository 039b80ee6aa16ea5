/*
 * Hosts the bus-stop map screen and coordinates its map fragment, a bottom sliding drawer that
 * shows the selected stop's summary, a side drawer with favourites, and the action-bar search.
 * Stop selection flows from search suggestions, dialogs, intents or favourites into the map
 * fragment, and showStop fills the drawer header from the stop's services, the cached disruptions
 * and its zone. Favourites are loaded from the database in onCreate and kept in the shared
 * favourites list, which addFavourite and removeFavourite update together with the database,
 * geofences, shortcuts and the favourites fragment. A Play services location client connects in
 * onCreate and onStart and registers geofences for premium users once connected. onResume handles
 * any pending launch intent, shows a one-time update dialog and refetches disruptions when they
 * are older than thirty minutes.
 */
package com.zaltaza.busfinder;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;
import com.zaltaza.busfinder.gcm.MyGcmListenerService;
import com.zaltaza.busfinder.gcm.RegistrationIntentService;
import com.zaltaza.busfinder.iab.IabActivity;
import com.zaltaza.busfinder.iab.PurchaseStore;
import com.zaltaza.busfinder.ptv.models.DtoStopOutlet;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;
import com.zaltaza.busfinder.ptv.v3.model.V3Disruptions;
import com.zaltaza.busfinder.service.GeofenceIntentService;
import com.zaltaza.busfinder.service.ShortcutHelper;
import com.zaltaza.busfinder.views.SlidingDrawer;
import com.zaltaza.busfinder.widgetprovider.FavouriteWidgetProvider;
import com.zaltaza.busfinderapi.models.DisruptionNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api.PtvApi;
import format.CoordinateFormatter;
import routes.CollectionUtils;
import routes.EmptyUtils;
import routes.SpanUtils;
import util.StringUtils;

public class MapActivity extends AppCompatActivity
		implements
		RouteSearchDialogFragment.SelectionListener,
		SlidingDrawer.OnDrawerOpenListener,
		SlidingDrawer.OnDrawerCloseListener,
		SlidingDrawer.OnDrawerScrollListener,
		DrawerLayout.DrawerListener,
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	private static final String TAG = "MapActivity";

	/**
	 * Fixed at construction from the running platform; it selects visibility toggling instead of
	 * view translation on old releases, where property animation is unavailable.
	 */
	private final boolean preHoneycomb = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
	/**
	 * Both purchase flags are read once in onCreate by loadIabState and combined by isPremium,
	 * which gates geofences and the show-favourite intent.
	 */
	private boolean hasDonated;
	private boolean hasUpgraded;
	private BusFinderDBAdapter dbAdapter;
	/**
	 * Shared, mutable list of the stored favourites; new favourites are inserted at index 0 and
	 * the same list object is handed to the favourites fragment and shortcut helper.
	 */
	List<FavouriteStop> favourites;
	/**
	 * Version code stored in preferences at the last acknowledged launch, 0 if never stored;
	 * onResume compares it with versionCode to decide whether to show the update dialog.
	 */
	int lastVersionCode;
	int versionCode;
	private String versionName;
	/**
	 * Whether the stop list background is drawn fully opaque; onResume recomputes it from
	 * preferences on every resume.
	 */
	private boolean opaqueStopList = preHoneycomb;
	// Currently selected stop (full details), to be saved during orientation change
	String selectedStopId;
	int selectedStopMode;
	private DrawerLayout drawerLayout;
	/**
	 * Distance in pixels the bottom drawer keeps from the top; the bottom panel's translation and
	 * the side drawer's top margin are both derived from it.
	 */
	int topOffset;
	private int headerColor;
	SlidingDrawer bottomDrawer;
	private View mapView;
	private View bottomPanel;
	/**
	 * Intent still waiting to be handled; onCreate and onNewIntent set it and onResume consumes it
	 * once and clears it, so a stop is shown only after the fragments exist.
	 */
	private Intent launchIntent;
	Dialog updateDialog;
	SearchView searchView;
	/**
	 * Last text sent to the stop search, so an identical query does not trigger a second request.
	 */
	private String lastQuery;
	/**
	 * Wall-clock milliseconds of the last disruption fetch; together with a null disruptions field
	 * it drives the thirty-minute refresh in onResume.
	 */
	long disruptionsFetchedAt;
	com.androidquery.AQuery summaryHelper;
	private ViewGroup stopListContainer;
	private int statusBarHeight;
	private GoogleApiClient locationClient;
	/**
	 * Lazily built, tinted warning drawable reused by every showStop call that finds a disruption.
	 */
	private Drawable warningIcon;
	V3Disruptions disruptions;

	/**
	 * Feeds search suggestions from a cursor whose rows are matched to stops by position, so row n
	 * of the cursor must correspond to element n of the stops list.
	 */
	class StopSuggestionAdapter extends CursorAdapter {
		List<IStop> stops;

		StopSuggestionAdapter(Context context, Cursor cursor, List<IStop> stops) {
			super(context, cursor, 0);
			this.stops = stops;
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// The cursor only supplies the row index; all displayed data comes from the parallel
			// stops list.
			IStop stop = this.stops.get(cursor.getPosition());
			SpanUtils.setStopText(view, stop.getName(), stop.getDetails());
			View itView = view.findViewById(R.id.isTrain);
			// The train badge appears only for stops whose mode is 4 and is hidden for every other
			// mode.
			itView.setVisibility(stop.getMode() == 4 ? View.VISIBLE : View.GONE);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return LayoutInflater.from(context).inflate(R.layout.list_item_stop, parent,
					false);
		}

	}

	/**
	 * Slides the bottom panel in as the search field expands and out as it collapses, but only
	 * while the stop drawer is closed, because an open drawer already keeps the panel visible.
	 */
	class SearchMenuCallback implements MenuItemCompat.OnActionExpandListener {

		@Override
		public boolean onMenuItemActionCollapse(MenuItem item) {
			if (!bottomDrawer.isOpened()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// The animator drives the setScrimPosition setter on this callback by
					// reflection, from fully shown back to hidden over 300 ms.
					ObjectAnimator animator = ObjectAnimator.ofFloat(this, "scrimPosition", 1.0f, 0.0f);
					animator.setDuration(300L);
					animator.start();
				} else {
					bottomPanel.setVisibility(View.GONE);
				}
			}
			// Returning true lets the collapse go ahead.
			return true;
		}

		@Override
		public boolean onMenuItemActionExpand(MenuItem item) {
			if (!bottomDrawer.isOpened()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					ObjectAnimator animator = ObjectAnimator.ofFloat(this, "scrimPosition", 0.0f, 1.0f);
					animator.setDuration(300L);
					animator.start();
				} else {
					bottomPanel.setVisibility(View.VISIBLE);
				}
			}
			// Returning true lets the expansion go ahead.
			return true;
		}

		// Called by the ObjectAnimator through the "scrimPosition" property
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public void setScrimPosition(float positionOffset) {
			// Position 0 moves the panel up by its whole height and 1 moves it down by topOffset;
			// with a 200 px panel and topOffset 200, 0.5 gives a translation of -100.
			bottomPanel.setTranslationY(-bottomPanel.getHeight() + positionOffset * topOffset);
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// Runs after each connect, including the one in onStart, so geofences are registered again
		// for the current favourites whenever the client reconnects.
		registerGeofences(getFavourites());
	}

	/**
	 * The id must be the same string used as the geofence request id in registerGeofences, the
	 * favourite id in decimal; nothing happens while the client is disconnected.
	 */
	private void removeGeofenceById(String id) {
		if (locationClient.isConnected()) {
			List<String> removeList = CollectionUtils.toArrayList(new String[] { id });
			LocationServices.GeofencingApi.removeGeofences(locationClient, removeList);
		}
	}

	/**
	 * Registers one geofence per given favourite, or removes all geofences tied to the shared
	 * pending intent when the preference is off; nothing at all happens unless the client is
	 * connected, the user is premium and the list is non-empty.
	 */
	private void registerGeofences(List<FavouriteStop> favourites) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		if (locationClient.isConnected() && isPremium() && favourites.size() > 0) {
			// The preference defaults to enabled, and a missing value is written back as true so
			// the settings screen shows the effective state.
			if (pref.getBoolean("pref_geofence_favourites", true)) {
				if (!pref.contains("pref_geofence_favourites"))
					pref.edit().putBoolean("pref_geofence_favourites", true).commit();

				// Radius defaults to 100; the Geofence builder takes it in metres.
				int radius = pref.getInt("pref_geofence_radius", 100);
				Log.d(TAG, "Adding geofences with radius " + radius);

				GeofencingRequest.Builder geoRequestBuilder = new GeofencingRequest.Builder();
				for (FavouriteStop fav : favourites) {
					Geofence.Builder geoBuilder = new Geofence.Builder();
					// The favourite id becomes the request id, which lets removeGeofenceById drop
					// a single favourite's fence later.
					geoBuilder.setRequestId("" + fav.getFavouriteId());
					geoBuilder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT);
					geoBuilder.setCircularRegion(fav.getLatitude(), fav.getLongitude(), radius);
					geoBuilder.setExpirationDuration(Geofence.NEVER_EXPIRE);
					Geofence geofence = geoBuilder.build();
					geoRequestBuilder.addGeofence(geofence);
				}
				// Fences start by reporting exits, so a device already inside a fence at
				// registration does not get an immediate enter event.
				geoRequestBuilder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT);
				GeofencingRequest geoRequest = geoRequestBuilder.build();

				try {
					LocationServices.GeofencingApi.addGeofences(locationClient, geoRequest,
							getGeofencePendingIntent());
				} catch (SecurityException se) {
					Log.e(TAG, "no location permission", se);
				}
			} else {
				Log.d(TAG, "Removing geofences");
				// Removal by pending intent clears every fence registered through
				// getGeofencePendingIntent, not only those in the given list.
				LocationServices.GeofencingApi.removeGeofences(locationClient, getGeofencePendingIntent());
			}
		}
	}

	/**
	 * Request code 0 with the same component and action yields the same pending intent on every
	 * call, and FLAG_UPDATE_CURRENT keeps it, which is what lets removal by intent match earlier
	 * additions.
	 */
	private PendingIntent getGeofencePendingIntent() {
		Intent intent = new Intent(this, GeofenceIntentService.class);
		intent.setAction("com.zaltaza.busfinder.ACTION_GEOFENCE_FAVOURITE");
		return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Text shorter than three characters, or identical to the previous query, installs an empty
	 * suggestion adapter; otherwise a stop search is started and its results go to
	 * SearchResultsCallback.
	 */
	void updateSuggestions(String newText) {
		// The empty cursor still declares an _id column because CursorAdapter requires one.
		if (newText.length() < 3 || newText.equals(lastQuery))
			searchView.setSuggestionsAdapter(new StopSuggestionAdapter(this, new MatrixCursor(
					new String[] { "_id" }, 0), new ArrayList<IStop>()));
		else {
			PtvApi api = new PtvApi(this);
			api.searchStops(newText, new SearchResultsCallback(this));
			// The query is remembered when the request is sent, before any results arrive.
			lastQuery = newText;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open stop drawer and only leaves the activity when the drawer is
		// already closed.
		if (bottomDrawer.isOpened())
			bottomDrawer.close();
		else
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Read before the package version so onResume can tell whether this launch follows an
		// upgrade; 0 means never recorded.
		lastVersionCode = pref.getInt("pref_last_version_code", 0);
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = pInfo.versionCode;
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// Purchase state and favourites are loaded before the layout so later setup and callbacks
		// can rely on isPremium and the favourites list.
		loadIabState();
		favourites = loadFavourites();
		setContentView(R.layout.activity_map);
		mapView = findViewById(R.id.map_container);
		headerColor = getResources().getColor(R.color.custom_green);
		bottomPanel = findViewById(R.id.stopDiv);
		launchIntent = getIntent();
		summaryHelper = new com.androidquery.AQuery(this);
		String actionHtml = String.format("<font color=\"%s\">%s</font>",
				StringUtils.colorToHex(getResources().getColor(R.color.abs__bright_foreground_inverse_holo_light)),
				getString(R.string.app_name));
		Log.d(TAG, actionHtml);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setElevation(0f);
		actionBar.setTitle(Html.fromHtml(actionHtml));

		stopListContainer = (ViewGroup) findViewById(R.id.stopListContainer);

		// Set up the drawer.
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerListener(this);

		bottomDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawer);
		// The stop drawer stays hidden until showStop receives a stop.
		bottomDrawer.setVisibility(View.GONE);
		bottomDrawer.setOnDrawerOpenListener(this);
		bottomDrawer.setOnDrawerCloseListener(this);
		bottomDrawer.setOnDrawerScrollListener(this);
		View favDrawer = findViewById(R.id.left_drawer);
		ViewGroup.MarginLayoutParams favMarginLayoutParams = null;
		if (favDrawer != null && favDrawer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
			favMarginLayoutParams = (ViewGroup.MarginLayoutParams) favDrawer.getLayoutParams();
		// From KitKat on the content extends under the status bar, so its height is added to the
		// drawer offset; for example an offset of 150 px and a 75 px status bar give topOffset
		// 225, which also becomes the side drawer's top margin.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			statusBarHeight = getStatusBarHeight();
			topOffset = bottomDrawer.getTopOffset() + statusBarHeight;
			bottomDrawer.setTopOffset(topOffset);
			bottomPanel.setTranslationY(-getResources().getDimensionPixelSize(R.dimen.padding_large)); // hide start
			if (favMarginLayoutParams != null) {
				favMarginLayoutParams.topMargin = topOffset;
				favDrawer.setLayoutParams(favMarginLayoutParams);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				View statusBg = findViewById(R.id.statusBarBackground);
				ViewGroup.LayoutParams sbLayoutParams = statusBg.getLayoutParams();
				// The status bar background view is sized to two thirds of the status bar height.
				sbLayoutParams.height = (int) (getStatusBarHeight() * 0.6666667f);
				statusBg.setLayoutParams(sbLayoutParams);
				statusBg.setVisibility(View.VISIBLE);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// On Honeycomb to Jelly Bean the panel is as tall as the drawer offset and starts
			// translated fully above the screen.
			topOffset = bottomDrawer.getTopOffset();
			bottomPanel.getLayoutParams().height = topOffset;
			bottomPanel.setTranslationY(-topOffset); // hide start
		} else {
			// Before Honeycomb translation is unavailable, so the panel is hidden with visibility
			// instead.
			topOffset = bottomDrawer.getTopOffset();
			bottomPanel.getLayoutParams().height = topOffset;
			bottomPanel.setVisibility(View.GONE);
		}

		// After a configuration change the fragment manager restores the map fragment, so a new
		// one is added only when none exists yet.
		if (getMapFragment() == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			SupportMapFragment mf = new GMapFragment();
			Bundle args = new Bundle();
			mf.setArguments(args);
			transaction.replace(R.id.map_container, mf, "GMapFragment");
			transaction.commit();
		}
		// The summary fragment's menu items stay hidden until the drawer is opened.
		if (getStopSummaryFragment() != null)
			getStopSummaryFragment().setMenuVisibility(false);

		// Restores the stop that onSaveInstanceState recorded from the summary fragment.
		if (bundle != null) {
			selectedStopId = bundle.getString("MapActivity.SelectedStopID");
			selectedStopMode = bundle.getInt("MapActivity.SelectedStopMode");
		}
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
		builder.addApi(LocationServices.API);
		builder.addConnectionCallbacks(this);
		builder.addOnConnectionFailedListener(this);
		// The client reports to this activity's connection callbacks, so onConnected registers
		// geofences.
		locationClient = builder.build();
		locationClient.connect();
		// Start the GCM registration intent
		startService(new Intent(this, RegistrationIntentService.class));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_map, menu);

		// Associate searchable configuration with the SearchView
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// The search view lives in the menu item's action view; its listeners drive suggestions,
		// suggestion clicks and the panel slide in SearchMenuCallback.
		MenuItem searchItem = menu.findItem(R.id.menu_search);
		searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setSubmitButtonEnabled(false);

		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		searchView.setOnSuggestionListener(new SuggestionClickListener(this, searchItem));
		MenuItemCompat.setOnActionExpandListener(searchItem, new SearchMenuCallback());

		// Colours are applied recursively to the search view's inner text views.
		applyTextColors(searchView);
		return true;

	}

	/**
	 * Walks the view tree depth first, giving every TextView white text and light grey hints;
	 * other leaf views and null are ignored.
	 */
	private void applyTextColors(View view) {
		if (view != null) {
			if (view instanceof TextView) {
				TextView textView = (TextView) view;
				textView.setTextColor(Color.WHITE);
				textView.setHintTextColor(Color.LTGRAY);
			} else if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					applyTextColors(((ViewGroup) view).getChildAt(i));
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the lazily created adapter and drops it so a later getDbAdapter call creates a
		// fresh one.
		if (dbAdapter != null)
			dbAdapter.close();
		dbAdapter = null;
	}

	/**
	 * Bottom stop drawer closed: hides the summary menu and moves the panel fully above the
	 * screen.
	 */
	@Override
	public void onDrawerClosed() {
		Log.d(TAG, "Bottom drawer closed");

		getStopSummaryFragment().setMenuVisibility(false);

		// On old releases the map was hidden while the drawer covered it, so it is shown again and
		// the layout redone.
		if (preHoneycomb) {
			mapView.setVisibility(View.VISIBLE);
			drawerLayout.requestLayout();
			drawerLayout.invalidate();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			bottomPanel.setTranslationY(-bottomPanel.getHeight() + topOffset * 0);
		else
			bottomPanel.setVisibility(View.INVISIBLE);
	}

	/**
	 * Side drawer closed: tells the favourites fragment it is no longer visible.
	 */
	@Override
	public void onDrawerClosed(View drawerView) {
		getFavouritesFragment().setUserVisibleHint(false);

		if (preHoneycomb) {
			mapView.setVisibility(View.VISIBLE);
			drawerLayout.requestLayout();
			drawerLayout.invalidate();
		}
	}

	/**
	 * Bottom stop drawer opened: shows the summary menu, centres the map on the summary's stop and
	 * records a stop-summary analytics event.
	 */
	@Override
	public void onDrawerOpened() {
		Log.d(TAG, "Bottom drawer opened");

		StopSummaryFragment fs = getStopSummaryFragment();
		fs.setMenuVisibility(true);
		IStop stop = fs.getStop();
		// The map call is skipped when there is no stop or no map fragment.
		if (stop != null && getMapFragment() != null)
			getMapFragment().showStop(stop, 2, false, true, false, false, null);

		Tracker tracker = BusFinderApplication.getTracker();
		if (tracker != null && stop != null) {
			Log.d(TAG, "gtm stop-summary");
			HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder();
			hitBuilder.setCategory("stop");
			hitBuilder.setAction("stop-summary");
			hitBuilder.setLabel(stop.getId() + "_" + stop.getName());
			// Custom dimensions 1 and 2 carry the stop's latitude and longitude as formatted by
			// CoordinateFormatter.
			hitBuilder.setCustomDimension(1, CoordinateFormatter.format(stop.getLatitude()));
			hitBuilder.setCustomDimension(2, CoordinateFormatter.format(stop.getLongitude()));
			tracker.send(hitBuilder.build());
		}
		// The map is fully covered by the open drawer on old releases, so it is hidden to avoid
		// drawing it.
		if (preHoneycomb) {
			mapView.setVisibility(View.INVISIBLE);
			drawerLayout.requestLayout();
			drawerLayout.invalidate();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			bottomPanel.setTranslationY(-bottomPanel.getHeight() + topOffset * 1);
		else
			bottomPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Side drawer opened: on old releases hides the map behind it.
	 */
	@Override
	public void onDrawerOpened(View drawerView) {
		if (preHoneycomb) {
			mapView.setVisibility(View.INVISIBLE);
			drawerLayout.requestLayout();
			drawerLayout.invalidate();
		}
	}

	/**
	 * Positions the bottom panel while the stop drawer is dragged; the computed alpha is only
	 * logged.
	 */
	@Override
	public void onDrawerScroll(float offset) {
		// The panel follows the drag only when the search field is absent or collapsed; with
		// search expanded it stays fully shown.
		boolean forceSolid = searchView == null || searchView.isIconified();
		int alpha = forceSolid && !(offset >= 0.99f) ? (offset <= 0.01f ? 0 : (int) (255 * offset)) : 255;
		Log.d(TAG, "OnScroll: " + offset + " alpha: " + alpha);
		float useOffset = 1.0f;
		// Offsets within 0.0001 of either end snap to 0 or 1; for example with a 200 px panel,
		// topOffset 200 and offset 0.5 the translation is -100.
		if (forceSolid && !(offset >= 0.9999f))
			useOffset = offset <= 0.0001f ? 0.0f : offset;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			bottomPanel.setTranslationY(-bottomPanel.getHeight() + useOffset * topOffset);
		} else
			bottomPanel.setVisibility(useOffset >= 0.5 ? View.VISIBLE : View.GONE);
		if (preHoneycomb)
			mapView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onDrawerScrollEnd() {
		Log.d(TAG, "OnScroll: End");
	}

	@Override
	public void onDrawerScrollStart() {
		Log.d(TAG, "OnScroll: Start");
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored for onResume rather than handled here, so handling also happens after fragments
		// and state are ready.
		launchIntent = intent;
	}

	/**
	 * Sends one analytics event per menu click, labelled with the item title, before acting on it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Tracker tracker = BusFinderApplication.getTracker();
		if (tracker != null) {
			HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder();
			hitBuilder.setCategory("map-activity-menu");
			hitBuilder.setAction("on-click");
			hitBuilder.setLabel(item.getTitle().toString());
			tracker.send(hitBuilder.build());
		}
		Intent activityIntent = null;
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		// The zone map lives in the right-hand side drawer, so this item toggles that drawer.
		case R.id.menu_show_zone_map:
			if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
				drawerLayout.closeDrawer(Gravity.RIGHT);
			else
				drawerLayout.openDrawer(Gravity.RIGHT);
			break;
		case R.id.menu_settings:
			activityIntent = new Intent(this, BusFinderPreferenceActivity.class);
			break;
		case R.id.menu_search_stop:
			showInputDialog();
			break;
		// Builds a sample disruption notification locally and shows it through the listener
		// service's display method, without any server message.
		case R.id.menu_test_notification: {
			MyGcmListenerService service = new MyGcmListenerService();
			service.attachBaseContext(getApplicationContext());
			DisruptionNotification notification = new DisruptionNotification();
			notification.setRoutes(CollectionUtils.toArrayList(new String[] { "v1.57 Bus Finder update available" }));
			notification.setTitle("Please update to continue using Bus Finder. Your existing version will no longer work.");
			notification.setUrl("https://play.google.com/store/apps/details?id=com.zaltaza.busfinder");
			notification.setProvider("zaltaza");
			notification.setDisruptionType(" ");
			notification.setDate(new Date());
			service.showDisruptionNotification(notification);
			break;
		}
		case R.id.menu_routeSearch:
			new RouteSearchDialogFragment().show(getSupportFragmentManager(), "RouteSearchDialog");
			break;
		case R.id.pay:
			activityIntent = new Intent(this, IabActivity.class);
			break;
		// Both items toggle the favourite for the stop shown in the summary: an existing favourite
		// with that stop id is removed, otherwise the stop is added.
		case R.id.unfav:
		case R.id.action_toggle_favourite:
			IStop stop = getStopSummaryFragment().getStop();
			if (stop != null) {
				FavouriteStop f = FavouriteStop.getFavouriteByStopId(this.favourites, stop.getId());
				if (f != null)
					removeFavourite(f);
				else
					addFavourite(stop);
			}
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Every handled item except the zone map closes the side drawer, and any chosen activity
		// starts only after that.
		if (item.getItemId() != R.id.menu_show_zone_map)
			drawerLayout.closeDrawer(Gravity.RIGHT);
		if (activityIntent != null)
			startActivity(activityIntent);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean superCall = super.onPrepareOptionsMenu(menu);
		// The purchase item is hidden on every menu preparation.
		menu.findItem(R.id.pay).setVisible(false);
		tintMenuItem(R.id.menu_search);
		return superCall;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onResume() {

		super.onResume();
		Tracker tracker = BusFinderApplication.getTracker();
		if (tracker != null) {
			tracker.setScreenName("MapActivity");
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
		tintMenuItem(R.id.menu_search);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored preference is used only from Honeycomb on; otherwise the value falls back to
		// opaque exactly on pre-Honeycomb releases and is written to preferences.
		if (pref.contains("pref_opaque_stoplist_background") && !preHoneycomb)
			opaqueStopList = pref.getBoolean("pref_opaque_stoplist_background", false);
		else {
			opaqueStopList = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
			pref.edit().putBoolean("pref_opaque_stoplist_background", opaqueStopList).commit();
		}
		// Alpha 204 with white gives 0xCCFFFFFF, a white background at about 80 percent opacity;
		// 255 makes it fully opaque.
		int alpha = opaqueStopList ? 255 : 204;
		int white = 16777215;
		stopListContainer.setBackgroundColor(white | (alpha << 24));
		if (getMapFragment() != null)
			getMapFragment().setPaddingCallback(new ActionBarPaddingCallback(this));

		// The selection fields are cleared on every resume, after the launch intent may have
		// selected a stop through the map fragment.
		selectedStopId = null;
		selectedStopMode = -1;
		if (launchIntent != null) {
			handleIntent(launchIntent);
			launchIntent = null;
		}
		// Shown once per upgraded install: only when the installed version code exceeds the stored
		// one and no dialog from this activity instance exists yet.
		if (versionCode > lastVersionCode && updateDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			Context dialogContext;
			// Before Honeycomb the builder has no getContext, so a themed wrapper supplies the
			// inflation context.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				dialogContext = builder.getContext();
			else
				dialogContext = new ContextThemeWrapper(this, android.R.style.Theme_Dialog);
			LayoutInflater layoutInflator = LayoutInflater.from(dialogContext);
			View view = layoutInflator.inflate(R.layout.about, null);
			Calendar cal = Calendar.getInstance();

			TextView updateText = (TextView) view.findViewById(R.id.update_text);
			updateText.setMovementMethod(LinkMovementMethod.getInstance());
			updateText.setText(Html.fromHtml("<a href=\"" + getString(R.string.contact_email) + "\">"
					+ getString(R.string.contact_email) + "</a><br />"));
			TextView aboutText = (TextView) view.findViewById(R.id.about_text);

			// The update text is formatted with the version name and the current calendar year.
			aboutText.setText(getString(R.string.update_text, versionName, cal.get(Calendar.YEAR)));

			builder.setView(view);
			builder.setTitle(getString(R.string.update_title));
			builder.setPositiveButton(R.string.ok, new VersionUpgradeClickListener(this));
			updateDialog = builder.create();

			updateDialog.setOnDismissListener(new DialogDismissListener(this));
			updateDialog.show();
		}
		// Disruptions are refetched when none are cached or the last fetch is older than 30
		// minutes, that is 1,800,000 ms.
		if (disruptions == null || disruptionsFetchedAt < System.currentTimeMillis() - 30 * 60 * 1000)
			fetchDisruptions();
	}

	/**
	 * Handles two actions: showing a stop by id and mode, and showing a stored favourite by
	 * favourite id, the latter only for premium users.
	 */
	private void handleIntent(Intent intent) {
		if ("com.zaltaza.dips.busfinder.MapActivity.action_show_stop".equals(intent.getAction())) {
			if (getMapFragment() != null) {
				String stopId = intent.getStringExtra("MapActivity.stopid");
				// A missing mode extra is passed on as -1.
				int stopMode = intent.getIntExtra("MapActivity.stopmode", -1);
				getMapFragment().selectStop(stopId, stopMode, 2, false, true, true, true,
						null);
			}
		} else if ("com.zaltaza.dips.busfinder.MapActivity.action_show_favourite".equals(intent.getAction())
				&& isPremium()) {
			String actionSource = intent.getStringExtra("com.zaltaza.busfinder.src");
			if (actionSource != null) {
				try {
					// A loadable class name is reduced to its lower-case simple name for the
					// analytics action; for an unloadable name such as a.b.C the dots are removed
					// instead, giving abc.
					actionSource = Class.forName(actionSource).getSimpleName().toLowerCase();
				} catch (Exception ce) {
					actionSource = actionSource.toLowerCase().replace(".", "");
				}
			}
			if (actionSource == null)
				actionSource = "unknown";
			if (getMapFragment() != null) {
				// A missing extra reads as 0, so the search only succeeds if some favourite has id
				// 0.
				long favId = intent.getLongExtra("MapActivity.favouriteid", 0);
				FavouriteStop fs = null;
				for (FavouriteStop f : favourites) {
					if (f.getFavouriteId() == favId) {
						fs = f;
						break;
					}
				}
				// A favourite missing from the loaded list gets a toast whose wording depends on
				// whether the request came from the home-screen widget.
				if (fs == null) {
					String errorMessage = getString(FavouriteWidgetProvider.class.getName().equals(
							intent.getStringExtra("com.zaltaza.busfinder.src")) ? R.string.error_fav_not_shown_source_widget
							: R.string.error_fav_not_shown_source_unknown);
					Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
					return;
				}
				getMapFragment().selectStop(fs, 2, true, true, true, true, null);
				bottomDrawer.open();
				// The drawer is opened immediately and DrawerOpenRunnable runs again 100 ms later
				// on the drawer's message queue.
				bottomDrawer.postDelayed(new DrawerOpenRunnable(this), 100);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
					ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
					// Shortcut ids are the favourite id prefixed with F, matching the ids used in
					// showFavourite.
					shortcutManager.reportShortcutUsed("F" + fs.getFavouriteId());
				}
				Tracker tracker = BusFinderApplication.getTracker();
				if (tracker != null) {
					HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder();
					hitBuilder.setCategory("stop");
					hitBuilder.setAction("show-favourite-from-" + actionSource);
					hitBuilder.setLabel(fs.getId() + "_" + fs.getName());
					tracker.send(hitBuilder.build());
				}
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves only the stop currently in the summary fragment; nothing is written when there is
		// no fragment or no stop.
		StopSummaryFragment frg = getStopSummaryFragment();
		if (frg != null) {
			IStop selectedStop = frg.getStop();
			if (selectedStop != null) {
				outState.putString("MapActivity.SelectedStopID", selectedStop.getId());
				outState.putInt("MapActivity.SelectedStopMode", selectedStop.getMode());
			}
		}
	}

	@Override
	public void onSelected(RouteSearchDialogFragment dialog, String stopId, int stopMode) {
		dialog.dismiss();
		GMapFragment frg = getMapFragment();
		if (frg != null)
			frg.selectStop(stopId, stopMode, 2, false, true, true, true, null);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStop disconnects; connecting again registers the favourites' geofences from onConnected.
		locationClient.connect();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Disconnecting only when connected avoids disconnecting a client that never finished
		// connecting.
		if (locationClient.isConnected())
			locationClient.disconnect();
	}

	/**
	 * Looks up the platform's status_bar_height dimension and returns its pixel size, or 0 when
	 * the resource does not exist.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Centres the map on the favourite, closes the side drawer, collapses the stop drawer and
	 * reports the F-prefixed shortcut as used on 7.1 and later.
	 */
	public void showFavourite(FavouriteStop stop) {
		if (getMapFragment() != null)
			getMapFragment().selectStop(stop, 2, false, true, true, true, null);

		drawerLayout.closeDrawer(Gravity.RIGHT);
		bottomDrawer.collapse();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
			shortcutManager.reportShortcutUsed("F" + stop.getFavouriteId());
		}
	}

	/**
	 * Fills the bottom drawer for the given stop, or hides the drawer when the stop is null; each
	 * branch also installs a matching map padding callback.
	 */
	public void showStop(final IStop stop) {
		StopSummaryFragment fs = getStopSummaryFragment();
		fs.setStop(stop);
		if (stop == null) {
			fs.setMenuVisibility(false);
			bottomDrawer.setVisibility(View.GONE);
			getMapFragment().setPaddingCallback(new MapPaddingCallback(this));
		} else {
			// Stops with mode 200 get the train colour bar; every other mode gets the standard
			// header.
			int colorBar = stop.getMode() == 200 ? R.drawable.train_color_bar
					: R.drawable.overview_header;
			View header = bottomDrawer.findViewById(R.id.stopLine);

			header.setBackgroundResource(colorBar);
			bottomDrawer.setVisibility(View.VISIBLE);
			getMapFragment().setPaddingCallback(new ViewportPaddingCallback(this));

			String routeText = null;
			boolean hasDisruption = false;
			boolean hasClosure = false;
			// Route text is built only when the stop's services are complete; one route gives the
			// singular "Route", any other count "Routes".
			if (stop.hasCompleteServices(false)) {
				List<String> routeNumbers = StopService.getRouteNumberList(stop.getServices());
				routeText = String.format("Route%s %s", routeNumbers.size() == 1 ? "" : "s",
						StringUtils.join(routeNumbers.toArray()));
				// Disruption checks use the cached disruptions and are skipped until a fetch has
				// completed.
				if (disruptions != null) {
					List<V3Disruption> displayDisruptions = disruptions.getFilteredDisruptions(stop,
							stop.getServices());
					hasDisruption = displayDisruptions.size() > 0;
					// A closure is reported when any filtered disruption closes this stop, and
					// then the name is drawn struck through.
					hasClosure = CollectionUtils.any(displayDisruptions, (V3Disruption d) -> d.isStopClosed(stop));
				}
			} else {
				// Without complete services the summary shows a no-services message and a
				// select-stop analytics event is sent.
				routeText = getString(R.string.no_services_found);
				Tracker tracker = BusFinderApplication.getTracker();
				if (tracker != null) {
					Log.d(TAG, "gtm select-stop");
					HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder();
					hitBuilder.setCategory("stop");
					hitBuilder.setAction("select-stop");
					hitBuilder.setLabel(stop.getId() + "_" + stop.getName());
					hitBuilder.setCustomDimension(1, CoordinateFormatter.format(stop.getLatitude()));
					hitBuilder.setCustomDimension(2, CoordinateFormatter.format(stop.getLongitude()));
					tracker.send(hitBuilder.build());
				}
			}

			SpanUtils.SpanBuilder sb = new SpanUtils.SpanBuilder();
			if (hasClosure)
				sb.appendSpan(stop.getName(), new StrikethroughSpan());
			else
				sb.append(stop.getName());

			summaryHelper.id(R.id.summaryStopName).text(sb);

			Drawable statusIconDrawable = null;
			if (hasDisruption) {
				if (warningIcon == null) {
					// The drawable is mutated before tinting so the white tint does not change
					// other users of the same resource.
					warningIcon = android.support.v4.graphics.drawable.DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_warning_black_24dp)
							.mutate());
					android.support.v4.graphics.drawable.DrawableCompat.setTint(warningIcon, Color.WHITE);
				}
				statusIconDrawable = warningIcon;
			}

			// The warning icon sits to the left of the route text, and a null drawable removes any
			// previous icon.
			summaryHelper.id(R.id.summaryStopDetails).text(routeText)
					.getTextView()
					.setCompoundDrawablesWithIntrinsicBounds(statusIconDrawable, null, null, null);

			showZone(stop);

			if (stop instanceof DtoStopOutlet) {
				((DtoStopOutlet) stop).getZone();
			}
		}
	}

	/**
	 * Chooses a zone colour or drawable from the stop's comma-separated zone string, which only
	 * DtoStopOutlet stops provide; other stops and empty strings get no icon.
	 */
	private void showZone(final IStop stop) {
		String zones = stop instanceof DtoStopOutlet ? ((DtoStopOutlet) stop).getZone() : null;
		int zoneIcon = 0;
		List<String> zoneList = null;
		if (EmptyUtils.isEmpty(zones))
			zoneIcon = 0;
		else {
			// The string is split on comma plus space, so "3, 4" becomes the list 3 and 4 and
			// matches the zone34 drawable.
			zoneList = Arrays.asList(zones.split(", "));
			if (zones.equals("1"))
				zoneIcon = R.color.zone1;
			else if (zones.equals("1, 2"))
				zoneIcon = R.drawable.zone12;
			else if (zones.equals("2"))
				zoneIcon = R.color.zone2;
			else if (zones.equals("2, 3"))
				zoneIcon = R.drawable.zone23;
			else if (zones.equals("3"))
				zoneIcon = R.color.zone3;
			else if (zoneList.contains("3") && (zoneList.contains("4") || zoneList.contains("Regional")))
				zoneIcon = R.drawable.zone34;
			else
				zoneIcon = R.color.zone4;
		}

		// A text label appears only for the zone34 and zone4 results; for example "3, 4" shows
		// "Zones 3, 4" and "4" alone shows "Zone 4".
		if (zoneIcon == R.drawable.zone34 || zoneIcon == R.color.zone4) {
			String format = zoneList.size() == 1 ? "Zone %s" : "Zones %s";
			summaryHelper.id(R.id.summaryZone).text(String.format(format, zones))
					.visible();
		} else
			summaryHelper.id(R.id.summaryZone).gone();

		// With no zone the background resource is 0.
		summaryHelper.id(R.id.summaryIcon).background(zoneIcon);

	}

	/**
	 * The summary fragment is the one in the tabs container; callers other than onCreate and
	 * onSaveInstanceState use it without a null check.
	 */
	final StopSummaryFragment getStopSummaryFragment() {
		return (StopSummaryFragment) getSupportFragmentManager().findFragmentById(R.id.tabs);
	}

	/**
	 * Exposes the map fragment through the StopRepository type.
	 */
	public StopRepository getMapView() {
		return getMapFragment();
	}

	final GMapFragment getMapFragment() {
		return (GMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_container);
	}

	public List<FavouriteStop> getFavourites() {
		return favourites;
	}

	private void showInputDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.search_dialog, null);
		final EditText edittext = (EditText) layout.findViewById(R.id.userInput);
		builder.setView(layout);
		builder.setTitle(Html.fromHtml(String.format("<font color=\"%s\">%s</font>",
				StringUtils.colorToHex(getResources().getColor(R.color.abs__bright_foreground_inverse_holo_light)),
				getString(R.string.search_dialog_title))));
		SearchDialogClickListener searchListener = new SearchDialogClickListener(this, edittext);
		builder.setPositiveButton(R.string.ok, searchListener);
		AlertDialog alertDialog = builder.create();
		alertDialog.setOnShowListener(new SearchDialogShowListener(this, edittext, searchListener));
		alertDialog.show();
	}

	/**
	 * Finds the toolbar view for the item and inspects its parent's last child; a null view
	 * returns at once.
	 */
	protected void tintMenuItem(int menuItemId) {
		View view = summaryHelper.id(R.id.toolbar, menuItemId).getView();
		if (view == null)
			return;
		ViewGroup parent = (ViewGroup) view.getParent();
		View dotView = parent.getChildAt(parent.getChildCount() - 1);
		if (dotView instanceof AppCompatImageView) {
			if (dotView.getContentDescription() != null)
				getString(R.string.dot_label).equals(dotView.getContentDescription().toString());
		}
	}

	/**
	 * Purchase flags come from the local purchase store and are not reread after onCreate.
	 */
	private void loadIabState() {
		PurchaseStore purchaseStore = new PurchaseStore(this);
		hasDonated = purchaseStore.isPurchased("donate1");
		hasUpgraded = purchaseStore.isPurchased("upgrade1");
	}

	private void fetchDisruptions() {
		// Requests disruptions for route types 2 and 4 and hands them to DisruptionsLoadCallback.
		new PtvApi(this).fetchDisruptions(new int[] { 2, 4 },
				new DisruptionsLoadCallback(this));
	}

	/**
	 * Either the donation or the upgrade purchase counts as premium.
	 */
	final boolean isPremium() {
		return this.hasDonated || this.hasUpgraded;
	}

	/**
	 * Any slide of the side drawer marks the favourites fragment visible.
	 */
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		getFavouritesFragment().setUserVisibleHint(true);
		if (preHoneycomb) {
			// Relayout is requested only when the map actually changes visibility, to avoid a
			// layout pass on every slide step.
			boolean relayout = mapView.getVisibility() != View.INVISIBLE;
			mapView.setVisibility(View.INVISIBLE);
			if (relayout) {
				drawerLayout.requestLayout();
				drawerLayout.invalidate();
			}
		}
	}

	private FavouritesFragment getFavouritesFragment() {
		return (FavouritesFragment) getSupportFragmentManager().findFragmentById(R.id.left_drawer);
	}

	@Override
	public void onDrawerStateChanged(int newState) {

	}

	/**
	 * Deletes the favourite row; only on success are its geofence, its notification, the
	 * registration service, the in-memory list and the shortcuts updated, and true returned.
	 */
	public boolean removeFavourite(FavouriteStop stop) {
		BusFinderDBAdapter db = getDbAdapter();
		if (db.open().deleteRow("favourite_stop", stop.getFavouriteId())) {
			dbAdapter.close();
			removeGeofenceById("" + stop.getFavouriteId());
			// The notification id is the favourite id cast to int.
			NotificationManagerCompat.from(this).cancel((int) stop.getFavouriteId());
			// The registration service is started again after the favourites change.
			startService(new Intent(this, RegistrationIntentService.class));
			Toast.makeText(this, stop.getName() + " unfavourited", Toast.LENGTH_SHORT).show();
			List<FavouriteStop> favourites = this.favourites;
			if (favourites != null) {
				// Removal from the in-memory list relies on FavouriteStop equality with the given
				// object.
				favourites.remove(stop);
				refreshFavourites();
			}

			return true;
		}

		return false;
	}

	/**
	 * Re-creates the options menu, pushes the shared list to the favourites fragment and rebuilds
	 * launcher shortcuts on 7.1 and later, where the helper also receives the premium flag.
	 */
	private void refreshFavourites() {
		supportInvalidateOptionsMenu();
		getFavouritesFragment().setFavourites(favourites);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			new ShortcutHelper(this, this.isPremium()).setShortcuts(this.favourites);
		}
	}

	/**
	 * Opens the database through the lazy adapter and returns its stored favourites.
	 */
	private List<FavouriteStop> loadFavourites() {
		BusFinderDBAdapter db = getDbAdapter();
		return db.open().fetchFavourites();
	}

	/**
	 * A stop is stored only when its services are complete, with its route text saved alongside
	 * it.
	 */
	public boolean addFavourite(IStop stop) {
		if (stop.hasCompleteServices(false)) {
			List<String> routeNumbers = StopService.getRouteNumberList(stop.getServices());
			String routeText = String.format("Route%s %s", routeNumbers.size() == 1 ? "" : "s",
					StringUtils.join(routeNumbers.toArray()));
			FavouriteStop f = new FavouriteStop(stop, routeText);
			// A result greater than zero counts as success; the new favourite then goes to the
			// front of the list and only its own geofence is registered.
			if (dbAdapter.open().insertUpdateFavourite(f) > 0) {
				dbAdapter.close();
				Toast.makeText(this, f.getName() + " favourited", Toast.LENGTH_SHORT).show();
				favourites.add(0, f);
				registerGeofences(CollectionUtils.toArrayList(new FavouriteStop[] { f }));
				startService(new Intent(this, RegistrationIntentService.class));
				refreshFavourites();
				return true;
			} else {
				// When the insert does not succeed, an add-favourite analytics event is sent and
				// false is returned.
				Tracker tracker = BusFinderApplication.getTracker();
				if (tracker != null) {
					Log.d(TAG, "gtm add-favourite");
					HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder();
					hitBuilder.setCategory("stop");
					hitBuilder.setAction("add-favourite");
					hitBuilder.setLabel(stop.getId() + "_" + stop.getName());
					hitBuilder.setCustomDimension(1, CoordinateFormatter.format(stop.getLatitude()));
					hitBuilder.setCustomDimension(2, CoordinateFormatter.format(stop.getLongitude()));
					tracker.send(hitBuilder.build());
				}
			}
		}
		return false;
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	/**
	 * Creates the adapter on first use; onDestroy clears it so it is recreated after that.
	 */
	private BusFinderDBAdapter getDbAdapter() {
		if (dbAdapter == null)
			dbAdapter = new BusFinderDBAdapter(this);
		return dbAdapter;
	}

}
