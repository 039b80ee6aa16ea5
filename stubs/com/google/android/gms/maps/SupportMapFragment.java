// Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps, Google Play services): it shows a
// plain empty view in place of the map and hands its one GoogleMap to getMapAsync callbacks once it has a view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();
	private final List<OnMapReadyCallback> pending = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private View mapView;

	public SupportMapFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mapView = new FrameLayout(inflater.getContext());
		map.setContext(mapView.getContext());
		deliverLater();
		return mapView;
	}

	@Override
	public void onDestroyView() {
		mapView = null;
				super.onDestroyView();
	}

	public void getMapAsync(OnMapReadyCallback callback) {
		if (callback == null)
			throw new NullPointerException("callback must not be null.");
		pending.add(callback);
		if (mapView != null)
			deliverLater();
	}

	private void deliverLater() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				while (mapView != null && !pending.isEmpty())
					pending.remove(0).onMapReady(map);
			}
		});
	}
}
