package com.zaltaza.busfinder;

import android.app.AlertDialog;
import android.preference.Preference;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;

class CopyrightClickListener implements Preference.OnPreferenceClickListener {
    final BusFinderPreferenceActivity activity;

    CopyrightClickListener(BusFinderPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity.getDialogContext(builder));
        View messageView = inflater.inflate(R.layout.dialog_message, null);
        // AQuery wraps the inflated view, and each id(...) call selects the child that the
        // following chained calls act on.
        AbstractAQuery<AQuery> actions = new AQuery(messageView);
        actions.id(R.id.text_title)
                .image(R.mipmap.ic_launcher);

        actions.id(R.id.text_message)
                .text(activity.getString(R.string.copyright_notice, Calendar.getInstance().get(Calendar.YEAR)));

        // Selecting text_details first makes getTextView return that view, so the link movement
        // method and HTML text can be set on it directly.
        actions.id(R.id.text_details);
        TextView details = actions.getTextView();
        details.setMovementMethod(LinkMovementMethod.getInstance());
        details.setText(Html.fromHtml("<a href=\"" + activity.getString(R.string.url_copyright) + "\">" + activity.getString(R.string.url_copyright) + "</a><br />"));

        // The summary slot is filled from a string resource, not a formatted string.
        actions.id(R.id.text_summary)
                .text(R.string.fare_disclaimer);


        // The OK button has no listener, so pressing it only dismisses the dialog.
        builder.setView(messageView).setPositiveButton( R.string.OK, null)

                .show();
        return true;
    }

}
