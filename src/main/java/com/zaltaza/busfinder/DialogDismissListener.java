/*
 * Clears the activity's updateDialog field when that exact dialog is dismissed; the reference
 * comparison leaves the field alone for any other dialog.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	final com.zaltaza.busfinder.MapActivity activity;

	DialogDismissListener(com.zaltaza.busfinder.MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.updateDialog == dialog)
			activity.updateDialog = null;
	}
}
