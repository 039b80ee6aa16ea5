/*
 * Gson-mapped error reply carrying a message string and a V3Status, compared, hashed and printed
 * field by field with nulls handled explicitly.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3ErrorResponse {
	@SerializedName(value = "message")
	private String message = null;
	@SerializedName(value = "status")
	private V3Status status = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || V3ErrorResponse.class != o.getClass()) {
			return false;
		}
		V3ErrorResponse v3ErrorResponse = (V3ErrorResponse) o;
		// Two errors are equal only when both message and status match, and two nulls count as a
		// match.
		return (message == null ? v3ErrorResponse.message == null : message.equals(v3ErrorResponse.message)) &&
				(status == null ? v3ErrorResponse.status == null : status.equals(v3ErrorResponse.status));
	}

	/**
	 * Get message
	 *
	 * @return message
	 */
	public String getMessage() {
		return message;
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
		// Starts at 17 and folds in message, then status, with a factor of 31; a null field adds
		// 0.
		result = 31 * result + (message == null ? 0 : message.hashCode());
		result = 31 * result + (status == null ? 0 : status.hashCode());
		return result;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(V3Status status) {
		this.status = status;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class V3ErrorResponse {\n");
		sb.append("  message: ").append(message).append("\n");
		sb.append("  status: ").append(status).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
