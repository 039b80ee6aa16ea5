/*
 * Opens the run detail screen once a run's stops have loaded. It packs the run id, the stops, the
 * stop currently shown and a title built from the route and direction into a bundle. The generic
 * detail activity receives that bundle along with the fragment class and tag it should use.
 */
package com.zaltaza.busfinder;

import android.content.Intent;
import android.os.Bundle;

import com.zaltaza.busfinder.dal.IStop;

import java.util.ArrayList;
import java.util.List;

import routes.EmptyUtils;

class OpenRunCallback implements ResultCallback<List<IStop>>
{
    final StopMenuItemClickListener holder;

    OpenRunCallback(final StopMenuItemClickListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void accept(final List<IStop> _stops)
    {
        // A null list means nothing was loaded, and no screen is opened.
        if (_stops != null)
        {
            final Intent intent = new Intent(holder.parent.adapter.fragment.getActivity(), GenericDetailActivity.class);
            final Bundle bundle = new Bundle();
            final String id = holder.parent.service.getRun().getRun_id();
            bundle.putString("RunFragment.RunID", id);
            // The stops are copied into an ArrayList so the bundle gets a Serializable list.
            bundle.putSerializable("RunFragment.Stops", new ArrayList<IStop>(_stops));
            bundle.putString("RunFragment.SelectedStopID", holder.parent.adapter.fragment.stop.getId());
            bundle.putString("GenericDetailActivity.FragmentClass", RunFragment.class.getName());
            bundle.putString("GenericDetailActivity.FragmentTag", "Run_" + id);
            // The route number falls back to an empty string through firstNotEmpty.
            bundle.putString("GenericDetailActivity.Title", String.format("%s %s", EmptyUtils.firstNotEmpty(holder.parent.service.getDirection().getRoute().getRouteNumberFormatted(), ""), holder.parent.service.getDirection().getDirection_name()));
            bundle.putString("GenericDetailActivity.Subtitle", holder.parent.service.getDirection().getRoute().getRouteNameFormatted());
            intent.putExtras(bundle);
            holder.parent.adapter.fragment.startActivity(intent);
        }
    }
}
