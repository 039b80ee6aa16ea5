/*
 * Opens the dialler with a route operator's phone number when its view is clicked.
 */
package com.zaltaza.busfinder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaltaza.busfinder.dal.RouteOperator;

class PhoneClickListener implements View.OnClickListener {

    final StopSummaryFragment fragment;
    final RouteOperator operator;

    PhoneClickListener(StopSummaryFragment fragment, RouteOperator operator) {
        this.fragment = fragment;
        this.operator = operator;
    }

    @Override
    public void onClick(View v) {
        // The phone string goes after tel: unchanged; ACTION_DIAL fills in the dialler without
        // placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + operator.getPhone()));
        fragment.dismissAndLaunch(intent);
    }
}
