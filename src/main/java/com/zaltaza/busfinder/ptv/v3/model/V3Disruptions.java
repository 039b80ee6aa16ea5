/*
 * Holds the disruption lists of a disruptions reply, one list per category mapped from its JSON
 * key by Gson, plus a metro list that only a setter fills. getFilteredDisruptions and
 * hasDisruptions both share the same path. They sort a stop into "regional" or "metro" from the
 * route numbers of its services and pick that region's list. They then skip disruptions whose end
 * date has passed and match the rest against each service's direction. For a metro disruption with
 * no route list, they match against the formatted route number instead. getFilteredDisruptions
 * collects the matches sorted by best date, while hasDisruptions stops at the first one.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import routes.CollectionUtils;
import routes.EmptyUtils;

public class V3Disruptions {
	/**
	 * Each serialized list stays null when its key is absent from the reply, because Gson only
	 * overwrites fields whose keys it finds.
	 */
	@SerializedName(value = "general")
	private List<V3Disruption> general = null;
	@SerializedName(value = "metro_train")
	private List<V3Disruption> metroTrain = null;
	@SerializedName(value = "metro_tram")
	private List<V3Disruption> metroTram = null;
	@SerializedName(value = "metro_bus")
	private List<V3Disruption> metroBus = null;
	@SerializedName(value = "regional_train")
	private List<V3Disruption> regionalTrain = null;
	@SerializedName(value = "regional_coach")
	private List<V3Disruption> regionalCoach = null;
	@SerializedName(value = "regional_bus")
	private List<V3Disruption> regionalBus = null;
	/**
	 * This field has no @SerializedName, so only setMetroTwitter fills it. It is merged into the metro
	 * list but is not part of equals, hashCode or toString.
	 */
	private List<V3Disruption> _metroTwitter = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing exact classes rather than using instanceof means a subclass instance is never
		// equal to a V3Disruptions.
		if (o == null || V3Disruptions.class != o.getClass()) {
			return false;
		}
		V3Disruptions v3Disruptions = (V3Disruptions) o;
		return (general == null ? v3Disruptions.general == null : general.equals(v3Disruptions.general)) &&
				(metroTrain == null ? v3Disruptions.metroTrain == null : metroTrain.equals(v3Disruptions.metroTrain)) &&
				(metroTram == null ? v3Disruptions.metroTram == null : metroTram.equals(v3Disruptions.metroTram)) &&
				(metroBus == null ? v3Disruptions.metroBus == null : metroBus.equals(v3Disruptions.metroBus)) &&
				(regionalTrain == null ? v3Disruptions.regionalTrain == null : regionalTrain.equals(v3Disruptions.regionalTrain)) &&
				(regionalCoach == null ? v3Disruptions.regionalCoach == null : regionalCoach.equals(v3Disruptions.regionalCoach)) &&
				(regionalBus == null ? v3Disruptions.regionalBus == null : regionalBus.equals(v3Disruptions.regionalBus));
	}

	/**
	 * Filter the 'relevant' disruptions from the API response
	 *
	 * @param stop the stop whose region is used
	 * @param services the services to match disruptions against
	 * @return a list of disruptions
	 */
	public List<V3Disruption> getFilteredDisruptions(IStop stop, List<StopService> services) {
		// A new list on each call; the early return below hands back this empty list when the
		// region is unknown or has no disruptions.
		final List<V3Disruption> disruptions = new ArrayList<V3Disruption>();

		// The time is taken once, so every disruption in this call is tested against the same
		// instant.
		Date now = new Date();

		//determine region
		String region = getRegion(stop);
		// Only metro stops get the second matching rule below, the one by formatted route number.
		boolean isMetro = ("metro".equals(region));
		List<V3Disruption> regionDisruptions = getAllDisruptionsByRegion(region);
		if (EmptyUtils.isEmpty(regionDisruptions))
			return disruptions;

		// Disruptions form the outer loop, and the break after a match ends the scan of services,
		// so each disruption is added at most once even when several services match it.
		for (V3Disruption disruption : regionDisruptions) {
			//skip disruptions that have already ended
			if (EmptyUtils.notNull(disruption.getToDate()) && disruption.getToDate().before(now))
				continue;
			// The region comes from the stop's own services, but matching uses the services
			// argument, so the two lists may differ.
			for (StopService stopService : services)
				if (disruption.concernsRoute(stopService.getDirection()) || isMetro && EmptyUtils.isEmpty(disruption.getRoutes()) && disruption.concernsRoute(stopService.getDirection().getRoute().getRouteNumberFormatted())) {
					disruptions.add(disruption);
					break;
				}
		}

		//sort disruptions by date
		return CollectionUtils.sortBy(disruptions, V3Disruption::getBestDate);
	}

	/**
	 * Maps a region to its disruptions. "regional" returns the regionalBus field itself. "metro"
	 * builds a new list of metroBus followed by _metroTwitter, skipping null parts. Null or any
	 * other value gives null. The general, train, tram and coach lists are never read here.
	 */
	private List<V3Disruption> getAllDisruptionsByRegion(String region) {
		if (region == null)
			return null;
		if (region.equals("regional"))
			return regionalBus;
		else if (region.equals("metro")) {
			List<V3Disruption> disruptions = new ArrayList<V3Disruption>();
			if (metroBus != null)
				disruptions.addAll(metroBus);
			if (_metroTwitter != null)
				disruptions.addAll(_metroTwitter);
			return disruptions;
		}
		return null;
	}

	/**
	 * The first service with a positive route number decides: 1 to 149 gives "regional" and 150 or
	 * more gives "metro". Services numbered 0 or below are passed over, so route numbers 0 then
	 * 200 give "metro". Null comes back when the stop has no service list or no positive number.
	 */
	private String getRegion(IStop stop) {
		if (stop.getServices() == null)
			return null;
		for (StopService s : stop.getServices()) {
			int routeNumber = s.getDirection().getRoute().getRouteNumberInt();
			if (routeNumber > 0 && routeNumber < 150)
				return "regional";
			else if (routeNumber >= 150)
				return "metro";
		}
		return null;
	}

	public List<V3Disruption> getGeneral() {
		return general;
	}

	public List<V3Disruption> getMetroBus() {
		return metroBus;
	}

	public List<V3Disruption> getMetroTrain() {
		return metroTrain;
	}

	public List<V3Disruption> getMetroTram() {
		return metroTram;
	}

	public List<V3Disruption> getMetroTwitter() {
		return _metroTwitter;
	}

	public List<V3Disruption> getRegionalBus() {
		return regionalBus;
	}

	public List<V3Disruption> getRegionalCoach() {
		return regionalCoach;
	}

	public List<V3Disruption> getRegionalTrain() {
		return regionalTrain;
	}

	public boolean hasDisruptions(IStop stop) {
		Date now = new Date();

		//determine region
		String region = getRegion(stop);
		boolean isMetro = ("metro".equals(region));
		List<V3Disruption> regionDisruptions = getAllDisruptionsByRegion(region);
		if (EmptyUtils.isEmpty(regionDisruptions))
			return false;

		// Here services form the outer loop, and the method returns true on the first pair of
		// service and live disruption that match under the same two rules as
		// getFilteredDisruptions.
		for (StopService stopService : stop.getServices())
			for (V3Disruption disruption : regionDisruptions) {
				//skip disruptions that have already ended
				if (EmptyUtils.notNull(disruption.getToDate()) && disruption.getToDate().before(now))
					continue;
				if (disruption.concernsRoute(stopService.getDirection()) || isMetro && EmptyUtils.isEmpty(disruption.getRoutes()) && disruption.concernsRoute(stopService.getDirection().getRoute().getRouteNumberFormatted()))
					return true;
			}
		return false;
	}

	@Override
	public int hashCode() {
		// Seeded with 17 and folded with 31 over the same seven lists that equals compares;
		// _metroTwitter is left out of both, so equal objects hash alike.
		int result = 17;
		result = 31 * result + (general == null ? 0 : general.hashCode());
		result = 31 * result + (metroTrain == null ? 0 : metroTrain.hashCode());
		result = 31 * result + (metroTram == null ? 0 : metroTram.hashCode());
		result = 31 * result + (metroBus == null ? 0 : metroBus.hashCode());
		result = 31 * result + (regionalTrain == null ? 0 : regionalTrain.hashCode());
		result = 31 * result + (regionalCoach == null ? 0 : regionalCoach.hashCode());
		result = 31 * result + (regionalBus == null ? 0 : regionalBus.hashCode());
		return result;
	}

	public void setGeneral(List<V3Disruption> general) {
		this.general = general;
	}

	public void setMetroBus(List<V3Disruption> metroBus) {
		this.metroBus = metroBus;
	}

	public void setMetroTrain(List<V3Disruption> metroTrain) {
		this.metroTrain = metroTrain;
	}

	public void setMetroTram(List<V3Disruption> metroTram) {
		this.metroTram = metroTram;
	}

	public void setMetroTwitter(List<V3Disruption> metroTwitter) {
		_metroTwitter = metroTwitter;
	}

	public void setRegionalBus(List<V3Disruption> regionalBus) {
		this.regionalBus = regionalBus;
	}

	public void setRegionalCoach(List<V3Disruption> regionalCoach) {
		this.regionalCoach = regionalCoach;
	}

	public void setRegionalTrain(List<V3Disruption> regionalTrain) {
		this.regionalTrain = regionalTrain;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Prints the seven serialized lists one per line; a null list shows as "null".
		sb.append("class V3Disruptions {\n");
		sb.append("  general: ").append(general).append("\n");
		sb.append("  metroTrain: ").append(metroTrain).append("\n");
		sb.append("  metroTram: ").append(metroTram).append("\n");
		sb.append("  metroBus: ").append(metroBus).append("\n");
		sb.append("  regionalTrain: ").append(regionalTrain).append("\n");
		sb.append("  regionalCoach: ").append(regionalCoach).append("\n");
		sb.append("  regionalBus: ").append(regionalBus).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
