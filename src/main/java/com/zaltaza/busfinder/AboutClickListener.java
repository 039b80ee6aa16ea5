/*
 * Shows an "about" dialog when its preference is clicked. It inflates a shared message layout and
 * fills in a tappable privacy-policy link and a notice string that takes the current year. The
 * dialog title comes from the activity's version name and code, and the dialog has an OK button.
 */
package com.zaltaza.busfinder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.preference.Preference;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

class AboutClickListener implements Preference.OnPreferenceClickListener {
    final BusFinderPreferenceActivity activity;

    AboutClickListener(BusFinderPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The inflater is built from the context the activity derives from this builder, not from
        // the activity directly.
        LayoutInflater inflater = LayoutInflater.from(activity.getDialogContext(builder));
        View messageView = inflater.inflate(R.layout.dialog_message, null);
        Calendar cal = Calendar.getInstance();
        TextView details = messageView.findViewById(R.id.text_details);
        // The link movement method lets the anchor set below respond to taps; without it the link
        // text shows but does nothing when tapped.
        details.setMovementMethod(LinkMovementMethod.getInstance());
        details.setText(Html.fromHtml("<a href=\"" + activity.getString(R.string.url_privacy_policy) + "\">" + activity.getString(R.string.url_privacy_policy) + "</a><br />"));

        TextView message = messageView.findViewById(R.id.text_message);
        // The notice format string receives the year read from the calendar taken above.
        message.setText(activity.getString(R.string.notice_text, cal.get(Calendar.YEAR)));

            builder.setView(messageView);

        builder.setTitle(activity.getString(R.string.version_code_name, activity.versionName, activity.versionCode));
        builder.setPositiveButton( R.string.OK, null);
        builder.show();
        // Returning true tells the preference framework the click was handled.
        return true;

    }

}
