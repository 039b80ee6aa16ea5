/*
 * Volley error listener that passes each error straight to the wrapped listener, holding a
 * PtvService reference alongside it.
 */
package ptv.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListenerAdapter implements Response.ErrorListener {

	   final PtvService api;
	   final Response.ErrorListener errorListener;

	   ErrorListenerAdapter(PtvService api, Response.ErrorListener errorListener) {
	        this.api = api;
	        this.errorListener = errorListener;
	    }

	    @Override
	    public void onErrorResponse(VolleyError error) {
			// The wrapped listener is called without a null check, so it must be supplied.
			errorListener.onErrorResponse(error);
			
		}
}
