/*
 * Registers the device's GCM token and the routes the user tracks with the server, then subscribes
 * the token to push topics. onHandleIntent obtains the token. sendRegistrationToServer derives the
 * tracked routes from favourite stops' custom names and skips the call when nothing changed since
 * the last success. registerDevice posts the record as JSON and returns the parsed ApiResult.
 * Success is recorded in three default SharedPreferences keys, and the comma-joined routes key is
 * read by the message listener to bold routes. Every run ends with a local "registrationComplete"
 * broadcast.
 */
package com.zaltaza.busfinder.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.zaltaza.busfinder.BusFinderApplication;
import com.zaltaza.busfinder.R;
import com.zaltaza.busfinder.dal.BusFinderDBAdapter;
import com.zaltaza.busfinder.dal.FavouriteStop;
import com.zaltaza.busfinder.dal.GsonTransformer;
import com.zaltaza.busfinder.dal.UTCDateTypeAdapter;
import com.zaltaza.busfinder.iab.PurchaseStore;
import com.zaltaza.busfinderapi.models.ApiResult;
import com.zaltaza.busfinderapi.models.RegistrationRecord;

import java.io.IOException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import routes.EmptyUtils;

import org.apache.http.entity.StringEntity;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;

import com.androidquery.callback.AjaxCallback;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    /**
     * Each entry is subscribed as "/topics/<name>".
     */
    private static final String[] DEFAULT_TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    /**
     * Runs synchronously on the IntentService worker thread. actions.sync blocks until the
     * response is turned into an ApiResult by GsonTransformer, using the same UTC-date Gson as the
     * request.
     */
    private ApiResult registerDevice(RegistrationRecord registrationRecord) {
        String url = BusFinderApplication.getAppContext().getString(R.string.base_url) + "/registration/registerdevice";

        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new UTCDateTypeAdapter()).create();
        String json = gson.toJson(registrationRecord);

        AbstractAQuery<AQuery> actions = new AQuery(this);

        AjaxCallback<ApiResult> lookupCallback = new AjaxCallback<>();
        lookupCallback.url(url);
        lookupCallback.transformer(new GsonTransformer(gson));
        lookupCallback.type(ApiResult.class);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(json, "UTF-8");
        } catch (UnsupportedCharsetException e) {
        }
        Map<String, Object> values = new HashMap<String, Object>();
        // The JSON entity is handed to AQuery under its "%entity" key, so it is sent as the raw
        // request body with the JSON content type set below.
        values.put("%entity", stringEntity);
        lookupCallback.params(values);
        lookupCallback.header("Content-Type","application/json");
        actions.sync(lookupCallback);

        // May be null when the request fails; the caller treats null as failure.
        ApiResult apiResult = (ApiResult) lookupCallback.getResult();

        return apiResult;
    }

    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : DEFAULT_TOPICS) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

    /**
     * Returns true only when a registration was sent and the server replied with errorCode 0. It
     * returns false for both skipped and failed calls, so topic subscription happens only after a
     * fresh successful registration.
     */
    private boolean sendRegistrationToServer(String token, boolean forceUpdate) {

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        boolean enableDisruptionNotifications = sharedPref.getBoolean("pref_notification_disruptions_enabled", true);

        List<String> trackedRoutes;

        // With disruption notifications turned off (the preference defaults to on), an empty list
        // is registered, which joins to "".
        if (!enableDisruptionNotifications) {
            trackedRoutes = new ArrayList<String>();
        } else {
            Set<String> routesSet = new HashSet<>();

            // Routes are pulled from the custom names of favourite stops. The set removes
            // duplicates across stops and the sort gives a stable string; for example, names
            // yielding "12", "3" and "12" join to "12,3".
            final BusFinderDBAdapter dbAdapter = new BusFinderDBAdapter(this).open();
            List<FavouriteStop> favouriteStops = dbAdapter.fetchFavourites();
            dbAdapter.close();

            for (FavouriteStop favouriteStop : favouriteStops) {
                if (favouriteStop.getCustomName() != null) {
                    routesSet.addAll(EmptyUtils.extractRoutes(favouriteStop.getCustomName()));
                }
            }

            trackedRoutes = new ArrayList<String>(routesSet);
            Collections.sort(trackedRoutes);
        }

        String routesStr = EmptyUtils.join(trackedRoutes, ",");

        if (!forceUpdate) {
            String lastIdSent = sharedPref.getString("pref_notification_last_id_sent", null);
            String lastRoutesSent = sharedPref.getString("pref_notification_last_routes_sent", null);
            long lastUpdateTime = sharedPref.getLong("pref_notification_last_update_time", 0);

            // All three must match, so a stored time of 0 from the failure path in onHandleIntent
            // forces a resend even with the same token and routes.
            if (token.equals(lastIdSent) && routesStr.equals(lastRoutesSent) && lastUpdateTime > 0) {
                return false;
            }
        }

        RegistrationRecord registrationRecord = new RegistrationRecord();
        registrationRecord.setRegId(token);
        registrationRecord.setSubscribeToAll(false);
        registrationRecord.setMetroBusRoutes(trackedRoutes);

        PurchaseStore purchaseStore = new PurchaseStore(this);
        boolean hasDonated = purchaseStore.isPurchased("donate1");
        boolean hasUpgrade = purchaseStore.isPurchased("upgrade1");

        // Either the donation or the upgrade purchase sets the upgrade flag.
        registrationRecord.setHasUpgrade1(hasDonated || hasUpgrade);

        ApiResult result = registerDevice(registrationRecord);

        // The stored values describe what the server accepted, so the next run compares against
        // them.
        if (result != null && result.errorCode == 0) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("pref_notification_last_routes_sent", routesStr);
            editor.putString("pref_notification_last_id_sent", token);
            editor.putLong("pref_notification_last_update_time", System.currentTimeMillis());

            // Writes the default true explicitly only for upgraded users who never touched the
            // setting; enableDisruptionNotifications is already true when the key is absent.
            if (registrationRecord.hasUpgrade1() && !sharedPref.contains("pref_notification_disruptions_enabled") && enableDisruptionNotifications) {
                editor.putBoolean("pref_notification_disruptions_enabled", true);
            }

            editor.apply();

            return true;
        }

        return false;
    }

    /**
     * Registers the current token with the server and subscribes to topics.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            // Process simultaneous refresh operations one after another.
            synchronized (TAG) {
                // The lock on the TAG string constant is shared by every instance in the process.
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);

                // The "forceUpdate" extra bypasses the unchanged-registration check and defaults
                // to false.
                if (sendRegistrationToServer(token, intent.getBooleanExtra("forceUpdate", false))) {
                    // Subscribe to topic channels
                    subscribeTopics(token);
                }
            }
        } catch (Exception e) {
            // Any exception lands here, including failures in the token fetch, the network call or
            // topic subscription.
            Log.d(TAG, "Failed to complete token refresh", e);
            // Reset so the next run sends the registration again.
            sharedPref.edit().putLong("pref_notification_last_update_time", 0).apply();
        }
        // Notify listeners that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        // Sent after success and failure alike, so listeners cannot tell the outcome from this
        // broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
