/*
 * Gson-mapped geopath for one direction: its direction id, a list of path strings and validity
 * bounds kept as unparsed strings.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class V3Geopath {
	@SerializedName(value = "direction_id")
	private int  directionId;
	@SerializedName(value = "paths")
	private List<String> paths;
	@SerializedName(value = "valid_from")
	private String  validFrom;
	@SerializedName(value = "valid_to")
	private String  validTo;

	public int getDirectionId() {
		return directionId;
	}

	public List<String> getPaths() {
		return paths;
	}

	public List<List<LatLng>> getPathsLatLng(){
		return new ArrayList<>();
	}

	public String getValidFrom() {
		return validFrom;
	}

	public String getValidTo() {
		return validTo;
	}
}
