/*
 * Handles the search dialog's button. The typed text is trimmed and an empty value is ignored.
 * Otherwise the stop page for that value is requested through the activity's summaryHelper, and
 * StopPageCallback parses the reply.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;
import android.widget.EditText;

class SearchDialogClickListener implements DialogInterface.OnClickListener {
	final MapActivity activity;
	final EditText input;

	SearchDialogClickListener(MapActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String value = input.getText().toString().trim();
		if (value.length() == 0)
			return;
			
		String url = activity.getString(R.string.base_url) + "/stop/view/" + value;
		activity.summaryHelper.ajax(url, String.class, new StopPageCallback(this));
	}
}
