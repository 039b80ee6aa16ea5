// Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common): the outcome of a
// connection attempt; the stand-in always connects, so it reports SUCCESS.
package com.google.android.gms.common;

public final class ConnectionResult {
	public static final int SUCCESS = 0;
}
