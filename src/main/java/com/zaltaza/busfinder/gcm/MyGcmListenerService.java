/*
 * Turns incoming push messages into Android notifications for bus disruptions. onMessageReceived
 * reads the message type. For disruption messages it parses the JSON payload with a Gson that
 * reads dates through UTCDateTypeAdapter, then hands the result to showDisruptionNotification.
 * That method builds the text from the sorted route list and bolds routes that also appear in the
 * "pref_notification_last_routes_sent" preference, using highlightRoutes, before posting the
 * notification. On Android N and later, notifications that carry routes are grouped by their
 * comma-joined route list, and a summary notification for that group is posted just before the
 * child.
 */
package com.zaltaza.busfinder.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.google.android.gms.gcm.GcmListenerService;
import com.zaltaza.busfinder.MapActivity;
import com.zaltaza.busfinder.R;
import com.zaltaza.busfinder.dal.UTCDateTypeAdapter;
import com.zaltaza.busfinder.service.NotificationChannelHelper;
import com.zaltaza.busfinderapi.models.BusFinderApiConstants;
import com.zaltaza.busfinderapi.models.DisruptionNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import routes.CollectionUtils;
import routes.EmptyUtils;
import routes.SpanUtils;

public class MyGcmListenerService extends GcmListenerService {

