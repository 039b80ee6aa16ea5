/*
 * Fieldless model type: equals treats any two V2Object instances as equal, hashCode always returns
 * 17, and toString prints an empty class block.
 */
package com.zaltaza.busfinder.ptv.v3.model;

public class V2Object {
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || V2Object.class != o.getClass())
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 17;
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2Object {\n");

    sb.append("}\n");
    return sb.toString();
  }
}
