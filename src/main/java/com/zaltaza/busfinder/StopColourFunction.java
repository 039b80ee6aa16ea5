/*
 * Maps a stop service to its colour for line and direction, for use with CollectionUtils mapping.
 */
package com.zaltaza.busfinder;

import com.zaltaza.busfinder.dal.StopService;

import routes.CollectionUtils;

class StopColourFunction implements CollectionUtils.Mapper<StopService, Integer> {
    /**
     * Stored but not used by apply.
     */
    final StopSummaryFragment fragment;

    StopColourFunction(StopSummaryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public Integer apply(StopService stopService) {

        return stopService.getColourForLineAndDirection();
    }
}
