package com.zaltaza.busfinder;

import android.widget.Toast;

class StopsErrorCallback implements v.r_2.a_2 {
    final GMapFragment fragment;
    StopsErrorCallback(GMapFragment fragment) {
        this.fragment = fragment;
    }

    public void a(v.w_2 error) {
        Toast.makeText(fragment.c(), fragment.a(R.string.toast_stops_message, "stops"), Toast.LENGTH_SHORT).show();
        // Unlike ToastErrorCallback, this also clears fragment.pendingRequest.
        fragment.pendingRequest = null;
    }
}
