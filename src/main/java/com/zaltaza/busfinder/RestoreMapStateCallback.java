/*
 * Runs once the map is ready: it re-adds saved stops and runs to the fragment, sets the map type
 * from the chosen mode, and then applies the Melway overlay visibility from the default shared
 * preferences, hidden when the preference is absent.
 */
package com.zaltaza.busfinder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zaltaza.busfinder.dal.IStop;

import java.util.ArrayList;

/**
 * Restores the map mode, stops and runs. Saved instance state wins over the fragment arguments, and both
 * default the mode to 1.
 */
class RestoreMapStateCallback implements OnMapReadyCallback {
    final GMapFragment fragment;
    final Bundle savedInstanceState;
    RestoreMapStateCallback(GMapFragment fragment, Bundle savedInstanceState) {
        this.fragment = fragment;
        this.savedInstanceState = savedInstanceState;
    }

    public void onMapReady(GoogleMap map)
    {
        int restoreId;
        if(savedInstanceState != null) {
            restoreId = savedInstanceState.getInt("GMapFragment.MapMode", 1);
            // With saved state present, the Options bundle and both its lists must also be
            // present, or the loops below throw.
            Bundle outerState = savedInstanceState.getBundle("GMapFramgent.Options");
            // The cast is unchecked; the saved value must be an ArrayList of IStop.
            ArrayList<IStop> stops = (ArrayList<IStop>) outerState.getSerializable("GMapFramgent.Stops");
            for (IStop stop : stops) {
                fragment.addStop(stop);
            }
            ArrayList<String> runs = outerState.getStringArrayList("GMapFramgent.Runs");
            for (String run : runs) {
                fragment.addRun(run);
            }
        }
        else
        {
            // Without saved state only the mode is read and no stops or runs are restored;
            // getArguments() must not be null here.
            restoreId = fragment.getArguments().getInt("GMapFragment.MapMode", 1);
        }

        // The int goes straight to setMapType, so the default 1 selects GoogleMap.MAP_TYPE_NORMAL.
        map.setMapType(restoreId);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        boolean showMelway = pref.getBoolean("pref_show_melway", false);
        fragment.setMelwayVisible(showMelway);
    }
}
