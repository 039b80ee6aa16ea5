package com.zaltaza.busfinder;

import android.widget.Toast;

class ToastErrorCallback implements v.r_2.a_2 {
    final GMapFragment fragment;
    final String message;

    ToastErrorCallback(GMapFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    /**
     * The error object is ignored. Only the stored message goes into toast_stops_message.
     */
    public void a(v.w_2 error) {
        Toast.makeText(fragment.c(), fragment.a(R.string.toast_stops_message, message), Toast.LENGTH_SHORT).show();
    }
}
