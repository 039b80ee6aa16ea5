// Stand-in for Google Cloud Messaging's GcmPubSub (com.google.android.gms.gcm): GCM is not served, so topic
// subscriptions are checked as the real one does and recorded in memory for the process.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class GcmPubSub {
	private static final Pattern TOPIC = Pattern.compile("/topics/[a-zA-Z0-9-_.~%]{1,900}");
	private static GcmPubSub instance;

	private final Map<String, Set<String>> subscriptions = new HashMap<>();

	private GcmPubSub() {
	}

	public static synchronized GcmPubSub getInstance(Context context) {
		if (instance == null)
			instance = new GcmPubSub();
		return instance;
	}

	public synchronized void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
		if (registrationToken == null || registrationToken.isEmpty())
			throw new IllegalArgumentException("Invalid appInstanceToken: " + registrationToken);
		if (topic == null || !TOPIC.matcher(topic).matches())
			throw new IllegalArgumentException("Invalid topic name: " + topic);
		Set<String> topics = subscriptions.get(registrationToken);
		if (topics == null)
			subscriptions.put(registrationToken, topics = new LinkedHashSet<>());
		topics.add(topic);
	}

	/** Stand-in only: the topics subscribed for a token, in the order first subscribed. */
	public synchronized Set<String> getSubscribedTopics(String registrationToken) {
		Set<String> topics = subscriptions.get(registrationToken);
		return topics == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(topics));
	}
}
