// Stand-in for Google Play services' InstanceIDListenerService (com.google.android.gms.iid): started with action
// com.google.android.gms.iid.InstanceID when the tokens must be refreshed, it calls onTokenRefresh, then stops.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {
	static final String ACTION_INSTANCE_ID = "com.google.android.gms.iid.InstanceID";

	public InstanceIDListenerService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			if (intent != null && ACTION_INSTANCE_ID.equals(intent.getAction()))
				onTokenRefresh();
		} finally {
			stopSelf(startId);
		}
		return START_NOT_STICKY;
	}

	/** Called when the tokens must be fetched again; the app overrides it. */
	public void onTokenRefresh() {
	}
}
