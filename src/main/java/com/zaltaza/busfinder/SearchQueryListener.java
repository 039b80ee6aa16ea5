/*
 * Refreshes the activity's suggestions on every text change; submit returns false, leaving the
 * SearchView's default submit handling in place.
 */
package com.zaltaza.busfinder;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	final MapActivity activity;

	SearchQueryListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		activity.updateSuggestions(newText);
		return true;
		}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
		}
	
}
