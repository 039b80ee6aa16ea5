package com.zaltaza.busfinder;

import android.widget.Toast;

import com.zaltaza.busfinder.dal.IStop;

import java.util.Map;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * Handles the lookup result for one route type. Each answer is stored in parent.results, and
 * parent.callback fires once, when every route type has answered.
 */
class RouteTypeStopCallback extends AjaxCallback<IStop>
{
    final StopLoader parent;
    final int routeType;

    RouteTypeStopCallback(final StopLoader parent, final int routeType)
    {
        this.parent = parent;
        this.routeType = routeType;
    }

    @Override
    public void callback(final String _key, final IStop _stop, final AjaxStatus _result)
    {
        if (_stop == null)
        {
            // The toast is skipped only for route type 2 of a restricted load.
            if (!parent.restricted || routeType != 2)
                Toast.makeText(parent.fragment.getActivity(), parent.fragment.getString(R.string.NoResultsForQuery, parent.name), Toast.LENGTH_SHORT).show();
            // A failed lookup still stores a placeholder, so the completion count can reach
            // routeTypes.size().
            parent.results.put(routeType, GMapFragment.NO_RESULT);
        }
        else
        {
            // The flag is true only for a single-stop load when this is the first real stop,
            // meaning nothing is stored yet or only a NO_RESULT.
            final IStop adjusted = parent.fragment.createTransientStop(_stop, parent.singleStop && (parent.results.size() == 0 || (parent.results.size() == 1 && parent.results.containsValue(GMapFragment.NO_RESULT))));
            parent.results.put(routeType, adjusted);
        }
        if (parent.results.size() == parent.routeTypes.size())
        {
            IStop single = parent.results.get(routeType);
            // If the last answer failed, fall back to the first real stop in insertion order. If
            // every lookup failed, the callback gets null.
            if (single == GMapFragment.NO_RESULT)
            {
                single = null;
                for (final Map.Entry<Integer, IStop> entry : parent.results.entrySet())
                {
                    if (entry.getValue() != null && entry.getValue() != GMapFragment.NO_RESULT)
                    {
                        single = entry.getValue();
                        break;
                    }
                }
            }
            parent.callback.accept(single);
        }
    }
}
