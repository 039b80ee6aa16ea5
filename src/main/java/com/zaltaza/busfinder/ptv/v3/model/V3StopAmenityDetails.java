package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3StopAmenityDetails {

    @SerializedName("toilet")
    private Boolean toilet = null;

    @SerializedName("taxi_rank")
    private Boolean taxiRank = null;

    @SerializedName("car_parking")
    private String carParking = null;

    @SerializedName("cctv")
    private Boolean cctv = null;

    public Boolean getToilet() {
        return toilet;
    }

    public void setToilet(Boolean toilet) {
        this.toilet = toilet;
    }

    public Boolean getTaxiRank() {
        return taxiRank;
    }

    public void setTaxiRank(Boolean taxiRank) {
        this.taxiRank = taxiRank;
    }

    public String getCarParking() {
        return carParking;
    }

    public void setCarParking(String carParking) {
        this.carParking = carParking;
    }

    public Boolean getCctv() {
        return cctv;
    }

    public void setCctv(Boolean cctv) {
        this.cctv = cctv;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || V3StopAmenityDetails.class != o.getClass()) return false;
        V3StopAmenityDetails v3StopAmenityDetails = (V3StopAmenityDetails) o;
        return (toilet == null ? v3StopAmenityDetails.toilet == null : toilet.equals(v3StopAmenityDetails.toilet))
               && (taxiRank == null ? v3StopAmenityDetails.taxiRank == null : taxiRank.equals(v3StopAmenityDetails.taxiRank))
               && (carParking == null ? v3StopAmenityDetails.carParking == null : carParking.equals(v3StopAmenityDetails.carParking))
               && (cctv == null ? v3StopAmenityDetails.cctv == null : cctv.equals(v3StopAmenityDetails.cctv));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (toilet == null ? 0 : toilet.hashCode());
        result = 31 * result + (taxiRank == null ? 0 : taxiRank.hashCode());
        result = 31 * result + (carParking == null ? 0 : carParking.hashCode());
        result = 31 * result + (cctv == null ? 0 : cctv.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "class V3StopAmenityDetails {\n" +
               "  toilet: " + toilet + "\n" +
               "  taxiRank: " + taxiRank + "\n" +
               "  carParking: " + carParking + "\n" +
               "  cctv: " + cctv + "\n" +
               "}\n";
    }
}
