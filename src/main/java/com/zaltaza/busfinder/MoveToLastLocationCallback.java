/*
 * Moves the map camera at start-up to a recent last-known device location, or to the fragment's
 * default position when none is usable. It gathers each provider's last fix, drops stale ones,
 * orders the rest with LocationTimeExtractor and takes the first. A fix far outside the region
 * shows a toast and uses the default position instead. After a successful move it clears the
 * fragment's pendingRequest and moveToLocationOnStart.
 */
package com.zaltaza.busfinder;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import geo.DistanceUtils;
import routes.CollectionUtils;

class MoveToLastLocationCallback implements OnMapReadyCallback {
    final GMapFragment fragment;
    MoveToLastLocationCallback(GMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onMapReady(GoogleMap map) {
        Log.d("GMapFragment", "onMapReady moveToLocationOnStart");

        List<Location> locs = new ArrayList<>();
        LocationManager lm;
        try {
            lm = (LocationManager) fragment.getActivity().getSystemService(Context.LOCATION_SERVICE);

            for (String provider : lm.getAllProviders()) {
                try {
                    // Each provider is read in its own try, so one failing provider does not
                    // discard fixes already gathered from the others.
                    Location loc = lm.getLastKnownLocation(provider);
                    if (loc != null) {
                        locs.add(loc);
                    }
                } catch (Exception ex) {
                    // skip providers that can't be read
                }
            }
        } catch (SecurityException ex)
        {
            // no location permission: fall back to the default position
        }
        try {
            // only use fixes from the last six hours
            long day = 6*60*60*1000;
            // With the clock at 100,000,000 ms, old is 100,000,000 - 21,600,000 = 78,400,000; a
            // fix timed exactly 78,400,000 is dropped because the filter uses a strict
            // greater-than.
            long old = System.currentTimeMillis() - day;

            // firstOrNull yields null when no fix survives the filter or none was gathered, which
            // sends control to the default-position branch.
            Location lastLoc = CollectionUtils.firstOrNull(CollectionUtils.orderBy(
                    CollectionUtils.filter(locs, loc -> loc.getTime() > old),
                    new LocationTimeExtractor(this)
            ));
            CameraUpdate toSet = null;
            if(lastLoc != null) {
                Log.d("GMapFragment", "moveToLocationOnStart loc " + lastLoc.getProvider() + ": " + lastLoc.toString());

                // distanceBetween writes the distance in metres into dist[0]; one slot is enough
                // because the bearing outputs are not needed.
                float[] dist = new float[1];
                Location.distanceBetween(GMapFragment.REGION_CENTER.latitude, GMapFragment.REGION_CENTER.longitude, lastLoc.getLatitude(), lastLoc.getLongitude(), dist);
                // more than 400 km away: use the default position instead
                if(dist[0] > 400 * 1000) {
                    Toast.makeText(fragment.getActivity(), R.string.toast_last_location_addon_of_mars, Toast.LENGTH_LONG).show();
                    toSet = CameraUpdateFactory.newLatLngZoom(GMapFragment.DEFAULT_POSITION, 15);
                } else {
                    LatLng pos = new LatLng(lastLoc.getLatitude(), lastLoc.getLongitude());
                    toSet = CameraUpdateFactory.newLatLngZoom(pos, 15);
                    // Here the fix is still used for the camera; the toast appears only when the
                    // fragment has markers and the fix lies beyond 80 * 1000 from DEFAULT_POSITION
                    // as measured by DistanceUtils.
                    if(fragment.markers != null && DistanceUtils.distanceBetween(pos, GMapFragment.DEFAULT_POSITION) > 80 * 1000) {
                        Toast.makeText(fragment.getActivity(), R.string.toast_last_location_addon_of_mars, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Log.d("GMapFragment", "moveToLocationOnStart loc null");
                toSet = CameraUpdateFactory.newLatLngZoom(GMapFragment.DEFAULT_POSITION, 15);
            }
            // The move goes through the fragment's map field; if it is null, the
            // NullPointerException caught below skips the two resets that follow.
            fragment.map.moveCamera(toSet);

            fragment.pendingRequest = null;
            fragment.moveToLocationOnStart = false;
        } catch(IllegalStateException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
}
