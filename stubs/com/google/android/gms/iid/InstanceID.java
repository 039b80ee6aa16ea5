// Stand-in for Google Play services' InstanceID (com.google.android.gms.iid): the instance id and each token
// (per authorized entity and scope) are made once on this device and kept in the app's private preferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

public class InstanceID {
	private static final String PREFS = "com.google.android.gms.iid.InstanceID";

	private final SharedPreferences prefs;
	private final SecureRandom random = new SecureRandom();

	private InstanceID(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context);
	}

	private String randomText(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
	}

	private String getId() {
		String id = prefs.getString("id", null);
		if (id == null) {
			id = randomText(8);
			prefs.edit().putString("id", id).commit();
		}
		return id;
	}

	public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
		if (authorizedEntity == null || authorizedEntity.isEmpty() || scope == null || scope.isEmpty())
			throw new IOException("INVALID_PARAMETERS");
		String key = "token|" + authorizedEntity + "|" + scope;
		String token = prefs.getString(key, null);
		if (token == null) {
			// The token is random text made on the device, unlike the real InstanceID, which
			// fetches it from Google's servers; the extras are ignored.
			token = getId() + ":" + randomText(105);
			prefs.edit().putString(key, token).commit();
		}
		return token;
	}
}
