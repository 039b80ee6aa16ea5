/*
 * Signs API request URLs by appending a devid parameter and an uppercase hex HMAC-SHA1 signature.
 * setCredentials must run first to fill the static devId and signingKey. signUrl then takes the
 * URL from its first "/v", and computeSignature rebuilds that path with the same devid suffix, so
 * the signed text equals what is sent before &signature.
 */
package api;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UrlSigner {

	public static String devId;
    public static String signingKey;
    
    // Formatter for the timestamp.
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",Locale.US);
    
    public UrlSigner(){}
    
    static {
        // Set the timezone for the date formatter to UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Drops the first three characters, e.g. "/v3/stops" becomes "/stops"; null, or a string of
     * three characters or fewer, gives null.
     */
    public static String stripVersionPrefix(String uri){
    	return uri != null ? uri.length() > 3 ? uri.substring(3) : null : null;
    }
    
    private static String computeSignature(String signingKey, String baseString, int devId){


        StringBuffer signature = new StringBuffer();

        signature.append(baseString);
        // Mirrors the ? or & choice that signUrl makes on the full URL.
        signature.append(baseString.contains("?") ? "&" : "?");

        signature.append("devid=" + devId);

        try {


            // Get an hmac_sha1 key from the raw key bytes.
            byte[] keyBytes = signingKey.getBytes("UTF-8");
        	byte[] baseStringBytes = signature.toString().getBytes("UTF-8");
            SecretKeySpec signingKeySpec = new SecretKeySpec(keyBytes, "HmacSHA1");

            // Get an hmac_sha1 Mac instance and initialize with the signing key.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKeySpec);

            // Compute the hmac on input data bytes.
            byte[] rawHmac = mac.doFinal(baseStringBytes);

            // Convert raw bytes to Hex
            StringBuffer sbHmac = new StringBuffer(rawHmac.length * 2);
			for (byte b : rawHmac) {
				int i;
				// b & 0xFF maps a signed byte to 0..255, and values below 16 get a leading zero so
				// each byte gives two digits: 10 gives 0a, -1 gives ff, and 20 bytes give 40
				// characters.
				if ((i = b & 0xFF) < 0x10)
					sbHmac.append("0");
				sbHmac.append(Integer.toHexString(i));
			}
			return sbHmac.toString().toUpperCase();

        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }
    
    public static void setCredentials(String devIdStr, String signingKeyStr){
    	devId = devIdStr;
    	signingKey = signingKeyStr;
    }

    public static String signUrl(String urlStr){
    	StringBuffer returnVal = new StringBuffer(urlStr);
        // A URL without "/v" makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        int startPos = urlStr.indexOf("/v");
        String uri = urlStr.substring(startPos, urlStr.length());
        System.out.println("uri: " + uri);
        returnVal.append(urlStr.contains("?") ? "&" : "?");
        // Developer id sent with and signed into each request.
        int devIdNumber = Integer.parseInt(devId);
        returnVal.append("devid=" + devIdNumber);
        returnVal.append("&signature=" + computeSignature(signingKey, uri, devIdNumber));
        return returnVal.toString();

    }

}
