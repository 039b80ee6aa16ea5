package com.zaltaza.busfinder.dal;

/**
 * The parsed busfinder.json; a newer versionCode replaces the stored data.
 */
public class BusFinderJson
{
    private int versionCode;

    public int getVersionCode()
    {
        return versionCode;
    }
}
