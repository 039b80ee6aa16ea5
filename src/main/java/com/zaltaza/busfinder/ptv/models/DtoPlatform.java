/*
 * Holds a departure platform: its stop outlet, the direction served there and a realtime id, all
 * read through getters.
 */
package com.zaltaza.busfinder.ptv.models;

public class DtoPlatform
{
	private DtoStopOutlet stop;
	private DtoDirection direction;
	private String realtime_id;

	public DtoDirection getDirection()
	{
		return direction;
	}

	public String getRealtime_id()
	{
		return realtime_id;
	}

	public DtoStopOutlet getStop()
	{
		return stop;
	}

}
