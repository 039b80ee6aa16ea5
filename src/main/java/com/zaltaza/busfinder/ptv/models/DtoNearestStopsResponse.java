/*
 * Wraps one nearest-stops result. isStop is true only when the type is "stop" and the result is
 * non-null.
 */
package com.zaltaza.busfinder.ptv.models;

public class DtoNearestStopsResponse
{
	public String type;
	public DtoStopOutlet result;

	public boolean isStop()
	{
		return type != null && type.equals("stop") && result != null;
	}
}
