/*
 * Computes the great-circle distance in metres between two LatLng points, using the haversine
 * formula on a spherical Earth.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

/**
 * Great-circle distances between map points.
 */
public class DistanceUtils {

    /**
     * The sphere's radius in metres; every distance scales linearly with it.
     */
    private static final double EARTH_RADIUS = 6371009.0;

    /**
     * Distance in metres (haversine).
     */
    public static double distanceBetween(LatLng from, LatLng to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Twice the radius times asin(sqrt(a)) turns the haversine value into an arc length.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
