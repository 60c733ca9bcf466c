/*
 * Opens a plain HTTP connection for a URL and applies the base class's configure step; the
 * constructor assigns the result to the inherited connection field.
 */
package com.sylatix.mpsdk.httpmanager;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;

import monitoring.network.connection.tracking.ClickTracker;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;

public final class PlainHttpConnection extends HttpConnectionBase {

    public PlainHttpConnection(URL parsedUrl, HttpMethod method, int RequestCode, List<String> hosts, HashMap<String, String> headerParams) throws HttpException {

        super(parsedUrl, method, RequestCode, hosts, headerParams);
        // On an IOException this stores null, since openConnection swallows the error.
        this.connection = openConnection(parsedUrl);


    }

    @Override
    final HttpURLConnection openConnection(URL parsedUrl) {

        HttpURLConnection httpURLConnection = null;
        try {
            // The connection is passed to ClickTracker.trackConnection before the cast and
            // configuration.
            URLConnection urlConnection = parsedUrl.openConnection();
            ClickTracker.trackConnection(urlConnection);
            httpURLConnection = (HttpURLConnection) urlConnection;
            httpURLConnection = configure(httpURLConnection);
        } catch (IOException e) {
            // Failure is only printed; the method then returns null instead of throwing.
            e.printStackTrace();
        }
        return httpURLConnection;
    }
}
