/*
 * Receives the list of lines for the route search dialog and enables the line selector once it
 * arrives.
 */
package com.zaltaza.busfinder;

import com.zaltaza.busfinder.ptv.models.DtoLine;

import java.util.List;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class LinesLoadCallback extends AjaxCallback<List<DtoLine>> {
    final RouteSearchDialogFragment fragment;

    LinesLoadCallback(RouteSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(String provider, List<DtoLine> result, AjaxStatus lookupResult) {
        // The result is stored even when null, but only a non-null list puts the search label on
        // the line selector and enables it.
        fragment.lines = result;
        if (result != null) {

            fragment.views.id(R.id.selectRoute);
            fragment.views.text(R.string.search_line).enabled(true);
        }
    }
}
