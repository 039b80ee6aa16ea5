/*
 * Declares a model type with no fields or methods of its own.
 */
package com.zaltaza.busfinder.ptv.v3.model;

public class V3StopDetails {
}
