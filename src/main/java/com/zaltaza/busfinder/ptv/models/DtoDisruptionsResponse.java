/*
 * Groups disruptions by category as Gson reads them. The annotations map hyphenated JSON keys such
 * as "metro-bus" onto Java field names.
 */
package com.zaltaza.busfinder.ptv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DtoDisruptionsResponse implements Serializable
{
	public List<DtoDisruption> general;
	@SerializedName("metro-bus")
	public List<DtoDisruption> metroBus;
	@SerializedName("metro-tram")
	public List<DtoDisruption> metroTram;
	@SerializedName("regional-bus")
	public List<DtoDisruption> regionalBus;
}
