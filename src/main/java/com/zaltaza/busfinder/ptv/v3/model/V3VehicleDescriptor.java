/*
 * Holds Gson-decoded details of a vehicle: operator, id, description, supplier and length as
 * strings, plus two Boolean flags for low floor and air conditioning. It implements Serializable,
 * so it can be written out with Java serialization alongside Gson decoding. equals compares all
 * seven fields, but hashCode mixes in only six and leaves out length. length has a getter but no
 * setter, so only Gson or deserialization writes it.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class V3VehicleDescriptor implements Serializable {

    @SerializedName("operator")
    private String operator = null;

    @SerializedName("id")
    private String id = null;

    /**
     * This is the Boolean wrapper rather than a primitive, so null records that the JSON left the
     * flag out, as distinct from an explicit false; equals treats null, true and false as three
     * different values.
     */
    @SerializedName("low_floor")
    private Boolean lowFloor = null;

    @SerializedName("air_conditioned")
    private Boolean airConditioned = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("supplier")
    private String supplier = null;

    /**
     * Length is kept as text rather than a number, so "12" and "12.0" compare unequal in equals.
     */
    @SerializedName("length")
    private String length = null;

    /**
     * Get operator
     *
     * @return operator
     */
    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Get id
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Get lowFloor
     *
     * @return lowFloor
     */
    public Boolean getLowFloor() {
        // This may return null; unboxing the result into a primitive boolean would then throw
        // NullPointerException.
        return lowFloor;
    }

    public void setLowFloor(Boolean lowFloor) {
        this.lowFloor = lowFloor;
    }

    /**
     * Get airConditioned
     *
     * @return airConditioned
     */
    public Boolean getAirConditioned() {
        // Like getLowFloor, this may return null, and unboxing it would throw.
        return airConditioned;
    }

    public void setAirConditioned(Boolean airConditioned) {
        this.airConditioned = airConditioned;
    }

    /**
     * Get description
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get supplier
     *
     * @return supplier
     */
    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    /**
     * Get length
     *
     * @return length
     */
    public String getLength() {
        return length;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        V3VehicleDescriptor v3VehicleDescriptor = (V3VehicleDescriptor) o;
        // All seven fields are compared null-safely, and evaluation stops at the first mismatch.
        return (this.operator == null ? v3VehicleDescriptor.operator == null : this.operator
                .equals(v3VehicleDescriptor.operator)) && (this.id == null ? v3VehicleDescriptor.id == null : this.id
                .equals(v3VehicleDescriptor.id)) && (this.lowFloor == null ? v3VehicleDescriptor.lowFloor == null : this.lowFloor
                .equals(v3VehicleDescriptor.lowFloor)) && (this.airConditioned == null ? v3VehicleDescriptor.airConditioned == null : this.airConditioned
                .equals(v3VehicleDescriptor.airConditioned)) && (this.description == null ? v3VehicleDescriptor.description == null : this.description
                .equals(v3VehicleDescriptor.description)) && (this.supplier == null ? v3VehicleDescriptor.supplier == null : this.supplier
                .equals(v3VehicleDescriptor.supplier)) && (this.length == null ? v3VehicleDescriptor.length == null : this.length
                .equals(v3VehicleDescriptor.length));
    }

    @Override
    public int hashCode() {
        // Only six fields feed the hash, and length is not one of them. Equal descriptors still
        // get equal hashes, but descriptors that differ only in length share a hash code. With
        // every field null the value is 17 times 31 to the sixth power, wrapped to int.
        int result = 17;
        result = 31 * result + (operator == null ? 0 : operator.hashCode());
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (lowFloor == null ? 0 : lowFloor.hashCode());
        result = 31 * result + (airConditioned == null ? 0 : airConditioned.hashCode());
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (supplier == null ? 0 : supplier.hashCode());
        return result;
    }

    @Override
    public java.lang.String toString() {

        // Unlike hashCode, the printed form includes length; null fields show as "null".
        String sb = "class V3VehicleDescriptor {\n" +
                "  operator: " +
                operator +
                "\n" +
                "  id: " +
                id +
                "\n" +
                "  lowFloor: " +
                lowFloor +
                "\n" +
                "  airConditioned: " +
                airConditioned +
                "\n" +
                "  description: " +
                description +
                "\n" +
                "  supplier: " +
                supplier +
                "\n" +
                "  length: " +
                length +
                "\n" +
                "}\n";
        return sb;
    }
}
