/*
 * On the dialog's button, records the current version code as the last seen one, both in default
 * shared preferences and in the activity's field. On Android 7.1 and later it also rebuilds the
 * app shortcuts from the favourites.
 */
package com.zaltaza.busfinder;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.preference.PreferenceManager;

import com.zaltaza.busfinder.service.ShortcutHelper;

class VersionUpgradeClickListener implements DialogInterface.OnClickListener {
	final MapActivity activity;

	VersionUpgradeClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		Editor edit = prefs.edit();
		edit.putInt("pref_last_version_code", activity.versionCode);
		// commit writes synchronously, so the value is stored before the method returns.
		edit.commit();
		activity.lastVersionCode = activity.versionCode;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
			new ShortcutHelper(activity, activity.isPremium()).setShortcuts(activity.favourites);
	}
}
