package com.zaltaza.busfinder;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.android.volley.Request;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.zaltaza.busfinder.dal.FerryRepo;
import com.zaltaza.busfinder.dal.IStop;
import com.zaltaza.busfinder.dal.RoutePathResult;
import com.zaltaza.busfinder.dal.StopService;
import com.zaltaza.busfinder.ptv.models.DtoStopOutlet;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api.PtvApi;
import ptv.api.PtvService;

/**
 * The map: stop markers, the selected stop, shown runs and their paths. Stops are kept by id; a
 * marker tap or a select call loads the stop's departures and shows it in MapActivity's summary.
 */
public class GMapFragment extends SupportMapFragment implements StopRepository,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener {
    // Melbourne CBD (Swanston St / Flinders St), the centre of the service region
    static final LatLng REGION_CENTER = new LatLng(-37.8136, 144.9631);
    static final LatLng DEFAULT_POSITION = REGION_CENTER;
    public static final LatLng BALLARAT_CENTRE = new LatLng(-37.5622, 143.8503);
    public static final LatLng BENDIGO_CENTRE = new LatLng(-36.7570, 144.2794);
    public static final LatLng GEELONG_CENTRE = new LatLng(-38.1499, 144.3617);
    // placeholder for a failed lookup, compared by identity
    static final IStop NO_RESULT = new DtoStopOutlet();
    // bus and tram/night stops, as the stop search asks for
    static final List<Integer> ROUTE_TYPES = Arrays.asList(2, 4);
    static final double EARTH_CIRCUMFERENCE = 40075017;

    GoogleMap map;
    HashMap<String, Marker> markers = new HashMap<>();
    Request<?> pendingRequest;
    boolean moveToLocationOnStart;
    Map<String, RoutePathResult> routePaths = new HashMap<>();
    PtvApi stopFinder = new PtvApi();
    final LinkedHashMap<String, IStop> stops = new LinkedHashMap<>();
    final ArrayList<String> runs = new ArrayList<>();
    final HashMap<String, Polyline> runLines = new HashMap<>();
    Marker selectedMarker;
    TileOverlay melway;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moveToLocationOnStart = savedInstanceState == null;
        getMapAsync(new SetUpMapCallback(this));
        if (moveToLocationOnStart)
            getMapAsync(new MoveToLastLocationCallback(this));
        getMapAsync(new RestoreMapStateCallback(this, savedInstanceState));
        // the ferry stops come from the local timetables; the PTV stops search has only buses and trams
        getMapAsync(googleMap -> {
            for (IStop stop : new FerryRepo().readStops())
                addStop(stop);
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // the keys are the ones RestoreMapStateCallback reads, spelling included
        outState.putInt("GMapFragment.MapMode", map != null ? map.getMapType() : 1);
        Bundle options = new Bundle();
        options.putSerializable("GMapFramgent.Stops", new ArrayList<>(stops.values()));
        options.putStringArrayList("GMapFramgent.Runs", runs);
        outState.putBundle("GMapFramgent.Options", options);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            getMapAsync(new MapReadyCallback(this));
    }

    /** Loads the stops shown around the camera once it stops moving. A request still running is dropped. */
    @Override
    public void onCameraIdle() {
        if (pendingRequest != null)
            pendingRequest.cancel();
        LatLng target = map.getCameraPosition().target;
        // the width of a 256 dp map tile at this zoom and latitude (about 1 km at zoom 15 in Melbourne)
        double radius = EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(target.latitude)) / Math.pow(2, map.getCameraPosition().zoom);
        pendingRequest = new PtvService().stopsStopsByGeolocation(target.latitude, target.longitude, ROUTE_TYPES, null, radius,
                new NearbyStopsCallback(this), new StopsErrorCallback(this));
    }

    /** A tap on the map looks for the stops there and moves to the nearest. */
    @Override
    public void onMapClick(LatLng point) {
        new PtvService().stopsStopsByGeolocation(point.latitude, point.longitude, ROUTE_TYPES, null, null,
                new GeosearchCallback(this), new ToastErrorCallback(this, "stops"));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        IStop stop = null;
        for (IStop s : stops.values())
            if (marker.getPosition().equals(new LatLng(s.getLatitude(), s.getLongitude())))
                stop = s;
        if (stop == null)
            return false;
        getMapAsync(new MoveToStopCallback(this, false, stop));
        stopFinder.fetchDepartures(stop.getMode(), stop.getId(), null, new StopLoadCallback(this, false, 2, stop), 2, 0L);
        return true;
    }

