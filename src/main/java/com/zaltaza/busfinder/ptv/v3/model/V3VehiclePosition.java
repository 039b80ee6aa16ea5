package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * The last known position of a run's vehicle. It travels inside V3Run, so it is Serializable.
 */
public class V3VehiclePosition implements Serializable {

    @SerializedName("latitude")
    private Double latitude = null;

    @SerializedName("longitude")
    private Double longitude = null;

    @SerializedName("easting")
    private Double easting = null;

    @SerializedName("northing")
    private Double northing = null;

    @SerializedName("direction")
    private String direction = null;

    @SerializedName("bearing")
    private Double bearing = null;

    @SerializedName("supplier")
    private String supplier = null;

    @SerializedName("datetime_utc")
    private Date datetimeUtc = null;

    @SerializedName("expiry_time")
    private Date expiryTime = null;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getEasting() {
        return easting;
    }

    public void setEasting(Double easting) {
        this.easting = easting;
    }

    public Double getNorthing() {
        return northing;
    }

    public void setNorthing(Double northing) {
        this.northing = northing;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Double getBearing() {
        return bearing;
    }

    public void setBearing(Double bearing) {
        this.bearing = bearing;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public Date getDatetimeUtc() {
        return datetimeUtc;
    }

    public void setDatetimeUtc(Date datetimeUtc) {
        this.datetimeUtc = datetimeUtc;
    }

    public Date getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Date expiryTime) {
        this.expiryTime = expiryTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || V3VehiclePosition.class != o.getClass()) return false;
        V3VehiclePosition v3VehiclePosition = (V3VehiclePosition) o;
        return (latitude == null ? v3VehiclePosition.latitude == null : latitude.equals(v3VehiclePosition.latitude))
               && (longitude == null ? v3VehiclePosition.longitude == null : longitude.equals(v3VehiclePosition.longitude))
               && (easting == null ? v3VehiclePosition.easting == null : easting.equals(v3VehiclePosition.easting))
               && (northing == null ? v3VehiclePosition.northing == null : northing.equals(v3VehiclePosition.northing))
               && (direction == null ? v3VehiclePosition.direction == null : direction.equals(v3VehiclePosition.direction))
               && (bearing == null ? v3VehiclePosition.bearing == null : bearing.equals(v3VehiclePosition.bearing))
               && (supplier == null ? v3VehiclePosition.supplier == null : supplier.equals(v3VehiclePosition.supplier))
               && (datetimeUtc == null ? v3VehiclePosition.datetimeUtc == null : datetimeUtc.equals(v3VehiclePosition.datetimeUtc))
               && (expiryTime == null ? v3VehiclePosition.expiryTime == null : expiryTime.equals(v3VehiclePosition.expiryTime));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (latitude == null ? 0 : latitude.hashCode());
        result = 31 * result + (longitude == null ? 0 : longitude.hashCode());
        result = 31 * result + (easting == null ? 0 : easting.hashCode());
        result = 31 * result + (northing == null ? 0 : northing.hashCode());
        result = 31 * result + (direction == null ? 0 : direction.hashCode());
        result = 31 * result + (bearing == null ? 0 : bearing.hashCode());
        result = 31 * result + (supplier == null ? 0 : supplier.hashCode());
        result = 31 * result + (datetimeUtc == null ? 0 : datetimeUtc.hashCode());
        result = 31 * result + (expiryTime == null ? 0 : expiryTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "class V3VehiclePosition {\n" +
               "  latitude: " + latitude + "\n" +
               "  longitude: " + longitude + "\n" +
               "  easting: " + easting + "\n" +
               "  northing: " + northing + "\n" +
               "  direction: " + direction + "\n" +
               "  bearing: " + bearing + "\n" +
               "  supplier: " + supplier + "\n" +
               "  datetimeUtc: " + datetimeUtc + "\n" +
               "  expiryTime: " + expiryTime + "\n" +
               "}\n";
    }
}
