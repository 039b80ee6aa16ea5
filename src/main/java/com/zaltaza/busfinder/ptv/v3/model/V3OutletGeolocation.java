/*
 * Carries one outlet entry as Gson maps it from JSON. Each @SerializedName key fills the field
 * under it, and every field starts null, so a key missing from the JSON leaves its getter
 * returning null. The getters and setters only read and write these sixteen fields, with no
 * checks. equals, hashCode and toString each walk the same fields in the same order. A field added
 * later must go into all three, and into equals and hashCode together, or equal objects could hash
 * differently.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

public class V3OutletGeolocation {

	/**
	 * Boxed Float rather than float, so a missing or null JSON value stays null instead of
	 * becoming 0.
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
	 * Latitude and longitude are held as Float, about seven significant digits, so coordinates
	 * read from JSON are rounded to float precision on the way in.
	 */
	@SerializedName("outlet_latitude")
	private Float outletLatitude = null;
	@SerializedName("outlet_longitude")
	private Float outletLongitude = null;
	@SerializedName("outlet_suburb")
	private String outletSuburb = null;
	/**
	 * Held as an Integer, so leading zeros are not kept: a value such as "0800" is stored,
	 * compared and printed as 800.
	 */
	@SerializedName("outlet_postcode")
	private Integer outletPostcode = null;
	/**
	 * Each day's business hours are kept as text exactly as received, and nothing here parses
	 * them. The Thursday key ends in thur, unlike the three-letter keys of the other days, so JSON
	 * must use that exact spelling for Gson to fill the field.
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
	   * Two outlets are equal only when all sixteen fields match, so equality covers the business
	   * hours and notes as well as name and position.
	   */
	  @Override
	  public boolean equals(java.lang.Object o) {
	    if (this == o) {
	      return true;
	    }
	    // Comparing getClass() instead of using instanceof stops a subclass instance from ever
	    // equalling an instance of this class, which keeps equals symmetric.
	    if (o == null || V3OutletGeolocation.class != o.getClass()) {
	      return false;
	    }
	    // The local variable shares the class name; in the expression below it names the cast
	    // argument, not the type.
	    V3OutletGeolocation V3OutletGeolocation = (V3OutletGeolocation) o;
	    // Each field is compared null-safely: null matches only null, and otherwise the wrapper's
	    // equals decides. For the Float fields that compares bit patterns, so NaN equals NaN while
	    // 0.0f and -0.0f differ.
	    return (this.outletDistance == null ? V3OutletGeolocation.outletDistance == null : this.outletDistance.equals(V3OutletGeolocation.outletDistance)) &&
	        (this.outletSlidSpid == null ? V3OutletGeolocation.outletSlidSpid == null : this.outletSlidSpid.equals(V3OutletGeolocation.outletSlidSpid)) &&
	        (this.outletName == null ? V3OutletGeolocation.outletName == null : this.outletName.equals(V3OutletGeolocation.outletName)) &&
	        (this.outletBusiness == null ? V3OutletGeolocation.outletBusiness == null : this.outletBusiness.equals(V3OutletGeolocation.outletBusiness)) &&
	        (this.outletLatitude == null ? V3OutletGeolocation.outletLatitude == null : this.outletLatitude.equals(V3OutletGeolocation.outletLatitude)) &&
	        (this.outletLongitude == null ? V3OutletGeolocation.outletLongitude == null : this.outletLongitude.equals(V3OutletGeolocation.outletLongitude)) &&
	        (this.outletSuburb == null ? V3OutletGeolocation.outletSuburb == null : this.outletSuburb.equals(V3OutletGeolocation.outletSuburb)) &&
	        (this.outletPostcode == null ? V3OutletGeolocation.outletPostcode == null : this.outletPostcode.equals(V3OutletGeolocation.outletPostcode)) &&
	        (this.outletBusinessHourMon == null ? V3OutletGeolocation.outletBusinessHourMon == null : this.outletBusinessHourMon.equals(V3OutletGeolocation.outletBusinessHourMon)) &&
	        (this.outletBusinessHourTue == null ? V3OutletGeolocation.outletBusinessHourTue == null : this.outletBusinessHourTue.equals(V3OutletGeolocation.outletBusinessHourTue)) &&
	        (this.outletBusinessHourWed == null ? V3OutletGeolocation.outletBusinessHourWed == null : this.outletBusinessHourWed.equals(V3OutletGeolocation.outletBusinessHourWed)) &&
	        (this.outletBusinessHourThur == null ? V3OutletGeolocation.outletBusinessHourThur == null : this.outletBusinessHourThur.equals(V3OutletGeolocation.outletBusinessHourThur)) &&
	        (this.outletBusinessHourFri == null ? V3OutletGeolocation.outletBusinessHourFri == null : this.outletBusinessHourFri.equals(V3OutletGeolocation.outletBusinessHourFri)) &&
	        (this.outletBusinessHourSat == null ? V3OutletGeolocation.outletBusinessHourSat == null : this.outletBusinessHourSat.equals(V3OutletGeolocation.outletBusinessHourSat)) &&
	        (this.outletBusinessHourSun == null ? V3OutletGeolocation.outletBusinessHourSun == null : this.outletBusinessHourSun.equals(V3OutletGeolocation.outletBusinessHourSun)) &&
	        (this.outletNotes == null ? V3OutletGeolocation.outletNotes == null : this.outletNotes.equals(V3OutletGeolocation.outletNotes));
	  }

	/**
	 * @return the outletBusiness
	 */
	public String getOutletBusiness() {
		// Getters return the stored value as is; null means the key was absent or null in the
		// JSON, or the field was never set.
		return outletBusiness;
	}

	/**
	 * @return the outletBusinessHourFri
	 */
	public String getOutletBusinessHourFri() {
		return outletBusinessHourFri;
	}

	/**
	 * @return the outletBusinessHourMon
	 */
	public String getOutletBusinessHourMon() {
		return outletBusinessHourMon;
	}

	/**
	 * @return the outletBusinessHourSat
	 */
	public String getOutletBusinessHourSat() {
		return outletBusinessHourSat;
	}

	/**
	 * @return the outletBusinessHourSun
	 */
	public String getOutletBusinessHourSun() {
		return outletBusinessHourSun;
	}

	/**
	 * @return the outletBusinessHourThur
	 */
	public String getOutletBusinessHourThur() {
		return outletBusinessHourThur;
	}

	/**
	 * @return the outletBusinessHourTue
	 */
	public String getOutletBusinessHourTue() {
		return outletBusinessHourTue;
	}

	/**
	 * @return the outletBusinessHourWed
	 */
	public String getOutletBusinessHourWed() {
		return outletBusinessHourWed;
	}

	/**
	 * @return the outletDistance
	 */
	public Float getOutletDistance() {
		return outletDistance;
	}

	/**
	 * @return the outletLatitude
	 */
	public Float getOutletLatitude() {
		return outletLatitude;
	}

	/**
	 * @return the outletLongitude
	 */
	public Float getOutletLongitude() {
		return outletLongitude;
	}

	/**
	 * @return the outletName
	 */
	public String getOutletName() {
		return outletName;
	}

	/**
	 * @return the outletNotes
	 */
	public String getOutletNotes() {
		return outletNotes;
	}

	/**
	 * @return the outletPostcode
	 */
	public Integer getOutletPostcode() {
		return outletPostcode;
	}

	/**
	 * @return the outletSlidSpid
	 */
	public String getOutletSlidSpid() {
		return outletSlidSpid;
	}

	/**
	 * @return the outletSuburb
	 */
	public String getOutletSuburb() {
		return outletSuburb;
	}

	/**
	 *  {@inheritDoc}
	 *
	 */
	@Override
	public int hashCode() {
		// Starts at 17, then for each field, in the same order as equals, multiplies by 31 and
		// adds that field's hash, with null adding 0. int overflow simply wraps, which does no
		// harm to hashing. With every field null the result is 17 multiplied by 31 sixteen times,
		// wrapped to 32 bits.
		final int prime = 31;
		int result = 17;
		// Float.hashCode uses the same bit pattern that Float.equals compares, so the two stay
		// consistent for NaN and negative zero.
		result = result
				* prime
				+ (outletDistance == null ? 0
						: outletDistance.hashCode());
		result = result
				* prime
				+ (outletSlidSpid == null ? 0
						: outletSlidSpid.hashCode());
		result = result
				* prime
				+ (outletName == null ? 0 : outletName.hashCode());
		result = result
				* prime
				+ (outletBusiness == null ? 0 : outletBusiness
						.hashCode());
		result = result
				* prime
				+ (outletLatitude == null ? 0
						: outletLatitude.hashCode());
		result = result
				* prime
				+ (outletLongitude == null ? 0
						: outletLongitude.hashCode());
		result = result
				* prime
				+ (outletSuburb == null ? 0 : outletSuburb
						.hashCode());
		result = result
				* prime
				+ (outletPostcode == null ? 0
						: outletPostcode.hashCode());
		result = result
				* prime
				+ (outletBusinessHourMon == null ? 0
						: outletBusinessHourMon.hashCode());
		result = result
				* prime
				+ (outletBusinessHourTue == null ? 0
						: outletBusinessHourTue.hashCode());
		result = result
				* prime
				+ (outletBusinessHourWed == null ? 0
						: outletBusinessHourWed.hashCode());
		result = result
				* prime
				+ (outletBusinessHourThur == null ? 0
						: outletBusinessHourThur.hashCode());
		result = result
				* prime
				+ (outletBusinessHourFri == null ? 0
						: outletBusinessHourFri.hashCode());
		result = result
				* prime
				+ (outletBusinessHourSat == null ? 0
						: outletBusinessHourSat.hashCode());
		result = result
				* prime
				+ (outletBusinessHourSun == null ? 0
						: outletBusinessHourSun.hashCode());
		result = result
				* prime
				+ (outletNotes == null ? 0 : outletNotes.hashCode());
		// Only fields compared in equals are hashed, so equal outlets always give the same hash.
		// Changing a field through a setter after the object is put in a HashMap or HashSet
		// changes its hash, and the entry can then no longer be found.
		return result;
	}

	/**
	 * @param outletBusiness
	 *            the outletBusiness field
	 */
	public void setOutletBusiness(String outletBusiness) {
		// Setters store the argument with no checking; passing null puts the field back into the
		// absent state and its getter reads null.
		this.outletBusiness = outletBusiness;
	}

	/**
	 * @param outletBusinessHourFri
	 *            the outletBusinessHourFri field
	 */
	public void setOutletBusinessHourFri(String outletBusinessHourFri) {
		this.outletBusinessHourFri = outletBusinessHourFri;
	}

	/**
	 * @param outletBusinessHourMon
	 *            the outletBusinessHourMon field
	 */
	public void setOutletBusinessHourMon(String outletBusinessHourMon) {
		this.outletBusinessHourMon = outletBusinessHourMon;
	}

	/**
	 * @param outletBusinessHourSat
	 *            the outletBusinessHourSat field
	 */
	public void setOutletBusinessHourSat(String outletBusinessHourSat) {
		this.outletBusinessHourSat = outletBusinessHourSat;
	}

	/**
	 * @param outletBusinessHourSun
	 *            the outletBusinessHourSun field
	 */
	public void setOutletBusinessHourSun(String outletBusinessHourSun) {
		this.outletBusinessHourSun = outletBusinessHourSun;
	}

	/**
	 * @param outletBusinessHourThur
	 *            the outletBusinessHourThur field
	 */
	public void setOutletBusinessHourThur(String outletBusinessHourThur) {
		this.outletBusinessHourThur = outletBusinessHourThur;
	}

	/**
	 * @param outletBusinessHourTue
	 *            the outletBusinessHourTue field
	 */
	public void setOutletBusinessHourTue(String outletBusinessHourTue) {
		this.outletBusinessHourTue = outletBusinessHourTue;
	}

	/**
	 * @param outletBusinessHourWed
	 *            the outletBusinessHourWed field
	 */
	public void setOutletBusinessHourWed(String outletBusinessHourWed) {
		this.outletBusinessHourWed = outletBusinessHourWed;
	}

	/**
	 * @param outletDistance
	 *            the outletDistance field
	 */
	public void setOutletDistance(Float outletDistance) {
		this.outletDistance = outletDistance;
	}

	/**
	 * @param outletLatitude
	 *            the outletLatitude field
	 */
	public void setOutletLatitude(Float outletLatitude) {
		this.outletLatitude = outletLatitude;
	}

	/**
	 * @param outletLongitude
	 *            the outletLongitude field
	 */
	public void setOutletLongitude(Float outletLongitude) {
		this.outletLongitude = outletLongitude;
	}

	/**
	 * @param outletName
	 *            the outletName field
	 */
	public void setOutletName(String outletName) {
		this.outletName = outletName;
	}

	/**
	 * @param outletNotes
	 *            the outletNotes field
	 */
	public void setOutletNotes(String outletNotes) {
		this.outletNotes = outletNotes;
	}

	/**
	 * @param outletPostcode
	 *            the outletPostcode field
	 */
	public void setOutletPostcode(Integer outletPostcode) {
		// A postcode set here is compared with Integer.equals and hashed with Integer.hashCode,
		// which is the value itself.
		this.outletPostcode = outletPostcode;
	}

	/**
	 * @param outletSlidSpid
	 *            the outletSlidSpid field
	 */
	public void setOutletSlidSpid(String outletSlidSpid) {
		this.outletSlidSpid = outletSlidSpid;
	}

	/**
	 * @param outletSuburb
	 *            the outletSuburb field
	 */
	public void setOutletSuburb(String outletSuburb) {
		this.outletSuburb = outletSuburb;
	}

	  /**
	   * Builds a multi-line dump with one indented "name: value" line per field in declaration
	   * order, closed by a brace line. Unset fields print as the word null, so this never throws
	   * on a partly filled object.
	   */
	  @Override
	  public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class V3OutletGeolocation {\n");
	    
	    // Appending a boxed Float goes through String.valueOf, so values print in Float's own
	    // format, such as 1.5 or 1.0E-4.
	    sb.append("  outletDistance: ").append(outletDistance).append("\n");
	    sb.append("  outletSlidSpid: ").append(outletSlidSpid).append("\n");
	    sb.append("  outletName: ").append(outletName).append("\n");
	    sb.append("  outletBusiness: ").append(outletBusiness).append("\n");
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
