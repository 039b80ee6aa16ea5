/*
 * Maps disruption providers to notification channel ids and registers the app's four channels on
 * API 26 and later. Callers must check the SDK level themselves.
 */
package com.zaltaza.busfinder.service;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zaltaza.busfinder.R;
import com.zaltaza.busfinderapi.models.DisruptionNotification;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelHelper {
    private Context context;

    public NotificationChannelHelper(Context context){
        this.context = context;
    }

    public String getChannelId(DisruptionNotification disruption){
        return getChannelIdForProvider(disruption.getProvider());
    }

    /**
     * A null or unrecognised provider falls back to "disruption_Others". For example,
     * "PTV_metro-bus" maps to its own channel, while "Email" maps to "disruption_Others".
     */
    public String getChannelIdForProvider(String provider){
        if (provider != null) {
            switch(provider){
                case "Twitter":
                    return "disruption_Twitter";
                case "PTV_metro-bus":
                    return "disruption_PTV_metro-bus";
            }
        }
        return "disruption_Others";
    }

    /**
     * The ids here must match those returned by getChannelIdForProvider, plus "nearbyStop", which
     * GeofenceIntentService posts on. The nearby-stop channel uses low importance, so it makes no
     * sound; the disruption channels use default importance.
     */
    public List<NotificationChannel> buildChannels(){
        List<NotificationChannel> list = new ArrayList<>();
        String nearbyStopName = context.getString(R.string.nearby_stop);
        list.add(new NotificationChannel("nearbyStop",
                nearbyStopName,
                NotificationManager.IMPORTANCE_LOW));

        String verifiedName = context.getString(R.string.verified_twitter_accounts);
        list.add(new NotificationChannel("disruption_Twitter",
                verifiedName,
                NotificationManager.IMPORTANCE_DEFAULT));

        String updatesName = context.getString(R.string.disruption_updates);
        list.add(new NotificationChannel("disruption_PTV_metro-bus",
                updatesName,
                NotificationManager.IMPORTANCE_DEFAULT));

        String unverifiedName = context.getString(R.string.unverified_twitter_accounts);
        list.add(new NotificationChannel("disruption_Others",
                unverifiedName,
                NotificationManager.IMPORTANCE_DEFAULT));
        return list;
    }

    /**
     * Holds channel ids that registerChannels deletes after creating the current channels.
     */
    public List<String> getObsoleteChannelIds(){
        List<String> obsoleteChannels = new ArrayList<>();
        return obsoleteChannels;
    }

    /**
     * Creating a channel that already exists updates its name but keeps the user's importance
     * setting, so this is safe to call on every start. Deletion runs after creation.
     */
    public void registerChannels(){
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

        notificationManager.createNotificationChannels(buildChannels());
        for (String channelId : getObsoleteChannelIds()){
            notificationManager.deleteNotificationChannel(channelId);
        }
    }
}
