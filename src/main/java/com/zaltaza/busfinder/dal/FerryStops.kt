/*
 * Wraps a mutable list of ferry stops in one object.
 */
package com.zaltaza.busfinder.dal

data class FerryStops(
    var stops: ArrayList<FerryStop>
)
