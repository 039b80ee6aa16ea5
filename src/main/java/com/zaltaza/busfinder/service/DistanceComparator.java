/*
 * Orders stops by straight-line distance from one fixed point, nearest first, so a sorted list's
 * first element is the closest stop.
 */
package com.zaltaza.busfinder.service;

import android.location.Location;

import com.zaltaza.busfinder.dal.IStop;

import java.util.Comparator;

class DistanceComparator implements Comparator<IStop> {
    final double latitude;
    final double longitude;

    DistanceComparator(double latitude, double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int compare(IStop o1, IStop o2) {
        float[] distance1 = new float[1], distance2 = new float[1];
        // distanceBetween writes the distance in metres into element 0, and Float.compare sorts
        // those values ascending.
        Location.distanceBetween(o1.getLatitude(), o1.getLongitude(), latitude, longitude, distance1);
        Location.distanceBetween(o2.getLatitude(), o2.getLongitude(), latitude, longitude, distance2);
        return Float.compare(distance1[0], distance2[0]);
    }
}