    /**
     * Evaluated once when the class loads; grouping and the sort key below are applied only on
     * Android N (API 24) or later.
     */
    private static final boolean supportsGroupedNotifications =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    @Override
    public void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
    }

    /**
     * Called when message is received.
     *
     * @param from sender of the message.
     * @param data Data bundle containing message data as key/value pairs.
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // The payload arrives as a JSON string under "jsonData" and is parsed only when the type
        // below matches the disruption type.
        String jsonData = data.getString("jsonData");
        // A missing or empty type falls back to "-1", which parses to -1 and lands in the default
        // branch, so the message is ignored.
        String notificationType = EmptyUtils.firstNotEmpty(data.getString("notificationType"), "-1");

        switch (Integer.parseInt(notificationType)) {
            case BusFinderApiConstants.NOTIFICATION_TYPE_DISRUPTION: {
                // Dates in the payload are read through UTCDateTypeAdapter, so getDate() below
                // carries the time used for setWhen and the sort key.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Date.class, new UTCDateTypeAdapter())
                        .create();

                DisruptionNotification disruptionNotification = gson.fromJson(jsonData, DisruptionNotification.class);
                // Messages whose checkAppVersion() returns false are dropped without any
                // notification.
                if (disruptionNotification.checkAppVersion()) {
                    showDisruptionNotification(disruptionNotification);
                }
                break;
            }
            default: {
                break;
            }
        }


    }

    /**
     * Returns title with each captured group 1 of ROUTE_PATTERN set bold when that text is an
     * element of routes. Matching is exact string equality, so with routes ["12"] a match of "120"
     * stays plain; text outside matches is untouched.
     */
    private CharSequence highlightRoutes(final List<String> routes, final String title) {
        SpannableStringBuilder sb = new SpanUtils.SpanBuilder(title);
        final Matcher matcher = EmptyUtils.ROUTE_PATTERN.matcher(title);
        while (matcher.find()) {
            final String route = matcher.group(1);
            if (route != null && routes.contains(route)) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(1), matcher.end(1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    private void log(String msg) {
    }


    /**
     * Builds and posts one notification per call. The tap target is the notification URL when
     * present, otherwise MapActivity. The notification id is the title's hash, so a later
     * disruption with the same title replaces the earlier one.
     */
    public void showDisruptionNotification(DisruptionNotification notification) {

        log(String.format("[title]: %s [url]: %s [routes]: %s", notification.getTitle(), notification.getUrl(), EmptyUtils.join(notification.getRoutes(), ",")));

        Intent mapIntent = new Intent(this, MapActivity.class);
        PendingIntent pendingIntent;
        Intent activityIntent;
        if (notification.getUrl() != null) {
            activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getUrl()));
        } else {
            activityIntent = mapIntent;
        }
        // Uses request code 0 with no flags; the map action below uses the same request code with
        // a different intent.
        pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, 0);

        NotificationChannelHelper notificationChannelHelper = new NotificationChannelHelper(this);
        String channelId = notificationChannelHelper.getChannelId(notification);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Holds the routes saved by the registration service as one comma-joined string. An unset
        // preference gives "", which splits to a single empty element and so bolds nothing.
        final List<String> lastRoutesSent = CollectionUtils.toArrayList(PreferenceManager.getDefaultSharedPreferences(this).getString("pref_notification_last_routes_sent", "").split(","));

        final List<String> routes = notification.getRoutes();

        StringBuilder formattedRoutes = new StringBuilder();
        String notificationTitle = "Bus Disruption";

        if(EmptyUtils.isEmpty(routes)) {
            notificationTitle = "Bus Disruption";
        } else {
            // Sorts the notification's own list in place as strings, so ["3","12"] becomes
            // ["12","3"]; that order then feeds the title, the group key and the summary.
            Collections.sort(routes);

            // With more than five routes, the list moves out of the title into a bullet-prefixed
            // "Rts ..." body line. With one to five routes it goes in the title: one route gives
            // "Rt <list> Disruption", two give "Rts <list> Disruption".
            if (routes.size() > 5) {
                notificationTitle = "Bus " + EmptyUtils.firstNotEmpty(notification.getDisruptionType(), "Disruption");

                formattedRoutes.append("\u2022Rts ");
                formattedRoutes.append(EmptyUtils.formatList(routes.toArray()));

            } else {
                String routeStr = "Rt";

                if (routes.size() != 1) {
                    routeStr += "s";
                }

                notificationTitle = String.format("%s %s %s", routeStr, EmptyUtils.formatList(routes.toArray()), EmptyUtils.firstNotEmpty(notification.getDisruptionType(), "Disruption"));
            }
        }


        // The author is appended to the title only for the provider string "Twitter"; for any
        // provider it is also shown as content info below.
        if("Twitter".equals(notification.getProvider())){
            notificationTitle += ": "+notification.getAuthor();
        }

        // Content text is the route line when there are more than five routes, otherwise the
        // notification title; in both cases tracked routes are bolded.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getResources().getColor(R.color.notificationBackground))
                .setContentTitle(notificationTitle)
                .setContentText(highlightRoutes(lastRoutesSent, formattedRoutes.length() > 0 ? formattedRoutes.toString():notification.getTitle()))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        if (notification.getDate() != null) {
            notificationBuilder.setWhen(notification.getDate().getTime());
        }

        if (notification.getAuthor() != null) {
            notificationBuilder.setContentInfo(notification.getAuthor());
        }

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // Expanded text puts the route line first when present, then the description, falling back
        // to the title when the description is null.
        String text = (formattedRoutes.length() > 0 ? formattedRoutes.toString() + "\n" : "") + (notification.getDescription() != null ? notification.getDescription() : notification.getTitle());
        style.setBigContentTitle(notificationTitle);
        style.bigText(highlightRoutes(lastRoutesSent, text));

        notificationBuilder.setStyle(style);

        // This is a reference comparison, true only when a URL was given, so the extra map action
        // appears only when tapping opens the URL instead of the map.
        if (activityIntent != mapIntent) {
            notificationBuilder.addAction(R.drawable.ic_map, getString(R.string.view_map), PendingIntent.getActivity(this, 0, mapIntent, 0));
        }

        String key = null;
        // key stays null without grouping support or without routes, and a null key later skips
        // the summary notification.
        if(supportsGroupedNotifications && !EmptyUtils.isEmpty(routes)) {

            key = EmptyUtils.join(routes, ",");
            notificationBuilder.setGroup(key);

            notificationBuilder.setGroupSummary(false);

            // Long.MAX_VALUE minus a millisecond timestamp stays a 19-digit number, so string
            // order matches numeric order; a later date gives a smaller value and sorts ahead.
            if(notification.getDate() != null) {
                //sort key from the date, newest first
                notificationBuilder.setSortKey("" + (Long.MAX_VALUE - notification.getDate().getTime()));
            }
        }

        Notification newNotification = notificationBuilder.build();
        String tag = key;

        // The summary is posted before the child under id tag.hashCode(), so every disruption for
        // the same route set updates one group summary.
        if (tag != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            NotificationCompat.Builder summaryNotificationBuilder =
                    new NotificationCompat.Builder(this,channelId)
                            .setGroupSummary(true)
                            .setGroup(key)
                            .setShowWhen(true)
                            .setWhen(newNotification.when)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setAutoCancel(true)
                            .setColor(newNotification.color);

            String summaryText = null;

            // For large route sets, the summary names only routes the user tracks and falls back
            // to "Bus Disruptions" when none are tracked. For example, seven routes with two of
            // them in lastRoutesSent yield "Rts <two routes> Disruptions".
            if (routes.size() > 5) {

                List<String> trackedRoutes = new ArrayList<>();

                for(String route : routes) {
                    if(lastRoutesSent.contains(route)) {
                        trackedRoutes.add(route);
                    }
                }

                if (trackedRoutes.size() > 0) {
                    String trackedSummaryText = String.format("%s %s Disruptions", trackedRoutes.size() == 1 ? "Rt" : "Rts", EmptyUtils.formatList(trackedRoutes.toArray()));
                    summaryText = trackedSummaryText;
                } else {
                    summaryText = "Bus Disruptions";
                }
            } else {
                summaryText = String.format("%s %s Disruptions", routes.size() == 1 ? "Rt" : "Rts", EmptyUtils.formatList(routes.toArray()));
            }
            summaryNotificationBuilder.setContentTitle(summaryText);
            summaryNotificationBuilder.setContentInfo(summaryText);

            Notification newGroupNotification = summaryNotificationBuilder.build();

            log(String.format("create group notification. [key]: %s [id]: %d [notification]: %s", tag, tag.hashCode(), newGroupNotification.toString()));

            NotificationManagerCompat.from(this).notify(tag.hashCode(), newGroupNotification);
        }

        log(String.format("create notification. [key]: %s [id]: %d [notification]: %s", tag, notification.getTitle().hashCode(), newNotification.toString()));

        // The child id comes from the title hash alone, independent of the group key.
        NotificationManagerCompat.from(this).notify(notification.getTitle().hashCode(), newNotification);
    }

}
