package com.zaltaza.busfinder.ptv.v3.model;

/**
 * Parameters for a departures request for one route at a stop; the app reads none of them.
 */
public class V3DeparturesSpecificParameters {
}
