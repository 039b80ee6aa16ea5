/*
 * Holds two optional limits, a maximum distance and a maximum result count, under the JSON keys
 * shown. equals, hashCode and toString are all based on these two values.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3OutletGeolocationParameters {

	/**
	 * Both limits are boxed and start null, so an unset limit can be told apart from zero.
	 */
	@SerializedName("max_distance")
	private Double maxDistance = null;
	@SerializedName("max_results")
	private Integer maxResults = null;

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || V3OutletGeolocationParameters.class != o.getClass()) {
			return false;
		}
		final V3OutletGeolocationParameters v3OutletGeolocationParameters = (V3OutletGeolocationParameters) o;
		return (maxDistance == null ? v3OutletGeolocationParameters.maxDistance == null : maxDistance
				.equals(v3OutletGeolocationParameters.maxDistance))
				&& (maxResults == null ? v3OutletGeolocationParameters.maxResults == null : maxResults
						.equals(v3OutletGeolocationParameters.maxResults));
	}

	/**
	 * @return the maxDistance
	 */
	public Double getMaxDistance() {
		return maxDistance;
	}

	/**
	 * @return the maxResults
	 */
	public Integer getMaxResults() {
		return maxResults;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 17;
		// With both fields null the hash is 31 x 17 = 527, then 31 x 527 = 16337. Setting
		// maxResults to 5 gives 16342, since Integer.hashCode is the value itself.
		result = prime * result + (maxDistance == null ? 0 : maxDistance.hashCode());
		result = prime * result + (maxResults == null ? 0 : maxResults.hashCode());
		return result;
	}

	/**
	 * @param v
	 *            the maxDistance field
	 */
	public void setMaxDistance(final Double v) {
		// No range check is done: negative or zero limits are stored as given.
		maxDistance = v;
	}

	/**
	 * @param v
	 *            the maxResults field
	 */
	public void setMaxResults(final Integer v) {
		maxResults = v;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("class V3OutletGeolocationParameters {\n");

		sb.append("  maxDistance: ").append(maxDistance).append("\n");
		sb.append("  maxResults: ").append(maxResults).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

}
