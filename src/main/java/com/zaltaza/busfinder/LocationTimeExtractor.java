/*
 * Maps a Location to the time of its fix, boxed as a Comparable, so locations can be compared by
 * when each fix was taken.
 */
package com.zaltaza.busfinder;

import android.location.Location;

import routes.CollectionUtils;

class LocationTimeExtractor implements CollectionUtils.Mapper<Location, Comparable> {
    final MoveToLastLocationCallback owner;

    LocationTimeExtractor(MoveToLastLocationCallback moveToLastLocationCallback) {
        this.owner = moveToLastLocationCallback;
    }

    @Override
    public Comparable apply(Location location) {
        return location.getTime();
    }
}
