/*
 * Holds a version code and name with a list of bus routes, and can hand back the routes without
 * the combined ones.
 */
package com.zaltaza.busfinder.dal;

import java.util.ArrayList;
import java.util.List;

public class BusRoutesJson
{
    private int versionCode;
    private String versionName;
    private List<BusRouteItem> routes;

    public BusRoutesJson(int versionCode, String versionName, List<BusRouteItem> routes)
    {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.routes = routes;
    }

    public List<BusRouteItem> getRoutes(final boolean excludeCombined)
    {
        // Filtering returns a new list and leaves the stored one intact. Without the flag, or with
        // no routes, the stored list itself is returned, and it may be null.
        if (excludeCombined && this.routes != null)
        {
            final List<BusRouteItem> res = new ArrayList<BusRouteItem>(this.routes.size());
            for (final BusRouteItem item : this.routes)
            {
                if (!item.getName().contains(" combined -"))
                    res.add(item);
            }
            return res;
        }
        return this.routes;
    }

    public int getVersionCode()
    {
        return versionCode;
    }

    public String getVersionName()
    {
        return versionName;
    }
}
