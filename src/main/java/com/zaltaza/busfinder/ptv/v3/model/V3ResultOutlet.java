/*
 * Holds one outlet record read from JSON. Gson fills the private fields using the keys named in
 * their annotations, and plain getters and setters then read or replace them without checks. Every
 * field is a boxed type that starts at null, so a key missing from the JSON stays distinguishable
 * from a zero value. equals, hashCode and toString walk the same sixteen fields in the same order,
 * which keeps equal objects hashing alike. Any field added to the class must be added to all
 * three.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3ResultOutlet {

    /**
     * Gson matches the annotation value, not the field name, against the JSON key. Renaming a
     * field leaves the key it reads unchanged, while editing the string changes the key. distance
     * arrives as a Float and stays null when its key is absent.
     */
    @SerializedName("outlet_distance")
    private Float outletDistance = null;
    @SerializedName("outlet_slid_spid")
    private String outletSlidSpid = null;
    @SerializedName("outlet_name")
    private String outletName = null;
    @SerializedName("outlet_business")
    private String outletBusiness = null;
    /**
     * Latitude and longitude are single-precision Float, which keeps about seven significant
     * digits, so coordinates parsed from longer JSON numbers are rounded on the way in.
     */
    @SerializedName("outlet_latitude")
    private Float outletLatitude = null;
    @SerializedName("outlet_longitude")
    private Float outletLongitude = null;
    @SerializedName("outlet_suburb")
    private String outletSuburb = null;
    /**
     * Postcode is kept as a number rather than text, so it compares and prints as an Integer
     * value.
     */
    @SerializedName("outlet_postcode")
    private Integer outletPostcode = null;
    /**
     * The seven daily hours fields hold raw strings exactly as received; nothing here parses or
     * checks their format. The Thursday key is spelled thur to match the JSON.
     */
    @SerializedName("outlet_business_hour_mon")
    private String outletBusinessHourMon = null;
    @SerializedName("outlet_business_hour_tue")
    private String outletBusinessHourTue = null;
    @SerializedName("outlet_business_hour_wed")
    private String outletBusinessHourWed = null;
    @SerializedName("outlet_business_hour_thur")
    private String outletBusinessHourThur = null;
    @SerializedName("outlet_business_hour_fri")
    private String outletBusinessHourFri = null;
    @SerializedName("outlet_business_hour_sat")
    private String outletBusinessHourSat = null;
    @SerializedName("outlet_business_hour_sun")
    private String outletBusinessHourSun = null;
    @SerializedName("outlet_notes")
    private String outletNotes = null;

    /**
     * Two outlets are equal only when each of the sixteen fields matches, with two nulls counting
     * as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance is never equal
        // to a V3ResultOutlet, which keeps equals symmetric.
        if (null == o || V3ResultOutlet.class != o.getClass()) return false;

        final V3ResultOutlet that = (V3ResultOutlet)o;

        // Each clause is true when both values are null or when equals holds, and the && chain
        // stops at the first field that differs. Float.equals compares bit patterns, so two NaN
        // values match while 0.0f and -0.0f do not; for example, distances of 0.0f and -0.0f make
        // two otherwise identical outlets unequal.
        return !(outletDistance == null ? that.outletDistance != null : !outletDistance.equals(that.outletDistance))
               && !(outletSlidSpid == null ? that.outletSlidSpid != null : !outletSlidSpid.equals(that.outletSlidSpid))
               && !(outletName == null ? that.outletName != null : !outletName.equals(that.outletName))
               && !(outletBusiness == null ? that.outletBusiness != null : !outletBusiness.equals(that.outletBusiness))
               && !(outletLatitude == null ? that.outletLatitude != null : !outletLatitude.equals(that.outletLatitude))
               && !(outletLongitude == null ? that.outletLongitude != null
                                            : !outletLongitude.equals(that.outletLongitude))
               && !(outletSuburb == null ? that.outletSuburb != null : !outletSuburb.equals(that.outletSuburb))
               && !(outletPostcode == null ? that.outletPostcode != null : !outletPostcode.equals(that.outletPostcode))
               && !(outletBusinessHourMon == null ? that.outletBusinessHourMon != null
                                                  : !outletBusinessHourMon.equals(that.outletBusinessHourMon))
               && !(outletBusinessHourTue == null ? that.outletBusinessHourTue != null
                                                  : !outletBusinessHourTue.equals(that.outletBusinessHourTue))
               && !(outletBusinessHourWed == null ? that.outletBusinessHourWed != null
                                                  : !outletBusinessHourWed.equals(that.outletBusinessHourWed))
               && !(outletBusinessHourThur == null ? that.outletBusinessHourThur != null
                                                   : !outletBusinessHourThur.equals(that.outletBusinessHourThur))
               && !(outletBusinessHourFri == null ? that.outletBusinessHourFri != null
                                                  : !outletBusinessHourFri.equals(that.outletBusinessHourFri))
               && !(outletBusinessHourSat == null ? that.outletBusinessHourSat != null
                                                  : !outletBusinessHourSat.equals(that.outletBusinessHourSat))
               && !(outletBusinessHourSun == null ? that.outletBusinessHourSun != null
                                                  : !outletBusinessHourSun.equals(that.outletBusinessHourSun))
               && !(outletNotes == null ? that.outletNotes != null : !outletNotes.equals(that.outletNotes));
    }

    /**
     * Getters return the stored references as they are, so each one returns null for a key that
     * was absent from the JSON.
     */
    public String getOutletBusiness() {
        return outletBusiness;
    }

    public String getOutletBusinessHourFri() {
        return outletBusinessHourFri;
    }

    public String getOutletBusinessHourMon() {
        return outletBusinessHourMon;
    }

    public String getOutletBusinessHourSat() {
        return outletBusinessHourSat;
    }

    public String getOutletBusinessHourSun() {
        return outletBusinessHourSun;
    }

    public String getOutletBusinessHourThur() {
        return outletBusinessHourThur;
    }

    public String getOutletBusinessHourTue() {
        return outletBusinessHourTue;
    }

    public String getOutletBusinessHourWed() {
        return outletBusinessHourWed;
    }

    public Float getOutletDistance() {
        return outletDistance;
    }

    public Float getOutletLatitude() {
        return outletLatitude;
    }

    public Float getOutletLongitude() {
        return outletLongitude;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getOutletNotes() {
        return outletNotes;
    }

    public Integer getOutletPostcode() {
        return outletPostcode;
    }

    public String getOutletSlidSpid() {
        return outletSlidSpid;
    }

    public String getOutletSuburb() {
        return outletSuburb;
    }

    /**
     * Starts from 527, which is 17 times 31, then folds in each field with a multiplier of 31, in
     * the same order equals checks them; a null field adds 0, and int overflow simply wraps. The
     * field list must stay in step with equals, or equal outlets could hash differently and be
     * missed in hash-based collections.
     */
    @Override
    public int hashCode() {
        int result = 527 + (outletDistance == null ? 0 : outletDistance.hashCode());
        result = 31 * result + (outletSlidSpid == null ? 0 : outletSlidSpid.hashCode());
        result = 31 * result + (outletName == null ? 0 : outletName.hashCode());
        result = 31 * result + (outletBusiness == null ? 0 : outletBusiness.hashCode());
        result = 31 * result + (outletLatitude == null ? 0 : outletLatitude.hashCode());
        result = 31 * result + (outletLongitude == null ? 0 : outletLongitude.hashCode());
        result = 31 * result + (outletSuburb == null ? 0 : outletSuburb.hashCode());
        result = 31 * result + (outletPostcode == null ? 0 : outletPostcode.hashCode());
        result = 31 * result + (outletBusinessHourMon == null ? 0 : outletBusinessHourMon.hashCode());
        result = 31 * result + (outletBusinessHourTue == null ? 0 : outletBusinessHourTue.hashCode());
        result = 31 * result + (outletBusinessHourWed == null ? 0 : outletBusinessHourWed.hashCode());
        result = 31 * result + (outletBusinessHourThur == null ? 0 : outletBusinessHourThur.hashCode());
        result = 31 * result + (outletBusinessHourFri == null ? 0 : outletBusinessHourFri.hashCode());
        result = 31 * result + (outletBusinessHourSat == null ? 0 : outletBusinessHourSat.hashCode());
        result = 31 * result + (outletBusinessHourSun == null ? 0 : outletBusinessHourSun.hashCode());
        result = 31 * result + (outletNotes == null ? 0 : outletNotes.hashCode());
        return result;
    }

    /**
     * Setters store the argument as given, null included, with no range or format checks, so
     * coordinates or postcodes are only as valid as the caller makes them.
     */
    public void setOutletBusiness(final String outletBusiness) {
        this.outletBusiness = outletBusiness;
    }

    public void setOutletBusinessHourFri(final String outletBusinessHourFri) {
        this.outletBusinessHourFri = outletBusinessHourFri;
    }

    public void setOutletBusinessHourMon(final String outletBusinessHourMon) {
        this.outletBusinessHourMon = outletBusinessHourMon;
    }

    public void setOutletBusinessHourSat(final String outletBusinessHourSat) {
        this.outletBusinessHourSat = outletBusinessHourSat;
    }

    public void setOutletBusinessHourSun(final String outletBusinessHourSun) {
        this.outletBusinessHourSun = outletBusinessHourSun;
    }

    public void setOutletBusinessHourThur(final String outletBusinessHourThur) {
        this.outletBusinessHourThur = outletBusinessHourThur;
    }

    public void setOutletBusinessHourTue(final String outletBusinessHourTue) {
        this.outletBusinessHourTue = outletBusinessHourTue;
    }

    public void setOutletBusinessHourWed(final String outletBusinessHourWed) {
        this.outletBusinessHourWed = outletBusinessHourWed;
    }

    public void setOutletDistance(final Float outletDistance) {
        this.outletDistance = outletDistance;
    }

    public void setOutletLatitude(final Float outletLatitude) {
        this.outletLatitude = outletLatitude;
    }

    public void setOutletLongitude(final Float outletLongitude) {
        this.outletLongitude = outletLongitude;
    }

    public void setOutletName(final String outletName) {
        this.outletName = outletName;
    }

    public void setOutletNotes(final String outletNotes) {
        this.outletNotes = outletNotes;
    }

    public void setOutletPostcode(final Integer outletPostcode) {
        this.outletPostcode = outletPostcode;
    }

    public void setOutletSlidSpid(final String outletSlidSpid) {
        this.outletSlidSpid = outletSlidSpid;
    }

    public void setOutletSuburb(final String outletSuburb) {
        this.outletSuburb = outletSuburb;
    }

    /**
     * Builds a multi-line dump with one indented name and value line per field. String
     * concatenation prints a null field as the text null, so missing data never causes an
     * exception here.
     */
    @Override
    public String toString() {
        return "class V3ResultOutlet {\n" +
               "  outletDistance: " + outletDistance + "\n" +
               "  outletSlidSpid: " + outletSlidSpid + "\n" +
               "  outletName: " + outletName + "\n" +
               "  outletBusiness: " + outletBusiness + "\n" +
               "  outletLatitude: " + outletLatitude + "\n" +
               "  outletLongitude: " + outletLongitude + "\n" +
               "  outletSuburb: " + outletSuburb + "\n" +
               "  outletPostcode: " + outletPostcode + "\n" +
               "  outletBusinessHourMon: " + outletBusinessHourMon + "\n" +
               "  outletBusinessHourTue: " + outletBusinessHourTue + "\n" +
               "  outletBusinessHourWed: " + outletBusinessHourWed + "\n" +
               "  outletBusinessHourThur: " + outletBusinessHourThur + "\n" +
               "  outletBusinessHourFri: " + outletBusinessHourFri + "\n" +
               "  outletBusinessHourSat: " + outletBusinessHourSat + "\n" +
               "  outletBusinessHourSun: " + outletBusinessHourSun + "\n" +
               "  outletNotes: " + outletNotes + "\n" +
               "}\n";
    }
}
