/*
 * Wraps a list of outlet entries and a status object, read from JSON under the keys outlets and
 * status. Equality and hashing combine both fields, each treated null-safely.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V3OutletGeolocationResponse {

	@SerializedName("outlets")
	private List<V3OutletGeolocation> outlets = null;
	@SerializedName("status")
	private V3Status status = null;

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
		if (o == null || V3OutletGeolocationResponse.class != o.getClass()) {
			return false;
		}
		final V3OutletGeolocationResponse v3OutletGeolocationResponse = (V3OutletGeolocationResponse) o;
		// List equality goes element by element in order, using V3OutletGeolocation.equals, so the
		// same outlets in a different order make two responses unequal.
		return (outlets == null ? v3OutletGeolocationResponse.outlets == null : outlets.equals(v3OutletGeolocationResponse.outlets))
				&& (status == null ? v3OutletGeolocationResponse.status == null : status.equals(v3OutletGeolocationResponse.status));
	}

	/**
	 * @return the {@link #outlets}
	 */
	public List<V3OutletGeolocation> getOutlets() {
		// Returns the held list itself, not a copy, so changes made through it show in this
		// response and change its hash.
		return outlets;
	}

	/**
	 * @return the {@link #status}
	 */
	public V3Status getStatus() {
		return status;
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
		result = prime * result + (outlets == null ? 0 : outlets.hashCode());
		result = prime * result + (status == null ? 0 : status.hashCode());
		return result;
	}

	/**
	 * @param v
	 *            the {@link #outlets}
	 */
	public void setOutlets(final List<V3OutletGeolocation> v) {
		// Stores the caller's list reference as is, so later changes the caller makes to that list
		// are seen here too.
		outlets = v;
	}

	/**
	 * @param v
	 *            the {@link #status}
	 */
	public void setStatus(final V3Status v) {
		status = v;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("class V3OutletGeolocationResponse {\n");

		sb.append("  outlets: ").append(outlets).append("\n");
		sb.append("  status: ").append(status).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

}
