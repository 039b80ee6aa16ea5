/*
 * Ends the refresh spinner once a stop search finishes and shows the stop found; a null result
 * keeps the current stop.
 */
package com.zaltaza.busfinder;

import com.zaltaza.busfinder.dal.IStop;

class StopSearchCallback implements ResultCallback<IStop>
{
    final StopSummaryFragment fragment;

    StopSearchCallback(final StopSummaryFragment _f)
    {
        fragment = _f;
    }

    @Override
    public void accept(final IStop _stop)
    {
        fragment.refreshLayout.setRefreshing(false);
        if (_stop != null)
            fragment.setStop(_stop);
    }
}
