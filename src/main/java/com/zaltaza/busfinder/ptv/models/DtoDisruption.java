/*
 * Models one disruption notice and works out which route numbers it concerns. getConcernedRoutes
 * collects numbers matched in the title by the shared route pattern, plus three-character line
 * numbers from the attached lines, with no duplicates. concernsRoute and concernsAnyRoute test
 * their input against that list. The nested Line and Direction subclasses carry a service time
 * that getServiceTime falls back to.
 */
package com.zaltaza.busfinder.ptv.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import routes.CollectionUtils;
import routes.EmptyUtils;

public class DtoDisruption implements Serializable
{
	static Pattern routePattern = EmptyUtils.ROUTE_PATTERN;

	public static class Direction extends DtoDirection implements Serializable
	{
		private String service_time;

		public String getService_time()
		{
			return service_time;
		}
	}

	public static class Line extends DtoLine implements Serializable
	{
		private Direction direction;

		public Direction getDirection()
		{
			return direction;
		}
	}

	private long disruption_id;
	private String url;
	private String type;
	private String title;
	private String status;
	private Date fromDate;
	private Date toDate;
	private String description;
	private Date lastUpdated;
	private Date publishedOn;
	private String service_time;
	private ArrayList<Line> lines;

	public boolean concernsAnyRoute(List<String> routes)
	{
		// Null entries and entries shorter than three characters are dropped first, and the
		// concerned list is built once for the whole loop.
		ArrayList<String> filtered = CollectionUtils.filter(routes, s -> s != null && s.length() >= 3);
		List<String> concerned = getConcernedRoutes();
		for (String route : filtered)
		{
			if (concerned.contains(route))
				return true;
		}
		return false;
	}

	public boolean concernsRoute(String route)
	{
		// The route must be non-null, and anything shorter than three characters returns false
		// without building the list.
		if (route.length() < 3)
			return false;
		return getConcernedRoutes().contains(route);
	}

	public List<String> getConcernedRoutes()
	{
		List<String> routes = new ArrayList<>();
		if (title == null)
			return routes;
		Matcher m = routePattern.matcher(title);
		while (m.find())
		{
			String route = m.group(1);
			if (route != null && !routes.contains(route))
				routes.add(route);
		}
		// lines
		if (lines != null)
		{
			for (DtoLine line : lines)
			{
				// Only line numbers of exactly three characters are taken. Title matches were
				// added earlier, so they come first in the result.
				if (line.getLine_number() != null && line.getLine_number().length() == 3 && !routes.contains(line.getLine_number()))
					routes.add(line.getLine_number());
			}
		}
		return routes;
	}

	public String getDescription()
	{
		return description;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public long getDisruptionId()
	{
		return disruption_id;
	}

	public Date getFromDate()
	{
		return fromDate;
	}

	public Date getLastUpdated()
	{
		return lastUpdated;
	}

	public Date getPublishedOn()
	{
		return publishedOn;
	}

	public String getServiceTime()
	{
		if (service_time != null)
			return service_time;
		// Falls back to the direction of the only line. With zero or several lines, or a line with
		// no direction, the result is null.
		if (lines != null && lines.size() == 1)
		{
			if (lines.get(0).getDirection() != null)
			{
				return lines.get(0).getDirection().getService_time();
			}
		}
		return null;
	}

	public String getTitle()
	{
		return title;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public String getType()
	{
		return type;
	}

	public String getUrl()
	{
		// Replaces the silverstripe host with ptv.vic.gov.au
		if (url != null)
			return url.replace("ptv.silverstripe.net.au", "ptv.vic.gov.au");
		return url;
	}
}
