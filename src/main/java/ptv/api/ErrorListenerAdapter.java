package ptv.api;

import v.r_2;
import v.w_2;

/**
 * Forwards every error unchanged to the wrapped error listener.
 */
class ErrorListenerAdapter implements r_2.a_2 {

	   final PtvService api;
	   final r_2.a_2 errorListener;

	   ErrorListenerAdapter(PtvService api, r_2.a_2 errorListener) {
	        this.api = api;
	        this.errorListener = errorListener;
	    }

	    @Override
	    public void a(w_2 error) {
			errorListener.a(error);
			
		}
}
