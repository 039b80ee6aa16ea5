// Stand-in for Google Play services' GoogleApiClient (com.google.android.gms.common.api): the stand-in APIs run
// in this process, so connecting always succeeds; connect() reports it to the callbacks on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final Context context;
	private final List<ConnectionCallbacks> connectionCallbacks;
	private boolean connected;

	private GoogleApiClient(Builder builder) {
		context = builder.context;
		connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
	}

	public Context getContext() {
		return context;
	}

	public void connect() {
		if (connected)
			return;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				connectNow();
			}
		});
	}

	/**
	 * The timeout is ignored: this connects at once on the calling thread, where the real client
	 * blocks until it is connected or the timeout passes.
	 */
	public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
		connectNow();
		return new ConnectionResult();
	}

	private void connectNow() {
		if (!connected) {
			connected = true;
			for (ConnectionCallbacks callbacks : connectionCallbacks)
				callbacks.onConnected(null);
		}
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public static final class Builder {
		private final Context context;
		private boolean apiAdded;
		private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

		public Builder(Context context) {
			this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}

		/**
		 * The Api is ignored here, unlike the real builder, which adds it to the client.
		 */
		public Builder addApi(Api api) {
			apiAdded = true;
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			connectionCallbacks.add(listener);
			return this;
		}

		/** No connection fails here, so the listener is never called. */
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			if (listener == null)
				throw new NullPointerException("Listener must not be null");
			return this;
		}

		public GoogleApiClient build() {
			if (!apiAdded)
				throw new IllegalArgumentException("must call addApi() to add at least one API");
			return new GoogleApiClient(this);
		}
	}
}
