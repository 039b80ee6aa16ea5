/*
 * Handles the choice of a line in the route search dialog. It closes the picker, stores the line,
 * shows its name on the route selector and resets the fragment. It then requests the line's
 * directions and its stops, whose callbacks fill the fragment.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;

import com.zaltaza.busfinder.ptv.models.DtoLine;

import api.PtvApi;

import ptv.api.DirectionsApi;
import ptv.api.StopsOnRouteApi;

class LineSelectListener implements ListPicker.OnItemChosenListener<DtoLine> {
    final RouteSearchDialogFragment fragment;

    LineSelectListener(RouteSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChosen(DialogInterface dialog, DtoLine selected) {
        dialog.dismiss();
        fragment.selectedLine = selected;
        fragment.views.id(R.id.selectRoute);
        fragment.views.text(fragment.selectedLine.toString());
        // reset is called before either request starts, so both callbacks come after it.
        fragment.reset();
        // Both lookups use the chosen line's route id; the stops lookup also passes the transport
        // type, and the null arguments are left unset.
        new PtvApi().callAsync(()->new DirectionsApi().getDirectionsForRoute(fragment.selectedLine.getRouteId(),  null, null, null), new DirectionsLoadCallback(this));
        new PtvApi().callAsync(()->new StopsOnRouteApi().getStopsOnRoute(fragment.selectedLine.getRouteId(),  fragment.selectedLine.getTransport_type_int(), null, null, null), new StopsOnRouteLoadCallback(this));
    }
}
