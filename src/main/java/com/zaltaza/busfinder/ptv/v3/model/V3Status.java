/*
 * Holds the status block of a response: an integer under the JSON key "health" and a string under
 * "version", both bound by Gson's @SerializedName. equals and hashCode are built from the same two
 * fields.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

/**
 * V3Status
 */

public class V3Status {
  /**
   * Primitive int, so it reads 0 until set and, unlike version, can never be null.
   */
  @SerializedName("health")
  private int health;

  @SerializedName("version")
  private String version = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || V3Status.class != o.getClass()) {
      return false;
    }
    V3Status v3Status = (V3Status) o;
    return (this.version == null ? v3Status.version == null :
        this.version.equals(v3Status.version)) &&
        this.health == v3Status.health;
  }

  /**
   * Get health
   *
   * @return health
   **/
  public int getHealth() {
    return health;
  }

  /**
   * Get version
   *
   * @return version
   **/
  public String getVersion() {
    return version;
  }

  @Override
  public int hashCode() {
    int result = 17 * 31 + (this.version == null ? 0 : this.version.hashCode());
    // Example: version null and health 1 give 17 * 31 * 31 + 1 = 16338.
    result = result * 31 + this.health;
    return result;
  }

  public void setHealth(int health) {
    this.health = health;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3Status {\n");

    sb.append("  version: ").append(this.version).append("\n");
    sb.append("  health: ").append(this.health).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
