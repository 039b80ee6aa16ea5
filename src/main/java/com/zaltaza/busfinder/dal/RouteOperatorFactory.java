/*
 * Finds the operator of a stop's service from JSON assets of operator lists. It tries a route-ID
 * list first, then picks one regional or metro list from the route number and stop position, and
 * matches by operator name or route number.
 */
package com.zaltaza.busfinder.dal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.reflect.TypeToken;

import geo.DistanceUtils;

import com.google.android.gms.maps.model.LatLng;
import com.zaltaza.busfinder.BusFinderApplication;
import com.zaltaza.busfinder.GMapFragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import routes.EmptyUtils;

public class RouteOperatorFactory {
	private static RouteOperatorFactory instance;

	private static final String METRO = "route_operators_metro.json";
	private static final String BY_ROUTE_ID = "route_operators_by_route_id.json";
	private static final String BALLARAT = "route_operators_ballarat.json";
	private static final String GEELONG = "route_operators_geelong.json";
	private static final String BENDIGO = "route_operators_bendigo.json";

	/**
	 * Compared with DistanceUtils.distanceBetween results, so it is in the same units that method
	 * returns.
	 */
	private static final double REGIONAL_RADIUS = 30000.0;

	private Map<String, List<RouteOperator>> mOperators = new HashMap<>();

	public static RouteOperatorFactory getInstance() {
		if (instance == null)
			instance = new RouteOperatorFactory();
		return instance;
	}

	/**
	 * Returns null when the asset cannot be opened or read; the IOException is only printed.
	 */
	private List<RouteOperator> readFile(String filename) {
		Gson gson = new GsonBuilder().create();
		try (InputStream open = BusFinderApplication.getAppContext().getAssets().open(filename)) {
			return gson.fromJson(new InputStreamReader(open, "UTF-8"), new TypeToken<List<RouteOperator>>() {
			}.getType());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Checks mOperators first and otherwise reads the asset named by geoName.
	 */
	public List<RouteOperator> getOperators(String geoName) {
		List<RouteOperator> operators = mOperators.get(geoName);
		if (operators == null)
			operators = readFile(geoName);
		return operators;
	}

	/**
	 * Returns null for route types other than bus, night bus and ferry, and when no list or entry
	 * matches.
	 */
	public RouteOperator getRouteOperator(IStop stop, StopService ss) {
		// The numeric route ID is turned into a string because routeIds holds strings.
		String rid = "" + ss.getDirection().getRoute().getRouteId();
		String routeNumber = ss.getDirection().getRoute().getRouteNumberFormatted();
		// The vehicle's operator name is used only when the run, its vehicle descriptor and a
		// non-empty operator are all present; otherwise name matching is skipped.
		String info = (ss.getRun() != null && ss.getRun().getVehicleDescriptor() != null && !EmptyUtils.isEmpty(ss.getRun().getVehicleDescriptor().getOperator())) ? ss.getRun().getVehicleDescriptor()
				.getOperator() : null;
		int routeType = ss.getDirection().getRoute().getRouteType();
		LatLng stop_loc = new LatLng(stop.getLatitude(), stop.getLongitude());
		if ((routeType != IStop.MODE_BUS) && (routeType != IStop.MODE_NIGHTRIDER) && (routeType != IStop.MODE_FERRY)) // only bus, night bus and ferry routes have operator data
			return null;

		// first try search through json file with route_ids
		for (RouteOperator ro : getOperators(BY_ROUTE_ID)) {
			if (ro.getRouteIds().contains(rid)) {
				return ro;
			}
		}

		List<RouteOperator> operators = null;
		// Then by operator
		if (routeNumber.length() == 3) { // metro route
			operators = getOperators(METRO);
		} else if (DistanceUtils.distanceBetween(stop_loc, GMapFragment.BALLARAT_CENTRE) <= REGIONAL_RADIUS) {
			operators = getOperators(BALLARAT);
		} else if (DistanceUtils.distanceBetween(stop_loc, GMapFragment.BENDIGO_CENTRE) <= REGIONAL_RADIUS) {
			operators = getOperators(BENDIGO);
		} else if (DistanceUtils.distanceBetween(stop_loc, GMapFragment.GEELONG_CENTRE) <= REGIONAL_RADIUS) {
			operators = getOperators(GEELONG);
		}
		if (operators != null) {
			// Name matching ignores case and checks each operator's altNames too, before falling
			// back to matching the route number against each operator's routes.
			if (info != null) {
				for (RouteOperator ro : operators) {
					if (info.equalsIgnoreCase(ro.getName())) {
						return ro;
					}
					if (ro.getAltNames() != null)
						for (String alt : ro.getAltNames()) {
							if (info.equalsIgnoreCase(alt)) {
								return ro;
							}
						}
				}
			}
			for (RouteOperator ro : operators) {
				if (ro.getRoutes().contains(routeNumber)) {
					return ro;
				}
			}
		}
		return null;
	}
}
