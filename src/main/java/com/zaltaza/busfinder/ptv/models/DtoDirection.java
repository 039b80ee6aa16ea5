/*
 * Describes one direction of a route. It is built from either a stored Direction or a V3Direction
 * together with its V3Route, and both constructors fill the same four fields in the same way. The
 * no-argument constructor leaves every field null.
 */
package com.zaltaza.busfinder.ptv.models;

import com.zaltaza.busfinder.dal.Direction;
import com.zaltaza.busfinder.ptv.v3.model.V3Direction;
import com.zaltaza.busfinder.ptv.v3.model.V3Route;

import java.io.Serializable;

public class DtoDirection implements Serializable
{
	private String direction_name;
	private String direction_id;
	private V3Route route;
	private String linedir_id;

	public DtoDirection()
	{

	}

	public DtoDirection(Direction dir, V3Route route)
	{
		// The combined id joins the route id and the direction id with an underscore. For route 12
		// and direction 3 it gives "12_3", which keeps the key apart from direction 3 on another
		// route.
		linedir_id = route.getRouteId() +"_" + dir.getDirectionId();
		// Appending an empty string turns the numeric direction id into a String.
		direction_id = dir.getDirectionId() + "";
		direction_name = dir.getDirectionName();
		this.route = route;
	}

	public DtoDirection(V3Direction dir,V3Route route)
	{
		linedir_id = route.getRouteId() + "_" + dir.getDirectionId();
		direction_id = dir.getDirectionId() + "";
		direction_name = dir.getDirectionName();
		this.route = route;
	}

	public String getDirection_id()
	{
		return direction_id;
	}

	public String getDirection_name()
	{
		return direction_name;
	}

	public String getLinedir_id()
	{
		return linedir_id;
	}

	public V3Route getRoute()
	{
		return route;
	}
}
