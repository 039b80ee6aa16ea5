/*
 * Holds the list of departure entries that one departures reply is read into.
 */
package com.zaltaza.busfinder.ptv.models;

import java.util.List;

public class DtoDeparturesResponse {
    public List<DtoDeparturesValues> values;
}
