package com.zaltaza.busfinder.dal;

import V.r_2;
import V.s_2;

import android.util.Log;

import y.d_2;
import y.f_2;

public class GsonTransformer implements f_2
{
    private r_2 gson;

    public GsonTransformer()
    {
        gson = new s_2().a();
    }

    public GsonTransformer(r_2 gson)
    {
        this.gson = gson;
    }

    @SuppressWarnings("hiding")
    @Override
    public <T> T transform(String url, Class<T> classOfT, String dummy, byte[] content, d_2 result)
    {
        // Any exception is logged with the request URL and then rethrown unchanged to the caller.
        try
        {
            // The bytes are decoded with the platform default charset.
            return gson.a(new String(content), classOfT);
        }
        catch (Exception e)
        {
            Log.e ("Gson", "ex in URL: "+url, e);
            throw e;
        }
    }

}
