/*
 * Records four wheelchair facilities of a stop as nullable Boolean flags, which Gson's
 * @SerializedName binds to keys such as "accessible_ramp". The getters and setters do no
 * conversion, so a flag reads null until it is set or parsed. equals, hashCode and toString all
 * walk the fields in declaration order (ramp, parking, phone, toilet), which differs from the
 * alphabetical order of the accessors.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * V3StopAccessibilityWheelchair
 */

public class V3StopAccessibilityWheelchair {
  /**
   * Null here means no value was supplied, and equals treats it as different from false.
   */
  @SerializedName("accessible_ramp")
  private Boolean accessibleRamp = null;

  @SerializedName("accessible_parking")
  private Boolean accessibleParking = null;

  @SerializedName("accessible_phone")
  private Boolean accessiblePhone = null;

  @SerializedName("accessible_toilet")
  private Boolean accessibleToilet = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass() rather than instanceof means an instance of a subclass never equals one of
    // this class, which keeps equals symmetric.
    if (o == null || V3StopAccessibilityWheelchair.class != o.getClass()) {
      return false;
    }
    V3StopAccessibilityWheelchair v3StopAccessibilityWheelchair = (V3StopAccessibilityWheelchair) o;
    // Each field is compared null-safely: two nulls match, a null and a non-null do not, and
    // otherwise Boolean.equals decides.
    return (this.accessibleRamp == null ? v3StopAccessibilityWheelchair.accessibleRamp == null :
        this.accessibleRamp.equals(v3StopAccessibilityWheelchair.accessibleRamp)) &&
        (this.accessibleParking == null ? v3StopAccessibilityWheelchair.accessibleParking == null :
            this.accessibleParking.equals(v3StopAccessibilityWheelchair.accessibleParking)) &&
        (this.accessiblePhone == null ? v3StopAccessibilityWheelchair.accessiblePhone == null :
            this.accessiblePhone.equals(v3StopAccessibilityWheelchair.accessiblePhone)) &&
        (this.accessibleToilet == null ? v3StopAccessibilityWheelchair.accessibleToilet == null :
            this.accessibleToilet.equals(v3StopAccessibilityWheelchair.accessibleToilet));
  }

  /**
   * True if there is accessible parking at the stop.
   *
   * @return accessibleParking
   **/
  public Boolean getAccessibleParking() {
    return accessibleParking;
  }

  /**
   * True if there is an accessible phone at the stop.
   *
   * @return accessiblePhone
   **/
  public Boolean getAccessiblePhone() {
    return accessiblePhone;
  }

  /**
   * True if there is an accessible ramp at the stop.
   *
   * @return accessibleRamp
   **/
  public Boolean getAccessibleRamp() {
    return accessibleRamp;
  }

  /**
   * True if there is an accessible toilet at the stop.
   *
   * @return accessibleToilet
   **/
  public Boolean getAccessibleToilet() {
    return accessibleToilet;
  }

  @Override
  public int hashCode() {
    // Example: ramp true and the other three null give (527 + 1231) * 31 * 31 * 31 = 52372578.
    int result = 17 * 31 + (this.accessibleRamp == null ? 0 : this.accessibleRamp.hashCode());
    result = result * 31 + (this.accessibleParking == null ? 0 : this.accessibleParking.hashCode());
    result = result * 31 + (this.accessiblePhone == null ? 0 : this.accessiblePhone.hashCode());
    result = result * 31 + (this.accessibleToilet == null ? 0 : this.accessibleToilet.hashCode());
    return result;
  }

  /**
   * Passing null returns the flag to its unset state.
   */
  public void setAccessibleParking(Boolean accessibleParking) {
    this.accessibleParking = accessibleParking;
  }

  public void setAccessiblePhone(Boolean accessiblePhone) {
    this.accessiblePhone = accessiblePhone;
  }

  public void setAccessibleRamp(Boolean accessibleRamp) {
    this.accessibleRamp = accessibleRamp;
  }

  public void setAccessibleToilet(Boolean accessibleToilet) {
    this.accessibleToilet = accessibleToilet;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3StopAccessibilityWheelchair {\n");

    // A null flag prints as "null", so unset and false stay visibly apart in logs.
    sb.append("  accessibleRamp: ").append(this.accessibleRamp).append("\n");
    sb.append("  accessibleParking: ").append(this.accessibleParking).append("\n");
    sb.append("  accessiblePhone: ").append(this.accessiblePhone).append("\n");
    sb.append("  accessibleToilet: ").append(this.accessibleToilet).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
