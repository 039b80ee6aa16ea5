// Stand-in for Google Analytics' HitBuilders (com.google.android.gms.analytics, Google Play services):
// the builders make the parameter maps that Tracker.send records.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	protected static class HitBuilder<T extends HitBuilder> {
		private final Map<String, String> params = new HashMap<>();

		protected HitBuilder() {
		}

		protected final void set(String key, String value) {
			if (value != null)
				params.put(key, value);
		}

		@SuppressWarnings("unchecked")
		public T setCustomDimension(int index, String dimension) {
			set("&cd" + index, dimension);
			return (T) this;
		}

		public Map<String, String> build() {
			return new HashMap<>(params);
		}
	}

	public static class EventBuilder extends HitBuilder<EventBuilder> {
		public EventBuilder() {
			set("&t", "event");
		}

		public EventBuilder setCategory(String category) {
			set("&ec", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			set("&ea", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			set("&el", label);
			return this;
		}
	}

	public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
		public ScreenViewBuilder() {
			set("&t", "screenview");
		}
	}
}
