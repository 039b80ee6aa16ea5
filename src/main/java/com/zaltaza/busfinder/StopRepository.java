/*
 * Stop data operations: reading and setting whether a service is enabled, and asynchronous lookups
 * of a service's stops or a nearby stop, each answering through a ResultCallback.
 */
package com.zaltaza.busfinder;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import java.util.List;

public interface
StopRepository {
    boolean isServiceActive(StopService service);

    void setServiceEnabled(StopService service, boolean isEnabled);

    void loadStopsForService(StopService service, ResultCallback<List<IStop>> callback);

    void findNearbyStop(String id, int stopMode, int maxDepth, boolean refreshStops, ResultCallback<IStop> callback);
}
