package com.zaltaza.busfinder.ptv.models;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;
import com.zaltaza.busfinder.ptv.v3.model.V3StopGeosearch;

import java.util.List;

/**
 * A stop with the services found for it. copy takes the stop fields of any IStop; the services
 * and the two completeness flags are set by the caller.
 */
public class DtoStopOutlet implements IStop
{
	private String stop_id;
	private String location_name;
	private String suburb;
	private double lat;
	private double lon;
	private int route_type;
	private String zone;
	private List<StopService> services;
	private boolean completeServices;
	private boolean fullDayCompleteServices;

	/**
	 * A null stop (an id missing from a lookup) gives an outlet with no stop fields.
	 */
	public static DtoStopOutlet copy(IStop stop)
	{
		DtoStopOutlet outlet = new DtoStopOutlet();
		if (stop == null)
			return outlet;
		outlet.stop_id = stop.getId();
		outlet.location_name = stop.getName();
		outlet.suburb = stop.getDetails();
		outlet.lat = stop.getLatitude();
		outlet.lon = stop.getLongitude();
		outlet.route_type = stop.getMode();
		if (stop instanceof V3StopGeosearch && ((V3StopGeosearch) stop).getStopTicket() != null)
			outlet.zone = ((V3StopGeosearch) stop).getStopTicket().getZone();
		return outlet;
	}

	@Override
	public StopService findServiceByRunId(String runId)
	{
		if (services != null)
			for (StopService service : services)
				if (service.getRun() != null && runId.equals(service.getRun().getRun_id()))
					return service;
		return null;
	}

	@Override
	public String getDetails()
	{
		return suburb;
	}

	@Override
	public String getId()
	{
		return stop_id;
	}

	@Override
	public double getLatitude()
	{
		return lat;
	}

	@Override
	public double getLongitude()
	{
		return lon;
	}

	@Override
	public int getMode()
	{
		return route_type;
	}

	@Override
	public String getName()
	{
		return location_name;
	}

	@Override
	public List<StopService> getServices()
	{
		return services;
	}

	public String getZone()
	{
		return zone;
	}

	public void setZone(String zone)
	{
		this.zone = zone;
	}

	/**
	 * fullDay picks one of the two flags, as in FerryStop.
	 */
	@Override
	public boolean hasCompleteServices(boolean fullDay)
	{
		return fullDay ? fullDayCompleteServices : completeServices;
	}

	public void setHasCompleteServices(boolean value)
	{
		completeServices = value;
	}

	public void setHasFullDayCompleteServices(boolean value)
	{
		fullDayCompleteServices = value;
	}

	@Override
	public void setServices(List<StopService> services)
	{
		this.services = services;
	}
}
