package com.zaltaza.busfinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zaltaza.busfinder.dal.IStop;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Starts one stop lookup per id, but only once the map is ready.
 */
class StopLoader implements OnMapReadyCallback
{
    final HashSet<Integer> ids;
    final GMapFragment fragment;
    final boolean restricted;
    final int timeout;
    final String tag;
    final boolean singleStop;
    final ResultCallback<IStop> callback;
    final LinkedHashMap<Integer, IStop> results;
    final String name;

    StopLoader(final GMapFragment _f, final HashSet<Integer> _ids, final String _t, final boolean _r, final String _n, final LinkedHashMap<Integer, IStop> _res, final boolean _ss, final ResultCallback<IStop> _cb, final int _timeout)
    {
        fragment = _f;
        ids = _ids;
        tag = _t;
        restricted = _r;
        name = _n;
        results = _res;
        singleStop = _ss;
        callback = _cb;
        timeout = _timeout;
    }

    @Override
    public void onMapReady(final GoogleMap _gmap)
    {
        // Each id is also its own result key. Because the ids come from a set, every key is
        // distinct, so results fills to exactly ids.size(). The order of the requests follows the
        // set's iteration order.
        for (final int id : ids)
            fragment.stopFinder.fetchDepartures(id, tag, null, new RouteTypeStopCallback(this, id), timeout, 0L);
    }
}
