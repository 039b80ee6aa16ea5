/*
 * Opens an operator's Twitter page when its view is clicked, after closing the summary.
 */
package com.zaltaza.busfinder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaltaza.busfinder.dal.RouteOperator;

class TwitterClickListener implements View.OnClickListener {

    final StopSummaryFragment fragment;
    final RouteOperator operator;

    TwitterClickListener(StopSummaryFragment fragment, RouteOperator operator) {
        this.fragment = fragment;
        this.operator = operator;
    }

    @Override
    public void onClick(View v) {
        // substring(1) drops the first character of the stored name (for example "@abc" becomes
        // "abc") before it is formatted into the follow URL, so the name must not be empty.
        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.url_followTwitter, operator.getTwitterName().substring(1))));
        fragment.dismissAndLaunch(i);
    }
}
