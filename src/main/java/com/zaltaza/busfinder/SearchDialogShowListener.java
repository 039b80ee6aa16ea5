/*
 * Once the search dialog is shown, focuses its input and attaches a SearchEditorActionListener
 * bound to that dialog. That listener reaches the click listener stored here so the keyboard can
 * run the search.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;
import android.widget.EditText;

class SearchDialogShowListener implements DialogInterface.OnShowListener {
	final MapActivity activity;
	final EditText input;
	final DialogInterface.OnClickListener listener;

	SearchDialogShowListener(MapActivity activity, EditText input,
			DialogInterface.OnClickListener listener) {
		this.activity = activity;
		this.input = input;
		this.listener = listener;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		input.setOnEditorActionListener(new SearchEditorActionListener(this, dialog));
		input.requestFocus();
	}
}
