/*
 * On a stops request error, shows a toast formatted from the stops message with the word "stops"
 * and clears the fragment's pendingRequest field.
 */
package com.zaltaza.busfinder;

import android.widget.Toast;

class StopsErrorCallback implements com.android.volley.Response.ErrorListener {
    final GMapFragment fragment;
    StopsErrorCallback(GMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.toast_stops_message, "stops"), Toast.LENGTH_SHORT).show();
        fragment.pendingRequest = null;
    }
}
