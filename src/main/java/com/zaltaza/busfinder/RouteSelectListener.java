/*
 * Handles the choice of a stop in the route search dialog. It closes the picker, stores the stop,
 * shows its name on the stop selector and reports the selection to the host activity.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;

import com.zaltaza.busfinder.ptv.v3.model.V3StopOnRoute;

class RouteSelectListener implements ListPicker.OnItemChosenListener<V3StopOnRoute> {
    final RouteSearchDialogFragment fragment;

    RouteSelectListener(RouteSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChosen(DialogInterface dialog, V3StopOnRoute selected) {
        dialog.dismiss();
        fragment.selectedStop = selected;
        fragment.views.id(R.id.selectStop);
        fragment.views.text(fragment.selectedStop.getName());
        // The host is told only if it implements SelectionListener; otherwise the stop is just
        // stored and shown.
        if(fragment.getActivity() instanceof RouteSearchDialogFragment.SelectionListener) {
            ((RouteSearchDialogFragment.SelectionListener)fragment.getActivity()).onSelected(fragment,  fragment.selectedStop.getId(), fragment.selectedStop.getMode());
        }
    }
}
