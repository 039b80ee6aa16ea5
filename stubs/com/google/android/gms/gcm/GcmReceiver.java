// Stand-in for Google Cloud Messaging's GcmReceiver (com.google.android.gms.gcm): hands a received message
// broadcast (action com.google.android.c2dm.intent.RECEIVE) to the app's service that handles that action.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class GcmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent query = new Intent(intent.getAction()).setPackage(context.getPackageName());
		List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
		if (services == null || services.isEmpty())
			return;
		Intent service = new Intent(intent);
		service.setComponent(new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name));
		context.startService(service);
	}
}
