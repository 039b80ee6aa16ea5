/*
 * Cancel listener for the Play services error dialog built in SetUpMapCallback; it reaches the
 * host activity through that callback's fragment field.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final SetUpMapCallback setUpCallback;

    FinishOnCancelListener(SetUpMapCallback setUpCallback) {
        this.setUpCallback = setUpCallback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog finishes the fragment's activity.
        setUpCallback.fragment.getActivity().finish();
    }
}
