/*
 * Describes a vehicle run: its transport type, destination name and id, run id and a count of
 * skipped stops, exposed only through getters.
 */
package com.zaltaza.busfinder.ptv.models;

import java.io.Serializable;

public class DtoRun implements Serializable
{
	private String transport_type;
	private String destination_name;
	private String destination_id;
	/**
	 * This is a primitive int, so it reads 0 when no value was set.
	 */
	private int num_skipped;
	private String run_id;

	public String getDestination_id()
	{
		return destination_id;
	}

	public String getDestination_name()
	{
		return destination_name;
	}

	public int getNum_skipped()
	{
		return num_skipped;
	}

	public String getRun_id()
	{
		return run_id;
	}

	public String getTransport_type()
	{
		return transport_type;
	}
}
