/*
 * Sorts stops by the position of their service on one run, in ascending order; for example, orders
 * 3 and 7 give -4, so the first stop sorts earlier.
 */
package com.zaltaza.busfinder;

import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.StopService;

import java.util.Comparator;

class StopOrderComparator implements Comparator<IStop> {

    final GMapFragment fragment;
    final String runId;

    StopOrderComparator(GMapFragment gMapFragment, String runId) {
        fragment = gMapFragment;
        this.runId = runId;
    }

    @Override
    public int compare(IStop o1, IStop o2) {
        // Both stops must carry a service for runId.
        StopService run1 = o1.findServiceByRunId(runId);
        StopService run2 = o2.findServiceByRunId(runId);
        return run1.getOrder() - run2.getOrder();
    }
}