    /**
     * Keeps a stop found nearby. A stop already known keeps its services and takes the zone that only
     * the nearby search brings; the summary shows it again if it is the shown stop.
     */
    void addStop(IStop stop) {
        IStop known = stops.get(stop.getId());
        if (known == null)
            addStopMarker(stop, false);
        else if (known instanceof DtoStopOutlet && stop instanceof DtoStopOutlet && ((DtoStopOutlet) known).getZone() == null
                && ((DtoStopOutlet) stop).getZone() != null) {
            ((DtoStopOutlet) known).setZone(((DtoStopOutlet) stop).getZone());
            if (((MapActivity) getActivity()).getStopSummaryFragment().getStop() == known)
                selectStop(known);
        }
    }

    /** Stores the stop and puts its marker on the map; replace swaps an existing marker for a new one. */
    void addStopMarker(IStop stop, boolean replace) {
        IStop known = stops.get(stop.getId());
        // a stop loaded again keeps the zone only the nearby search gives: the known stop takes the new services
        if (known instanceof DtoStopOutlet && stop instanceof DtoStopOutlet && known != stop) {
            known.setServices(stop.getServices());
            ((DtoStopOutlet) known).setHasCompleteServices(stop.hasCompleteServices(false));
            ((DtoStopOutlet) known).setHasFullDayCompleteServices(stop.hasCompleteServices(true));
            stop = known;
        }
        stops.put(stop.getId(), stop);
        Marker old = markers.get(stop.getId());
        if (map == null || (old != null && !replace))
            return;
        if (old != null)
            old.remove();
        markers.put(stop.getId(), map.addMarker(stopMarkerOptions(stop)));
    }

    /**
     * A stop loaded as part of a run keeps the departures already loaded: it gains the run's service
     * if missing, or takes its order in the run.
     */
    void addRunStop(IStop stop, String runId) {
        IStop known = stops.get(stop.getId());
        StopService runService = stop.findServiceByRunId(runId);
        if (known != null && known != stop && known.getServices() != null && runService != null) {
            StopService service = known.findServiceByRunId(runId);
            if (service != null)
                service.setOrder(runService.getOrder());
            else {
                List<StopService> services = new ArrayList<>(known.getServices());
                services.add(runService);
                known.setServices(services);
            }
            stop = known;
        }
        addStopMarker(stop, false);
    }

    void addRun(String runId) {
        if (!runs.contains(runId))
            runs.add(runId);
        drawCachedShapes(runId);
    }

    IStop findStop(String stopId) {
        return stops.get(stopId);
    }

    MarkerOptions stopMarkerOptions(IStop stop) {
        return new MarkerOptions().position(new LatLng(stop.getLatitude(), stop.getLongitude()))
                .title(stop.getName()).snippet(stop.getDetails());
    }

    /** The selected stop's marker, shown above the others; it replaces the previous one. */
    void showStopMarker(MarkerOptions options) {
        if (selectedMarker != null)
            selectedMarker.remove();
        selectedMarker = map.addMarker(options);
        selectedMarker.showInfoWindow();
    }

    /** The known stops that the run calls at, in the run's order. */
    List<IStop> getRunStops(String runId) {
        List<IStop> runStops = new ArrayList<>();
        for (IStop stop : stops.values())
            if (stop.findServiceByRunId(runId) != null)
                runStops.add(stop);
        Collections.sort(runStops, new StopOrderComparator(this, runId));
        return runStops;
    }

    /** Draws the path cached for a shown run. */
    void drawCachedShapes(String runId) {
        RoutePathResult path = routePaths.get(runId);
        if (map == null || path == null || path.path == null || !runs.contains(runId))
            return;
        Polyline old = runLines.remove(runId);
        if (old != null)
            old.remove();
        runLines.put(runId, map.addPolyline(new PolylineOptions().addAll(path.path)));
    }

