/*
 * Opens the route operator's Facebook address when the attached view is tapped, by sending a view
 * intent for the parsed address through the stop summary fragment.
 */
package com.zaltaza.busfinder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaltaza.busfinder.dal.RouteOperator;

class FacebookClickListener implements View.OnClickListener
{
    final RouteOperator operator;
    final StopSummaryFragment fragment;

    FacebookClickListener(final StopSummaryFragment fragment, final RouteOperator operator)
    {
        this.fragment = fragment;
        this.operator = operator;
    }
    @Override
    public void onClick(final View v)
    {
        // ACTION_VIEW lets the system pick a browser or app to show the address.
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(operator.getFacebook()));
        fragment.startActivity(browserIntent);
    }
}
