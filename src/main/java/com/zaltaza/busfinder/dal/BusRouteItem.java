package com.zaltaza.busfinder.dal;

/**
 * One route of busroutes.json.
 */
public class BusRouteItem
{
    private String name;

    public String getName()
    {
        return name;
    }
}
