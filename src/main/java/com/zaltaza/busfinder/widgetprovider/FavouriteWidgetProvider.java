/*
 * Renders each home-screen widget from a favourite id saved per widget, showing the stop name or a
 * not-found alert, and wires a tap to open MapActivity on that favourite. onUpdate stores the
 * context in a field before calling updateAppWidget for every id. Both findFavourite and
 * updateAppWidget read that field, so the context constructor or onUpdate must set it first. The
 * delete, enable and disable callbacks only log.
 */
package com.zaltaza.busfinder.widgetprovider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.zaltaza.busfinder.MapActivity;
import com.zaltaza.busfinder.R;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;

public class FavouriteWidgetProvider extends AppWidgetProvider {

	/**
	 * Null after the no-argument constructor until onUpdate assigns it.
	 */
	private Context context;
	public FavouriteWidgetProvider()
	{		
	}
	
	public FavouriteWidgetProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Opens the database for a single lookup and closes it again; the result is null when no
	 * favourite matches.
	 */
	private FavouriteStop findFavourite(long favouriteId) {
		FavouriteStop result = null;
		BusFinderDBAdapter db = new BusFinderDBAdapter(context);
		result = db.open().findFavouriteById(favouriteId);
		db.close();
		return result;
	}
	
	public void updateAppWidget(int appWidgetId) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(appWidgetId);
			Log.d("FavouriteWidgetProvider", "updateAppWidget. appWidgetId=" + appWidgetId);
		// A null info means the id is not bound to a widget, so nothing is drawn.
		if (info!=null){
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.favourite_widget);

			// load configuration, get pref for widget id
			SharedPreferences sp = context.getSharedPreferences("FavouriteWidgetPrefs", Context.MODE_PRIVATE);
			// A widget with no saved choice reads id 0 and goes through the same lookup.
			long favouriteId = sp.getLong("WidgetFavouriteId_" + appWidgetId, 0); 
			// get data for favourite
			FavouriteStop fs = findFavourite(favouriteId);
			String sName;
			// Only this branch sets the image, so a found favourite keeps the layout's own image.
			if (fs ==null){ // favourite not found 
				views.setImageViewResource(R.id.fwImage, android.R.drawable.ic_dialog_alert);
				sName = context.getString(R.string.FavouriteNotFound);
			}
			else{
				sName = fs.getName();
			}
			// Update the App Widget
			views.setTextViewText(R.id.fwName, sName);
			
			// Create an intent to launch MapActivity
	        Intent intent = new Intent(context, MapActivity.class);
            intent.setAction("com.zaltaza.dips.busfinder.MapActivity.action_show_favourite");
            // make the intent unique
            intent.setData(Uri.parse("com.zaltaza.dips.busfinder.MapActivity.action_show_favourite"+ '/' +(fs!=null ? fs.getId() : "0") + '/'+favouriteId));
            intent.putExtra("MapActivity.favouriteid", favouriteId);
            intent.putExtra("com.zaltaza.busfinder.src", FavouriteWidgetProvider.class.getName());
	        // Intents that differ only in extras count as equal, so with request code 0 the
	        // varying data URI keeps each widget's PendingIntent distinct. For example, favourite
	        // 7 gives ".../7/7", while a missing favourite saved as 12 gives ".../0/12".
	        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
	        // Assign the intent to the widget's row
	        views.setOnClickPendingIntent(R.id.fwTableRow, pendingIntent);

	        // Tell the AppWidgetManager to perform an update on the current app widget
	        appWidgetManager.updateAppWidget(appWidgetId, views);
			}
	}	

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		Log.d("FavouriteWidgetProvider", "onDeleted");
	}

	@Override
	public void onDisabled(Context context) {
		Log.d("FavouriteWidgetProvider", "onDisabled");
	}

	@Override
	public void onEnabled(Context context) {
		Log.d("FavouriteWidgetProvider", "onEnabled");
		
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Log.d("FavouriteWidgetProvider", "onUpdate");
		// Needed because updateAppWidget reads the field rather than taking a context.
		this.context = context;
		// There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(appWidgetId);
        }
		
	}

}
