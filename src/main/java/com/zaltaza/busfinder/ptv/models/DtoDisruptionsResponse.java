package com.zaltaza.busfinder.ptv.models;

import json.JsonKey;

import java.io.Serializable;
import java.util.List;

public class DtoDisruptionsResponse implements Serializable
{
	public List<DtoDisruption> general;
	/**
	 * Maps hyphenated payload keys, which cannot be Java field names.
	 */
	@JsonKey("metro-bus")
	public List<DtoDisruption> metroBus;
	@JsonKey("metro-tram")
	public List<DtoDisruption> metroTram;
	@JsonKey("regional-bus")
	public List<DtoDisruption> regionalBus;
}
