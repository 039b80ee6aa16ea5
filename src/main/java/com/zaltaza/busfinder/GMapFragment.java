package com.zaltaza.busfinder;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.ptv.models.DtoStopOutlet;

/**
 * The map: stop markers, the selected stop, shown runs and their paths.
 */
public class GMapFragment extends SupportMapFragment {
    // Melbourne CBD (Swanston St / Flinders St), the centre of the service region
    static final LatLng REGION_CENTER = new LatLng(-37.8136, 144.9631);
    static final LatLng DEFAULT_POSITION = REGION_CENTER;
    public static final LatLng BALLARAT_CENTRE = new LatLng(-37.5622, 143.8503);
    public static final LatLng BENDIGO_CENTRE = new LatLng(-36.7570, 144.2794);
    public static final LatLng GEELONG_CENTRE = new LatLng(-38.1499, 144.3617);
    // placeholder for a failed lookup, compared by identity
    static final IStop NO_RESULT = new DtoStopOutlet();
}
