/*
 * Describes a stop's accessibility as six nullable Boolean flags plus a nested wheelchair object,
 * each bound to a snake_case JSON key by Gson's @SerializedName. Getters and setters pass values
 * straight through, so null marks a flag that was never given a value. equals and hashCode compare
 * the fields in declaration order and reach into the wheelchair object through its own equals and
 * hashCode. toString places that object's multi-line text inside this one's.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * V3StopAccessibility
 */

public class V3StopAccessibility {
  /**
   * Each Boolean flag has three states. Callers that test a flag must handle null, because
   * unboxing a null getter result, as in if (getLighting()), throws NullPointerException.
   */
  @SerializedName("lighting")
  private Boolean lighting = null;

  @SerializedName("stairs")
  private Boolean stairs = null;

  @SerializedName("escalator")
  private Boolean escalator = null;

  @SerializedName("lifts")
  private Boolean lifts = null;

  @SerializedName("hearing_loop")
  private Boolean hearingLoop = null;

  @SerializedName("tactile_tiles")
  private Boolean tactileTiles = null;

  /**
   * Held by reference, so changes made through getWheelchair() after setting show up in this
   * object's equals, hashCode and toString.
   */
  @SerializedName("wheelchair")
  private V3StopAccessibilityWheelchair wheelchair = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3StopAccessibility.class != o.getClass()) {
      return false;
    }
    V3StopAccessibility v3StopAccessibility = (V3StopAccessibility) o;
    // The wheelchair comparison delegates to V3StopAccessibilityWheelchair.equals, so two stops
    // match only when every nested flag also matches.
    return (this.lighting == null ? v3StopAccessibility.lighting == null :
        this.lighting.equals(v3StopAccessibility.lighting)) &&
        (this.stairs == null ? v3StopAccessibility.stairs == null :
            this.stairs.equals(v3StopAccessibility.stairs)) &&
        (this.escalator == null ? v3StopAccessibility.escalator == null :
            this.escalator.equals(v3StopAccessibility.escalator)) &&
        (this.lifts == null ? v3StopAccessibility.lifts == null :
            this.lifts.equals(v3StopAccessibility.lifts)) &&
        (this.hearingLoop == null ? v3StopAccessibility.hearingLoop == null :
            this.hearingLoop.equals(v3StopAccessibility.hearingLoop)) &&
        (this.tactileTiles == null ? v3StopAccessibility.tactileTiles == null :
            this.tactileTiles.equals(v3StopAccessibility.tactileTiles)) &&
        (this.wheelchair == null ? v3StopAccessibility.wheelchair == null :
            this.wheelchair.equals(v3StopAccessibility.wheelchair));
  }

  /**
   * True if there is an escalator at the stop.
   *
   * @return escalator
   **/
  public Boolean getEscalator() {
    return escalator;
  }

  /**
   * True if there is a hearing loop at the stop.
   *
   * @return hearingLoop
   **/
  public Boolean getHearingLoop() {
    return hearingLoop;
  }

  /**
   * True if there is a lift at the stop.
   *
   * @return lifts
   **/
  public Boolean getLifts() {
    return lifts;
  }

  /**
   * True if the stop is lit.
   *
   * @return lighting
   **/
  public Boolean getLighting() {
    return lighting;
  }

  /**
   * True if there are stairs at the stop.
   *
   * @return stairs
   **/
  public Boolean getStairs() {
    return stairs;
  }

  /**
   * True if there are tactile tiles at the stop.
   *
   * @return tactileTiles
   **/
  public Boolean getTactileTiles() {
    return tactileTiles;
  }

  /**
   * Get wheelchair
   *
   * @return wheelchair
   **/
  public V3StopAccessibilityWheelchair getWheelchair() {
    return wheelchair;
  }

  @Override
  public int hashCode() {
    // A flag set to true adds 1231, false adds 1237 (Boolean.hashCode) and null adds 0, so null,
    // true and false each hash differently at a given position.
    int result = 17 * 31 + (this.lighting == null ? 0 : this.lighting.hashCode());
    result = result * 31 + (this.stairs == null ? 0 : this.stairs.hashCode());
    result = result * 31 + (this.escalator == null ? 0 : this.escalator.hashCode());
    result = result * 31 + (this.lifts == null ? 0 : this.lifts.hashCode());
    result = result * 31 + (this.hearingLoop == null ? 0 : this.hearingLoop.hashCode());
    result = result * 31 + (this.tactileTiles == null ? 0 : this.tactileTiles.hashCode());
    // The wheelchair object's hash is added last. It must stay consistent with the nested equals
    // for this hashCode to agree with equals.
    result = result * 31 + (this.wheelchair == null ? 0 : this.wheelchair.hashCode());
    return result;
  }

  public void setEscalator(Boolean escalator) {
    this.escalator = escalator;
  }

  public void setHearingLoop(Boolean hearingLoop) {
    this.hearingLoop = hearingLoop;
  }

  public void setLifts(Boolean lifts) {
    this.lifts = lifts;
  }

  public void setLighting(Boolean lighting) {
    this.lighting = lighting;
  }

  public void setStairs(Boolean stairs) {
    this.stairs = stairs;
  }

  public void setTactileTiles(Boolean tactileTiles) {
    this.tactileTiles = tactileTiles;
  }

  public void setWheelchair(V3StopAccessibilityWheelchair wheelchair) {
    this.wheelchair = wheelchair;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3StopAccessibility {\n");

    sb.append("  lighting: ").append(this.lighting).append("\n");
    sb.append("  stairs: ").append(this.stairs).append("\n");
    sb.append("  escalator: ").append(this.escalator).append("\n");
    sb.append("  lifts: ").append(this.lifts).append("\n");
    sb.append("  hearingLoop: ").append(this.hearingLoop).append("\n");
    sb.append("  tactileTiles: ").append(this.tactileTiles).append("\n");
    // Appending the nested object calls its toString, so its own "class ..." block appears after
    // "wheelchair: " and then this object's closing brace follows.
    sb.append("  wheelchair: ").append(this.wheelchair).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
