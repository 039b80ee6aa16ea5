package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same shape as V3OutletGeolocationResponse but holding V3Outlet elements. Here too, a null list
 * and an empty list are not equal.
 */
public class V3OutletResponse {

	@SerializedName("outlets")
	private List<V3Outlet> outlets = null;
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
		if (o == null || V3OutletResponse.class != o.getClass()) {
			return false;
		}
		final V3OutletResponse v3OutletResponse = (V3OutletResponse) o;
		// List.equals compares in order using each element's own equals, so reordering the outlets
		// makes two responses unequal.
		return (outlets == null ? v3OutletResponse.outlets == null : outlets.equals(v3OutletResponse.outlets))
				&& (status == null ? v3OutletResponse.status == null : status.equals(v3OutletResponse.status));
	}

	/**
	 * Get the {@link #outlets}.
	 *
	 * @return the {@link #outlets}
	 */
	public List<V3Outlet> getOutlets() {
		// Returns the held list itself, so changes made through it change this object.
		return outlets;
	}

	/**
	 * Get the {@link #status}.
	 *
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
		// Changing the held list changes this hash, so an instance must not be changed while it
		// sits in a hash-based collection.
		result = prime * result + (outlets == null ? 0 : outlets.hashCode());
		result = prime * result + (status == null ? 0 : status.hashCode());
		return result;
	}

	/**
	 * Set the {@link #outlets}.
	 *
	 * @param v
	 */
	public void setOutlets(final List<V3Outlet> v) {
		// Stores the caller's list reference without copying it, so the caller's later changes
		// show through here.
		outlets = v;
	}

	/**
	 * Set the {@link #status}.
	 *
	 * @param v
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
		sb.append("class V3OutletResponse {\n");

		sb.append("  outlets: ").append(outlets).append("\n");
		sb.append("  status: ").append(status).append("\n");
		sb.append("}\n");
		return sb.toString();
	}

}
