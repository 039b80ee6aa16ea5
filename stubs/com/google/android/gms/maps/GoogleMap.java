// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps, Google Play services): the device has no
// Google Play services, so the map draws nothing and keeps its state (camera, map type, my-location flag,
// markers, tile overlays, listeners) in memory. Camera moves are applied at once and
// reported to the camera-idle listener on the main looper, as the real map does when a move ends.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	private static final float MIN_ZOOM = 2.0f;
	private static final float MAX_ZOOM = 21.0f;

	public interface OnCameraIdleListener {
		void onCameraIdle();
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<>();
	private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
	private int mapType = 1;
	private boolean myLocationEnabled;
	private Context context;
	private OnCameraIdleListener onCameraIdleListener;
	private OnMapClickListener onMapClickListener;
	private OnMarkerClickListener onMarkerClickListener;

	GoogleMap() {
	}

	/** The context of the view the map is shown in, set by SupportMapFragment. */
	void setContext(Context context) {
		this.context = context;
	}

	public final CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public final void moveCamera(CameraUpdate update) {
		applyCamera(update);
	}

	public final void animateCamera(CameraUpdate update) {
		applyCamera(update);
	}

	private void applyCamera(CameraUpdate update) {
		CameraPosition next = update.change.apply(cameraPosition);
		float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
		cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (onCameraIdleListener != null)
					onCameraIdleListener.onCameraIdle();
			}
		});
	}

	public final void setMapType(int type) {
		mapType = type;
	}

	public final int getMapType() {
		return mapType;
	}

	/** As the real map, needs a location permission to turn on. */
	public final void setMyLocationEnabled(boolean enabled) {
		if (enabled && context != null
				&& context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
		myLocationEnabled = enabled;
	}

	/** Nothing is drawn, so the padding changes nothing. */
	public final void setPadding(int left, int top, int right, int bottom) {
	}

	public final UiSettings getUiSettings() {
		return uiSettings;
	}

	public final Marker addMarker(MarkerOptions options) {
		final Marker[] added = new Marker[1];
		added[0] = new Marker(options, () -> markers.remove(added[0]));
		markers.add(added[0]);
		return added[0];
	}

	public final Polyline addPolyline(PolylineOptions options) {
		return new Polyline(options);
	}

	public final TileOverlay addTileOverlay(TileOverlayOptions options) {
		return new TileOverlay(options);
	}

	public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
		onCameraIdleListener = listener;
	}

	public final void setOnMapClickListener(OnMapClickListener listener) {
		onMapClickListener = listener;
	}

	public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
		onMarkerClickListener = listener;
	}

	// Stand-in only: what is kept, and the user's taps, for a test to read and make.

	/** Stand-in only: the markers on the map, oldest first. */
	public final List<Marker> getMarkers() {
		return new ArrayList<>(markers);
	}

	/** Whether the my-location layer is on (read by tests only). */
	public final boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	/**
	 * Stand-in only: a tap on a marker. Unless the listener consumes it, the map does what the real one does by
	 * default: it shows the marker's info window (if it has a title) and centres the camera on it.
	 */
	public final void performMarkerClick(Marker marker) {
		if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker))
			return;
		for (Marker other : markers)
			other.hideInfoWindow();
		if (marker.getTitle() != null)
			marker.showInfoWindow();
		animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
	}

	/** Stand-in only: a tap on the map away from markers; it closes a shown info window. */
	public final void performMapClick(LatLng point) {
		for (Marker marker : markers)
			marker.hideInfoWindow();
		if (onMapClickListener != null)
			onMapClickListener.onMapClick(point);
	}
}
