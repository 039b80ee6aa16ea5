/*
 * Plain data holder for one transport operator, filled by Gson from the route operator JSON
 * assets. RouteOperatorFactory matches a service against routeIds, routes, name and altNames.
 * Getters return the stored collections themselves, and fields absent from the JSON stay null.
 */
package com.zaltaza.busfinder.dal;

import java.util.List;
import java.util.Set;

public class RouteOperator {

	private String name;
	private String website;
	private String phone;

	private Set<String> routes;
	private Set<String> routeIds;
	private List<String> altNames;
	private String twitter;
	private String facebook;
	private String androidAppId;

	public List<String> getAltNames() {
		return altNames;
	}

	public String getAndroidAppId() {
		return androidAppId;
	}

	public String getFacebook() {
		return facebook;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public Set<String> getRouteIds() {
		return routeIds;
	}

	public Set<String> getRoutes() {
		return routes;
	}

	public String getTwitterName() {
		return twitter;
	}

	public String getWebsite() {
		return website;
	}

}
