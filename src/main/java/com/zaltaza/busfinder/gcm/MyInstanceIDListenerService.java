package com.zaltaza.busfinder.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {

        // Fetch the updated token and send it to the server.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // No forceUpdate extra is set here, so the registration is sent only if something changed
        // or the last attempt failed.
        startService(intent);
    }
}
