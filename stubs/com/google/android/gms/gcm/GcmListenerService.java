// Stand-in for Google Cloud Messaging's GcmListenerService (com.google.android.gms.gcm): GCM is not served, so
// messages come only from an intent with action com.google.android.c2dm.intent.RECEIVE that starts the service
// (as GcmReceiver sends it); its extras are the message data, with the sender under "from". The message is
// handed to onMessageReceived on the thread that starts the service, then the service stops itself.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
	static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	public GcmListenerService() {
	}

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		try {
			if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
				Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
				String from = data.getString("from");
				data.remove("from");
				onMessageReceived(from, data);
			}
		} finally {
			stopSelf(startId);
		}
		return START_NOT_STICKY;
	}

	/** Called for each message; the app overrides it. */
	public void onMessageReceived(String from, Bundle data) {
	}
}
