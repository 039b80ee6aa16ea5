/*
 * Opens IabActivity from a favourites dialog button.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaltaza.busfinder.iab.IabActivity;

class PurchaseClickListener implements DialogInterface.OnClickListener {
    final FavouritesFragment fragment;

    PurchaseClickListener(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button pressed is not checked, so any click routed to this listener opens the
        // activity.
        fragment.startActivity(new Intent(fragment.getContext(), IabActivity.class));
    }
}
