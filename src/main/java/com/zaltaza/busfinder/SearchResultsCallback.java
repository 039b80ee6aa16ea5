/*
 * Turns a stop lookup result into search suggestions. A one-column _id cursor gets one row per
 * stop, holding that stop's list index, and the cursor and the list go to a new
 * StopSuggestionAdapter. A null list leaves the current suggestions unchanged.
 */
package com.zaltaza.busfinder;

import android.database.MatrixCursor;

import com.zaltaza.busfinder.dal.IStop;

import java.util.List;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class SearchResultsCallback extends AjaxCallback<List<IStop>> {
	final com.zaltaza.busfinder.MapActivity activity;

	SearchResultsCallback(com.zaltaza.busfinder.MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String string, List<IStop> stops, AjaxStatus lookupResult) {
		if (stops != null) {
			String[] from = { "_id" };
			MatrixCursor cursor = new MatrixCursor(from, stops.size());
			for (int i = 0; i < stops.size(); i++)
				cursor.addRow(new Object[] { i });
			activity.searchView.setSuggestionsAdapter(activity.new StopSuggestionAdapter(activity, cursor, stops));
		}
	}
	
}
