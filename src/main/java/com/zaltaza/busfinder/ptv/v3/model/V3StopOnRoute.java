package com.zaltaza.busfinder.ptv.v3.model;

/**
 * A stop of a route: the same fields and IStop members as V3ResultStop. toString is the stop name,
 * which the stop picker shows and filters on.
 */
public class V3StopOnRoute extends V3ResultStop {

    @Override
    public String toString() {
        return getStopName();
    }
}
