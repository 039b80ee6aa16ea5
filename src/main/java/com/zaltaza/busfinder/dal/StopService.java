package com.zaltaza.busfinder.dal;

import com.zaltaza.busfinder.ptv.models.DtoDirection;
import com.zaltaza.busfinder.ptv.v3.model.V3Run;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One service (a run of a route in one direction) at a stop: scheduled and realtime times and,
 * for a run's stop list, its 1-based order in the run.
 */
public class StopService implements Serializable
{
	/**
	 * Ascending by scheduled time; services without a time (timetable info rows) go last.
	 */
	public static final Comparator<StopService> TimeComparator = (a, b) -> a.getTime() == null ? (b.getTime() == null ? 0 : 1) : b.getTime() == null ? -1 : a.getTime().compareTo(b.getTime());

	/**
	 * Line colours, picked per route number and direction.
	 */
	private static final int[] LINE_COLOURS = { 0xFF1565C0, 0xFFC62828, 0xFF2E7D32, 0xFF6A1B9A, 0xFFEF6C00, 0xFF00838F, 0xFF4E342E, 0xFFAD1457 };

	private String stopId;
	private DtoDirection direction;
	private V3Run run;
	private Date time;
	private Date realtime;
	private int order;

	/**
	 * The distinct formatted route numbers of the services, in service order.
	 */
	public static List<String> getRouteNumberList(List<StopService> services)
	{
		List<String> routeNumbers = new ArrayList<>();
		if (services != null)
			for (StopService service : services)
			{
				String number = service.getDirection().getRoute().getRouteNumberFormatted();
				if (!routeNumbers.contains(number))
					routeNumbers.add(number);
			}
		return routeNumbers;
	}

	public int getColourForLineAndDirection()
	{
		String key = direction.getRoute().getRouteNumberFormatted() + "_" + direction.getDirection_id();
		return LINE_COLOURS[Math.abs(key.hashCode() % LINE_COLOURS.length)];
	}

	public DtoDirection getDirection()
	{
		return direction;
	}

	public int getOrder()
	{
		return order;
	}

	public Date getRealtime()
	{
		return realtime;
	}

	public V3Run getRun()
	{
		return run;
	}

	public String getStopId()
	{
		return stopId;
	}

	public Date getTime()
	{
		return time;
	}

	public void setDirection(DtoDirection direction)
	{
		this.direction = direction;
	}

	public void setOrder(int order)
	{
		this.order = order;
	}

	public void setRealtime(Date realtime)
	{
		this.realtime = realtime;
	}

	public void setRun(V3Run run)
	{
		this.run = run;
	}

	public void setStopId(String stopId)
	{
		this.stopId = stopId;
	}

	public void setTime(Date time)
	{
		this.time = time;
	}

	/**
	 * The same stop, run and scheduled time.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || StopService.class != o.getClass())
			return false;
		StopService that = (StopService) o;
		return (stopId == null ? that.stopId == null : stopId.equals(that.stopId))
				&& (run == null ? that.run == null : that.run != null && run.getRun_id().equals(that.run.getRun_id()))
				&& (time == null ? that.time == null : time.equals(that.time));
	}

	@Override
	public int hashCode()
	{
		int result = 17;
		result = 31 * result + (stopId == null ? 0 : stopId.hashCode());
		result = 31 * result + (run == null || run.getRun_id() == null ? 0 : run.getRun_id().hashCode());
		result = 31 * result + (time == null ? 0 : time.hashCode());
		return result;
	}
}
