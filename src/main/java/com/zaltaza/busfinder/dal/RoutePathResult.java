/*
 * Mutable public-field holder for one route path: run and shape IDs, polyline, point list, length
 * and route.
 */
package com.zaltaza.busfinder.dal;

import com.google.android.gms.maps.model.LatLng;
import com.zaltaza.busfinder.ptv.v3.model.V3Route;

import java.util.List;

public class RoutePathResult {

	public String runID;

	public double length;

	public String polyline;

	public List<LatLng> path;

	public V3Route route;

	public String shapeID;

}
