package com.zaltaza.busfinder.ptv.v3.model;

import java.io.Serializable;

/**
 * The last known position of a run's vehicle; the app reads none of its fields. It travels inside
 * V3Run, so it is Serializable.
 */
public class V3VehiclePosition implements Serializable {
}
