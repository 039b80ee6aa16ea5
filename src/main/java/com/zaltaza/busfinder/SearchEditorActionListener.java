/*
 * Makes the keyboard Done action act like a dialog button: the dialog is dismissed, then the click
 * listener held by the show listener runs with the neutral button id. Any other action returns
 * false and is left to default handling.
 */
package com.zaltaza.busfinder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchDialogShowListener parentListener;
	final DialogInterface dialog;
	SearchEditorActionListener(SearchDialogShowListener parentListener, DialogInterface dialog) {
		this.parentListener = parentListener;
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE){
			dialog.dismiss();
			parentListener.listener.onClick(dialog, AlertDialog.BUTTON_NEUTRAL);
			return true;
		}
		return false;
	}
}
