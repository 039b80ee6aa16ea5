/*
 * Configuration screen shown when a favourite widget is placed. onCreate marks the result
 * cancelled and reads the widget id. It then either sends users without a qualifying purchase to
 * the purchase screen or lists their favourite stops. Picking one stores its favourite id under a
 * key for that widget, updates the widget, returns the id as an OK result, sends an analytics
 * event and finishes.
 */
package com.zaltaza.busfinder;

import android.annotation.TargetApi;
import android.app.ListActivity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.iab.IabActivity;
import com.zaltaza.busfinder.iab.PurchaseStore;
import com.zaltaza.busfinder.widgetprovider.FavouriteWidgetProvider;

import format.CoordinateFormatter;

import java.util.List;

public class WidgetConfigureActivity extends ListActivity {
    /**
     * Stays 0, the invalid widget id, when the intent has no extras or no id, and clicks are then
     * ignored.
     */
    private int widgetId;
    private List<FavouriteStop> favourites;
    
	/**
	 * Opens the database only for this read and closes it before returning.
	 */
	private List<FavouriteStop> loadFavourites() {
		BusFinderDBAdapter dbHelper = new BusFinderDBAdapter(this);
		dbHelper.open();
		
		List<FavouriteStop> favourites = dbHelper.fetchFavourites();
		dbHelper.close();
		return favourites;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_favourite_picker);
        
        // Set before anything else, so that backing out, or finishing for the purchase redirect,
        // reports cancellation and the host drops the widget.
        setResult(RESULT_CANCELED);

        // Find the widget id from the intent. 
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
                
		PurchaseStore storage = new PurchaseStore(this);
		// Either of the two purchase ids unlocks the picker.
		boolean isPurchased = storage.isPurchased("donate1") ||
				storage.isPurchased("upgrade1"); 
		if (!isPurchased) {
			Intent storeIntent = new Intent(this, IabActivity.class);
			startActivity(storeIntent);
			finish();
		} else {
            favourites = loadFavourites();
            favourites.size();
            FavouritesAdapter adapter = new FavouritesAdapter(favourites);
            setListAdapter(adapter);
		}    
	}

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    	if (widgetId == 0)
    			return;
    	FavouriteStop favouriteStop = (FavouriteStop) l.getItemAtPosition(position);
    	
        final SharedPreferences prefs = getSharedPreferences("FavouriteWidgetPrefs", MODE_PRIVATE);
        final Editor editor = prefs.edit();
        // One key per widget; for example, widget id 42 gives WidgetFavouriteId_42.
        editor.putLong("WidgetFavouriteId_" + widgetId, favouriteStop.getFavouriteId());
    	// commit writes synchronously, so the choice is stored before the widget update below
    	// runs.
    	editor.commit();
    	
    	FavouriteWidgetProvider widgetProvider = new FavouriteWidgetProvider(this);
    	widgetProvider.updateAppWidget(widgetId);
    	
        Intent resultValue = new Intent();
        // The host expects the widget id back in the OK result.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, resultValue);
        Tracker tracker = BusFinderApplication.getTracker();
		if (tracker != null) {
			HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
			event.setCategory("stop");
			event.setAction("add-widget");
			event.setLabel(favouriteStop.getId() + "_" + favouriteStop.getName());
			// Custom dimensions 1 and 2 carry the stop's formatted latitude and longitude.
			event.setCustomDimension(1, CoordinateFormatter.format(favouriteStop.getLatitude()));
			event.setCustomDimension(2, CoordinateFormatter.format(favouriteStop.getLongitude()));
			tracker.send(event.build());
        }

		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Tracker tracker = BusFinderApplication.getTracker();
		// No screen view is sent once finish has been called.
		if (tracker != null && !isFinishing()) {
			  tracker.setScreenName("WidgetConfigureActivity");
			  tracker.send(new HitBuilders.ScreenViewBuilder().build());

		}	
	}

}
