// Stand-in for Google Play services' PendingResult (com.google.android.gms.common.api): the result of a call to
// an API through a GoogleApiClient.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
	public PendingResult() {
	}

	public abstract R await(long time, TimeUnit units);
}
