/*
 * Checked exception holding a numeric code, with getMessage returning the stored message, possibly
 * null.
 */
package app.gson;

@SuppressWarnings("serial")
public class ApiException extends Exception {
  int code = 0;
  String message = null;
	  
  public ApiException (int code, String message) {
	this.code = code;
    this.message = message;
  }
  
  @Override
  public String getMessage() {
    return message;
  }
}
