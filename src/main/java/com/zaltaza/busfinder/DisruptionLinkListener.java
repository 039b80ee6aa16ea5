/*
 * Opens a disruption's web page when a dialog button is pressed.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zaltaza.busfinder.ptv.v3.model.V3Disruption;

class DisruptionLinkListener implements DialogInterface.OnClickListener {
    final StopSummaryFragment fragment;
    final V3Disruption disruption;

    DisruptionLinkListener(StopSummaryFragment fragment, V3Disruption disruption) {
        this.fragment = fragment;
        this.disruption = disruption;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The disruption URL is parsed as it stands and sent in a view intent, so whichever app
        // handles that link opens it.
        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(disruption.getUrl()));
        fragment.startActivity(i);
    }
}
