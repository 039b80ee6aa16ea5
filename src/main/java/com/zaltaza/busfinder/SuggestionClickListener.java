/*
 * On a suggestion tap, takes the stop at that position from the adapter's stop list, since the
 * cursor rows are list indexes. It then selects the stop on the map, clears search focus and
 * collapses the menu item. Selecting without tapping returns false for default handling.
 */
package com.zaltaza.busfinder;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import com.zaltaza.busfinder.dal.IStop;

class SuggestionClickListener implements SearchView.OnSuggestionListener {
	final MapActivity activity;
	final MenuItem item;

	SuggestionClickListener(MapActivity activity, MenuItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public boolean onSuggestionClick(int position) {
		IStop stop = (IStop) ((MapActivity.StopSuggestionAdapter) activity.searchView.getSuggestionsAdapter()).stops.get(position);
		activity.getMapFragment().selectStop(stop, 2, true, true, true, true, null);
		activity.searchView.clearFocus();
		android.support.v4.view.MenuItemCompat.collapseActionView(item);
		return true;
	}

	@Override
	public boolean onSuggestionSelect(int position) {
		return false;
	}
	
}
