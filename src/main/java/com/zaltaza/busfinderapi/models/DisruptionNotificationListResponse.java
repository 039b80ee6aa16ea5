/*
 * Wraps the list of disruption notifications in an API response.
 */
package com.zaltaza.busfinderapi.models;

import java.util.List;

public class DisruptionNotificationListResponse {
    public List<DisruptionNotification> disruptions;
}
