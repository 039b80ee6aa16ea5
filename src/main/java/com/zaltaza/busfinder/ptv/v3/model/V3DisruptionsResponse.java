/*
 * Gson-mapped reply holding a V3Disruptions body under "disruptions" and a V3Status under
 * "status", each null until Gson or a setter fills it. equals, hashCode and toString all cover
 * both fields, with two nulls counting as equal.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3DisruptionsResponse {
	@SerializedName(value = "disruptions")
	private V3Disruptions disruptions = null;
	@SerializedName(value = "status")
	private V3Status status = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// An exact class match is required, so subclasses never compare equal.
		if (o == null || V3DisruptionsResponse.class != o.getClass()) {
			return false;
		}
		V3DisruptionsResponse v3DisruptionsResponse = (V3DisruptionsResponse) o;
		return (disruptions == null ? v3DisruptionsResponse.disruptions == null : disruptions.equals(v3DisruptionsResponse.disruptions)) &&
				(status == null ? v3DisruptionsResponse.status == null : status.equals(v3DisruptionsResponse.status));
	}

	/**
	 * Get disruptions
	 *
	 * @return disruptions
	 */
	public V3Disruptions getDisruptions() {
		return disruptions;
	}

	/**
	 * Get status
	 *
	 * @return status
	 */
	public V3Status getStatus() {
		return status;
	}

	@Override
	public int hashCode() {
		int result = 17;
		// A null field contributes 0, which keeps the hash in step with the null-safe equals
		// above.
		result = 31 * result + (disruptions == null ? 0 : disruptions.hashCode());
		result = 31 * result + (status == null ? 0 : status.hashCode());
		return result;
	}

	public void setDisruptions(V3Disruptions disruptions) {
		this.disruptions = disruptions;
	}

	public void setStatus(V3Status status) {
		this.status = status;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class V3DisruptionsResponse {\n");
		// Each nested object is appended through its own toString, so the disruptions part prints
		// as a nested multi-line block.
		sb.append("  disruptions: ").append(disruptions).append("\n");
		sb.append("  status: ").append(status).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