    /** Shows the stop in the summary pane, as the fragment now knows it. */
    void selectStop(IStop stop) {
        IStop known = findStop(stop.getId());
        ((MapActivity) getActivity()).showStop(known != null ? known : stop);
    }

    void selectStop(String stopId, int mode, int depth, boolean refresh, boolean centerMap, boolean useDefaultZoom,
                    boolean showRoute, ResultCallback<IStop> callback) {
        findNearbyStop(stopId, mode, depth, refresh, new StopLoadedCallback(this, stop -> {
            if (stop != null)
                selectStop(stop);
            if (callback != null)
                callback.accept(stop);
        }, centerMap, useDefaultZoom, showRoute));
    }

    void selectStop(IStop stop, int depth, boolean refresh, boolean centerMap, boolean useDefaultZoom, boolean showRoute,
                    ResultCallback<IStop> callback) {
        addStop(stop);
        selectStop(stop.getId(), stop.getMode(), depth, refresh, centerMap, useDefaultZoom, showRoute, callback);
    }

    /** Shows a stop already loaded (camera and marker) without loading it again, unless refresh is set. */
    void showStop(IStop stop, int depth, boolean refresh, boolean centerMap, boolean useDefaultZoom, boolean showRoute,
                  ResultCallback<IStop> callback) {
        if (refresh)
            selectStop(stop, depth, true, centerMap, useDefaultZoom, showRoute, callback);
        else
            getMapAsync(new StopSelectCallback(this, new StopLoadedCallback(this, callback, centerMap, useDefaultZoom, showRoute), stop));
    }

    void setPaddingCallback(OnMapReadyCallback callback) {
        getMapAsync(callback);
    }

    /** The Melway street directory pages as a tile overlay, read from the app's server. */
    void setMelwayVisible(boolean visible) {
        if (melway == null && visible) {
            final String tiles = getString(R.string.base_url) + "/melway/%d/%d/%d.png";
            melway = map.addTileOverlay(new TileOverlayOptions().tileProvider(new UrlTileProvider(256, 256) {
                @Override
                public URL getTileUrl(int x, int y, int zoom) {
                    try {
                        return new URL(String.format(Locale.US, tiles, zoom, x, y));
                    } catch (MalformedURLException e) {
                        return null;
                    }
                }
            }));
        }
        if (melway != null)
            melway.setVisible(visible);
    }

    /** Only the first real stop of a single-stop load goes on the map; the others are passed on as they are. */
    IStop createTransientStop(IStop stop, boolean show) {
        if (show)
            addStopMarker(stop, true);
        return stop;
    }

    @Override
    public boolean isServiceActive(StopService service) {
        return service.getRun() != null && runs.contains(service.getRun().getRun_id());
    }

    @Override
    public void setServiceEnabled(StopService service, boolean isEnabled) {
        String runId = service.getRun().getRun_id();
        if (isEnabled) {
            if (!runs.contains(runId))
                runs.add(runId);
            loadStopsForService(service, new StopServiceRunCallback(this, service));
        } else {
            runs.remove(runId);
            Polyline line = runLines.remove(runId);
            if (line != null)
                line.remove();
        }
    }

    @Override
    public void loadStopsForService(StopService service, ResultCallback<List<IStop>> callback) {
        stopFinder.fetchStopsForRoute(service, new RunStopsCallback(this, callback, service.getRun().getRun_id()),
                service.getTime() != null ? service.getTime().getTime() : System.currentTimeMillis());
    }

    /**
     * A known stop with enough departures is handed on once the map is ready; otherwise its
     * departures are loaded, for every route type when the mode is unknown.
     */
    @Override
    public void findNearbyStop(String id, int stopMode, int maxDepth, boolean refreshStops, ResultCallback<IStop> callback) {
        IStop known = findStop(id);
        if (!refreshStops && known != null && known.hasCompleteServices(maxDepth == 0)) {
            getMapAsync(new StopSelectCallback(this, callback, known));
            return;
        }
        HashSet<Integer> ids = new HashSet<>(stopMode < 0 ? ROUTE_TYPES : Collections.singletonList(stopMode));
        getMapAsync(new StopLoader(this, ids, id, stopMode < 0, id, new LinkedHashMap<>(), true, callback, maxDepth));
    }
}
