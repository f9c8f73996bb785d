package com.nornelio.common.util;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Plain Apache HttpClient calls for simple GETs outside the API layers (the IP-to-city lookup).
 */
public class MyHttpClient {

    private static final CloseableHttpClient CLIENT = HttpClients.createDefault();

    /**
     * Runs the request on the calling thread with a shared client.
     */
    public static HttpResponse execute(Context context, HttpUriRequest request) throws IOException {
        return CLIENT.execute(request);
    }

    /**
     * The whole body decoded with charset, used when the response names none.
     */
    public static String getStringFromResponse(HttpResponse response, String charset) throws IOException {
        return EntityUtils.toString(response.getEntity(), charset);
    }
}
