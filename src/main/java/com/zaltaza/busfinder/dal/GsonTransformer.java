/*
 * Turns a downloaded response body into an object of the requested class with Gson, for AQuery
 * callbacks.
 */
package com.zaltaza.busfinder.dal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;

public class GsonTransformer implements Transformer
{
    private Gson gson;

    public GsonTransformer()
    {
        gson = new GsonBuilder().create();
    }

    public GsonTransformer(Gson gson)
    {
        this.gson = gson;
    }

    @SuppressWarnings("hiding")
    @Override
    public <T> T transform(String url, Class<T> classOfT, String encoding, byte[] content, AjaxStatus result)
    {
        try
        {
            // The bytes are decoded with the platform default charset, and the encoding argument
            // is not used.
            return gson.fromJson(new String(content), classOfT);
        }
        catch (Exception e)
        {
            // The URL is logged before the exception is rethrown to the caller.
            Log.e ("Gson", "ex in URL: "+url, e);
            throw e;
        }
    }

}
