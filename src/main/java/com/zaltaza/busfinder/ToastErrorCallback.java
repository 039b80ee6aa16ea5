/*
 * Error listener that shows the same formatted message toast as StopsErrorCallback with a
 * caller-chosen word, and leaves the fragment's pendingRequest untouched.
 */
package com.zaltaza.busfinder;

import android.widget.Toast;

class ToastErrorCallback implements com.android.volley.Response.ErrorListener {
    final GMapFragment fragment;
    final String message;

    ToastErrorCallback(GMapFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.toast_stops_message, message), Toast.LENGTH_SHORT).show();
    }
}
