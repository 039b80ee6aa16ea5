package com.zaltaza.busfinder;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.content.b_2;
import android.util.Log;

import com.google.android.gms.common.h_2;
import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.e_2;

class SetUpMapCallback implements e_2 {
    final GMapFragment fragment;
    SetUpMapCallback(GMapFragment fragment)
    {
        this.fragment = fragment;
    }

    public void a(c_2 map) {
        Log.d("GMapFragment", "onMapReady setUpMapIfNeeded");
        // This is stored before the availability check, so fragment.map is set even when the error
        // dialog is shown instead.
        fragment.map = map;

        int code = h_2.d(fragment.c());
        // 0 means Google Play services are available
        if (code == 0 && fragment.map != null) {
            // The fragment is cast to three listener types and must implement all of them.
            fragment.map.a((c_2.c_3) fragment);
            fragment.map.a((c_2.b_2) fragment);
            fragment.map.a((c_2.a_2) fragment);

            com.google.android.gms.maps.j_2 u = fragment.map.c();
            u.b(false);
            u.a(false);
            // Without fine location permission, it is requested with code 1 and
            // fragment.map.a(true) is skipped here.
            if ((b_2.a(fragment.j(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                fragment.a(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                fragment.map.a(true);
            }
        } else {
            Dialog dialog = h_2.a(code, fragment.c(), -1, new FinishOnCancelListener(this));
            dialog.show();
        }
    }
}
