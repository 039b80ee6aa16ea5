/*
 * Holds the ticketing facts of a stop as Gson decodes them: a ticket type, a zone name, four
 * yes/no flags and an array of zone numbers. There are no setters, so values arrive only through
 * Gson's reflective field writes. equals and hashCode cover every field, and both compare and hash
 * the zone numbers by content. toString prints the array's elements rather than its identity.
 */
package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import routes.CollectionUtils;

public class V3StopTicket {

    @SerializedName("ticket_type")
    private String ticketType = null;

    /**
     * Unlike ticketType this field has no explicit initializer, but as an object field it still
     * starts null until Gson sets it.
     */
    @SerializedName("zone")
    private String zone;

    /**
     * Primitive flags default to false when the JSON key is missing, so a missing key and an
     * explicit false cannot be told apart.
     */
    @SerializedName("is_free_fare_zone")
    private boolean isFreeFareZone;

    @SerializedName("ticket_machine")
    private boolean ticketMachine;

    @SerializedName("ticket_checks")
    private boolean ticketChecks;

    @SerializedName("vline_reservation")
    private boolean vlineReservation;

    @SerializedName("ticket_zones")
    private int[] ticketZones;


    /**
     * Get ticketType
     *
     * @return ticketType
     */
    public String getTicketType() {
        return ticketType;
    }

    public boolean isFreeFareZone() {
        return isFreeFareZone;
    }

    public boolean isTicketChecks() {
        return ticketChecks;
    }

    public boolean isTicketMachine() {
        return ticketMachine;
    }

    public boolean isVlineReservation() {
        return vlineReservation;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        V3StopTicket stopTicket = (V3StopTicket) o;
        // The cheap boolean checks run first, and the string and array comparisons run only if all
        // four flags match. Arrays.equals counts two null arrays as equal and compares elements in
        // order, so [1, 2] and [2, 1] differ.
        return this.isFreeFareZone == stopTicket.isFreeFareZone && this.ticketMachine == stopTicket.ticketMachine &&
                this.ticketChecks == stopTicket.ticketChecks && this.vlineReservation == stopTicket.vlineReservation && CollectionUtils.equal(this.ticketType, stopTicket.ticketType) &&
                CollectionUtils.equal(this.zone, stopTicket.zone) && Arrays.equals(ticketZones, stopTicket.ticketZones);
    }

    @Override
    public int hashCode() {
        // The six scalar fields are hashed together, with the booleans autoboxed into the Object
        // array. The zone array is then mixed in by content through Arrays.hashCode, which matches
        // the Arrays.equals check in equals.
        int result = CollectionUtils.hash(new Object[]{ticketType, zone, isFreeFareZone, ticketMachine, ticketChecks, vlineReservation});
        result = 31 * result + Arrays.hashCode(ticketZones);
        return result;
    }

    /**
     * Get zone
     *
     * @return zone
     */
    public String getZone() {
        return zone;
    }

    /**
     * Get ticketZones
     *
     * @return ticketZones
     */
    public int[] getTicketZones() {
        // This returns the field's own array, so a caller's writes to it change this object's
        // equality and hash code.
        return ticketZones;
    }

    @Override
    public java.lang.String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("V3StopTicket{");
        sb.append("ticketType='").append(ticketType).append('\'');
        sb.append(", zone='").append(zone).append('\'');
        sb.append(", isFreeFareZone=").append(isFreeFareZone);
        sb.append(", ticketMachine=").append(ticketMachine);
        sb.append(", ticketChecks=").append(ticketChecks);
        sb.append(", vlineReservation=").append(vlineReservation);
        sb.append(", ticketZones=").append(Arrays.toString(ticketZones));
        sb.append('}');
        return sb.toString();
    }
}
