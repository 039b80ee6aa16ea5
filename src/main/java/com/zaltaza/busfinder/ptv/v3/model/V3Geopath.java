package com.zaltaza.busfinder.ptv.v3.model;

import json.JsonKey;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Path data for one direction. A missing direction_id leaves directionId at 0, and missing strings
 * stay null.
 */
public class V3Geopath {
	@JsonKey(value = "direction_id")
	private int  directionId;
	@JsonKey(value = "paths")
	private List<String> paths;
	@JsonKey(value = "valid_from")
	private String  validFrom;
	@JsonKey(value = "valid_to")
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
