package com.zaltaza.busfinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zaltaza.busfinder.dal.IStop;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Starts one stop lookup per route type, but only once the map is ready.
 */
class StopLoader implements OnMapReadyCallback
{
    final HashSet<Integer> routeTypes;
    final GMapFragment fragment;
    final boolean restricted;
    final int maxResults;
    final String stopId;
    final boolean singleStop;
    final ResultCallback<IStop> callback;
    final LinkedHashMap<Integer, IStop> results;
    final String name;

    StopLoader(final GMapFragment fragment, final HashSet<Integer> routeTypes, final String stopId, final boolean restricted, final String name, final LinkedHashMap<Integer, IStop> results, final boolean singleStop, final ResultCallback<IStop> callback, final int maxResults)
    {
        this.fragment = fragment;
        this.routeTypes = routeTypes;
        this.stopId = stopId;
        this.restricted = restricted;
        this.name = name;
        this.results = results;
        this.singleStop = singleStop;
        this.callback = callback;
        this.maxResults = maxResults;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap)
    {
        // Each route type is also its own result key. Because the route types come from a set,
        // every key is distinct, so results fills to exactly routeTypes.size(). The order of the
        // requests follows the set's iteration order.
        for (final int routeType : routeTypes)
            fragment.stopFinder.fetchDepartures(routeType, stopId, null, new RouteTypeStopCallback(this, routeType), maxResults, 0L);
    }
}
