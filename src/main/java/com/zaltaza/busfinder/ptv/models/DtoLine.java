/*
 * Holds a route's id, name, number, numeric number, transport type and combined flag. copy fills
 * them from a V3Route, and toString turns the number and name into the picker label.
 */
package com.zaltaza.busfinder.ptv.models;

import com.zaltaza.busfinder.ptv.v3.model.V3Route;

import java.io.Serializable;

/**
 * A route as the route picker and the disruption payloads use it.
 */
public class DtoLine implements Serializable
{
	private String line_id;
	private String line_name;
	private String line_number;
	private int line_number_int;
	private int transport_type_int;
	private boolean combined_line;

	/**
	 * Leaves every field unset.
	 */
	public DtoLine()
	{

	}

	/**
	 * Each field is taken from the matching V3Route getter. A null route throws
	 * NullPointerException.
	 */
	public static DtoLine copy(V3Route route)
	{
		DtoLine line = new DtoLine();
		line.line_id = route.getRouteId();
		line.line_name = route.getRouteNameFormatted();
		line.line_number = route.getRouteNumberFormatted();
		line.line_number_int = route.getRouteNumberInt();
		line.transport_type_int = route.getRouteType();
		line.combined_line = route.isCombinedRoute();
		return line;
	}

	public String getLine_number()
	{
		return line_number;
	}

	public int getLine_number_int()
	{
		return line_number_int;
	}

	public String getRouteId()
	{
		return line_id;
	}

	public int getTransport_type_int()
	{
		return transport_type_int;
	}

	public boolean isCombinedLine()
	{
		return combined_line;
	}

	/**
	 * The picker text, e.g. "901 - Airport - Frankston".
	 */
	@Override
	public String toString()
	{
		// A null number or name appears as the text "null" in the label.
		return line_number + " - " + line_name;
	}
}
