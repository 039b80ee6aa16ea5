/*
 * Gson-mapped outlet record: an identifier, name and business, a position as boxed floats, suburb
 * and postcode, one opening-hours string per weekday, and free notes. Each field stays null until
 * Gson or a setter fills it. Getters and setters read and write the fields directly, with no
 * checks. equals compares all fifteen fields with null-safe equality, hashCode folds the same
 * fifteen in the same order, and toString prints them one per line, so a new field has to be added
 * to all three to keep them consistent.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3Outlet {
	/**
	 * Every field is a reference type, so a key missing from the reply leaves null rather than a
	 * default such as 0.
	 */
	@SerializedName(value = "outlet_slid_spid")
	private String  outletSlidSpid     = null;
	@SerializedName(value = "outlet_name")
	private String  outletName         = null;
	@SerializedName(value = "outlet_business")
	private String  outletBusiness     = null;
	/**
	 * Latitude and longitude are boxed Float, so they can be null; a caller that unboxes them into
	 * float must check first or it gets a NullPointerException.
	 */
	@SerializedName(value = "outlet_latitude")
	private Float   outletLatitude     = null;
	@SerializedName(value = "outlet_longitude")
	private Float   outletLongitude    = null;
	@SerializedName(value = "outlet_suburb")
	private String  outletSuburb       = null;
	/**
	 * A boxed Integer, so a missing postcode stays null.
	 */
	@SerializedName(value = "outlet_postcode")
	private Integer outletPostcode     = null;
	/**
	 * The seven hour fields hold the text as received, one per weekday; the Thursday key is
	 * "thur", not "thu".
	 */
	@SerializedName(value = "outlet_business_hour_mon")
	private String  outletBusinessHourMon   = null;
	@SerializedName(value = "outlet_business_hour_tue")
	private String  outletBusinessHourTue   = null;
	@SerializedName(value = "outlet_business_hour_wed")
	private String  outletBusinessHourWed   = null;
	@SerializedName(value = "outlet_business_hour_thur")
	private String  outletBusinessHourThur  = null;
	@SerializedName(value = "outlet_business_hour_fri")
	private String  outletBusinessHourFri   = null;
	@SerializedName(value = "outlet_business_hour_sat")
	private String  outletBusinessHourSat   = null;
	@SerializedName(value = "outlet_business_hour_sun")
	private String  outletBusinessHourSun   = null;
	/**
	 * Notes are stored verbatim, with no length or format check in this class.
	 */
	@SerializedName(value = "outlet_notes")
	private String  outletNotes        = null;


	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// An exact class match is required, so a subclass instance never equals a V3Outlet.
		if (o == null || V3Outlet.class != o.getClass()) {
			return false;
		}
		V3Outlet v3Outlet = (V3Outlet) o;
		// Float.equals compares bit patterns, so two NaN coordinates count as equal while 0.0f and
		// -0.0f do not.
		return (outletSlidSpid == null ? v3Outlet.outletSlidSpid == null : outletSlidSpid.equals(v3Outlet.outletSlidSpid)) &&
				(outletName == null ? v3Outlet.outletName == null : outletName.equals(v3Outlet.outletName)) &&
				(outletBusiness == null ? v3Outlet.outletBusiness == null : outletBusiness.equals(v3Outlet.outletBusiness)) &&
				(outletLatitude == null ? v3Outlet.outletLatitude == null : outletLatitude.equals(v3Outlet.outletLatitude)) &&
				(outletLongitude == null ? v3Outlet.outletLongitude == null : outletLongitude.equals(v3Outlet.outletLongitude)) &&
				(outletSuburb == null ? v3Outlet.outletSuburb == null : outletSuburb.equals(v3Outlet.outletSuburb)) &&
				(outletPostcode == null ? v3Outlet.outletPostcode == null : outletPostcode.equals(v3Outlet.outletPostcode)) &&
				(outletBusinessHourMon == null ? v3Outlet.outletBusinessHourMon == null : outletBusinessHourMon.equals(v3Outlet.outletBusinessHourMon)) &&
				(outletBusinessHourTue == null ? v3Outlet.outletBusinessHourTue == null : outletBusinessHourTue.equals(v3Outlet.outletBusinessHourTue)) &&
				(outletBusinessHourWed == null ? v3Outlet.outletBusinessHourWed == null : outletBusinessHourWed.equals(v3Outlet.outletBusinessHourWed)) &&
				(outletBusinessHourThur == null ? v3Outlet.outletBusinessHourThur == null : outletBusinessHourThur.equals(v3Outlet.outletBusinessHourThur)) &&
				(outletBusinessHourFri == null ? v3Outlet.outletBusinessHourFri == null : outletBusinessHourFri.equals(v3Outlet.outletBusinessHourFri)) &&
				(outletBusinessHourSat == null ? v3Outlet.outletBusinessHourSat == null : outletBusinessHourSat.equals(v3Outlet.outletBusinessHourSat)) &&
				(outletBusinessHourSun == null ? v3Outlet.outletBusinessHourSun == null : outletBusinessHourSun.equals(v3Outlet.outletBusinessHourSun)) &&
				(outletNotes == null ? v3Outlet.outletNotes == null : outletNotes.equals(v3Outlet.outletNotes));
	}

	/**
	 * Get outletBusiness
	 *
	 * @return outletBusiness
	 */
	public String getOutletBusiness() {
		return outletBusiness;
	}

	/**
	 * Get outletBusinessHourFri
	 *
	 * @return outletBusinessHourFri
	 */
	public String getOutletBusinessHourFri() {
		return outletBusinessHourFri;
	}

	/**
	 * Get outletBusinessHourMon
	 *
	 * @return outletBusinessHourMon
	 */
	public String getOutletBusinessHourMon() {
		return outletBusinessHourMon;
	}

	/**
	 * Get outletBusinessHourSat
	 *
	 * @return outletBusinessHourSat
	 */
	public String getOutletBusinessHourSat() {
		return outletBusinessHourSat;
	}

	/**
	 * Get outletBusinessHourSun
	 *
	 * @return outletBusinessHourSun
	 */
	public String getOutletBusinessHourSun() {
		return outletBusinessHourSun;
	}

	/**
	 * Get outletBusinessHourThur
	 *
	 * @return outletBusinessHourThur
	 */
	public String getOutletBusinessHourThur() {
		return outletBusinessHourThur;
	}

	/**
	 * Get outletBusinessHourTue
	 *
	 * @return outletBusinessHourTue
	 */
	public String getOutletBusinessHourTue() {
		return outletBusinessHourTue;
	}

	/**
	 * Get outletBusinessHourWed
	 *
	 * @return outletBusinessHourWed
	 */
	public String getOutletBusinessHourWed() {
		return outletBusinessHourWed;
	}

	/**
	 * Get outletLatitude
	 *
	 * @return outletLatitude
	 */
	public Float getOutletLatitude() {
		// Returns the boxed value as stored, which may be null.
		return outletLatitude;
	}

	/**
	 * Get outletLongitude
	 *
	 * @return outletLongitude
	 */
	public Float getOutletLongitude() {
		return outletLongitude;
	}

	/**
	 * Get outletName
	 *
	 * @return outletName
	 */
	public String getOutletName() {
		return outletName;
	}

	/**
	 * Free text notes about the outlet
	 *
	 * @return outletNotes
	 */
	public String getOutletNotes() {
		return outletNotes;
	}

	/**
	 * Outlet postcode
	 *
	 * @return outletPostcode
	 */
	public Integer getOutletPostcode() {
		return outletPostcode;
	}

	/**
	 * Get outletSlidSpid
	 *
	 * @return outletSlidSpid
	 */
	public String getOutletSlidSpid() {
		// Returned as the raw string from the reply; this class does not parse or check it.
		return outletSlidSpid;
	}

	/**
	 * Get outletSuburb
	 *
	 * @return outletSuburb
	 */
	public String getOutletSuburb() {
		return outletSuburb;
	}

	@Override
	public int hashCode() {
		// Start at 17, then for each field in declaration order multiply by 31 and add the field's
		// hash, or 0 for null; int overflow wraps silently. With only outletNotes set, the result
		// is 17 times 31 to the 15th power plus the notes hash, wrapped to 32 bits.
		int result = 17;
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
	 * Business name of the outlet
	 *
	 * @param outletBusiness
	 */
	public void setOutletBusiness(String outletBusiness) {
		// Setters store the argument as given; null is accepted and clears the field.
		this.outletBusiness = outletBusiness;
	}

	/**
	 * Business hours for the outlet on Friday
	 *
	 * @param outletBusinessHourFri
	 */
	public void setOutletBusinessHourFri(String outletBusinessHourFri) {
		this.outletBusinessHourFri = outletBusinessHourFri;
	}

	/**
	 * Business hours for the outlet on Monday
	 *
	 * @param outletBusinessHourMon
	 */
	public void setOutletBusinessHourMon(String outletBusinessHourMon) {
		this.outletBusinessHourMon = outletBusinessHourMon;
	}

	/**
	 * Business hours for the outlet on Saturday
	 *
	 * @param outletBusinessHourSat
	 */
	public void setOutletBusinessHourSat(String outletBusinessHourSat) {
		this.outletBusinessHourSat = outletBusinessHourSat;
	}

	/**
	 * Business hours for the outlet on Sunday
	 *
	 * @param outletBusinessHourSun
	 */
	public void setOutletBusinessHourSun(String outletBusinessHourSun) {
		this.outletBusinessHourSun = outletBusinessHourSun;
	}

	/**
	 * Business hours for the outlet on Thursday
	 *
	 * @param outletBusinessHourThur
	 */
	public void setOutletBusinessHourThur(String outletBusinessHourThur) {
		this.outletBusinessHourThur = outletBusinessHourThur;
	}

	/**
	 * Business hours for the outlet on Tuesday
	 *
	 * @param outletBusinessHourTue
	 */
	public void setOutletBusinessHourTue(String outletBusinessHourTue) {
		this.outletBusinessHourTue = outletBusinessHourTue;
	}

	/**
	 * Business hours for the outlet on Wednesday
	 *
	 * @param outletBusinessHourWed
	 */
	public void setOutletBusinessHourWed(String outletBusinessHourWed) {
		this.outletBusinessHourWed = outletBusinessHourWed;
	}

	/**
	 * Outlet latitude
	 *
	 * @param outletLatitude
	 */
	public void setOutletLatitude(Float outletLatitude) {
		// Coordinates feed equals and hashCode, so changing one after the outlet has been put in a
		// hash-based set or map leaves it in the wrong bucket.
		this.outletLatitude = outletLatitude;
	}

	/**
	 * Outlet longitude
	 *
	 * @param outletLongitude
	 */
	public void setOutletLongitude(Float outletLongitude) {
		this.outletLongitude = outletLongitude;
	}

	/**
	 * Outlet name
	 *
	 * @param outletName
	 */
	public void setOutletName(String outletName) {
		this.outletName = outletName;
	}

	/**
	 * Free text notes about the outlet
	 *
	 * @param outletNotes
	 */
	public void setOutletNotes(String outletNotes) {
		this.outletNotes = outletNotes;
	}

	/**
	 * Outlet postcode
	 *
	 * @param outletPostcode
	 */
	public void setOutletPostcode(Integer outletPostcode) {
		this.outletPostcode = outletPostcode;
	}

	/**
	 * Set outletSlidSpid
	 *
	 * @param outletSlidSpid
	 */
	public void setOutletSlidSpid(String outletSlidSpid) {
		this.outletSlidSpid = outletSlidSpid;
	}

	/**
	 * Outlet suburb
	 *
	 * @param outletSuburb
	 */
	public void setOutletSuburb(String outletSuburb) {
		this.outletSuburb = outletSuburb;
	}

	/**
	 * Lists all fifteen fields one per line in declaration order; StringBuilder.append prints a
	 * null value as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class V3Outlet {\n");
		sb.append("  outletSlidSpid: ").append(outletSlidSpid).append("\n");
		sb.append("  outletName: ").append(outletName).append("\n");
		sb.append("  outletBusiness: ").append(outletBusiness).append("\n");
		// Float values print through Float.toString, so 144.9f appears as 144.9.
		sb.append("  outletLatitude: ").append(outletLatitude).append("\n");
		sb.append("  outletLongitude: ").append(outletLongitude).append("\n");
		sb.append("  outletSuburb: ").append(outletSuburb).append("\n");
		sb.append("  outletPostcode: ").append(outletPostcode).append("\n");
		sb.append("  outletBusinessHourMon: ").append(outletBusinessHourMon).append("\n");
		sb.append("  outletBusinessHourTue: ").append(outletBusinessHourTue).append("\n");
		sb.append("  outletBusinessHourWed: ").append(outletBusinessHourWed).append("\n");
		sb.append("  outletBusinessHourThur: ").append(outletBusinessHourThur).append("\n");
		sb.append("  outletBusinessHourFri: ").append(outletBusinessHourFri).append("\n");
		sb.append("  outletBusinessHourSat: ").append(outletBusinessHourSat).append("\n");
		sb.append("  outletBusinessHourSun: ").append(outletBusinessHourSun).append("\n");
		sb.append("  outletNotes: ").append(outletNotes).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
}
