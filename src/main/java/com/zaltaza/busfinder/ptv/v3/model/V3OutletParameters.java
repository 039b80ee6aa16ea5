/*
 * Holds a single optional maxResults limit under the JSON key max_results, with equals, hashCode
 * and toString based only on that value.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3OutletParameters {

	@SerializedName("max_results")
	private Integer maxResults = null;

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object _rhs) {
		if (this == _rhs) {
			return true;
		}
		if ((_rhs == null) || (V3OutletParameters.class != _rhs.getClass())) {
			return false;
		}
		final V3OutletParameters _v3OutletParameters = (V3OutletParameters) _rhs;
		// Null matches only null; otherwise Integer.equals compares values, not references, so two
		// separate Integer objects holding 200 are equal.
		return (maxResults == null ? _v3OutletParameters.maxResults == null : maxResults.equals(_v3OutletParameters.maxResults));
	}

	/**
	 * @return the {@link #maxResults}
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
		final int _prime = 31;
		int _result = 17;
		// With maxResults at 10 the hash is 17 x 31 + 10 = 537; when it is null the hash is 527.
		_result = (_result * _prime) + (maxResults == null ? 0 : maxResults.hashCode());
		return _result;
	}

	/**
	 * @param maxResults
	 *            the {@link #maxResults}
	 */
	public void setMaxResults(final Integer maxResults) {
		this.maxResults = maxResults;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder _sb = new StringBuilder();
		_sb.append("class V3OutletParameters {\n");

		_sb.append("  maxResults: ").append(maxResults).append("\n");
		_sb.append("}\n");
		return _sb.toString();
	}

}
