/*
 * Turns a list view item click into the picker's chosen-item callback. It passes on the picker's
 * dialog and the item at the tapped position, so listeners can dismiss the dialog themselves.
 */
package com.zaltaza.busfinder;

import android.view.View;
import android.widget.AdapterView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {
    final ListPicker picker;
    final ListPicker.OnItemChosenListener listener;

    ItemClickForwarder(ListPicker picker, ListPicker.OnItemChosenListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // picker.dialog is read at click time, so it must be set before any item can be tapped.
        this.listener.onItemChosen(this.picker.dialog, parent.getItemAtPosition(position));
    }
}
