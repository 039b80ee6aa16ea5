// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics, Google Play services):
// sent hits are recorded in memory, with the tracking id and the current screen name added as the real one does.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;
	private final List<Map<String, String>> hits = new ArrayList<>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public synchronized void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<>(params);
		hit.put("&tid", trackingId);
		if (screenName != null && !hit.containsKey("&cd"))
			hit.put("&cd", screenName);
		hits.add(hit);
	}

	/** Stand-in only: the hits sent so far, oldest first. */
	public synchronized List<Map<String, String>> getSentHits() {
		return Collections.unmodifiableList(new ArrayList<>(hits));
	}
}
