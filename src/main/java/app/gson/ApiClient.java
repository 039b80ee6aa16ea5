package app.gson;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonParseException;
import com.zaltaza.busfinder.AppExecutors;
import com.zaltaza.busfinder.BusFinderApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.http.HttpEntity;

import api.UrlSigner;

/**
 * Sends the API classes' requests through one Volley queue, each URL signed by UrlSigner, and reads
 * the JSON through ModelTypes. The blocking invokeAPI waits on a RequestFuture, whose result Volley
 * delivers on the main thread, so it must be called from a background thread.
 */
public class ApiClient {

    private static ApiClient defaultClient;

    // Volley's method constants follow this order: Request.Method.GET is 0, POST 1, and so on.
    private static final List<String> METHODS = Arrays.asList("GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH");

    private static final int TIMEOUT_SECONDS = 30;

    private final RequestQueue queue;

    public ApiClient(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    public static synchronized ApiClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new ApiClient(BusFinderApplication.getAppContext());
        }
        return defaultClient;
    }

    public String escapeString(String str) {
        try {
            // URLEncoder writes a space as "+", which a path does not read as a space.
            return URLEncoder.encode(str, "UTF-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * A null value gives no pair; a collection gives one pair per element in the "multi" format and
     * one comma-joined pair otherwise.
     */
    public static List<StringPair> parameterToPairs(String collectionFormat, String name, Object value) {
        List<StringPair> params = new ArrayList<StringPair>();
        if (value == null) return params;
        if (value instanceof Collection) {
            Collection<?> values = (Collection<?>) value;
            if ("multi".equals(collectionFormat)) {
                for (Object item : values) {
                    params.add(new StringPair(name, String.valueOf(item)));
                }
                return params;
            }
            params.add(new StringPair(name, TextUtils.join(",", values)));
            return params;
        }
        params.add(new StringPair(name, String.valueOf(value)));
        return params;
    }

    /**
     * Blocks until the body arrives; a failure comes as an ExecutionException whose cause is the
     * VolleyError. The API classes send GETs only, so body, headers, form parameters and auth names
     * stay empty.
     */
    public String invokeAPI(String host, String path, String method, List<StringPair> queryParams, HttpEntity body, Map<String, String> headerParams, Map<String, String> formParams, String contentType, String[] authNames) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
        RequestFuture<String> future = RequestFuture.newFuture();
        future.setRequest(invokeAPI(host, path, method, queryParams, future, future));
        return future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Queues the signed request and returns it at once; Volley hands the body or the error to the
     * listeners on the main thread.
     */
    public Request<String> invokeAPI(String host, String path, String method, List<StringPair> queryParams, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringBuilder url = new StringBuilder(host).append(path);
        for (StringPair param : queryParams) {
            url.append(url.indexOf("?") < 0 ? "?" : "&");
            url.append(escapeString(param.getFirst())).append("=").append(escapeString(param.getSecond()));
        }
        return queue.add(new StringRequest(METHODS.indexOf(method), UrlSigner.signUrl(url.toString()), listener, errorListener));
    }

    /**
     * A "list" or "array" container reads a JSON array of cls; any other reads one cls.
     */
    public static Object deserialize(String json, String containerType, Class cls) throws ApiException {
        try {
            if ("list".equalsIgnoreCase(containerType) || "array".equalsIgnoreCase(containerType)) {
                return ModelTypes.fromJson(json, cls);
            }
            return ModelTypes.fromJsonTyped(json, cls);
        } catch (JsonParseException e) {
            throw new ApiException(500, e.getMessage());
        }
    }

    /**
     * Reads the JSON on the network executor and hands the result, or a ParseError, to the
     * listeners on the main thread.
     */
    public static void deserializeAsync(final String json, final String containerType, final Class cls, final Response.Listener success, final Response.ErrorListener error) {
        AppExecutors.getInstance().getNetworkExecutor().execute(() -> {
            try {
                final Object result = deserialize(json, containerType, cls);
                AppExecutors.getInstance().getMainExecutor().execute(() -> success.onResponse(result));
            } catch (final ApiException e) {
                AppExecutors.getInstance().getMainExecutor().execute(() -> error.onErrorResponse(new ParseError(e)));
            }
        });
    }
}
