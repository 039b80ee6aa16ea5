/*
 * Stores the ready map on the fragment and, when Google Play services report success, routes
 * marker, map-click and camera-idle events to the fragment itself, turns off the zoom buttons and
 * map toolbar, and enables the my-location layer if permission is already held. Otherwise it shows
 * the Play services error dialog, whose cancel closes the activity.
 */
package com.zaltaza.busfinder;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class SetUpMapCallback implements OnMapReadyCallback {
    final GMapFragment fragment;
    SetUpMapCallback(GMapFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onMapReady(GoogleMap map) {
        Log.d("GMapFragment", "onMapReady setUpMapIfNeeded");
        fragment.map = map;

        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(fragment.getActivity());
        // 0 means Google Play services are available
        if (code == ConnectionResult.SUCCESS && fragment.map != null) {
            // These casts require the fragment to implement all three listener interfaces, or a
            // ClassCastException is thrown.
            fragment.map.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) fragment);
            fragment.map.setOnMapClickListener((GoogleMap.OnMapClickListener) fragment);
            fragment.map.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) fragment);

            com.google.android.gms.maps.UiSettings u = fragment.map.getUiSettings();
            u.setZoomControlsEnabled(false);
            u.setMapToolbarEnabled(false);
            // Without fine location permission, it is requested with code 1 and
            // setMyLocationEnabled(true) is skipped here.
            if ((ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                // The answer arrives in the fragment's onRequestPermissionsResult with request
                // code 1.
                fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                fragment.map.setMyLocationEnabled(true);
            }
        } else {
            // -1 is passed as the request code for any resolution activity the dialog starts.
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(code, fragment.getActivity(), -1, new FinishOnCancelListener(this));
            dialog.show();
        }
    }
}
