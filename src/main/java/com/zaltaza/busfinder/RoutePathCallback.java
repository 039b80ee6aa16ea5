/*
 * Caches a fetched route path on the map fragment under its key, then redraws that key's shapes.
 */
package com.zaltaza.busfinder;

import com.zaltaza.busfinder.dal.RoutePathResult;

class RoutePathCallback implements ResultCallback<RoutePathResult> {
    final GMapFragment fragment;
    final String cacheKey;

    RoutePathCallback(GMapFragment fragment, String cacheKey) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
    }

    @Override
    public void accept(RoutePathResult result) {
        // When the fragment is detached or the map is missing, the result is dropped without being
        // cached.
        if (fragment.getActivity() == null || fragment.map == null)
            return; // map fragment detached, nowhere to display shape

        // Stored before drawing so that drawCachedShapes finds it.
        fragment.routePaths.put(cacheKey, result);
        fragment.drawCachedShapes(cacheKey);
    }
}
