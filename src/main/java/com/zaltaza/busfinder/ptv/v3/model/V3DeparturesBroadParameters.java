package com.zaltaza.busfinder.ptv.v3.model;

/**
 * Parameters for a departures request for all routes at a stop; the app reads none of them.
 */
public class V3DeparturesBroadParameters {
}
